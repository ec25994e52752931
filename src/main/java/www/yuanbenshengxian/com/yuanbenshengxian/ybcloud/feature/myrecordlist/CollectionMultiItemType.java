/*
 * Maps each collection bean's relation type to a view type, and each view type to a row layout,
 * for the adapter in CollectionListFragment.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.myrecordlist;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.MultiItemTypeSupport;

public class CollectionMultiItemType implements MultiItemTypeSupport {
    /**
     * PROBLEM and ANSWER share the question layout and ATTIC uses the course layout. NEWS and any
     * unrecognised relation type fall back to the news layout.
     */
    private static final int NEWS = 1, QUESTION = 2, COURSE = 3;

    @Override
    public int getLayoutId(int itemType) {
        if (itemType == NEWS) {
            return R.layout.c_item_collect_news;
        } else if (itemType == QUESTION) {
            return R.layout.c_item_collect_question;
        } else {
            // Any view type other than NEWS or QUESTION gets the course layout.
            return R.layout.c_item_collect_course;
        }
    }

    @Override
    public int getItemViewType(int position, Object item) {
        CollectionListBean collectionListBean = (CollectionListBean) item;
        if (collectionListBean.getRelationType().equals("NEWS")) {
            return NEWS;
        } else if (collectionListBean.getRelationType().equals("PROBLEM")) {
            return QUESTION;
        } else if (collectionListBean.getRelationType().equals("ATTIC")) {
            return COURSE;
        } else if (collectionListBean.getRelationType().equals("ANSWER")) {
            return QUESTION;
        } else {
            return NEWS;
        }
    }
}
