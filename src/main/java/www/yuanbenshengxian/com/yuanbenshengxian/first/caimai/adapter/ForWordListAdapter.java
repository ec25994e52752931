/*
 * Shows buyers by real name with a checkbox each and lets a tap pick at most one. Each tap
 * unchecks every row through clearAll, then checks the tapped row unless it was already checked.
 * The picked buyer's id and name are kept in buyPerson and buyPersonName, and isHaveChoosed tells
 * callers whether a pick is current.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import java.util.ArrayList;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.adapter.CommonAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.adapter.ViewHolder;
import www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.bean.buyerListBean;

public class ForWordListAdapter extends CommonAdapter<buyerListBean.DataBean> {

	@Override
	public void convert(ViewHolder holder, final buyerListBean.DataBean item, int position) {
		holder.setText(R.id.name, item.getRealName());
		final CheckBox checkBox = holder.getView(R.id.check);
		if (item.isCheck()) {
			checkBox.setChecked(true);
		} else {
			checkBox.setChecked(false);
		}
		holder.getConvertView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Tapping the row that is already checked deselects it. buyPerson and
				// buyPersonName keep the last pick, so callers should test isHaveChoosed before
				// reading them.
				if (item.isCheck()) {
					clearAll();
					checkBox.setChecked(false);
					// Unchecking leaves nobody chosen, so confirm asks for a buyer again.
					item.setCheck(false);
					haveChoosed = false;
				} else {
					clearAll();
					checkBox.setChecked(true);
					item.setCheck(true);
					buyPerson = item.getBuyPerson();
					buyPersonName = item.getRealName();
				}

			}
		});

	}

	public ForWordListAdapter(Context context, ArrayList list, int layoutId) {
		super(context, list, layoutId);
	}

	/**
	 * Both stay empty until the first pick and are overwritten by each later pick.
	 */
	String buyPerson = "";
	String buyPersonName = "";

	void clearAll() {
		int size = mDatas.size();
		for (int i = 0; i < size; i++) {
			buyerListBean.DataBean dataBean = mDatas.get(i);
			dataBean.setCheck(false);
		}
		notifyDataSetChanged();
		// Set on every tap; a tap that unchecks clears it again after this call.
		haveChoosed = true;
	}

	public String getBuyPerson() {
		return buyPerson;
	}

	public String getBuyPersonName() {
		return buyPersonName;
	}

	boolean haveChoosed = false;

	public boolean isHaveChoosed() {
		return haveChoosed;
	}
}
