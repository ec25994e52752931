/*
 * Shows the sorting progress detail of one item: a header with product, category, group, ordered
 * weight, picked weight and done/total counts, above a paged list of per-buyer pick rows. The
 * filter values come from the launching Intent extras guid, grantDate, pickStatus, sortingType and
 * unit, and both requests send them. A pull to refresh resets to page 1 and fires the list and
 * header requests together, while loading more asks for the page after pageNum as long as the last
 * list response says more pages remain. messageBean is written only by the list response handler,
 * and pageNum only there and in onRefresh.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.sortmonitoring;

import android.os.Bundle;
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
 * The view fields are package-visible and carry no annotations because
 * SortMonitMoreDetailAc$$ViewBinder assigns them directly. They stay null until loadLayout binds
 * the layout.
 */
public class SortMonitMoreDetailAc extends BaseActivity {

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
    CustomFontTextView codeTv;
    AppBarLayout appBar;
    CoordinatorLayout coordinatorLayout;


    RecyclerView recyclerView;
    TwinklingRefreshLayout refresh;
    private QuickAdapter<PljdDetailMoreBean> adapter;

    /**
     * This is 1-based. Refresh resets it to 1, and load more increments it once the next page
     * arrives.
     */
    private int pageNum = 1;
    /**
     * This is the last list response, kept even when its page was empty. onLoadMore reads its page
     * info; before a list response has arrived it is null and load more only closes the spinner.
     */
    private BaseResult<List<PljdDetailMoreBean>> messageBean = null;
    /**
     * Both start empty and are overwritten in initViews from the Intent. getStringExtra yields
     * null when the extra is missing, and that value is passed as-is to both requests.
     */
    private String guid = "";
    private String grantDate = "";

    /**
     * Set from each successful header response before its fields are copied into the header views.
     */
    private PljdDetailMoreHeadBean headBean = null;

    @Override
    protected void setAllClick() {
        // The first title-bar icon acts as back and closes the activity, and the container of the
        // third operate slot is hidden on this screen.
        titleBarCommonIvOperate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBarCommonRlOperate3.setVisibility(View.GONE);
    }

    @Override
    protected void initViews() {
        // These are read before initTwinklingView, so the refresh callbacks that send guid and
        // grantDate see the Intent values.
        guid = getIntent().getStringExtra("guid");
        grantDate = getIntent().getStringExtra("grantDate");

        titleBarCommonTvTitle.setText("进度详情");

        initTwinklingView();
        initRecyclerView();
    }

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_sort_monit_more_detail);
        ButterKnife.bind(this);
    }

    @Override
    protected void loadNetData() {
        // Starting the refresh from code triggers onRefresh, so the first page and the header load
        // through the same path as a pull.
        refresh.startRefresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the same lookups as loadLayout again, and each bind just reassigns the fields to
        // the views of the current content view.
        ButterKnife.bind(this);
    }

    @Override
    protected void process() {
    }

    private void initTwinklingView() {
        new TwinklingRefreshLayoutUtil().getUpdateAndLoadMoreTwinkling(this, refresh).setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout layout) {
                // Resetting pageNum before getList(false) makes the refresh request page 1. The
                // header and the list are requested in parallel and may arrive in either order.
                pageNum = 1;
                getList(false);
                getHeader();
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                if (messageBean == null) {
                    refreshLayout.finishLoadmore();
                } else if (messageBean.getPageObj().getTotalPages() > pageNum) {
                    getList(true);
                } else {
                    // With no pages left, the footer is swapped for ViewView and the spinner is
                    // closed 1000 ms later. ViewView stays as the footer until getList(false)
                    // restores LoadMoreView.
                    refreshLayout.setBottomView(new ViewView(SortMonitMoreDetailAc.this));
                    new Handler().postDelayed(new Runnable() {
                        @Override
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
        // Each row binds one PljdDetailMoreBean with R.layout.item_rv_fjjd_more. Weights are shown
        // as value plus unit, so "12.5" and "斤" give "12.5斤". Because RecyclerView reuses row
        // views, the visibility of fjl_tv and pick_person_time is set on each bind rather than
        // left over from a previous row.
        adapter = new QuickAdapter<PljdDetailMoreBean>(this, R.layout.item_rv_fjjd_more) {
            @Override
            protected void convert(BaseAdapterHelper helper, PljdDetailMoreBean item, int position) {
                helper.setText(R.id.name, item.getBuyerName());
                helper.setText(R.id.xdzl_tv, item.getOrderWeight() + item.getUnit());

                if(TextUtils.isEmpty(item.getPickWeight())){
                    helper.setVisible(R.id.fjl_tv, false);
                }else {
                    helper.setVisible(R.id.fjl_tv, true);
                    helper.setText(R.id.fjl_tv, item.getPickWeight() + item.getUnit());
                }

                // Picker and time are joined without a separator and shown only when both are
                // non-empty.
                if (TextUtils.isEmpty(item.getPickPerson()) || TextUtils.isEmpty(item.getUploadTime())) {
                    helper.setVisible(R.id.pick_person_time, false);
                } else {
                    helper.setText(R.id.pick_person_time, item.getPickPerson() + item.getUploadTime());
                    helper.setVisible(R.id.pick_person_time, true);
                }
                // This switch runs after the defaults above and can override them. For "缺货", an
                // empty pick weight alias hides the picker line and a non-empty out pick weight
                // replaces the picked weight text. For "无货", an alias of "0斤" shows the picker
                // line while an empty alias hides it. Statuses not listed keep the text's current
                // color.
                switch (item.getPickStatusName()) {
                    case "缺货":
                        helper.setTextColor(R.id.status_tv, "#E7AE3F");
                        if ("".equals(item.getPickWeightAlias())) {
                            helper.setVisible(R.id.pick_person_time, false);
                        }
                        if (item.getOutPickWeight() != null && !TextUtils.isEmpty(item.getOutPickWeight())) {
                            helper.setVisible(R.id.fjl_tv, true);
                            helper.setText(R.id.fjl_tv, item.getOutPickWeight() + item.getUnit());
                        }
                        break;
                    case "已分拣":
                        helper.setTextColor(R.id.status_tv, "#3FCF82");
                        break;
                    case "无货":
                        helper.setTextColor(R.id.status_tv, "#EDD54A");
                        if ("0斤".equals(item.getPickWeightAlias())) {
                            helper.setVisible(R.id.pick_person_time, true);
                        } else if ("".equals(item.getPickWeightAlias())) {
                            helper.setVisible(R.id.pick_person_time, false);
                        }
                        break;
                    case "待分拣":
                    case "未分拣":
                        helper.setTextColor(R.id.status_tv, "#FF675C");
                        break;
                }
                // "待分拣" shares the color of "未分拣" above and is displayed with that label, while
                // every other status name is shown unchanged.
                if ("待分拣".equals(item.getPickStatusName())) {
                    helper.setText(R.id.status_tv, "未分拣");
                } else {
                    helper.setText(R.id.status_tv, item.getPickStatusName());
                }
            }
        };

        recyclerView.clearFocus();
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 列表数据
     */
    private void getList(final boolean loadMore) {
        // Load more asks for the next page and advances pageNum when it arrives. A refresh
        // restores the LoadMoreView footer that an exhausted load may have replaced.
        final int page;
        if (loadMore) {
            page = pageNum + 1;
        } else {
            page = pageNum;
            refresh.setBottomView(new LoadMoreView(SortMonitMoreDetailAc.this));
        }
        // The page size comes from SystemState.pageSize and the page number is sent as a string,
        // so a load more with pageNum 2 sends "3".
        ApiServiceManager.getLcbApiService().buyer("",
                guid,
                getIntent().getStringExtra("pickStatus"),
                SystemState.pageSize + "",
                page + "",
                getIntent().getStringExtra("sortingType"),
                getIntent().getStringExtra("unit"),
                grantDate)
                .compose(RxTransformers.<BaseResult<List<PljdDetailMoreBean>>>transform(this))
                .subscribe(new DefaultObserver<BaseResult<List<PljdDetailMoreBean>>>(this, refresh) {
                    @Override
                    public void onSuccess(BaseResult<List<PljdDetailMoreBean>> response) {
                        if (response == null) return;
                        messageBean = response;
                        // pageNum is taken from the captured page rather than incremented, so it
                        // matches the page this response answers, even when that page turned out
                        // empty.
                        pageNum = page;
                        // An empty refresh hides the list and leaves the header alone, while an
                        // empty load more keeps the rows already shown. In both cases messageBean
                        // still updates the page info that onLoadMore reads.
                        if (response.getData().size() == 0) {
                            if (loadMore) {
                                recyclerView.setVisibility(View.VISIBLE);
                            } else {
                                recyclerView.setVisibility(View.GONE);
                            }
                            return;
                        }
                        if (loadMore) {
                            // Load more appends to the rows, while a refresh replaces them all so
                            // rows from earlier pages disappear.
                            adapter.addAll(response.getData());
                        } else {
                            recyclerView.setVisibility(View.VISIBLE);
                            adapter.replaceAll(response.getData());
                        }
                    }
                });
    }


    /**
     * 列表头部
     */
    private void getHeader() {
        ApiServiceManager.getLcbApiService().detail("",
                guid,
                getIntent().getStringExtra("pickStatus"),
                getIntent().getStringExtra("sortingType"),
                getIntent().getStringExtra("unit"),
                grantDate)
                .compose(RxTransformers.<BaseResult<PljdDetailMoreHeadBean>>transform(this))
                .subscribe(new DefaultObserver<BaseResult<PljdDetailMoreHeadBean>>(this, refresh) {
                    @Override
                    public void onSuccess(BaseResult<PljdDetailMoreHeadBean> response) {
                        if (response == null) return;
                        // Only a response whose state flag is true and whose data is non-null
                        // updates the header; otherwise the previous header text stays.
                        if (response.isState()) {
                            headBean = response.getData();
                            if (headBean == null) return;
                            name.setText(headBean.getPdtNameFormat());
                            codeTv.setText(headBean.getPdtCustomCode());
                            plTv.setText(headBean.getTypeName());
                            fzTv.setText(headBean.getGroupName());
                            xdzlTv.setText(headBean.getOrderWeight() + headBean.getUnit());
                            fjlTv.setText(headBean.getPickWeightAlias());
                            // The done and total counts sit in two views, so "12" next to "/30"
                            // reads as 12/30.
                            fjjdTotallTv.setText("/" + headBean.getTotalCnt());
                            fjjdHavedoneTv.setText(headBean.getDoneCnt());
                        }
                    }
                });
    }
}
