/*
 * Hosts a pull-to-refresh layout configured for refresh only, with no load-more, and starts a
 * refresh when its network step runs. ButterKnife binds refreshLayout in onCreateView and clears
 * it in onDestroyView. The listener attached in initTwinklingView receives each refresh.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.kehufenxi;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.TwinklingRefreshLayoutUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseFragment;

public class FragmentSingleGK extends BaseFragment{

    TwinklingRefreshLayout refreshLayout;

    public static FragmentSingleGK newInstance(Handler handler) {
        return new FragmentSingleGK();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_single_gk;
    }

    @Override
    protected void initData() {

    }

    /**
     * 下拉刷新
     */
    private void initTwinklingView() {
        // Uses the helper variant that sets up pull-down refresh only, unlike the list fragments,
        // which also enable load-more.
        TwinklingRefreshLayout twinklingRefreshLayout = new TwinklingRefreshLayoutUtil().getUpdateTwinkling(getActivity(), refreshLayout);
        twinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
            }
        });
    }

    @Override
    protected void initView() {
        initTwinklingView();
    }

    @Override
    protected void setEvent() {

    }

    @Override
    protected void doNetWork() {
        // startRefresh hands control to the onRefresh listener set in initTwinklingView.
        refreshLayout.startRefresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // refreshLayout must be bound here before initView or doNetWork can use it.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
