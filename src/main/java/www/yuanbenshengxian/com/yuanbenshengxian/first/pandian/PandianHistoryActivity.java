/*
 * Shows a paged list of history records filtered by a month, with pull-up loading of further
 * pages, a month picker that restarts the list, and a per-row link that opens the detail screen
 * with the record's guid. All loading goes through loadHistory, which shares pageNumber,
 * checkDate, historyBean and dataList with the load-more listener, the picker callback and the
 * adapter. Views must be bound in loadLayout before initViews uses them, and initViews must create
 * dataList, the adapter and the picker before a response or a title-bar click arrives.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.pandian;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.boss.ViewView;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.first.pandian.bean.PandianHistoryBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DP2PX;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DateTime;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.TwinklingRefreshLayoutUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

public class PandianHistoryActivity extends BaseActivity {

    /**
     * Backing list shared with the adapter; it is changed in place and followed by
     * notifyDataSetChanged, so it must never be swapped for a new list.
     */
    private List<PandianHistoryBean.DataEntity> dataList;
    private BaseQuickAdapter<PandianHistoryBean.DataEntity, BaseViewHolder> adapter;
    /**
     * Last parsed response, including failed ones; onLoadMore reads its page info to decide
     * whether another page exists.
     */
    private PandianHistoryBean historyBean;
    private TimePickerView pvTime;
    /**
     * Month filter sent with every request; it starts as the current month and is then replaced by
     * the picker in yyyy-MM form.
     */
    private String checkDate = "";
    /**
     * 1-based page index of the last requested page; it is raised before a load-more request and
     * lowered again if that request fails.
     */
    private int pageNumber = 1;

    ImageView titleBarCommonIvOperate3;
    CustomFontTextView titleBarCommonTvTitle;
    ImageView titleBarCommonIvOperate1;
    ImageView titleBarCommonIvOperate2;
    RelativeLayout titleBarCommonRvViewGroup;
    RecyclerView recyclerView;
    TwinklingRefreshLayout tklLayout;

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_pandian_history);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        // Sets the initial filter before loadNetData sends the first request.
        checkDate = DateTime.getCurrentDate_YYYYMM();
        titleBarCommonTvTitle.setText("盘点历史");
        // Shrinks the third operate icon to a 20dp square before giving it the date-picker image.
        ViewGroup.LayoutParams params = titleBarCommonIvOperate3.getLayoutParams();
        params.height = DP2PX.dip2px(this, 20);
        params.width = DP2PX.dip2px(this, 20);
        titleBarCommonIvOperate3.setLayoutParams(params);
        titleBarCommonIvOperate3.setImageDrawable(getResources().getDrawable(R.drawable.pandian_choose_date));
        //上拉加载更多
        new TwinklingRefreshLayoutUtil()
                .getLoadMoreTwinkling(this, tklLayout)
                .setOnRefreshListener(new RefreshListenerAdapter() {
                    @Override
                    public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                        // Loads the next page only while pages remain; for example with pageNumber
                        // 2 and 3 total pages, page 3 is requested, and once pageNumber reaches 3
                        // the else branch runs. A null response or missing page info also counts
                        // as no more pages.
                        if (historyBean != null && historyBean.getPageObj() != null
                                && pageNumber < historyBean.getPageObj().getTotalPages()) {
                            loadHistory(false);
                        } else {
                            // Swaps in a different footer view and ends the load-more state after
                            // one second, since no request will call finishLoadmore here.
                            refreshLayout.setBottomView(new ViewView(PandianHistoryActivity.this));
                            new android.os.Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    refreshLayout.finishLoadmore();
                                }
                            }, 1000);
                        }
                    }
                });

        initRecyclerView();
        initTimePicker();

    }

    /**
     * The picker is built in initTimePicker, so it exists by the time the title bar can be
     * clicked; any other id is ignored.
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

    @Override
    protected void loadNetData() {
        // First load always starts from page 1 with the current-month filter.
        loadHistory(true);
    }

    @Override
    protected void process() {

    }

    @Override
    protected void setAllClick() {

    }

    private void initRecyclerView() {
        dataList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<PandianHistoryBean.DataEntity, BaseViewHolder>(R.layout.item_pandian_history, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, PandianHistoryBean.DataEntity item) {
                // Row numbers count from 1 across every loaded page because pages are appended to
                // one list; the third row shows "3".
                helper.setText(R.id.tv_num, helper.getLayoutPosition() + 1 + "");
                helper.setText(R.id.tv_date, item.getCheckTime());
                helper.setText(R.id.tv_count, item.getPdtNum());
                // Registers the view link so its taps reach the item-child listener below rather
                // than a whole-row click.
                helper.addOnClickListener(R.id.tv_chakan);
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(PandianHistoryActivity.this, PandianHistoryDetailActivity.class);
                // The position indexes dataList directly because the adapter renders that same
                // list; the detail screen reads this guid to build its request URL.
                intent.putExtra("guid", dataList.get(position).getGuid());
                startActivity(intent);
            }
        });
    }

    /**
     * A refresh resets to page 1 and replaces the list on success; a load-more raises the page
     * first and appends on success. On a failed load-more the page is lowered again so the next
     * pull retries the same page, while a failed refresh keeps the old rows.
     */
    private void loadHistory(final boolean isRefresh) {
        if (isRefresh) {
            pageNumber = 1;
        } else {
            pageNumber++;
        }
        XUtilsHelper<PandianHistoryBean> xUtilsHelper = new XUtilsHelper<>(this, SystemState.Root_Url_new + SystemState.CHECK_LIST,
                new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    // Stored even when the response reports a failed state, so onLoadMore's page
                    // check then uses that response.
                    historyBean = (PandianHistoryBean) msg.obj;
                    if (historyBean != null && historyBean.isState()) {
                        if (isRefresh) {
                            dataList.clear();
                        }
                        dataList.addAll(historyBean.getData());
                        adapter.notifyDataSetChanged();
                    } else if (!isRefresh) {
                        pageNumber--;
                    }
                } else if (!isRefresh) {
                    pageNumber--;
                }
                // Called for refreshes and failures too, so the load-more indicator never stays
                // spinning after any response.
                tklLayout.finishLoadmore();
                return false;
            }
        }));
        // pageNumber has already been adjusted above, so the request carries the page being
        // loaded.
        xUtilsHelper.setRequestParamsRealPost(new String[][]{
                {"checkDate", checkDate},
                {"pageNumber", pageNumber + ""}
        });
        xUtilsHelper.sendPostAutoPaserReal(historyBean, PandianHistoryBean.class);
    }

    private void initTimePicker() {
        // Builds a year-and-month picker limited to the range from a fixed start day up to today;
        // choosing a month sets checkDate and reloads from page 1, which clears the old rows on
        // success.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so the 0 here is the first month of the year.
        startDate.set(2016, 0, 23);
        // The current moment is the upper bound, so months in the future cannot be chosen.
        Calendar endDate = Calendar.getInstance();//最大日期

        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Only the year and month are kept, matching the two columns shown by the picker.
                checkDate = DateTime.convertDateTime(date, "yyyy-MM");
                loadHistory(true);
            }
        })
                //年月日时分秒 的显示与否
                .setType(new boolean[]{true, true, false, false, false, false})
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
                .build();
    }

}
