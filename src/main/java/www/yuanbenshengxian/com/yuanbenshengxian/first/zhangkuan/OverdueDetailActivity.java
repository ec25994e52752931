/*
 * Shows one buyer's overdue orders: a header with the overdue total, billing period and
 * salesperson, and below it a paged list sorted by amount or by overdue time. The buyer guid and
 * the title arrive in the launching Intent. loadNetData starts both requests. loadList either
 * restarts from page 1 or, on pull-up, fetches the next page, and each restart bumps
 * listGeneration so replies from an older sort or restart are dropped. listBean keeps the last
 * accepted page reply, and its total page count decides whether pull-up fetches more or shows the
 * end footer.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.zhangkuan;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.boss.ViewView;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.first.zhangkuan.bean.MoneystatOverdueBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.zhangkuan.bean.OverdueDetailBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.TwinklingRefreshLayoutUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

/**
 * Describe:逾期订单列表
 */


public class OverdueDetailActivity extends BaseActivity {

    @Bind(R.id.title_bar_common_iv_operate_3)
    ImageView titleBarCommonIvOperate3;
    @Bind(R.id.title_bar_common_rl_operate_3)
    RelativeLayout titleBarCommonRlOperate3;
    @Bind(R.id.title_bar_common_tv_title)
    CustomFontTextView titleBarCommonTvTitle;
    @Bind(R.id.title_bar_common_iv_operate_1)
    ImageView titleBarCommonIvOperate1;
    @Bind(R.id.title_bar_common_iv_operate_2)
    ImageView titleBarCommonIvOperate2;
    @Bind(R.id.title_bar_common_rv_viewGroup)
    RelativeLayout titleBarCommonRvViewGroup;
    @Bind(R.id.tv_zhangkuan)
    TextView tvZhangkuan;
    @Bind(R.id.tv_zhangqi)
    TextView tvZhangqi;
    @Bind(R.id.tv_seller)
    TextView tvSeller;
    @Bind(R.id.btn_sort)
    TextView btnSort;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.tkl_layout)
    TwinklingRefreshLayout tklLayout;
    @Bind(R.id.layout_sort)
    RelativeLayout layoutSort;


    private PopupWindow mPopupWindow;
    /**
     * The adapter wraps the same list instance, so loadList changes rows by editing list and then
     * calling notifyDataSetChanged.
     */
    private BaseQuickAdapter<OverdueDetailBean.DataEntity, BaseViewHolder> adapter;
    private ArrayList<OverdueDetailBean.DataEntity> list;
    /**
     * Last page reply whose state was true. onLoadMore reads totalPages from it, and it stays null
     * until the first such reply.
     */
    private OverdueDetailBean listBean;
    private MoneystatOverdueBean moneystatBean;
    /**
     * Buyer id read from the Intent and sent as buyerGuid by both requests.
     */
    private String guid = "";
    /**
     * One-based page most recently requested; loadList sets it before sending and steps it back if
     * a load-more fails.
     */
    private int pageNumber = 1;
    /**
     * Advances on each fresh load, so replies to requests sent before it are ignored.
     */
    private int listGeneration = 0;
    private String orderBy = "reportAmount";//reportAmount:按照报单逾期金额排序;overdueMin:按照逾期时间排序

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_overdue_detail);
        // bind has to follow setContentView, since the views it looks up come from that layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        guid = intent.getStringExtra("guid");
        titleBarCommonTvTitle.setText(intent.getStringExtra("name"));

        // INVISIBLE hides the third title-bar action but keeps its space in the title bar.
        titleBarCommonRlOperate3.setVisibility(View.INVISIBLE);

        // Builds list and adapter, which loadList uses without null checks, and the popup that
        // btn_sort shows. A load or a sort tap before this would hit null fields.
        initRecyclerView();
        initPopupWindow();
    }

    @Override
    protected void loadNetData() {
        getAmount();
        loadList(false);
    }

    @Override
    protected void process() {

    }

    @Override
    protected void setAllClick() {

    }

    @OnClick({R.id.title_bar_common_iv_operate_1, R.id.btn_sort})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_bar_common_iv_operate_1:
                finish();
                break;
            case R.id.btn_sort:
                // Drops the sort menu below the sort bar, offset 20 pixels downward.
                mPopupWindow.showAsDropDown(layoutSort, 0, 20);
                break;
        }
    }

    private void initPopupWindow() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.popup_window_overdue, null);
        mPopupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside touches and focus let the popup close on a tap elsewhere or on the back key. The
        // empty ColorDrawable gives it a background, which older Android releases need before a
        // tap outside dismisses it.
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setAnimationStyle(R.style.popwin_anim_style);

        // Picking a sort restarts from page 1 rather than re-sorting the rows already shown. The
        // restart's new generation makes any page still in flight under the old order be ignored.
        inflate.findViewById(R.id.btn_sort_amount).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderBy = "reportAmount";
                loadList(false);
                mPopupWindow.dismiss();
            }
        });

        inflate.findViewById(R.id.btn_sort_time).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderBy = "overdueMin";
                loadList(false);
                mPopupWindow.dismiss();
            }
        });
    }

    private void initRecyclerView() {
        //加载更多
        new TwinklingRefreshLayoutUtil().getLoadMoreTwinkling(this, tklLayout);
        tklLayout.setEnableOverScroll(false);
        tklLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // listBean holds the last accepted page response, so this compares the current
                // page with the total page count the server reported. With no response yet, or
                // one without a page count, the spinner just closes.
                if (listBean == null || listBean.getPageObj() == null) {
                    refreshLayout.finishLoadmore();
                } else if (pageNumber < listBean.getPageObj().getTotalPages()) {
                    loadList(true);
                } else {
                    // The end-of-list footer is swapped in, and the spinner is closed one second
                    // later on the main thread, so the footer stays visible for that second.
                    refreshLayout.setBottomView(new ViewView(OverdueDetailActivity.this));
                    Handler handler = new Handler();
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            tklLayout.finishLoadmore();
                        }
                    };
                    handler.postDelayed(runnable, 1 * 1000);
                }
            }
        });

        list = new ArrayList<>();
        adapter = new BaseQuickAdapter<OverdueDetailBean.DataEntity, BaseViewHolder>(R.layout.item_overdue_detail_list, list) {
            @Override
            protected void convert(BaseViewHolder helper, OverdueDetailBean.DataEntity item) {
                // Each row shows the order code, the due date, the reported amount with a yuan
                // sign, and the overdue span built from the day, hour and minute fields as
                // returned.
                helper.setText(R.id.tv_code, item.getOrderCode())
                        .setText(R.id.tv_arrived_time, "到期日期：" + item.getArrvedTime())
                        .setText(R.id.tv_report_amount, "¥" + item.getReportAmount())
                        .setText(R.id.tv_overdue_time, item.getDay() + "天" + item.getHour() + "小时" + item.getMinute() + "分");
                // The tag color cycles by row position: rows 0, 3, 6 get the first color, rows 1,
                // 4, 7 the second, and rows 2, 5, 8 the third. The color therefore follows
                // position and not any field of the item.
                switch (helper.getLayoutPosition() % 3) {
                    case 0:
                        helper.getView(R.id.tag_view).setBackgroundColor(Color.parseColor("#DD2C2C"));
                        break;
                    case 1:
                        helper.getView(R.id.tag_view).setBackgroundColor(Color.parseColor("#fdb933"));
                        break;
                    case 2:
                        helper.getView(R.id.tag_view).setBackgroundColor(Color.parseColor("#0CC45E"));
                        break;
                }
            }
        };

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerView);
        // The adapter shows this layout while list is empty, including right after a fresh load
        // clears it.
        adapter.setEmptyView(R.layout.layout_empty_page_center);
    }

    /**
     * loadMore false restarts the list under the current orderBy; true fetches the page after
     * pageNumber and appends it.
     */
    private void loadList(final boolean loadMore) {
        if (!loadMore) {
            // A fresh load empties the visible rows at once and advances listGeneration, so any
            // reply still pending for an earlier generation fails the check below.
            pageNumber = 1;
            list.clear();
            adapter.notifyDataSetChanged();
            listGeneration++;
        } else {
            // Advanced before sending so the request carries the new page; handleMessage undoes
            // this if the page is not accepted.
            pageNumber++;
        }
        // Each request captures the generation current when it was sent, to compare when its reply
        // arrives.
        final int generation = listGeneration;
        XUtilsHelper<OverdueDetailBean> helper = new XUtilsHelper<>(this, SystemState.Root_Url_new + SystemState.OVERDUEDEBT_LIST_FORORDER, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // A stale reply returns without touching the list, the spinner or pageNumber. For
                // example, if page 2 of the amount sort is in flight when the user switches to the
                // time sort, generation is n but listGeneration is n+1, so those rows never mix
                // into the new list.
                if (generation != listGeneration) {
                    return true;
                }
                // The spinner is closed on every message; a failed load-more steps the page back.
                tklLayout.finishLoadmore();
                boolean loaded = false;
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    // Rows are appended only when the response state is true. Otherwise the list
                    // and the last page count stay, so the next pull asks for the same page.
                    OverdueDetailBean reply = (OverdueDetailBean) msg.obj;
                    if (reply.isState()) {
                        listBean = reply;
                        list.addAll(listBean.getData());
                        adapter.notifyDataSetChanged();
                        loaded = true;
                    }
                }
                // Example: a load-more for page 3 that fails puts pageNumber back to 2, so the
                // next pull asks for page 3 again. A failed fresh load keeps page 1.
                if (!loaded && loadMore) {
                    pageNumber--;
                }
                return true;
            }
        }));
        // pageNumber is read after the branch above, so it is 1 for a fresh load or the advanced
        // value for a load-more. Pages hold 20 rows.
        helper.setRequestParamsRealPost(new String[][]{
                {"orderBy", orderBy},//使用哪个排序
                {"buyerGuid", guid},
                {"pageNumber", pageNumber + ""},
                {"pageSize", 20 + ""},
        });
        helper.sendPostAutoPaserReal(listBean, OverdueDetailBean.class);
    }

    private void getAmount() {
        //账款额
        XUtilsHelper<MoneystatOverdueBean> helper = new XUtilsHelper<>(this, SystemState.Root_Url_new + SystemState.OVERDUEDEBT_MONEYSTAT, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Only a successful reply updates the header; on failure or null data the header
                // texts stay as they were.
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    moneystatBean = (MoneystatOverdueBean) msg.obj;
                    MoneystatOverdueBean.DataEntity dataEntity = moneystatBean.getData();
                    if (dataEntity != null) {
                        //逾期账款额
                        tvZhangkuan.setText("¥" + dataEntity.getTotal());
                        //账期
                        if (dataEntity.getBillDay() != null && !TextUtils.isEmpty(dataEntity.getBillDay())) {
                            tvZhangqi.setText("账期：" + dataEntity.getBillDay() + "天");
                        } else {
                            tvZhangqi.setText("账期：-- 天");
                        }

                        //销售员
                        if (dataEntity.getSaleRoleUserName() != null && !TextUtils.isEmpty(dataEntity.getSaleRoleUserName())) {
                            tvSeller.setText("销售员：" + dataEntity.getSaleRoleUserName());
                        } else {
                            tvSeller.setText("销售员：--");
                        }
                    }

                }
                return true;
            }
        }));
        // Only buyerGuid carries a value; buyer and saleRoleUserID are sent as empty strings.
        helper.setRequestParamsRealPost(new String[][]{
                {"buyerGuid", guid},
                {"buyer", ""},
                {"saleRoleUserID", ""},
        });
        helper.sendPostAutoPaserRealNoDialog(moneystatBean, MoneystatOverdueBean.class);
    }
}
