/*
 * Shows a paged list of trade debt entries per buyer, fetched by POST with date, arrival status,
 * buyer and sales-role filters. initViews reads the date and status from the arguments and builds
 * the list. loadNetData and resetData start a fresh load from page 1, and pulling up at the bottom
 * asks loadList for the next page. loadList and its reply handler share pageNumber, listBean and
 * listGeneration, so replies from older loads are dropped and a failed next-page request steps
 * pageNumber back. Tapping a row opens the detail screen for that buyer with the current date
 * filters.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.zhangkuan;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.boss.ViewView;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseFragment;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.first.zhangkuan.bean.TradeListBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.TwinklingRefreshLayoutUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

public class ReceiveFragment extends BaseFragment {

    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.tkl_layout)
    TwinklingRefreshLayout tklLayout;

    /**
     * When true the single date is sent as the start with an empty end; when false startDate and
     * endDate are sent as a range.
     */
    private boolean isDate = true;
    /**
     * Filter values sent with every list request; status comes from the page argument, the others
     * from the arguments or resetData.
     */
    private String date = "", startDate = "", endDate = "", status,buyer="",saleRoleUserID="";
    /**
     * Last successful reply; load-more reads its total page count, and it is passed along with
     * each new request.
     */
    private TradeListBean listBean;
    private ArrayList<TradeListBean.DataEntity> list;
    private BaseQuickAdapter<TradeListBean.DataEntity, BaseViewHolder> adapter;

    /**
     * One-based page last requested; after a fresh load and two successful load-mores it is 3.
     */
    private int pageNumber = 1;
    /**
     * Advances on each fresh load, so replies to requests sent before it are ignored.
     */
    private int listGeneration = 0;


    @Override
    protected void setAllClick() {

    }

    @Override
    protected void initViews(View parent) {
        // Without arguments the date and status keep their field defaults.
        Bundle arguments = getArguments();
        if (arguments != null) {
            date = arguments.getString("date");
            // page index selects the arrival status filter
            switch (arguments.getInt("page")) {
                case 0:
                    status = "";
                    break;
                case 1:
                    status = "arrived";
                    break;
                case 2:
                    status = "notArrived";
                    break;
            }
        }
        initRecyclerView();
    }

    private void initRecyclerView() {
        TwinklingRefreshLayoutUtil refreshLayoutUtil = new TwinklingRefreshLayoutUtil();
        refreshLayoutUtil.getLoadMoreTwinkling(getActivity(), tklLayout);
        tklLayout.setEnableOverScroll(false);
        tklLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Load-more only asks for another page while the counter is below the total page
                // count of the last response. Otherwise it swaps in the end-of-list footer and
                // closes the spinner after one second. Until a page has arrived (the first request
                // failed or was refused) there is no count, and the spinner just closes.
                if (listBean == null) {
                    refreshLayout.finishLoadmore();
                } else if (pageNumber < listBean.getPageObj().getTotalPages()) {
                    loadList(true);
                } else {

                    refreshLayout.setBottomView(new ViewView(getContext()));
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refreshLayout.finishLoadmore();
                        }
                    }, 1000);
                }
            }

        });
        list = new ArrayList<>();
        // The adapter shares this list instance, so loadList adds to or clears list and then calls
        // notifyDataSetChanged to update the rows.
        adapter = new BaseQuickAdapter<TradeListBean.DataEntity, BaseViewHolder>(R.layout.item_trade_list, list) {

            @Override
            protected void convert(BaseViewHolder helper, TradeListBean.DataEntity item) {
                helper.setText(R.id.tv_name, item.getBuyerName());
                helper.setText(R.id.tv_tag, item.getSaleRoleUserName());
                helper.setText(R.id.tv_yingshou, "¥" + item.getTotal());
                helper.setText(R.id.tv_yidao, "¥" + item.getArrived());
                helper.setText(R.id.tv_weidao, "¥" + item.getNotArrived());
                helper.setText(R.id.tv_zherang, "¥" + item.getSaleMoney());
                // Rows cycle through three tag colors by layout position: 0, 3, 6 get the first,
                // 1, 4, 7 the second, 2, 5, 8 the third.
                int k = helper.getLayoutPosition() % 3;
                switch (k) {
                    case 0:
                        helper.getView(R.id.tag_view).setBackgroundColor(Color.parseColor("#DD2C2C"));
                        break;
                    case 1:
                        helper.getView(R.id.tag_view).setBackgroundColor(Color.parseColor("#fdb933"));
                        break;
                    case 2:
                        helper.getView(R.id.tag_view).setBackgroundColor(Color.parseColor("#0CC45E"));
                        break;
                }
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes list directly because the adapter shows list in the same order;
                // the current date filters go along so the detail screen uses the same range.
                Intent i = new Intent(getContext(), ReceiveDetailActivity.class);
                i.putExtra("name", list.get(position).getBuyerName());
                i.putExtra("guid", list.get(position).getBuyerGuid());
                i.putExtra("isDate", isDate);
                i.putExtra("date", date);
                i.putExtra("startDate", startDate);
                i.putExtra("endDate", endDate);
                startActivity(i);
            }
        });
        // Binding first gives the adapter the recycler view it needs to inflate the empty layout,
        // which shows while list is empty.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.layout_empty_page_center);
    }

    @Override
    protected void process() {

    }

    @Override
    protected View loadLayout(LayoutInflater mInflater) {
        // ButterKnife.bind fills recyclerView and tklLayout from this view before initViews uses
        // them.
        View v = mInflater.inflate(R.layout.fragment_receive, null);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    protected void loadNetData() {
        loadList(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the view fields to null, which is why the reply handler checks tklLayout
        // before touching it.
        ButterKnife.unbind(this);
    }

    /**
     * Stores the new filters and reloads from page 1, discarding rows and any reply still pending
     * from the previous filters.
     */
    public void resetData(boolean isDate, String date, String startDate, String endDate,String buyer,String saleRoleUserID) {
        this.isDate = isDate;
        this.date = date;
        this.startDate = startDate;
        this.endDate = endDate;
        this.buyer = buyer;
        this.saleRoleUserID = saleRoleUserID;

        loadList(false);
    }

    private void loadList(final boolean isLoadMore) {
        // A fresh load resets to page 1 and empties the rows before requesting. A load-more bumps
        // the page first, for example 2 to 3, and the handler moves it back to 2 if that request
        // fails.
        if(!isLoadMore) {
            pageNumber = 1;
            list.clear();
            adapter.notifyDataSetChanged();
            listGeneration++;
        }else{
            pageNumber++;
        }
        // Captured per request so the handler can compare it against the generation current when
        // the reply arrives.
        final int generation = listGeneration;
        XUtilsHelper helper = new XUtilsHelper<TradeListBean>(getContext(), SystemState.Root_Url_new + SystemState.TRADEDEBT_LIST, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (generation != listGeneration) {
                    return true;
                }
                // The load-more spinner is closed on every current reply; a failed load-more
                // steps the page back.
                if (tklLayout != null) {
                    tklLayout.finishLoadmore();
                }
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    listBean = (TradeListBean) msg.obj;
                    // A reply with a false state falls through like a failed request, so a
                    // load-more still steps its page back.
                    if (listBean.isState()) {
                        list.addAll(listBean.getData());
                        adapter.notifyDataSetChanged();
                        return true;
                    }
                }
                if (isLoadMore) {
                    pageNumber--;
                }
                return true;
            }
        }));
        // With isDate true this sends deliveryST as date and an empty deliveryET; otherwise it
        // sends startDate and endDate. Pages hold 20 rows.
        helper.setRequestParamsRealPost(new String[][]{{"deliveryST", isDate ? date : startDate}, {"deliveryET", isDate ? "" : endDate},{"status",status},{"buyer",buyer},{"saleRoleUserID",saleRoleUserID},{"pageNumber",""+pageNumber},{"pageSize","20"}});
        helper.sendPostAutoPaserRealNoDialog(listBean, TradeListBean.class);
    }
}
