/*
 * Shows the stock-preparation detail list for one date, grouped under header rows either by
 * product or, when isClient is set, by buyer. Rows are loaded from one of two server endpoints,
 * using the date, the done flag, the search text and, in product mode, the chosen category codes.
 * Pull-to-refresh, each edit of the search box and the category drawer's buttons all start a
 * reload, and requestSeq makes sure only the newest response fills the list. The adapter's
 * callbacks print a row's label on a bluetooth printer, count confirmed rows per header and copy a
 * price into editable rows. Views are bound in onCreateView and released, together with the
 * EventBus registration, in onDestroyView.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.preparegoods;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.qs.helper.printerJiabo.JBbluetoothPrintUtil;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.adapter.CommonAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.adapter.ViewHolder;
import www.yuanbenshengxian.com.yuanbenshengxian.common.AppContext;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.BaseAdapterHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.QuickAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.bean.StockTypesBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.preparegoods.bean.DirectBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.preparegoods.bean.SureStockBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.ToastUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseFragment;

/**
 * Describe: 备货明细
 */
public class PrepareDirectFragment extends BaseFragment {
    RecyclerView recyclerView;
    public SmartRefreshLayout refresh;
    RelativeLayout emptyPage;
    EditText searchTv;
    CustomFontTextView discussTitle;
    ImageView noDataIv;
    CustomFontTextView noDataTv;
    CustomFontTextView choosePl;
    LinearLayout llSearch;
    RecyclerView plFatherRecyclerView;
    ListView plSonListView;
    CustomFontTextView plReset;
    CustomFontTextView plSure;
    RelativeLayout plBottom;
    RelativeLayout rightLayout;
    DrawerLayout drawerLayout;
    /**
     * Child categories of the left-hand group shown now; PlSonAdapter's select-all and state
     * checks loop over this list.
     */
    private ArrayList<StockTypesBean.DataBean.ChildBean> childBeansList;
    /**
     * The "全部" header row of the right-hand list; its checkbox mirrors whether every child of the
     * current group is chosen.
     */
    private View allView;
    /**
     * Header rows (item type 0) of the last successful load, each carrying its rows as sub items;
     * setSearch filters from this list without touching it.
     */
    private ArrayList<MultiItemEntity> list;
    /**
     * isDone sends "TRUE" or "FALSE" as the request's type; isClient switches between buyer mode
     * and product mode.
     */
    private boolean isDone, isClient;
    private boolean isDirect;
    private DirectBean directBean = null; // 主数据bean
    private DirectAdapter directAdapter;
    private SureStockBean sureStockBean = null; // 确定备货返回bean
    private static Handler mHandler;
    private String date;
    private JBbluetoothPrintUtil printUtil;
    private String appSuppPriceShow;
    private StockTypesBean stockTypesBean;
    private PlFatherAdapter drawerFatherAdapter;
    private PlSonAdapter drawerSonAdapter;
    /**
     * typeCode holds comma-joined category codes; pdtName holds the search text and is also sent
     * as buyerName in buyer mode.
     */
    private String typeCode = "", pdtName = "";//供检索使用
    /**
     * Index in stockTypesBean's data of the group whose children fill the right-hand list.
     */
    private int nowLeftPos = 0;
    /**
     * Incremented on every list request so that responses to older requests can be told apart and
     * dropped.
     */
    private int requestSeq = 0;

    /**
     * The flags and strings go into the arguments bundle, and initView reads them back.
     */
    public static PrepareDirectFragment newInstance(Handler mHandler, boolean isDone, boolean isDirect, boolean isClient, String date,
                                                    String appSuppPriceShow) {
        PrepareDirectFragment fragment = new PrepareDirectFragment();
        // The handler goes into a static field, so all instances share it and the latest
        // newInstance call sets it.
        PrepareDirectFragment.mHandler = mHandler;
        Bundle args = new Bundle();
        args.putBoolean("isDone", isDone);
        args.putBoolean("isClient", isClient);
        args.putBoolean("isDirect", isDirect);
        args.putString("date", date);
        args.putString("appSuppPriceShow", appSuppPriceShow);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_prepare_goods;
    }

    /**
     * Called from initView and again from getRefresh; each call sets the listeners again and
     * starts a new automatic refresh.
     */
    public void initRefreshLayout() {
        refresh.setRefreshHeader(new MaterialHeader(getContext()));
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The same mode switch as the search box picks the endpoint, by buyer or by
                // product.
                if (isClient)
                    getBuyerDetailList();
                else getPdtDetailList();
                // The spinner is closed as soon as the request is sent, not when the response
                // arrives.
                refresh.finishRefresh();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The list is not paged, so a load-more gesture is ended at once with no more
                // data.
                refresh.finishLoadMoreWithNoMoreData();
            }
        });
        // Triggers onRefresh, which performs the first load of the list.
        refresh.autoRefresh();
    }

    /**
     * The adapter is given list itself, so clearing and refilling list in the load callbacks
     * changes the adapter's data.
     */
    private void initRecyclerView() {
        list = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        directAdapter = new DirectAdapter(getActivity(), isDone, isDirect, isClient, date, list, appSuppPriceShow);
        recyclerView.setAdapter(directAdapter);
        // Binding the adapter to the view lets getViewByPosition in setEvent find a row's weight
        // field.
        directAdapter.bindToRecyclerView(recyclerView);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void doNetWork() {

    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroyView, so getRefresh only gets events while
        // the view exists.
        EventBus.getDefault().register(this);
        isDone = getArguments().getBoolean("isDone");
        isClient = getArguments().getBoolean("isClient");
        isDirect = getArguments().getBoolean("isDirect");
        date = getArguments().getString("date");
        appSuppPriceShow = getArguments().getString("appSuppPriceShow");
        // Buyer mode searches by customer name and hides the category button, so the drawer can
        // only be opened in product mode.
        searchTv.setHint(isClient ? "请输入客户名称" : "请输入商品名称");
        choosePl.setVisibility(isClient ? View.GONE : View.VISIBLE);
        // initRecyclerView must come first because the refresh started by initRefreshLayout fills
        // list and directAdapter, which it creates.
        initRecyclerView();
        initRefreshLayout();
        initDrawerLayout();
    }

    /**
     * Any subscriber posting "refresh", including setDataAndRefresh here, reaches this method and
     * reloads through a fresh auto-refresh; other strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRefresh(String msg) {
        if ("refresh".equals(msg))
            initRefreshLayout();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the view fields through the generated binder before the view is returned.
        ButterKnife.bind(this, view);
        return view;

    }

    @Override
    protected void setEvent() {
        // A tap on a child view of a row reads that row's weight field; a weight that passes the
        // zero check is used to print the row's label.
        directAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the field from the row on screen at position, not from the bean, so the
                // typed weight is printed even if it was never saved.
                final EditText realWeightEt = (EditText) adapter.getViewByPosition(position, R.id.weight_et);
                final String realWeight = realWeightEt.getText().toString().trim();
                // Empty text and any zero, such as "0" or "0.0", are blocked.
                if (realWeight.matches("0*\\.?0*")) {
                    Toast.makeText(getActivity(), "备货量为0", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The tapped row is assumed to be a detail row, not a header row, since it is cast
                // to DataBean.
                final DirectBean.DataBeanX.DataBean data = (DirectBean.DataBeanX.DataBean) adapter.getData().get(position);
                // The cast requires the host activity to be PrepareGoodsListAc, which owns the
                // printer helper.
                final PrepareGoodsListAc activity = (PrepareGoodsListAc) getActivity();
                RxPermissions rxPermissions = new RxPermissions(activity);
                // The library emits true only when all three permissions are granted.
                rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                    // When no printer is connected, this tap only starts a
                                    // connection and prints nothing.
                                    if (activity.getJBbluetoothPrintUtil().isconnected()) { // 如果蓝牙打印机已连接
                                        activity.getJBbluetoothPrintUtil().btnLabelPrint(data, realWeight);
                                    } else activity.getJBbluetoothPrintUtil().setConnect();
                                } else {
                                    ToastUtil.showCenter(AppContext.getAppContext(), "连接蓝牙打印机，需要这些权限");
                                }
                            }
                        });
            }
        });
        // Every edit starts a new request. If typing is fast, requests pile up, but requestSeq
        // keeps only the last one's result. For example, typing "a" then "ab" makes requests 1 and
        // 2, and a late reply to request 1 is dropped.
        searchTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                pdtName = searchTv.getText().toString().trim();
                if (isClient) getBuyerDetailList();
                else getPdtDetailList();
            }
        });
        // The adapter reports a confirmed row through modify and a price entered for a product
        // through fill.
        directAdapter.setDirectClickListener(new DirectAdapter.DirectListener() {
            @Override
            public void modify(String name, String pdtName, int pos) {
                // The matching header is looked up by buyer name in buyer mode and by product name
                // otherwise. When several headers match, the last one wins.
                DirectBean.DataBeanX multiItemEntity = null;
                // If no header matches, multiItemEntity stays null, and the dereference below
                // lands in the catch, which forces a reload.
                try { //防止空指针防护
                    if (isClient) {
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getItemType() == 0) {
                                DirectBean.DataBeanX m = (DirectBean.DataBeanX) list.get(i);
                                if (name.equals(m.getBuyerName())) {
                                    multiItemEntity = (DirectBean.DataBeanX) list.get(i);
                                }
                            }
                        }
                    } else {
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getItemType() == 0) {
                                DirectBean.DataBeanX m = (DirectBean.DataBeanX) list.get(i);
                                if (pdtName.equals(m.getPdtName())) {
                                    multiItemEntity = (DirectBean.DataBeanX) list.get(i);
                                }
                            }
                        }
                    }
                    int b = multiItemEntity.getSureNum() + 1;
                    multiItemEntity.setSureNum(b);
                    // Integer division gives 1 once the count reaches allNum. For example, allNum
                    // 3 and a new count of 3 give 3/3 = 1, so the data is reloaded and broadcast.
                    // A count of 2 gives 0, so only the header row is redrawn, at its place in
                    // the list (the lines of opened groups above it shift it past pos). An allNum
                    // of 0 throws ArithmeticException, which the catch also turns into a reload.
                    if (1 == b / multiItemEntity.getAllNum())
                        setDataAndRefresh();
                    else directAdapter.notifyItemChanged(list.indexOf(multiItemEntity));
                } catch (Exception e) {
                    Log.e("PrepareDirectFragment", Log.getStackTraceString(e));
                    setDataAndRefresh();
                }
            }

            // In fill, the header is always looked up by product name, whatever the mode.
            @Override
            public void fill(String isFirstTime, String price, String fillPdtName) {
                try {
                    DirectBean.DataBeanX multiItemEntity = null;
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getItemType() == 0) {
                            DirectBean.DataBeanX m = (DirectBean.DataBeanX) list.get(i);
                            if (fillPdtName.equals(m.getPdtName())) {
                                multiItemEntity = (DirectBean.DataBeanX) list.get(i);
                            }
                        }
                    }
                    // This local list shadows the field and holds the header's detail rows, the
                    // same objects the adapter shows as its sub items, so changing them changes
                    // what is drawn.
                    ArrayList<DirectBean.DataBeanX.DataBean> list = (ArrayList<DirectBean.DataBeanX.DataBean>) multiItemEntity.getData();
                    for (int i = 0; i < list.size(); i++) {
                        DirectBean.DataBeanX.DataBean dataBean = list.get(i);
                        // Only editable rows that are not yet confirmed ("TRUE") take the price.
                        if ("1".equals(dataBean.getIsEdit()) && !"TRUE".equals(dataBean.getIsSure())) {
                            // An isFirstTime of "1" overwrites every such price; otherwise only
                            // prices that are null, empty or zero are filled. For example, "0.00"
                            // is replaced but "3.5" is kept.
                            if ("1".equals(isFirstTime)) {
                                dataBean.setPrice(price);
                                Log.d("PrepareDirectFragment", "fill  1-->" + dataBean.getBuyerName() + "-->" + dataBean.getPrice());
                            } else if (dataBean.getPrice() == null || TextUtils.isEmpty(dataBean.getPrice()) || isZeroPrice(dataBean.getPrice())) {
                                dataBean.setPrice(price);
                                Log.d("PrepareDirectFragment", "fill  0-->" + dataBean.getBuyerName() + "-->" + dataBean.getPrice());
                            }
                        }
                    }
                    // Redraws all rows, because any number of rows under the header may have
                    // changed.
                    directAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    Log.e("PrepareDirectFragment", Log.getStackTraceString(e));
                }
            }
        });
    }

    /**
     * Reads the price as a number and compares it with zero, so "0", "0.0" and "0.00" count as
     * zero. Text that is not a number, such as "abc", counts as non-zero and is kept.
     */
    private static boolean isZeroPrice(String price) {
        try {
            return 0 == Double.parseDouble(price);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Reloads in the current mode and tells every EventBus subscriber to refresh as well.
     */
    private void setDataAndRefresh() {
        if (isClient) getBuyerDetailList();
        else getPdtDetailList();
        // This fragment is itself registered, so the post also reaches its own getRefresh, which
        // starts one more load through autoRefresh.
        EventBus.getDefault().post("refresh");
    }

    /**
     * Filters the header rows already loaded, without a request. An empty key shows the full list
     * again, unless list is empty, in which case the screen is left as it is.
     */
    public void setSearch(String key) {
        if (key.isEmpty()) {
            if (!list.isEmpty()) {
                emptyPage.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                directAdapter.setNewData(list);
            }
            return;
        }
        ArrayList<MultiItemEntity> secondMList = new ArrayList<>();
        if (!list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                // Only header rows are compared; each matching header keeps its own rows as sub
                // items.
                if (list.get(i).getItemType() != 0) continue;
                DirectBean.DataBeanX multiItemEntity = (DirectBean.DataBeanX) list.get(i);
                String compareStr = isClient ? multiItemEntity.getBuyerName() : multiItemEntity.getPdtName();
                // Matching is a case-sensitive substring test, for example "果" matches "苹果" but
                // not "Apple".
                if (compareStr.contains(key))
                    secondMList.add(multiItemEntity);
            }
        }
        // When no header matches, the empty page takes the list's place.
        if (secondMList.isEmpty()) {
            emptyPage.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyPage.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            directAdapter.setNewData(secondMList);
        }
    }

    /**
     * 按商品获取数据
     */
    private void getPdtDetailList() {
        // The callback below captures seq and compares it with requestSeq when it runs, so a
        // response to an older request changes nothing.
        final int seq = ++requestSeq;
        XUtilsHelper helper = new XUtilsHelper<>(getContext(), SystemState.Root_Url_new + SystemState.detailPdt,
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                            if (seq != requestSeq) return false;
                            directBean = (DirectBean) msg.obj;
                            // A null or failed response leaves both list and the screen unchanged.
                            if (directBean == null || !directBean.isState()) return false;
                            List<DirectBean.DataBeanX> dataBeanX = directBean.getData();
                            // The list is cleared before the empty check, so an empty result also
                            // removes the rows shown before.
                            list.clear();
                            if (dataBeanX == null || dataBeanX.isEmpty()) {
                                emptyPage.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                                return false;
                            }
                            emptyPage.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            for (int i = 0; i < dataBeanX.size(); i++) {
                                DirectBean.DataBeanX data = dataBeanX.get(i);
                                list.add(data);
                                List<DirectBean.DataBeanX.DataBean> data2 = data.getData();
                                for (int j = 0; j < data2.size(); j++) {
                                    DirectBean.DataBeanX.DataBean data3 = data2.get(j);
                                    // Each row records the index of its header and its own index
                                    // within that header.
                                    data3.setTitlePos(i);//并非一一对应,尾随子条目需要一个父条目的坐标
                                    data3.setItemPos(j);//供填充价格时调用
                                }
                                // Making the rows sub items lets the adapter show them under their
                                // header.
                                data.setSubItems(data2);
                            }
                            directAdapter.setNewData(list);
                            return false;
                        }
                        return false;
                    }
                }));
        // Parameters of the product request: the date, the chosen category codes, the done flag
        // and the search text.
        helper.setRequestParamsRealPost(
                new String[][]
                        {
                                {"date", date},
                                {"typeCode", typeCode},
                                {"type", isDone ? "TRUE" : "FALSE"},
                                {"pdtName", pdtName}
                        });
        // The current directBean is handed in with the class to parse into; the parsed result
        // comes back as msg.obj.
        helper.sendPostAutoPaserNoDialogReal(directBean, DirectBean.class);
    }

    /**
     * 按客户获取数据
     */
    private void getBuyerDetailList() {
        // Same sequence check as in getPdtDetailList.
        final int seq = ++requestSeq;
        XUtilsHelper helper = new XUtilsHelper<>(getContext(), SystemState.Root_Url_new + SystemState.detailbuyer,
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                            if (seq != requestSeq) return false;
                            directBean = (DirectBean) msg.obj;
                            if (directBean.isState()) {
                                // With state true but no data, the method returns before clearing,
                                // so the rows of the earlier load stay on screen.
                                if (directBean.getData() == null) return false;
                                List<DirectBean.DataBeanX> dataBeanX = directBean.getData();
                                list.clear();
                                if (dataBeanX == null || dataBeanX.isEmpty()) {
                                    emptyPage.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.GONE);
                                    return false;
                                }
                                emptyPage.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                                for (int i = 0; i < dataBeanX.size(); i++) {
                                    DirectBean.DataBeanX data = dataBeanX.get(i);
                                    list.add(data);
                                    List<DirectBean.DataBeanX.DataBean> data2 = data.getData();
                                    for (int j = 0; j < data2.size(); j++) {
                                        DirectBean.DataBeanX.DataBean data3 = data2.get(j);
                                        // Only the header index is set here; rows in buyer mode
                                        // get no itemPos.
                                        data3.setTitlePos(i);
                                    }
                                    data.setSubItems(data2);
                                }
                                directAdapter.setNewData(list);
                            }
                            return false;

                        }
                        return false;
                    }
                }));
        // The buyer request sends the search text as buyerName and sends no category codes.
        helper.setRequestParamsRealPost(
                new String[][]
                        {
                                {"date", date},
                                {"type", isDone ? "TRUE" : "FALSE"},
                                {"buyerName", pdtName}
                        });
        helper.sendPostAutoPaserNoDialogReal(directBean, DirectBean.class);
    }

    /**
     * Locking the drawer closed turns off swipe gestures, so only the choosePl click opens it; the
     * close buttons below shut it again.
     */
    private void initDrawerLayout() {
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {

            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // Hides the keyboard when the drawer closes, since no text field stays in use.
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm == null) {
                    return;
                }
                View view = getActivity().getCurrentFocus();
                if (view == null) {
                    // If no view has focus, a new view is made so that a window token can still be
                    // passed to hideSoftInputFromWindow.
                    view = new View(getActivity());
                }
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
        choosePl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.openDrawer(rightLayout);
            }
        });
        // Loads the category tree once, when the view is set up. The drawer's lists and buttons
        // are only wired after this response arrives, so an empty or failed answer leaves them
        // without adapters or listeners.
        XUtilsHelper helper = new XUtilsHelper<>(getContext(), SystemState.Root_Url_new + SystemState.caimaiTypes,
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                            stockTypesBean = (StockTypesBean) msg.obj;
                            if (stockTypesBean == null || stockTypesBean.getData() == null || stockTypesBean.getData().isEmpty())
                                return true;
                            //首次打开抽屉时默认加载第一项
                            childBeansList = (ArrayList<StockTypesBean.DataBean.ChildBean>) stockTypesBean.getData().get(0).getChild();
                            drawerSonAdapter = new PlSonAdapter(getContext(), childBeansList, R.layout.item_pl_lv_son);
                            plSonListView.setAdapter(drawerSonAdapter);
                            // The "全部" row reuses the child row layout, so it has the same
                            // check_cb checkbox.
                            allView = LayoutInflater.from(getActivity()).inflate(R.layout.item_pl_lv_son, null);
                            CustomFontTextView allTv = (CustomFontTextView) allView.findViewById(R.id.name);
                            allTv.setText("全部");
                            allView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    CheckBox checkBox = (CheckBox) allView.findViewById(R.id.check_cb);
                                    // performClick toggles the checkbox first, so isChecked then
                                    // gives the new state.
                                    checkBox.performClick();
                                    if (checkBox.isChecked()) { // 点击后的状态
                                        drawerSonAdapter.chooseAll();
                                    } else {
                                        drawerSonAdapter.unChooseAll();
                                    }
                                }
                            });
                            // Added as a header, so it sits above the child rows and scrolls with
                            // them.
                            plSonListView.addHeaderView(allView);
                            // Marks the first group so PlFatherAdapter highlights it while
                            // nowLeftPos is 0.
                            stockTypesBean.getData().get(0).setChoosed(true);
                            drawerFatherAdapter = new PlFatherAdapter(getActivity(), R.layout.item_pl_rv_father, stockTypesBean.getData());
                            plFatherRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                            plFatherRecyclerView.setAdapter(drawerFatherAdapter);
                            // Clears every child in every group, sets each group's state back to
                            // none and reloads without a category filter.
                            plReset.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // 重置
                                    for (int i = 0; i < stockTypesBean.getData().size(); i++) {
                                        for (int j = 0; j < stockTypesBean.getData().get(i).getChild().size(); j++) {
                                            stockTypesBean.getData().get(i).getChild().get(j).setChoosed(false);
                                        }
                                        stockTypesBean.getData().get(i).setChooseState(0);
                                    }
                                    drawerSonAdapter.notifyDataSetChanged();
                                    drawerFatherAdapter.notifyDataSetChanged();
                                    typeCode = "";
                                    getPdtDetailList();
                                    drawerLayout.closeDrawers();
                                }
                            });
                            // A fully chosen group (state 2) sends its own code; any other group
                            // sends the codes of its chosen children. For example, group "A" fully
                            // chosen and child "B2" of another group chosen gives "A,B2,".
                            plSure.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // 确定并点击查询
                                    StringBuffer buffer = new StringBuffer("");
                                    for (int i = 0; i < stockTypesBean.getData().size(); i++) {
                                        if (stockTypesBean.getData().get(i).getChooseState() == 2) {
                                            buffer.append(stockTypesBean.getData().get(i).getTypeCode());
                                            buffer.append(",");
                                        } else {
                                            for (int j = 0; j < stockTypesBean.getData().get(i).getChild().size(); j++) {
                                                if (stockTypesBean.getData().get(i).getChild().get(j).isChoosed()) {
                                                    buffer.append(stockTypesBean.getData().get(i).getChild().get(j).getTypeCode());
                                                    buffer.append(",");
                                                }
                                            }
                                        }
                                    }
                                    // Removes the trailing comma, so "A,B2," becomes "A,B2"; with
                                    // nothing chosen, typeCode stays empty and no filter is sent.
                                    if (buffer.length() != 0) typeCode = buffer.deleteCharAt(buffer.length() - 1).toString(); // 去除最后的逗号
                                    else typeCode = "";
                                    getPdtDetailList();
                                    drawerLayout.closeDrawers();
                                }
                            });
                        }
                        return true;
                    }
                }));
        helper.sendPostAutoPaserNoDialogReal(stockTypesBean, StockTypesBean.class);
    }

    /**
     * Undoes the view binding and the EventBus registration from onCreateView and initView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    private void printItem() {
    }

    /**
     * 左侧拥有标记标签栏
     */
    public class PlFatherAdapter extends QuickAdapter<StockTypesBean.DataBean> {

        /**
         * Draws the left-hand list of category groups, with each group's name, highlight and
         * selection icon.
         */
        public PlFatherAdapter(Context context, int layoutResId, List<StockTypesBean.DataBean> data) {
            super(context, layoutResId, data);
        }

        @Override
        protected void convert(BaseAdapterHelper helper, final StockTypesBean.DataBean item, final int position) {
            helper.setText(R.id.name, item.getTypeName());
            // setChoosed(true) is never undone, so in practice nowLeftPos decides which one row
            // gets the tag and the white background.
            if (item.isChoosed() && position == nowLeftPos) {
                helper.getView(R.id.tag).setVisibility(View.VISIBLE);
                helper.getView(R.id.pl_father_ll).setBackgroundColor(getResources().getColor(R.color.white));
            } else {
                helper.getView(R.id.tag).setVisibility(View.INVISIBLE);
                helper.getView(R.id.pl_father_ll).setBackgroundColor(getResources().getColor(R.color.background));
            }
            // chooseState 0 shows no icon, 1 shows the partial icon and any other value, in
            // practice 2, shows the full check.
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
                    // Tapping a group makes its children the right-hand list and records its
                    // index. PlSonAdapter's next redraw then writes state into this group.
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
     * 右侧检查适配器
     */
    public class PlSonAdapter extends CommonAdapter<StockTypesBean.DataBean.ChildBean> {

        /**
         * Draws the right-hand list of child categories with their checkboxes, for the group at
         * nowLeftPos.
         */
        private PlSonAdapter(Context context, ArrayList<StockTypesBean.DataBean.ChildBean> mDatas, int layoutId) {
            super(context, mDatas, layoutId);
        }

        @Override
        public void convert(final ViewHolder helper, final StockTypesBean.DataBean.ChildBean item, int position) {
            helper.setText(R.id.name, item.getTypeName());
            CheckBox checkBox = (CheckBox) helper.getView(R.id.check_cb);
            // The checkbox follows the bean, so recycled rows do not keep a stale checked state.
            checkBox.setChecked(item.isChoosed());
            // Each row drawn recomputes the group's state from all its children and syncs the "全部"
            // checkbox. For example, two of three children chosen give state 1 and an unchecked
            // "全部"; all three give state 2.
            if (isChooseAll()) {
                CheckBox checkBox1 = (CheckBox) allView.findViewById(R.id.check_cb);
                checkBox1.setChecked(true);
                stockTypesBean.getData().get(nowLeftPos).setChooseState(2);
            } else {
                CheckBox checkBox2 = (CheckBox) allView.findViewById(R.id.check_cb);
                checkBox2.setChecked(false);
                if (isChooseed()) {
                    stockTypesBean.getData().get(nowLeftPos).setChooseState(1);
                } else stockTypesBean.getData().get(nowLeftPos).setChooseState(0);
            }
            // Redraws the left list so its icon shows the state just written.
            drawerFatherAdapter.notifyDataSetChanged();

            helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles the checkbox and copies its new state into the bean, then redraws
                    // all rows so the group state is worked out again.
                    helper.getView(R.id.check_cb).performClick();
                    if (((CheckBox) helper.getView(R.id.check_cb)).isChecked()) { // 点击后的状态
                        item.setChoosed(true);
                    } else {
                        item.setChoosed(false);
                    }
                    notifyDataSetChanged();
                }
            });
        }

        /**
         * Marks every child of the current group as chosen and redraws; the redraw sets the
         * group's state to 2.
         */
        public void chooseAll() {
            for (int i = 0; i < childBeansList.size(); i++) {
                childBeansList.get(i).setChoosed(true);
            }
            notifyDataSetChanged();
        }

        /**
         * Marks every child as not chosen; after the redraw the group's state becomes 0.
         */
        public void unChooseAll() {
            for (int i = 0; i < childBeansList.size(); i++) {
                childBeansList.get(i).setChoosed(false);
            }
            this.notifyDataSetChanged();
        }

        /**
         * Returns true for an empty group, so a group with no children counts as fully chosen.
         */
        public boolean isChooseAll() {
            for (int i = 0; i < childBeansList.size(); i++) {
                if (!childBeansList.get(i).isChoosed()) return false;
            }
            return true;
        }

        /**
         * Returns true as soon as one child is chosen, and false for an empty group.
         */
        public boolean isChooseed() {
            for (int i = 0; i < childBeansList.size(); i++) {
                if (childBeansList.get(i).isChoosed()) return true;
            }
            return false;
        }
    }
}
