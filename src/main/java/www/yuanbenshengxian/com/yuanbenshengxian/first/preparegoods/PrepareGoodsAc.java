/*
 * Shows, for a chosen date, the stock-preparation totals for goods kinds, clients and plan tasks,
 * each with a progress rate, and opens the detailed lists from them. initView takes the start date
 * from the launching intent, or today if none is given, and fills three date tabs. doNetWork first
 * requests the supplier configuration, whose reply sets isAll, isDirect, the price-display flag
 * and whether the client row is shown. It then sets up the pull-to-refresh layout, and each
 * refresh fetches the totals for dateStr. dateStr is the state these paths share: tab taps and the
 * date picker write it, and both the totals request and every list screen opened from here read
 * it.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.preparegoods;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.qqtheme.framework.picker.DatePicker;

import com.bigkoo.pickerview.CopaTimePickerView;
import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Calendar;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.first.beihuo.bean.StockDateBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.preparegoods.bean.SuppConfigBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DateTime;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseActivity;

public class PrepareGoodsAc extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_prepare_goods;
    }

    @Override
    protected void initData() {

    }

    public final String TAG = this.getClass().getName();

    /**
     * 标题栏
     */
    ImageView back;
    CustomFontTextView titleBarCommonTvTitle;
    ImageView jiantouIv;
    LinearLayout titleBarLayoutDate;
    ImageView ivDate;

    /**
     * 商品种类
     */
    TextView tvTypeNum;
    RelativeLayout llTypeNum;

    /**
     * 客户数
     */
    TextView tvClientNum;
    RelativeLayout llClientNum;

    /**
     * 标题日期，修改date
     */
    LinearLayout llDate;

    /**
     * 起始日期和结束日期
     */
    public String startDateStr = "";
    public String endDateStr = "";
    /**
     * The date used for the totals and passed to the list screens. Every tab tap or picked date
     * writes it before a refresh, and getStockQty compares each reply's date against it.
     */
    public String dateStr = "";

    /**
     * 刷新布局
     */
    SmartRefreshLayout refresh;

    public String searchWord = "";

    /**
     * Price-display setting copied from the supplier configuration and passed on unchanged to the
     * list screens; it stays empty until that reply arrives.
     */
    public String appSuppPriceShow = "";

    /**
     * 计划任务数
     */
    TextView tvPlanNum;
    TextView tvPlanSchedule;

    RelativeLayout llPlanNum; // 计划任务数

    public boolean needRefresh = true;

    private SuppConfigBean suppConfigBean;
    /**
     * Both flags are set only from the supplier configuration reply and are forwarded to the list
     * screens; until that reply arrives, the lists receive false for both.
     */
    public boolean isAll = false;
    public boolean isDirect = false;

    TextView tvTypeSchedule; // 种类匹配进度
    TextView tvClientSchedule; // 客户配送进度

    TextView tvDateOne;
    FrameLayout indicatorOne;

    TextView tvDateTwo;
    FrameLayout indicatorTwo;

    TextView tvDateThree;
    FrameLayout indicatorThree;

    ImageView rithtIv;

    private DatePickerDialog datePickerDialog;

    private CopaTimePickerView pvTime;

    /**
     * Holds the latest totals reply; the same field is also handed to the request call in
     * getStockQty.
     */
    private StockDateBean stockDateBean;

    public static String TIME = "prepareGoodsTime"; // 传入时间的键

    private String choosedDataStr = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        titleBarCommonTvTitle.setText("备货任务");

        jiantouIv.setVisibility(View.GONE);

        // 获取修改后的时间
        String changedTime = getIntent().getStringExtra(TIME);
        // A missing or empty extra falls back to today's date. Otherwise the passed string is
        // shown as it is and becomes the base date for the other two tabs.
        if (changedTime == null || TextUtils.isEmpty(changedTime)) {
            tvDateOne.setText(DateTime.getCurrentDate_YYYYMMDD());
        } else {
            tvDateOne.setText(changedTime);
        }

        // dateStr is read back from the first tab so that the initial selection matches what is
        // shown; setDateChangeText then fills the second and third tabs from it.
        dateStr = tvDateOne.getText().toString();
        setDateChangeText(dateStr);

        setStatusBarColor(R.color.colorPrimary);
    }

    @Override
    protected void setEvent() {
        /**
         * 选取日期
         */
        llDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onYearMonthDayPicker();
            }
        });

        /**
         * 按照种类进行的采购单列表
         */
        llTypeNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The client row below sends the same extras to PrepareGoodsListAc and differs
                // only in isClient, false here and true there. dateStr and the config flags are
                // read at click time, so a list opened before the config reply arrives gets their
                // defaults.
                Intent intent = new Intent(PrepareGoodsAc.this, PrepareGoodsListAc.class);
                intent.putExtra("isClient", false);
                intent.putExtra("date", dateStr);
                intent.putExtra("isAll", isAll);
                intent.putExtra("isDirect", isDirect);
                intent.putExtra("appSuppPriceShow", appSuppPriceShow);
                startActivity(intent);
            }
        });

        /**
         * 按照客户进行的采购单列表
         */
        llClientNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PrepareGoodsAc.this, PrepareGoodsListAc.class);
                intent.putExtra("isClient", true);
                intent.putExtra("date", dateStr);
                intent.putExtra("isAll", isAll);
                intent.putExtra("isDirect", isDirect);
                intent.putExtra("appSuppPriceShow", appSuppPriceShow);
                startActivity(intent);
            }
        });

        /**
         * 计划任务
         */
        llPlanNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The plan screen receives only the current date, not the supplier flags.
                Intent intent = new Intent(PrepareGoodsAc.this, PreparePlanActivity.class);
                intent.putExtra("date", dateStr);
                startActivity(intent);
            }
        });

        /**
         * 按照时间筛选
         */
        tvDateOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tab click highlights its own tab, makes that tab's text the current date
                // and calls autoRefresh. That runs the listener set in initRefreshLayout, which
                // reloads the totals for the new date.
                setIndicatorShow(1);
                dateStr = tvDateOne.getText().toString();
                refresh.autoRefresh();
            }
        });

        tvDateTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setIndicatorShow(2);
                dateStr = tvDateTwo.getText().toString();
                refresh.autoRefresh();
            }
        });

        tvDateThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setIndicatorShow(3);
                dateStr = tvDateThree.getText().toString();
                refresh.autoRefresh();
            }
        });
    }

    @Override
    protected void doNetWork() {
        // The config reply is delivered later through a Handler message, and the totals request
        // started by initRefreshLayout does not wait for it, because the two requests do not
        // depend on each other.
        getSuppConfig();
        initRefreshLayout();
    }

    public void initRefreshLayout() {
        refresh.setRefreshHeader(new MaterialHeader(this));

        // The listener has to be registered before the autoRefresh call below; otherwise the first
        // automatic refresh would not request any totals.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                /**
                 * 采购列表总数
                 */
                getStockQty(dateStr);

                // finishRefresh runs right after the request is sent, so the spinner stops without
                // waiting for the reply; the numbers appear only when the handler in getStockQty
                // runs.
                refresh.finishRefresh();
            }
        });

        refresh.setEnableLoadMore(false);
        refresh.setEnableOverScrollDrag(true);
        // This first autoRefresh is what loads the totals when the screen opens.
        refresh.autoRefresh();
    }

    /**
     * 时间切换框
     */
    private void setIndicatorShow(int index) {
        // All three tabs are first reset to a hidden indicator and grey text, and then only the
        // chosen tab is highlighted. An index outside 1 to 3 leaves every tab unhighlighted.
        indicatorOne.setVisibility(View.INVISIBLE);
        indicatorTwo.setVisibility(View.INVISIBLE);
        indicatorThree.setVisibility(View.INVISIBLE);
        tvDateOne.setTextColor(getColor(R.color.TextColor99));
        tvDateTwo.setTextColor(getColor(R.color.TextColor99));
        tvDateThree.setTextColor(getColor(R.color.TextColor99));

        switch (index) {
            case 1:
                indicatorOne.setVisibility(View.VISIBLE);
                tvDateOne.setTextColor(getColor(R.color.colorPrimary));
                break;
            case 2:
                indicatorTwo.setVisibility(View.VISIBLE);
                tvDateTwo.setTextColor(getColor(R.color.colorPrimary));
                break;
            case 3:
                indicatorThree.setVisibility(View.VISIBLE);
                tvDateThree.setTextColor(getColor(R.color.colorPrimary));
                break;
        }
    }

    /**
     * 修改日期
     *
     * @param dateStr
     */
    private void setDateChangeText(String dateStr) {
        // Tabs two and three get dates that DateTime derives from the given date with offsets 1
        // and 2, so all three tabs move together whenever a new base date is set.
        tvDateOne.setText(dateStr);
        tvDateTwo.setText(DateTime.getnBfNow_YYYYMMDD(dateStr, 1));
        tvDateThree.setText(DateTime.getnBfNow_YYYYMMDD(dateStr, 2));
    }

    /**
     * 获取供应商配置
     */
    public void getSuppConfig() {
        XUtilsHelper netHelper =
                new XUtilsHelper<SuppConfigBean>(
                        PrepareGoodsAc.this,
                        SystemState.Root_Url_new + SystemState.suppConfig,
                        new Handler(new Handler.Callback() {
                            @Override
                            public boolean handleMessage(Message msg) {
                                // Only a successful reply with state true and non-null data
                                // changes anything. For any other reply, the flags keep their
                                // previous values and the client row keeps its current visibility.
                                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                                    suppConfigBean = (SuppConfigBean) msg.obj;
                                    if (suppConfigBean.isState()) {
                                        if (suppConfigBean.getData() != null) {
                                            String suppType = suppConfigBean.getData().getSuppType();
                                            String appSuppType = suppConfigBean.getData().getAppSuppType();
                                            appSuppPriceShow = suppConfigBean.getData().getAppSuppPriceShow();
                                            // Cases: suppType STOCK with appSuppType DETAIL sets
                                            // isDirect false and shows the client row. STOCK with
                                            // any other appSuppType sets isAll true and hides the
                                            // row. Any suppType other than STOCK, including null,
                                            // sets isDirect true and shows the row.
                                            if ("STOCK".equals(suppType)) {
                                                isDirect = false;
                                                if ("DETAIL".equals(appSuppType)) {
                                                    llClientNum.setVisibility(View.VISIBLE);
                                                } else {
                                                    isAll = true;

                                                    llClientNum.setVisibility(View.GONE);
                                                }

                                            } else {
                                                isDirect = true;

                                                llClientNum.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    }
                                }
                                return false;
                            }
                        })
                );

        // 发送post请求
        netHelper.setRequestParamsRealPost(new String[][]{});
        netHelper.sendPostAutoPaserRealNoDialog(suppConfigBean, SuppConfigBean.class);
    }

    public void getStockQty(final String date) {
        // The date is appended directly to the stockQty path, so each request is tied to one date,
        // and the parameter array passed below is empty.
        XUtilsHelper netHelper =
                new XUtilsHelper<StockDateBean>(
                        PrepareGoodsAc.this,
                        SystemState.Root_Url_new + SystemState.stockQty + date,
                        new Handler(new Handler.Callback() {
                            @Override
                            public boolean handleMessage(Message msg) {
                                // A reply is ignored unless its date still equals dateStr. For
                                // example, if tab one is tapped and then tab two before the first
                                // reply returns, that reply's date no longer matches, so it cannot
                                // overwrite tab two's numbers.
                                if (msg.what == XUtilsHelper.TAG_SUCCESS && date.equals(dateStr)) {
                                    stockDateBean = (StockDateBean) msg.obj;
                                    if (stockDateBean.isState()) {
                                        if (stockDateBean.getData() != null) {
                                            StockDateBean.DataBean dateBean = stockDateBean.getData();

                                            // pdt, buyer and task each supply a count for their
                                            // own row and a rate shown after the progress prefix;
                                            // a rate value r appears as 进度:r.
                                            tvTypeNum.setText(dateBean.getPdt().getPdtNum());
                                            tvClientNum.setText(dateBean.getBuyer().getBuyerNum());
                                            tvPlanNum.setText(dateBean.getTask().getPlanTaskNum());

                                            tvTypeSchedule.setText("进度:" + dateBean.getPdt().getRate());
                                            tvClientSchedule.setText("进度:" + dateBean.getBuyer().getRate());
                                            tvPlanSchedule.setText("进度:" + dateBean.getTask().getRate());
                                        }
                                    }
                                }
                                return true;
                            }
                        })
                );

        // 发送post请求
        netHelper.setRequestParamsRealPost(new String[][]{});
        netHelper.sendPostAutoPaserRealNoDialog(stockDateBean, StockDateBean.class);
    }

    /**
     * 自定义时间选择框
     */
    private void onYearMonthDayPicker() {
        // The picker is preset to today rather than to dateStr.
        Calendar calendar = Calendar.getInstance();
        DatePicker picker = new DatePicker(this, 0);
        picker.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        picker.setCancelTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        picker.setSubmitTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        // The user can choose any year from ten before to ten after the current year.
        picker.setRange(calendar.get(Calendar.YEAR) - 10, calendar.get(Calendar.YEAR) + 10);
        // Calendar.MONTH counts from 0 while the picker counts from 1, hence the +1.
        picker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        picker.setUseWeight(true);
        picker.setTopPadding(6);
        picker.setContentPadding(10, 10);

        // Later colour calls override earlier ones, so the cancel text ends up gray333 while the
        // wheel text and the submit button stay colorPrimary.
        picker.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));

        picker.setDividerColor(ContextCompat.getColor(this, R.color.white)); // 分割线颜色

        picker.setLabelTextColor(ContextCompat.getColor(this, R.color.gray333)); // 年月日颜色
        picker.setCancelTextColor(ContextCompat.getColor(this, R.color.gray333)); // 取消按钮颜色
        picker.setSubmitTextColor(ContextCompat.getColor(this, R.color.colorPrimary)); // 确认按钮颜色
        picker.setPressedTextColor(ContextCompat.getColor(this, R.color.colorPrimary)); // 选中文字颜色

        picker.setTopHeight(60); // 顶部高度
        picker.setTopLineColor(ContextCompat.getColor(this, R.color.white)); // 顶部线颜色

        picker.setAnimationStyle(R.style.PopBottomAnimation);

        picker.setCancelTextSize(14);
        picker.setSubmitTextSize(14);

        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // The picked parts are joined with hyphens exactly as the picker delivers them, so
                // year Y, month M and day D give Y-M-D. That value becomes the first tab's base
                // date, the first tab is highlighted, and the totals reload for it.
                dateStr = year + "-" + month + "-" + day;
                setDateChangeText(dateStr);
                setIndicatorShow(1);
                refresh.autoRefresh();
            }
        });
        picker.show();
    }
}
