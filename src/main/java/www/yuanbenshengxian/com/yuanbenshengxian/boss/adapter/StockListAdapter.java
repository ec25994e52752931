/*
 * Renders the boss's stock list. Each row shows a rank badge for the top three, the product name,
 * stock price, weight with its unit in brackets, and stock amount. Tapping a row opens
 * ReportWebViewActivity for that product.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.boss.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.adapter.CommonAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.adapter.ViewHolder;
import www.yuanbenshengxian.com.yuanbenshengxian.boss.bean.StockListBean;
import www.yuanbenshengxian.com.yuanbenshengxian.boss.business.ReportWebViewActivity;

public class StockListAdapter extends CommonAdapter<StockListBean.DataBean> {
	public StockListAdapter(Context context, ArrayList<StockListBean.DataBean> mData, int ItemLayoutId) {
		super(context, mData, ItemLayoutId);
	}

	@Override
	public void convert(ViewHolder holder, final StockListBean.DataBean item, int position) {
		if (position == 0) {
			holder.setImageResource(R.id.item_stocklist_tag, R.drawable.no1);
			holder.setVivisble(R.id.item_stocklist_tag);
		} else if (position == 1) {
			holder.setImageResource(R.id.item_stocklist_tag, R.drawable.no2);
			holder.setVivisble(R.id.item_stocklist_tag);
		} else if (position == 2) {
			holder.setImageResource(R.id.item_stocklist_tag, R.drawable.no3);
			holder.setVivisble(R.id.item_stocklist_tag);
		} else {
			holder.setGone(R.id.item_stocklist_tag);
		}
		holder.setText(R.id.item_stocklist_name, item.getPdtName());
		holder.setText(R.id.item_stocklist_tv1, item.getStockPrice());
		holder.setText(R.id.item_stocklist_tv2, item.getStockWeight());
		// The unit is wrapped in brackets, so "kg" becomes "(kg)".
		holder.setText(R.id.item_stocklist_format, "(" + item.getUnit() + ")");
		holder.setText(R.id.item_stocklist_tv3, item.getStockAmount());

		// A name over 8 characters is drawn at 12 and any shorter one at 14; a 9-character name
		// gets 12.
		if (item.getPdtName().length() > 8) {
			holder.setTextSize(R.id.item_stocklist_name, 12);
		} else {
			holder.setTextSize(R.id.item_stocklist_name, 14);
		}

		// The listener is set on every bind, and setOnClickListener replaces any earlier one, so a
		// tap refers to the item currently shown. The activity gets the name as "title" and the
		// pdt code as "id".
		holder.getConvertView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(mContext, ReportWebViewActivity.class);
				intent.putExtra("title", item.getPdtName());
				intent.putExtra("id", item.getPdtCode());
				mContext.startActivity(intent);
			}
		});
	}
}
