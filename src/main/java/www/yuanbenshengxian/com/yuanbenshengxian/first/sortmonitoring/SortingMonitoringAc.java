/*
 * Shows a sorting-progress screen: a pie chart drawn inside a WebView above three paged fragments,
 * all filtered by one delivery date. getChartsData fetches pie data for grantDate, and a
 * successful response replaces grantDate with the server's date, passes it to the three fragments,
 * rebuilds the date picker, and then either hides the chart or stores the data and draws it
 * through fillCharts. Picking a date or pulling to refresh runs refreshAll, which fetches the
 * chart again and calls doNetWork on each fragment. The radio buttons and the pager keep each
 * other in step. grantDate, echartsDataBean and the three static fragment references are the state
 * shared between these paths.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.sortmonitoring;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.NormalViewPagerFragmentAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.first.sortmonitoring.bean.PickStatusPieBean;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseResult;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.DefaultObserver;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.RxTransformers;

public class SortingMonitoringAc extends BaseActivity {

    /**
     * Package access lets the generated binder assign these fields directly; they are null until
     * binding and null again after unbind.
     */
    ImageView titleBarCommonIvOperate3;
    RelativeLayout titleBarCommonRlOperate3;
    CustomFontTextView titleBarCommonTvTitle;
    ImageView titleBarCommonIvOperate1;
    ImageView titleBarCommonIvOperate2;
    RelativeLayout titleBarCommonRvViewGroup;
    View flag;
    ImageView right;
    WebView webView;
    RadioButton plRb;
    RadioButton ddRb;
    RadioButton fzRb;
    ViewPager viewpager;
    RadioGroup radioGroup;
    ConstraintLayout more;
    TextView moreTv;
    AppBarLayout appBar;
    CoordinatorLayout coordinatorLayout;
    TextView noStartYet;
    TextView noSort;
    TextView dlrDate;
    SwipeRefreshLayout mySwipeRefresh;

    /**
     * These are static, so they are shared by every instance of this activity and outlive any one
     * of them. They stay null until initViewPagerAndTabLayout runs, and refreshAll, getChartsData
     * and the picker callback all dereference them.
     */
    static FragmentLitsPLJD pljdFragment;
    static FragmentChartsJd chartsJdFragment;
    static FragmentLitsFZJD fzjdFragment;

    private ArrayList<Fragment> fragmentList = null;
    private ArrayList<String> list_Title = null;

    /**
     * Starts empty, so the first request sends an empty date. A successful response overwrites it
     * with the server's dlrDate, a picker choice overwrites it as well, and it is passed to the
     * detail screen.
     */
    private String grantDate = "";


    /**
     * Stays null until a response carries a non-empty date list; clicks on the date label are
     * ignored until then.
     */
    private   OptionsPickerView pvChangeGrantDate;

    /**
     * Holds the most recent chart data; while it is null, fillCharts does nothing.
     */
    private ArrayList<PickStatusPieBean.EchartsDataBean> echartsDataBean = null;

    /**
     * Builds the three pages and their titles, prefers fragments the fragment manager already
     * holds over new ones, and maps page changes onto the radio buttons.
     */
    private void initViewPagerAndTabLayout() {

        fragmentList = new ArrayList<Fragment>();
        list_Title= new ArrayList<String>();
        list_Title.add("品类分拣进度");
        list_Title.add("订单分拣进度");
        list_Title.add("分组分拣进度");

        // New instances are created first so each slot has a fragment even when nothing was
        // restored.
        pljdFragment = FragmentLitsPLJD.newInstance(null);
        chartsJdFragment = FragmentChartsJd.newInstance( null);
        fzjdFragment = FragmentLitsFZJD.newInstance(null);
        // After recreation the pager shows the fragments restored by the fragment manager.
        List<Fragment> restored = getSupportFragmentManager().getFragments();
        // Only the three fragment classes are matched and any other restored fragment is skipped;
        // on a first launch nothing matches and the new instances stay.
        if (restored != null) {
            for (Fragment f : restored) {
                if (f instanceof FragmentLitsPLJD) {
                    pljdFragment = (FragmentLitsPLJD) f;
                } else if (f instanceof FragmentChartsJd) {
                    chartsJdFragment = (FragmentChartsJd) f;
                } else if (f instanceof FragmentLitsFZJD) {
                    fzjdFragment = (FragmentLitsFZJD) f;
                }
            }
        }
        // The order of adding sets the page index: pljd at 0, chartsJd at 1 and fzjd at 2. This
        // has to match the three titles and the radio mapping in both listeners.
        fragmentList.add(pljdFragment);
        fragmentList.add(chartsJdFragment);
        fragmentList.add(fzjdFragment);

        // A limit of 3 is at least the page count minus one, so none of the three pages is torn
        // down when it is off screen.
        viewpager.setOffscreenPageLimit(3);
        viewpager.setAdapter(new NormalViewPagerFragmentAdapter(getSupportFragmentManager(),fragmentList,list_Title));
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageSelected(int position) {
                // Checking a button also fires the radio group listener, which asks the pager for
                // the page it is already showing; positions outside 0 to 2 leave the buttons as
                // they are.
                if (position==0){
                    plRb.setChecked(true);
                }else  if (position==1){
                    ddRb.setChecked(true);
                }else  if (position==2){
                    fzRb.setChecked(true);
                }
            }
        });


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void loadLayout() {
        // Binding right after setContentView means the required lookups search this layout;
        // binding before it would fail for every id.
        setContentView(R.layout.activity_sorting_monitoring);
        ButterKnife.bind(this);
    }

    @Override
    protected void loadNetData() {

        // Only the chart is requested here; the fragments reload only through refreshAll.
        getChartsData();

    }

    @Override
    protected void setAllClick() {
        titleBarCommonIvOperate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // This first listener is replaced or removed by getChartsData, depending on whether chart
        // data exists.
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SortingMonitoringAc.this, SortingMonitoringDeatilAc.class).putExtra("grantDate",grantDate));
            }
        });
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group,int checkedId) {
               // This is the reverse of onPageSelected: each button id selects the page index that
               // the pager maps back to it.
               switch (checkedId){
                   case R.id.pl_rb:
                       viewpager.setCurrentItem(0);
                       break;
                   case R.id.dd_rb:
                       viewpager.setCurrentItem(1);
                       break;
                   case R.id.fz_rb:
                       viewpager.setCurrentItem(2);
                       break;
               }
            }
        });
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                // An offset of zero means the app bar is fully expanded, and any scroll such as an
                // offset of -120 disables refresh, so the pull gesture refreshes only from the
                // fully expanded state.
                if(verticalOffset == 0){
                    //展开状态
                    mySwipeRefresh.setEnabled(true);
                } else {
                    //折叠状态
                    mySwipeRefresh .setEnabled(false);
                }

            }
        });


        mySwipeRefresh.setColorSchemeColors(getResources().getColor(R.color.color_primary));
        mySwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshAll();
            }
        });

        dlrDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The picker exists only after a response that carried a non-empty date list.
                if (pvChangeGrantDate!=null){
                    pvChangeGrantDate.show();
                }
            }
        });


    }


    /**
     * Reloads the chart for the current grantDate and asks each fragment to reload, using the date
     * each fragment last received through setDlrDate1.
     */
    private void refreshAll(){
        getChartsData();
        pljdFragment.doNetWork();
        chartsJdFragment.doNetWork();
        fzjdFragment.doNetWork();
    }


    @Override
    protected void initViews() {
        titleBarCommonTvTitle.setText("分拣监控");
        titleBarCommonRlOperate3.setVisibility(View.GONE);
        initViewPagerAndTabLayout();
        // Loading the page is asynchronous, and fillCharts draws whichever finishes last, the page
        // load or the first response.
        initWebView();
    }

    @Override
    protected void process() {

    }

    private void getChartsData() {

        ApiServiceManager.getLcbApiService().isDonePie(grantDate).compose(RxTransformers.transform(this)).subscribe(new DefaultObserver<BaseResult<PickStatusPieBean>>(this) {
            @Override
            public void onSuccess(BaseResult<PickStatusPieBean> result) {
                // When state is false, nothing but the refresh spinner changes.
                if (result.isState()) {

                    // An empty date shows only the not-started notice; grantDate, the fragments,
                    // the picker and the chart views keep their previous values.
                    if (TextUtils.isEmpty(result.getData().getDlrDate())) {
                        noStartYet.setVisibility(View.VISIBLE);
                    }else {
                        // The server's date replaces grantDate on every successful request,
                        // including one made just after a picker choice.
                        grantDate= result.getData().getDlrDate();
                        dlrDate.setText("配送日期："+grantDate);
                        pljdFragment.setDlrDate1(result.getData().getDlrDate());
                        chartsJdFragment.setDlrDate1( result.getData().getDlrDate());
                        fzjdFragment.setDlrDate1(result.getData().getDlrDate());

                        // The picker is rebuilt from this response's date list on each success.
                        initChangeGrantDatePick(result.getData().getGrantDateList());

                        noStartYet.setVisibility(View.GONE);
                        // A null or empty data list hides the chart and detaches the click
                        // listener from more, so the detail screen cannot be opened.
                        if (result.getData().getEchartsData() == null || result.getData().getEchartsData().size() == 0) {
                            noSort.setVisibility(View.VISIBLE);
                            moreTv.setVisibility(View.GONE);
                            right.setVisibility(View.GONE);
                            webView.setVisibility(View.GONE);
                            more.setOnClickListener(null);
                        } else {
                            noSort.setVisibility(View.GONE);
                            moreTv.setVisibility(View.VISIBLE);
                            right.setVisibility(View.VISIBLE);
                            more.setOnClickListener(new View.OnClickListener() {
                                @Override public void onClick(View v) {
                                    startActivity(new Intent(SortingMonitoringAc.this, SortingMonitoringDeatilAc.class).putExtra("grantDate",grantDate));
                                }
                            });

                            // The data is stored so that onPageFinished can draw it if the HTML
                            // page finishes loading after this response.
                            echartsDataBean = (ArrayList<PickStatusPieBean.EchartsDataBean>) result.getData().getEchartsData();
                            webView.setVisibility(View.VISIBLE);
                            fillCharts();
                        }

                    }


                }

                // This sits outside the state check, so the spinner stops after every successful
                // response whatever its flag; only this onSuccess path stops it here.
                mySwipeRefresh.setRefreshing(false);

            }
        });

    }

    private void initWebView() {
        WebSettings webSettings = webView.getSettings();

        webView.setWebChromeClient(new WebChromeClient());
        // Redrawing on page finish covers data that arrived before the HTML loaded, while the call
        // in getChartsData covers a page that is already loaded.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                fillCharts();
            }

            // Returning false lets the WebView load navigated URLs itself. Both overloads are
            // overridden because different API levels call different ones.
            @Override public boolean shouldOverrideUrlLoading(final WebView view, final WebResourceRequest request) {

                return false;
            }

            @Override public boolean shouldOverrideUrlLoading(final WebView view, final String url) {

                return false;
            }

        });
        // JavaScript must be on for the javascript: URL in fillCharts to run, and it is enabled
        // before the page is loaded.
        webSettings.setJavaScriptEnabled(true);
        webView.loadUrl("file:///android_asset/echarts/sort.html");

    }

    /**
     * 填充数据
     */
    private void fillCharts() {
        // Does nothing before the first chart response, or if the web view is unbound.
        if (echartsDataBean != null && webView != null) {
            Gson gson = new Gson();
            String data = gson.toJson(echartsDataBean);
            // The JSON array is inlined as a literal argument; two entries produce
            // javascript:pieChart([{...},{...}]).
            webView.loadUrl("javascript:pieChart(" + data + ")");
        }
    }


    private void initChangeGrantDatePick(final List<String>  grantDateList) {
        // An early return leaves any picker built from an earlier response in place.
        if (grantDateList == null || grantDateList.size() == 0) {
            return;
        }
        pvChangeGrantDate = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                dlrDate.setText("配送日期："+grantDateList.get(options1));
                // options1 is the index into the list, so choosing the third entry gives options1
                // = 2 and grantDateList.get(2).
                grantDate=grantDateList.get(options1);
                pljdFragment.setDlrDate1(grantDate);
                chartsJdFragment.setDlrDate1(grantDate);
                fzjdFragment.setDlrDate1(grantDate);

                // Through getChartsData, this builds the picker again from the new response.
                refreshAll();
            }
        })

                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("设置配送日期")//标题
                .setTextColorCenter(getResources().getColor(R.color.colorPrimary))//设置选中项文字颜色
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.colorTextGray))//取消按钮文字颜色
                .setGravity(Gravity.BOTTOM)
                .build();

        // A single-level list of strings means only options1 carries a selection.
        pvChangeGrantDate.setPicker(grantDateList);//一级选择器
    }

}
