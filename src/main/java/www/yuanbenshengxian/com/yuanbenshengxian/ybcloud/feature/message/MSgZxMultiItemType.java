/*
 * Assigns each message in a mixed list a view type and then a row layout. getItemViewType reads
 * the bean's relation type string, and getLayoutId turns that type into a layout resource.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.message;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.MultiItemTypeSupport;

public class MSgZxMultiItemType implements MultiItemTypeSupport {
    private static final int NEWS = 1;
    private static final int QUESTION = 2;
    private static final int COURSE = 3;


    @Override
    public int getItemViewType(int position, Object item) {
        MessageListBean bean = (MessageListBean) item;
        if(bean.getRelationType().equals("NEWS")){
            return NEWS;//资讯
        }else if(bean.getRelationType().equals("PROBLEM")){
            return QUESTION;//问题
        }else if (bean.getRelationType().equals("ATTIC")){
            return COURSE;//课程
        }else {
            return NEWS;
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        if (viewType == NEWS) {
            return R.layout.c_item_collect_news;        //资讯
        } else if(viewType ==QUESTION){
            return R.layout.c_item_collect_news;        //问题
        }else {
            return R.layout.c_item_collect_course;         //课程
        }
    }
}
