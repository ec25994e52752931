/*
 * Shows the car's finished orders in a pull-to-refresh list, with order and client totals above
 * it. loadLayout inflates the layout and binds the views, initViews builds the adapter over
 * dataList, and loadList posts the car and status and refills that same list from the reply.
 * setUserVisibleHint calls loadList once onCreate has set isCreated, and onResume calls it again
 * while the tab is visible. Tapping a row's root view starts DoneDetailActivity with that row's
 * guid. Because the adapter renders dataList itself, the list must be changed in place and then
 * followed by notifyDataSetChanged.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseFragment;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.bean.TaskListBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.TwinklingRefreshLayoutUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

/**
 * 任务列表
 * 已完成界面: the car's finished orders (status DONE) with their counts; a row opens
 * DoneDetailActivity. Loads lazily like the other tabs, when visible and created.
 */
public class TaskListFragment4 extends BaseFragment {
    TextView tvOrderCount;
    TextView tvClientCount;
    RecyclerView recyclerView;
    TwinklingRefreshLayout tklLayout;
    LinearLayout layoutDefault;

    /**
     * Renders dataList directly, so replacing that list object, instead of clearing and refilling
     * it, would cut the adapter off from new data.
     */
    private BaseQuickAdapter<TaskListBean.DataEntity.ResEntity, BaseViewHolder> adapter;
    private ArrayList<TaskListBean.DataEntity.ResEntity> dataList;
    /**
     * Holds the last parsed reply, which is also passed back into sendPostAutoPaserReal on the
     * next request.
     */
    private TaskListBean taskListBean;
    /**
     * Mirrors the latest setUserVisibleHint value so that onResume skips loading while the tab is
     * hidden.
     */
    private boolean isVisibleToUser = false;
    /**
     * Set in onCreate and cleared in onDestroyView; setUserVisibleHint loads only while it is
     * true.
     */
    private boolean isCreated = false;

    @Override
    protected View loadLayout(LayoutInflater inflater) {
        // Inflated with a null parent, so the root element's layout params are not resolved
        // against any container.
        View view = inflater.inflate(R.layout.fragment_task_list_fragment4, null);
        tvOrderCount = (TextView) view.findViewById(R.id.tv_order_count);
        tvClientCount = (TextView) view.findViewById(R.id.tv_client_count);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        tklLayout = (TwinklingRefreshLayout) view.findViewById(R.id.tkl_layout);
        layoutDefault = (LinearLayout) view.findViewById(R.id.layout_default);
        return view;
    }

    @Override
    protected void initViews(View view) {
        new TwinklingRefreshLayoutUtil().getPureTwinkling(getActivity(), tklLayout);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Created once here and kept for the fragment's life; loadList only clears and refills it.
        dataList = new ArrayList<>();
        adapter = new BaseQuickAdapter<TaskListBean.DataEntity.ResEntity, BaseViewHolder>(R.layout.item2_task_list_fragment1, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, TaskListBean.DataEntity.ResEntity item) {
                String putCode = item.getPutCode();
                // In this helper the boolean means visible, so an empty or null putCode passes
                // false and the basket line is set to GONE.
                helper.setGone(R.id.tv_put_code, !TextUtils.isEmpty(putCode));
                // The text is set even when the line is hidden; a null code would read "null", but
                // only on a view that is gone.
                helper.setText(R.id.tv_put_code, "投筐编号：" + putCode);
                helper.setGone(R.id.tv_order_customCode, !TextUtils.isEmpty(item.getCustomCode()));
                helper.setText(R.id.tv_order_customCode, "自定义编号：" + item.getCustomCode());
                // The fields from here on have no emptiness check, so a missing value shows as the
                // text null after its label.
                helper.setText(R.id.tv_order_code, "订单编号：" + item.getOrderCode());
                helper.setText(R.id.tv_buyer_name, "客户名称：" + item.getBuyerName());
                helper.setText(R.id.tv_address, "收货地址：" + item.getAddr());
                helper.setText(R.id.tv_arr_time, "配送时间：" + item.getArrTime());
                // dsum is shown exactly as sent: "5" becomes "商品品种：5 种".
                helper.setText(R.id.tv_type_cnt, "商品品种：" + item.getDsum() + " 种");
                // Registers the row's root view as a child click target; without it the
                // child-click listener below never fires.
                helper.addOnClickListener(R.id.root_view);
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), DoneDetailActivity.class);
                // position indexes dataList directly; this works because the adapter shares that
                // list and no header view is added here.
                intent.putExtra("orderGuid", dataList.get(position).getGuid());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void setAllClick() {

    }

    /**
     * Left empty because loading runs through the visibility and resume callbacks instead of this
     * base-class hook.
     */
    @Override
    protected void loadNetData() {

    }

    @Override
    protected void process() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // A hint that arrives before onCreate only records visibility, and onResume loads later
        // because the flag is already true.
        if (isCreated && isVisibleToUser) {
            loadList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment resumes while visible, so the list refreshes when the
        // user comes back from DoneDetailActivity.
        if (isVisibleToUser) {
            loadList();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isCreated = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops setUserVisibleHint from calling loadList until onCreate runs again.
        isCreated = false;
    }

    /**
     * Asks for the car's orders with status DONE. A failed request or a false state leaves the
     * list as it was; no orders show the placeholder.
     */
    public void loadList() {
        // The Handler binds to the looper of the calling thread, and lifecycle callbacks run on
        // the main thread, so the reply updates the views there.
        XUtilsHelper<TaskListBean> xUtilsHelper = new XUtilsHelper<TaskListBean>(getContext(), SystemState.Root_Url_new + SystemState.DRIVER_TASKLIST,
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        // Only a success message is handled; the tklLayout check skips the update
                        // when the views were never bound.
                        if (msg.what == XUtilsHelper.TAG_SUCCESS && tklLayout != null) {
                            taskListBean = (TaskListBean) msg.obj;
                            TaskListBean.DataEntity data = taskListBean.getData();
                            if (taskListBean.isState() && data != null) {
                                TaskListBean.DataEntity.CountEntity countEntity = data.getCount();
                                // A missing count object shows 0 for both totals instead of
                                // throwing.
                                tvOrderCount.setText(String.valueOf(countEntity == null ? 0 : countEntity.getOrders()));
                                tvClientCount.setText(String.valueOf(countEntity == null ? 0 : countEntity.getBys()));
                                // Clearing before refilling keeps a repeated load from duplicating
                                // rows; a null res list leaves the list empty.
                                dataList.clear();
                                if (data.getRes() != null) {
                                    dataList.addAll(data.getRes());
                                }
                                adapter.notifyDataSetChanged();
                                // Exactly one of the placeholder and the list is visible: with 0
                                // orders the placeholder shows and the refresh layout is gone, and
                                // with 3 orders it is the reverse.
                                layoutDefault.setVisibility(dataList.isEmpty() ? View.VISIBLE : View.GONE);
                                tklLayout.setVisibility(dataList.isEmpty() ? View.GONE : View.VISIBLE);
                            }
                        }
                        // Returning true marks the message as handled by this callback, so the
                        // Handler's own handleMessage is not called.
                        return true;
                    }
                }));
        // Sends two form pairs, the car guid from TaskListActivity and STATUS_DONE, so this tab
        // lists only orders with that status.
        xUtilsHelper.setRequestParamsRealPost(new String[][]{
                {"carGuid", TaskListActivity.CAR_GUID},
                {"status", TaskListActivity.STATUS_DONE}});
        xUtilsHelper.sendPostAutoPaserReal(taskListBean, TaskListBean.class);
    }
}
