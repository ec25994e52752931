package www.yuanbenshengxian.com.yuanbenshengxian.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView / GridView 通用适配器：一个行布局，子类只写 convert。
 * The constructor copies the list it is given; setmDatas then makes the adapter show the list
 * passed to it (the same object), and addmDatas / addSingle / clearmDatas change mDatas in place.
 */
public abstract class CommonAdapter<T> extends BaseAdapter {
    protected Context mContext;
    /** 当前显示的数据 */
    public ArrayList<T> mDatas;
    protected final int mItemLayoutId;

    public CommonAdapter(Context context, List<T> mDatas, int itemLayoutId) {
        this.mContext = context;
        this.mDatas = mDatas == null ? new ArrayList<T>() : new ArrayList<T>(mDatas);
        this.mItemLayoutId = itemLayoutId;
    }

    /**
     * 绑定一行
     */
    public abstract void convert(ViewHolder holder, T item, int position);

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, mItemLayoutId);
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }

    /**
     * 换成新的数据 (the adapter then shows this very list)
     */
    public void setmDatas(ArrayList<T> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    /**
     * 追加数据 (加载更多)
     */
    public void addmDatas(ArrayList<T> datas) {
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * 追加一条
     */
    public void addSingle(T data) {
        mDatas.add(data);
        notifyDataSetChanged();
    }

    /**
     * 清空数据
     */
    public void clearmDatas() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    /**
     * 清空列表 (before a fresh page is added with addmDatas)
     */
    public void clearList() {
        mDatas.clear();
        notifyDataSetChanged();
    }
}
