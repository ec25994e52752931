/*
 * Binds each customer row to a numbered name and a bracketed address. Tapping a row first records
 * the customer in a comma-separated history string in the "SearchHistory" preferences, then opens
 * CustomerDetailActivity with the buyer name and guid. CustomerSearchActivity.loadHis reads that
 * same string back, so both sides must agree on the "name/address/guid" entry format and the ","
 * separator.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.boss.CustomerAnalysis;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.adapter.CommonAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.adapter.ViewHolder;
import www.yuanbenshengxian.com.yuanbenshengxian.boss.bean.ListBean;

public class CustomerListAdapter extends CommonAdapter<ListBean.DataBean> {

    public CustomerListAdapter(Context context, ArrayList<ListBean.DataBean> listBeen, int layoutId) {
        super(context, listBeen, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, final ListBean.DataBean bean, final int pos) {

        if (bean != null) {

            // pos is zero-based, so the first row reads "1.Name".
            holder.setText(R.id.item_customer_name, (pos + 1) + "." + bean.getBuyerName());

            holder.setText(R.id.item_customer_address, "(" + bean.getAddress() + ")");

            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The history is committed before the detail screen starts, so the search
                    // screen's onResume reload already sees the new entry.
                    saveHis(bean);
                    Intent customerDetail = new Intent(mContext, CustomerDetailActivity.class);
                    customerDetail.putExtra("buyerName", bean.getBuyerName());
                    customerDetail.putExtra("byGuid", bean.getByGuid());
                    mContext.startActivity(customerDetail);
                }
            });
        }
    }

    private void saveHis(ListBean.DataBean bean){
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("SearchHistory", mContext.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        String hisStr = sharedPreferences.getString("hisStr", "");
        // Each entry is "name/address/guid", and the reader splits on "," and "/". Neither
        // separator may appear inside a field.
        String save = bean.getBuyerName() + "/" + bean.getAddress() + "/" + bean.getByGuid();
        List<String> list = Arrays.asList(hisStr.split(","));
        // The duplicate check compares the whole triple. The same guid with a changed address is
        // stored again as a new entry.
        boolean contains = list.contains(save);
        if (!contains){
            // With no history yet, the entry is written alone so the string never starts with a
            // comma.
            if (!TextUtils.isEmpty(hisStr) && !"".equals(hisStr)){
                editor.putString("hisStr", hisStr + "," +save);
            }else {
                editor.putString("hisStr", bean.getBuyerName()+ "/" + bean.getAddress() + "/" + bean.getByGuid());
            }
        }
        // commit writes synchronously, even when nothing changed.
        editor.commit();
    }
}
