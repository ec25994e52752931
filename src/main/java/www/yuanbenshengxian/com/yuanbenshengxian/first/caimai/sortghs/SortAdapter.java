/*
 * Backs a list of GHSModelBean rows with a letter header above the first row of each group. It
 * keeps its own copy of the rows, which updateListView replaces wholesale. getView asks
 * getSectionForPosition for the row's first sort character and shows the header only when
 * getPositionForSection maps that character back to this same row. Rows with the same first letter
 * must therefore sit next to each other, or only the first of them gets a header.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.sortghs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;

import java.util.ArrayList;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;

public class SortAdapter extends BaseAdapter implements SectionIndexer {
	private ArrayList<GHSModelBean> list = new ArrayList<>();
	
	private Context mContext;
	
	/**
	 * Copies the given rows, so later changes to the caller's list don't show until
	 * updateListView; a null list throws here.
	 */
	public SortAdapter(Context mContext, ArrayList<GHSModelBean> list) {
		this.mContext = mContext;
		this.list.addAll(list);
	}

	/**
	 * A null argument is ignored and the current rows are kept.
	 */
	public void updateListView(ArrayList<GHSModelBean> list){
		if(list != null) {
			this.list.clear();
			this.list.addAll(list);
			notifyDataSetChanged();
		}
	}
	
	public int getCount() {
		return this.list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * Inflates a row only when no recycled view is given; otherwise it reuses the cached holder.
	 * Both header visibility states are set each time, so recycled rows don't keep a stale header.
	 */
	public View getView(final int position, View view, ViewGroup arg2) {
		ViewHolder viewHolder = null;
		GHSModelBean mContent = list.get(position);
		if (view == null) {
			viewHolder = new ViewHolder();
			view = LayoutInflater.from(mContext).inflate(R.layout.item_gonghuoshang, null);
			viewHolder.item_gonghuoshang_tv_name = (CustomFontTextView) view.findViewById(R.id.item_gonghuoshang_tv_name);
			viewHolder.tvPinyin = (CustomFontTextView) view.findViewById(R.id.item_gonghuoshang_tv_pinyin);
			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}

		//根据position获取分类的首字母的Char ascii值
		int section = getSectionForPosition(position);
		//如果当前位置等于该分类首字母的Char的位置，则认为是第一次出现
		if(position == getPositionForSection(section)){
			viewHolder.tvPinyin.setVisibility(View.VISIBLE);
			String pinyin = mContent.getSortLetters();
			// A '#' group key is shown as the label 常用 instead of the literal character.
			if (pinyin.equals("#")) {
				pinyin="常用";
			}
			viewHolder.tvPinyin.setText(pinyin);
		}else{
			viewHolder.tvPinyin.setVisibility(View.GONE);
		}
		
		viewHolder.item_gonghuoshang_tv_name.setText(this.list.get(position).getSOURCENAME());
		return view;
		
	}



	/**
	 * Caches the two text views of each inflated row, so recycled rows skip findViewById.
	 */
	final static class ViewHolder {
		CustomFontTextView tvPinyin;
		CustomFontTextView item_gonghuoshang_tv_name;
	}


	/**
	 * Returns the code of the first sort character, for example 65 for "A"; an empty sortLetters
	 * throws.
	 */
	public int getSectionForPosition(int position) {
		return list.get(position).getSortLetters().charAt(0);
	}


	/**
	 * Linear scan for the first row whose upper-cased first sort character equals section, or -1
	 * when none does. For 65 ('A') it returns the first row starting with 'a' or 'A'. Because
	 * section itself is not upper-cased, it must already be an upper-case code to match.
	 */
	public int getPositionForSection(int section) {
		for (int i = 0; i < getCount(); i++) {
			String sortStr = list.get(i).getSortLetters();
			char firstChar = sortStr.toUpperCase().charAt(0);
			if (firstChar == section) {
				return i;
			}
		}
		
		return -1;
	}
	


	private String getAlpha(String str) {
		String  sortStr = str.trim().substring(0, 1).toUpperCase();
		// 正则表达式，判断首字母是否是英文字母
		if (sortStr.matches("[A-Z]")) {
			return sortStr;
		} else {
			return "#";
		}
	}

	@Override
	public Object[] getSections() {
		return null;
	}

	private String taskGuid;
	public void setTaskGuid(String taskGuid) {
		this.taskGuid = taskGuid;
	}

}
