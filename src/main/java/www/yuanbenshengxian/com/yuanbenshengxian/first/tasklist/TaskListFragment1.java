/*
 * Shows one vehicle's waiting delivery orders for a chosen day, grouped under day headers.
 * loadList posts the car guid, the status WAIT and the date shown in tvDate, then flattens the
 * reply into dataList, with each day header followed by its orders, and refreshes the adapter. A
 * reload happens when the page becomes visible after creation, on resume while visible, and after
 * a date is picked from a picker that is built on the first tap. Tapping an order row opens
 * WaitToLoadActivity with that order's guid. initViews uses the views found in loadLayout, so
 * loadLayout must run first.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseFragment;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.bean.TaskListWaitBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DP2PX;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DateTime;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.TwinklingRefreshLayoutUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

public class TaskListFragment1 extends BaseFragment {
    private RecyclerView recyclerView;
    private TwinklingRefreshLayout tklLayout;
    private TextView tvDate;
    private RelativeLayout btnDate;

    /**
     * Last value passed to setUserVisibleHint; onResume reads it so that a hidden page does not
     * send a request.
     */
    private boolean isVisibleToUser = false;
    /**
     * Set in onCreate and onViewCreated and cleared in onDestroyView; while it is false, a
     * visibility change is only recorded.
     */
    private boolean isCreated = false;

    /**
     * Stays null until the first tap on btnDate, then is reused, keeping the dates computed at
     * that first tap.
     */
    private OptionsPickerView pvDate;

    /**
     * Holds both ResEntity headers and ValueEntity rows in display order; the adapter renders this
     * same list instance.
     */
    private ArrayList<MultiItemEntity> dataList;
    /**
     * Last parsed response, which is also passed back into the next request call.
     */
    private TaskListWaitBean waitBean;
    private Fragment1Adapter adapter;

    @Override
    protected void loadNetData() {

    }

    @Override
    protected void setAllClick() {
        btnDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pvDate != null) {
                    pvDate.show();
                } else {
                    // Offsets 0 to 6 give seven choices: today and the six following days.
                    List<String> dateList = new ArrayList<>();
                    for (int i = 0; i < 7; i++)
                        dateList.add(DateTime.nowAddDaysYYYYMMDD(i));

                    // initPick assigns pvDate, so the show call below does not see null.
                    initPick(dateList);
                    pvDate.show();
                }
            }
        });
    }

    @Override
    protected void process() {

    }

    @Override
    protected void initViews(View rootView) {
        tvDate.setText(DateTime.getCurrentDate_YYYYMMDD());
        // The date button appears only when driverDays is exactly "7"; otherwise the list stays on
        // today's date.
        btnDate.setVisibility("7".equals(SystemState.driverDays) ? View.VISIBLE : View.GONE);

        new TwinklingRefreshLayoutUtil().getPureTwinkling(getActivity(), tklLayout);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        dataList = new ArrayList<>();
        // Because the adapter keeps this list, the clear and addAll in loadList followed by
        // notifyDataSetChanged update the screen.
        adapter = new Fragment1Adapter(dataList);

        recyclerView.setAdapter(adapter);
        // Only order rows register a child click on root_view, so the cast to ValueEntity relies
        // on clicks coming from TYPE_LEVEL_1 items.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), WaitToLoadActivity.class);
                intent.putExtra("guid",
                        ((TaskListWaitBean.DataEntity.ResEntity.ValueEntity) dataList.get(position)).getGuid());
                startActivity(intent);
            }
        });
        // Shown while dataList is empty, for example before the first successful load.
        adapter.setEmptyView(LayoutInflater
                .from(getContext())
                .inflate(R.layout.layout_empty_page, null));
    }

    @Override
    protected View loadLayout(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_task_list_fragment1, null);
        recyclerView = view.findViewById(R.id.recycler_view);
        tklLayout = view.findViewById(R.id.tkl_layout);
        tvDate = view.findViewById(R.id.tv_date);
        btnDate = view.findViewById(R.id.btn_date);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;

        // Before creation or after the view is destroyed, no request is sent; onResume loads later
        // if the page is still visible.
        if (!isCreated) {
            return;
        }
        if (isVisibleToUser) {
            loadList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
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
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isCreated = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isCreated = false;
    }

    /*==以下是请求RecyclerView数据，可重复调用请求最新数据*/

    public void loadList() {

        // Only TAG_SUCCESS is handled; any other message leaves the current list as it was.
        XUtilsHelper<TaskListWaitBean> helper = new XUtilsHelper<>(getContext(), SystemState.Root_Url_new + SystemState.DRIVER_TASKLIST, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {

                    waitBean = (TaskListWaitBean) msg.obj;
                    TaskListWaitBean.DataEntity dataBean = waitBean.getData();
                    // A false state or null data keeps the previous rows instead of clearing them.
                    if (waitBean.isState() && dataBean != null) {
                        dataList.clear();
                        List<TaskListWaitBean.DataEntity.ResEntity> resList = dataBean.getRes();
                        // Each day header (TYPE_LEVEL_0) is followed by its orders (TYPE_LEVEL_1).
                        for (int i = 0; i < resList.size(); i++) {
                            dataList.add(resList.get(i));
                            List<TaskListWaitBean.DataEntity.ResEntity.ValueEntity> valueList = resList.get(i).getValue();
                            if (valueList != null) dataList.addAll(valueList);
                        }


                        adapter.notifyDataSetChanged();
                    }
                }
                return true;
            }
        }));
        // The date is read from tvDate at call time, which is why the picker sets tvDate before it
        // calls loadList.
        helper.setRequestParamsRealPost(new String[][]{
                {"carGuid", TaskListActivity.CAR_GUID},
                {"status", "WAIT"},
                {"date", tvDate.getText().toString()}
        });
        helper.sendPostAutoPaserReal(waitBean, TaskListWaitBean.class);
    }

    /**
     * Each item's getItemType chooses its layout: 0 for a day header, 1 for an order row.
     */
    public class Fragment1Adapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
        public static final int TYPE_LEVEL_0 = 0;
        public static final int TYPE_LEVEL_1 = 1;

        public Fragment1Adapter(List<MultiItemEntity> data) {
            super(data);
            addItemType(TYPE_LEVEL_0, R.layout.item1_task_list_fragment1);
            addItemType(TYPE_LEVEL_1, R.layout.item2_task_list_fragment1);
        }

        @Override
        protected void convert(BaseViewHolder helper, MultiItemEntity item) {

            switch (item.getItemType()) {
                case TYPE_LEVEL_0:
                    String day = ((TaskListWaitBean.DataEntity.ResEntity) item).getDay();
                    TextView tvDate = helper.getView(R.id.tv_date);
                    // Left padding is 12dp and bottom padding 10dp; top padding is 12dp only for
                    // the row at position 0, so only the first header gets space above it.
                    tvDate.setPadding(
                            DP2PX.dip2px(mContext, 12),
                            helper.getLayoutPosition() == 0 ? DP2PX.dip2px(mContext, 12) : 0,
                            0,
                            DP2PX.dip2px(mContext, 10));
                    tvDate.setText(day);
                    break;
                case TYPE_LEVEL_1:
                    TaskListWaitBean.DataEntity.ResEntity.ValueEntity value = (TaskListWaitBean.DataEntity.ResEntity.ValueEntity) item;
                    String putCode = value.getPutCode();
                    // Here setGone with true makes tv_put_code visible and with false hides it, so
                    // the basket number shows only when putCode is non-empty.
                    if (putCode != null && !"".equals(putCode)) {
                        helper.setGone(R.id.tv_put_code, true);
                        helper.setText(R.id.tv_put_code, "投筐编号：" + putCode);
                    } else {
                        helper.setGone(R.id.tv_put_code, false);
                    }

                    // The custom code is hidden when it is null or empty, but its text is still
                    // set on the next lines.
                    if (value.getCustomCode() == null || TextUtils.isEmpty(value.getCustomCode())) {
                        helper.getView(R.id.tv_order_customCode).setVisibility(View.GONE);
                    } else {
                        helper.getView(R.id.tv_order_customCode).setVisibility(View.VISIBLE);
                    }

                    helper.setText(R.id.tv_order_code, "订单编号：" + value.getOrderCode());
                    helper.setText(R.id.tv_order_customCode, "自定义编号：" + value.getCustomCode());
                    helper.setText(R.id.tv_buyer_name, "客户名称：" + value.getBuyerName());
                    helper.setText(R.id.tv_address, "收货地址：" + value.getAddr());
                    helper.setText(R.id.tv_arr_time, "配送时间：" + value.getArrTime());
                    helper.setText(R.id.tv_type_cnt, "商品品种：" + value.getDsum() + " 种");

                    // Registering root_view here is what routes a row tap to the onItemChildClick
                    // listener set in initViews.
                    helper.addOnClickListener(R.id.root_view);
                    break;
            }
        }
    }

    /**
     * 初始化日期选择器
     */
    private void initPick(final List<String> dateList) {
        // options1 indexes dateList because the picker has a single column; the chosen date is
        // written to tvDate and the list reloads.
        pvDate = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvDate.setText(dateList.get(options1));
                loadList();
            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("选择配送日期")//标题
                .setTextColorCenter(getResources().getColor(R.color.colorPrimary))//设置选中项文字颜色
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setCancelColor(getResources().getColor(R.color.colorTextGray))
                .setGravity(Gravity.BOTTOM)
                .build();

        // Loads the dates as the only column of options.
        pvDate.setPicker(dateList);
    }
}
