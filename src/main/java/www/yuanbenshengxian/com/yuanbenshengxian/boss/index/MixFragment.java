/*
 * Runs a summary screen. It sets up a WebView chart page, a service ListView, a horizontal
 * RecyclerView and click targets, then requests a MixIndexBean from the server and copies its data
 * onto the views. The reply comes in through a local Handler in getNetData, which stores it in
 * mixIndexBean and calls fillData. mHandler is shared by the WebView callback, fillData and the
 * page timer: message 111 pushes the chart JSON into the page, and message 200 turns the
 * ViewPager. Message 111 is sent both when the page finishes loading and when data arrives, so the
 * chart reaches the page whichever of the two comes last.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.boss.index;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import www.yuanbenshengxian.com.yuanbenshengxian.MainActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.adapter.CommonAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.adapter.ViewHolder;
import www.yuanbenshengxian.com.yuanbenshengxian.boss.adapter.MixViewPagerAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.boss.bean.ZsxPdtListBean;
import www.yuanbenshengxian.com.yuanbenshengxian.boss.business.RiskPointActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.boss.credit.CreditActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.boss.dailynews.DailyNewsActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseFragment;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.BaseAdapterHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.QuickAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.MyWebview;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.VerticalTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.ViewPagerIndicator;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.Utils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

/**
 * Fills in BaseFragment's hooks loadLayout, initViews, setAllClick, loadNetData and process. The
 * view fields stay package-private so MixFragment$$ViewBinder can assign them.
 */
public class MixFragment extends BaseFragment {

    VerticalTextView fxyjContent;
    CustomFontTextView fxyjTitle;
    View fxyjView;
    ImageView fxyjIv;

    ImageView imageView2;

    RelativeLayout back;

    ListView fwglListview;
    CustomFontTextView fwglTitle;
    View fwglView;

    RecyclerView ygccRecyclerView;
    CustomFontTextView ygccTitle;
    View ygccView;

    View ribaoDividerVertical1;
    View ribaoDividerVertical2;
    View ribaoDividerVertical3;
    View ribaoDividerHorizontal1;
    View ribaoDividerHorizontal2;
    View ribaoDividerHorizontal3;
    View ribaoDividerHorizontal4;
    CustomFontTextView ribaoTitle;
    CustomFontTextView ribaoDate;
    CustomFontTextView ribaoTime;
    CustomFontTextView ribaoMlTitle;
    CustomFontTextView ribaoMlNum;
    CustomFontTextView ribaoCgTitle;
    CustomFontTextView ribaoCgNum;
    CustomFontTextView ribaoXsTitle;
    CustomFontTextView ribaoXsNum;
    CustomFontTextView ribaoShTitle;
    CustomFontTextView ribaoShNum;
    CustomFontTextView ribaoThTitle;
    CustomFontTextView ribaoThNum;
    CustomFontTextView ribaoEmptyTitle;
    View ribaoView;

    ConstraintLayout ribaoCl;
    ConstraintLayout fxyjCl;
    ConstraintLayout fwglCl;
    ConstraintLayout ygccCl;

    ViewPager viewPager;

    private MixViewPagerAdapter viewPagerAdapter;
    // 轮播图页数据
    private ArrayList<ZsxPdtListBean.DataBean> viewPagerPages = new ArrayList<>();

    private CommonAdapter<MixIndexBean.DataBean.BuyHistoryBean> listViewAdapter;
    // 服务列表数据
    private ArrayList<MixIndexBean.DataBean.BuyHistoryBean> listViewDatas = new ArrayList<>();

    private QuickAdapter<String> recyclerViewAdapter;
    /**
     * Holds only the six empty strings added in initRecyclerView; the adapter reads nothing from
     * them.
     */
    private ArrayList<String> recyclerViewDatas = new ArrayList<>();
    /**
     * Milliseconds. initViewPager uses it both as the first delay and as the period, so the first
     * page turn comes 13 s after scheduling and then one every 13 s.
     */
    public static final int VIEWPAGER_PAGE_TIME = 13000;

    /**
     * Null until the network reply arrives in getNetData; the 111 case checks it before building
     * the chart call.
     */
    MixIndexBean mixIndexBean = null;
    ZsxPdtListBean pdtBean = null;

    // 下拉刷新控件
    TwinklingRefreshLayout refreshLayout;
    ConstraintLayout headerBg;
    ScrollView scrollView;

    /**
     * Each call returns a new fragment with no arguments bundle.
     */
    public static MixFragment getInstance() {
        return new MixFragment();
    }

    /**
     * Uses bound fields such as webView, refreshLayout and fwglListview, so loadLayout's
     * ButterKnife.bind must have run first.
     */
    @Override
    protected void initViews(View v) {

        initWebView();

        initRefreshLayoutAndBg();

        initListView();

        initRecyclerView();
    }

    private void initRefreshLayoutAndBg() {

        // 纯滚动模式，关闭越界回弹
        refreshLayout.setPureScrollModeOn();
        refreshLayout.setEnableOverScroll(false);

    }

    private void initWebView() {
        // 给webView设置一些属性
        WebSettings settings = webView.getSettings();
        // 允许js代码
        settings.setJavaScriptEnabled(true);
        // 允许SessionStorage/LocalStorage存储
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);

        // 添加webView配置信息
        webView.setWebChromeClient(new WebChromeClient());

        // Keeps link navigation inside this WebView and reports page completion back to the
        // fragment.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                // Sending 111 here covers a server reply that arrived before the page loaded. In
                // that case fillData's earlier 111 reached a page that was not ready for it.
                super.onPageFinished(webView, s);
                try {
                    // 加载完成以后才能去显示图表信息
                    mHandler.sendEmptyMessage(111);

                    // The parameter webView hides the field, so MixFragment.this is needed to
                    // reach the bound view. The null check covers a page that finishes after
                    // onDestroyView has cleared the field.
                    if (MixFragment.this.webView != null) MixFragment.this.webView.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // Returning false lets this WebView load the followed URL itself.
                return false;
            }
        });

        // 加载本地图表页面
        webView.loadUrl("file:///android_asset/mixecharts/scoreEchart.html");

        // 让姓名控件获取焦点
        personName.setFocusable(true);
        personName.setFocusableInTouchMode(true);
        // In touch mode, requestFocus succeeds only on a view that is focusable in touch mode,
        // which is why both flags are set first.
        personName.requestFocus();
    }

    // 使用ViewPager的自定义设置
    private void initViewPager() {


        // Returns before creating the adapter or the timer when the view is not bound.
        if (viewPager == null) return;

        // 初始化适配器
        viewPagerAdapter = new MixViewPagerAdapter(getContext(), viewPagerPages, viewPager);

        viewPager.setAdapter(viewPagerAdapter);
        // The indicator receives the page count as an int at this moment.
        viewPager.addOnPageChangeListener(new ViewPagerIndicator(getContext(), viewPager, viewPagerZsq,

                viewPagerPages.size(), 28, 13, R.drawable.dot_green, 0) {
            @Override
            public void onPageSelected(int arg0) {
                super.onPageSelected(arg0);
            }
        });

        // Timer runs the task on its own background thread. The task therefore only builds a
        // Message, and mHandler changes the ViewPager on the handler's thread.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {

                // Message.obtain returns a cleared message, so arg1 stays 0 if viewPager is null
                // when the task runs. Otherwise arg1 is the next index: with page 4 showing, arg1
                // is 5 and case 200 scrolls to page 5 with animation.
                Message message = Message.obtain();
                message.what = 200;

                if (viewPager != null) {
                    message.arg1 = viewPager.getCurrentItem() + 1;
                }


                // 往Handler添加一个要被调用的一个任务
                if (mHandler != null) {
                    mHandler.sendMessage(message);
                }

            }
        }, VIEWPAGER_PAGE_TIME, VIEWPAGER_PAGE_TIME);
    }

    /**
     * Built while the fragment is constructed, using the no-argument constructor. It therefore
     * dispatches on the looper of the constructing thread and exists before any callback sends to
     * it.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case 200:

                    // Skips turns that arrive after onDestroyView has cleared viewPager.
                    if (viewPager != null) {

                        // 翻到第0页时不带动画
                        if (msg.arg1 != 0) {
                            viewPager.setCurrentItem(msg.arg1);
                        } else {
                            viewPager.setCurrentItem(msg.arg1, false);
                        }
                    }
                    break;

                case 111:

                    // 给webView加载数据
                    try {
                        // Each step of the chain is checked because onPageFinished can send 111
                        // before the reply has set mixIndexBean. Nothing is sent then, and
                        // fillData's later 111 delivers the chart. The echart JSON is spliced
                        // unquoted into the javascript: URL, so loadScoreEchart receives it as a
                        // JavaScript value.
                        if (mixIndexBean != null && mixIndexBean.getData() != null && mixIndexBean.getData().getEchart() != null) {

                            // 调用h5的loadScoreEchart(value)函数，直接传入JSON
                            webView.loadUrl("javascript:loadScoreEchart(" + new Utils().beanToJson(mixIndexBean.getData().getEchart()) + ")");

                        }
                    } catch (Exception e) {
                    }

                    break;

                default:
                    break;
            }
        }
    };

    // ListView的自定义设置
    private void initListView() {
        listViewAdapter = new CommonAdapter<MixIndexBean.DataBean.BuyHistoryBean>
                (getContext(), listViewDatas, R.layout.item_mix_fwgl) {
            @Override
            public void convert(ViewHolder holder, MixIndexBean.DataBean.BuyHistoryBean item, int position) {

                // The type text set here is always overwritten by the branch below.
                holder.setText(R.id.fwgl_type, item.getName());
                holder.setText(R.id.fwgl_time, item.getEndDate() + " 到期");

                // Only the exact name 食品安全险 keeps that label and its image. Every other name is
                // shown with the label 企业版 and the second fixed image.
                if (item.getName().equals("食品安全险")) {
                    holder.setText(R.id.fwgl_type, "食品安全险");
                    holder.setSimpleDraweeViewByUrl(R.id.fwgl_pic, "res://www.yuanbenshengxian.com.yuanbenshengxian/2131230908");
                } else {
                    holder.setText(R.id.fwgl_type, "企业版");
                    holder.setSimpleDraweeViewByUrl(R.id.fwgl_pic, "res://www.yuanbenshengxian.com.yuanbenshengxian/2131231743");
                }
            }
        };

        fwglListview.setAdapter(listViewAdapter);

        // 根据子项重新计算ListView高度
        Utils.setListViewHeightBasedOnChildren(fwglListview);
    }

    // RecyclerView的自定义设置
    private void initRecyclerView() {

        // 占位数据
        recyclerViewDatas.add("");
        recyclerViewDatas.add("");
        recyclerViewDatas.add("");
        recyclerViewDatas.add("");
        recyclerViewDatas.add("");
        recyclerViewDatas.add("");

        // convert is empty, so each of the six rows shows item_ygcc exactly as inflated.
        recyclerViewAdapter = new QuickAdapter<String>(getContext(), R.layout.item_ygcc, recyclerViewDatas) {

            @Override
            protected void convert(BaseAdapterHelper helper, String item, int position) {


            }
        };

        // HORIZONTAL with reverseLayout false lays the rows left to right in a single scrolling
        // row.
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        ygccRecyclerView.setLayoutManager(mLinearLayoutManager);
        ygccRecyclerView.setAdapter(recyclerViewAdapter);
    }

    @Override
    protected void setAllClick() {

        // 返回键
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens MainActivity with a plain Intent and no flags; the fragment does not
                // finish anything itself.
                startActivity(new Intent(getContext(), MainActivity.class));
            }
        });

        // 消息点击跳转
        msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), DailyNewsActivity.class));
            }
        });

        // 初始化菜单项的点击
        initMenuClick();

        // 信用模块点击跳转
        webViewFather.setOnClickListener(new View.OnClickListener() {
            // Clicks on the container around the chart WebView open CreditActivity.
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), CreditActivity.class));
            }
        });

    }

    // 布局管理器
    @Override
    protected View loadLayout(LayoutInflater inflater) {
        // With a null parent, the root element's layout_ params are not applied against any
        // container. bind then fills every view field from v and throws if any required id is
        // missing.
        View v = inflater.inflate(R.layout.fragment_mix, null);
        ButterKnife.bind(this, v);
        return v;
    }

    // 加载请求数据
    @Override
    protected void loadNetData() {

        getNetData();
    }

    @Override
    protected void process() {

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind, late network replies, page callbacks and timer ticks find personName,
        // webView or viewPager null and return early.
        ButterKnife.unbind(this);
    }

    private void getNetData() {
        // Created on the calling thread; the helper is expected to post the parsed MixIndexBean,
        // or null, in msg.obj.
        Handler handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // The reply is stored even when it fails the check below. mixIndexBean can then
                // hold a bean whose state is false, and a later 111 still sends its chart if data
                // and echart are present.
                mixIndexBean = (MixIndexBean) msg.obj;

                if (mixIndexBean != null && mixIndexBean.isState() && mixIndexBean.getData() != null) {
                    fillData();
                }
                // Returning false lets the Handler go on to its own handleMessage, which does
                // nothing for a plain Handler.
                return false;
            }
        });
        // The request URL is Root_Url_new followed by bossMixIndex; the parsed reply comes back
        // through handler above.
        XUtilsHelper xUtilsHelper = new XUtilsHelper(getContext(), SystemState.Root_Url_new + SystemState.bossMixIndex, handler);
        xUtilsHelper.setRequestParamsRealPost();
        xUtilsHelper.sendPostAutoPaserNoDialogReal(mixIndexBean, MixIndexBean.class);
    }

    private void fillData() {

        // One check covers all bound views, because bind and unbind set or clear them together.
        if (personName == null) return;

        MixIndexBean.DataBean data = mixIndexBean.getData();
        personName.setText(data.getRealName());
        companyName.setText(data.getDeptName());

        // foodSafetyBg is only made visible here, never hidden, so a later reply with insurance
        // false leaves it showing.
        if (data.isInsurance()) {
            foodSafetyBg.setVisibility(View.VISIBLE);
        }

        if (data.isNoRead()) {
            msg.setImageResource(R.drawable.message_new);
        } else {
            msg.setImageResource(R.drawable.message);
        }

        // Sent after mixIndexBean is set, so the chart is pushed if the page has already loaded;
        // otherwise onPageFinished sends 111 again.
        mHandler.sendEmptyMessage(111);

        // Date and time are cleared to empty text on every fill.
        ribaoDate.setText("");
        ribaoTime.setText("");

        if (data.getDaily() != null) {

            MixIndexBean.DataBean.DailyBean daily = data.getDaily();

            // Appending "" turns each value into its text form. When daily is null, the five
            // number views keep whatever they showed before.
            ribaoMlNum.setText(daily.getProfit() + "");
            ribaoCgNum.setText(daily.getPurchase() + "");
            ribaoXsNum.setText(daily.getSales() + "");
            ribaoShNum.setText(daily.getLoss() + "");
            ribaoThNum.setText(daily.getReturns() + "");
        }

        // Only a non-empty risk list starts the vertical scroller. With a null or empty list, the
        // scroller is left as it was.
        if (data.getRisk() != null && data.getRisk().size() != 0) {
            fxyjContent.setTextList((ArrayList<String>) data.getRisk());
            fxyjContent.setText(14, 0);             //设置属性
            fxyjContent.setTextStillTime(10000);   //设置停留时长间隔
            fxyjContent.setAnimTime(300);           //设置进入和退出的时间间隔
            fxyjContent.setOnItemClickListener(new VerticalTextView.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                }
            });
            fxyjContent.startAutoScroll();
        }

        if (data.getBuyHistory() != null && data.getBuyHistory().size() != 0) {

            // listViewDatas is replaced by the bean's own list and handed to the adapter. The
            // ListView height is then recomputed for the new item count. An empty or null history
            // leaves the earlier list in place.
            listViewDatas = (ArrayList<MixIndexBean.DataBean.BuyHistoryBean>) data.getBuyHistory();
            listViewAdapter.setmDatas(listViewDatas);
            Utils.setListViewHeightBasedOnChildren(fwglListview);
        }

    }

    ImageView businessBg;
    ImageView foodSafetyBg;
    CustomFontTextView personName;
    CustomFontTextView companyName;
    MyWebview webView;
    RelativeLayout webViewFather;
    SimpleDraweeView ybbg;
    ImageView msg;
    LinearLayout gzt;
    LinearLayout fxyj;
    LinearLayout syjc;
    LinearLayout ybdk;
    LinearLayout gridLayout;
    LinearLayout bxsc;
    LinearLayout gridLayout1;
    LinearLayout viewPagerZsq;


    // 设置菜单项的点击事件
    private void initMenuClick() {

        // Opens MainActivity, the same target as the back control.
        gzt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), MainActivity.class));
            }
        });

        // 风险预警
        fxyj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), RiskPointActivity.class));
            }
        });

        // syjc, ybdk and bxsc, like fwglCl and ygccCl below, only show the 敬请期待 toast and open
        // nothing.
        syjc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.toast(getContext(), "敬请期待");
            }
        });

        ybdk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.toast(getContext(), "敬请期待");
            }
        });

        bxsc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.toast(getContext(), "敬请期待");
            }
        });

        // 服务管理
        fwglCl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.toast(getContext(), "敬请期待");
            }
        });

        ygccCl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.toast(getContext(), "敬请期待");
            }
        });
        // 风险预警点击
        fxyjCl.setOnClickListener(new View.OnClickListener() {
            // Opens RiskPointActivity, the same screen as the fxyj menu item.
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), RiskPointActivity.class));
            }
        });
    }

}
