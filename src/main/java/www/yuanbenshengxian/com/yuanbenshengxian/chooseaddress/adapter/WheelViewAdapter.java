package www.yuanbenshengxian.com.yuanbenshengxian.chooseaddress.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wheel adapter interface
 */
public interface WheelViewAdapter {
	
	/**
     * 获得条目（item）数目
     * @return 项目数
     */
    int getItemsCount();
    
    /**
     * 获得给定index的条目视图（可view）
     * @param index 条目索引。从0开始。
     * @param cachedView 前一个条目的缓存视图，如果没有该视图，则为null
     * @param parent  可以view的父view
     * @return 指定条目的视图。
     */
    View getItem(int index, View cachedView, ViewGroup parent);
    
    /**
     *获得一个空条目项目。例如用于循环滚轮。
     * @param cachedView 前一个条目的缓存视图，如果没有该视图，则为null
     * @param parent 可以view的父view
     * @return 空条目项目视图。
     */
    View getEmptyItem(View cachedView, ViewGroup parent);
    
    /**
     *注册数据集观察器
     * @param observer 要注册的观察器.
     */
    void registerDataSetObserver(DataSetObserver observer);
    
    /**
     * Unregister DataSetObserver
     * @param observer 要注销的观察器
     */
    void unregisterDataSetObserver(DataSetObserver observer);
    
}
