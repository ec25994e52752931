/*
 * Renders ranked rows for the boss's business breakdown lists, where one row layout shows a
 * product, buyer, supplier or loss type with up to three figures. convert maps the list's request
 * path to a type code, then fills the name and three value columns for that type and shows or
 * hides each one. It then shrinks the name font when many columns would crowd it, and sets a rank
 * badge for the first three rows. The type is read from the first item, so all rows of one list
 * are drawn in the same mode.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.boss.adapter;

import android.content.Context;

import java.util.ArrayList;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.adapter.CommonAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.adapter.ViewHolder;
import www.yuanbenshengxian.com.yuanbenshengxian.boss.bean.ListBean;

public class BusinessListAdapter extends CommonAdapter<ListBean.DataBean> {
	public BusinessListAdapter(Context context, ArrayList<ListBean.DataBean> mData, int ItemLayoutId) {
		super(context, mData, ItemLayoutId);
	}

	@Override
	public void convert(ViewHolder holder, ListBean.DataBean bean, int position) {
		// mark holds the name shown in the first column. When the path matches no case, mark stays
		// empty and type stays -1, so no text is written, the name font falls to 14 and only the
		// rank badge is updated.
		String mark = "";
		int type = -1;
		// 显示的列数，列越多名称可用的宽度越小
		int columns = 0;
		// The path stored on the first item, not on bean, picks the mode. Each known path pairs a
		// report (sales, purchase, maori, loss, return) with a grouping (PDT, BUYER, SUPPLIER or
		// TYPE) and maps to a code from 0 to 9.
		switch (mDatas.get(0).getBeanType()) {
			case "app/dlr/boss/salesForList/PDT": {//销售额
				type = 0;
				break;
			}
			case "app/dlr/boss/salesForList/BUYER": {//采购额
				type = 1;
				break;
			}
			case "app/dlr/boss/purchaseForList/PDT": {//采购额
				type = 2;
			} break;
			case "app/dlr/boss/purchaseForList/SUPPLIER": {//采购额
				type = 3;
			} break;
			case "app/dlr/boss/maoriForList/PDT": {//毛利
				type = 4;
			} break;
			case "app/dlr/boss/maoriForList/BUYER": {//毛利
				type = 5;
			} break;
			case "app/dlr/boss/lossForList/PDT": {//损耗率
				type = 6;
			} break;
			case "app/dlr/boss/lossForList/TYPE": {//损耗率
				type = 7;
			} break;
			case "app/dlr/boss/returnForList/PDT": {//退货率
				type = 8;
			} break;
			case "app/dlr/boss/returnForList/BUYER": {//退货率
				type = 9;
			} break;
		}
		// Each case sets text only on the columns it uses, but sets visibility on all four views
		// (name and tv1 to tv3). It also records how many columns are on screen, name included: 2
		// for type 5, 4 for types 0, 6 and 7, and 3 for the rest.
		switch (type) {
			case 0: {
				mark = bean.getPdtName();
				holder.setText(R.id.item_sticklist_name, bean.getPdtName());
				holder.setText(R.id.item_sticklist_tv1, bean.getRate()); //销售占比
				holder.setText(R.id.item_sticklist_tv2, bean.getAvgPrice());//平均单价
				holder.setText(R.id.item_sticklist_tv3, bean.getAmount()+""); //销售额
				holder.setVivisble(R.id.item_sticklist_name);
				holder.setVivisble(R.id.item_sticklist_tv1);
				holder.setVivisble(R.id.item_sticklist_tv2);
				holder.setVivisble(R.id.item_sticklist_tv3);
				columns = 4;
			}break;
			case 1: {
				mark = bean.getBuyerName();
				holder.setText(R.id.item_sticklist_name, bean.getBuyerName());
				holder.setText(R.id.item_sticklist_tv1, bean.getRate());//采购额占比
				holder.setText(R.id.item_sticklist_tv2, bean.getAmount()+""); //采购额
				holder.setVivisble(R.id.item_sticklist_name);
				holder.setVivisble(R.id.item_sticklist_tv1);
				holder.setVivisble(R.id.item_sticklist_tv2);
				holder.setGone(R.id.item_sticklist_tv3);
				columns = 3;
			} break;
			case 2: {
				mark = bean.getPdtName();
				holder.setText(R.id.item_sticklist_name, bean.getPdtName());
				holder.setText(R.id.item_sticklist_tv1, bean.getAvgprice());//平均单价
				holder.setText(R.id.item_sticklist_tv2, bean.getAmount()+""); //采购额
				holder.setVivisble(R.id.item_sticklist_name);
				holder.setVivisble(R.id.item_sticklist_tv1);
				holder.setVivisble(R.id.item_sticklist_tv2);
				holder.setGone(R.id.item_sticklist_tv3);
				columns = 3;
			} break;
			case 3: {
				mark = bean.getSupplierName();
				holder.setText(R.id.item_sticklist_name, bean.getSupplierName());
				holder.setText(R.id.item_sticklist_tv1, bean.getPdtNum()+""); //供应数量
				holder.setText(R.id.item_sticklist_tv2, bean.getAmount()+""); //供应总额
				holder.setVivisble(R.id.item_sticklist_name);
				holder.setVivisble(R.id.item_sticklist_tv1);
				holder.setVivisble(R.id.item_sticklist_tv2);
				holder.setGone(R.id.item_sticklist_tv3);
				columns = 3;
			} break;
			case 4: {
				mark = bean.getName();
				holder.setText(R.id.item_sticklist_name, bean.getName());
				holder.setText(R.id.item_sticklist_tv1, bean.getMaori());//毛利
				holder.setText(R.id.item_sticklist_tv2, bean.getMaoriRate()); //毛利率
				holder.setVivisble(R.id.item_sticklist_name);
				holder.setVivisble(R.id.item_sticklist_tv1);
				holder.setVivisble(R.id.item_sticklist_tv2);
				holder.setGone(R.id.item_sticklist_tv3);
				columns = 3;
			} break;
			case 5: {
				mark = bean.getName();
				holder.setText(R.id.item_sticklist_name, bean.getName());
				holder.setText(R.id.item_sticklist_tv1, bean.getMaori()); //毛利
				holder.setVivisble(R.id.item_sticklist_name);
				holder.setVivisble(R.id.item_sticklist_tv1);
				holder.setGone(R.id.item_sticklist_tv2);
				holder.setGone(R.id.item_sticklist_tv3);
				columns = 2;
			} break;
			case 6: {
				mark = bean.getPdtName();
				holder.setText(R.id.item_sticklist_name, bean.getPdtName());
				// Loss by product joins weight and unit into one string, so weight "12.5" and unit
				// "kg" give "12.5kg". The loss-type case below shows the weight alone.
				holder.setText(R.id.item_sticklist_tv1, bean.getWeight()+bean.getUnit());//损耗量
				holder.setText(R.id.item_sticklist_tv2, bean.getAmount()+""); //损耗额
				holder.setText(R.id.item_sticklist_tv3, bean.getRate()); //损耗率
				holder.setVivisble(R.id.item_sticklist_name);
				holder.setVivisble(R.id.item_sticklist_tv1);
				holder.setVivisble(R.id.item_sticklist_tv2);
				holder.setVivisble(R.id.item_sticklist_tv3);
				columns = 4;
			} break;
			case 7: {
				mark = bean.getLossTypeStr();
				holder.setText(R.id.item_sticklist_name, bean.getLossTypeStr());
				holder.setText(R.id.item_sticklist_tv1, bean.getWeight());//损耗量
				holder.setText(R.id.item_sticklist_tv2, bean.getAmount()+""); //损耗额
				holder.setText(R.id.item_sticklist_tv3, bean.getRate()); //损耗率
				holder.setVivisble(R.id.item_sticklist_name);
				holder.setVivisble(R.id.item_sticklist_tv1);
				holder.setVivisble(R.id.item_sticklist_tv2);
				holder.setVivisble(R.id.item_sticklist_tv3);
				columns = 4;
			} break;
			case 8: {
				mark = bean.getPdtName();
				holder.setText(R.id.item_sticklist_name, bean.getPdtName());
				holder.setText(R.id.item_sticklist_tv1, bean.getAmount() + ""); //退货金额
				holder.setText(R.id.item_sticklist_tv2, bean.getRate()); //退货率
				holder.setVivisble(R.id.item_sticklist_name);
				holder.setVivisble(R.id.item_sticklist_tv1);
				holder.setVivisble(R.id.item_sticklist_tv2);
				holder.setGone(R.id.item_sticklist_tv3);
				columns = 3;
			} break;
			case 9: {
				mark = bean.getBuyerName();
				holder.setText(R.id.item_sticklist_name, bean.getBuyerName());
				holder.setText(R.id.item_sticklist_tv1, bean.getAmount() + ""); //退货金额
				holder.setText(R.id.item_sticklist_tv2, bean.getRate()); //退货率
				holder.setVivisble(R.id.item_sticklist_name);
				holder.setVivisble(R.id.item_sticklist_tv1);
				holder.setVivisble(R.id.item_sticklist_tv2);
				holder.setGone(R.id.item_sticklist_tv3);
				columns = 3;
			} break;
		}
		// The name may have 16 minus two characters per column before its font drops from 14 to
		// 12: 8 with 4 columns, 10 with 3, 12 with 2. A 9-character product name is drawn at 12 in
		// the four-column sales view but at 14 in the three-column purchase view.
		if (mark.length() > 16 - (columns * 2)) {
			holder.setTextSize(R.id.item_sticklist_name, 12);
		} else {
			holder.setTextSize(R.id.item_sticklist_name, 14);
		}
		// Positions 0, 1 and 2 get the no1, no2 and no3 badge images, and every later row has its
		// badge set gone. Each branch sets both image and visibility, so the badge never depends
		// on the view's earlier state.
		if (position == 0) {
			holder.setImageResource(R.id.item_sticklist_tag, R.drawable.no1);
			holder.setVivisble(R.id.item_sticklist_tag);
		} else if (position == 1) {
			holder.setImageResource(R.id.item_sticklist_tag, R.drawable.no2);
			holder.setVivisble(R.id.item_sticklist_tag);
		} else if (position == 2) {
			holder.setImageResource(R.id.item_sticklist_tag, R.drawable.no3);
			holder.setVivisble(R.id.item_sticklist_tag);
		} else {
			holder.setGone(R.id.item_sticklist_tag);
		}
	}
}
