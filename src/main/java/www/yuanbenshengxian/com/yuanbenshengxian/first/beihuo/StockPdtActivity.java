/*
 * Shows products to be stocked in two tabs, each filled by its own POST to the same list endpoint,
 * with the parameter type set to FALSE or TRUE. The fields typeCode and pdtName hold the current
 * filter: the search box sets pdtName, and the right-hand drawer, filled from a category request,
 * sets typeCode to a comma-joined list of chosen category codes. Both paths call loadList, which
 * refills the two lists in place. Tapping a child view in a product row sends a label to the
 * Bluetooth printer, or starts a scan if none is connected. The phone button in the title bar goes
 * through a runtime CALL_PHONE permission check.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.beihuo;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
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

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;
import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.adapter.CommonAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.adapter.ViewHolder;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.BaseAdapterHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.QuickAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.sortlistview.ClearEditText;
import www.yuanbenshengxian.com.yuanbenshengxian.first.beihuo.adapter.StockPdtAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.first.beihuo.adapter.StockPdtAdapter2;
import www.yuanbenshengxian.com.yuanbenshengxian.first.beihuo.bean.StockListByPdtBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.bean.StockTypesBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DialogUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.bt_print_util.BluetoothPrintUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.bt_print_util.PrintModel;

/**
 * 依据商品进行备货
 */


@RuntimePermissions
public class StockPdtActivity extends BaseActivity {

    /**
     * Read from the intent extra in initViews, then sent as a request parameter and handed to both
     * list adapters.
     */
    private String date = "";
    /**
     * Read from the intent with a default of false and passed to both adapters when they are
     * built.
     */
    private boolean isHistory;

    /**
     * Filled by ButterKnife.bind in loadLayout and left package-private so the view binder can
     * assign them.
     */
    ImageView titleBarCommonIvOperate3;
    RelativeLayout titleBarCommonRlOperate3;
    CustomFontTextView titleBarCommonTvTitle;
    ImageView titleBarCommonIvOperate1;
    ImageView titleBarCommonIvOperate2;
    RelativeLayout titleBarCommonRvViewGroup;
    ClearEditText etSearch;
    CustomFontTextView btnChoose;
    RecyclerView plFatherRecyclerView;
    ListView plSonListView;
    CustomFontTextView plReset;
    CustomFontTextView plSure;
    RelativeLayout plBottom;
    RelativeLayout rightLayout;
    DrawerLayout drawerLayout;
    TabLayout tabLayout;
    RecyclerView recyclerView1;
    RecyclerView recyclerView2;

    /**
     * The "all" header row of the child category list; it exists only after the category request
     * succeeds, and PlSonAdapter sets its checkbox on every row bind.
     */
    private View allView;

    /**
     * The category tree from the server; the choice flags on its items are the whole state of the
     * drawer, and the field stays null until the category request succeeds.
     */
    private StockTypesBean stockTypesBean;
    /**
     * Points at the child list of the parent shown on the right; the cast does not copy, so
     * choices made through it change stockTypesBean itself.
     */
    private ArrayList<StockTypesBean.DataBean.ChildBean> childBeansList;

    private PlFatherAdapter drawerFatherAdapter;
    private PlSonAdapter drawerSonAdapter;
    /**
     * Index of the parent category whose children are shown; PlSonAdapter writes chooseState onto
     * this parent.
     */
    private int nowLeftPos = 0;

    private ArrayList<String> titles;
    /**
     * Latest responses for the pending and the done list; each is also passed as the first
     * argument of its request.
     */
    private StockListByPdtBean pdtBean1;
    private StockListByPdtBean pdtBean2;

    /**
     * Group headers for each tab; the adapters keep these exact list objects, so loadList clears
     * and refills them rather than replacing them.
     */
    private ArrayList<MultiItemEntity> list1;
    private ArrayList<MultiItemEntity> list2;
    private StockPdtAdapter adapter1;
    private StockPdtAdapter2 adapter2;

    /**
     * Comma-joined category codes chosen in the drawer; it becomes empty on reset or when nothing
     * is chosen.
     */
    private String typeCode = "";
    private String pdtName = "";

    /**
     * Printer helper shared by the item listeners of both lists.
     */
    private BluetoothPrintUtil util = BluetoothPrintUtil.getInstance(this);

    @Override
    protected void loadLayout() {
        // ButterKnife.bind must follow setContentView, because the views it looks up exist only
        // after the layout is inflated.
        setContentView(R.layout.activity_stock_pdt);
        ButterKnife.bind(this);
    }

    @Override
    protected void setAllClick() {
        titleBarCommonIvOperate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Only the keyboard's search action reloads; returning false lets the default editor
        // handling run as well.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView tv, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        // Empty or blank input becomes an empty pdtName, which is still sent as a
                        // parameter.
                        pdtName = etSearch.getText().toString().trim();
                        loadList();
                        break;
                }
                return false;
            }
        });

        titleBarCommonRlOperate3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dispatcher calls requestCallPhone at once if CALL_PHONE is granted;
                // otherwise it asks the user, and the answer comes back through
                // onRequestPermissionsResult.
                StockPdtActivityPermissionsDispatcher.requestCallPhoneWithCheck(StockPdtActivity.this);
            }
        });
    }


    @Override
    protected void process() {

    }

    @Override
    protected void loadNetData() {
        // One call fetches both tabs' lists.
        loadList();
    }

    @Override
    protected void initViews() {
        // Must run before initRecyclerView, because both adapters receive date and isHistory in
        // their constructors.
        date = getIntent().getStringExtra("date");
        isHistory = getIntent().getBooleanExtra("isHistory", false);

        titleBarCommonTvTitle.setText("商品备货");
        titleBarCommonIvOperate3.setImageResource(R.drawable.icon_phone);

        // Also starts the category request that fills the drawer.
        initDrawerLayout();
        initRecyclerView();
        initTabLayout();
    }

    private void initRecyclerView() {
        list1 = new ArrayList<>();
        adapter1 = new StockPdtAdapter(list1, isHistory, date);
        recyclerView1.setLayoutManager(new LinearLayoutManager(StockPdtActivity.this));
        recyclerView1.setAdapter(adapter1);
        // Binding the adapter to its RecyclerView is what lets setEmptyView take a layout id and
        // getViewByPosition find row views.
        adapter1.bindToRecyclerView(recyclerView1);
        adapter1.setEmptyView(R.layout.layout_empty_page);
        adapter1.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the typed weight from the row's EditText; the clicked row is on screen, so
                // the adapter can look up its view.
                String realWeight = ((EditText) adapter.getViewByPosition(position, R.id.et_real_weight)).getText().toString().trim();
                if ("".equals(realWeight)) {
                    Toast.makeText(StockPdtActivity.this, "请输入分拣量", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The cast expects the clicked position to hold a product row, not a group header.
                StockListByPdtBean.DataEntity.PListEntity entity = (StockListByPdtBean.DataEntity.PListEntity) list1.get(position);

                PrintModel printModel = new PrintModel();
                printModel.setPdtName(entity.getPdtName());
                printModel.setBuyerName(entity.getBuyerName());
                printModel.setOrderWeight(entity.getOrderWeight());
                printModel.setRealWeight(realWeight);
                printModel.setRemark(entity.getRemark());
                printModel.setUnit(entity.getUnit());

                // The pattern gives a four-digit year, then month, day, and 24-hour time with
                // seconds.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date nowDate = new Date();
                String nowTime = sdf.format(nowDate);

                printModel.setTime(nowTime);

                // When no printer is connected this tap only starts a scan and prints nothing, so
                // the user has to tap again after connecting.
                if (util.isConnect()) {
                    util.print(printModel);
                } else {
                    util.scan(StockPdtActivity.this);
                }
            }
        });

        // The done tab repeats the pending tab's setup and print behaviour with its own list and
        // adapter.
        list2 = new ArrayList<>();
        adapter2 = new StockPdtAdapter2(list2, isHistory, date);
        recyclerView2.setLayoutManager(new LinearLayoutManager(StockPdtActivity.this));
        recyclerView2.setAdapter(adapter2);
        adapter2.bindToRecyclerView(recyclerView2);
        adapter2.setEmptyView(R.layout.layout_empty_page);
        adapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Same rule as the pending tab: with no weight typed, a toast is shown and nothing
                // is printed.
                String realWeight = ((EditText) adapter.getViewByPosition(position, R.id.et_real_weight)).getText().toString().trim();
                if ("".equals(realWeight)) {
                    Toast.makeText(StockPdtActivity.this, "请输入分拣量", Toast.LENGTH_SHORT).show();
                    return;
                }
                StockListByPdtBean.DataEntity.PListEntity entity = (StockListByPdtBean.DataEntity.PListEntity) list2.get(position);

                PrintModel printModel = new PrintModel();
                printModel.setPdtName(entity.getPdtName());
                printModel.setBuyerName(entity.getBuyerName());
                printModel.setOrderWeight(entity.getOrderWeight());
                printModel.setRealWeight(realWeight);
                printModel.setRemark(entity.getRemark());
                printModel.setUnit(entity.getUnit());

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date nowDate = new Date();
                String nowTime = sdf.format(nowDate);

                printModel.setTime(nowTime);

                if (util.isConnect()) {
                    util.print(printModel);
                } else {
                    util.scan(StockPdtActivity.this);
                }
            }
        });
    }

    private void initTabLayout() {
        titles = new ArrayList<>();
        titles.add("未备货");
        titles.add("已备货");

        // Tab 0 pairs with recyclerView1, fed by the type FALSE request, and tab 1 with
        // recyclerView2, fed by the type TRUE request.
        for (int i = 0; i < titles.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(titles.get(i)));
        }

        // Tabs only switch visibility, because both lists are loaded together. The listener is
        // added after the tabs, so the automatic selection of the first tab does not reach it, and
        // the starting visibility comes from the layout.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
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
     * Sends two independent requests that may answer in either order; each handler touches only
     * its own list, and a failed response or a false state leaves that list as it was.
     */
    public void loadList() {
        // The Handler is built on the calling thread, so when loadList is called from the UI
        // thread, as it is here, the list updates also run on the UI thread.
        XUtilsHelper<StockListByPdtBean> xUtilsHelper = new XUtilsHelper<>(StockPdtActivity.this, SystemState.Root_Url_new + SystemState.STOCK_PDT_LIST, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    pdtBean1 = (StockListByPdtBean) msg.obj;
                    if (pdtBean1 != null && pdtBean1.isState()) {
                        List<StockListByPdtBean.DataEntity> data = pdtBean1.getData();

                        // Clearing first keeps repeated searches from piling up groups.
                        list1.clear();
                        if (data != null) {
                            for (int i = 0; i < data.size(); i++) {
                                StockListByPdtBean.DataEntity entity = data.get(i);
                                list1.add(entity);

                                // Each product records the index of its header in list1; right
                                // after the add that index is size minus one, so the third group
                                // gets titlePos 2. Products are attached as sub-items of the
                                // header instead of being added to list1.
                                List<StockListByPdtBean.DataEntity.PListEntity> pList = entity.getPList();
                                for (int j = 0; j < pList.size(); j++) {
                                    pList.get(j).setTitlePos(list1.size() - 1);
                                }
                                entity.setSubItems(pList);
                            }
                        }
                        adapter1.notifyDataSetChanged();
                    }
                }
                // Returning true marks the message as handled.
                return true;
            }
        }));
        // The two requests differ only in the type value, FALSE here and TRUE below.
        xUtilsHelper.setRequestParamsRealPost(
                new String[][]{
                        {"typeCode", typeCode},
                        {"date", date},
                        {"pdtName", pdtName},
                        {"type", "FALSE"}
                });
        xUtilsHelper.sendPostAutoPaserReal(pdtBean1, StockListByPdtBean.class);


        XUtilsHelper<StockListByPdtBean> xUtilsHelper2 = new XUtilsHelper<>(StockPdtActivity.this, SystemState.Root_Url_new + SystemState.STOCK_PDT_LIST, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    pdtBean2 = (StockListByPdtBean) msg.obj;
                    if (pdtBean2 != null && pdtBean2.isState()) {
                        List<StockListByPdtBean.DataEntity> data = pdtBean2.getData();

                        list2.clear();
                        if (data != null) {
                            for (int i = 0; i < data.size(); i++) {
                                StockListByPdtBean.DataEntity entity = data.get(i);
                                list2.add(entity);

                                List<StockListByPdtBean.DataEntity.PListEntity> pList = entity.getPList();
                                for (int j = 0; j < pList.size(); j++) {
                                    pList.get(j).setTitlePos(list2.size() - 1);
                                }
                                entity.setSubItems(pList);
                            }
                        }
                        adapter2.notifyDataSetChanged();
                    }
                }
                return true;
            }
        }));
        // TRUE selects the done list shown in the second tab.
        xUtilsHelper2.setRequestParamsRealPost(
                new String[][]{
                        {"typeCode", typeCode},
                        {"date", date},
                        {"pdtName", pdtName},
                        {"type", "TRUE"}
                });
        xUtilsHelper2.sendPostAutoPaserReal(pdtBean2, StockListByPdtBean.class);
    }

    /**
     * 初始化滑动栏的布局
     */
    private void initDrawerLayout() {
        //关闭手势滑动
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // The drawer is locked closed, so only btnChoose opens it; this listener hides the soft
        // keyboard each time it closes.
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {

            }

            @Override
            public void onDrawerClosed(View view) {
                //关闭时隐藏软键盘
                InputMethodManager inputMethodManager =
                        (InputMethodManager) StockPdtActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager == null) {
                    return;
                }

                // Falls back to a new View when nothing has focus, so the token lookup has an
                // object to call.
                View focusedView = StockPdtActivity.this.getCurrentFocus();
                if (focusedView == null) {
                    focusedView = new View(StockPdtActivity.this);
                }
                inputMethodManager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });


        btnChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the right-hand panel, even though the swipe gesture stays locked.
                drawerLayout.openDrawer(rightLayout);
            }
        });

        // Fetches the category tree without a progress dialog; the drawer's reset and confirm
        // buttons get their listeners only when this request succeeds.
        XUtilsHelper<StockTypesBean> xUtilsHelper = new XUtilsHelper<>(StockPdtActivity.this, SystemState.Root_Url_new + SystemState.caimaiTypes, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    stockTypesBean = (StockTypesBean) msg.obj;
                    // Starts on the first parent's children, which matches nowLeftPos 0.
                    childBeansList = (ArrayList<StockTypesBean.DataBean.ChildBean>) stockTypesBean.getData().get(0).getChild();
                    //子Adapter，头部为“全部”
                    drawerSonAdapter = new PlSonAdapter(StockPdtActivity.this, childBeansList, R.layout.item_pl_lv_son);
                    plSonListView.setAdapter(drawerSonAdapter);
                    // The header row uses the child row layout; tapping it toggles its own
                    // checkbox and then applies that state to every child of the current parent.
                    allView = LayoutInflater.from(StockPdtActivity.this).inflate(R.layout.item_pl_lv_son, null);
                    CustomFontTextView name = (CustomFontTextView) allView.findViewById(R.id.name);
                    name.setText("全部");
                    allView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((CheckBox) allView.findViewById(R.id.check_cb)).performClick();
                            if (((CheckBox) allView.findViewById(R.id.check_cb)).isChecked()) {
                                drawerSonAdapter.chooseAll();
                            } else {
                                drawerSonAdapter.unChooseAll();
                            }
                        }
                    });
                    // Rows handle their own clicks through listeners on their views, so the
                    // position shift the header causes does not affect which child is toggled.
                    plSonListView.addHeaderView(allView);

                    // Marking the first parent as chosen, together with nowLeftPos 0, makes
                    // PlFatherAdapter highlight it.
                    stockTypesBean.getData().get(0).setChoosed(true);//默认第一个选中

                    //父Adapter
                    drawerFatherAdapter = new PlFatherAdapter(StockPdtActivity.this, R.layout.item_pl_rv_father, stockTypesBean.getData());
                    plFatherRecyclerView.setLayoutManager(new LinearLayoutManager(StockPdtActivity.this, LinearLayoutManager.VERTICAL, false));
                    plFatherRecyclerView.setAdapter(drawerFatherAdapter);

                    //滑动栏重置
                    plReset.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Clears every child flag and sets every parent's chooseState to 0,
                            // but leaves the parents' isChoosed flags alone, then reloads with no
                            // category filter.
                            for (int i = 0; i < stockTypesBean.getData().size(); i++) {
                                for (int j = 0; j < stockTypesBean.getData().get(i).getChild().size(); j++) {
                                    stockTypesBean.getData().get(i).getChild().get(j).setChoosed(false);
                                }
                                stockTypesBean.getData().get(i).setChooseState(0);
                            }

                            drawerSonAdapter.notifyDataSetChanged();
                            drawerFatherAdapter.notifyDataSetChanged();

                            typeCode = "";
                            loadList();
                            drawerLayout.closeDrawers();
                        }
                    });

                    //滑动栏确定
                    plSure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //在此传递要筛选的种类
                            StringBuffer stringBuffer = new StringBuffer("");

                            // A fully chosen parent (state 2) adds only its own code; otherwise
                            // each chosen child adds its code. For example, parent A fully chosen
                            // and children b1 and b3 of parent B chosen give "A,b1,b3".
                            for (int i = 0; i < stockTypesBean.getData().size(); i++) {
                                if (stockTypesBean.getData().get(i).getChooseState() == 2) {
                                    stringBuffer.append(stockTypesBean.getData().get(i).getTypeCode());
                                    stringBuffer.append(",");
                                } else {
                                    for (int j = 0; j < stockTypesBean.getData().get(i).getChild().size(); j++) {
                                        if (stockTypesBean.getData().get(i).getChild().get(j).isChoosed()) {
                                            stringBuffer.append(stockTypesBean.getData().get(i).getChild().get(j).getTypeCode());
                                            stringBuffer.append(",");
                                        }
                                    }
                                }
                            }
                            //去掉最后多余的，
                            if (stringBuffer.length() != 0) {
                                // Removes the trailing comma left by the loop.
                                typeCode = stringBuffer.deleteCharAt(stringBuffer.length() - 1).toString();
                            } else {
                                typeCode = "";
                            }

                            loadList();
                            drawerLayout.closeDrawers();
                        }
                    });
                }
                return true;
            }
        }));
        xUtilsHelper.sendPostAutoPaserNoDialogReal(stockTypesBean, StockTypesBean.class);
    }

    //父Adapter
    public class PlFatherAdapter extends QuickAdapter<StockTypesBean.DataBean> {

        /**
         * Left column of parent categories.
         */
        public PlFatherAdapter(Context context, int layoutResId, List<StockTypesBean.DataBean> data) {
            super(context, layoutResId, data);
        }

        @Override
        protected void convert(final BaseAdapterHelper helper, final StockTypesBean.DataBean item, final int position) {
            helper.setText(R.id.name, item.getTypeName());

            // Clicking sets isChoosed to true on every parent visited and never back to false, so
            // comparing with nowLeftPos is what picks the single highlighted row.
            if (item.isChoosed() && position == nowLeftPos) {
                helper.getView(R.id.tag).setVisibility(View.VISIBLE);
                helper.getView(R.id.pl_father_ll).setBackgroundColor(getResources().getColor(R.color.white));
            } else {
                helper.getView(R.id.tag).setVisibility(View.INVISIBLE);
                helper.getView(R.id.pl_father_ll).setBackgroundColor(getResources().getColor(R.color.background));
            }

            // chooseState 0 means no children chosen, 1 some and 2 all; PlSonAdapter works out
            // this value.
            if (item.getChooseState() == 0) {
                helper.getImageView(R.id.check_iv).setVisibility(View.INVISIBLE);
            } else if (item.getChooseState() == 1) {
                helper.getImageView(R.id.check_iv).setBackgroundResource(R.drawable.choose_one);
                helper.getImageView(R.id.check_iv).setVisibility(View.VISIBLE);
            } else {
                helper.getImageView(R.id.check_iv).setBackgroundResource(R.drawable.check_true);
                helper.getImageView(R.id.check_iv).setVisibility(View.VISIBLE);
            }

            helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //左侧点击切换列表
                    childBeansList = (ArrayList<StockTypesBean.DataBean.ChildBean>) item.getChild();
                    nowLeftPos = position;
                    item.setChoosed(true);
                    drawerSonAdapter.setmDatas(childBeansList);
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Right column of child categories; binding any row recomputes the current parent's
     * chooseState and the state of the "all" checkbox.
     */
    public class PlSonAdapter extends CommonAdapter<StockTypesBean.DataBean.ChildBean> {
        private PlSonAdapter(Context con, ArrayList<StockTypesBean.DataBean.ChildBean> datas, int layoutId) {
            super(con, datas, layoutId);
        }

        @Override
        public void convert(final ViewHolder helper, final StockTypesBean.DataBean.ChildBean item, final int position) {
            helper.setText(R.id.name, item.getTypeName());
            ((CheckBox) helper.getView(R.id.check_cb)).setChecked(item.isChoosed());

            // Works from the whole childBeansList rather than this row, so a parent with no
            // children counts as fully chosen and gets state 2.
            if (isChooseAll()) {
                ((CheckBox) allView.findViewById(R.id.check_cb)).setChecked(true);
                stockTypesBean.getData().get(nowLeftPos).setChooseState(2);
            } else {
                ((CheckBox) allView.findViewById(R.id.check_cb)).setChecked(false);
                if (isChooseed()) {
                    stockTypesBean.getData().get(nowLeftPos).setChooseState(1);
                } else {
                    stockTypesBean.getData().get(nowLeftPos).setChooseState(0);
                }
            }
            //更新左侧状态
            drawerFatherAdapter.notifyDataSetChanged();

            helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((CheckBox) helper.getView(R.id.check_cb)).performClick();
                    if (((CheckBox) helper.getView(R.id.check_cb)).isChecked()) {
                        item.setChoosed(true);
                    } else {
                        item.setChoosed(false);
                    }
                    PlSonAdapter.this.notifyDataSetChanged();
                }
            });
        }

        /**
         * Marks every child of the current parent, then rebinds so the parent ends up with state
         * 2.
         */
        public void chooseAll() {
            for (int i = 0; i < childBeansList.size(); i++) {
                childBeansList.get(i).setChoosed(true);
            }
            PlSonAdapter.this.notifyDataSetChanged();
        }

        public void unChooseAll() {
            for (int i = 0; i < childBeansList.size(); i++) {
                childBeansList.get(i).setChoosed(false);
            }
            PlSonAdapter.this.notifyDataSetChanged();
        }

        /**
         * Returns true for an empty list.
         */
        public boolean isChooseAll() {
            for (int i = 0; i < childBeansList.size(); i++) {
                if (!childBeansList.get(i).isChoosed()) {
                    return false;
                }
            }
            return true;
        }

        /**
         * Returns true as soon as one child is chosen; an empty list gives false.
         */
        public boolean isChooseed() {
            for (int i = 0; i < childBeansList.size(); i++) {
                if (childBeansList.get(i).isChoosed()) {
                    return true;
                }
            }
            return false;
        }
    }


    /**
     * Runs only with CALL_PHONE granted; it asks for confirmation before dialing
     * StockActivity.TEL.
     */
    @NeedsPermission({Manifest.permission.CALL_PHONE})
    void requestCallPhone() {
        //注：这里不需要校验权限
        DialogUtils.showAlertDialog2(this, "拨打配送商电话：" + StockActivity.TEL, new DialogUtils.OnCommitListener() {
            @Override
            public void onCommit() {
                // ACTION_CALL dials without further user input, which is why CALL_PHONE is needed.
                Intent intent = new Intent(Intent.ACTION_CALL);
                Uri data = Uri.parse("tel:" + StockActivity.TEL);
                intent.setData(data);
                startActivity(intent);
            }
        });
    }

    /**
     * Called instead of requestCallPhone when the user refuses the permission.
     */
    @OnPermissionDenied({Manifest.permission.CALL_PHONE})
    void onDeniedCallPhone() {
        Toast.makeText(this, "您拒绝了相关权限，拨号失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the dispatcher, which then calls requestCallPhone or
        // onDeniedCallPhone.
        StockPdtActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

}
