/*
 * Screen for stock-in orders: two pages, "待验收" (pending) and "已验收" (accepted), each a
 * WareHousingFragment, shown in a ViewPager under a tab strip. A right-side drawer collects
 * filters: a date range, a manager, a supplier, a receipt number and, on the accepted page only,
 * an audit status. These filters are held in fields that the pickers and text watcher update.
 * Nothing reaches the lists until the reset or confirm button calls refreshData, which pushes the
 * filters to both fragments. The status picker is built locally. The manager and supplier pickers
 * exist only after their network lists load successfully, so until then tapping those rows does
 * nothing.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.Warehousing;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.CopaTimePickerView;
import com.bigkoo.pickerview.OptionsPickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.NormalViewPagerFragmentAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.widget.HeaderBarView;
import www.yuanbenshengxian.com.yuanbenshengxian.first.Warehousing.bean.WareHousingManagerBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.Warehousing.bean.WareHousingSupplierBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DateTime;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.KeyboardUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.customview.MyTabLayout;

/**
 * View fields are package-private so that WarehousingMainActivity$$ViewBinder can assign them.
 */
public class WarehousingMainActivity extends BaseActivity {
    HeaderBarView headView;
    CustomFontTextView timeTitle;
    CustomFontTextView timeTv;
    LinearLayout chooseLl;
    MyTabLayout tablayout;
    ViewPager viewPage;
    CustomFontTextView addOrder;

    public static String dateStr = "";
    //抽屉控件
    EditText receiptNoEt;
    LinearLayout receiptNoSearchBtn;
    CustomFontTextView managerTv;
    ConstraintLayout managerCl;
    CustomFontTextView supplierTv;
    ConstraintLayout supplierCl;


    /**
     * Built in initTimePicker during initViews. The date row shows it with no null check, so
     * initTimePicker must run before any click can arrive.
     */
    private CopaTimePickerView pvTime;

    RelativeLayout rightLayout;
    DrawerLayout drawerLayout;

    CustomFontTextView dateTv;
    ConstraintLayout dateCl;
    CustomFontTextView btnReset;
    CustomFontTextView btnSure;
    CustomFontTextView statusTv;
    ConstraintLayout statusCl;
    CustomFontTextView statusTip;

    /**
     * Current filter range, stored as the date strings that DateTime or the time picker returns.
     * Both start as today and are sent as-is to the fragments.
     */
    private String startTimeStr = "";
    private String endTimeStr = "";
    /**
     * Updated by the page-change listener and read when the filter button decides whether to show
     * the status row.
     */
    private int viewPagePosition = 0;//0是待验收页面，1是已验收页面
    /**
     * The three pickers stay null until built. Manager and supplier are built only after a
     * successful, non-empty server list.
     */
    private OptionsPickerView pvManagerOptions;//选择库管员类型
    private OptionsPickerView pvSupplierOptions;//选择供应商类型
    private OptionsPickerView pvStatusOptions;//选择状态类型
    private ArrayList<Fragment> fragmentList = null;
    private ArrayList<String> list_Title = null;
    //抽屉里面的变量
    private String managerType = "";//库管员
    private String status = "";//状态
    private String supplierType = "";//供应商
    private String stockInNo = "";//入库单号
    //两个fragment
    private WareHousingFragment fragmentWait;
    private WareHousingFragment fragmentFinish;

    //请求bean
    private WareHousingManagerBean managerBean;
    private WareHousingSupplierBean supplierBean;

    /**
     * Sets the layout and binds every view. Any later code that touches a view field depends on
     * this having run.
     */
    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_warehousing_main);
        ButterKnife.bind(this);
    }

    /**
     * Both dates are set to today before the pager is built, because the fragments receive
     * startTimeStr and endTimeStr when they are created. The time picker is also opened with these
     * values. Example: on first launch both ends equal today, so both labels read "today至today".
     */
    @Override
    protected void initViews() {
        startTimeStr = DateTime.getCurrentDate_YYYYMMDD();
        endTimeStr = DateTime.getCurrentDate_YYYYMMDD();
        timeTv.setText(startTimeStr + "至" + endTimeStr);
        dateTv.setText(startTimeStr + "至" + endTimeStr);

        initViewPagerAndTabLayout();

        initDrawerLayout();
        initTimePicker();
        initStatusPick();
    }

    /**
     * Two independent requests with no ordering between them. Each one builds its own picker when
     * its response arrives.
     */
    @Override
    protected void loadNetData() {
        loadManagerData();
        loadSupplierData();
    }

    /**
     * Wires the header back button, the filter button, page tracking and the add-order button.
     */
    @Override
    protected void setAllClick() {
        //头部返回按钮
        headView.setLeftIvOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //筛选按钮
        chooseLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The status row is hidden on the pending page, because refreshData always sends
                // an empty status to fragmentWait whatever was picked.
                if (viewPagePosition == 0) {//待验收
                    statusCl.setVisibility(View.GONE);
                    statusTip.setVisibility(View.GONE);
                } else {//已验收
                    statusCl.setVisibility(View.VISIBLE);
                    statusTip.setVisibility(View.VISIBLE);
                }
                // The drawer is locked closed, so this button is the only way it opens;
                // DrawerLayout still honours openDrawer while locked.
                drawerLayout.openDrawer(rightLayout);
            }
        });

        viewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {//当前显示的页面
                // Here position is 0 for the pending page or 1 for the accepted page, matching the
                // order of fragmentList.
                viewPagePosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        addOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the add-order screen. No result comes back, and the lists are not
                // refreshed on return.
                Intent intent = new Intent(WarehousingMainActivity.this, AddWareHousingMainActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void process() {

    }

    //初始化vp和tablayout
    private void initViewPagerAndTabLayout() {
        fragmentList = new ArrayList<>();
        list_Title = new ArrayList<>();
        list_Title.add("待验收");
        list_Title.add("已验收");

        // Both fragments get the activity's handler; sending it message 1 reloads only
        // fragmentWait. The two pages differ only in the fourth argument.
        fragmentWait = WareHousingFragment.newInstance(handler, startTimeStr, endTimeStr, "WAIT");
        fragmentFinish = WareHousingFragment.newInstance(handler, startTimeStr, endTimeStr, "ACCEPT");
        fragmentList.add(fragmentWait);
        fragmentList.add(fragmentFinish);

        viewPage.setAdapter(new NormalViewPagerFragmentAdapter(getSupportFragmentManager(), fragmentList, list_Title) {
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Whatever the adapter returns is stored, so refreshData and the handler call the
                // fragment that is really attached to the pager.
                Object item = super.instantiateItem(container, position);
                // Any position other than 0 is treated as the finished page, which holds because
                // the adapter has exactly two pages.
                if (position == 0) {
                    fragmentWait = (WareHousingFragment) item;
                } else {
                    fragmentFinish = (WareHousingFragment) item;
                }
                return item;
            }
        });
        // The tab strip follows page changes from this pager, so the adapter must be set before
        // this call.
        tablayout.setViewPager(viewPage);
    }

    //初始化抽屉布局
    private void initDrawerLayout() {
        //右面抽屉滑动禁止
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        //抽屉监听
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // Closing the drawer hides the soft keyboard, which may still be up from the
                // receipt number field.
                KeyboardUtils.hideSoftInputKeyboard(WarehousingMainActivity.this);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        receiptNoEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // The flag is false when focus leaves the receipt field, and that is the moment
                // the keyboard is dismissed.
                if (!b) {
                    //隐藏键盘
                    KeyboardUtils.hideSoftInputKeyboard(WarehousingMainActivity.this);
                }
            }
        });
        //日期
        dateCl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows the range picker built in initTimePicker; its callback writes startTimeStr
                // and endTimeStr.
                pvTime.show();
            }
        });
        //库管员
        managerCl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The null check covers the time before the manager list has loaded, or a response
                // that was empty or failed.
                if (pvManagerOptions != null) {
                    pvManagerOptions.show();
                }
            }
        });
        //供应商
        supplierCl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pvSupplierOptions != null) {
                    pvSupplierOptions.show();
                }
            }
        });
        //状态
        statusCl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pvStatusOptions != null) {
                    pvStatusOptions.show();
                }
            }
        });

        //入库单号
        receiptNoEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Keeps stockInNo equal to the trimmed text on every edit. Reset's setText("")
                // also passes through here and leaves it empty.
                stockInNo = receiptNoEt.getText().toString().trim();
            }
        });
        //筛选重置
        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears every filter back to "all", restores the labels and today's range, then
                // reloads both pages before closing the drawer.
                managerType = "";
                supplierType = "";
                stockInNo = "";
                status = "";
                managerTv.setText("全部库管员");
                supplierTv.setText("全部供应商");
                statusTv.setText("全部状态");
                receiptNoEt.setText("");
                startTimeStr = DateTime.getCurrentDate_YYYYMMDD();
                endTimeStr = DateTime.getCurrentDate_YYYYMMDD();
                timeTv.setText(startTimeStr + "至" + endTimeStr);
                dateTv.setText(startTimeStr + "至" + endTimeStr);
                refreshData();
                drawerLayout.closeDrawers();
            }
        });
        //筛选完成
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Picker and text changes are only stored in fields; this is where they are sent
                // to the fragments.
                refreshData();
                drawerLayout.closeDrawers();
            }
        });
    }

    /**
     * Both fragments must already exist, which initViewPagerAndTabLayout ensures. The pending page
     * always gets an empty status, and only the accepted page gets the chosen one.
     */
    private void refreshData() {
        fragmentWait.refreshData(startTimeStr, endTimeStr, stockInNo, managerType, supplierType, "");
        fragmentFinish.refreshData(startTimeStr, endTimeStr, stockInNo, managerType, supplierType, status);
    }


    /**
     * 初始化选择库管员类型器
     */
    private void initManagerPick(final List<String> names, final List<String> values) {
        pvManagerOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                managerTv.setText(names.get(options1));
                managerType = values.get(options1);
            }
        })
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("选择库管员")
                .setTextColorCenter(getResources().getColor(R.color.colorPrimary))
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setCancelColor(getResources().getColor(R.color.colorTextGray))
                .setGravity(Gravity.BOTTOM)
                .build();

        pvManagerOptions.setPicker(names);
    }

    /**
     * 初始化选择供应商类型器
     */
    private void initSupplierPick(final List<String> names, final List<String> values) {
        pvSupplierOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                supplierTv.setText(names.get(options1));
                supplierType = values.get(options1);
            }
        })
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("选择供货商")
                .setTextColorCenter(getResources().getColor(R.color.colorPrimary))
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setCancelColor(getResources().getColor(R.color.colorTextGray))
                .setGravity(Gravity.BOTTOM)
                .build();

        pvSupplierOptions.setPicker(names);
    }

    /**
     * 初始化选择状态类型器
     */
    private void initStatusPick() {
        final List<String> names = new ArrayList<>();
        final List<String> values = new ArrayList<>();
        names.add("全部状态");
        names.add("待审核");
        names.add("已审核");
        values.add("");
        values.add("WAIT");
        values.add("PASS");
        pvStatusOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                statusTv.setText(names.get(options1));
                status = values.get(options1);
            }
        })
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("选择审核状态")
                .setTextColorCenter(getResources().getColor(R.color.colorPrimary))
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setCancelColor(getResources().getColor(R.color.colorTextGray))
                .setGravity(Gravity.BOTTOM)
                .build();

        pvStatusOptions.setPicker(names);
    }

    /**
     * 初始化选择时间控件器
     */
    private void initTimePicker() {

        Calendar selectedDate = Calendar.getInstance();

        Calendar startDate = Calendar.getInstance();
        startDate.set(2016, 0, 23);

        pvTime = new CopaTimePickerView.Builder(this, false, new CopaTimePickerView.OnTimeSelectListener() {
            @Override
            public void onDayTimeSelect(String startDay, String endDay, View v) {
                // The selected range updates both the drawer label and the header label. It
                // reaches the lists only on confirm or reset; reset overwrites it with today.
                startTimeStr = startDay;
                endTimeStr = endDay;
                dateTv.setText(startDay + "至" + endDay);
                timeTv.setText(startDay + "至" + endDay);
            }

            @Override
            public void onMothTimeSelect(String moth, View v) {

            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setOutSideCancelable(false)
                .setDividerColor(getResources().getColor(R.color.text_light_gray))
                .setContentSize(21)
                .setDate(selectedDate)
                .setTextColorCenter(getResources().getColor(R.color.colorPrimary))
                .setSubmitColor(getResources().getColor(R.color.black))
                .setCancelColor(getResources().getColor(R.color.text_light_gray))
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setBgColor(getResources().getColor(R.color.white))
                .setBackgroundId(0) //设置外部遮罩颜色
                .setLabel("年", "月", "日", "", "", "")
                .setDecorView((RelativeLayout) findViewById(R.id.rootViewLl))
                .build();
        pvTime.setOnlyMOde("0", startTimeStr, endTimeStr, DateTime.getCurrentDate_YYYYMM());
    }

    /**
     * The only message handled is what == 1, which reloads only the pending page. The fragments
     * send it through the handler they were given.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                fragmentWait.loadData();
            }
        }
    };

    /**
     * 查询库管员列表
     */
    public void loadManagerData() {
        XUtilsHelper<WareHousingManagerBean> utils = new XUtilsHelper<>(
                this,
                SystemState.Root_Url_new + SystemState.wareHousingManagerList,
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                            managerBean = (WareHousingManagerBean) msg.obj;
                            if (managerBean != null && managerBean.isState() && managerBean.getData() != null && managerBean.getData().size() > 0) {//请求完成
                                List<WareHousingManagerBean.DataBean> data = managerBean.getData();
                                List<String> names = new ArrayList<>();
                                List<String> values = new ArrayList<>();
                                for (int i = 0; i < data.size(); i++) {
                                    // listValue is the label shown and listKey is the value stored
                                    // in managerType, kept at the same index.
                                    names.add(data.get(i).getListValue());
                                    values.add(data.get(i).getListKey());
                                }
                                initManagerPick(names, values);
                            }
                        }
                        // Returning false lets the Handler also run its own handleMessage, which
                        // does nothing for a plain Handler.
                        return false;
                    }
                })
        );
        utils.setRequestParamsRealPost(new String[][]{

        });
        utils.sendPostAutoPaserRealNoDia(managerBean, WareHousingManagerBean.class);
    }

    /**
     * 查询供应商
     */
    public void loadSupplierData() {
        XUtilsHelper<WareHousingSupplierBean> utils = new XUtilsHelper<>(
                this,
                SystemState.Root_Url_new + SystemState.wareHousingSupplierList,
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                            supplierBean = (WareHousingSupplierBean) msg.obj;
                            if (supplierBean != null && supplierBean.isState() && supplierBean.getData() != null && supplierBean.getData().size() > 0) {//请求完成
                                List<WareHousingSupplierBean.DataBean> data = supplierBean.getData();
                                List<String> names = new ArrayList<>();
                                List<String> values = new ArrayList<>();
                                for (int i = 0; i < data.size(); i++) {
                                    // supplierName is the label shown and guid is the value stored
                                    // in supplierType.
                                    names.add(data.get(i).getSupplierName());
                                    values.add(data.get(i).getGuid());
                                }
                                initSupplierPick(names, values);
                            }
                        }
                        return false;
                    }
                })
        );
        utils.setRequestParamsRealPost(new String[][]{
                {"pageSize", "100000"},
        });
        utils.sendPostAutoPaserRealNoDia(supplierBean, WareHousingSupplierBean.class);
    }

    /**
     * Binding here looks up every required id in the current content view, so the layout must
     * already be set when super.onCreate returns.
     */
    @Override
    protected void onCreate (Bundle savedInstanceState){

        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * Back first closes an open filter drawer and only leaves the screen when the drawer is
     * already closed.
     */
    @Override
    public void onBackPressed () {
        if (drawerLayout.isDrawerOpen(rightLayout)) {
            drawerLayout.closeDrawers();
        } else {
            super.onBackPressed();
        }
    }
}
