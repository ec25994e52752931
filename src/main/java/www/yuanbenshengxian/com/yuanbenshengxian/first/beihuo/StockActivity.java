/*
 * Shows the stock-preparation task for one date at a time. loadNetData fetches the list of
 * available dates. Its response builds one tab per date and stores a shared contact number.
 * Selecting a tab stores that date and fetches its summary, which either fills in the date,
 * product count and client count or shows the empty panel. The goods and client buttons open
 * detail screens for the selected date, and the history action opens the history screen.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.beihuo;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.first.beihuo.bean.StockDateBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.beihuo.bean.StockDateListBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

public class StockActivity extends BaseActivity {

    @Bind(R.id.title_bar_common_tv_operate_3)
    CustomFontTextView titleBarCommonTvOperate3;
    @Bind(R.id.title_bar_common_tv_title)
    CustomFontTextView titleBarCommonTvTitle;
    @Bind(R.id.title_bar_common_iv_operate_1)
    ImageView titleBarCommonIvOperate1;
    @Bind(R.id.title_bar_common_iv_operate_2)
    ImageView titleBarCommonIvOperate2;
    @Bind(R.id.title_bar_common_rv_viewGroup)
    RelativeLayout titleBarCommonRvViewGroup;
    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.tv_type_cnt)
    TextView tvTypeCnt;
    @Bind(R.id.tv_client_cnt)
    TextView tvClientCnt;
    @Bind(R.id.btn_goods)
    TextView btnGoods;
    @Bind(R.id.btn_client)
    TextView btnClient;
    @Bind(R.id.root_view)
    LinearLayout rootView;
    @Bind(R.id.tv_empty_info)
    TextView tvEmptyInfo;
    @Bind(R.id.layout_empty)
    LinearLayout layoutEmpty;

    /**
     * Set only by tab selection; it is both appended to the summary URL and passed as the "date"
     * extra to the detail screens.
     */
    private String date = "";
    /**
     * Static and public, so it outlives this activity and other screens can read it; each
     * successful date-list response overwrites it.
     */
    public static String TEL = "";
    /**
     * Hold the last parsed responses; each callback replaces them with msg.obj.
     */
    private StockDateBean dateBean;
    private StockDateListBean dateListBean;

    @Override
    protected void initViews() {
        titleBarCommonTvTitle.setText("备货任务");
        titleBarCommonTvOperate3.setText("历史");
    }

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_stock);
        // Must run after setContentView, since it looks up views in the inflated layout; initViews
        // uses these fields and depends on this having run.
        ButterKnife.bind(this);
    }

    @Override
    protected void loadNetData() {
        // Only the date list is requested here; the per-date summary follows once the first tab is
        // selected.
        loadDate();
    }

    @Override
    protected void process() {

    }

    @Override
    protected void setAllClick() {

    }

    /**
     * Reached through the generated binder's listeners for these four ids; any other id passes
     * through the switch with no effect.
     */
    @OnClick({R.id.title_bar_common_iv_operate_1, R.id.title_bar_common_tv_operate_3,
            R.id.btn_goods, R.id.btn_client})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_bar_common_iv_operate_1:
                finish();
                break;
            case R.id.title_bar_common_tv_operate_3:
                //历史
                startActivity(new Intent(this, StockHistoryActivity.class));
                break;
            case R.id.btn_goods:
                //品种
                Intent intentPdt = new Intent(this, StockPdtActivity.class);
                intentPdt.putExtra("date", date);
                startActivity(intentPdt);
                break;
            case R.id.btn_client:
                //客户
                Intent intentClient = new Intent(this, StockClientActivity.class);
                intentClient.putExtra("date", date);
                startActivity(intentClient);
                break;
        }
    }


    /**
     * Registers the listener before adding tabs, so addTab with true at index 0 selects the first
     * tab and fires onTabSelected, which sets date and calls loadData. With dates [d1, d2], tab d1
     * is selected and its summary loads; d2 loads only when tapped. A null list adds nothing, so
     * no summary is requested.
     */
    private void initTabLayout(List<String> dateList) {
        if (dateList == null) {
            return;
        }
        //给TabLayout对象添加 Tab被选中的事件
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab label is used verbatim as the date, so labels must be exactly what the
                // summary endpoint expects in its URL.
                StockActivity.this.date = tab.getText().toString();
                loadData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Tapping the tab that is already selected does nothing, so it does not reload.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        for (int i = 0; i < dateList.size(); i++) {
            //根据数组的个数addTab，数组内容分别为数组的内容
            tabLayout.addTab(tabLayout.newTab().setText(dateList.get(i)),
                    i == 0);
        }
    }

    private void loadDate() {
        // The Handler is created on the calling thread's looper, so the callback runs there and
        // can touch views when loadDate is called from the UI thread.
        XUtilsHelper helper = new XUtilsHelper(this,
                SystemState.Root_Url_new + SystemState.STOCK_DATE_LIST,
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                            dateListBean = (StockDateListBean) msg.obj;
                            if (dateListBean != null && dateListBean.isState()) {
                                StockDateListBean.DataEntity data = dateListBean.getData();
                                if (data != null) {
                                    initTabLayout(data.getDate());
                                    TEL = data.getTel();
                                }
                            }
                        }
                        // Returning false lets Handler.handleMessage run as well; for this plain
                        // Handler that default does nothing.
                        return false;
                    }
                }));
        helper.setRequestParamsRealPost(new String[][]{});
        helper.sendPostAutoPaserReal(dateListBean, StockDateListBean.class);
    }

    private void loadData() {
        // The date is concatenated straight onto the path, with no encoding here.
        XUtilsHelper helper = new XUtilsHelper(this,
                SystemState.Root_Url_new + SystemState.STOCK_DATE + date,
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                            dateBean = (StockDateBean) msg.obj;
                            if (dateBean != null && dateBean.isState()) {
                                StockDateBean.DataBean data = dateBean.getData();
                                if (data != null) {
                                    // This local date shadows the field; the field keeps the tab
                                    // label, while this holds the server's date.
                                    String date = data.getDate();
                                    // A missing or empty date in a successful response means there
                                    // is no task, so the empty panel replaces the content.
                                    if (date == null || "".equals(date)) {
                                        layoutEmpty.setVisibility(View.VISIBLE);
                                        rootView.setVisibility(View.GONE);
                                    } else {
                                        tvDate.setText(date + " 备货任务");
                                        // Whenever a date is present, the response must carry pdt
                                        // and buyer objects, since both are dereferenced here.
                                        tvTypeCnt.setText(data.getPdt().getPdtNum());
                                        tvClientCnt.setText(data.getBuyer().getBuyerNum());

                                        layoutEmpty.setVisibility(View.GONE);
                                        rootView.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                        return true;
                    }
                }));
        helper.setRequestParamsRealPost(new String[][]{});
        helper.sendPostAutoPaserReal(dateBean, StockDateBean.class);
    }
}
