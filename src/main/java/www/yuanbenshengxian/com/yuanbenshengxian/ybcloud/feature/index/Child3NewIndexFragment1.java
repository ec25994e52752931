/*
 * Lists today's tasks and opens the matching work screen for a tapped row. initView sets up an
 * adapter with an empty list. On each onResume, while an LCB login is active, the adapter's rows
 * are replaced with the list from taskFordateNew. convert picks the icon, label, count colour and
 * click target from the row's type: orders open the order list, buys open the purchasing plan, and
 * deliveries first run getCarInfo. getCarInfo posts to the car-status URL; on a successful reply
 * with data, it stores the car's dispatch status, guid and number in static fields of
 * TaskListActivity, then opens that screen with the data as JSON.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.index;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.CaimaiJihua2Activity;
import www.yuanbenshengxian.com.yuanbenshengxian.first.order.OrderListMainActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.TaskListActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.bean.CarstatusBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseFragment;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseResult;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.DefaultObserver;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.RxTransformers;

public class Child3NewIndexFragment1 extends BaseFragment {

    RecyclerView recyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_child3_new_index_fragment1;
    }

    @Override
    protected void initView() {

        // Turns off nested scrolling for the list, so it does not dispatch nested scroll events to
        // a parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts empty; rows arrive from onResume through setNewData.
        adapter = new BaseQuickAdapter<TaskFordateNewBean, BaseViewHolder>(R.layout.item_fragment1_today_task, new ArrayList<TaskFordateNewBean>()) {
            @Override
            protected void convert(BaseViewHolder helper, TaskFordateNewBean item) {

                // Only ORDER, DELIVERY and BUY are handled; a row of any other type keeps whatever
                // image, texts and click listener its layout or a recycled holder already had.
                switch (item.getType()) {
                    case "ORDER":
                        helper.setImageResource(R.id.img, R.drawable.ic_index1_today_task_dingdan);
                        helper.setText(R.id.tv_text, "您今日的订单数：");
                        helper.setText(R.id.tv_count, item.getNum());
                        helper.setTextColor(R.id.tv_count, getContext().getResources().getColor(R.color.today_task_list_oder));

                        // The listener is set on every bind, replacing the one left by an earlier
                        // row on a recycled holder.
                        helper.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(getContext(), OrderListMainActivity.class));
                            }
                        });

                        break;
                    case "DELIVERY":

                        helper.setImageResource(R.id.img, R.drawable.ic_index1_today_task_peisong);
                        helper.setText(R.id.tv_text, "您今日的配送数：");
                        helper.setText(R.id.tv_count, item.getNum());
                        helper.setTextColor(R.id.tv_count, getContext().getResources().getColor(R.color.today_task_list_delivery));

                        helper.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Delivery rows do not open a screen directly; the task list opens
                                // only after the car-status reply arrives.
                                getCarInfo();
                            }
                        });

                        break;
                    case "BUY":

                        helper.setImageResource(R.id.img, R.drawable.ic_index1_today_task_caimai);
                        helper.setText(R.id.tv_text, "您今日的采买数：");
                        helper.setText(R.id.tv_count, item.getNum());
                        helper.setTextColor(R.id.tv_count, getContext().getResources().getColor(R.color.today_task_list_buyer));

                        helper.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getContext(), CaimaiJihua2Activity.class);
                                startActivity(intent);
                            }
                        });
                        break;

                }
            }
        };
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void setEvent() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void doNetWork() {

    }

    private BaseQuickAdapter<TaskFordateNewBean, BaseViewHolder> adapter;

    @Override
    public void onResume() {
        super.onResume();

        if (LoginManager.isLcbLogin()) {
            ApiServiceManager.getApiService().taskFordateNew()
                    .compose(RxTransformers.transform(this))
                    .subscribe(new DefaultObserver<BaseResult<List<TaskFordateNewBean>>>(getActivity(), false) {
                        @Override
                        public void onSuccess(BaseResult<List<TaskFordateNewBean>> result) {
                            List<TaskFordateNewBean> data = result.getData();
                            // A null or empty list keeps the rows already shown rather than
                            // clearing them.
                            if (data != null && data.size() > 0) {

                                adapter.setNewData(data);
                            }
                        }
                    });
        }
    }


    /**
     * Holds the last parsed car-status reply; the same field is passed into the request call, and
     * it is null on the first delivery tap.
     */
    private CarstatusBean carstatusBean;

    public void getCarInfo() {
        // The Handler is created on the thread that calls getCarInfo, here the main thread from a
        // click, so handleMessage runs there and can start activities and show toasts.
        XUtilsHelper helper = new XUtilsHelper(getContext(), SystemState.Root_Url_new + SystemState.DRIVER_CARSTATUS, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Messages with any other what value are dropped without feedback.
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    carstatusBean = (CarstatusBean) msg.obj;

                    CarstatusBean.DataEntity data = carstatusBean.getData();
                    // Both the state flag and a non-null data entity are needed; otherwise the
                    // server's message is shown as a toast.
                    if (carstatusBean.isState() && data != null) {
                        //把数据保存起来
                        TaskListActivity.CAR_DISPATCH_STATUS = data.getCarDispatchStatus();
                        TaskListActivity.CAR_GUID = data.getGuid();
                        TaskListActivity.CAR_NO = data.getCarNo();

                        Intent intent = new Intent(getContext(), TaskListActivity.class);
                        // The whole data entity travels as a Gson JSON string under the "data"
                        // extra.
                        String jsonString = new Gson().toJson(data);
                        intent.putExtra("data", jsonString);
                        startActivity(intent);
                    } else {
                        Toast.makeText(getContext(), carstatusBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
                // Returns true for every message, marking it handled.
                return true;
            }
        }));

        helper.setRequestParamsRealPost();
        helper.sendPostAutoPaserRealNoDialog(carstatusBean, CarstatusBean.class);

    }
}
