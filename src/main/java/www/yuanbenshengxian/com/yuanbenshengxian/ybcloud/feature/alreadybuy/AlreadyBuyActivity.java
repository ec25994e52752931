/*
 * Lists activities page by page with pull-to-refresh and load-more, and opens a screen for the row
 * whose button is tapped. initView sets the title and prepares the refresh layout and the adapter.
 * doNetWork and the refresh listener call selectActis(false) for page 1, and the load-more
 * listener calls selectActis(true) for the next page. After setup, selectActis is the only code
 * that changes pageNumber and the adapter's items. The row text and the click handler both test
 * the money string against "免费" to choose their text and the screen they open.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.alreadybuy;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.LoadMoreView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.MyRefreshView;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseResult;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.index.Index1BannerActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.DefaultObserver;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.RxTransformers;

public class AlreadyBuyActivity extends BaseActivity {
    /**
     * Starts empty; selectActis replaces its items on refresh and appends to them on load-more.
     */
    private BaseQuickAdapter<MyActivityBean, BaseViewHolder> adapter;
    /**
     * Page counter starting at 1. Load-more requests the page after it, and the counter moves to
     * the requested page only once that page returns items.
     */
    private int pageNumber = 1;

    /**
     * Package-private so the generated view binder can assign them; they stay null until it does.
     */
    ImageButton back;
    TextView tvLargeTitle;
    TextView tvSmallTitle;
    RecyclerView recyclerView;
    TwinklingRefreshLayout tklLayout;
    ConstraintLayout layoutCommonTitleBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_already_buy;
    }

    @Override
    protected void initView() {
        tvLargeTitle.setText("活动");
        tvSmallTitle.setVisibility(View.GONE);

        // selectActis uses both tklLayout and the adapter, so both must be set up before any
        // response arrives.
        initTklLayout();
        initRecyclerView();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setEvent() {
    }

    @Override
    protected void doNetWork() {
        // The first load is handled as a refresh: it asks for page 1 and replaces the list,
        // without first showing the refresh header.
        this.selectActis(false);
    }

    /**
     * The counter stays put when the requested page comes back empty or fails. For example, if page
     * 3 is empty, pageNumber stays 2 and the next load-more asks for 3 again.
     */
    private void selectActis(boolean isLoadMore) {
        // A refresh always asks for page 1, while load-more asks for one past the last page that
        // returned items; with pageNumber 2 it asks for 3. The variable is final so the callback
        // can read it.
        final int requestPage = isLoadMore ? pageNumber + 1 : 1;
        ApiServiceManager.getApiService().selectActisByUserId(requestPage)
                .compose(RxTransformers.transform(this))
                .subscribe(new DefaultObserver<BaseResult<List<MyActivityBean>>>(this, false) {
                    @Override
                    public void onSuccess(BaseResult<List<MyActivityBean>> baseResult) {
                        List<MyActivityBean> data = baseResult.getData();
                        // An empty or null page ends both indicators, since this branch does not
                        // check which one is running. A refresh that returns nothing clears the
                        // old list.
                        if (data == null || data.size() == 0) {
                            if (!isLoadMore) {
                                pageNumber = 1;
                                adapter.replaceData(new ArrayList<MyActivityBean>());
                            }
                            tklLayout.finishLoadmore();
                            tklLayout.finishRefreshing();
                            return;
                        } else {
                            // Only a page with items moves the counter, so a refresh sets it back
                            // to 1 and a load-more sets it to the page just received.
                            pageNumber = requestPage;
                            // Load-more appends after the rows already shown, while a refresh
                            // swaps in the whole list.
                            if (isLoadMore) {
                                adapter.addData(data);
                                tklLayout.finishLoadmore();
                            } else {
                                adapter.replaceData(data);
                                tklLayout.finishRefreshing();
                            }
                        }
                    }
                });
    }

    private void initTklLayout() {
        tklLayout.setOverScrollHeight(100);
        // Both directions are enabled, and custom header and footer views supply the pull and
        // load-more visuals.
        tklLayout.setEnableLoadmore(true);
        tklLayout.setEnableRefresh(true);
        tklLayout.setOverScrollBottomShow(true);
        tklLayout.setOverScrollTopShow(true);
        tklLayout.setHeaderView(new MyRefreshView(AlreadyBuyActivity.this));
        tklLayout.setBottomView(new LoadMoreView(AlreadyBuyActivity.this));
        tklLayout.showRefreshingWhenOverScroll(true);
        // A pull-down maps to a refresh of page 1 and a pull-up to the next page. Both end in
        // selectActis, which finishes the matching indicator on success.
        tklLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                selectActis(false);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                selectActis(true);
            }
        });
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<MyActivityBean, BaseViewHolder>(R.layout.rv_already_buy, new ArrayList<MyActivityBean>()) {
            @Override
            protected void convert(BaseViewHolder helper, MyActivityBean item) {
                // Registers the detail button as a child click target; without it, the item-child
                // listener set below never fires for that button.
                helper.addOnClickListener(R.id.btn_detail);
                helper.setText(R.id.tv_title, item.getActivityName());
                helper.setText(R.id.tv_date, item.getActivityTime());
                helper.setText(R.id.tv_company, item.getCompanyName());
                String money = item.getMoney();
                helper.setText(R.id.tv_money, money);
                // Free rows show only the item count, while priced rows end the count text with a
                // total label before the amount in tv_money; buyNum "2" gives 共2件商品 合计: ¥.
                if ("免费".equals(money)) {
                    helper.setText(R.id.tv_count, "共" + item.getBuyNum() + "件商品 ");
                } else {
                    helper.setText(R.id.tv_count, "共" + item.getBuyNum() + "件商品 合计: ¥");
                }
                SimpleDraweeView img = helper.getView(R.id.img);
                img.setImageURI(item.getImgUrl());
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position is the row's index in the adapter's data, the same list that
                // selectActis fills.
                MyActivityBean myActivityBean = AlreadyBuyActivity.this.adapter.getData().get(position);
                String activityGuid = myActivityBean.getActivityGuid();
                String money = myActivityBean.getMoney();
                // Uses the same "免费" test as the row text, so free activities open
                // Index1BannerActivity and priced ones open AlreadyBuyDetailActivity. Both receive
                // the bean's activityGuid, not its guid, under the extra key "guid".
                if ("免费".equals(money)) {
                    startActivity(new Intent(AlreadyBuyActivity.this, Index1BannerActivity.class).putExtra("guid", activityGuid));
                } else {
                    startActivity(new Intent(AlreadyBuyActivity.this, AlreadyBuyDetailActivity.class).putExtra("guid", activityGuid));
                }
            }
        });
    }

}
