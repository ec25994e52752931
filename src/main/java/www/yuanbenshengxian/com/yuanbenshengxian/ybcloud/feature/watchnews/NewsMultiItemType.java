/*
 * Chooses the row layout for a multi-type list of TipsListBean items: getItemViewType maps an
 * item's type string to one of three codes, and getLayoutId maps each code to a layout.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.watchnews;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.MultiItemTypeSupport;

public class NewsMultiItemType implements MultiItemTypeSupport {

    private static final int NEWS = 1;
    private static final int QUESTION = 2;
    private static final int COURSE = 3;

    @Override
    public int getLayoutId(int itemType) {
        if (itemType == NEWS) {
            return R.layout.c_item_news_tip_list_today;
        } else if (itemType == QUESTION) {
            return R.layout.c_item_news_tip_list_rank;
        } else {
            // COURSE and any unknown code fall here and get the recently layout.
            return R.layout.c_item_news_tip_list_recently;
        }
    }

    @Override
    public int getItemViewType(int position, Object obj) {
        // obj must be a TipsListBean; "每日精品" gives NEWS, "历史最近" gives COURSE, and every other type
        // string gives QUESTION.
        if (((TipsListBean)obj).getType().equals("每日精品"))
        {
            return NEWS;
        }
        else if (((TipsListBean)obj).getType().equals("历史最近"))
        {
            return COURSE;
        }
        else {
            return QUESTION;
        }
    }

}
