package www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter;

/**
 * 多布局支持：QuickAdapter asks it for each row's view type, then for the layout of that type.
 */
public interface MultiItemTypeSupport<T> {

    /** 该类型的布局 id */
    int getLayoutId(int itemType);

    /** 第 position 行 (item t) 的类型 */
    int getItemViewType(int position, T t);
}
