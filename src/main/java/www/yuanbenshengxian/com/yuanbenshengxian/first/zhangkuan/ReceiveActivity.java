/*
 * Shows receivables totals for a chosen month or date range, plus three list pages in tabs,
 * optionally filtered by sellers picked in a right-hand drawer. The filter lives in isDate, date,
 * startDate, endDate, buyer and saleRoleUserID. The time picker callbacks and the drawer's confirm
 * button change that filter, then call getAmount to re-request the four totals and
 * loadFragmentData to push the same filter into every ReceiveFragment. Those paths and loadNetData
 * read drawerList, drawerAdapter or fragments, which initViews creates, so initViews has to run
 * first.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.zhangkuan;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.CopaTimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomViewPager;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.sortlistview.ClearEditText;
import www.yuanbenshengxian.com.yuanbenshengxian.first.xiaoshouqingkuang.bean.SaleTotalBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.xiaoshouqingkuang.bean.SellerBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.zhangkuan.bean.MoneystatBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DateTime;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

/**
 * 应收账款
 */
public class ReceiveActivity extends BaseActivity {
    ImageView titleBarCommonIvOperate3;
    RelativeLayout titleBarCommonRlOperate3;
    CustomFontTextView titleBarCommonTvTitle;
    ImageView titleBarCommonIvOperate1;
    ImageView titleBarCommonIvOperate2;
    RelativeLayout titleBarCommonRvViewGroup;
    TextView tvDate;
    LinearLayout layoutSelectSeller;
    RelativeLayout btnDate;
    TextView tvAmountYingshou;
    TextView tvAmountYidao;
    TextView tvAmountWeidao;
    ClearEditText etSearch;
    TabLayout tabLayout;
    CustomViewPager viewPager;
    TextView btnOverdue;
    RecyclerView drawerRecyclerView;
    TextView btnSure;
    LinearLayout layoutRight;
    DrawerLayout drawerLayout;
    TextView tvAmountZheRang;
    /**
     * Built once in initTimePicker and only shown by the date button; its callbacks drive every
     * change of period.
     */
    private CopaTimePickerView pvTime;

    private ArrayList<String> titles;
    private ArrayList<ReceiveFragment> fragments;
    private ArrayList<SellerBean.DataEntity> drawerList;        //抽屉的数据源
    private BaseQuickAdapter<SellerBean.DataEntity, BaseViewHolder> drawerAdapter;
    /**
     * date holds a month used while isDate is true, and startDate/endDate hold the range used
     * while it is false. All three start as empty strings, not null, so they can go straight into
     * request params and fragment arguments.
     */
    private String startDate = "", endDate = "", date = "";     //开始日期 结束日期
    private boolean isDate = true;                              //是否是按日期查询
    /**
     * Set only when the confirm button is pressed, to the checked sellers' IDs joined by commas,
     * or to an empty string for no seller filter.
     */
    private String saleRoleUserID = "";                         //抽屉中的id
    /**
     * Nothing in this class assigns buyer, so getAmount and loadFragmentData always pass an empty
     * string.
     */
    private String buyer = "";                                  //买家

    private CheckBox headerCheckBox;                            //头部的选择框
    /**
     * Passed into the seller request and replaced by each successful response.
     */
    private SellerBean sellerBean;
    /**
     * Passed into the totals request and replaced by each successful response.
     */
    private MoneystatBean moneystatBean;
    private SaleTotalBean totalBean;

    @Override
    protected void loadLayout() {
        // The content view must be set before bind, because the binder looks every field up inside
        // it.
        setContentView(R.layout.activity_receive);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        titleBarCommonTvTitle.setText("应收账款");
        // Starts the screen on the current month in yyyy-MM form, the same shape the month
        // callback later stores.
        date = DateTime.convertDateTime(new Date(System.currentTimeMillis()), "yyyy-MM");
        tvDate.setText(date);

        // date is assigned above before initTabLayoutAndViewPager, because each fragment's
        // arguments copy date at creation.
        initTimePicker();
        initDrawerRecycler();
        initTabLayoutAndViewPager();
    }

    @Override
    protected void loadNetData() {
        // The two requests are independent; the totals use the initial month filter with no seller
        // IDs.
        getDrawerList();
        getAmount();
    }

    @Override
    protected void process() {

    }

    @Override
    protected void setAllClick() {
        // The search icon hands the current period mode and dates to ReceiveSearchActivity, so the
        // search covers the same period as this screen.
        titleBarCommonRlOperate3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ReceiveActivity.this, ReceiveSearchActivity.class);
                intent.putExtra("isDate", isDate);
                intent.putExtra("date", date);
                intent.putExtra("startDate", startDate);
                intent.putExtra("endDate", endDate);
                startActivity(intent);
            }
        });
    }


    /**
     * Called by the generated binder for five view IDs; any other ID falls through the switch and
     * does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_bar_common_iv_operate_1:
                finish();
                break;

            case R.id.layout_select_seller:
                drawerLayout.openDrawer(layoutRight);
                break;

            case R.id.btn_date:
                pvTime.show();
                break;

            case R.id.btn_sure:
                // Joins the checked IDs with a trailing comma. For example, checked IDs 12 and 15
                // build "12,15,", which the trim below turns into "12,15".
                final StringBuilder sb1 = new StringBuilder();
                for (int i = 0; i < drawerList.size(); i++) {
                    SellerBean.DataEntity dataEntity = drawerList.get(i);
                    if (dataEntity.isChecked()) {
                        String id = dataEntity.getSaleRoleUserID();
                        sb1.append(id + ",");
                    }
                }
                // The builder is empty only when nothing is checked, so deleteCharAt never runs on
                // an empty builder.
                if (sb1.length() != 0) {
                    sb1.deleteCharAt(sb1.length() - 1);
                    saleRoleUserID = sb1.toString();
                } else {
                    saleRoleUserID = "";
                }

                // The totals and the fragments get the same new seller filter before the drawer
                // closes.
                getAmount();

                loadFragmentData();

                drawerLayout.closeDrawer(layoutRight);
                break;

            case R.id.btn_overdue:
                startActivity(new Intent(this, OverdueActivity.class));
                break;
        }
    }


    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        // This local shadows the startDate field, which is why the day callback must write through
        // ReceiveActivity.this.
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so month 0 is January; this day is the earliest the
        // picker allows, and selectedDate (now) is the latest.
        startDate.set(2016, 0, 23);
        pvTime = new CopaTimePickerView.Builder(this, new CopaTimePickerView.OnTimeSelectListener() {
            @Override
            public void onDayTimeSelect(String start_rq, String end_rq, View v) {
                isDate = false;
                ReceiveActivity.this.startDate = start_rq;
                endDate = end_rq;
                tvDate.setText(start_rq + " 至 " + end_rq);

                getAmount();

                loadFragmentData();
            }

            @Override
            public void onMothTimeSelect(String month, View vRoot) {
                isDate = true;
                date = month;
                tvDate.setText(month);

                getAmount();

                loadFragmentData();
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setOutSideCancelable(false)
                .setRangDate(startDate, selectedDate)
                .setDividerColor(getResources().getColor(R.color.text_light_gray))
                .setContentSize(21)
                .setDate(selectedDate)
                .setSubmitColor(getResources().getColor(R.color.black))
                .setCancelColor(getResources().getColor(R.color.text_light_gray))
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setBgColor(getResources().getColor(R.color.white))
                .setBackgroundId(0)
                .setLabel("年", "月", "日", "", "", "")
                .setDecorView((RelativeLayout) findViewById(R.id.timepicker))
                .build();
    }


    /**
     * 通知　fragment 数据改变了
     */
    private void loadFragmentData() {
        // Relies on fragments holding the instances the pager actually attached, which the
        // instantiateItem override keeps up to date.
        for (int i = 0; i < fragments.size(); i++) {
            ReceiveFragment fragment = fragments.get(i);
            fragment.resetData(isDate, date, startDate, endDate, buyer, saleRoleUserID);
        }
    }


    /**
     * 获取抽屉数据列表
     */
    private void getDrawerList() {

        // Returning true marks each message as handled. A failure message, or a response with
        // state false or an empty list, leaves the drawer list unchanged.
        Handler handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    sellerBean = (SellerBean) msg.obj;
                    if (sellerBean != null && sellerBean.isState()) {
                        List<SellerBean.DataEntity> data = sellerBean.getData();
                        if (data != null && data.size() > 0) {
                            // Replaces the whole list instead of appending, so repeated loads do
                            // not duplicate sellers.
                            drawerList.clear();
                            drawerList.addAll(data);
                            drawerAdapter.notifyDataSetChanged();

                            // The seller selector is made visible only after a non-empty seller
                            // list arrives.
                            layoutSelectSeller.setVisibility(View.VISIBLE);
                        }
                    }
                }
                return true;
            }
        });

        XUtilsHelper<SellerBean> helper = new XUtilsHelper(this, SystemState.Root_Url_new + SystemState.GET_SALE_ROLE_USER,
                handler);
        // An empty parameter array sends the POST with no form fields.
        helper.setRequestParamsRealPost(new String[0][]);
        helper.sendPostAutoPaserRealNoDialog(sellerBean, SellerBean.class);
    }

    /**
     * 获取已到账未到账总的金额
     */
    private void getAmount() {
        Handler handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    // On success, all four amount fields are set from the response data, each
                    // prefixed with the yuan sign.
                    moneystatBean = (MoneystatBean) msg.obj;
                    MoneystatBean.DataEntity data = moneystatBean.getData();
                    if (data != null) {
                        tvAmountYingshou.setText("¥" + data.getTotal());
                        tvAmountYidao.setText("¥" + data.getArrived());
                        tvAmountWeidao.setText("¥" + data.getNotArrived());
                        tvAmountZheRang.setText("¥" + data.getSaleMoney());
                    }
                }
                return true;
            }
        });
        XUtilsHelper<MoneystatBean> helper = new XUtilsHelper(this, SystemState.Root_Url_new + SystemState.TRADEDEBT_MONEYSTAT, handler);
        // In month mode, deliveryST carries the month and deliveryET is empty. In range mode, they
        // carry startDate and endDate. buyerGuid is always sent empty.
        helper.setRequestParamsRealPost(new String[][]{
                {"deliveryST", isDate ? date : startDate}, {"deliveryET", isDate ? "" : endDate}, {"buyerGuid", ""},
                {"buyer", buyer},
                {"saleRoleUserID", saleRoleUserID},
        });
        helper.sendPostAutoPaserReal(moneystatBean, MoneystatBean.class);
    }


    /**
     * 初始化侧滑的recyclerView
     */
    private void initDrawerRecycler() {
        // The drawer cannot be swiped open; openDrawer from the seller selector still opens it.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        drawerList = new ArrayList<>();
        drawerAdapter = new BaseQuickAdapter<SellerBean.DataEntity, BaseViewHolder>(R.layout.item_drawer_seller, drawerList) {
            @Override
            protected void convert(BaseViewHolder helper, SellerBean.DataEntity item) {
                // The checkbox is set from the item's flag every time a row binds, so recycled
                // rows never show a stale check.
                helper.setText(R.id.name, item.getSaleRoleUserName());
                CheckBox cb = helper.getView(R.id.check_cb);
                cb.setChecked(item.isChecked());
            }
        };
        drawerRecyclerView.setAdapter(drawerAdapter);
        drawerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SellerBean.DataEntity dataEntity = drawerList.get(position);
                String id = dataEntity.getSaleRoleUserID();
                // isChecked is the item's new state after the toggle on the next line.
                boolean isChecked = !dataEntity.isChecked();
                dataEntity.setChecked(!dataEntity.isChecked());

                // Only a newly checked item clears another one. For example, if A is checked and B
                // is tapped, B becomes checked and A is cleared; tapping B again just unchecks B.
                if (isChecked) {
                    for (int i = 0; i < drawerList.size(); i++) {
                        SellerBean.DataEntity dataEntity2 = drawerList.get(i);
                        boolean state = dataEntity2.isChecked();
                        if (!id.equals(dataEntity2.getSaleRoleUserID())) {
                            if (state) {
                                dataEntity2.setChecked(false);
                                // Stops at the first other checked item, which is enough while at
                                // most one item is ever checked.
                                break;
                            }
                        }
                    }
                }
                drawerAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 初始化上方的tabLayout 和 viewPager
     */
    private void initTabLayoutAndViewPager() {
        titles = new ArrayList<>();
        fragments = new ArrayList<>();

        titles.add("全部");
        titles.add("已结清");
        titles.add("未结清");

        // Each page gets its index (0 all, 1 settled, 2 unsettled) and the starting month as
        // arguments.
        for (int i = 0; i < titles.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(titles.get(i)));
            ReceiveFragment fragment = new ReceiveFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("page", i);
            bundle.putString("date", date);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }

        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // FragmentStatePagerAdapter can hand back a restored fragment instead of the one
                // from getItem, so the list entry is replaced to keep resetData reaching the live
                // page.
                Object item = super.instantiateItem(container, position);
                fragments.set(position, (ReceiveFragment) item);
                return item;
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        // Keeps all three pages alive so loadFragmentData updates every page, not just the visible
        // one.
        viewPager.setOffscreenPageLimit(fragments.size());
        // setupWithViewPager rebuilds the tabs from getPageTitle, so the titles list decides the
        // tab labels.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


}
