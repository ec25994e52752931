/*
 * Maps a CommentListBean's getFatherUiTyoe value to one of three row types, and each row type to a
 * layout, for a multi-type recycler adapter.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.discuss;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.MultiItemTypeSupport;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.watchnews.CommentListBean;

public class DiscussMultiItemType implements MultiItemTypeSupport {
    /**
     * Row type ids. getFatherUiTyoe value 1 gives NEWS, 0 gives QUESTION, and every other value
     * gives EMPTY.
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
            return R.layout.c_item_web;
        } else if (itemType == QUESTION) {
            return R.layout.c_item_discuss_comment_list;
        } else {
            return R.layout.c_no_data;
        }

    }
}
