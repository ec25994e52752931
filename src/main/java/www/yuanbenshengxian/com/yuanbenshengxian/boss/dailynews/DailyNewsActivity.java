/*
 * Shows a paged list of messages fetched by POST from SystemState.bossMessageList, 15 per page,
 * inside a pull-to-refresh layout. Pulling down resets to page 1 and replaces the list. Pulling up
 * asks for the next page only while the last response reports more pages, and appends its items.
 * Each response is stored in messageBean, which drives both the empty-state text and the load-more
 * decision. The refresh layout is told to finish after every response.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.boss.dailynews;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.boss.ViewView;
import www.yuanbenshengxian.com.yuanbenshengxian.boss.adapter.BossMsgListAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.boss.bean.BossMessageBean;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.LoadMoreView;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.StatusBarUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.TwinklingRefreshLayoutUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.Utils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

public class DailyNewsActivity extends BaseActivity {
    ImageView back;
    CustomFontTextView title;
    CustomFontTextView noMsg;
    ListView bossMsgList;
    TwinklingRefreshLayout bossRefreshList;
    /**
     * Holds the latest parsed response. It is null before the first reply, or after a reply that
     * carried no object. onLoadMore reads its page count.
     */
    private BossMessageBean messageBean = null;
    private ArrayList<BossMessageBean.DataBean> list = new ArrayList<>();
    /**
     * This 1-based page index is sent as pageNumber. It is raised before a load-more request and
     * reset to 1 on refresh.
     */
    private int pageNum = 1;
    private BossMsgListAdapter listAdapter;

    @Override
    protected void loadNetData() {

    }

    @Override
    protected void process() {
        // The first request loads page 1 as a fresh load, not an appending one.
        getMessageHttp(false);
    }

    @Override
    protected void setAllClick() {
        title.setText("消息");
        initTwinklingView();
    }

    @Override
    protected void initViews() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        StatusBarUtils.setDarkStatusIcon(true,this);
        listAdapter = new BossMsgListAdapter(this, list, R.layout.item_message_boss_1);
        bossMsgList.setAdapter(listAdapter);
    }

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_daily_news);
        ButterKnife.bind(this);
    }

    private void initTwinklingView() {
        TwinklingRefreshLayoutUtil twinklingRefreshLayoutUtil = new TwinklingRefreshLayoutUtil();
        twinklingRefreshLayoutUtil.getUpdateAndLoadMoreTwinkling(this, bossRefreshList).setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                pageNum = 1;
                getMessageHttp(false);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Without a previous response there is no page count, so the load-more spinner is
                // simply stopped.
                if (messageBean == null) {
                    bossRefreshList.finishLoadmore();
                    return;
                }
                // Example: with totalPages 3 and pageNum 2, page 3 is fetched. At pageNum 3 the
                // footer is swapped for ViewView, and loading stops after 1000 ms without a
                // request.
                if (messageBean.getPageObj().getTotalPages()>pageNum){
                    getMessageHttp(true);
                }else{
                    bossRefreshList.setBottomView(new ViewView(DailyNewsActivity.this));
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            bossRefreshList.finishLoadmore();
                        }
                    }, 1000);
                }
            }
        });
    }


    private void getMessageHttp(final boolean isLoadMore) {
        // Load-more moves to the next page first. A fresh load puts the LoadMoreView footer back,
        // because the end-of-list path may have replaced it with ViewView.
        if (isLoadMore){
            pageNum++;
        }else{
            bossRefreshList.setBottomView(new LoadMoreView(this));
        }
        XUtilsHelper<BossMessageBean> help = new XUtilsHelper<>(this,SystemState.Root_Url_new + SystemState.bossMessageList,new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                // The reply replaces messageBean even when it is null. Both the refresh and
                // load-more indicators are finished either way, so neither spinner stays open.
                messageBean = (BossMessageBean) message.obj;
                if (null != messageBean) {
                    fillData(isLoadMore);
                }
                bossRefreshList.finishLoadmore();
                bossRefreshList.finishRefreshing();
                return false;
            }
        }));
        help.setRequestParamsRealPost(new String[][] {{"pageNumber", pageNum+""},{"pageSize","15"}});
        help.sendPostAutoPaserNoDialogReal(messageBean, BossMessageBean.class);
    }

    private void fillData(boolean isLoadMore) {
        // An empty or missing page shows the no-message text and leaves the adapter's current
        // items as they are.
        if (messageBean.getData()==null||messageBean.getData().size() == 0) {
            noMsg.setVisibility(View.VISIBLE);
        } else {
            noMsg.setVisibility(View.GONE);
            // The list field is repointed at this page's items. Load-more appends them to the
            // adapter, while a refresh replaces its contents.
            list = (ArrayList<BossMessageBean.DataBean>) messageBean.getData();
            if (isLoadMore) {
                listAdapter.addmDatas(list);
            }else{
                listAdapter.setmDatas(list);
            }
            // The list height is recalculated after every change to the adapter's data.
            Utils.setListViewHeightBasedOnChildren(bossMsgList);
        }
    }
}
