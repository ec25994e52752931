/*
 * Loads one paged order list for a buyer and period, filtered by status, into a RecyclerView with
 * pull-up load more. initViews reads the activity's arguments and sets up the list, loadNetData
 * fetches page 1, and resetData lets the activity change the period and reload. loadList is the
 * single loader: a fresh load clears the rows and restarts at page 1, and a load-more raises
 * pageNumber. Its reply appends rows and stores listBean, whose page count decides whether another
 * load-more is sent.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.zhangkuan;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.boss.ViewView;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseFragment;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.first.zhangkuan.adapter.ReceiveDetailAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.first.zhangkuan.bean.ReceiveDetailListBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.TwinklingRefreshLayoutUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

/**
 * 应收账款详情
 */

public class ReceiveDetailFragment extends BaseFragment {

    /**
     * Set in loadLayout by the view binder and set to null in onDestroyView.
     */
    RecyclerView recyclerView;
    TwinklingRefreshLayout tklLayout;

    /**
     * Either "notArrived" or "arrived", taken from the arguments. It is sent as the status filter
     * and given to the adapter.
     */
    private String status;
    private ArrayList<MultiItemEntity> list;
    private ReceiveDetailListBean listBean;
    private ReceiveDetailAdapter adapter;
    /**
     * The page most recently requested, starting at 1. It is raised before a load-more request and
     * lowered again if that request fails.
     */
    private int pageNumber=1;

    private boolean isDate=true;
    private String date="";
    private String startDate="";
    private String endDate="";
    private String guid="";

    @Override
    protected void setAllClick() {

    }

    @Override
    protected void initViews(View view) {
        // Arguments are read with no null check, so the fragment must be created with the
        // activity's Bundle.
        Bundle bundle=getArguments();
        status=bundle.getString("status");
        date=bundle.getString("date");
        guid=bundle.getString("guid");
        startDate=bundle.getString("startDate");
        endDate=bundle.getString("endDate");
        isDate=bundle.getBoolean("isDate");

        initRecyclerView();
    }

    @Override
    protected View loadLayout(LayoutInflater inflater) {
        // Binding here fills recyclerView and tklLayout. initViews uses both, so it depends on
        // this running first.
        View view = inflater.inflate(R.layout.fragment_receive_detail, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void loadNetData() {
        loadList(false);
    }

    @Override
    protected void process() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields, which lets a late reply see a null tklLayout and skip it.
        ButterKnife.unbind(this);
    }

    private void initRecyclerView(){
        TwinklingRefreshLayoutUtil util=new TwinklingRefreshLayoutUtil();
        // The helper configures load more on tklLayout, then overscroll is turned off.
        util.getLoadMoreTwinkling(getActivity(), tklLayout);

        tklLayout.setEnableOverScroll(false);
        tklLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // listBean holds the last response, so total pages comes from the most recent
                // load. More pages are requested only while pageNumber is below that total. With
                // no response yet, or one without a page count, the spinner just closes.
                if(listBean == null || listBean.getPageObj() == null){
                    refreshLayout.finishLoadmore();
                }else if(pageNumber < listBean.getPageObj().getTotalPages()){
                    loadList(true);
                }else {
                    // On the last page the bottom view is replaced with a ViewView, and the
                    // spinner closes after one second.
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
        // The adapter wraps this same list object, so clear and addAll in loadList show up once
        // notifyDataSetChanged runs.
        adapter = new ReceiveDetailAdapter(list,status);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.layout_empty_page_center);
    }

    /**
     * Replaces only the period; guid and status stay the same. The list then reloads from page 1.
     */
    public void resetData(boolean isDate, String date, String startDate, String endDate){
        this.isDate = isDate;
        this.date = date;
        this.startDate = startDate;
        this.endDate = endDate;

        loadList(false);
    }

    private void loadList(final boolean isLoadMore){
        // Example: with pages 1 and 2 shown, pageNumber is 2 and a load-more asks for page 3; if
        // that fails, pageNumber drops back to 2. A fresh load clears the rows before the request
        // is sent.
        if(!isLoadMore){
            pageNumber=1;
            list.clear();
        }else {
            pageNumber++;
        }
        XUtilsHelper<ReceiveDetailListBean> helper=new XUtilsHelper<>(getContext(),
                SystemState.Root_Url_new + SystemState.OVERDUEDEBT_LIST_ORDER, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // The load-more indicator is closed for any message; a failed or refused load-more
                // steps the page back and keeps the last page count, so the next pull asks again.
                // tklLayout is null once the view is destroyed.
                if (tklLayout != null) {
                    tklLayout.finishLoadmore();
                }
                if (msg.what == XUtilsHelper.TAG_SUCCESS){
                    ReceiveDetailListBean reply = (ReceiveDetailListBean) msg.obj;
                    // Rows are appended only when the response state is true.
                    if (reply.isState()){
                        listBean = reply;
                        list.addAll(listBean.getData());
                        adapter.notifyDataSetChanged();
                        return true;
                    }
                }
                if (isLoadMore){
                    pageNumber--;
                }
                return true;
            }
        }));
        // The period follows the activity's rule: deliveryST is date in single mode or startDate
        // in range mode, and deliveryET is empty or endDate. Pages hold 20 rows.
        helper.setRequestParamsRealPost(new String[][]{
                {"deliveryST", isDate?date:startDate},
                {"deliveryET", isDate?"":endDate},
                {"buyerGuid", guid},
                {"status", status},
                {"pageNumber", pageNumber+""},
                {"pageSize", "20"}
        });
        helper.sendPostAutoPaserReal(listBean, ReceiveDetailListBean.class);
    }
}
