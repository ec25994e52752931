/*
 * Hosts the stock-preparation screen: two tabs, "未备货" (not yet prepared) and "已备货" (prepared),
 * each backed by a fragment. initView reads the mode flags, date and price-visibility setting from
 * the launching Intent, and only then builds the pager, because the fragments are created with
 * those values. The mode flags and date are also kept in static fields, visible process-wide and
 * overwritten each time this screen initializes. The right title-bar icon posts a request for a
 * contact phone number and offers to open the dialer with it.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.preparegoods;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.CopaTimePickerView;
import com.qs.helper.printerJiabo.JBbluetoothPrintUtil;

import java.util.ArrayList;

import butterknife.Bind;
import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.NormalViewPagerFragmentAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.first.beihuo.bean.StockDateListBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DialogUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.customview.MyTabLayout;

public class PrepareGoodsListAc extends BaseActivity {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.title_bar_common_tv_title)
    CustomFontTextView titleBarCommonTvTitle;
    @Bind(R.id.jiantou_iv)
    ImageView jiantouIv;
    @Bind(R.id.title_bar_layout_date)
    LinearLayout titleBarLayoutDate;
    @Bind(R.id.ritht_iv)
    ImageView rithtIv;
    @Bind(R.id.tablayout)
    MyTabLayout tablayout;
    @Bind(R.id.viewPage)
    ViewPager viewPage;


    private ArrayList<Fragment> fragmentList = null;
    private ArrayList<String> list_Title = null;
    private CopaTimePickerView pvTime;
    /**
     * These statics keep the values from the most recent initView and are overwritten on every
     * launch.
     */
    public static boolean isClient;
    public static boolean isAll;
    public static boolean isDirect;
    private JBbluetoothPrintUtil jBbluetoothPrintUtil;
    public static String date = "";
    private StockDateListBean dateListBean;

    /**
     * The default "TRUE" is replaced in initView, and getStringExtra returns null when the extra
     * is absent.
     */
    public String appSuppPriceShow = "TRUE";

    /**
     * Passed to every fragment; it has no cases, so messages it receives cause no action here.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
            }
        }
    };

    @Override
    protected void doNetWork() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_prepare_goods_list;
    }


    @Override
    protected void initData() {
    }


    /**
     * Extras must be read before initViewPagerAndTabLayout, since the fragments are built from
     * them.
     */
    @Override
    protected void initView() {
        setStatusBarColor(R.color.colorPrimary);
        isClient = getIntent().getBooleanExtra("isClient", false);
        isAll = getIntent().getBooleanExtra("isAll", false);
        isDirect = getIntent().getBooleanExtra("isDirect", false);
        date = getIntent().getStringExtra("date");
        appSuppPriceShow = getIntent().getStringExtra("appSuppPriceShow");
        jBbluetoothPrintUtil = JBbluetoothPrintUtil.getInstance(PrepareGoodsListAc.this);
        // The title reads "客户备货" (customer stock) when isClient is set, otherwise "商品备货" (product
        // stock).
        titleBarCommonTvTitle.setText(isClient ? "客户备货" : "商品备货");

        // The phone icon is shown and the date arrow hidden.
        rithtIv.setVisibility(View.VISIBLE);
        jiantouIv.setVisibility(View.GONE);


        initViewPagerAndTabLayout();
    }

    @Override
    protected void setEvent() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        rithtIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPhoneNum();
            }
        });
    }

    /**
     * Recreates the printer helper if the field was cleared, so callers never get null here.
     */
    public JBbluetoothPrintUtil getJBbluetoothPrintUtil() {
        if (jBbluetoothPrintUtil == null) {
            jBbluetoothPrintUtil = JBbluetoothPrintUtil.getInstance(PrepareGoodsListAc.this);
        }
        return jBbluetoothPrintUtil;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Titles and fragments are added in the same order: index 0 is the not-done tab (isDone false)
     * and index 1 the done tab (isDone true). isAll chooses PrepareGoodsFragment; otherwise
     * PrepareDirectFragment also receives isDirect and isClient.
     */
    private void initViewPagerAndTabLayout() {
        fragmentList = new ArrayList<Fragment>();
        list_Title = new ArrayList<String>();
        list_Title.add("未备货");
        list_Title.add("已备货");

        if (isAll) {
            fragmentList.add(PrepareGoodsFragment.newInstance(handler, false, date, appSuppPriceShow));
            fragmentList.add(PrepareGoodsFragment.newInstance(handler, true, date, appSuppPriceShow));
        }else {
            fragmentList.add(PrepareDirectFragment.newInstance(handler, false, isDirect, isClient, date, appSuppPriceShow));
            fragmentList.add(PrepareDirectFragment.newInstance(handler, true, isDirect, isClient, date, appSuppPriceShow));
        }
        viewPage.setAdapter(new NormalViewPagerFragmentAdapter(getSupportFragmentManager(), fragmentList, list_Title));

        // The tab strip is attached after the adapter is set, so it can read the pager's titles.
        tablayout.setViewPager(viewPage);//设置tabLayout跟viewPager进行关联
    }


    /**
     * On TAG_SUCCESS with a non-null response whose state is true and whose data is present, asks
     * the user to confirm the returned phone number. Other message types and failed responses show
     * nothing.
     */
    private void getPhoneNum() {
        XUtilsHelper helper = new XUtilsHelper<StockDateListBean>(this,
                SystemState.Root_Url_new + SystemState.STOCK_DATE_LIST, new Handler(new Handler.Callback() {

            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case XUtilsHelper.TAG_SUCCESS:
                        dateListBean = (StockDateListBean) msg.obj;
                        if (dateListBean != null && dateListBean.isState()) {
                            StockDateListBean.DataEntity data = dateListBean.getData();
                            if (data != null) {
                                final String phoneNum = data.getTel();
                                DialogUtils.showAlertDialog2(PrepareGoodsListAc.this, "是否拨打电话：" + phoneNum, new DialogUtils.OnCommitListener() {
                                    @Override
                                    public void onCommit() {
                                        Intent intent = new Intent();
                                        // ACTION_DIAL only opens the dialer with the number filled
                                        // in; the user still places the call.
                                        intent.setAction("android.intent.action.DIAL");
                                        intent.setData(Uri.parse("tel:" + phoneNum));
                                        startActivity(intent);
                                    }
                                });
                            }
                        }
                        break;
                }
                return false;
            }
        }));
        // The request is posted with no parameters.
        helper.setRequestParamsRealPost(new String[][]{});
        helper.sendPostAutoPaserNoDialogReal(dateListBean, StockDateListBean.class);
    }


}
