/*
 * Supplies TagBean items to an AdapterView and draws each one as a button whose background and
 * text color show the bean's checked flag. getView reuses rows through a ViewHolder stored in the
 * row's tag, then reads the text and checked state through getItem.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.diyview.tagview;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

public class TagBaseAdapter extends BaseAdapter{
    private Context mContext=null;
    private List<TagBean> mList=null;



    public TagBaseAdapter(Context mContext, List<TagBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public TagBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means there is no row to reuse, so one is inflated and its button is
        // cached in a ViewHolder so later reuse skips findViewById.
        if (convertView==null){
            convertView=LayoutInflater.from(mContext).inflate(R.layout.tagview,null);
            holder=new ViewHolder();
            holder.tagBtn=(Button)convertView.findViewById(R.id.tag_btn);
            convertView.setTag(holder);
        }else {
            holder=(ViewHolder)convertView.getTag();
        }
        String tagStr=this.getItem(position).getTagStr();
        boolean isSelect=this.getItem(position).isChecked();
        // The button's own tag holds the checked flag as a Boolean, separate from the row's tag,
        // which holds the ViewHolder.
        holder.tagBtn.setTag(isSelect);
        // Both branches set the background and the text color, so a reused row never keeps the
        // previous item's look.
        if (isSelect){
            // 选中状态
            holder.tagBtn.setBackgroundResource(R.drawable.bg_blue_green_corner);
            holder.tagBtn.setTextColor(Color.parseColor("#ffffff"));
        }else {
            // 未选中
            holder.tagBtn.setBackgroundResource(R.drawable.bg_white_green_corner);
            holder.tagBtn.setTextColor(Color.parseColor("#43c7cb"));
        }
        holder.tagBtn.setText(tagStr);
        return convertView;
    }

    static class ViewHolder{
        Button tagBtn;
    }
}
