/*
 * Shows tasks grouped by date in a list, with each date row holding a nested list of that date's
 * task cards drawn in gray, loaded page by page behind a pull-to-refresh layout. loadLayout binds
 * the views, which initViews, setAllClick and process then use. process builds the date picker and
 * both adapter levels, and loadNetData asks for today's first page. requestData posts the page
 * number, date and page size, and its Handler callback either replaces or appends the outer rows.
 * pageNum and choosedDataStr are shared by refresh, load-more and the date picker, so each of
 * these sets them before requesting.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.caimai;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.Calendar;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.adapter.CommonAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.adapter.ViewHolder;
import www.yuanbenshengxian.com.yuanbenshengxian.boss.ViewView;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.LoadMoreView;
import www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.bean.JihuaHisBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DateTime;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.TwinklingRefreshLayoutUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.Utils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

public class HisJihuaActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener {

    @Bind(R.id.title_bar_common_iv_operate_3)
    ImageView titleBarCommonIvOperate3;
    @Bind(R.id.title_bar_common_tv_title)
    CustomFontTextView titleBarCommonTvTitle;
    @Bind(R.id.title_bar_common_iv_operate_1)
    ImageView titleBarCommonIvOperate1;
    @Bind(R.id.title_bar_common_iv_operate_2)
    ImageView titleBarCommonIvOperate2;
    @Bind(R.id.title_bar_common_rv_viewGroup)
    RelativeLayout titleBarCommonRvViewGroup;
    @Bind(R.id.activity_his_jihua_lv_jihua)
    ListView activityHisJihuaLvJihua;
    @Bind(R.id.his_refresh)
    TwinklingRefreshLayout hisRefresh;
    @Bind(R.id.activity_his_jihua_hint_null)
    CustomFontTextView activityHisJihuaHintNull;

    /**
     * Fragment tag used when the date picker is shown.
     */
    public static final String DATEPICKER_TAG = "datepicker";
    /**
     * Backing list given to the outer adapter at creation. Later contents come through
     * adapter.setmDatas or addmDatas.
     */
    ArrayList<JihuaHisBean.DataBeanX> dataList = new ArrayList<>();
    /**
     * Last parsed response. Its page object decides whether load-more may ask for another page,
     * and it is replaced on every successful reply, including one that casts to null.
     */
    JihuaHisBean jihuaBean;
    CommonAdapter<JihuaHisBean.DataBeanX> adapter;
    /**
     * Created once in process and reused on every calendar-icon tap.
     */
    private DatePickerDialog datePickerDialog;

    @Override
    protected void process() {
        final Calendar calendar = Calendar.getInstance();
        // Starts on today's date. Calendar months are zero-based, the same as the monthOfYear that
        // onDateSet later receives.
        datePickerDialog = DatePickerDialog.newInstance(this, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), false);

       // One row per date. Each bind builds a fresh inner adapter for that row's entries.
       adapter = new CommonAdapter<JihuaHisBean.DataBeanX>(this, dataList, R.layout.item_his_caimai_renwu) {
            @Override
            public void convert(ViewHolder helper, JihuaHisBean.DataBeanX item, int position) {
                helper.setText(R.id.his_date, item.getDate());
                ListView lv = (ListView) helper.getView(R.id.his_item_listView);
                // The inner list shows one card per entry of the date's data list.
                CommonAdapter commonAdapter = new CommonAdapter<JihuaHisBean.DataBeanX.DataBean> (HisJihuaActivity.this, (ArrayList<JihuaHisBean.DataBeanX.DataBean>)item.getData(), R.layout.item_caimaijihua_card) {
                    @Override
                    public void convert(ViewHolder helper, final JihuaHisBean.DataBeanX.DataBean item, int position) {
                        // Every card gets the gray background, icons and text colors whatever its
                        // status.
                        helper.setBackgroundResource(R.id.item_caimaijihua_ll, R.drawable.kapian_bgheibai);
                        helper.setBackgroundResource(R.id.item_caimaijihua_tv_caitiao, R.color.colorTextGray);
                        helper.setImageResource(R.id.image_pinzhong, R.drawable.tag_heibai);
                        helper.setImageResource(R.id.image_jingdu, R.drawable.create_heibai);
                        helper.setImageResource(R.id.image_tiaozhuan, R.drawable.come_heibai);
                        helper.setTextColor(R.id.item_caimaijihua_tv_pinzhong_num, R.color.colorTextGray);
                        helper.setTextColor(R.id.item_caimaijihua_tv_jingdu_num, R.color.colorTextGray);
                        helper.setTextColor(R.id.item_caimaijihua_tv_caigoupinzhong, R.color.colorTextGray);
                        // "unPlan" cards show a count and product name, hide the progress block,
                        // and open AddNoPlanCaiMaiRenwuActivity with tag 3 and the date. Any
                        // status other than "unPlan" or "plan" gets only the gray styling above.
                        if ("unPlan".equals(item.getStatus())) {
                            helper.setText(R.id.item_caimaijihua_tv_time, " 非计划采购任务");
                            helper.setText(R.id.item_caimaijihua_tv_pinzhong_num, item.getNum());
                            helper.setText(R.id.item_caimaijihua_tv_pingzhong, item.getPdtName());
                            helper.setGone(R.id.item_caimaijihua_task_jindu_rl);
                            helper.setVivisble(R.id.content);
                            helper.setGone(R.id.add_no_plan_ll);
                            helper.setViewClick(R.id.item_caimaijihua_ll, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(HisJihuaActivity.this, AddNoPlanCaiMaiRenwuActivity.class);
                                    intent.putExtra("tag", 3);
                                    intent.putExtra("date", item.getDate());
                                    startActivity(intent);
                                }
                            });
                        } else if ("plan".equals(item.getStatus())) {
                            helper.setText(R.id.item_caimaijihua_tv_time, " 计划采购任务");
                            helper.setVivisble(R.id.content);
                            helper.setGone(R.id.add_no_plan_ll);
                            helper.setViewClick(R.id.item_caimaijihua_ll, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Plan cards open CaimaiRenwuActivity for this entry's guid,
                                    // with target 1.
                                    Intent intent = new Intent(HisJihuaActivity.this, CaimaiRenwuActivity.class);
                                    intent.putExtra("target", 1);
                                    intent.putExtra("taskGuid", item.getGuid());
                                    startActivity(intent);
                                }
                            });
                            helper.setText(R.id.item_caimaijihua_tv_pinzhong_num, item.getTotal());
                            // Shows progress over total, so progress 2 and total 5 show "2/5".
                            helper.setText(R.id.item_caimaijihua_tv_jingdu_num, item.getProgress() + "/" + item.getTotal());
                            helper.setText(R.id.item_caimaijihua_tv_pingzhong, item.getNames());
                        }
                    }
                };
                lv.setAdapter(commonAdapter);
                // Runs after the adapter is set, so the inner list has its rows when its height is
                // adjusted.
                Utils.setListViewHeightBasedOnChildren(lv);
            }
        };
        activityHisJihuaLvJihua.setAdapter(adapter);
    }

    @Override
    protected void setAllClick() {
        titleBarCommonIvOperate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first title-bar icon closes the screen.
                finish();
            }
        });
        titleBarCommonIvOperate3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePickerDialog.setVibrate(false);
                // Years from 1985 to 2028 can be picked. With single-tap close off, a date is
                // chosen through the dialog's own confirm step.
                datePickerDialog.setYearRange(1985, 2028);
                datePickerDialog.setCloseOnSingleTapDay(false);
                datePickerDialog.show(getSupportFragmentManager(), DATEPICKER_TAG);
            }
        });
    }

    @Override
    protected void initViews() {
        titleBarCommonTvTitle.setText("历史");
        // The third title-bar icon becomes the calendar button that setAllClick wires to the
        // picker.
        titleBarCommonIvOperate3.setImageResource(R.drawable.zhangdan_riqi_icon);
        initTwinklingView();
    }

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_his_jihua);
        // Must follow setContentView, because the lookups search the layout just set.
        ButterKnife.bind(this);
    }

    @Override
    protected void loadNetData() {
        // Saves today into choosedDataStr, so later refreshes and load-more keep asking for the
        // same date.
        requestData(choosedDataStr = DateTime.getToday_YYYYMMDD(), false);
    }

    private void initTwinklingView() {
        new TwinklingRefreshLayoutUtil().getUpdateAndLoadMoreTwinkling(this, hisRefresh)
                .setOnRefreshListener(new RefreshListenerAdapter() {
                    @Override
                    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                        // A pull-down refresh goes back to page 1 and replaces the rows.
                        pageNum = 1;
                        requestData(choosedDataStr, false);
                    }

                    @Override
                    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                        // Asks for more only while pages remain. With totalPages 3 and pageNum 3,
                        // no request is sent. The bottom view is swapped for ViewView and loading
                        // ends after 1000 ms.
                        if (jihuaBean != null && jihuaBean.getPageObj() != null && jihuaBean.getPageObj().getTotalPages() > pageNum) {
                            requestData(choosedDataStr, true);
                        } else {
                            hisRefresh.setBottomView(new ViewView(HisJihuaActivity.this));
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    hisRefresh.finishLoadmore();
                                }
                            }, 1000);
                        }
                    }
                });
    }

    private int pageNum = 1;
    private String choosedDataStr = "";

    /**
     * When tag is true, pageNum is raised before the request and the result is appended. When it
     * is false, the current pageNum is used, the rows are replaced, and LoadMoreView comes back as
     * the bottom view in place of any ViewView end marker.
     */
    public void requestData(String data, final boolean tag) {
        if (tag) {
            pageNum++;
        } else {
            hisRefresh.setBottomView(new LoadMoreView(this));
        }
        XUtilsHelper xUtilsHelper = new XUtilsHelper(this, SystemState.Root_Url_new + SystemState.his_caimai_v1, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Both finish calls run on success and on failure, whichever indicator is active.
                // A reply whose state is false leaves the rows as they are.
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    // Replaced even when the reply reports failure, so onLoadMore checks the
                    // latest page object.
                    jihuaBean = (JihuaHisBean) msg.obj;
                    if (jihuaBean != null && jihuaBean.isState()) {
                        if (jihuaBean.getData() != null) {
                            // An empty replacing load clears the rows and shows the empty hint. An
                            // empty load-more page leaves the rows already shown untouched.
                            if (jihuaBean.getData().size() != 0) {
                                ArrayList<JihuaHisBean.DataBeanX> list = jihuaBean.getData();
                                if (tag) {
                                    adapter.addmDatas(list);
                                } else {
                                    adapter.setmDatas(list);
                                }
                                activityHisJihuaHintNull.setVisibility(View.GONE);
                            } else if (!tag) {
                                adapter.setmDatas(new ArrayList<JihuaHisBean.DataBeanX>());
                                activityHisJihuaHintNull.setVisibility(View.VISIBLE);
                            }
                        }else {
                            // Missing data shows the empty hint but keeps any rows already shown.
                            activityHisJihuaHintNull.setVisibility(View.VISIBLE);
                        }
                    }
                    hisRefresh.finishLoadmore();
                    hisRefresh.finishRefreshing();
                } else {
                    // A failed load-more gives back its page number so the next one asks for it
                    // again.
                    if (tag) {
                        pageNum--;
                    }
                    hisRefresh.finishLoadmore();
                    hisRefresh.finishRefreshing();
                }
                return true;
            }
        }));
        // pageNumber is already raised for load-more here, because the increment happened at the
        // start of this method.
        xUtilsHelper.setRequestParamsRealPost(new String[][]{{"pageNumber", "" + pageNum}, {"date", data}, {"pageSize", SystemState.pageSize}});
        // The reply is parsed as JihuaHisBean and reaches the Handler above as msg.obj.
        xUtilsHelper.sendPostAutoPaserReal(jihuaBean, JihuaHisBean.class);
    }

    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is zero-based, hence the +1. Parts are zero-padded like every other date
        // sent (yyyy-MM-dd): monthOfYear 0 and day 7 end in "-01-07".
        String tag = String.format("%d-%02d-%02d", year, monthOfYear + 1, dayOfMonth);
        // A newly picked date starts again from page 1, and choosedDataStr keeps it for later
        // refresh and load-more calls.
        pageNum = 1;
        choosedDataStr = tag;
        requestData(tag, false);
    }

}
