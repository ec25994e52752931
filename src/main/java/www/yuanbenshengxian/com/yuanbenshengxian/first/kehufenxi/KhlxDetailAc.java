/*
 * Shows a paged list of ARTICLE messages with pull-to-refresh and load-more, under a title bar and
 * a year-month label set from a time picker. initView blanks the title, builds the picker, and
 * then sets up the list and the refresh callbacks. setEvent wires the back icon and the picker
 * toggle. doNetWork starts a refresh whose listener loads page 1 through getList. pageNum and
 * messageBean hold the paging state shared by the refresh callbacks and the network callback.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.kehufenxi;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.CopaTimePickerView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.Calendar;
import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.boss.ViewView;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.BaseAdapterHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.QuickAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.LoadMoreView;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.TwinklingRefreshLayoutUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseResult;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.message.MessageListBean;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.DefaultObserver;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.RxTransformers;

public class KhlxDetailAc extends BaseActivity {

    /**
     * Title bar views; setEvent uses the first operate icon as a back button, and initView clears
     * the title text.
     */
    ImageView titleBarCommonIvOperate3;
    RelativeLayout titleBarCommonRlOperate3;
    CustomFontTextView titleBarCommonTvTitle;
    ImageView titleBarCommonIvOperate1;
    ImageView titleBarCommonIvOperate2;
    RelativeLayout titleBarCommonRvViewGroup;

    /**
     * dateTv shows the chosen year and month, and dateLl is the tappable icon that opens and
     * closes pvTime.
     */
    TextView dateTv;
    ImageView dateLl;
    CustomFontTextView tag3Tv;
    ImageView tag3Iv;
    LinearLayout tag3;
    LinearLayout tagsFatherLl;

    /**
     * 无数据页面
     */
    CustomFontTextView noListData;
    RecyclerView re;
    TwinklingRefreshLayout refreshLayout;

    /**
     * 1-based page index of the last page loaded. Refresh resets it to 1, and load-more raises it
     * by one once the next page has loaded.
     */
    private int pageNum = 1;

    /**
     * Built in initRecyclerView and filled by getList's callback.
     */
    private QuickAdapter<MessageListBean> adapter;

    /**
     * Last non-null response, read by onLoadMore for its total page count. While it is null,
     * load-more only closes the footer.
     */
    private BaseResult<List<MessageListBean>> messageBean = null;

    /**
     * Built once in initTimePicker. dateLl's click listener calls it, so it must exist before the
     * first tap.
     */
    private CopaTimePickerView pvTime;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_khlx_detail;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        titleBarCommonTvTitle.setText("");
        // initTimePicker writes into dateTv, so the views must already be bound at this point.
        initTimePicker();
        initRecyclerView();
        initTwinklingView();

    }


    @Override
    protected void setEvent() {
        // The back icon closes the activity.
        titleBarCommonIvOperate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        dateLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap on the date icon toggles the picker, hiding it if it is showing and
                // showing it otherwise.
                if (pvTime.isShowing()) {
                    pvTime.dismiss();
                } else {
                    pvTime.show();
                }
            }
        });

    }

    @Override
    protected void doNetWork() {
        // The refresh listener from initTwinklingView answers this by loading page 1.
        refreshLayout.startRefresh();
    }

    private void getList(final boolean isLoadMore) {
        // With pageNum 4, load-more requests page 5. A refresh requests pageNum, which onRefresh
        // has just set to 1. pageNum is only updated in onSuccess, so a failed request leaves it
        // unchanged.
        final int page = isLoadMore ? pageNum + 1 : pageNum;
        if (!isLoadMore) {
            // Restores the normal footer, which onLoadMore swaps for a ViewView once no pages
            // remain.
            refreshLayout.setBottomView(new LoadMoreView(this));
        }

        ApiServiceManager.getApiService().getUserMessage("ARTICLE", SystemState.pageSize + "", page + "")
                .compose(RxTransformers.<BaseResult<List<MessageListBean>>>transform(this))
                .subscribe(new DefaultObserver<BaseResult<List<MessageListBean>>>(this, refreshLayout) {
                    @Override
                    public void onSuccess(BaseResult<List<MessageListBean>> response) {
                        if (response != null) {
                            messageBean = response;
                            // The page counter is committed only here, so it always matches the
                            // pages that have actually arrived.
                            pageNum = page;
                            // getData() must be non-null for this size check.
                            if (response.getData().size() != 0) {
                                if (isLoadMore) {
                                    // The next page goes below the existing rows.
                                    adapter.addAll(response.getData());
                                } else {
                                    re.setVisibility(View.VISIBLE);
                                    noListData.setVisibility(View.GONE);
                                    // Page 1 replaces all the rows.
                                    adapter.replaceAll(response.getData());
                                }
                            } else {
                                // An empty later page leaves the list showing, while an empty
                                // first page switches to the no-data view.
                                if (isLoadMore) {
                                    re.setVisibility(View.VISIBLE);
                                    noListData.setVisibility(View.GONE);
                                } else {
                                    re.setVisibility(View.GONE);
                                    noListData.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Sets the label to the current year and month, then builds the picker. Its range runs from
     * startDate to the moment captured in selectedDate, it opens on that moment, and it is placed
     * in rl_time_layout.
     */
    private void initTimePicker() {
        //初始化时间
        Calendar selectedDate = Calendar.getInstance();

        //起始时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months are 0-based, so month 0 here is January.
        startDate.set(2016, 0, 23);

        // Adds 1 because Calendar.MONTH counts from 0, and no zero padding is applied, so month
        // index 2 shows as "-3".
        dateTv.setText(selectedDate.get(Calendar.YEAR) + "-" + (selectedDate.get(Calendar.MONTH) + 1));
        //时间选择器
        pvTime = new CopaTimePickerView.Builder(this, false, new CopaTimePickerView.OnTimeSelectListener() {
            // The picker's formatted string replaces the label text exactly as given.
            @Override
            public void onMothTimeSelect(String timeString, View v) {
                dateTv.setText(timeString);
            }

            // The start and end day strings are not used; only the month callback updates the
            // screen.
            @Override
            public void onDayTimeSelect(String startDate, String endDate, View v) {

            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})// 只显示年、月
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .setRangDate(startDate, selectedDate)//起始终止年月日设定
                .setDividerColor(getResources().getColor(R.color.text_light_gray))//设置分割线的颜色
                .setContentSize(21)//滚轮文字大小
                .setDate(selectedDate)
                .setSubmitColor(getResources().getColor(R.color.black))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.text_light_gray))//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.white))//标题背景颜色
                .setBgColor(getResources().getColor(R.color.white))//滚轮背景颜色
                .setBackgroundId(0)//设置外部遮罩颜色
                .setLabel("年", "月", "日", "", "", "")
                .setDecorView((RelativeLayout) findViewById(R.id.rl_time_layout))
                .build();
    }

    /**
     * Attaches the refresh and load-more callbacks to the layout prepared by the util.
     */
    private void initTwinklingView() {
        new TwinklingRefreshLayoutUtil().getUpdateAndLoadMoreTwinkling(this, refreshLayout).setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // Reset first so that getList(false) requests page 1.
                pageNum = 1;
                getList(false);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // With totalPages 5, pageNum 4 loads page 5, while pageNum 5 falls through to the
                // else branch.
                if (messageBean != null && messageBean.getPageObj().getTotalPages() > pageNum) {

                    getList(true);

                } else {
                    // Shows the ViewView footer and closes load-more after 1000 ms. It uses
                    // KhlxDetailAc.this as the context because this refers to the listener here.
                    refreshLayout.setBottomView(new ViewView(KhlxDetailAc.this));
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refreshLayout.finishLoadmore();
                        }
                    }, 1000);
                }
            }
        });
        re.setBackgroundColor(getResources().getColor(R.color.white));
    }

    private void initRecyclerView() {
        re.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Rows inflate rv_jz. Each row's R.id.type gets the same fixed text rather than item data,
        // and a tap opens KhlxSingleAc with no extras.
        adapter = new QuickAdapter<MessageListBean>(this, R.layout.rv_jz) {
            @Override
            protected void convert(BaseAdapterHelper helper, MessageListBean item, int position) {
                helper.setText(R.id.type, "示例餐馆");

                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(KhlxDetailAc.this, KhlxSingleAc.class));
                    }
                });
            }
        };
        re.clearFocus();
        // Stops the list from passing nested scroll events to its parent views.
        re.setNestedScrollingEnabled(false);
        re.setAdapter(adapter);
    }

}
