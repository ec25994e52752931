/*
 * Screen for starting a health inspection report: it reads a visit record from the launching
 * intent and, based on its check type, sets up one of two time pickers. For BOSS checks the user
 * picks a year and month, and the item grid stays hidden. For other types, a four-column grid of
 * check items loaded from the server lets the user toggle items, and a day-range picker holds the
 * span to at most 30 days. The inspect button serialises the chosen item keys and dates to JSON,
 * passes them with the shown time text to DownLoadHealthPdfActivity, and closes; dealer and
 * contact names come from a separate index request sent by initData.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.inspect;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.CopaTimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.widget.HeaderBarView;
import www.yuanbenshengxian.com.yuanbenshengxian.first.bean.BaseCallBackBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.bean.IndexBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DateTime;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.StringUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.ToastUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginManager;

/**
 * 健康管理
 */
public class HealthManageActivity extends BaseActivity {

    public static final String ENTERPRISE = "ENTERPRISE"; //企业版
    public static final String PROFESSION = "PROFESSION"; //专业版
    public static final String STANDARD = "STANDARD"; //标准版
    /**
     * Filled by ButterKnife.bind through HealthManageActivity$$ViewBinder, which writes these
     * fields directly, so they must stay non-private; they are null until bind has run.
     */
    HeaderBarView headBar;
    CustomFontTextView businessName;
    CustomFontTextView chargeName;
    CustomFontTextView time;
    LinearLayout layoutTime;
    CustomFontTextView btnInspect;
    LinearLayout layout1;
    RecyclerView recyclerView;
    LinearLayout contentLayout;
    /**
     * appUniqueCodes : AP001,AP002  每个菜单都有一个code
     */
    private static final String BUY_CODE = "AP002";
    private static final String SUPPLIER_MANAGE_CODE = "AP003";//供应商管理
    private static final String GOOD_MANAGER_CODE = "AP004";
    private static final String BOSS_CODE = "AP005";
    private static final String CLIENT_MANAGER_CODE = "AP006";//客户管理
    private static final String PANDIAN_CODE = "AP007";//盘点
    private static final String CAIMAIQUEREN_CODE = "AP008";//采买确认
    private static final String XIAOSHOUTONGJI_CODE = "AP009";//销售统计
    private static final String SONGHUO_CODE = "AP010";//送货
    private static final String KUCUN_CODE = "AP011";//库存
    private static final String SHUJU_CODE = "AP012";//数据
    private static final String FENGXIAN_CODE = "AP013";//风险
    private static final String ZHANGKUAN_CODE = "AP015";//账款
    private static final String CAIGOUXUNJIA_CODE = "AP016";//采购询价
    private static final String YINGXIAOTUIGUANG_CODE = "AP017";//营销推广
    private static final String DINGDANLURU_CODE = "AP018";//订单录入
    private static final String FENJIANJIANKONG_CODE = "AP019";//分拣监控
    private static final String ORDER_CODE = "AP001";//订单
    private static final String BEIHUO_CODE = "SUP001";//备货
    private static final String PEISONGDANHUISHOU_CODE = "AP020";//配送单回收
    private static final String XIAOSHOUZHUSHOU_CODE = "AP021";
    /**
     * Holds whichever picker initView built, month or day range, and the inspect flow reads its
     * results only through the listeners and the time label.
     */
    private CopaTimePickerView pvTime;
    private BaseCallBackBean bean;
    private IndexBean indexBean;
    /**
     * Taken from the intent extra "visitRecordEntity" in initView, handed on to the next screen or
     * back to the caller on every exit, and replaced by onActivityResult.
     */
    private VisitRecordEntity visitRecordEntity;
    /**
     * Compared against "BOSS" in initView and on inspect; any other value, null included, takes
     * the date-range-and-items path.
     */
    private String checkType;
    /**
     * Collects the start and end dates, set only by the range picker, and the item keys, set on
     * inspect, before Gson turns it into the "json" extra.
     */
    private XmJsonBean xmJsonBean = new XmJsonBean();
    private BaseQuickAdapter<CheckMenuBean.DataBean, BaseViewHolder> adapter;
    /**
     * Backs the adapter and is replaced by the server's list in getCheckContent, so the click
     * handler must read this field rather than a copy taken earlier.
     */
    private ArrayList<CheckMenuBean.DataBean> list = new ArrayList<>();
    /**
     * Keys of the checked items in the order they were checked; each toggle adds or removes one
     * key.
     */
    private ArrayList<String> menuList = new ArrayList<>();
    private CheckMenuBean checkMenuBean;
    private String timeStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields through the matching ViewBinder; initView and setEvent depend on
        // these fields being set.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_health_manage;
    }

    @Override
    protected void initView() {
        // The extra is cast and used without a null check, so the launching screen must pass a
        // VisitRecordEntity under this key.
        visitRecordEntity = (VisitRecordEntity) getIntent().getSerializableExtra("visitRecordEntity");
        checkType = visitRecordEntity.getCheckType();
        if ("BOSS".equals(checkType)) {  //按月选择
            // Month mode shows the current year and month at once, so the inspect button works
            // even if the picker is never opened.
            time.setText(DateTime.getCurrentDate_YYYYMM());
            initTimePicker();
            contentLayout.setVisibility(View.GONE);
        } else {  //选择日期范围和菜单
            // "请选择" acts as the marker the inspect button tests for; it stays until the range
            // picker delivers both dates.
            time.setText("请选择");
            contentLayout.setVisibility(View.VISIBLE);
            // initRecyclerView must come before getCheckContent, because the response handler
            // calls adapter.setNewData and needs the adapter to exist.
            initRecyclerView();
            getCheckContent();
            initTimePicker_xm();
        }
    }

    @Override
    protected void setEvent() {

        headBar.setLeftIvOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("visitRecordEntity", visitRecordEntity);
                // Both back paths hand the entity back to the caller,
                // including any copy received in onActivityResult.
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        btnInspect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Blocks submission while the label still shows the placeholder, which can only
                // happen in range mode.
                if ("请选择".equals(time.getText().toString())) {
                    ToastUtil.showCenter(HealthManageActivity.this, "请选择时间");
                } else {
                    // ids stays empty in BOSS mode or when nothing is checked; otherwise the keys
                    // are joined with commas, so checked keys A, B, C give "A,B,C".
                    String ids = "";
                    if (!"BOSS".equals(checkType)) {
                        if (menuList.size() > 0) {
                            for (int i = 0; i < menuList.size(); i++) {
                                if (i == 0) {
                                    ids = menuList.get(i);
                                } else {
                                    ids = StringUtils.con(ids, ",", menuList.get(i));
                                }
                            }
                        }
                    }
                    xmJsonBean.setMenu(ids);

                    // Serialised after setMenu so the JSON carries the current selection; the
                    // dates are whatever the range picker stored last, and stay unset in BOSS
                    // mode.
                    String json = new Gson().toJson(xmJsonBean);
                    Intent intent = new Intent(HealthManageActivity.this, DownLoadHealthPdfActivity.class);
                    intent.putExtra("time", time.getText().toString().trim());
                    intent.putExtra("json", json);
                    visitRecordEntity.setFromNext(false);
                    intent.putExtra("visitRecordEntity", visitRecordEntity);
                    startActivity(intent);
                    // finish follows startActivity without setResult, so on this path the caller
                    // gets no visit record back; only the two back paths return it.
                    finish();
                }
            }
        });


        layoutTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens whichever picker initView built; in range mode it opens on the default
                // span preset in initTimePicker_xm.
                pvTime.show();
            }
        });

    }

    @Override
    protected void doNetWork() {


    }

    @Override
    public void onBackPressed() {
        // Mirrors the header's back button so the hardware back key returns the same result.
        Intent intent = new Intent();
        intent.putExtra("visitRecordEntity", visitRecordEntity);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void initRecyclerView() {
        // Lays out the check items four per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        adapter = new BaseQuickAdapter<CheckMenuBean.DataBean, BaseViewHolder>(R.layout.item_rv_my_attention, list) {

            @Override
            protected void convert(BaseViewHolder helper, CheckMenuBean.DataBean item) {
                // The item layout is shared with another list, so its delete button is hidden here
                // and the background alone shows whether the item is checked.
                helper.setText(R.id.tv_goods, item.getValue());
                helper.setGone(R.id.btn_delete, false);
                if (item.isChecked()) {
                    helper.getView(R.id.tv_goods).setBackgroundResource(R.drawable.bg_cloud_stroke_blue_r6);
                } else {
                    helper.getView(R.id.tv_goods).setBackgroundResource(R.drawable.bg_cloud_gray_r6);
                }
            }
        };

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The checked flag lives on the model itself, so convert redraws from it;
                // remove(Object) drops the first equal key, which matches the single add made when
                // the item was checked.
                CheckMenuBean.DataBean bean = list.get(position);
                bean.setChecked(!bean.isChecked());    //是否选中
                if (bean.isChecked()) {
                    menuList.add(bean.getKey());
                } else {
                    menuList.remove(bean.getKey());
                }
                // Redraws only the toggled cell instead of the whole grid.
                adapter.notifyItemChanged(position);
            }
        });

        recyclerView.setAdapter(adapter);
    }

    private void requestIndexData() {
        XUtilsHelper<IndexBean> xUtil = new XUtilsHelper<>(this, SystemState.Root_Url_new + SystemState.index, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Only a successful response with data fills the two name labels; failures leave
                // them as they were.
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    indexBean = (IndexBean) msg.obj;
                    if (indexBean != null && indexBean.getData() != null) {
                        businessName.setText(indexBean.getData().getDlrName());
                        chargeName.setText(indexBean.getData().getRealName());

                    }
                }
                return true;
            }
        }));
        // Sends the six menu codes as one comma-joined "appUniqueCodes" value.
        xUtil.setRequestParamsRealPost(new String[][]{{"appUniqueCodes", SHUJU_CODE + "," + FENGXIAN_CODE + "," + ZHANGKUAN_CODE + "," + CAIGOUXUNJIA_CODE + "," + YINGXIAOTUIGUANG_CODE + "," + XIAOSHOUZHUSHOU_CODE}});
        xUtil.sendPostAutoPaserNoDialogReal(indexBean, IndexBean.class);
    }

    @Override
    protected void initData() {
        // The only request made for every check type; the item list is requested from initView,
        // and only outside BOSS mode.
        requestIndexData();
    }

    //巡检菜单内容
    private void getCheckContent() {
        XUtilsHelper<CheckMenuBean> xUtil = new XUtilsHelper<>(this, SystemState.Root_Url_new + SystemState.health_check_menu, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    checkMenuBean = (CheckMenuBean) msg.obj;
                    // The list is replaced only when state is true and at least one item arrived;
                    // otherwise the grid stays empty.
                    if (checkMenuBean != null && checkMenuBean.isState() && checkMenuBean.getData() != null && checkMenuBean.getData().size() > 0) {
                        // The cast requires getData to return an ArrayList; setNewData then points
                        // the adapter at the same list the click handler reads.
                        list = (ArrayList<CheckMenuBean.DataBean>) checkMenuBean.getData();
                        adapter.setNewData(list);
                    }
                }
                return true;
            }
        }));
        // The item request sends no parameters.
        xUtil.setRequestParamsRealPost(new String[][]{});
        xUtil.sendPostAutoPaserNoDialogReal(checkMenuBean, CheckMenuBean.class);
    }

    private void initTimePicker() {
        Calendar dateNow = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so this sets the earliest selectable date to 1 January
        // 2018, with today as the upper bound.
        startDate.set(2018, 0, 1);
        // The type flags enable only the year and month columns, and the picker is attached to
        // rl_main_top.
        pvTime = new CopaTimePickerView.Builder(this, false, new CopaTimePickerView.OnTimeSelectListener() {

            @Override
            public void onMothTimeSelect(String time, View v) {
                // The qualified name is needed because the parameter time hides the label field;
                // the picker's string becomes both the label and the later "time" extra.
                HealthManageActivity.this.time.setText(time);
                timeStr = time;
            }

            @Override
            public void onDayTimeSelect(String startTime, String endTime, View v) {

            }
        }).setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setOutSideCancelable(false)
                .setRangDate(startDate, dateNow)
                .setDividerColor(getResources().getColor(R.color.text_light_gray))
                .setContentSize(21)
                .setSubmitColor(getResources().getColor(R.color.black))
                .setCancelColor(getResources().getColor(R.color.text_light_gray))
                .setTitleBgColorNew(getResources().getColor(R.color.color_primary_cloud))
                .setBgColor(getResources().getColor(R.color.white))
                .setBackgroundId(0) //设置外部遮罩颜色
                .setLabel("年", "月", "日", "", "", "")
                .setDecorView((RelativeLayout) findViewById(R.id.rl_main_top))
                .build();
    }

    private void initTimePicker_xm() {
        Calendar dateNow = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Today's date, used as the default end of the range.
        String endDate_dq = DateTime.getCurrentDate_YYYYMMDD();
        Date currentDate = new Date();
        // The default range starts 30 days before today and is formatted the same way as the
        // picker's dates.
        Date addDays = DateTime.addDays(currentDate, -30);
        startDate.set(2018, 0, 1);
        String checkStartDate = DateTime.convertDateTime(addDays, "yyyy-MM-dd");
        try {
            int year_s = Integer.valueOf(checkStartDate.split("-")[0]);
            int moth_s = Integer.valueOf(checkStartDate.split("-")[1]);
            int day_s = Integer.valueOf(checkStartDate.split("-")[2]);
        } catch (Exception e) {

        }
        // The type flags enable year, month and day, and the same January 2018 to today bounds
        // apply.
        pvTime = new CopaTimePickerView.Builder(this, new CopaTimePickerView.OnTimeSelectListener() {

            @Override
            public void onDayTimeSelect(String startTime, String endTime, View v) {
                // An empty endTime means only a start was chosen. The picker is then reset to a
                // suggested end: today if the start is under 30 days ago, otherwise start plus 30
                // days.
                if (TextUtils.isEmpty(endTime)) {
                    //只有开始时间。结束时间默认是开始后30天
                    Date tempDate_s = DateTime.parseDateTime_YYYYMMDD(startTime);  //开始时间
                    Date tempDate_e = DateTime.addDays(tempDate_s, 30);  //结束时间
                    String tempEnd = "";
                    // For example, a start 10 days ago gives today as the end, while a start 45
                    // days ago gives start plus 30 days.
                    if (DateTime.getDays(tempDate_s, new Date()) < 30) {  //距今不足30天
                        tempEnd = DateTime.getCurrentDate_YYYYMMDD();
                    } else {
                        tempEnd = DateTime.convertDateTime(tempDate_e, "yyyy-MM-dd");
                    }
                    // Only the picker is updated here; the label and xmJsonBean keep their earlier
                    // values until a full range arrives.
                    pvTime.setOnlyMOde("0", startTime, tempEnd, DateTime.getCurrentDate_YYYYMM());
                } else {
                    Date tempDate_s = DateTime.parseDateTime_YYYYMMDD(startTime);  //开始时间
                    Date tempDate_e = DateTime.parseDateTime_YYYYMMDD(endTime);  //结束时间
                    // Spans under 30 days are kept as chosen; longer ones are clipped to start
                    // plus 30 days, so a 45-day pick ends 30 days after its start.
                    boolean isBelow30 = DateTime.getDays(tempDate_s, tempDate_e) < 30;
                    if (isBelow30) {
                        // The label shows "start至end", and the inspect button forwards this text
                        // as the "time" extra.
                        time.setText(startTime + "至" + endTime);
                        xmJsonBean.setCheckEndDate(endTime);
                        xmJsonBean.setCheckStartDate(startTime);
                    } else {
                        Date tempDate_ec = DateTime.addDays(tempDate_s, 30);
                        String endTimec = DateTime.convertDateTime(tempDate_ec, "yyyy-MM-dd");
                        time.setText(startTime + "至" + endTimec);
                        // Pushes the clipped end back into the picker so that reopening it shows
                        // the range actually used.
                        pvTime.setOnlyMOde("0", startTime, endTimec, DateTime.getCurrentDate_YYYYMM());
                        xmJsonBean.setCheckEndDate(endTimec);
                        xmJsonBean.setCheckStartDate(startTime);
                    }
                }

            }

            @Override
            public void onMothTimeSelect(String time, View v) {

            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setOutSideCancelable(false)
                .setRangDate(startDate, dateNow)
                .setDividerColor(getResources().getColor(R.color.text_light_gray))
                .setContentSize(21)
                .setSubmitColor(getResources().getColor(R.color.black))
                .setCancelColor(getResources().getColor(R.color.text_light_gray))
                .setTitleBgColorNew(getResources().getColor(R.color.color_primary_cloud))
                .setBgColor(getResources().getColor(R.color.white))
                .setBackgroundId(0) //设置外部遮罩颜色
                .setLabel("年", "月", "日", "", "", "")
                .setDecorView((RelativeLayout) findViewById(R.id.rl_main_top))
                .build();

        // Preselects the default range, from 30 days ago to today. This must follow build because
        // setOnlyMOde is called on the finished picker.
        pvTime.setOnlyMOde("0", checkStartDate, endDate_dq, DateTime.getCurrentDate_YYYYMM());
        pvTime.setEndTimeChangeFollowStartTime(true);
    }

    /**
     * 巡检登记埋点
     */
    private void maiDianVisit() {
        if (LoginManager.isLcbLogin()) {
            if (visitRecordEntity != null && !visitRecordEntity.isFromNext()) {
                XUtilsHelper<BaseCallBackBean> xUtils = new XUtilsHelper<>(this, SystemState.Root_Url_new + SystemState.health_visit_record, new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                            bean = (BaseCallBackBean) msg.obj;
                            if (bean != null && bean.isState()) {

                            } else {
                                Log.i("visitRecord", bean != null ? bean.getMsg() : "");
                            }
                        }

                        return true;
                    }
                }));

                xUtils.setRequestParamsRealPost(new String[][]{
                        {"guid", visitRecordEntity.getGuid()},
                        {"enterPlace", visitRecordEntity.getEnterPlace()},
                        {"visitType", visitRecordEntity.getVisitType()},
                        {"checkType", visitRecordEntity.getCheckType()},
                        {"reportGuid", visitRecordEntity.getReportGuid()},
                        {"shareIf", visitRecordEntity.getShareIf()},
                        {"shareType", visitRecordEntity.getShareType()}
                });
                xUtils.sendPostAutoPaserRealNoDia(bean, BaseCallBackBean.class);
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 11 with RESULT_OK replaces the record. The returned intent must carry
        // it under the same key, or the field becomes null and the later exits pass null on.
        if (resultCode == RESULT_OK && requestCode == 11) {
            visitRecordEntity = (VisitRecordEntity) data.getSerializableExtra("visitRecordEntity");
        }
    }

}
