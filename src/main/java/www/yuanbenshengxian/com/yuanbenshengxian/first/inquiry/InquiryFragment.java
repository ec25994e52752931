/*
 * Loads a paged list of inquiries filtered by a status string and shows it in a pull-to-refresh
 * RecyclerView; each row opens its detail screen. The isDone argument picks the starting filter:
 * pending only (WAIT_PRICE) or every processed state. Only the processed variant shows the button
 * for a drawer whose radio group narrows status. getList fetches page one and resets pageNum to 2,
 * while getListMore requests pageNum and advances it on success. Replies arrive through a Handler
 * and are ignored once the views are unbound.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.inquiry;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import www.yuanbenshengxian.com.yuanbenshengxian.first.inquiry.bean.InquiryBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.ToastUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseFragment;

/**
 * 询价列表
 */
public class InquiryFragment extends BaseFragment {

    RecyclerView recyclerView;
    SmartRefreshLayout refresh;
    CustomFontTextView emptyTv;
    CustomFontTextView btnChoose;
    RelativeLayout rightLayout;
    DrawerLayout drawerLayout;
    CustomFontTextView stateTitle;
    CustomFontTextView stateCancel;
    CustomFontTextView stateSure;
    FrameLayout frameLayout;
    ConstraintLayout layout1;
    RadioButton rbYbj;
    RadioButton rbYgq;
    RadioButton rbYzb;
    RadioButton rbWzb;
    RadioButton rbYzz;
    RadioGroup viewGroup;
    RadioButton rbAll;
    RadioButton rbWbj;
    /**
     * Starts with inquiryList as its data. getList swaps in each new first page through
     * replaceData, and getListMore appends to it.
     */
    private BaseQuickAdapter<InquiryBean.DataBean, BaseViewHolder> adapter;

    private ArrayList<InquiryBean.DataBean> inquiryList = new ArrayList<>();
    /**
     * Holds the last parsed reply, shared by both requests, and is passed to each send call.
     */
    private InquiryBean inquiryBean;
    /**
     * Next page that getListMore will request. getList always fetches page 1 and resets this to 2.
     * For example, after a reset a successful load-more asks for page 2 and raises this to 3.
     */
    private int pageNum = 2;
    /**
     * Comma-separated status filter sent as the status parameter. initView sets it from isDone,
     * and the drawer's radio group overwrites it.
     */
    private String status;

    /**
     * true builds the processed-list page and false the pending-list page; initView reads the flag
     * back.
     */
    public static InquiryFragment newInstance(boolean isDone) {
        InquiryFragment fragment = new InquiryFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isDone", isDone);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_inquiry;
    }

    @Override
    protected void doNetWork() {

    }

    @Override
    protected void initView() {

        // getArguments() is used without a null check, so the fragment must be created through
        // newInstance.
        if (getArguments().getBoolean("isDone")) {
            btnChoose.setVisibility(View.VISIBLE);
            frameLayout.setVisibility(View.GONE);
            status = "PRICED,EXPIRED,WON_BID,NO_BID,STOPPED";
        } else {
            btnChoose.setVisibility(View.GONE);
            frameLayout.setVisibility(View.VISIBLE);
            status = "WAIT_PRICE";
        }

        // Order matters here. The adapter must exist before initRefresh, because its autoRefresh
        // leads to getList, and getList's reply calls adapter.replaceData.
        initDrawLayout();
        initRecyclerView();
        initRefresh();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setEvent() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page one every time the fragment resumes, for example on returning from the
        // detail screen, so changed statuses appear. On first display this runs alongside the load
        // started by autoRefresh.
        getList();
    }

    /**
     * 初始化刷新控件
     */
    private void initRefresh() {
        refresh.setRefreshHeader(new MaterialHeader(getContext()));
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // finishRefresh runs right after the request is sent, not when the reply arrives,
                // so the header collapses without waiting for the network.
                getList();
                refresh.finishRefresh();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getListMore();
            }
        });
        // autoRefresh shows the header and fires onRefresh, so page one is requested as soon as
        // the view is set up.
        refresh.autoRefresh();
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false));
        adapter = new BaseQuickAdapter<InquiryBean.DataBean, BaseViewHolder>(R.layout.item_inquiry, inquiryList) {
            @Override
            protected void convert(BaseViewHolder helper, final InquiryBean.DataBean item) {
                helper.setText(R.id.inquiry_code, item.getEnquiryNum());
                helper.setText(R.id.distributor_name_tv, item.getDlrName());
                helper.setText(R.id.inquiry_name_tv, item.getEnquiryName());
                // The time column reads start~end, built from the bean's preformatted start and
                // end strings.
                helper.setText(R.id.inquiry_time_tv, item.getEnquiryStartTimeStr() + "~" + item.getEnquiryEndTimeStr());

                 /*
                 WAIT_PRICE,待报价
                 PRICED,已报价
                 EXPIRED,已过期
                 WON_BID,已中标
                 NO_BID,未中标
                 STOPPED,已作罢
                */

                helper.setGone(R.id.tv_dbj, false);
                helper.setGone(R.id.tv_ybj, false);
                helper.setGone(R.id.tv_ygq, false);
                helper.setGone(R.id.tv_yzb, false);
                helper.setGone(R.id.tv_wzb, false);
                helper.setGone(R.id.tv_yzz, false);
                // setGone(id, true) makes a badge visible and false hides it. Rows are recycled,
                // so all six badges are hidden above first. This switch then shows at most one,
                // and an unrecognised status leaves none. A null status would throw here, since a
                // String switch dereferences its value.
                switch (item.getStatus()) {
                    case "PRICED":
                        helper.setGone(R.id.tv_ybj, true);
                        break;
                    case "WAIT_PRICE":
                        helper.setGone(R.id.tv_dbj, true);
                        break;
                    case "EXPIRED":
                        helper.setGone(R.id.tv_ygq, true);
                        break;
                    case "WON_BID":
                        helper.setGone(R.id.tv_yzb, true);
                        break;
                    case "NO_BID":
                        helper.setGone(R.id.tv_wzb, true);
                        break;
                    case "STOPPED":
                        helper.setGone(R.id.tv_yzz, true);
                        break;
                    default:
                        break;
                }

                // The listener is replaced on every bind and captures this row's item. A recycled
                // row therefore opens the inquiry it currently shows.
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), InquiryDetailActivity.class);
                        intent.putExtra("enquiryId", item.getEnquiryGuid());
                        startActivity(intent);
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
    }

    //打开抽屉式布局点击回调
    private void initDrawLayout() {
        // btnChoose is only visible on the processed tab, so in practice only that tab opens the
        // drawer.
        btnChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.openDrawer(rightLayout);
            }
        });

        // Confirm applies the filter by reloading page one with whatever status the radio group
        // last set.
        stateSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawer(rightLayout);
                getList();
            }
        });

        stateCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the drawer; a status already changed by the radio group stays
                // and is used by the next reload.
                drawerLayout.closeDrawer(rightLayout);
            }
        });

        //选中状态后将status改为相应 的值传递后台
        viewGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each single-state button sets one status. rb_all restores the full processed set
                // and then reaches default, which does nothing more. Any other checked id leaves
                // status unchanged.
                switch (checkedId) {
                    case R.id.rb_ybj:
                        status = "PRICED";
                        break;
                    case R.id.rb_ygq:
                        status = "EXPIRED";
                        break;
                    case R.id.rb_yzb:
                        status = "WON_BID";
                        break;
                    case R.id.rb_wzb:
                        status = "NO_BID";
                        break;
                    case R.id.rb_yzz:
                        status = "STOPPED";
                        break;
                    case R.id.rb_all:
                        status = "PRICED,EXPIRED,WON_BID,NO_BID,STOPPED";
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 获取询价列表
     */
    private void getList() {
        // Resetting no-more-data re-enables load-more. pageNum returns to 2 because this request
        // always asks for page 1.
        refresh.resetNoMoreData();
        pageNum = 2;
        XUtilsHelper helper = new XUtilsHelper<>(getContext(), SystemState.Root_Url_new +
                SystemState.offerList, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                // A reply that arrives after onDestroyView finds the views unbound and is dropped.
                if (refresh == null) {
                    return true;
                }
                // Only TAG_SUCCESS messages are handled; any other message is consumed without
                // touching the list.
                if (XUtilsHelper.TAG_SUCCESS == message.what) {
                    inquiryBean = (InquiryBean) message.obj;
                    if (inquiryBean != null) {
                        if (inquiryBean.isState()) {
                            // A single total page means there is nothing more to load, so
                            // totalPages 1 disables load-more at once. With more pages, load-more
                            // stays enabled until an empty page comes back.
                            if (inquiryBean.getPageObj() != null && inquiryBean.getPageObj().getTotalPages() == 1) {
                                refresh.finishLoadMoreWithNoMoreData();
                            }
                            // A non-empty page replaces the rows and hides the empty text. An
                            // empty or missing list shows the empty text instead, and the adapter
                            // keeps its old rows.
                            if (inquiryBean.getData() != null && inquiryBean.getData().size() > 0) {
                                inquiryList.clear();
                                inquiryList = (ArrayList<InquiryBean.DataBean>) inquiryBean.getData();
                                adapter.replaceData(inquiryList);
                                recyclerView.setVisibility(View.VISIBLE);
                                emptyTv.setVisibility(View.GONE);
                            } else {
                                recyclerView.setVisibility(View.GONE);
                                emptyTv.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // A reply whose state is false shows its msg in a centered toast and
                            // leaves the list as it is.
                            ToastUtil.showCenter(getContext(), inquiryBean.getMsg());
                        }
                    }
                }
                return true;
            }
        }));

        // appSearch is sent empty, so no search text narrows the list, and pageNumber is fixed at
        // 1.
        helper.setRequestParamsRealPost(new String[][]{
                {"status", status},
                {"appSearch", ""},
                {"pageNumber", "1"}
        });
        helper.sendPostAutoPaserRealNoDia(inquiryBean, InquiryBean.class);
    }

    /**
     * 加载更多询价列表
     */
    private void getListMore() {
        XUtilsHelper helper = new XUtilsHelper<>(getContext(), SystemState.Root_Url_new +
                SystemState.offerList, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                // Same guard as in getList: nothing is touched once the views are unbound.
                if (refresh == null) {
                    return true;
                }
                // The load-more footer stops as soon as any reply arrives, before the result is
                // checked, so a failed request does not leave it spinning.
                refresh.finishLoadMore();
                if (XUtilsHelper.TAG_SUCCESS == message.what) {
                    inquiryBean = (InquiryBean) message.obj;
                    if (inquiryBean != null) {
                        if (inquiryBean.isState()) {
                            // pageNum advances only on a state-true reply, so a failed page is
                            // asked for again on the next pull. For example, with pageNum 3 a
                            // success raises it to 4, even when that page is empty.
                            pageNum++;
                            if (inquiryBean.getData() != null && inquiryBean.getData().size() > 0) {
                                // Rows are appended. An empty page marks the end, and load-more
                                // stays off until getList resets it.
                                adapter.addData(inquiryBean.getData());
                            } else {
                                refresh.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            ToastUtil.showCenter(getContext(), inquiryBean.getMsg());
                        }
                    }
                }
                return true;
            }
        }));

        helper.setRequestParamsRealPost(new String[][]{
                {"status", status},
                {"appSearch", ""},
                {"pageNumber", "" + pageNum}
        });
        helper.sendPostAutoPaserRealNoDia(inquiryBean, InquiryBean.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Views are bound to the root view returned by the base class, which must already contain
        // every id the binder looks up.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here on refresh is null, which is the test both reply handlers make before touching
        // any view.
        ButterKnife.unbind(this);
    }
}
