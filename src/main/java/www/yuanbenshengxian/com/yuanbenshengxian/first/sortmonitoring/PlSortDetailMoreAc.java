/*
 * Shows one item's picking progress: a header summary filled by a detail request, and a paged list
 * of buyer rows filled by a list request. A pull-down refresh resets the page counter to 1 and
 * fires both requests, which finish independently; pulling up fetches the next page only while the
 * last list response reports more pages. guid, grantDate and several intent extras are sent with
 * every request, while pageNum and messageBean carry paging state between getList and onLoadMore.
 * Views must be bound in loadLayout before initViews uses them.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.sortmonitoring;

import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.boss.ViewView;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.BaseAdapterHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.QuickAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.LoadMoreView;
import www.yuanbenshengxian.com.yuanbenshengxian.first.sortmonitoring.bean.PljdDetailMoreBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.sortmonitoring.bean.PljdDetailMoreHeadBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.TwinklingRefreshLayoutUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseResult;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.DefaultObserver;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.RxTransformers;

/**
 *
 *  品类拣货详情-更多 页面
 *
 */

public class PlSortDetailMoreAc extends BaseActivity {

    /**
     * Package-private so the binder in this package can assign them; all are null until loadLayout
     * binds the layout.
     */
    ImageView titleBarCommonIvOperate3;
    RelativeLayout titleBarCommonRlOperate3;
    CustomFontTextView titleBarCommonTvTitle;
    ImageView titleBarCommonIvOperate1;
    ImageView titleBarCommonIvOperate2;
    RelativeLayout titleBarCommonRvViewGroup;
    ImageView flag;
    CustomFontTextView name;
    CustomFontTextView codeTv;
    CustomFontTextView plTitleTv;
    CustomFontTextView plTv;
    CustomFontTextView fzTitleTv;
    CustomFontTextView fzTv;
    CustomFontTextView xdzlTitleTv;
    CustomFontTextView xdzlTv;
    CustomFontTextView fjlTitleTv;
    CustomFontTextView fjlTv;
    CustomFontTextView fjjdTitleTv;
    CustomFontTextView fjjdHavedoneTv;
    CustomFontTextView fjjdTotallTv;
    AppBarLayout appBar;
    RecyclerView recyclerView;
    TwinklingRefreshLayout refresh;
    CoordinatorLayout coordinatorLayout;

    /**
     * Last list page that loaded successfully; onRefresh resets it to 1 and only a successful
     * getList advances it.
     */
    private int pageNum = 1;

    private QuickAdapter<PljdDetailMoreBean> adapter;

    /**
     * Last list response. onLoadMore reads its page count; until a getList call has succeeded it
     * is null and load-more only closes the spinner. The startRefresh call in loadNetData is what
     * fills it.
     */
    private BaseResult<List<PljdDetailMoreBean>> messageBean = null;

    /**
     * Replaced by the intent extras in initViews; a missing extra makes the field null rather than
     * keeping the empty default.
     */
    private String guid = "" , grantDate = "";
    private PljdDetailMoreHeadBean headBean = null;


    @Override
    protected void setAllClick() {
        titleBarCommonIvOperate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titleBarCommonRlOperate3.setVisibility(View.GONE);
    }

    /**
     * initTwinklingView registers the listener that issues every request, so it has to be in place
     * before loadNetData calls startRefresh.
     */
    @Override
    protected void initViews() {

        guid = getIntent().getStringExtra("guid");
        grantDate = getIntent().getStringExtra("grantDate");
        titleBarCommonTvTitle.setText("进度详情");

        initTwinklingView();
        initRecyclerView();
    }

    @Override
    protected void loadLayout() {
         // Binding right after setContentView matters: every view field stays null until this line
         // runs.
         setContentView(R.layout.activity_sort_monit_more_detail);
         ButterKnife.bind(this);
    }

    @Override
    protected void process() {

    }

    @Override
    protected void loadNetData() {

        // The refresh listener's onRefresh loads page 1 and the header, so no direct request is
        // made here.
        refresh.startRefresh();
    }


    private void initTwinklingView(){
        TwinklingRefreshLayoutUtil twinklingRefreshLayoutUtil=new TwinklingRefreshLayoutUtil();
        twinklingRefreshLayoutUtil.getUpdateAndLoadMoreTwinkling(PlSortDetailMoreAc.this,refresh).setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // Resetting first makes getList(false) ask for page 1 rather than the last page
                // loaded.
                pageNum = 1;
                getList(false);
                getHeader();
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                if (messageBean == null) {
                    refreshLayout.finishLoadmore();
                } else if (messageBean.getPageObj().getTotalPages() > pageNum) {
                    //加载更多
                    getList(true);
                } else {
                    // Example: totalPages 3 and pageNum 3 lands here, while pageNum 2 would call
                    // getList(true) for page 3. The bottom view swap stays until getList(false)
                    // puts a LoadMoreView back; the spinner closes after 1000 ms.
                    refreshLayout.setBottomView(new ViewView(PlSortDetailMoreAc.this));
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            refreshLayout.finishLoadmore();
                        }
                    }, 1000);
                }
            }
        });

    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // Fills one row: buyer, ordered amount and picked amount, an optional picker-and-time
        // line, then a status label coloured by status name.
        adapter = new QuickAdapter<PljdDetailMoreBean>(this, R.layout.item_rv_fjjd_more) {
            @Override
            protected void convert(BaseAdapterHelper helper, PljdDetailMoreBean item, int position) {
                helper.setText(R.id.name, item.getBuyerName());
                // Plain string concatenation with no separator, so the unit text follows the
                // weight directly.
                helper.setText(R.id.xdzl_tv , item.getOrderWeight() + item.getUnit());
                helper.setText(R.id.fjl_tv , item.getPickWeightAlias());
                // The picker line shows only when both person and time are non-empty, joined with
                // no separator; the status cases below may override this visibility.
                if (TextUtils.isEmpty(item.getPickPerson()) || TextUtils.isEmpty(item.getUploadTime())) {
                    helper.setVisible(R.id.pick_person_time, false);
                } else {
                    helper.setText(R.id.pick_person_time ,item.getPickPerson() + item.getUploadTime());
                    helper.setVisible(R.id.pick_person_time, true);
                }
                String pickStatusName = item.getPickStatusName();
                // Switching on a String requires a non-null status name; names outside these cases
                // set no colour here.
                switch (pickStatusName){
                    case "已分拣" :
                        helper.setTextColor(R.id.status_tv , "#3FCF82");
                    break;
                    case "缺货" :
                        helper.setTextColor(R.id.status_tv , "#E7AE3F");
                        // An empty picked alias hides the picker line even when the check above
                        // made it visible.
                        if ("".equals(item.getPickWeightAlias())) {
                            helper.setVisible(R.id.pick_person_time, false);
                        }
                        // When an out-pick weight is present it replaces the picked text set
                        // above, with the unit appended.
                        if (item.getOutPickWeight() != null && !TextUtils.isEmpty(item.getOutPickWeight())) {
                            helper.setVisible(R.id.fjl_tv, true);
                            helper.setText(R.id.fjl_tv, item.getOutPickWeight() + item.getUnit());
                        }
                        break;
                    case "无货" :
                        helper.setTextColor(R.id.status_tv , "#EDD54A");
                        // "0斤" forces the picker line visible even if person or time was empty
                        // above, in which case its text was not set for this row.
                        if ("0斤".equals(item.getPickWeightAlias())) {
                            helper.setVisible(R.id.pick_person_time, true);
                        } else if ("".equals(item.getPickWeightAlias())) {
                            helper.setVisible(R.id.pick_person_time, false);
                        }
                    break;
                    case "待分拣" :
                    case  "未分拣" :
                        helper.setTextColor(R.id.status_tv , "#FF675C");
                        break;
                }
                // Only the label is mapped here. The colour switch above gives "待分拣" the same
                // colour as "未分拣".
                if ("待分拣".equals(item.getPickStatusName())) {
                    helper.setText(R.id.status_tv, "未分拣");
                } else {
                    helper.setText(R.id.status_tv, item.getPickStatusName());
                }
            }
        };

        // With nested scrolling off, the list does not pass its scrolls to the enclosing
        // coordinator layout.
        recyclerView.clearFocus();
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    /**
     * true appends the next page; false reloads page 1 and replaces the rows. The counter is
     * advanced only when the next page arrives, so a failed load-more asks for the same page again.
     */
    private void getList(final boolean isRefresh) {
        // The page is fixed before the request so the callback commits exactly the page that was
        // asked for; pageNum 2 with true asks for page 3.
        final int page;
        if (isRefresh)   //加载的时候(不是刷新的时候)
            page = pageNum + 1;
        else {
            page = pageNum;
            // Restores the loading footer that onLoadMore replaces with a ViewView once the last
            // page is reached.
            refresh.setBottomView(new LoadMoreView(this));
        }

        // pickStatus, sortingType and unit are read from the intent on each call; page size and
        // page number are sent as strings.
        ApiServiceManager.getLcbApiService().buyer(
                "",
                guid,
                PlSortDetailMoreAc.this.getIntent().getStringExtra("pickStatus"),
                "" + SystemState.pageSize, "" + page,
                PlSortDetailMoreAc.this.getIntent().getStringExtra("sortingType"),
                PlSortDetailMoreAc.this.getIntent().getStringExtra("unit"),
                grantDate)

                .compose(RxTransformers.<BaseResult<List<PljdDetailMoreBean>>>transform(this))
                .subscribe(new DefaultObserver<BaseResult<List<PljdDetailMoreBean>>>(this, refresh) {
                    @Override
                    public void onSuccess(BaseResult<List<PljdDetailMoreBean>> baseResult) {

                        if (baseResult != null) {
                            // Kept even when the page is empty, so onLoadMore can still read its
                            // total page count.
                            messageBean = baseResult;
                            pageNum = page;

                            // Non-empty data is appended on load-more and replaces the rows on
                            // refresh. An empty page hides the list only on refresh, while on
                            // load-more the rows already shown stay visible.
                            if (baseResult.getData().size() != 0) {
                                if (isRefresh==true)
                                    adapter.addAll( baseResult.getData());
                                else {
                                    recyclerView.setVisibility(View.VISIBLE);
                                    adapter.replaceAll(baseResult.getData());
                                }
                            } else {
                                if (isRefresh==true)
                                    recyclerView.setVisibility(View.VISIBLE);
                                else
                                    recyclerView.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    /**
     * Fills the header rows from the detail request, but only when the result is non-null, its
     * state is true and it carries data; otherwise the header keeps its previous text.
     */
    private void getHeader(){

        ApiServiceManager.getLcbApiService().detail(
                "" ,
                guid ,
                PlSortDetailMoreAc.this.getIntent().getStringExtra("pickStatus"),
                PlSortDetailMoreAc.this.getIntent().getStringExtra("sortingType"),
                PlSortDetailMoreAc.this.getIntent().getStringExtra("unit"),
                grantDate)
                .compose(RxTransformers.<BaseResult<PljdDetailMoreHeadBean>>transform(PlSortDetailMoreAc.this))

                .subscribe(new DefaultObserver<BaseResult<PljdDetailMoreHeadBean>>( PlSortDetailMoreAc.this , refresh){

                    @Override
                    public void onSuccess(BaseResult<PljdDetailMoreHeadBean> baseResult) {
                        if (baseResult != null && baseResult.isState()==true){
                            headBean = baseResult.getData();
                            if (headBean != null) {
                                name.setText(headBean.getPdtNameFormat());
                                codeTv.setText(headBean.getPdtCustomCode());
                                plTv.setText(headBean.getTypeName());
                                fzTv.setText(headBean.getGroupName());
                                xdzlTv.setText(headBean.getOrderWeight() + headBean.getUnit());
                                fjlTv.setText(headBean.getPickWeightAlias());
                                // Done and total counts sit in two views, for example "5" followed
                                // by "/12".
                                fjjdTotallTv.setText("/" + headBean.getTotalCnt());
                                fjjdHavedoneTv.setText(headBean.getDoneCnt());
                            }
                        }
                    }
                });
    }
}
