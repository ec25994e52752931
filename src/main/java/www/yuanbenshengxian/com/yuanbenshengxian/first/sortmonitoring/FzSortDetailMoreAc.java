/*
 * Shows the sorting progress of one product. A header lists its name, code, category, group,
 * ordered and sorted amounts and done/total counts, and below it a paged list of buyers shows each
 * buyer's amounts and sorting status. Both requests take their filters from the launching Intent
 * extras. The header is fetched once in initViews, while the refresh layout drives the list:
 * pull-to-refresh reloads page 1, and load-more asks for the next page while the last response
 * reports more pages. The refresh listener and getList share pageNum and messageBean, which change
 * only when a list response arrives.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.sortmonitoring;

import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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
 * The view fields below are package-private and carry no annotations because the companion
 * ViewBinder in this package assigns them directly.
 */
public class FzSortDetailMoreAc extends BaseActivity {


    ImageView titleBarCommonIvOperate3;
    RelativeLayout titleBarCommonRlOperate3;
    CustomFontTextView titleBarCommonTvTitle;
    ImageView titleBarCommonIvOperate1;
    ImageView titleBarCommonIvOperate2;
    RelativeLayout titleBarCommonRvViewGroup;
    ImageView flag;
    CustomFontTextView name;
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
    RecyclerView recyclerView;
    TwinklingRefreshLayout refresh;
    AppBarLayout appBar;
    CoordinatorLayout coordinatorLayout;
    CustomFontTextView codeTv;

    /**
     * Created in initRecyclerView. Only getList's onSuccess fills it, with replaceAll on a refresh
     * and addAll on a load-more.
     */
    private QuickAdapter<PljdDetailMoreBean> adapter;
    /**
     * 1-based page index. Pull-to-refresh resets it to 1, and each load-more increments it once
     * its page arrives.
     */
    private int pageNum = 1;
    /**
     * Holds the last non-null list response, and onLoadMore reads its page info to decide whether
     * another page exists. It stays null until the first response arrives.
     */
    private BaseResult<List<PljdDetailMoreBean>> messageBean = null;
    /**
     * Date filter sent with both requests. initViews replaces the empty default with the grantDate
     * extra, which is null when the Intent lacks that extra.
     */
    private String grantDate = "";
    private PljdDetailMoreHeadBean headBean = null;

    @Override
    protected void setAllClick() {
        // 回退
        titleBarCommonIvOperate1.setOnClickListener(v -> finish() );

        titleBarCommonRlOperate3.setVisibility(View.GONE);


    }


    @Override
    protected void initViews() {
        titleBarCommonTvTitle.setText("进度详情");
        // Must be read before getHeader below, because that request sends grantDate.
        grantDate = getIntent().getStringExtra("grantDate");

        // The header observer is given refresh, so the views must already be bound when this runs.
        getHeader();

        initTwinklingView();
        initRecyclerView();
    }

    @Override
    protected void process() {}

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_sort_monit_more_detail);
        // Binding right after setContentView fills the view fields that initViews and the other
        // hooks use. Without it those fields stay null.
        ButterKnife.bind(this);
    }

    @Override
    protected void loadNetData() {
        // Starts a refresh from code, and the onRefresh listener set in initTwinklingView then
        // loads page 1. This only works once that listener is installed.
        refresh.startRefresh();
    }


    private void initTwinklingView() {

        new TwinklingRefreshLayoutUtil()
                .getUpdateAndLoadMoreTwinkling(this, refresh)
                .setOnRefreshListener(new RefreshListenerAdapter() {
                    @Override
                    public void onRefresh(TwinklingRefreshLayout refreshLayout) {

                        // A refresh requests pageNum itself rather than pageNum + 1, so this reset
                        // is what makes getList(false) ask for page 1.
                        pageNum = 1;
                        getList(false);
                    }
                    @Override
                    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {

                        // Fetches again only while the total page count exceeds pageNum. For
                        // example, with 3 total pages, requests stop once pageNum is 3. Before any
                        // list response there is no page count and the spinner just closes.
                        if(messageBean == null){
                            refreshLayout.finishLoadmore();
                        }else if(messageBean.getPageObj().getTotalPages() > pageNum){
                            getList(true);
                        }else {
                            // At the last page the footer is swapped for ViewView and the spinner
                            // closes after one second. A later refresh in getList puts the
                            // LoadMoreView footer back.
                            refreshLayout.setBottomView(new ViewView( FzSortDetailMoreAc.this ));

                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    refreshLayout.finishLoadmore();
                                }
                            },1000);
                        }

                    }
                });

    }

    private void initRecyclerView() {

        recyclerView.setLayoutManager( new LinearLayoutManager(this, OrientationHelper.VERTICAL , false) );
        // convert runs each time a row is bound to an item, and it fills the row's name, icon,
        // amounts and status from that item.
        adapter = new QuickAdapter<PljdDetailMoreBean>(this, R.layout.item_rv_fjjd_more) {
            @Override
            protected void convert(BaseAdapterHelper helper, PljdDetailMoreBean item, int position) {

                helper.setText(R.id.name, item.getBuyerName());
                helper.setImageResource(R.id.flag, R.drawable.rv_phfx_detail);

                // 下单重量
                helper.setText(R.id.xdzl_tv, item.getOrderWeight() + item.getUnit());
                // 已分检量
                helper.setText(R.id.fjl_tv, item.getPickWeightAlias());
                // 分拣人/时间
                if( !TextUtils.isEmpty(item.getPickPerson()) && !TextUtils.isEmpty(item.getUploadTime())){

                    // Person and time are joined with no separator, so person "A" and time "10:00"
                    // show as "A10:00". The line is hidden when either value is empty. Rows are
                    // recycled, so visibility is set on both branches to keep a reused row from
                    // showing the previous item's state.
                    helper.setText(R.id.pick_person_time, item.getPickPerson()+item.getUploadTime());
                    helper.setVisible(R.id.pick_person_time, true);
                }else {
                    helper.setVisible(R.id.pick_person_time, false);
                }

                // Maps the status name to a colour branch. "待分拣" shares the "未分拣" branch. Any
                // other name keeps -1 and leaves the status_tv colour as it was.
                int type = -1;
                // 分拣状态
                switch (item.getPickStatusName()){

                    case "已分拣":
                        type = 1;
                        break;
                    case "缺货":
                        type = 0;
                        break;
                    case "无货":
                        type = 2;
                        break;
                    case "未分拣":
                    case "待分拣":
                        type = 3;
                        break;
                    default:
                        break;
                }

                switch (type){

                    case 1:
                        helper.setTextColor(R.id.status_tv, "#3FCF82");
                        break;
                    // For 缺货, an empty picked alias hides the person/time line even if it was
                    // shown above. A non-empty outPickWeight replaces the fjl_tv text with that
                    // weight plus the unit.
                    case 0:
                        helper.setTextColor(R.id.status_tv, "#E7AE3F");
                        if("".equals(item.getPickWeightAlias())){
                            helper.setVisible(R.id.pick_person_time, false);
                        }

                        if(item.getOutPickWeight() != null && !TextUtils.isEmpty(item.getOutPickWeight())){
                            helper.setVisible(R.id.fjl_tv, true);
                            helper.setText(R.id.fjl_tv, item.getOutPickWeight() + item.getUnit());
                        }
                        break;
                    // For 无货, the person/time line is made visible when the alias is "0斤" and
                    // hidden when the alias is empty. Any other alias keeps the visibility chosen
                    // above.
                    case 2:
                        helper.setTextColor(R.id.status_tv, "#EDD54A");
                        if("0斤".equals(item.getPickWeightAlias())){
                            helper.setVisible(R.id.pick_person_time, true);
                        }else if("".equals(item.getPickWeightAlias())){
                            helper.setVisible(R.id.pick_person_time, false);
                        }
                        break;
                    case 3:
                        helper.setTextColor(R.id.status_tv, "#FF675C");
                        break;
                    default:
                        break;

                }
                // "待分拣" is shown as "未分拣" and gets the same status colour.
                if("待分拣".equals(item.getPickStatusName())){
                    helper.setText(R.id.status_tv, "未分拣");
                }else {
                    helper.setText(R.id.status_tv, item.getPickStatusName());
                }

            }
        };
        recyclerView.clearFocus();
        // With nested scrolling off, the list does not pass its scrolls to parents that support
        // nested scrolling, such as a CoordinatorLayout.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Requests one page of buyer rows. A refresh asks for pageNum and resets the footer, while a
     * load-more asks for pageNum + 1. For example, with pageNum 2 a load-more requests page 3, and
     * pageNum becomes 3 only after that response succeeds, so a failed load-more asks for page 3
     * again next time.
     */
    private void getList(boolean loadmore){
        final int page;
        if(loadmore){
            page = pageNum + 1;
        }else {
            page = pageNum;
            // Restores the loading footer that onLoadMore swaps for ViewView at the last page.
            refresh.setBottomView(new LoadMoreView(FzSortDetailMoreAc.this));
        }

        ApiServiceManager.getLcbApiService()
                .buyer(
                        getIntent().getStringExtra("groupId"),
                        getIntent().getStringExtra("guid"),
                        getIntent().getStringExtra("pickStatus"),
                        SystemState.pageSize+"",
                        page+"",
                        getIntent().getStringExtra("sortingType"),
                        getIntent().getStringExtra("unit"),
                        grantDate)
                .compose(RxTransformers.transform(this))
                .subscribe(new DefaultObserver<BaseResult<List<PljdDetailMoreBean>>>(this, refresh) {
                    @Override
                    public void onSuccess(BaseResult<List<PljdDetailMoreBean>> result) {

                        if(result != null){
                            // Any non-null result is kept without checking its state flag, and its
                            // page info then governs onLoadMore.
                            messageBean = result;
                            pageNum = page;

                            // An empty refresh hides the list while the adapter keeps its old
                            // rows. An empty load-more keeps the list visible and adds nothing.
                            if(result.getData().size() != 0){

                                if(loadmore){
                                    adapter.addAll(result.getData());
                                }else {
                                    recyclerView.setVisibility(View.VISIBLE);
                                    adapter.replaceAll(result.getData());
                                }
                            }else {
                                if(loadmore){
                                    recyclerView.setVisibility(View.VISIBLE);
                                }else {
                                    recyclerView.setVisibility(View.GONE);
                                }
                            }

                        }
                    }
                });
    }


    /**
     * Fetches the header with the same Intent filters as getList, minus paging. It fills the
     * header views only when the result's state flag is set and data is present; otherwise those
     * views keep their layout text.
     */
    private void getHeader(){

        ApiServiceManager.getLcbApiService()
                .detail(
                        getIntent().getStringExtra("groupId"),
                        getIntent().getStringExtra("guid"),
                        getIntent().getStringExtra("pickStatus"),
                        getIntent().getStringExtra("sortingType"),
                        getIntent().getStringExtra("unit"),
                        grantDate)
                .compose(RxTransformers.transform(this))
                .subscribe(new DefaultObserver<BaseResult<PljdDetailMoreHeadBean>>(this, refresh) {
                    @Override
                    public void onSuccess(BaseResult<PljdDetailMoreHeadBean> result) {

                        if(result != null && result.isState()){
                            headBean = result.getData();

                            if(headBean != null){
                                //商品名，商品代码，品类，分组，下单总量，已分拣量，总数，已完成数
                                name.setText(headBean.getPdtNameFormat());
                                codeTv.setText(headBean.getPdtCustomCode());
                                plTv.setText(headBean.getTypeName());
                                fzTv.setText(headBean.getGroupName());
                                xdzlTv.setText(headBean.getOrderWeight()+headBean.getUnit());
                                fjlTv.setText(headBean.getPickWeightAlias());
                                // The total gets a leading slash, so a done count of 3 and a total
                                // of 8 show as "3" and "/8".
                                fjjdTotallTv.setText("/"+headBean.getTotalCnt());
                                fjjdHavedoneTv.setText(headBean.getDoneCnt());
                            }

                        }
                    }
                });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind runs again after super.onCreate and assigns the same fields through the
        // companion binder. It throws if the current content view lacks any required id.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
