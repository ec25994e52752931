/*
 * Lists orders for batch acceptance page by page, lets the user tick rows or select all, and posts
 * the ticked order GUIDs in one request. A fresh load runs after the first show, after a keyword
 * search, after a date range is picked and after a successful accept. It resets the page, the rows
 * and the select-all state, while load-more appends the next page. Each reply is matched to its
 * request by a sequence number, so late replies do not mix pages. The list, the adapter and
 * isCheckAll are shared by the click handlers and the load code, which keep them in step.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.order;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.MyTimePickerView;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.Calendar;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.boss.ViewView;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.sortlistview.ClearEditText;
import www.yuanbenshengxian.com.yuanbenshengxian.first.bean.BaseCallBackBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.order.bean.OrderListBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DialogUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.KeyboardUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.TwinklingRefreshLayoutUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

//批量受理
public class BatchAcceptActivity extends BaseActivity {


    /**
     * Filled by the view binder from the layout, so none of these can be used before loadLayout
     * has run.
     */
    ImageView back;
    CustomFontTextView titleBarCommonTvTitle;
    ImageView jiantouIv;
    LinearLayout titleBarLayoutDate;
    ClearEditText etSearch;
    RecyclerView recyclerView;
    TwinklingRefreshLayout tklLayout;
    TextView btnCheckAll;
    TextView btnShouli;

    /**
     * Renders list itself, so each change to list needs a notify call before the rows update.
     */
    private BaseQuickAdapter<OrderListBean.DataBean, BaseViewHolder> adapter;

    private ArrayList<OrderListBean.DataBean> list;
    private String keyWord = "";
    /**
     * Last list reply that was still current. Load-more reads its page object for the total page
     * count, and a failed reply replaces it too.
     */
    private OrderListBean listBean;
    private MyTimePickerView pvTime;
    /**
     * Date bounds sent with every list request; both empty means no date filter.
     */
    private String startDate = "";
    private String endDate = "";
    /**
     * One-based page of the latest request: reset to 1 on a fresh load and raised before each
     * load-more request.
     */
    private int pageNumber = 1;
    /**
     * Raised once per list request so a reply can check whether it is still the newest.
     */
    private int requestSeq = 0;
    private Animation animation;

    /**
     * Comma-joined GUIDs of the ticked orders. showDialog builds it and acptBatch sends it when
     * the dialog is confirmed.
     */
    private StringBuilder orderIds;

    private BaseCallBackBean backBean;

    @Override
    protected void setAllClick() {
        // On the keyboard's search action, the trimmed text becomes the keyword and the first page
        // is reloaded with it.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyWord = etSearch.getText().toString().trim();
                    loadList(false);
                    KeyboardUtils.hideSoftInput(BatchAcceptActivity.this);
                }
                // Returning false leaves the action unconsumed, so the editor still does its
                // default handling.
                return false;
            }
        });
    }

    @Override
    protected void initViews() {
        // initRotateAnim must run before any picker dismissal, because the dismiss listener set in
        // initTimePicker replays that animation.
        initRecyclerView();
        initRotateAnim();
        initTimePicker();
    }

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_batch_accept);
        // The binder looks the views up in the content view, so it has to run after
        // setContentView.
        ButterKnife.bind(this);
    }

    @Override
    protected void loadNetData() {
        loadList(false);
    }

    @Override
    protected void process() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.title_bar_layout_date:
                pvTime.show();
                break;
            case R.id.btn_check_all:
                // Flips the select-all state and copies it onto every row, so one tap ticks all
                // rows and the next clears them all.
                isCheckAll = !isCheckAll;
                btnCheckAll.setTextColor(getResources().getColor(!isCheckAll ? R.color.TextColor88 : R.color.colorPrimary));
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setChecked(isCheckAll);
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.btn_shouli:
                showDialog();
                break;
        }
    }

    /**
     * True only while every row is ticked. The item click handler recomputes it, and a fresh load
     * clears it.
     */
    private boolean isCheckAll = false;

    private void initRecyclerView() {
        new TwinklingRefreshLayoutUtil().getLoadMoreTwinkling(this, tklLayout);
        tklLayout.setEnableOverScroll(false);
        tklLayout.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // More pages are requested only while the current page is below the total from the
                // last response. For example, at page 3 of 3 no request is sent. Without a page
                // object from it (a failed or refused reply) the spinner just closes.
                if (listBean == null || listBean.getPageObj() == null) {
                    refreshLayout.finishLoadmore();
                } else if (pageNumber < (listBean.getPageObj().getTotalPages())) {
                    loadList(true);
                } else {
                    // No pages remain, so the footer is swapped for ViewView and the spinner
                    // closes after 1000 ms.
                    refreshLayout.setBottomView(new ViewView(BatchAcceptActivity.this));
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            tklLayout.finishLoadmore();
                        }
                    }, 1000);
                }
            }
        });


        list = new ArrayList<>();
        adapter = new BaseQuickAdapter<OrderListBean.DataBean, BaseViewHolder>(R.layout.item_order_piliang, list) {

            @Override
            protected void convert(BaseViewHolder helper, OrderListBean.DataBean item) {
                // The merge icon uses the store icon's minimum size as its bounds, so both icons
                // draw at the same size beside the buyer name.
                Drawable storeDrawable = getResources().getDrawable(R.drawable.store_name);
                storeDrawable.setBounds(0, 0, storeDrawable.getMinimumWidth(), storeDrawable.getMinimumHeight());
                Drawable mergeDrawable = getResources().getDrawable(R.drawable.cion_hebin);
                mergeDrawable.setBounds(0, 0, storeDrawable.getMinimumWidth(), storeDrawable.getMinimumHeight());
                CustomFontTextView nameTv = helper.getView(R.id.name);
                // The merge icon is shown on the right only when the merge flag is the exact
                // string "TRUE".
                nameTv.setCompoundDrawables(storeDrawable, null, "TRUE".equals(item.getMergeFlag()) ? mergeDrawable : null, null);

                CheckBox cb = helper.getView(R.id.check_box);
                // Rows are recycled, so the checkbox is always reset from the item's flag rather
                // than left from a previous row.
                cb.setChecked(item.isChecked());

                helper.setText(R.id.name, item.getBUYERNAME());
                helper.setText(R.id.code_num, item.getORDERNUM());
                helper.setText(R.id.money_num, item.getTOTALPRICE());
                helper.setText(R.id.types_num, item.getPDTNUM());
                helper.setText(R.id.time_num, item.getARVTIME());
            }
        };

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The layout-id form of setEmptyView inflates into the bound RecyclerView, so binding
        // comes first.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.layout_empty_page);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrderListBean.DataBean data = list.get(position);
                // Toggles only the tapped row and refreshes that row alone, not the whole list.
                data.setChecked(!data.isChecked());
                adapter.notifyItemChanged(position);

                // Rechecks every row so select-all lights up exactly when the last unticked row is
                // ticked. For example, with 3 rows of which 2 are ticked, ticking the third sets
                // it to true.
                isCheckAll = true;
                for (int i = 0; i < list.size(); i++) {
                    if (!list.get(i).isChecked()) {
                        isCheckAll = false;
                        break;
                    }
                }
                btnCheckAll.setTextColor(getResources().getColor(!isCheckAll ? R.color.TextColor88 : R.color.colorPrimary));
            }
        });
    }

    private void showDialog() {
        // Rebuilt on each tap, so the request only carries rows ticked at that moment.
        orderIds = new StringBuilder();

        for (int i = 0; i < list.size(); i++) {
            OrderListBean.DataBean data = list.get(i);
            if (data.isChecked()) {
                orderIds.append(data.getGUID()).append(",");
            }
        }
        if ("".equals(orderIds.toString())) {
            Toast.makeText(this, "请先选择订单", Toast.LENGTH_SHORT).show();
        } else {
            // Drops the trailing comma, for example "A,C," becomes "A,C".
            orderIds.deleteCharAt(orderIds.length() - 1);
            DialogUtils.showAlertDialog2(this, "批量受理后，订单转移到出库环节，确认操作？", new DialogUtils.OnCommitListener() {
                @Override
                public void onCommit() {
                    // The request runs only after confirmation and reads the orderIds built above.
                    acptBatch();
                }
            });
        }
    }

    private void acptBatch() {
        String url = SystemState.Root_Url_new + SystemState.ACPT_BATCH;
        XUtilsHelper<BaseCallBackBean> helper = new XUtilsHelper<BaseCallBackBean>(this, url, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                backBean = (BaseCallBackBean) msg.obj;
                if (backBean != null && backBean.isState()) {
                    Toast.makeText(BatchAcceptActivity.this, "批量受理成功！", Toast.LENGTH_SHORT).show();
                    // A fresh load after success clears the ticks and select-all as well as
                    // refetching the first page.
                    loadList(false);
                } else if (backBean != null && !backBean.isState()) {
                    Toast.makeText(BatchAcceptActivity.this, backBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
                return false;
            }
        }));
        helper.setRequestParamsRealPost(new String[][]{
                {"orderIds", orderIds.toString()}
        });
        helper.sendPostAutoPaserReal(backBean, BaseCallBackBean.class);
    }


    private void loadList(boolean loadMore) {
        // A fresh load empties the rows and clears select-all before the request, so the screen
        // never shows ticks from a previous result.
        if (!loadMore) {
            pageNumber = 1;
            list.clear();
            adapter.notifyDataSetChanged();
            isCheckAll = false;
            btnCheckAll.setTextColor(getResources().getColor(R.color.TextColor88));
        } else pageNumber++;
        String[][] params = new String[][]{
                {"keyWord", keyWord},
                {"startDate", startDate},
                {"endDate", endDate},
                {"pageSize", SystemState.pageSize},
                {"pageNumber", pageNumber + ""},
        };

        String url = SystemState.Root_Url_new + SystemState.orderList + "WAITACPT";

        // Example: a search sends seq 1 and a date pick then sends seq 2. If reply 1 arrives after
        // that, it fails the check and is dropped.
        final int seq = ++requestSeq;
        XUtilsHelper<OrderListBean> helper = new XUtilsHelper<OrderListBean>(this, url, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // The spinner is closed on every response, including failures, so it never stays
                // open. A reply to a request that a newer one has replaced is dropped.
                tklLayout.finishLoadmore();
                if (seq != requestSeq) {
                    return false;
                }
                // Stored even when null or failed, so load-more then only closes its spinner until
                // a good reply arrives.
                listBean = (OrderListBean) msg.obj;
                if (listBean != null && listBean.isState()) {
                    // Appends rather than replaces; fresh loads already cleared the list, so pages
                    // accumulate only during load-more.
                    list.addAll(listBean.getData());
                    adapter.notifyDataSetChanged();
                }
                return false;
            }
        }));
        helper.setRequestParamsRealPost(params);
        helper.sendPostAutoPaserReal(listBean, OrderListBean.class);
    }

    private void initTimePicker() {

        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar rangeStart = Calendar.getInstance();
        rangeStart.set(2016, 0, 23);

        pvTime = new MyTimePickerView.Builder(this, new MyTimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(String date, View v) {//选中事件回调
                // An empty selection removes the date filter and puts the "no delivery date limit"
                // text back in the title.
                if (TextUtils.isEmpty(date)) {
                    titleBarCommonTvTitle.setText("不限配送日期");

                    startDate = "";
                    endDate = "";
                } else {
                    titleBarCommonTvTitle.setText(date);
                    // The picked text holds two dotted dates joined by a hyphen, so splitting on
                    // '-' gives start and end, and dots become hyphens. For example "x.y.z -
                    // u.v.w" gives "x-y-z" and "u-v-w".
                    startDate = date.split("-")[0].trim().replaceAll("\\.", "-");
                    endDate = date.split("-")[1].trim().replaceAll("\\.", "-");
                }
                // Every confirmed pick, empty or not, starts a fresh load with the new bounds.
                loadList(false);
            }
        }).setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setLabel("", "", "", "", "", "")//单位
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setRange(2016, 2030)
                .setDividerColor(getResources().getColor(R.color.text_light_gray))
                .setContentSize(21)
                .setDate(selectedDate)// 默认选中项
                .setSubmitColor(getResources().getColor(R.color.black))
                .setCancelColor(getResources().getColor(R.color.text_light_gray))
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setBgColor(getResources().getColor(R.color.bg_wheel))
                .setBackgroundId(0x00000000)
                .setDecorView((RelativeLayout) findViewById(R.id.rl_root)).build();
        pvTime.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                // Each dismissal flips fillAfter and replays the rotation, so the arrow keeps the
                // animation's end state on alternate dismissals.
                animation.setFillAfter(!animation.getFillAfter());
                jiantouIv.startAnimation(animation);
            }
        });
    }

    private void initRotateAnim() {
        animation = AnimationUtils.loadAnimation(this, R.anim.rotate);
        //匀速
        LinearInterpolator lin = new LinearInterpolator();
        animation.setInterpolator(lin);
    }


}
