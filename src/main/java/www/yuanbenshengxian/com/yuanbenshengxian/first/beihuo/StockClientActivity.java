/*
 * Shows one day's stock-preparation list, grouped by client, in two tabs: not yet stocked and
 * stocked. It prints a label for a product on a Bluetooth printer once the user enters the
 * product's actual weight. initViews reads the date and history flag from the launching Intent,
 * builds both adapters around them and sets up the tabs. loadList then posts two requests that
 * fill list1 and list2 as flat header-then-products sequences. The search box stores the trimmed
 * text in byName and reloads both lists, and the title bar offers close and a permission-checked
 * call to StockActivity.TEL.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.beihuo;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.sortlistview.ClearEditText;
import www.yuanbenshengxian.com.yuanbenshengxian.first.beihuo.adapter.StockClientAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.first.beihuo.adapter.StockClientAdapter2;
import www.yuanbenshengxian.com.yuanbenshengxian.first.beihuo.bean.StockListByClientBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DialogUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.bt_print_util.BluetoothPrintUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.bt_print_util.PrintModel;

public class StockClientActivity extends BaseActivity {

    /**
     * Printer helper shared by both lists; each print tap checks its connection first and starts a
     * scan when there is none.
     */
    private BluetoothPrintUtil util = BluetoothPrintUtil.getInstance(this);
    ImageView titleBarCommonIvOperate3;
    RelativeLayout titleBarCommonRlOperate3;
    CustomFontTextView titleBarCommonTvTitle;
    ImageView titleBarCommonIvOperate1;
    ImageView titleBarCommonIvOperate2;
    RelativeLayout titleBarCommonRvViewGroup;
    ClearEditText etSearch;
    TabLayout tabLayout;
    RecyclerView recyclerView1;
    RecyclerView recyclerView2;
    /**
     * Date taken from the launching Intent; it is passed to both adapters and sent as the date
     * parameter of each list request.
     */
    private String date = "";
    /**
     * Flat row lists behind adapter1 and adapter2, with each client DataEntity followed directly
     * by its PListEntity products. The adapters hold these same list objects, so the lists are
     * cleared and refilled in place, never replaced.
     */
    private ArrayList<MultiItemEntity> list1;
    private ArrayList<MultiItemEntity> list2;
    private StockClientAdapter adapter1;
    private StockClientAdapter2 adapter2;
    private ArrayList<String> titles;
    /**
     * Read once in initViews and handed to both adapters; it is false when the extra is absent.
     */
    private boolean isHistory; // 标识 历史拣货 还是 今日拣货
    /**
     * Last parsed response for each tab; a successful reply replaces it, and it is passed back
     * into the next request call.
     */
    private StockListByClientBean clientBean1;
    private StockListByClientBean clientBean2;
    /**
     * Current search text, empty until the user submits a search, and sent with both requests.
     */
    private String byName = "";

    @Override
    protected void setAllClick() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a reload; returning false leaves the
                // event unconsumed, so the default editor handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    byName = StockClientActivity.this.etSearch.getText().toString().trim();
                    loadList();
                }
                return false;
            }
        });
    }

    @Override
    protected void initViews() {
        // The extras must be read before initRecyclerList, because both adapters capture date and
        // isHistory when they are constructed.
        date = getIntent().getStringExtra("date");
        isHistory = getIntent().getBooleanExtra("isHistory", false);
        titleBarCommonTvTitle.setText("客户备货");
        titleBarCommonIvOperate3.setImageResource(R.drawable.icon_phone);
        initRecyclerList();
        initTabLayout();
    }

    @Override
    protected void loadLayout() {
        // Binding must follow setContentView so the required views exist; every later method
        // relies on these fields being non-null.
        setContentView(R.layout.activity_stock_client);
        ButterKnife.bind(this);
    }

    @Override
    protected void loadNetData() {
        loadList();
    }

    @Override
    protected void process() {
    }

    /**
     * Receives clicks from the two views wired in the binder; any other id falls through with no
     * effect.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_bar_common_iv_operate_1:
                finish();
                break;
            case R.id.title_bar_common_rl_operate_3:
                // Goes through the dispatcher, so requestCallPhone runs right away only if
                // CALL_PHONE is already granted, and otherwise only after the system prompt is
                // answered.
                StockClientActivityPermissionsDispatcher.requestCallPhoneWithCheck(this);
                break;
        }
    }

    private void initRecyclerList() {
        list1 = new ArrayList<>();
        adapter1 = new StockClientAdapter(list1, isHistory, date);
        recyclerView1.setLayoutManager(new LinearLayoutManager(this));
        recyclerView1.setAdapter(adapter1);
        // Binding the adapter to its RecyclerView is what lets getViewByPosition in the click
        // handler below find the row's weight field.
        adapter1.bindToRecyclerView(recyclerView1);
        adapter1.setEmptyView(R.layout.layout_empty_page);
        // Print flow for an unstocked row. The trimmed weight typed into that row is required, and
        // input that is only whitespace counts as empty and just shows a toast.
        adapter1.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                String reaLweight = ((EditText) adapter.getViewByPosition(position, R.id.et_real_weight)).getText().toString().trim();
                if ("".equals(reaLweight)) {
                    Toast.makeText(StockClientActivity.this, "请输入分拣量", Toast.LENGTH_SHORT).show();
                } else {
                    // The cast assumes the clicked position holds a product row rather than a
                    // client header, since list1 mixes both types.
                    StockListByClientBean.DataEntity.PListEntity bean = (StockListByClientBean.DataEntity.PListEntity) list1.get(position);
                    PrintModel model = new PrintModel();
                    model.setPdtName(bean.getPdtName());
                    model.setBuyerName(bean.getBuyerName());
                    model.setOrderWeight(bean.getOrderWeight());
                    model.setRealWeight(reaLweight);
                    model.setRemark(bean.getRemark());
                    model.setUnit(bean.getUnit());
                    // Stamps the label with the device's current time at the moment of the tap.
                    model.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                            .format(new Date()));
                    // When no printer is connected, this model is dropped and a scan starts
                    // instead, so the user must tap again after connecting to get the label.
                    if (util.isConnect()) {
                        util.print(model);
                    } else {
                        util.scan(StockClientActivity.this);
                    }
                }
            }
        });

        list2 = new ArrayList<>();
        adapter2 = new StockClientAdapter2(list2, isHistory, date);
        recyclerView2.setLayoutManager(new LinearLayoutManager(this));
        recyclerView2.setAdapter(adapter2);
        adapter2.bindToRecyclerView(recyclerView2);
        adapter2.setEmptyView(R.layout.layout_empty_page);
        // Same print flow as the first list, but reading rows from list2 for the stocked tab.
        adapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                String reaLweight = ((EditText) adapter.getViewByPosition(position, R.id.et_real_weight)).getText().toString().trim();
                if ("".equals(reaLweight)) {
                    Toast.makeText(StockClientActivity.this, "请输入分拣量", Toast.LENGTH_SHORT).show();
                } else {
                    StockListByClientBean.DataEntity.PListEntity bean = (StockListByClientBean.DataEntity.PListEntity) list2.get(position);
                    PrintModel model = new PrintModel();
                    model.setPdtName(bean.getPdtName());
                    model.setBuyerName(bean.getBuyerName());
                    model.setOrderWeight(bean.getOrderWeight());
                    model.setRealWeight(reaLweight);
                    model.setRemark(bean.getRemark());
                    model.setUnit(bean.getUnit());
                    model.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                            .format(new Date()));
                    if (util.isConnect()) {
                        util.print(model);
                    } else {
                        util.scan(StockClientActivity.this);
                    }
                }
            }
        });
    }

    private void initTabLayout() {
        titles = new ArrayList<>();
        titles.add("未备货");
        titles.add("已备货");
        // Tab order must match the lists: index 0 is the unstocked list1 and index 1 is the
        // stocked list2, as the switch below assumes.
        for (int i = 0; i < titles.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(titles.get(i)));
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting a tab only toggles visibility; both lists stay loaded, so switching
                // tabs sends no request.
                int tabPos = tab.getPosition();
                switch (tabPos) {
                    case 0:
                        recyclerView1.setVisibility(View.VISIBLE);
                        recyclerView2.setVisibility(View.GONE);
                        break;
                    case 1:
                        recyclerView1.setVisibility(View.GONE);
                        recyclerView2.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 加载列表
     */
    public void loadList() {
        // 未备货
        XUtilsHelper<StockListByClientBean> helperFalse =
                new XUtilsHelper<>(this, SystemState.Root_Url_new + SystemState.STOCK_BUYER_LIST,
                        new Handler(new Handler.Callback() {
                            @Override
                            public boolean handleMessage(Message msg) {
                                // When loadList runs on the main thread, as it does from the
                                // search action, these handlers deliver replies there, where the
                                // adapters can be updated.
                                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                                    clientBean1 = (StockListByClientBean) msg.obj;
                                    // A null body ends handling without touching list1, so the
                                    // previous rows stay on screen; the same happens when isState
                                    // is false.
                                    if (clientBean1 == null) {
                                        return true;
                                    }
                                    if (clientBean1.isState()) {
                                        List<StockListByClientBean.DataEntity> dataList = clientBean1.getData();
                                        // Flattening appends each client header and then its
                                        // products, setting each product's titlePos to its
                                        // header's index. With two clients of 2 and 1 products,
                                        // the headers land at 0 and 3. The first client's products
                                        // sit at 1 and 2 with titlePos 0, and the third product
                                        // sits at 4 with titlePos 3.
                                        list1.clear();
                                        for (int i = 0; i < dataList.size(); i++) {
                                            StockListByClientBean.DataEntity bean = dataList.get(i);
                                            list1.add(bean);
                                            List<StockListByClientBean.DataEntity.PListEntity> pList = bean.getPList();
                                            for (int j = 0; j < pList.size(); j++) {
                                                StockListByClientBean.DataEntity.PListEntity entity = pList.get(j);
                                                // list1.size() - 1 is the index of the header just
                                                // added, read before that header's products are
                                                // appended.
                                                entity.setTitlePos(list1.size() - 1);
                                            }
                                            list1.addAll(pList);
                                        }
                                        adapter1.notifyDataSetChanged();
                                    }
                                }
                                return true;
                            }
                        }));
        // Both requests use the same endpoint, byName and date and differ only in type; FALSE
        // selects the unstocked rows. The two replies arrive independently, and each one refills
        // only its own list.
        helperFalse.setRequestParamsRealPost(new String[][]{
                {"byName", byName},
                {"date", date},
                {"type", "FALSE"}
        });
        helperFalse.sendPostAutoPaserReal(clientBean1, StockListByClientBean.class);
        // 已备货
        XUtilsHelper<StockListByClientBean> helperTrue =
                new XUtilsHelper<>(this, SystemState.Root_Url_new + SystemState.STOCK_BUYER_LIST,
                        new Handler(new Handler.Callback() {
                            @Override
                            public boolean handleMessage(Message msg) {
                                // Mirrors the unstocked handler, filling list2 with the same
                                // header-then-products layout and titlePos rule.
                                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                                    clientBean2 = (StockListByClientBean) msg.obj;
                                    if (clientBean2 == null) {
                                        return true;
                                    }
                                    if (clientBean2.isState()) {
                                        List<StockListByClientBean.DataEntity> dataList = clientBean2.getData();
                                        list2.clear();
                                        for (int i = 0; i < dataList.size(); i++) {
                                            StockListByClientBean.DataEntity bean = dataList.get(i);
                                            list2.add(bean);
                                            List<StockListByClientBean.DataEntity.PListEntity> pList = bean.getPList();
                                            for (int j = 0; j < pList.size(); j++) {
                                                StockListByClientBean.DataEntity.PListEntity entity = pList.get(j);
                                                entity.setTitlePos(list2.size() - 1);
                                            }
                                            list2.addAll(pList);
                                        }
                                        adapter2.notifyDataSetChanged();
                                    }
                                }
                                return true;
                            }
                        }));
        // type TRUE selects the stocked rows shown in the second tab.
        helperTrue.setRequestParamsRealPost(new String[][]{
                {"byName", byName},
                {"date", date},
                {"type", "TRUE"}
        });
        helperTrue.sendPostAutoPaserReal(clientBean2, StockListByClientBean.class);
    }

    /**
     * The dispatcher in this package calls this once CALL_PHONE is held. The confirm dialog shows
     * the number, and only on commit does the call intent dial it directly.
     */
    void requestCallPhone() {
        DialogUtils.showAlertDialog2(this, "拨打配送商电话：" + StockActivity.TEL, new DialogUtils.OnCommitListener() {
            @Override
            public void onCommit() {
                Intent phoneIntent = new Intent("android.intent.action.CALL");
                phoneIntent.setData(Uri.parse("tel:" + StockActivity.TEL));
                startActivity(phoneIntent);
            }
        });
    }

    /**
     * Runs when the permission prompt is refused, or when the permission is still missing for an
     * app targeting below SDK 23.
     */
    void onDeniedCallPhone() {
        Toast.makeText(this, "您拒绝了相关权限，拨号失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result is required; without it, a grant from the system prompt would
        // never reach requestCallPhone.
        StockClientActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
