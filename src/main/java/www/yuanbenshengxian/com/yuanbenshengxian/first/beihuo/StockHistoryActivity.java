/*
 * Shows a paged list of past stock tasks that can be filtered by a picked date. initViews uses the
 * bound view fields, so loadLayout's binding must run before it. loadList either restarts from
 * page one or appends the next page, posting date, pageNumber and a page size of 20. Its Handler
 * appends the parsed rows to list, which the adapter reads directly. historyBean keeps the last
 * response so load-more can compare pageNumber with the server's total page count, and picking a
 * date reloads from the start.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.beihuo;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.boss.ViewView;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.first.beihuo.bean.StockHistoryBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DP2PX;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DateTime;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.TwinklingRefreshLayoutUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

public class StockHistoryActivity extends BaseActivity {

    ImageView titleBarCommonIvOperate3;
    RelativeLayout titleBarCommonRlOperate3;
    CustomFontTextView titleBarCommonTvTitle;
    ImageView titleBarCommonIvOperate1;
    ImageView titleBarCommonIvOperate2;
    RelativeLayout titleBarCommonRvViewGroup;
    RecyclerView recyclerView;
    TwinklingRefreshLayout tklLayout;


    /**
     * Sent with every request. It keeps its initial value until the picker's first selection,
     * after which it holds a yyyy-MM-dd string.
     */
    private String date = "";
    /**
     * One-based index of the last requested page. It is bumped before a load-more request and
     * rolled back if that request fails.
     */
    private int pageNumber = 1;

    /**
     * Last parsed response, null until the first successful load. Load-more reads its total page
     * count, so no extra page is requested before a first success.
     */
    private StockHistoryBean historyBean;
    /**
     * The same instance is handed to the adapter, so changing it and then calling
     * notifyDataSetChanged is how the screen updates. Item clicks also index into it by position.
     */
    private ArrayList<StockHistoryBean.DataEntity> list;
    private BaseQuickAdapter<StockHistoryBean.DataEntity, BaseViewHolder> adapter;

    private TimePickerView pvTime;


    @Override
    protected void process() {

    }

    @Override
    protected void initViews() {

        // The calendar icon sits in the third operate slot, whose container opens the date picker
        // in onViewClicked.
        titleBarCommonTvTitle.setText("历史备货任务");
        titleBarCommonIvOperate3.setImageResource(R.drawable.pandian_choose_date);

        initRecyclerView();
        initTimePicker();
    }

    @Override
    protected void setAllClick() {
    }

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_stock_history);
        ButterKnife.bind(this);
    }

    @Override
    protected void loadNetData() {
        // The first load is a fresh load from page one, not an append.
        loadList(false);
    }

    /**
     * Handles the two views the binder wires. The first operate icon closes the screen, and the
     * container of the third shows the date picker. Any other id does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_bar_common_iv_operate_1:
                finish();
                break;
            case R.id.title_bar_common_rl_operate_3:
                pvTime.show();
                break;
        }
    }

    private void initRecyclerView() {
        // tklLayout is configured through TwinklingRefreshLayoutUtil before the refresh listener
        // is attached.
        new TwinklingRefreshLayoutUtil().getLoadMoreTwinkling(this, tklLayout);
        tklLayout.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onLoadMore(TwinklingRefreshLayout layout) {
                super.onLoadMore(layout);
                // Example: with totalPages 3, pulling at pages 1 and 2 loads the next page. At
                // pageNumber 3 the else branch runs instead.
                if (historyBean != null && pageNumber < historyBean.getPageObj().getTotalPages())
                    loadList(true);
                else {

                    // No request is made here. The bottom view is swapped for a ViewView, and the
                    // load-more indicator is finished one second later so the gesture completes.
                    layout.setBottomView(new ViewView(StockHistoryActivity.this));

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            tklLayout.finishLoadmore();

                        }
                    }, 1000);

                }
            }
        });

        // Must exist before any loadList call, since loadList clears it and the adapter wraps it.
        list = new ArrayList<>();

        adapter = new BaseQuickAdapter<StockHistoryBean.DataEntity, BaseViewHolder>(R.layout.item_stock, list) {
            @Override
            protected void convert(BaseViewHolder helper, StockHistoryBean.DataEntity data) {
                helper.setText(R.id.tv_date, data.getDate() + " 备货任务");
                helper.setText(R.id.tv_type_cnt, data.getPdtNum());
                helper.setText(R.id.tv_client_cnt, data.getBuyerNum());
                // Registering both buttons as child clicks routes their taps, with the row
                // position, to the OnItemChildClickListener set below.
                helper.addOnClickListener(R.id.btn_goods);
                helper.addOnClickListener(R.id.btn_client);
                //只有最后一项加底部边距
                boolean islast = helper.getLayoutPosition() == list.size() - 1;
                //获取条目根布局
                View rootView = helper.getView(R.id.root_view);
                //获取填充父布局的布局参数
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(rootView.getLayoutParams());
                //设置margin
                params.setMargins(DP2PX.dip2px(mContext, 12),
                        DP2PX.dip2px(mContext, 12),
                        DP2PX.dip2px(mContext, 12),
                        islast ? DP2PX.dip2px(mContext, 12) : 0);
                //给根布局设置布局参数
                rootView.setLayoutParams(params);
            }
        };
        // The layout manager is set before the adapter so the list can lay out its rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // position is used directly as an index into list. Each button opens its detail screen for
        // that row's date, with isHistory set to true.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent;
                switch (view.getId()) {
                    case R.id.btn_goods:
                        intent = new Intent(StockHistoryActivity.this, StockPdtActivity.class);
                        intent.putExtra("date", list.get(position).getDate());
                        intent.putExtra("isHistory", true);
                        startActivity(intent);
                        break;
                    case R.id.btn_client:
                        intent = new Intent(StockHistoryActivity.this, StockClientActivity.class);
                        intent.putExtra("date", list.get(position).getDate());
                        intent.putExtra("isHistory", true);
                        startActivity(intent);
                        break;
                }
            }
        });
        // Ties the adapter to this RecyclerView before setEmptyView, which inflates its layout
        // against the bound view. The empty page shows whenever list is empty, including between a
        // fresh load's clear and its response.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.layout_empty_page);
    }

    private void initTimePicker() {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        // The picker's range runs from a fixed start day to the current moment, so future days
        // can't be chosen. Calendar months are zero-based, so the 0 here is the first month.
        Calendar startDate = Calendar.getInstance();
        startDate.set(2016, 0, 23);
        Calendar endDate = Calendar.getInstance();

        // Only the year, month and day columns are shown. On confirm, the chosen Date is formatted
        // as yyyy-MM-dd, stored in date, and the list reloads from page one. The picker is
        // attached inside R.id.body, which the cast requires to be a RelativeLayout.
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                StockHistoryActivity.this.date = DateTime.convertDateTime(date, "yyyy-MM-dd");
                loadList(false);
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setOutSideCancelable(true)
                .setDividerColor(getResources().getColor(R.color.text_light_gray))
                .setDate(selectedDate)
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setCancelColor(getResources().getColor(R.color.colorTextGray))
                .setRangDate(startDate, endDate)
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setDecorView((RelativeLayout) findViewById(R.id.body))
                .setLabel("年", "月", "日", "", "", "")
                .build();
    }


    /**
     * b true means load the next page; false means start over. A fresh load resets to page 1 and
     * empties the list at once, so stale rows vanish before the response arrives. Example: at page
     * 2, load-more requests page 3; if that fails, pageNumber returns to 2 so the next pull
     * retries page 3.
     */
    private void loadList(final boolean b) {
        if (!b) {
            pageNumber = 1;
            list.clear();
            adapter.notifyDataSetChanged();
        } else pageNumber++;
        // The Handler is built on the calling thread's looper, so the response is handled on that
        // thread.
        Handler handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                if (message.what == XUtilsHelper.TAG_SUCCESS) {
                    // historyBean is replaced before the state check, so the next load-more
                    // compares against this response's page count.
                    historyBean = (StockHistoryBean) message.obj;
                    // finishLoadmore is called on both branches, so the load-more indicator stops
                    // whatever the outcome.
                    tklLayout.finishLoadmore();

                    // Rows are appended only when state is true; otherwise the list stays as it
                    // was.
                    if (historyBean.isState()) {

                        list.addAll(historyBean.getData());
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    tklLayout.finishLoadmore();
                    // Only a load-more rolls its page back. A fresh load stays at page 1.
                    if (b) pageNumber--;
                }
                return true;
            }
        });

        XUtilsHelper helper = new XUtilsHelper(StockHistoryActivity.this, SystemState.Root_Url_new + SystemState.STOCK_HISTORY, handler);

        // Sent as name/value pairs, with the page size fixed at 20.
        String[][] paramsArr = {{"date", date},
                {"pageNumber", pageNumber + ""},
                {"pageSize", "20"}};
        helper.setRequestParamsRealPost(paramsArr);
        // The parsed StockHistoryBean comes back through the handler above as message.obj.
        helper.sendPostAutoPaserReal(historyBean, StockHistoryBean.class);
    }
}
