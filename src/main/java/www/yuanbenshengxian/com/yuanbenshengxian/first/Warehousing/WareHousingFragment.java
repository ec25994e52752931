/*
 * Shows a paged list of stock-in receipts fetched by POST, with pull-to-refresh and load-more.
 * initView reads the filters that newInstance put in the arguments, then builds the adapter and
 * the refresh layout, whose autoRefresh fires the first load. Page 1 is requested by loadData from
 * autoRefresh, onResume and refreshData, and it replaces the list; loadDataMore appends the page
 * held in pageNum. Both loaders share the filter fields, dataList, wareHousingListBean and
 * pageNum, and they update the UI from Handler callbacks. The view fields exist only between the
 * ButterKnife bind in onCreateView and the unbind in onDestroyView.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.Warehousing;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.first.Warehousing.bean.WareHousingListBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.ToastUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseFragment;

public class WareHousingFragment extends BaseFragment {


    /**
     * Package-private so the generated ViewBinder in this package can assign them; they are null
     * outside the bind/unbind window.
     */
    CustomFontTextView discussTitle;
    ImageView noDataIv;
    CustomFontTextView noDataTv;
    RelativeLayout emptyPage;
    RecyclerView recyclerView;
    SmartRefreshLayout refresh;

    private BaseQuickAdapter<WareHousingListBean.DataBean, BaseViewHolder> adapter;
    /**
     * Static, so each newInstance call replaces it for every instance of this class.
     */
    private static Handler mHandler;
    private ArrayList<WareHousingListBean.DataBean> dataList = new ArrayList<>();
    /**
     * These defaults hold until initView copies the arguments in; the four filters not passed by
     * newInstance stay empty until refreshData sets them.
     */
    private String stockInAccept = "WAIT";
    private String startTime = "";
    private String endTime = "";
    private String stockInNo = "";
    private String keeperId = "";
    private String supplierGuid = "";
    private String status = "";
    /**
     * Holds the most recent parsed response from either loader, and is passed back as the first
     * argument of each send.
     */
    private WareHousingListBean wareHousingListBean;
    // next page to request; page 1 is loaded by loadData()
    private int pageNum = 2;

    /**
     * Only the three strings travel in the argument Bundle; initView reads them back under the
     * same keys.
     */
    public static WareHousingFragment newInstance(Handler msgHandler, String startTime, String endTime, String stockInAccept) {
        WareHousingFragment yuanBenSupplierFragment = new WareHousingFragment();
        mHandler = msgHandler;
        Bundle args = new Bundle();
        args.putString("stockInAccept", stockInAccept);
        args.putString("startTime", startTime);
        args.putString("endTime", endTime);
        yuanBenSupplierFragment.setArguments(args);
        return yuanBenSupplierFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_warehousing;
    }

    @Override
    protected void initView() {
        // Requires creation through newInstance, since getArguments() is only set there. The
        // values must be read before initRefreshLayout, because its autoRefresh sends the first
        // request with them.
        stockInAccept = getArguments().getString("stockInAccept");
        startTime = getArguments().getString("startTime");
        endTime = getArguments().getString("endTime");
        initRecyclerView();
        initRefreshLayout();
    }


    public void initRefreshLayout() {
        refresh.setRefreshHeader(new MaterialHeader(getContext()));
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears a no-more-data state left by an earlier last page, so load-more works
                // again after the list is reloaded.
                refresh.resetNoMoreData();
                loadData();
                // The header closes without waiting for the response; the list changes later, in
                // loadData's handler.
                refresh.finishRefresh();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The footer closes when the response arrives, so no second pull asks for the
                // same page. An empty page marks it no-more-data in the response handler.
                loadDataMore();
            }
        });
        // autoRefresh fires the onRefresh above, so the first page loads through the same path as
        // a manual pull.
        refresh.autoRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on each resume, for example after returning from the detail activity.
        loadData();
    }

    /**
     * stockInAccept keeps its value from the arguments. pageNum is reset only if the reloaded
     * first page is non-empty.
     */
    public void refreshData(String startTime, String endTime, String stockInNo, String keeperId, String supplierGuid, String status) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.stockInNo = stockInNo;
        this.keeperId = keeperId;
        this.supplierGuid = supplierGuid;
        this.status = status;
        loadData();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Backed by dataList; each row shows the receipt fields, an accepted count and an audit
        // badge, and opens the detail screen when tapped.
        adapter = new BaseQuickAdapter<WareHousingListBean.DataBean, BaseViewHolder>(R.layout.item_warehousing, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, final WareHousingListBean.DataBean item) {
                helper.setText(R.id.receiptNo_tv, item.getStockInNo());
                helper.setText(R.id.time_tv, item.getStockInTime());
                helper.setText(R.id.manager_name_tv, item.getKeeperName());
                helper.setText(R.id.supplier_name_tv, item.getSupplierName());
                // acceptStr has the form "done/total". For example, "3/10" shows "3" and "/10".
                // Without a "/", both views are cleared.
                if (item.getAcceptStr() != null && !TextUtils.isEmpty(item.getAcceptStr()) && item.getAcceptStr().contains("/")) {
                    String finishNum = item.getAcceptStr().split("/")[0];
                    String allNum = item.getAcceptStr().split("/")[1];
                    helper.setText(R.id.finish_num_tv, finishNum);
                    helper.setText(R.id.all_num_tv, "/" + allNum);
                } else {
                    helper.setText(R.id.finish_num_tv, "");
                    helper.setText(R.id.all_num_tv, "");
                }
                // Exactly one badge shows: "WAIT" shows states_wait; any other value, null
                // included, shows states_finish.
                if ("WAIT".equals(item.getAuditStatus())) {
                    helper.setGone(R.id.states_wait, true);
                    helper.setGone(R.id.states_finish, false);
                } else {
                    helper.setGone(R.id.states_wait, false);
                    helper.setGone(R.id.states_finish, true);
                }

                // The listener is set again on every bind, so a recycled row opens the receipt
                // currently bound to it.
                helper.getView(R.id.item_layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(WareHousingFragment.this.getContext(), WareHousingDetailActivity.class);
                        intent.putExtra("guid",item.getGuid());
                        WareHousingFragment.this.startActivity(intent);

                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
    }

    public void loadData() {
        // The recyclerView null check makes the handler ignore responses that arrive after
        // onDestroyView has unbound the views.
        XUtilsHelper xUtilsHelper = new XUtilsHelper<>(getContext(), SystemState.Root_Url_new + SystemState.wareHousingList, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS && recyclerView != null) {
                    wareHousingListBean = (WareHousingListBean) msg.obj;
                    if (wareHousingListBean != null) {
                        if (wareHousingListBean.isState()) {
                            if (wareHousingListBean.getData() != null && wareHousingListBean.getData().size() > 0) {
                                recyclerView.setVisibility(View.VISIBLE);
                                emptyPage.setVisibility(View.GONE);
                                // Clears the list the adapter holds, then the response list takes
                                // its place, so dataList and the adapter share one list
                                // afterwards.
                                dataList.clear();
                                dataList = (ArrayList<WareHousingListBean.DataBean>) wareHousingListBean.getData();
                                adapter.setNewData(dataList);
                                // For example, after pages 1 to 3 were loaded, pageNum is 4; a
                                // refresh with data sets it back to 2.
                                pageNum = 2;
                                // A server total of one page marks the footer no-more-data at
                                // once, so no load-more request is sent.
                                if (wareHousingListBean.getPageObj() != null && 1 == wareHousingListBean.getPageObj().getTotalPages()) {
                                    refresh.finishLoadMoreWithNoMoreData();
                                }
                            } else {
                                // On an empty result, dataList and pageNum keep their earlier
                                // values; only visibility changes.
                                emptyPage.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }
                        } else {
                            ToastUtil.showCenter(getContext(), wareHousingListBean.getMsg());
                            emptyPage.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    }
                }
                // Returning false lets the Handler's own handleMessage run as well; the plain
                // Handler built here adds nothing there.
                return false;
            }
        }));

        // Every filter is sent on each request, with pageNumber fixed at "1".
        String[][] strings = new String[][]{
                {"stockInAccept", stockInAccept},
                {"startTime", startTime},
                {"endTime", endTime},
                {"stockInNo", stockInNo},
                {"keeperId", keeperId},
                {"supplierGuid", supplierGuid},
                {"status", status},
                {"pageNumber", "1"}
        };
        xUtilsHelper.setRequestParamsRealPost(strings);
        // The handler above reads the parsed WareHousingListBean from msg.obj.
        xUtilsHelper.sendPostAutoPaserRealNoDia(wareHousingListBean, WareHousingListBean.class);

    }

    public void loadDataMore() {
        XUtilsHelper xUtilsHelper = new XUtilsHelper<>(getContext(), SystemState.Root_Url_new + SystemState.wareHousingList, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // The footer closes on every response, success or failure, before the result is
                // checked.
                if (refresh != null) {
                    refresh.finishLoadMore();
                }
                if (msg.what == XUtilsHelper.TAG_SUCCESS && refresh != null) {
                    wareHousingListBean = (WareHousingListBean) msg.obj;
                    if (wareHousingListBean != null) {
                        if (wareHousingListBean.isState()) {
                            // For example, with pageNum 2, page 2 is appended and the next pull
                            // asks for page 3.
                            pageNum++;
                            if (wareHousingListBean.getData() != null && wareHousingListBean.getData().size() > 0) {
                                // Appends to the adapter's list, which is dataList since the last
                                // refresh with data.
                                adapter.addData(wareHousingListBean.getData());
                            } else {
                                // The footer stays no-more-data until the next refresh calls
                                // resetNoMoreData.
                                refresh.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }
                }
                return false;
            }
        }));

        // Same filters as loadData; only pageNumber differs, taken from pageNum when the request
        // is built.
        String[][] strings = new String[][]{
                {"stockInAccept", stockInAccept},
                {"startTime", startTime},
                {"endTime", endTime},
                {"stockInNo", stockInNo},
                {"keeperId", keeperId},
                {"supplierGuid", supplierGuid},
                {"status", status},
                {"pageNumber", pageNum + ""}
        };
        xUtilsHelper.setRequestParamsRealPost(strings);
        xUtilsHelper.sendPostAutoPaserRealNoDia(wareHousingListBean, WareHousingListBean.class);

    }

    /**
     * Loading is driven by initView, onResume and refreshData, so this BaseFragment hook and the
     * two after it stay empty.
     */
    @Override
    protected void doNetWork() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setEvent() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding runs on the view returned by super; the six view fields stay null until this
        // line.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind, responses still in flight find recyclerView or refresh null and leave the
        // UI alone.
        ButterKnife.unbind(this);
    }


}
