/*
 * Shows one tab of a stock-preparation list and lets the user search by product name, filter by
 * category in a right-hand drawer, print labels and confirm or edit prepared items. The isDone
 * argument picks which endpoint is loaded, yesStock or noStock, and which dialog a finish press
 * opens. The list loaders, getNoStockList and getYesStockList, are driven by pull-to-refresh,
 * search text changes, the drawer's reset and confirm buttons, and a successful getSureStock. They
 * share the typeCode and pdtName filters and a request counter, so only the newest reply updates
 * the list. View fields must be bound before initView runs, and EventBus registration in initView
 * is undone in onDestroyView.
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
import android.text.TextWatcher;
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

import butterknife.ButterKnife;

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
import www.yuanbenshengxian.com.yuanbenshengxian.first.beihuo.bean.StockListBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.bean.StockTypesBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.preparegoods.bean.SureStockBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DialogUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.ToastUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.bt_print_util.BluetoothPrintUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.bt_print_util.PrintModel;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseFragment;

/*
   备货单各tab下fragment抽取
 */
public class PrepareGoodsFragment extends BaseFragment {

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
     * Set by newInstance and held in a static field, so the most recently created fragment's
     * handler is the one every instance sees.
     */
    private static Handler mHandler;
    private PrepareGoodsAdapter adapter;
    private PlFatherAdapter drawerFatherAdapter;
    private PlSonAdapter drawerSonAdapter;
    private View allView;
    private BluetoothPrintUtil util = BluetoothPrintUtil.getInstance(getActivity());
    /**
     * Category tree from the caimaiTypes request. Each parent carries chooseState: 0 for no
     * children chosen, 1 for some and 2 for all. The drawer adapters and the reset and confirm
     * buttons read and change this state.
     */
    private StockTypesBean stockTypesBean;
    /**
     * Children of the parent currently shown in the drawer. The PlSonAdapter helper methods loop
     * over this list, and a parent click replaces it.
     */
    private ArrayList<StockTypesBean.DataBean.ChildBean> childBeansList;
    /**
     * Comma-joined category codes sent with every list request. It is empty at start, after reset,
     * or when nothing is selected.
     */
    private String typeCode = "";
    /**
     * True for the tab with finished items. It picks the yesStock endpoint and the modify dialog;
     * false picks noStock and the confirm dialog.
     */
    private boolean isDone;
    /**
     * Trimmed search box text, sent as the product-name filter.
     */
    private String pdtName = "";
    /**
     * Index of the parent row whose children fill the right list. It starts at 0 to match the
     * first parent, which is pre-selected when the categories load.
     */
    private int nowLeftPos = 0;
    /**
     * Incremented by each list request. A reply is applied only if its captured number still
     * equals this field. For example, typing "a" then "ab" sends requests 1 and 2; a late reply
     * for 1 is dropped because the counter is already 2.
     */
    private int requestSeq = 0;
    private StockListBean stockListBean = null;
    private SureStockBean sureStockBean = null;
    private List<StockListBean.DataBean> list = new ArrayList<>();
    private String date = "";
    /**
     * Default until initView overwrites it from the arguments.
     */
    private String appSuppPriceShow = "TRUE";

    /**
     * Builds the fragment with its tab settings in the arguments bundle, where initView reads them
     * back. The handler is not stored in the bundle but in the static field.
     */
    public static PrepareGoodsFragment newInstance(Handler handler, boolean isDone,
                                                   String getDate, String appSuppPriceShow) {
        PrepareGoodsFragment fragment = new PrepareGoodsFragment();
        mHandler = handler;

        Bundle bundle = new Bundle();
        bundle.putBoolean("isDone", isDone);
        bundle.putString("date", getDate);
        bundle.putString("appSuppPriceShow", appSuppPriceShow);
        fragment.setArguments(bundle);

        return fragment;
    }


    /**
     * Can run more than once, because the "refresh" event calls it again. Each call replaces both
     * listeners and starts another automatic refresh.
     */
    public void initRefreshLayout() {
        //下拉刷新
        refresh.setRefreshHeader(new MaterialHeader(getContext()));
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Loads the list that matches this tab.
                if (isDone) {
                    getYesStockList();
                } else {
                    getNoStockList();
                }
                // Ends the spinner as soon as the request is sent, not when the reply arrives.
                refresh.finishRefresh();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Paging is not used: every load-more attempt reports that no more data exists.
                refresh.finishLoadMoreWithNoMoreData();
            }
        });
        //自动刷新
        refresh.autoRefresh();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Reads isDone straight from the arguments, because this can run before the field is used
        // anywhere else. The adapter is built once here; later loads only replace its data.
        adapter = new PrepareGoodsAdapter(getContext(), getArguments().getBoolean("isDone"), date, appSuppPriceShow);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Registration is paired with the unregister call in onDestroyView.
        EventBus.getDefault().register(this);
        searchTv.setHint("请输入商品名称");

        // The arguments must be read before the calls below. initRecyclerView passes date and
        // appSuppPriceShow to the adapter, and the automatic refresh uses isDone.
        isDone = getArguments().getBoolean("isDone");
        date = getArguments().getString("date");
        appSuppPriceShow = getArguments().getString("appSuppPriceShow");
        initRecyclerView();
        initRefreshLayout();
        initDrawerLayout();
    }

    /**
     * Receives String events on the main thread from any poster, including this class's own
     * finishBtn. A "refresh" event rebuilds the refresh layout, which starts a new automatic load.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRefresh(String event) {
        if ("refresh".equals(event)) {
            initRefreshLayout();
        }
    }

    @Override
    protected void setEvent() {
        // Assumes the host activity is PrepareGoodsListAc, since its printer helper is used for
        // label printing.
        PrepareGoodsListAc activity = (PrepareGoodsListAc) getActivity();

        adapter.setListener(new PrepareGoodsAdapter.Listener() {
            @Override
            public void printBtn(final StockListBean.DataBean dataBean) {
                //蓝牙打印
                new RxPermissions(activity)
                        .request(Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    if (activity.getJBbluetoothPrintUtil().isconnected()) {
                                        activity.getJBbluetoothPrintUtil().btnLabelPrint(dataBean);
                                    } else {
                                        activity.getJBbluetoothPrintUtil().setConnect();
                                    }
                                } else {
                                    ToastUtil.showCenter(AppContext.getAppContext(), "连接蓝牙打印机，需要这些权限");
                                }
                            }
                        });
            }

            @Override
            public void finishBtn(StockListBean.DataBean dataBean, String realPrice, String realWeight) {//标记完成 修改内容 按钮

                // These values are captured before the dialog opens, so the later confirm callback
                // uses the item as it was when the button was pressed.
                final String guid = dataBean.getGuid();
                final String priceSpec = dataBean.getPriceSpec();
                final String orderWeight = dataBean.getWeightVal();
                final String orderWeightTwo = dataBean.getOrderWeightTwo();
                final String realWeightUnit = dataBean.getRealWeightUnit();
                final String pdtName = dataBean.getPdtName();

                // On the finished tab this opens an edit dialog filled with the current weight and
                // price. On the other tab it asks only for a confirmation and sends the values the
                // adapter passed in.
                if (isDone) {
                    //修改内容
                    DialogUtils.showAlertPrepareGoodsModify(getContext(), realWeightUnit, pdtName, orderWeightTwo,
                            realWeight, realPrice, dataBean.getIsEdit(), new DialogUtils.OnConfirmOrCancelListener() {
                        @Override
                        public void onConfirm(String value) {
                            //重量,金额
                            String realWeight = value.split(",")[0];
                            String realPrice = value.split(",")[1];
                            getSureStock(guid, realPrice, priceSpec, orderWeight, realWeight);
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                } else {
                    //标记完成
                    DialogUtils.showAlertDialog2(getActivity(), "确定已完成备货", new DialogUtils.OnCommitListener() {
                        @Override
                        public void onCommit() {
                            // Every registered instance gets this event and reloads through
                            // initRefreshLayout, so other tabs update too. getSureStock then
                            // reloads this tab when the server confirms.
                            EventBus.getDefault().post("refresh");
                            getSureStock(guid, realPrice, priceSpec, orderWeight, realWeight);
                        }
                    });
                }
            }
        });

        searchTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Fires on every edit, so each keystroke sends a new request. requestSeq keeps
                // only the reply for the latest text.
                pdtName = searchTv.getText().toString().trim();
                if (isDone) {
                    getYesStockList();
                } else {
                    getNoStockList();
                }

            }
        });
    }

    public void getNoStockList() {
        // Captures this request's number for the freshness check in the handler.
        final int seq = ++requestSeq;

        final XUtilsHelper helper = new XUtilsHelper<>(getContext(), SystemState.Root_Url_new + SystemState.noStock, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    // A reply from an older request is ignored, so it cannot overwrite newer
                    // results.
                    if (seq != requestSeq) return true;
                    stockListBean = (StockListBean) msg.obj;
                    // The list is shown only when the reply succeeds and holds at least one item.
                    // A failed or empty reply hides the list and shows the empty page.
                    if (stockListBean.isState() && stockListBean.getData().size() != 0) {
                        recyclerView.setVisibility(View.VISIBLE);
                        emptyPage.setVisibility(View.GONE);
                        list.clear();
                        list = stockListBean.getData();
                        adapter.replaceAll(stockListBean.getData());
                    } else {
                        //显示无数据
                        recyclerView.setVisibility(View.GONE);
                        emptyPage.setVisibility(View.VISIBLE);
                    }

                }
                return true;
            }
        }));
        // The date comes from the arguments, and both filters come from the current fields. Each
        // filter is sent even when it is empty.
        helper.setRequestParamsRealPost(new String[][]{
                {"date", getArguments().getString("date")},
                {"typeCode", typeCode},
                {"pdtName", pdtName}
        });
        helper.sendPostAutoPaserNoDialogReal(stockListBean, StockListBean.class);
    }


    public void getYesStockList() {
        // Same flow as getNoStockList against the yesStock endpoint, sharing the same counter. A
        // reply from either loader is therefore dropped if any newer list request was made.
        final int seq = ++requestSeq;

        final XUtilsHelper helper = new XUtilsHelper<>(getContext(), SystemState.Root_Url_new + SystemState.yesStock, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    if (seq != requestSeq) return true;
                    stockListBean = (StockListBean) msg.obj;
                    if (stockListBean.isState() && stockListBean.getData().size() != 0) {
                        recyclerView.setVisibility(View.VISIBLE);
                        emptyPage.setVisibility(View.GONE);
                        adapter.replaceAll(stockListBean.getData());
                        list.clear();
                        list = stockListBean.getData();
                        adapter.replaceAll(stockListBean.getData());
                    } else {
                        //显示无数据
                        recyclerView.setVisibility(View.GONE);
                        emptyPage.setVisibility(View.VISIBLE);
                    }

                }
                return true;
            }
        }));
        helper.setRequestParamsRealPost(new String[][]{
                {"date", getArguments().getString("date")},
                {"typeCode", typeCode},
                {"pdtName", pdtName}
        });
        helper.sendPostAutoPaserNoDialogReal(stockListBean, StockListBean.class);
    }

    //确认备货
    private void getSureStock(String guid, final String realPrice, final String priceSpec, final String orderWeight, final String realWeight) {

        // Sends the confirmed or edited values for one item. On success it reloads the current
        // tab, which also raises requestSeq, and shows a message that depends on the tab. A failed
        // reply does nothing visible.
        XUtilsHelper helper = new XUtilsHelper<>(getContext(), SystemState.Root_Url_new + SystemState.sureStock, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    sureStockBean = (SureStockBean) msg.obj;
                    if (sureStockBean.isState()) {
                        if (isDone) {
                            getYesStockList();
                        } else {
                            getNoStockList();
                        }
                        // "修改成功" means the edit succeeded; "操作成功" means the operation succeeded.
                        ToastUtil.showCenter(getContext(), isDone ? "修改成功" : "操作成功");

                    }
                }
                return true;
            }
        }));
        helper.setRequestParamsRealPost(new String[][]{
                {"guid", guid},
                {"price", realPrice},
                {"priceSpec", priceSpec},
                {"orderWeight", orderWeight},
                {"realWeight", realWeight}
        });

        helper.sendPostAutoPaserNoDialogReal(sureStockBean, SureStockBean.class);

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_prepare_goods;
    }

    @Override
    protected void doNetWork() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Runs the generated ViewBinder, so every view field is set from here on. The other setup
        // methods depend on these fields.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields and unregisters from EventBus. A reply handler that arrives after
        // this would find the views null.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds a label from the item's name, weight, unit and time, leaving buyer, real weight and
     * remark blank. It prints when the printer is connected and otherwise starts a scan without
     * printing.
     */
    public void print(StockListBean.DataBean dataBean) {

        PrintModel model = new PrintModel();
        model.setPdtName(dataBean.getPdtName());
        model.setBuyerName("");
        model.setOrderWeight(dataBean.getWeight());
        model.setRealWeight("");
        model.setRemark("");
        model.setUnit(dataBean.getUnit());
        model.setTime(dataBean.getTime());

        if (util.isConnect()) {
            util.print(model);
        } else {
            util.scan(getActivity());
        }
    }

    private void initDrawerLayout() {
        //禁止手势滑出侧边栏
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {

            }

            //关闭时收起软键盘
            @Override
            public void onDrawerClosed(View drawerView) {
                // Hides the keyboard that the search box may have opened. When nothing has focus,
                // a new View stands in as the token source.
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm == null) {
                    return;
                }
                View view = getActivity().getCurrentFocus();
                if (view == null) {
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
                //打开右边栏
                drawerLayout.openDrawer(rightLayout);
            }
        });

        // Loads the category tree. The drawer lists, the "全部" (all) header and the reset and
        // confirm buttons are all set up only when this reply succeeds and has at least one
        // parent; otherwise those buttons keep no listener.
        XUtilsHelper helper = new XUtilsHelper<>(getContext(), SystemState.Root_Url_new + SystemState.caimaiTypes, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    stockTypesBean = (StockTypesBean) msg.obj;
                    if (stockTypesBean == null || stockTypesBean.getData() == null || stockTypesBean.getData().isEmpty()) {
                        return true;
                    }
                    // The right list starts with the first parent's children, matching nowLeftPos
                    // = 0.
                    childBeansList = (ArrayList<StockTypesBean.DataBean.ChildBean>) stockTypesBean.getData().get(0).getChild();

                    //右侧栏、子布局
                    drawerSonAdapter = new PlSonAdapter(getContext(), childBeansList, R.layout.item_pl_lv_son);
                    plSonListView.setAdapter(drawerSonAdapter);

                    // Builds an extra first row from the child row layout, labelled "全部" (all).
                    // Clicking it toggles its own checkbox and then checks or clears every child
                    // of the shown parent.
                    allView = LayoutInflater.from(getActivity()).inflate(R.layout.item_pl_lv_son, null);
                    CustomFontTextView tv = (CustomFontTextView) allView.findViewById(R.id.name);
                    tv.setText("全部");

                    allView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CheckBox cb = (CheckBox) allView.findViewById(R.id.check_cb);
                            cb.performClick();
                            if (cb.isChecked()) {
                                drawerSonAdapter.chooseAll();
                            } else {
                                drawerSonAdapter.unChooseAll();
                            }
                        }
                    });
                    // A ListView header sits before the adapter rows, so adapter positions and
                    // list positions differ by one.
                    plSonListView.addHeaderView(allView);
                    //添加选中效果
                    stockTypesBean.getData().get(0).setChoosed(true);

                    //左边栏、父布局
                    drawerFatherAdapter = new PlFatherAdapter(getActivity(), R.layout.item_pl_rv_father, stockTypesBean.getData());
                    plFatherRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                    plFatherRecyclerView.setAdapter(drawerFatherAdapter);

                    //重置
                    plReset.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reset clears every child's choice and every parent's state across
                            // the whole tree, not just the shown parent. It then drops the filter,
                            // reloads and closes the drawer.
                            for (int i = 0; i < stockTypesBean.getData().size(); i++) {
                                for (int j = 0; j < stockTypesBean.getData().get(i).getChild().size(); j++) {
                                    stockTypesBean.getData().get(i).getChild().get(j).setChoosed(false);
                                }
                                stockTypesBean.getData().get(i).setChooseState(0);
                            }
                            drawerSonAdapter.notifyDataSetChanged();
                            drawerFatherAdapter.notifyDataSetChanged();
                            typeCode = "";
                            if (isDone) {
                                getYesStockList();
                            } else {
                                getNoStockList();
                            }
                            drawerLayout.closeDrawers();
                        }
                    });

                    plSure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //拼typeCode
                            StringBuffer sb = new StringBuffer("");
                            // A parent with every child chosen (state 2) adds its own code. Any
                            // other parent adds the codes of its chosen children. For example,
                            // parent "A1" at state 2 plus one chosen child "B2" gives "A1,B2," and
                            // then "A1,B2".
                            for (int i = 0; i < stockTypesBean.getData().size(); i++) {
                                if (stockTypesBean.getData().get(i).getChooseState() == 2) {
                                    sb.append(stockTypesBean.getData().get(i).getTypeCode() + ",");
                                } else {
                                    for (int j = 0; j < stockTypesBean.getData().get(i).getChild().size(); j++) {
                                        if (stockTypesBean.getData().get(i).getChild().get(j).isChoosed()) {
                                            sb.append(stockTypesBean.getData().get(i).getChild().get(j).getTypeCode() + ",");
                                        }
                                    }
                                }
                            }
                            // Removes the trailing comma that the loop always leaves after the
                            // last code.
                            if (sb.length() != 0) {
                                typeCode = sb.deleteCharAt(sb.length() - 1).toString();
                            } else {
                                typeCode = "";
                            }
                            if (isDone) {
                                getYesStockList();
                            } else {
                                getNoStockList();
                            }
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
     * 父列表适配器
     */
    public class PlFatherAdapter extends QuickAdapter<StockTypesBean.DataBean> {

        public PlFatherAdapter(Context context, int layoutResId, List<StockTypesBean.DataBean> data) {
            super(context, layoutResId, data);
        }

        /**
         * Draws one parent row. The white background and tag mark show only when the row is marked
         * as chosen and is the parent at nowLeftPos. The check icon shows the row's chooseState:
         * hidden for 0, partial for 1, full for 2.
         */
        @Override
        protected void convert(BaseAdapterHelper helper, final StockTypesBean.DataBean item, final int position) {

            helper.setText(R.id.name, item.getTypeName());
            if (item.isChoosed() && position == nowLeftPos) {
                helper.getView(R.id.tag).setVisibility(View.VISIBLE);
                helper.getView(R.id.pl_father_ll).setBackgroundColor(getResources().getColor(R.color.white));
            } else {
                helper.getView(R.id.tag).setVisibility(View.INVISIBLE);
                helper.getView(R.id.pl_father_ll).setBackgroundColor(getResources().getColor(R.color.background));
            }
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
                    // Moves the right list to this parent's children. Both childBeansList and
                    // nowLeftPos change together, so later chooseState updates from PlSonAdapter
                    // apply to this parent.
                    childBeansList = (ArrayList<StockTypesBean.DataBean.ChildBean>) item.getChild();
                    nowLeftPos = position;
                    item.setChoosed(true);
                    drawerSonAdapter.setmDatas(childBeansList);
                    PlFatherAdapter.this.notifyDataSetChanged();
                }
            });
        }


    }

    /**
     * 子列表适配器
     */
    public class PlSonAdapter extends CommonAdapter<StockTypesBean.DataBean.ChildBean> {

        private PlSonAdapter(Context context, ArrayList<StockTypesBean.DataBean.ChildBean> mDatas, int mItemLayoutId) {
            super(context, mDatas, mItemLayoutId);
        }

        /**
         * Draws one child row, and on every draw recomputes the shown parent's chooseState and the
         * "全部" (all) checkbox from childBeansList. It then redraws the parent list so the parent's
         * icon follows the children.
         */
        @Override
        public void convert(final ViewHolder helper, final StockTypesBean.DataBean.ChildBean item, final int position) {
            helper.setText(R.id.name, item.getTypeName());
            ((CheckBox) helper.getView(R.id.check_cb)).setChecked(item.isChoosed());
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
            drawerFatherAdapter.notifyDataSetChanged();
            helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((CheckBox) helper.getView(R.id.check_cb)).performClick();
                    // performClick toggles the checkbox, and its new state is copied into the
                    // item. The full redraw then refreshes the header and the parent state.
                    if (((CheckBox) helper.getView(R.id.check_cb)).isChecked()) {
                        item.setChoosed(true);
                    } else {
                        item.setChoosed(false);
                    }
                    notifyDataSetChanged();
                }
            });
        }

        public void chooseAll() {
            for (int i = 0; i < childBeansList.size(); i++) {
                childBeansList.get(i).setChoosed(true);
            }
            notifyDataSetChanged();
        }

        public void unChooseAll() {
            for (int i = 0; i < childBeansList.size(); i++) {
                childBeansList.get(i).setChoosed(false);
            }
            notifyDataSetChanged();
        }

        /**
         * True when no child in childBeansList is unchosen, so an empty list also counts as all
         * chosen.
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
         * True as soon as any child in childBeansList is chosen, and false for an empty list.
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


}
