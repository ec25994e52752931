/*
 * Shows a buyer's money figures (total, arrived, not arrived, sale money, bill day, seller) for a
 * period, plus two tabs of order lists. initViews reads the intent extras, builds the date picker
 * and the two ReceiveDetailFragment tabs, and uses the bound views, so the layout must be bound
 * first. loadNetData fetches the totals. isDate, date, startDate and endDate are shared state: a
 * picker selection rewrites them, refetches the totals and pushes the new period to both fragments
 * through resetData.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.zhangkuan;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.CopaTimePickerView;

import java.util.ArrayList;
import java.util.Calendar;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomViewPager;
import www.yuanbenshengxian.com.yuanbenshengxian.first.zhangkuan.bean.MoneystatBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

public class ReceiveDetailActivity extends BaseActivity {

    ImageView titleBarCommonIvOperate3;
    RelativeLayout titleBarCommonRlOperate3;
    CustomFontTextView titleBarCommonTvTitle;
    ImageView titleBarCommonIvOperate1;
    ImageView titleBarCommonIvOperate2;
    RelativeLayout titleBarCommonRvViewGroup;
    TextView tvDate;
    RelativeLayout btnDate;
    TextView tvYingshou;
    TextView tvYidao;
    TextView tvWeidao;
    TextView tvZhangqi;
    TextView tvSeller;
    TabLayout tabLayout;
    CustomViewPager viewPager;
    TextView tvZherang;

    private ArrayList<ReceiveDetailFragment> fragments;
    private ArrayList<String> titles;
    private CopaTimePickerView pvTime;
    private MoneystatBean moneystatBean;

    /**
     * getStringExtra gives null for an absent extra, which replaces these empty defaults.
     */
    private String guid = "";
    private String startDate = "";
    private String endDate = "";
    private String date = "";
    /**
     * True means a single date is in effect. False means the startDate–endDate range is in effect.
     */
    private boolean isDate = true;

    @Override
    protected void setAllClick() {
       
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        guid = intent.getStringExtra("guid");
        startDate = intent.getStringExtra("startDate");
        endDate = intent.getStringExtra("endDate");
        date = intent.getStringExtra("date"); //默认日期
        isDate = intent.getBooleanExtra("isDate", true);

        // In single mode the label shows date. Otherwise it shows start and end joined by " 至 ".
        tvDate.setText(isDate ? date : (startDate+" 至 "+endDate));
        titleBarCommonTvTitle.setText(intent.getStringExtra("name"));
        titleBarCommonIvOperate3.setImageResource(R.drawable.icon_setting);

        // Both builders read the period fields assigned just above, so they must run after those
        // assignments.
        initTimePicker();
        initTabLayoutAndViewPager();
    }

    @Override
    protected void loadNetData() {
        // Only the totals are fetched here. Each fragment loads its own list in its own
        // loadNetData.
        getAmount();
    }

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_receive_detail);
        ButterKnife.bind(this);
    }

    @Override
    protected void process() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Handles the three clicks wired by the view binder. An id that matches no case does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_bar_common_iv_operate_1:
                //返回
                ReceiveDetailActivity.this.finish();
                break;
            case R.id.title_bar_common_rl_operate_3:
                //设置账期
                Intent intent1=new Intent(ReceiveDetailActivity.this, SettingPeriodActivity.class);
                intent1.putExtra("guid", guid);
                startActivity(intent1);
                break;
            case R.id.btn_date:
                //修改日期
                pvTime.show();
                break;
        }
    }

    /**
     * Builds one fragment per title, in title order. Index 0 gets status notArrived and index 1
     * gets arrived, so reordering titles changes which list each tab shows. Every fragment gets
     * its own Bundle holding the current period and guid.
     */
    private void initTabLayoutAndViewPager() {
        titles=new ArrayList<>();
        fragments=new ArrayList<>();
        titles.add("未结算");
        titles.add("已结算");

        for (int i=0; i<titles.size(); i++){
            tabLayout.addTab(tabLayout.newTab().setText(titles.get(i)));
            ReceiveDetailFragment fragment=new ReceiveDetailFragment();
            Bundle bundle=new Bundle();
            bundle.putString("date", date);
            bundle.putString("guid", guid);
            bundle.putString("startDate", startDate);
            bundle.putString("endDate", endDate);
            bundle.putBoolean("isDate", isDate);
            bundle.putString("status", i == 0 ? "notArrived" : "arrived");
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }

        //vp适配器
        FragmentStatePagerAdapter pagerAdapter=new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            // When the FragmentManager restores state, the pager returns its restored fragment
            // instead of the one built above. Writing that instance back into fragments keeps
            // loadFragmentData calling resetData on the fragments actually shown.
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Object item = super.instantiateItem(container, position);
                fragments.set(position, (ReceiveDetailFragment) item);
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
        };
        viewPager.setAdapter(pagerAdapter);
        viewPager.setScanScroll(true);
        // A limit equal to the fragment count, here 2, keeps both pages alive, so resetData can
        // reach a page that is not currently visible.
        viewPager.setOffscreenPageLimit(fragments.size());
        // setupWithViewPager removes the tabs added in the loop and rebuilds them from
        // getPageTitle, so the titles list is what the tabs finally show.
        tabLayout.setupWithViewPager(viewPager);
    }

    private void initTimePicker() {
        // The selectable range runs from a fixed start day up to now, and now is preselected.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.set(2016, 0, 23);
        pvTime = new CopaTimePickerView.Builder(this, new CopaTimePickerView.OnTimeSelectListener() {
            //返回的选择时间
            @Override
            public void onDayTimeSelect(String starT, String endT, View v) {
                // A range pick switches to range mode. date keeps its old value but is no longer
                // sent while isDate is false.
                isDate=false;
                startDate=starT;
                endDate=endT;
                tvDate.setText(starT+" 至 "+endT);

                // Totals and both lists reload, each reading the fields set just above.
                getAmount();
                loadFragmentData();
            }

            @Override
            public void onMothTimeSelect(String time, View v) {
                // A month pick switches back to single mode. startDate and endDate keep their old
                // values, and time is later sent as deliveryST with an empty deliveryET.
                isDate=true;
                date=time;
                tvDate.setText(time);

                getAmount();
                loadFragmentData();
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false) //是否只显示中间选中项的label文字,false则每项item全部都带有label。
                .setOutSideCancelable(false)//点击外部dismiss default true
                .setRangDate(startCalendar, selectedDate)//起始终止年月日设定
                .setDividerColor(getResources().getColor(R.color.text_light_gray))
                .setContentSize(21)
                .setDate(selectedDate)//默认选中日期
                .setSubmitColor(getResources().getColor(R.color.black))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.text_light_gray))//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.white))//标题背景颜色
                .setBgColor(getResources().getColor(R.color.white))//滚轮背景颜色
                .setBackgroundId(0x00000000) //设置外部遮罩颜色
                .setLabel("年", "月", "日", "", "", "")
                .setDecorView((RelativeLayout) findViewById(R.id.rv_content))
                .build();
        // Passes the current mode to the picker as "1" for a single date and "0" for a range,
        // along with the period read from the intent.
        pvTime.initData(isDate?"1":"0", startDate, endDate, date);
    }

    /**
     * Each fragment takes the current period, resets to page 1 and reloads its list.
     */
    private void loadFragmentData() {
        for (int i=0; i<fragments.size(); i++){
            fragments.get(i).resetData(isDate, date, startDate, endDate);
        }
    }

    /**
     * The Handler is created on the calling thread's looper, so when this is called from the UI
     * the reply updates the views on the main thread.
     */
    private void getAmount(){
        XUtilsHelper<MoneystatBean> helper=new XUtilsHelper<>(this, SystemState.Root_Url_new
                + SystemState.TRADEDEBT_MONEYSTAT, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Only a success message whose data entry is non-null updates the figures. Any
                // other reply leaves the previous values on screen.
                if (msg.what == XUtilsHelper.TAG_SUCCESS){
                    moneystatBean= (MoneystatBean) msg.obj;
                    MoneystatBean.DataEntity data = moneystatBean.getData();
                    if (data != null){
                        tvYingshou.setText("¥"+data.getTotal());
                        tvYidao.setText("¥"+data.getArrived());
                        tvWeidao.setText("¥"+data.getNotArrived());
                        tvZherang.setText("¥"+data.getSaleMoney());
                        // Bill day and seller fall back to "--" when they are null or empty.
                        if (data.getBillDay() != null && !TextUtils.isEmpty(data.getBillDay())){
                            tvZhangqi.setText("账期："+data.getBillDay()+"天");
                        }else {
                            tvZhangqi.setText("账期：-- 天");
                        }
                        if (data.getSaleRoleUserName() != null &&
                                !TextUtils.isEmpty(data.getSaleRoleUserName())){
                            tvSeller.setText("销售员："+data.getSaleRoleUserName());
                        }else {
                            tvSeller.setText("销售员：--");
                        }
                    }
                }
                return true;
            }
        }));
        // In single mode deliveryST carries date and deliveryET is empty. In range mode they carry
        // startDate and endDate. buyer and saleRoleUserID are always sent empty.
        helper.setRequestParamsRealPost(new String[][]{
                {"deliveryST", isDate?date:startDate},
                {"deliveryET", isDate?"":endDate},
                {"buyerGuid", guid},
                {"buyer", ""},
                {"saleRoleUserID", ""}
        });
        helper.sendPostAutoPaserReal(moneystatBean, MoneystatBean.class);
    }
}
