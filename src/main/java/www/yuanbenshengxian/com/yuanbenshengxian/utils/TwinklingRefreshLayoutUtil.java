package www.yuanbenshengxian.com.yuanbenshengxian.utils;

import android.app.Activity;
import android.graphics.Color;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import www.yuanbenshengxian.com.yuanbenshengxian.diyview.LoadMoreView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.MyRefreshView;

/**
 * Twinkling刷新加载更多工具类
 */
public class TwinklingRefreshLayoutUtil {
    /**刷新和加载工具类
     * @param mContext 上下文
     * @param mTwinklingRefreshLayout 要配置的刷新控件
     * @return 配置后的刷新控件
     */
    public TwinklingRefreshLayout getUpdateAndLoadMoreTwinkling(Activity mContext, TwinklingRefreshLayout mTwinklingRefreshLayout){
        // Each call builds new header and bottom views, because an Android view can have only one
        // parent. The passed layout is changed in place and returned as the same object.
        MyRefreshView myRefreshView= new MyRefreshView(mContext);//使用自定义头部
        mTwinklingRefreshLayout.setHeaderView(myRefreshView);
        LoadMoreView loadMoreView = new LoadMoreView(mContext);//使用自定义底部
        mTwinklingRefreshLayout.setBottomView(loadMoreView);
        mTwinklingRefreshLayout.setEnableOverScroll(false);//刷新是否越界
        return mTwinklingRefreshLayout;
    }
    /**加载更多工具类
     * @param mContext 上下文
     * @param mTwinklingRefreshLayout 要配置的刷新控件
     * @return 配置后的刷新控件
     */
    public TwinklingRefreshLayout getLoadMoreTwinkling(Activity mContext, TwinklingRefreshLayout mTwinklingRefreshLayout){
        LoadMoreView loadMoreView = new LoadMoreView(mContext);//使用自定义底部
        mTwinklingRefreshLayout.setBottomView(loadMoreView);
        mTwinklingRefreshLayout.setEnableRefresh(false);//关闭头部刷新
        mTwinklingRefreshLayout.setEnableOverScroll(false);//加载更多是否越界
        return mTwinklingRefreshLayout;
    }
    /**加载更多工具类
     * @param mContext 上下文
     * @param mTwinklingRefreshLayout 要配置的刷新控件
     * @return 配置后的刷新控件
     */
    public TwinklingRefreshLayout getLoadMoreTwinklingC(Activity mContext, TwinklingRefreshLayout mTwinklingRefreshLayout){
        // This configures the layout exactly as getLoadMoreTwinkling does.
        LoadMoreView loadMoreView = new LoadMoreView(mContext);//使用自定义底部
        mTwinklingRefreshLayout.setBottomView(loadMoreView);
        mTwinklingRefreshLayout.setEnableRefresh(false);//关闭头部刷新
        mTwinklingRefreshLayout.setEnableOverScroll(false);//加载更多是否越界
        return mTwinklingRefreshLayout;
    }

    /**下拉刷新工具类
     * @param mContext 上下文
     * @param mTwinklingRefreshLayout 要配置的刷新控件
     * @return 配置后的刷新控件
     */
    public TwinklingRefreshLayout getUpdateTwinkling(Activity mContext, TwinklingRefreshLayout mTwinklingRefreshLayout){
        MyRefreshView myRefreshView= new MyRefreshView(mContext);
        mTwinklingRefreshLayout.setHeaderView(myRefreshView);
        mTwinklingRefreshLayout.setEnableLoadmore(false);
        mTwinklingRefreshLayout.setEnableOverScroll(false);//刷新是否越界
        // Setting the color after setHeaderView still takes effect, because the layout holds this
        // same header object. Only this pull-to-refresh variant gets white header text.
        myRefreshView.setTextColor(Color.WHITE);
        return mTwinklingRefreshLayout;
    }

    /**
     * 纯刷新控件
     * @param mContext 上下文
     * @param mTwinklingRefreshLayout 要配置的刷新控件
     * @return 配置后的刷新控件
     */
    public TwinklingRefreshLayout getPureTwinkling(Activity mContext,TwinklingRefreshLayout mTwinklingRefreshLayout){
        // No header or bottom view is set here, unlike in the other methods.
        mTwinklingRefreshLayout.setPureScrollModeOn();
        return mTwinklingRefreshLayout;
    }
}
