/*
 * Binds a list of SortModel purchase lines to editable rows where the user types a price and a
 * weight for each item. Typed weights go into weightList. That list is filled from each model's
 * advice weight the first time rows are bound and is extended when dataList grows. Typed prices go
 * straight into the model through setPrice. Each row's two EditTexts carry the row position as a
 * tag, so their text watchers know which entry to update, and every edit calls the
 * OnEditChangedListener. Callers then read getWeightList and getDataList and check the input with
 * isEmptyStr and isEmptyPrize.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.CaimaiBeizhuActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.bean.SortModel;

public class MyListAdapter extends BaseAdapter {
	/**
	 * Typed weight for each row, index-aligned with dataList. The delete button removes the same
	 * index from both lists to keep them aligned.
	 */
	ArrayList<String> weightList = new ArrayList<>();
	ArrayList<SortModel> dataList;
	SortModel sortModel;
	Context context;
	LayoutInflater inflater;

	public MyListAdapter(ArrayList<SortModel> dataList,
			Context context) {
		this.dataList = dataList;
		this.context = context;
		inflater = LayoutInflater.from(context);
	}


	/**
	 * Must be set before any row is bound. The watchers call it without a null check, and binding
	 * itself fires them through setText.
	 */
	OnEditChangedListener onEditChangedListener;

	public void setOnEditChangedListener(OnEditChangedListener onEditChangedListener) {
		this.onEditChangedListener = onEditChangedListener;
	}

	@Override
	public int getCount() {

		return dataList.size();
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public Object getItem(int position) {

		return dataList.get(position);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Watchers are attached only when a row view is first inflated, so each view has one pair.
		// A reused view only gets the new position tag in the else branch.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_dianpu_caimai,
					null);
			holder.item_dianpi_caimai_name = (CustomFontTextView) convertView
					.findViewById(R.id.item_dianpi_caimai_name);

			holder.item_dianpi_caimai_stockWeight_tv = (CustomFontTextView) convertView
					.findViewById(R.id.item_dianpi_caimai_stockWeight_tv);
			holder.item_dianpi_caimai_adviceWeight_tv = (CustomFontTextView) convertView
					.findViewById(R.id.item_dianpi_caimai_adviceWeight_tv);

			holder.item_dianpi_caimai_adviceWeight = (CustomFontTextView) convertView
					.findViewById(R.id.item_dianpi_caimai_adviceWeight);
			holder.item_dianpi_caimai_stockWeight = (CustomFontTextView) convertView
					.findViewById(R.id.item_dianpi_caimai_stockWeight);
			holder.item_dianpi_caimai_beizhu = (CustomFontTextView) convertView
					.findViewById(R.id.item_dianpi_caimai_beizhu);
			holder.item_dianpi_caimai_danjia = (CustomFontTextView) convertView
					.findViewById(R.id.item_dianpi_caimai_danjia);
			holder.item_dianpi_caimai_danwei = (CustomFontTextView) convertView
					.findViewById(R.id.item_dianpi_caimai_danwei);

			holder.item_dianpi_caimai_prize = (EditText) convertView
					.findViewById(R.id.item_dianpi_caimai_prize);
			holder.item_dianpi_caimai_num = (EditText) convertView
					.findViewById(R.id.item_dianpi_caimai_num);
			holder.item_dianpucaimai_head_card = (TextView) convertView
					.findViewById(R.id.item_dianpucaimai_head_card);
			holder.item_dianpi_caimai_shanchu = (ImageView) convertView
					.findViewById(R.id.item_dianpi_caimai_shanchu);
			holder.item_dianpi_caimai_xiadan = (CustomFontTextView) convertView
					.findViewById(R.id.item_dianpi_caimai_xiadan);
			holder.item_dianpi_caimai_xiadan_tv = (CustomFontTextView) convertView
					.findViewById(R.id.item_dianpi_caimai_xiadan_tv);
			holder.item_dianpi_caimai_cankaojiage = (CustomFontTextView) convertView
					.findViewById(R.id.item_dianpi_caimai_cankaojiage);
			holder.item_dianpi_caimai_cankaojiage_tv = (CustomFontTextView) convertView
					.findViewById(R.id.item_dianpi_caimai_cankaojiage_tv);

			holder.item_dianpi_caimai_prize.setTag(position);
			holder.item_dianpi_caimai_num.setTag(position);

			// The position is read from the tag when the text changes rather than captured here,
			// because this view and its watcher are later bound to other rows.
			holder.item_dianpi_caimai_num.addTextChangedListener(new CustTextWatch(holder) {
				@Override
				public void afterTextChanged(Editable s, ViewHolder holder) {

					int tag = (int) holder.item_dianpi_caimai_num.getTag();
					cacheWeightData(s.toString(), tag);
					onEditChangedListener.setOnEditChangedListener();
				}
			});

			holder.item_dianpi_caimai_prize.addTextChangedListener(new CustTextWatch(holder) {
				@Override
				public void afterTextChanged(Editable s, ViewHolder holder) {
					int tag = (int) holder.item_dianpi_caimai_prize.getTag();
					cachePriceData(s.toString(), tag);
					onEditChangedListener.setOnEditChangedListener();
				}
			});

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
			// The tags must be updated before the setText calls further down, which fire the
			// watchers. Updating them afterwards would write this row's values into the previous
			// row's slot.
			holder.item_dianpi_caimai_prize.setTag(position);
			holder.item_dianpi_caimai_num.setTag(position);
		}

		// Example: 5 models on first bind fill weightList with their 5 advice weights. If dataList
		// later grows to 7, only entries 5 and 6 are appended, so weights already typed for rows 0
		// to 4 survive.
		if (weightList.size() == 0) {
			int size = dataList.size();
			for (int i = 0; i < size; i++) {
				SortModel sortModel = dataList.get(i);
				weightList.add(sortModel.getAdviceWeight());
			}
		} else if (weightList.size() < dataList.size()) {
			int size = weightList.size();
			int all = dataList.size();
			for (int i = size; i < all; i++) {
				SortModel sortModel = dataList.get(i);
				weightList.add(sortModel.getAdviceWeight());
			}
		}

		final SortModel nowData = dataList.get(position);
		weight = nowData.getAdviceWeight();
		holder.item_dianpi_caimai_adviceWeight.setText(nowData
				.getAdviceWeightText());
		holder.item_dianpi_caimai_cankaojiage.setText(nowData.getBuyPrintPrice());
		holder.item_dianpi_caimai_cankaojiage_tv.setText("元/" + nowData.getUnit());
		holder.item_dianpi_caimai_adviceWeight_tv.setText(nowData.getUnit());
		holder.item_dianpi_caimai_name.setText(nowData.getName());
		//如果有缓存先拿缓存
		holder.item_dianpi_caimai_prize.setText(nowData.getPrice());

		// Shows the cached typed weight only when both lists are the same length; otherwise it
		// falls back to the model's advice weight.
		if (weightList.size() != dataList.size()) {
			holder.item_dianpi_caimai_num
					.setText(nowData.getAdviceWeight());
		} else {
			holder.item_dianpi_caimai_num.setText(weightList.get(position));
		}

		holder.item_dianpi_caimai_danjia.setText("元/" + nowData.getUnit());
		holder.item_dianpi_caimai_danwei.setText(nowData.getUnit());
		holder.item_dianpi_caimai_xiadan.setText(nowData.getTotalWeightText());
		holder.item_dianpi_caimai_xiadan_tv.setText(nowData.getUnit());

		// When the stock weight equals this fixed text, the unit label is left empty. Either way
		// the stock field shows getStockWeightText.
		if ("无库存记录".equals(nowData.getStockWeight()))
		{
			holder.item_dianpi_caimai_stockWeight_tv.setText("");
			holder.item_dianpi_caimai_stockWeight
					.setText(nowData.getStockWeightText());
		} else {
			holder.item_dianpi_caimai_stockWeight_tv.setText(nowData.getUnit());
			holder.item_dianpi_caimai_stockWeight
					.setText(nowData.getStockWeightText());
		}

		// Cycles the header colour by position: rows 0 and 3 are gold, 1 and 4 green, 2 and 5 red.
		switch (position % 3) {
		case 0:
			holder.item_dianpucaimai_head_card
					.setBackgroundResource(R.color.cardGold);
			break;
		case 1:
			holder.item_dianpucaimai_head_card
					.setBackgroundResource(R.color.cardGreen);
			break;
		case 2:
			holder.item_dianpucaimai_head_card
					.setBackgroundResource(R.color.cardRed);
			break;

		default:
			break;
		}
		holder.item_dianpi_caimai_beizhu
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(context,
								CaimaiBeizhuActivity.class);
						// Hands the model's guid to the note screen under the key "guids".
						intent.putExtra("guids", nowData.getGuid());
						context.startActivity(intent);
					}
				});
		holder.item_dianpi_caimai_shanchu.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Uses the position from this row's latest bind; the listener is replaced on every
				// bind so that it follows the row.
				dataList.remove(position);
				weightList.remove(position);
				notifyDataSetChanged();
			}
		});

		return convertView;
	}


	/**
	 * Adapts TextWatcher so a subclass receives the holder the watcher was built with; only
	 * afterTextChanged does any work.
	 */
	private abstract class CustTextWatch implements TextWatcher {
		private ViewHolder mViewHolder;

		public CustTextWatch(ViewHolder holder) {
			mViewHolder = holder;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			afterTextChanged(s, mViewHolder);
		}

		public abstract void afterTextChanged(Editable s, ViewHolder holder);
	}

	String weight;

	/**
	 * Positions at or past the end, such as a stale tag after deletions, are ignored. The weight
	 * goes only into weightList; the set into dataList puts the same model object back at the same
	 * index.
	 */
	void cacheWeightData(String dealCount , int position) {
		if (position >= dataList.size()) {
			return;
		}
		sortModel = dataList.get(position);
		this.weight=dealCount;
		weightList.set(position, dealCount);
		dataList.set(position,sortModel);


	}

	void cachePriceData(String price , int position) {
		if (position >= dataList.size()) {
			return;
		}
		// Unlike weights, the price is written onto the model itself, so getDataList reflects it.
		sortModel = dataList.get(position);
		sortModel.setPrice(price);
		dataList.set(position,sortModel);
	}

	private final class ViewHolder {
		private CustomFontTextView item_dianpi_caimai_name;
		private CustomFontTextView item_dianpi_caimai_adviceWeight;
		private CustomFontTextView item_dianpi_caimai_adviceWeight_tv;
		private CustomFontTextView item_dianpi_caimai_stockWeight_tv;
		private CustomFontTextView item_dianpi_caimai_xiadan;
		private CustomFontTextView item_dianpi_caimai_xiadan_tv;

		private CustomFontTextView item_dianpi_caimai_stockWeight;
		private CustomFontTextView item_dianpi_caimai_beizhu;
		private CustomFontTextView item_dianpi_caimai_danjia;
		private CustomFontTextView item_dianpi_caimai_danwei;
		private CustomFontTextView item_dianpi_caimai_cankaojiage;
		private CustomFontTextView item_dianpi_caimai_cankaojiage_tv;
		private TextView item_dianpucaimai_head_card;

		private EditText item_dianpi_caimai_prize;
		private EditText item_dianpi_caimai_num;

		ImageView item_dianpi_caimai_shanchu;

	}

	/**
	 * Returns the adapter's own list, so the caller sees later edits.
	 */
	public ArrayList<String> getWeightList() {
		return weightList;
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}

	/** 判断 数据是否合规*/
	public boolean isEmptyStr() {
		// Returns true as soon as any model has a null or empty price or total weight, or any
		// weightList entry is null or empty. An empty list returns false.
		int size = dataList.size();
		for (int i = 0; i < size; i++) {
			SortModel sortModel = dataList.get(i);
			String prize = sortModel.getPrice();
			String num = sortModel.getTotalWeight();
			if (prize == null || num == null || "".equals(prize) || "".equals(num))
				return true;
		}
		for (int i = 0; i < weightList.size(); i++) {
			String s = weightList.get(i);
			if (TextUtils.isEmpty(s)) {
				return true;
			}
		}

		return false;
	}

	/** 判断 数据是否合规*/
	public boolean isEmptyPrize() {
		// Returns false if any price parses to zero and true otherwise, including for an empty
		// list. Each price must be numeric after trim or parseDouble throws NumberFormatException;
		// isEmptyStr rejects only null and empty prices.
		int size = dataList.size();
		for (int i = 0; i < size; i++) {
			SortModel sortModel = dataList.get(i);
			String prize = sortModel.getPrice().trim();
			if (Double.parseDouble(prize) == 0){
				return false;
			}
		}
		return true;
	}

	public ArrayList getDataList() {
		return dataList;
	}
}
