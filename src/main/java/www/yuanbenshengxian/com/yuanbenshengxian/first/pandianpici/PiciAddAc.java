/*
 * Lists the stock batches of one product so that one can be picked for counting. initViews builds
 * the adapter and reads the title, the warehouse and product codes, and a JSON row list from the
 * starting intent. It then either shows those rows or, when needRequest is set, posts the codes
 * and shows the returned batches minus the passed rows. Tapping a row's count button opens
 * PandianEditActivity with that row as JSON. The screen registers with EventBus in initViews,
 * unregisters in onDestroy, and closes when an Intent is posted.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.pandianpici;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.first.pandianpici.bean.PdtPiciBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.TextFormatUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.ToastUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

public class PiciAddAc extends BaseActivity {


    CustomFontTextView titleBarCommonIvOperate3;
    CustomFontTextView titleBarCommonTvTitle;
    CustomFontTextView titleBarCommonIvOperate1;
    ImageView titleBarCommonIvOperate2;
    RelativeLayout titleBarCommonRvViewGroup;
    RelativeLayout layoutEmpty;
    RecyclerView piciRecycler;
    /**
     * Rows passed in by the caller; initViews replaces this reference with the parsed JSON, so
     * after that it is no longer the list the adapter was built on and may be null.
     */
    ArrayList<PdtPiciBean.DataBean> dataList = new ArrayList<>();
    BaseQuickAdapter adapter = null;
    /**
     * Codes taken from the starting intent and sent as the two POST parameters of the batch
     * request.
     */
    private String pdtCode, wareCode;
    private PdtPiciBean pdtPiciBean;


    @Override
    protected void setAllClick() {

    }

    @Override
    protected void process() {

    }

    @Override
    protected void initViews() {
        // The adapter is built before dataList is reassigned, so it starts on the empty initial
        // list and gets rows only through setNewData.
        initRecyclerView();
        String json = getIntent().getStringExtra("json");
        wareCode = getIntent().getStringExtra("wareCode");
        pdtCode = getIntent().getStringExtra("pdtCode");
        // Gson returns null for a missing or empty extra, and the null checks below treat that as
        // no passed rows.
        dataList = new Gson().fromJson(json, new TypeToken<ArrayList<PdtPiciBean.DataBean>>() {
        }.getType());
        // With needRequest set, the passed rows are not shown themselves; getList uses them to
        // filter the server's batches.
        if (getIntent().getBooleanExtra("needRequest", false)) {
            getList();
        } else {

            if (dataList != null && dataList.size() > 0) {
                piciRecycler.setVisibility(View.VISIBLE);
                layoutEmpty.setVisibility(View.GONE);
                adapter.setNewData(dataList);

            } else {
                piciRecycler.setVisibility(View.GONE);
                layoutEmpty.setVisibility(View.VISIBLE);
            }
        }
        titleBarCommonTvTitle.setText(getIntent().getStringExtra("title"));
        titleBarCommonIvOperate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleBarCommonIvOperate3.setVisibility(View.GONE);
        // Registration happens here, so the unregister in onDestroy depends on initViews having
        // run.
        EventBus.getDefault().register(this);

    }

    /**
     * Receives every Intent posted to the default EventBus, on the main thread, and closes the
     * screen unless it is already finishing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCommit(Intent intent) {
        if (!isFinishing()) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_pici_add);
        ButterKnife.bind(this);

    }

    @Override
    protected void loadNetData() {

    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        piciRecycler.setNestedScrollingEnabled(false);
        piciRecycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<PdtPiciBean.DataBean, BaseViewHolder>(R.layout.item_pandian_pici, dataList) {

            @Override
            protected void convert(BaseViewHolder helper, PdtPiciBean.DataBean item) {
                // Registering tv_pandian as a child click view is what routes its taps to the
                // item-child listener set below.
                helper.addOnClickListener(R.id.tv_pandian);
                helper.setText(R.id.tv_kuQu, "库区：" + item.getName1());
                helper.setText(R.id.tv_kuWei, "库位：" + item.getName2());
                helper.setText(R.id.tv_kuCun_piCi, "商品批次：" + item.getBatchCode());
                // The stock amount goes through keepPriceFormat with the unit in the label, giving
                // 库存量（kg）： followed by the formatted batch weight.
                helper.setText(R.id.tv_kuCun_count, "库存量（" + item.getUnit() + "）：" + TextFormatUtil.keepPriceFormat(item.getBatchWeight()));
            }
        };
        piciRecycler.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(PiciAddAc.this, PandianEditActivity.class);
                // The row is read by position from the adapter's current data and sent as JSON
                // together with this screen's title.
                intent.putExtra("json", new Gson().toJson(adapter.getData().get(position)));
                intent.putExtra("title", getIntent().getStringExtra("title"));
                startActivity(intent);

            }
        });
    }

    private void getList() {
        XUtilsHelper xUtilsHelper = new XUtilsHelper<>(this, SystemState.Root_Url_new + SystemState.batchLi, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    pdtPiciBean = (PdtPiciBean) msg.obj;
                    // A missing or empty data list falls to the else branch, which shows the
                    // server's message with a duration of 1200.
                    if (pdtPiciBean.getData() != null && pdtPiciBean.getData().size() != 0) {
                        ArrayList<PdtPiciBean.DataBean> piciList = (ArrayList<PdtPiciBean.DataBean>) pdtPiciBean.getData();
                        // With no passed rows, every server row is shown as it is.
                        if (dataList == null || dataList.size() == 0) {
                            for (PdtPiciBean.DataBean beanadd : piciList) {
                                // Each row's weight is seeded from its batch weight before
                                // display.
                                beanadd.setWeight(beanadd.getBatchWeight());
                            }
                            piciRecycler.setVisibility(View.VISIBLE);
                            layoutEmpty.setVisibility(View.GONE);
                            adapter.setNewData(piciList);
                        } else if (piciList.size() > 0 && dataList.size() > 0) {
                            // Equal counts show the empty page without comparing guids.
                            if (piciList.size() == dataList.size()) {
                                piciRecycler.setVisibility(View.GONE);
                                layoutEmpty.setVisibility(View.VISIBLE);

                            } else {
                                try {
                                    // For each passed row, every server row with the same guid is
                                    // removed, so passed {A} against server {A, B, C} leaves {B,
                                    // C} on screen. The j-- after a removal keeps the index on the
                                    // element that slid into the freed slot, so no row is skipped.
                                    for (int i = dataList.size() - 1; i >= 0; i--) {
                                        PdtPiciBean.DataBean beanEdit = dataList.get(i);
                                        // Each passed row's check weight is set to its stock
                                        // weight while it serves as a filter key.
                                        beanEdit.setCheckWeight(beanEdit.getStockWeight());
                                        String guid = beanEdit.getGuid();

                                        for (int j = 0; j < piciList.size(); j++) {
                                            PdtPiciBean.DataBean beanadd = piciList.get(j);
                                            // Server rows get their weight from the batch weight
                                            // as they are scanned, including rows that are about
                                            // to be removed.
                                            beanadd.setWeight(beanadd.getBatchWeight());
                                            if (guid.equals(beanadd.getGuid())) {
                                                piciList.remove(beanadd);
                                                j--;
                                            }
                                        }
                                    }

                                    piciRecycler.setVisibility(View.VISIBLE);
                                    layoutEmpty.setVisibility(View.GONE);
                                    adapter.setNewData(piciList);
                                } catch (Exception e) {
                                    Log.e("PandianAddActivity", Log.getStackTraceString(e));
                                }
                            }


                        }
                    } else {
                        ToastUtil.show(PiciAddAc.this, pdtPiciBean.getMsg(), 1200);
                    }

                }
                return false;
            }
        }));
        // Both codes go as POST parameters to the batch-list URL, and the parsed PdtPiciBean comes
        // back through the Handler above.
        xUtilsHelper.setRequestParamsRealPost(new String[][]{{"pdtCode", pdtCode}, {"wareCode", wareCode}});
        xUtilsHelper.sendPostAutoPaserReal(pdtPiciBean, PdtPiciBean.class);
    }
}
