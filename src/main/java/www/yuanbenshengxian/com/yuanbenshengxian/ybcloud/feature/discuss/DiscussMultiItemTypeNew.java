/*
 * Sorts CommentListBean items into three row types by their getFatherUiTyoe value, and gives each
 * row type its layout, for a multi-type recycler adapter.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.discuss;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.MultiItemTypeSupport;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.watchnews.CommentListBean;

public class DiscussMultiItemTypeNew implements MultiItemTypeSupport {
    /**
     * Row type ids. getFatherUiTyoe value 1 maps to NEWS, 0 to QUESTION, and anything else to
     * EMPTY.
     */
    private static final int NEWS = 1;
    private static final int QUESTION = 2;
    private static final int EMPTY = 3;

    @Override
    public int getItemViewType(int position, Object item) {
        CommentListBean commentListBean = (CommentListBean) item;
        if (commentListBean.getFatherUiTyoe() == 1) {
            return NEWS;
        } else if (commentListBean.getFatherUiTyoe() == 0) {
            return QUESTION;
        } else {
            return EMPTY;
        }

    }

    @Override
    public int getLayoutId(int itemType) {
        if (itemType == NEWS) {
            return R.layout.c_item_web_new;
        } else if (itemType == QUESTION) {
            return R.layout.c_item_discuss_comment_list;
        } else {
            return R.layout.c_no_data;
        }

    }
}
