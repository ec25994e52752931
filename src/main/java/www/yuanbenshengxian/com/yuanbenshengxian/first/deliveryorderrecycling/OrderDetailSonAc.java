/*
 * Shows one parent delivery order with its child orders and lets the user mark their delivery
 * slips as recycled, either one at a time or all at once. The header fields and the list come from
 * childDetail, which runs on each refresh of the pull-to-refresh layout. onResume starts that
 * refresh, so the data reloads whenever the screen comes back to the front. A single recycle calls
 * accept and then refreshes in place, while the batch action calls acceptBatch with the parent
 * guid and closes the screen. Both successful actions set DeliveryOrderRecyclingAc.needRefresh.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.deliveryorderrecycling;

import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.BaseAdapterHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.QuickAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.first.order.OrderDetailActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DialogUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.ToastUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.TwinklingRefreshLayoutUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseResult;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.DefaultObserver;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.RxTransformers;

public class OrderDetailSonAc extends BaseActivity {
    // Views are bound by OrderDetailSonAc$$ViewBinder
    ImageView titleBarCommonIvOperate3;
    RelativeLayout titleBarCommonRlOperate3;
    CustomFontTextView titleBarCommonTvTitle;
    ImageView titleBarCommonIvOperate1;
    ImageView titleBarCommonIvOperate2;
    RelativeLayout titleBarCommonRvViewGroup;
    RecyclerView recyclerView;
    TwinklingRefreshLayout refresh;
    ImageView flag;
    CustomFontTextView name;
    CustomFontTextView orderNumTitle;
    CustomFontTextView orderNum;
    CustomFontTextView orderAmountTitle;
    CustomFontTextView orderAmount;
    CustomFontTextView orderDateTitle;
    CustomFontTextView orderDate;
    AppBarLayout appBar;
    CoordinatorLayout coordinatorLayout;
    TextView plhsTv;
    RelativeLayout bottomBar;

    /**
     * Last successful childDetail result; it stays null until the first load succeeds, and
     * acceptBatch checks this before sending.
     */
    private BaseResult<SonOrderBean> listBean = null;
    /**
     * Holds the child rows; acceptBatch reads the pending guids straight from its current data.
     */
    private QuickAdapter<SonOrderBean.ListBean> adapter;

    @Override
    protected void loadLayout() {
        // The layout has to be inflated before binding, because the binder looks up every view in
        // it and throws if one is missing.
        setContentView(R.layout.activity_order_son_detail);
        ButterKnife.bind(this);
    }

    @Override
    protected void setAllClick() {
        titleBarCommonIvOperate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The third title-bar action is not used on this screen, so its container is hidden.
        titleBarCommonRlOperate3.setVisibility(View.GONE);

        plhsTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                acceptBatch();
            }
        });
    }

    @Override
    protected void initViews() {
        titleBarCommonTvTitle.setText("订单明细");
        // isDone defaults to false, so the bottom bar with the batch button shows unless the
        // caller explicitly passes true.
        bottomBar.setVisibility(getIntent().getBooleanExtra("isDone", false) ? View.GONE: View.VISIBLE);
        initTwinklingView();
        initRecyclerView();
    }

    @Override
    protected void process() {

    }

    @Override
    protected void loadNetData() {

    }

    private void initTwinklingView() {
        // Every refresh, whether pulled by the user or started from code, goes through getList.
        new TwinklingRefreshLayoutUtil().getUpdateAndLoadMoreTwinkling(this, refresh).setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                getList();
            }
        });
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new QuickAdapter<SonOrderBean.ListBean>(this, R.layout.item_rv_son_order_detail) {
            @Override
            protected void convert(final BaseAdapterHelper helper, final SonOrderBean.ListBean item, int position) {
                helper.setText(R.id.vaule_1, item.getDlrName());
                helper.setText(R.id.vaule_2, item.getOrderCode());
                helper.setText(R.id.vaule_3, item.getReportAmount() + "元");
                helper.setText(R.id.vaule_4, item.getNum());
                // Any isAccpet value other than the string "0", null included, is treated as
                // already recycled.
                if ("0".equals(item.getIsAccpet())) {
                    helper.setText(R.id.flag_tv, "回收");
                    helper.setTextColor(R.id.flag_tv, "#43C7CB");
                    helper.setBackgroundRes(R.id.flag_tv, R.drawable.bg_corner_blue);
                    // Tapping recycle asks for confirmation first and then reports this child's
                    // guid.
                    helper.setOnClickListener(R.id.flag_tv, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            recycleHttp(item.getGuid());
                        }
                    });
                } else {
                    helper.setText(R.id.flag_tv, "已回收");
                    helper.setTextColor(R.id.flag_tv, "#F18333");
                    helper.setBackgroundRes(R.id.flag_tv, 0);
                    // The RecyclerView reuses rows, so the listener has to be cleared here;
                    // otherwise a reused row would keep the recycle action of an earlier pending
                    // item.
                    helper.setOnClickListener(R.id.flag_tv, null);
                }
                // Tapping anywhere else on the row opens the child order's detail, flagged as a
                // son order and marked done when the row is no longer pending.
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(OrderDetailSonAc.this, OrderDetailActivity.class);
                        intent.putExtra("orderGuid", item.getGuid());
                        intent.putExtra("dlrGuid", item.getDlrGuid());
                        intent.putExtra("sonOrFather", "son");
                        intent.putExtra("isDone", "0".equals(item.getIsAccpet()) ? false : true);
                        intent.putExtra("orderState", 10);
                        startActivity(intent);
                    }
                });
            }
        };

        recyclerView.clearFocus();
        // Disabling nested scrolling stops the list from passing its scroll events up to the
        // enclosing layouts.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    private void getList() {
        // The isDone flag is sent as an upper-case string, so false becomes "FALSE" and true
        // becomes "TRUE"; the order guid comes from the intent unchanged.
        ApiServiceManager.getLcbApiService().childDetail(String.valueOf(getIntent().getBooleanExtra("isDone", false)).toUpperCase(), getIntent().getStringExtra("orderGuid")).compose(RxTransformers.<BaseResult<SonOrderBean>>transform(this)).subscribe(new DefaultObserver<BaseResult<SonOrderBean>>(this, refresh) {
            @Override
            public void onSuccess(BaseResult<SonOrderBean> result) {
                if (result != null) {
                    listBean = result;
                    name.setText(result.getData().getBuyerName());
                    orderNum.setText(result.getData().getOrderCode());
                    orderAmount.setText(result.getData().getReportAmount() + "元");
                    orderDate.setText(result.getData().getDltime());
                    // An empty child list closes the screen instead of leaving an empty list on
                    // show.
                    if (result.getData().getList().size() != 0) {
                        recyclerView.setVisibility(View.VISIBLE);
                        adapter.replaceAll(result.getData().getList());
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        finish();
                    }
                }
            }
        });
    }

    private void recycleHttp(final String id) {
        DialogUtils.showAlertDialog2(this, "确定配送单已回收", new DialogUtils.OnCommitListener() {
            @Override
            public void onCommit() {
                ApiServiceManager.getLcbApiService().accept("FALSE", "", id).compose(RxTransformers.<BaseResult>transform(OrderDetailSonAc.this)).subscribe(new DefaultObserver<BaseResult>(OrderDetailSonAc.this, false) {
                    @Override
                    public void onSuccess(BaseResult result) {
                        if (result != null) {
                            if (result.isState()) {
                                // The static flag is set before refreshing; the refresh then
                                // reloads this screen through getList.
                                DeliveryOrderRecyclingAc.needRefresh = true;
                                ToastUtil.showCenter(OrderDetailSonAc.this, "操作成功");
                                refresh.startRefresh();
                            }
                        }
                    }
                });
            }
        });
    }

    private void acceptBatch() {
        // Collects the guids of pending rows, each followed by a comma, so guids a and b give
        // "a,b,"; that string, trailing comma included, is what acceptBatch sends.
        final StringBuffer stringBuffer = new StringBuffer();
        for (SonOrderBean.ListBean bean : adapter.getData()) {
            if ("0".equals(bean.getIsAccpet())) {
                stringBuffer.append(bean.getGuid());
                stringBuffer.append(",");
            }
        }
        // The dialog count splits the collected string on commas, and split drops the trailing
        // empty piece, so "a,b," counts 2; an empty string shows 0 instead of being split into one
        // empty item.
        DialogUtils.showAlertDialog2(this, "确定" + (TextUtils.isEmpty(stringBuffer.toString()) ? 0 : stringBuffer.substring(0, stringBuffer.length()).split(",").length) + "个子订单的配送单已回收", new DialogUtils.OnCommitListener() {
            @Override
            public void onCommit() {
                // Without a loaded result there is no parent guid to send, so confirming does
                // nothing until getList has succeeded once.
                if (listBean == null) {
                    return;
                }
                ApiServiceManager.getLcbApiService().acceptBatch(stringBuffer.toString(), listBean.getData().getGuid()).compose(RxTransformers.<BaseResult>transform(OrderDetailSonAc.this)).subscribe(new DefaultObserver<BaseResult>(OrderDetailSonAc.this, false) {
                    @Override
                    public void onSuccess(BaseResult result) {
                        if (result != null) {
                            if (result.isState()) {
                                DeliveryOrderRecyclingAc.needRefresh = true;
                                ToastUtil.showCenter(OrderDetailSonAc.this, "操作成功");
                                // A successful batch closes the screen rather than refreshing it.
                                finish();
                            }
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading is driven from here, not from loadNetData or process, which are both empty, so
        // the first display and every return to this screen reload the data.
        refresh.startRefresh();
    }
}
