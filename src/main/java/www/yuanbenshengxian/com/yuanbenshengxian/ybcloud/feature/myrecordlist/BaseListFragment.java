/*
 * Abstract base for the list pages. It fixes the shared row layout and leaves every lifecycle hook
 * empty. It declares the operations a host screen calls on each page: behavior type, edit mode,
 * clearing, empty check, selected count, joined selected ids and deletion.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.myrecordlist;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseFragment;

public abstract class BaseListFragment extends BaseFragment {

    @Override
    protected void doNetWork() {

    }

    protected void initView() {

    }

    protected int getLayoutId() {
        return R.layout.activity_hot_rank_list_fragment;
    }

    protected void initData() {

    }

    protected void setEvent() {

    }

    public abstract void setBehaviorType(String s);

    public abstract void editOpen(boolean isOpen);

    public abstract void clearAll();

    public abstract boolean getNowListIsEmpty();

    public abstract int getNowSelected_num();

    public abstract String getSelect_ids();

    public abstract void del();

}
