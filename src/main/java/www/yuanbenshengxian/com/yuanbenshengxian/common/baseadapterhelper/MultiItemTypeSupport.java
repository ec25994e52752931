package www.yuanbenshengxian.com.yuanbenshengxian.common.baseadapterhelper;

/**
 * ListView 多布局支持：QuickAdapter asks it for the number of view types, each row's type and each
 * row's layout. Types must lie in 0 .. getViewTypeCount() - 1, as ListView requires.
 */
public interface MultiItemTypeSupport<T> {

    int getViewTypeCount();

    int getItemViewType(int position, T t);

    int getLayoutId(int position, T t);
}
