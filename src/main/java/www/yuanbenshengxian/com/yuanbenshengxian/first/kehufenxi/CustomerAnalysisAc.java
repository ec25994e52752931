/*
 * Shows the customer analysis screen: a title bar, a pager of three analysis tabs, a local HTML
 * page loaded into a WebView from the app's assets, and a year-month picker tied to a date label.
 * BaseActivity's hooks split the setup. loadLayout inflates the layout and binds the view fields,
 * initViews fills the title and builds the pager, WebView and picker, and setAllClick attaches the
 * back and date click handlers. The view fields stay null until loadLayout has run. The date
 * handler reads pvTime, so initTimePicker must have run before the date icon is tapped.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.kehufenxi;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.CopaTimePickerView;

import java.util.ArrayList;
import java.util.Calendar;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.NormalViewPagerFragmentAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.customview.MyTabLayout;

public class CustomerAnalysisAc extends BaseActivity {
    ViewPager viewpager;
    AppBarLayout appBar;
    WebView webView;
    MyTabLayout tablayout;
    ImageView titleBarCommonIvOperate3;
    RelativeLayout titleBarCommonRlOperate3;
    CustomFontTextView titleBarCommonTvTitle;
    ImageView titleBarCommonIvOperate1;
    ImageView titleBarCommonIvOperate2;
    RelativeLayout titleBarCommonRvViewGroup;
    TextView numFlag;
    TextView num;
    TextView numUnit;
    TextView addFlag;
    TextView addNum;
    TextView addUnit;
    ConstraintLayout rel;
    TextView dateTv;
    ImageView dateLl;
    CoordinatorLayout coordinatorLayout;


    /**
     * Filled in initViewPagerAndTabLayout. The adapter pairs index i of fragmentList with title i
     * of list_Title, so both lists must be built in the same order.
     */
    private ArrayList<Fragment> fragmentList = null;
    private ArrayList<String> list_Title = null;
    
    /**
     * Built once in initTimePicker and then shown or hidden by the date icon; it is null before
     * that.
     */
    private CopaTimePickerView pvTime;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void process() {

    }

    @Override
    protected void setAllClick() {

        titleBarCommonIvOperate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Toggles the picker, so a second tap on the icon closes it without choosing a month.
        dateLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pvTime.isShowing()) {
                    pvTime.dismiss();
                } else {
                    pvTime.show();
                }
            }
        });
    }

    @Override
    protected void loadNetData() {

    }

    @Override
    protected void initViews() {
        titleBarCommonTvTitle.setText("客户分析");
        initViewPagerAndTabLayout();
        initWebView();
        initTimePicker();
    }

    @Override
    protected void loadLayout() {
        // setContentView must come first because bind searches the activity's content views, and
        // any required id not yet inflated makes it throw.
        setContentView(R.layout.cutsomer_scroll);
        ButterKnife.bind(this);
    }

    /**
     * Both shouldOverrideUrlLoading overloads return false, so links followed inside the page load
     * in this WebView instead of being handed to another app.
     */
    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        webView.setWebChromeClient(new WebChromeClient());
        // 给WebView设置处理网页、影响网页各种事件的Client
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }
        });
        // JavaScript is switched on before loadUrl so the asset page's scripts run when it loads.
        webSettings.setJavaScriptEnabled(true);
        webView.loadUrl("file:///android_asset/echarts/demo.html");
    }

    private void initViewPagerAndTabLayout() {
        fragmentList = new ArrayList<>();
        list_Title = new ArrayList<>();

        list_Title.add("价值贡献");
        list_Title.add("活跃度");
        list_Title.add("偏好分析");

        FragmentJZ fragmentJZ = FragmentJZ.newInstance(null);
        fragmentList.add(fragmentJZ);
        FragmentHYD fragmentHYD = FragmentHYD.newInstance(null);
        fragmentList.add(fragmentHYD);
        FragmentPHFX fragmentPHFX = FragmentPHFX.newInstance(null);
        fragmentList.add(fragmentPHFX);

        // With three pages, a limit of 3 keeps every tab fragment alive while the user swipes, so
        // none is torn down and rebuilt.
        viewpager.setOffscreenPageLimit(3);
        viewpager.setAdapter(new NormalViewPagerFragmentAdapter(getSupportFragmentManager(), fragmentList, list_Title));
        tablayout.setViewPager(viewpager);

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int p) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Sets up a year-and-month picker whose range runs from a fixed start date up to the current
     * date. It preselects the current month and seeds the date label with it.
     */
    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2016, 0, 23);
        // Calendar months are zero-based, hence the + 1: a month index of 2 shows as the year, a
        // hyphen and 3, with no zero padding.
        dateTv.setText(selectedDate.get(Calendar.YEAR) + "-" + (selectedDate.get(Calendar.MONTH) + 1));
        pvTime = new CopaTimePickerView.Builder(this, false, new CopaTimePickerView.OnTimeSelectListener() {

            // The picker hands back an already formatted string, which replaces the label text as
            // is; no data reload follows the change.
            @Override
            public void onMothTimeSelect(String date, View v) {
                dateTv.setText(date);

            }

            // Not used by this picker, since setType enables only the year and month columns.
            @Override
            public void onDayTimeSelect(String date1, String date2, View v) {

            }
        })

                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setOutSideCancelable(false)
                .setRangDate(startDate, selectedDate)//起始终止年月日设定 最大为今天
                .setDividerColor(getResources().getColor(R.color.text_light_gray))
                .setContentSize(21)
                .setDate(selectedDate)
                .setSubmitColor(getResources().getColor(R.color.black))
                .setCancelColor(getResources().getColor(R.color.text_light_gray))
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setBgColor(getResources().getColor(R.color.white))
                .setBackgroundId(0)
                .setLabel("年", "月", "日", "", "", "")
                .setDecorView((RelativeLayout) findViewById(R.id.loi))//非dialog 模式下,设置ViewGroup, pickerView将会添加到这个ViewGroup中
                .build();
    }
}
