/*
 * Renders rows of the boss's risk-point lists: low-margin buyers or products, buyers without
 * recent trades, and per-buyer sales and returns. convert maps the first item's request path to a
 * type code, fills the name and one to three figure columns for that type, shrinks long names and
 * badges the top three rows.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.boss.adapter;

import android.content.Context;

import java.util.ArrayList;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.adapter.CommonAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.adapter.ViewHolder;
import www.yuanbenshengxian.com.yuanbenshengxian.boss.bean.ListBean;

public class RiskPointListAdapter extends CommonAdapter<ListBean.DataBean> {
	public RiskPointListAdapter(Context context, ArrayList<ListBean.DataBean> mData, int ItemLayoutId) {
		super(context, mData, ItemLayoutId);
	}

	@Override
	public void convert(ViewHolder holder, ListBean.DataBean bean, int position) {
		// A null item leaves the row as it is and skips the rest of the binding, the rank badge
		// included.
		if(bean==null){
			return ;
		}
		String mark = "";
		int type = -1;
		// The first item's path sets the mode for every row. The last two paths end in a slash and
		// match only that exact string. An unmatched path leaves type at -1, so only the font size
		// and badge are set.
		switch (mDatas.get(0).getBeanType()) {
			case "app/dlr/boss/maoriForBuyerRiskList": {//毛利30风险
				type = 0;
			} break;
			case "app/dlr/boss/maoriForPdtRiskList": {//毛利30风险
				type = 1;
			} break;
			case "app/dlr/boss/noOrderBuyerList": {//超30天未交易
				type = 2;
			} break;
			case "app/dlr/boss/buyerSalesForList/": {//周销售额
				type = 3;
			} break;
			case "app/dlr/boss/buyerReturnForList/": {//退货率（退货金额）
				type = 4;
			} break;
		}
		// Types 0 and 1 bind the same fields. Type 2 hides item_riskPoint_ll2 and shows
		// item_riskPoint_title1 for a single days figure, and type 3 shows item_riskPoint_ll3 for
		// a third figure. Type 4 writes the rate to tv2 and the amount to tv1.
		switch (type) {
			case 0: {
				mark = bean.getName();
				holder.setText(R.id.item_riskPoint_name, bean.getName());
				holder.setText(R.id.item_riskPoint_tv1, bean.getMaori()); //毛利润
				holder.setText(R.id.item_riskPoint_tv2, bean.getMaoriRate());//毛利率
			}break;
			case 1: {
				mark = bean.getName();
				holder.setText(R.id.item_riskPoint_name, bean.getName());
				holder.setText(R.id.item_riskPoint_tv1, bean.getMaori()); //毛利润
				holder.setText(R.id.item_riskPoint_tv2, bean.getMaoriRate());//毛利率
			}break;
			case 2: {
				holder.setGone(R.id.item_riskPoint_ll2);
				holder.setVivisble(R.id.item_riskPoint_title1);
				mark = bean.getBuyerName();
				holder.setText(R.id.item_riskPoint_name, bean.getBuyerName());
				holder.setText(R.id.item_riskPoint_tv1, bean.getDays() + ""); //未交易天数
			} break;
			case 3: {
				mark = bean.getPdtName();
				holder.setText(R.id.item_riskPoint_name, bean.getPdtName());
				holder.setText(R.id.item_riskPoint_tv1, bean.getAvgPrice()); //平均单价
				holder.setText(R.id.item_riskPoint_tv2, bean.getAmount()+""); //销售额
				holder.setText(R.id.item_riskPoint_tv3, bean.getRate()); //销售占比
				holder.setVivisble(R.id.item_riskPoint_ll3);
			} break;
			case 4: {
				mark = bean.getPdtName();
				holder.setText(R.id.item_riskPoint_name, bean.getPdtName());
				holder.setText(R.id.item_riskPoint_tv2, bean.getRate()); //退货率
				holder.setText(R.id.item_riskPoint_tv1, bean.getAmount()+""); //退货金额
			} break;
		}
		// Unlike the business list, the cut-off is a fixed 8 characters: a 9-character name is
		// drawn at 12 and an 8-character one at 14.
		if (mark.length() > 8 ) {
			holder.setTextSize(R.id.item_riskPoint_name, 12);
		} else {
			holder.setTextSize(R.id.item_riskPoint_name, 14);
		}
		// Badges positions 0 to 2 with no1 to no3 through the item_sticklist_tag id and hides the
		// badge on later rows.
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
