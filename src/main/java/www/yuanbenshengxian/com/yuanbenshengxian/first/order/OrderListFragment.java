/*
 * Shows a paged list of orders for one order state, fetched by HTTP POST into a RecyclerView
 * inside a pull-to-refresh layout. The state arrives in the arguments and, through
 * switchOrderstate, picks both the endpoint suffix and the label on every row's action button.
 * getListData is the only loader: pull-to-refresh, load-more, the date and keyword setters,
 * visibility changes, onResume and successful row actions all call it. It does nothing until the
 * view exists and the page is visible. Row buttons lead to doBtnTings, which asks for
 * confirmation, posts the state change and reloads page 1.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.order;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.boss.ViewView;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseBean;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseFragment;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.BaseAdapterHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.QuickAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.LoadMoreView;
import www.yuanbenshengxian.com.yuanbenshengxian.first.order.bean.OrderListBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DialogUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.TwinklingRefreshLayoutUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.Utils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

/**
 * 订单查询
 * */

public class OrderListFragment extends BaseFragment {
    /**
     * Most recent list response, kept so onLoadMore can compare pageNumber with the server's total
     * page count.
     */
    private OrderListBean listBean;

    /**
     * Mirrors the last setUserVisibleHint value; getListData refuses to load while it is false.
     */
    private boolean isVisibleToUser;
    /**
     * Filled by the view binder and cleared on unbind, so it is null outside the view's lifetime.
     */
    RecyclerView recyclerView;
    TwinklingRefreshLayout refreshLayout;
    //    是否初始化
    private boolean isViewInitFinished;
    //    页码
    private int pageNumber = 1;
    //    当前订单状态;0:未受理；1：已受理；2：已出库；3：已签收；4：已填报
    private int currentOrderState = 0;
    //    当前url
    private String currentUrl = "";
    // recyclerView适配器
    private QuickAdapter<OrderListBean.DataBean> adapter;
    // 数据集合
    private ArrayList<OrderListBean.DataBean> arrayList;
    //    查询时段
    private String startDate = "";
    private String endDate = "";
    //    关键字
    private String keyWord = "";
    //    文本
    private String btnText;
    /**
     * Last response to an action in doBtnTings; each action's reply overwrites it.
     */
    BaseBean baseBean;
    /**
     * Placeholder shown when the first page comes back empty and hidden when rows arrive.
     */
    CustomFontTextView noData;

    /**
     * Leaves currentOrderState at 0; initViews still reads "orderState" from the arguments.
     */
    public OrderListFragment() {
    }

    /**
     * 通过此方法改变订单状态. The state travels in the arguments, so a fragment the system
     * re-creates with the empty constructor keeps it.
     */
    public OrderListFragment(int orderState) {
        this.currentOrderState = orderState;
        Bundle args = new Bundle();
        args.putInt("orderState", orderState);
        setArguments(args);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Until this point getListData returns at once, so a setUserVisibleHint(true) that arrives
        // before the view exists loads nothing; onResume repeats the request afterwards.
        isViewInitFinished = true;
    }

    /**
     * Left empty; loading goes through getListData, which is gated on view and visibility.
     */
    @Override
    protected void loadNetData() {

    }

    @Override
    protected void setAllClick() {
    }

    @Override
    protected void process() {
    }

    @Override
    protected void initViews(View view) {
        // Overrides the field with the state stored by the one-argument constructor;
        // switchOrderstate below depends on this value.
        currentOrderState = getArguments().getInt("orderState");
        //筛选订单状态
        switchOrderstate();
        //设置刷新和加载更多
        initTwinklingView();
        //设置recyclerView
        initRecyclerView();
    }

    /**
     * Builds the layout that initViews and the binder work on.
     */
    @Override
    protected View loadLayout(LayoutInflater mInflater) {
        // Inflated with a null parent, so layout params from the XML root are not applied against
        // a container.
        View view = mInflater.inflate(R.layout.fragment_orderlist, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Unbinding nulls the bound views, and clearing the flag makes later getListData calls return
     * before they touch them.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        isViewInitFinished = false;
    }

    /**
     * 筛选订单状态
     */
    private void switchOrderstate() {
        // Maps the state to the row button label and the suffix added to the list endpoint; for
        // example, state 2 gives "确认收货" and "DELIVER". An unlisted state keeps currentUrl empty,
        // so requests go to the bare order list path.
        switch (currentOrderState) {
            case 0:
                btnText = "受理";
                currentUrl = "WAITACPT";
                break;
            case 1:
                btnText = "出库";
                currentUrl = "ACPT";
                break;
            case 2:
                btnText = "确认收货";
                currentUrl = "DELIVER";
                break;
            case 3:
                btnText = "填报";
                currentUrl = "RECEIVE";
                break;
            case 4:
                btnText = "重新填报";
                currentUrl = "DONE";
                break;
            default:
                btnText = "受理";
                break;
        }
    }


    /**
     * 设置recyclerView
     */
    private void initRecyclerView() {
        // This list is handed to the adapter, which clear, replaceAll and addAll change later.
        arrayList = new ArrayList<OrderListBean.DataBean>();
        /**
         * recyclerView适配器
         */
        adapter = new QuickAdapter<OrderListBean.DataBean>(getContext(), R.layout.item_order_fragemnt, arrayList) {
            @Override
            protected void convert(BaseAdapterHelper helper, final OrderListBean.DataBean item, int position) {
                // Runs for every row bound or rebound, so every view and listener is set again and
                // a recycled row never keeps a previous order's values.
                helper.setText(R.id.name, item.getBUYERNAME());
                Drawable drawable = getResources().getDrawable(R.drawable.store_name);
                // Compound drawables need explicit bounds to be drawn; the merge icon below is
                // given the store icon's size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                Drawable drawableHeBing = getResources().getDrawable(R.drawable.cion_hebin);
                drawableHeBing.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                ((CustomFontTextView) helper.getView(R.id.name)).setCompoundDrawables(drawable, null, "TRUE".equals(item.getMergeFlag()) ? drawableHeBing : null, null);
                helper.setText(R.id.code_num, item.getORDERNUM());
                helper.setText(R.id.customCode_num, item.getCustomCode());
                helper.setText(R.id.money_num, item.getTOTALPRICE());
                helper.setText(R.id.types_num, item.getPDTNUM());
                helper.setText(R.id.time_num, item.getARVTIME());
                helper.setText(R.id.btn, btnText);
                // Only in state 4 ("重新填报") does the action button depend on the order, appearing
                // when isReport() is true; every other state always shows it.
                if ("重新填报".equals(btnText)){
                    helper.setVisible(R.id.btn,item.isReport());
                }else {
                    helper.setVisible(R.id.btn,true);
                }
                helper.setOnClickListener(R.id.btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // doBtnTings picks the action from currentOrderState and receives only the
                        // order's GUID.
                        doBtnTings(item.getGUID());
                    }
                });
                helper.setVisible(R.id.tv_pay,item.isPay());
                // An order without a custom code hides its label, value and divider so the row
                // shows no empty field.
                if(item.getCustomCode() == null || TextUtils.isEmpty(item.getCustomCode())){
                    helper.setVisible(R.id.customCode,false);
                    helper.setVisible(R.id.customCode_num,false);
                    helper.setVisibleInvisible(R.id.divider2,false);
                }else{
                    helper.setVisible(R.id.customCode,true);
                    helper.setVisible(R.id.customCode_num,true);
                    helper.setVisibleInvisible(R.id.divider2,true);
                }
                // The sub-order button appears only when the order has children and opens
                // OrderSonDetailActivity with the same three extras that the header passes to
                // OrderDetailActivity.
                if (item.getChildNum() > 0) {
                    helper.setVisible(R.id.btn1, true);
                    helper.setOnClickListener(R.id.btn1, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getContext(), OrderSonDetailActivity.class);
                            intent.putExtra("orderGuid", item.getGUID());
                            intent.putExtra("orderState", currentOrderState);
                            intent.putExtra("isReport", item.isReport());
                            startActivity(intent);
                        }
                    });
                } else {
                    helper.setVisible(R.id.btn1, false);
                }
                helper.setOnClickListener(R.id.item_head, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), OrderDetailActivity.class);
                        intent.putExtra("orderGuid", item.getGUID());
                        intent.putExtra("orderState", currentOrderState);
                        intent.putExtra("isReport", item.isReport());
                        startActivity(intent);
                    }
                });
            }
        };
        // Vertical list, not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    /**
     * 设置刷新和加载更多
     */
    private void initTwinklingView() {
        /**
         * 设置上拉拉提和下拉刷新
         */
        new TwinklingRefreshLayoutUtil()
                .getUpdateAndLoadMoreTwinkling(getActivity(), refreshLayout)
                .setOnRefreshListener(new RefreshListenerAdapter() {
                    // Pull-down always reloads from page 1; getListData sets pageNumber to 1 again
                    // and puts back the normal footer.
                    @Override
                    public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                        //重置页码
                        pageNumber = 1;
                        //刷新listView
                        getListData(0);
                    }

                    @Override
                    public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                        // Paging stops once pageNumber has reached the server's total page count;
                        // with 3 total pages and pageNumber 3, no request is sent, the footer
                        // becomes a ViewView and the spinner closes after 1000 ms. listBean is the
                        // last response; after a failed request it is null, after a refused one
                        // it has no page object, and the spinner just closes.
                        if (listBean == null || listBean.getPageObj() == null) {
                            refreshLayout.finishLoadmore();
                        } else if (!((listBean.getPageObj().getTotalPages() > pageNumber))) {
                            refreshLayout.setBottomView(new ViewView(getContext()));
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    refreshLayout.finishLoadmore();
                                }
                            }, 1000);

                        } else {
                            // A further page exists; getListData(1) increments pageNumber before
                            // it builds the request.
                            getListData(1);
                        }
                    }
                });
    }

    /**
     * @param refresh 标志
     */
    private void getListData(final int refresh) {
        // Both gates must pass: isViewInitFinished holds from onActivityCreated to onDestroyView,
        // and isVisibleToUser follows setUserVisibleHint. A call that fails a gate returns without
        // touching pageNumber or the spinners.
        if (!isViewInitFinished || !isVisibleToUser)
            return;
        // refresh 1 means "next page": pageNumber is raised before the request and rows are
        // appended. refresh 0 means "reload from page 1": rows are replaced and the normal
        // load-more footer is restored, since onLoadMore may have swapped it out.
        if (refresh == 1) {
            pageNumber++;
        } else {
            pageNumber = 1;
            refreshLayout.setBottomView(new LoadMoreView(getContext()));
        }
        //请求数组
        String[][] strings = {
                {"keyWord", keyWord},
                {"startDate", startDate},
                {"endDate", endDate},
                {"pageSize", SystemState.pageSize},
                {"pageNumber", pageNumber + ""}
        };
        //异步网络请求
        XUtilsHelper xUtilsHelper = new XUtilsHelper(getContext(), SystemState.Root_Url_new +
                SystemState.orderList + currentUrl, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // A reply that lands after the view is gone (the user left or turned the screen
                // while the list loaded) has no list to fill.
                if (getView() == null)
                    return false;
                // Replacing listBean here feeds the next onLoadMore decision; a null reply stores
                // null, and onLoadMore then only closes its spinner.
                listBean = ((OrderListBean) msg.obj);
                // The spinners are closed on every outcome, a failed request too. An empty first
                // page clears the list and shows the placeholder; an empty later page keeps the
                // rows and shows a toast.
                if (listBean != null) {
                    if (listBean.getData() == null || listBean.getData().size() == 0) {
                        if (refresh == 0) {
                            adapter.clear();
                            noData.setVisibility(View.VISIBLE);

                        } else
                            Toast.makeText(getContext(), "没有更多", Toast.LENGTH_SHORT).show();
                    } else {
                        noData.setVisibility(View.GONE);
                        if (refresh == 0) {
                            // A reload replaces the rows in place; a later page is appended after
                            // the rows already loaded.
                            adapter.replaceAll(listBean.getData());
                        } else {
                            adapter.addAll(listBean.getData());
                        }
                    }
                }
                // Both spinners close whichever action started the request, since only one of them
                // is running.
                refreshLayout.finishLoadmore();
                refreshLayout.finishRefreshing();
                return false;
            }
        }));
        xUtilsHelper.setRequestParamsRealPost(strings);
        // The reply is parsed as OrderListBean and comes back through the Handler above as
        // msg.obj.
        xUtilsHelper.sendPostAutoPaserReal(listBean, OrderListBean.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class builds the view, and the fields are bound here as well as in loadLayout.
        View root = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, root);
        return root;
    }


    /**
     * 按钮响应方法
     */
    private void doBtnTings(final String guids) {
        // Each case follows the current order state. States 0, 1, 2 and 4 ask for confirmation
        // first, while state 3 opens SubmitOrderActivity at once. States 0 and 1 send the GUID as
        // "orderGuid", and states 2 and 4 send it as "orderId".
        switch (currentOrderState) {
            case 0://未受理
                DialogUtils.dealOrder(getContext(), getResources().getString(R.string.acceptOrder), new DialogUtils.OnCommitListener() {
                    @Override
                    public void onCommit() {
                        XUtilsHelper xUtilsHelper = new XUtilsHelper(getContext(), SystemState.Root_Url_new +
                                SystemState.order_shouli, new Handler(new Handler.Callback() {
                            @Override
                            public boolean handleMessage(Message msg) {
                                // Here only the message code is checked, not a response body; the
                                // other actions also need BaseBean.isState() to be true. Every
                                // action drops a reply that lands after the user left the screen.
                                if (msg.what == XUtilsHelper.TAG_SUCCESS && isAdded()) {
                                    Utils.toast(getContext(), "受理成功");
                                    // Reloads page 1 so the accepted order leaves this state's
                                    // list; the reload still obeys the gates in getListData.
                                    getListData(0);
                                }
                                return true;
                            }
                        }));
                        xUtilsHelper.setRequestParamsRealPost(new String[][]{{"orderGuid", guids}});
                        xUtilsHelper.sendPostWithKeyRealPostNoDialog();
                    }
                }, null);
                break;
            case 1://已受理
                DialogUtils.dealOrder(getContext(), getResources().getString(R.string.outStore), new DialogUtils.OnCommitListener() {
                    @Override
                    public void onCommit() {
                        XUtilsHelper xUtilsHelper = new XUtilsHelper(getContext(), SystemState.Root_Url_new +
                                SystemState.order_chuku, new Handler(new Handler.Callback() {
                            @Override
                            public boolean handleMessage(Message msg) {
                                if (msg.what == XUtilsHelper.TAG_SUCCESS && isAdded()) {
                                    // When isState() is false the server's message is shown and
                                    // the list stays as it is.
                                    baseBean = (BaseBean) msg.obj;
                                    if (baseBean != null) {
                                        if (baseBean.isState()) {
                                            Utils.toast(getContext(), "出库成功！");
                                            getListData(0);
                                        } else {
                                            Utils.toast(getContext(), baseBean.getMsg());
                                        }
                                    }
                                }
                                return true;
                            }
                        }));
                        xUtilsHelper.setRequestParamsRealPost(new String[][]{{"orderGuid", guids}});
                        xUtilsHelper.sendPostAutoPaserNoDialogReal(baseBean, BaseBean.class);
                    }
                }, null);
                break;
            case 2://已出库
                DialogUtils.dealOrder(getContext(), getResources().getString(R.string.receiveGoods), new DialogUtils.OnCommitListener() {
                    @Override
                    public void onCommit() {
                        XUtilsHelper xUtilsHelper = new XUtilsHelper(getContext(), SystemState.Root_Url_new +
                                SystemState.orderSureReceive, new Handler(new Handler.Callback() {
                            @Override
                            public boolean handleMessage(Message msg) {
                                if (msg.what == XUtilsHelper.TAG_SUCCESS && isAdded()) {
                                    baseBean = (BaseBean) msg.obj;
                                    if (baseBean != null) {
                                        if (baseBean.isState()) {
                                            Utils.toast(getContext(), "收货成功！");
                                            getListData(0);
                                        } else {
                                            Utils.toast(getContext(), baseBean.getMsg());
                                        }
                                    }
                                }
                                return true;
                            }
                        }));
                        xUtilsHelper.setRequestParamsRealPost(new String[][]{{"orderId", guids}});
                        xUtilsHelper.sendPostAutoPaserNoDialogReal(baseBean, BaseBean.class);
                    }
                }, null);
                break;
            case 3://已签收
                // The signed order goes straight to the form screen, with no request and no
                // confirmation.
                Intent manageIntent = new Intent(getContext(), SubmitOrderActivity.class);
                manageIntent.putExtra("orderId", guids);
                startActivity(manageIntent);
                break;
            case 4://已填报
                DialogUtils.dealOrder(getContext(), getResources().getString(R.string.reTb), new DialogUtils.OnCommitListener() {
                    @Override
                    public void onCommit() {
                        XUtilsHelper xUtilsHelper = new XUtilsHelper(getContext(), SystemState.Root_Url_new +
                                SystemState.orderBacktoprev, new Handler(new Handler.Callback() {
                            @Override
                            public boolean handleMessage(Message msg) {
                                if (msg.what == XUtilsHelper.TAG_SUCCESS && isAdded()) {
                                    // When isState() is true the order has been sent back, and the
                                    // form then opens so it can be filled in again; this list is
                                    // not reloaded here.
                                    baseBean = (BaseBean) msg.obj;
                                    if (baseBean != null) {
                                        if (baseBean.isState()) {
                                            Intent manageIntent = new Intent(getContext(), SubmitOrderActivity.class);
                                            manageIntent.putExtra("orderId", guids);
                                            startActivity(manageIntent);
                                        } else {
                                            Utils.toast(getContext(), baseBean.getMsg());
                                        }
                                    }
                                }
                                return true;

                            }
                        }));
                        xUtilsHelper.setRequestParamsRealPost(new String[][]{{"orderId", guids}});
                        xUtilsHelper.sendPostAutoPaserNoDialogReal(baseBean, BaseBean.class);
                    }
                }, null);
                break;
            default:
                btnText = "受理";
                break;
        }
    }

    /**
     * 设置查询时段
     */
    public void setDate(String string) {
        // Empty or null text clears the date range.
        if (TextUtils.isEmpty(string)) {
            startDate = "";
            endDate = "";
        } else {
            // The text is split at "-" into start and end, each is trimmed, and its dots become
            // hyphens; for example, "X.Y.Z - U.V.W" gives startDate "X-Y-Z" and endDate "U-V-W".
            startDate = string.split("-")[0].trim().replaceAll("\\.", "-");
            endDate = string.split("-")[1].trim().replaceAll("\\.", "-");
        }
        // Only the visible page reloads; others keep the new range and use it on their next load.
        if (isVisibleToUser)
            getListData(0);
    }

    /**
     * Stores the keyword for later requests and reloads page 1 only while the fragment is visible.
     */
    public void setKeyWord(String string) {
        this.keyWord = string;
        if (isVisible()) {
            getListData(0);
        }
    }

    @Override
    public boolean getUserVisibleHint() {
        return super.getUserVisibleHint();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The field must be updated before getListData, which reads it as one of its gates.
        this.isVisibleToUser = isVisibleToUser;
        // Making a page visible reloads it from page 1; hiding it calls getListData too, which
        // then returns without doing anything.
        getListData(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on every resume, including after returning from the detail, sub-order or
        // form screens, so state changes made there show up in the list.
        getListData(0);
    }
}
