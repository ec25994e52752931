/*
 * Shows each Device as a row with its name and routes taps on that name to the child-click
 * listener set by the popup in BluetoothPrintUtil.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.utils.bt_print_util;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qs.helper.printer.Device;

import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

public class BluetoothRecyclerAdapter extends BaseQuickAdapter<Device, BaseViewHolder> {

    public BluetoothRecyclerAdapter(int layoutResId, List<Device> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Device item) {
        helper.setText(R.id.tv_name, item.deviceName);
        // Taps on the name view go to OnItemChildClickListener rather than to a plain item-click
        // listener.
        helper.addOnClickListener(R.id.tv_name);
    }

}
