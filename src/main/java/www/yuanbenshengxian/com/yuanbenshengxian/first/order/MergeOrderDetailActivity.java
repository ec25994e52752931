/*
 * Lists orders from the merge-list endpoint and lets the user check them one at a time or all at
 * once, then posts the guids of the checked orders to the merge endpoint. initViews reads the
 * filter extras and builds the adapter over the shared list, and loadNetData fills that same list.
 * The list and the isCheckAll flag are shared by three paths: the row tap, the check-all button
 * and the merge button. orderIds is built on the merge tap, and mergeOrder reads it later, when
 * the dialog is confirmed.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.order;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.first.bean.BaseCallBackBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.order.bean.MergeOrderDetailBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

public class MergeOrderDetailActivity extends BaseActivity {
    //返回按钮
    ImageView back;

    RecyclerView recyclerView;
    TextView btnCheckAll;

    private BaseQuickAdapter<MergeOrderDetailBean.DataEntity, BaseViewHolder> adapter;
    private MergeOrderDetailBean detailBean;
    private BaseCallBackBean backBean;
    /**
     * Tracks whether every row is checked. The check-all button toggles it, each row tap
     * recomputes it, and it picks the check-all text colour.
     */
    private boolean isCheckAll = false;
    private ArrayList<MergeOrderDetailBean.DataEntity> list;

    /**
     * Filter values for the merge-list request. keys is never assigned here, so it is sent as it
     * starts. The others are overwritten from intent extras in initViews and become null when an
     * extra is missing.
     */
    private String startDate = "";
    private String endDate = "";
    private String keys = "";
    private String byGuid = "";
    private String addrGuid = "";
    private String arrvstTime = "";
    /**
     * Guids of the checked orders joined by commas. It is rebuilt on every merge tap, before the
     * confirm dialog opens.
     */
    private StringBuilder orderIds;

    @Override
    protected void process() {

    }

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_merge_order_detail);

        // Binding right after setContentView fills the fields that initViews and the click
        // handlers dereference.
        ButterKnife.bind(this);
    }

    @Override
    protected void loadNetData() {
        loadList();
    }

    @Override
    protected void setAllClick() {

    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        startDate = intent.getStringExtra("startDate");
        endDate = intent.getStringExtra("endDate");
        byGuid = intent.getStringExtra("byGuid");
        addrGuid = intent.getStringExtra("addrGuid");
        arrvstTime = intent.getStringExtra("arrvstTime");
        initRecyclerView();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_check_all:
                // Flips the flag and forces every row to match it, so a partial selection becomes
                // fully checked on the first tap. notifyDataSetChanged rebinds the rows so their
                // check boxes follow.
                isCheckAll = !isCheckAll;
                btnCheckAll.setTextColor(getResources().getColor(!isCheckAll ? R.color.TextColor88 : R.color.colorPrimary));
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setChecked(isCheckAll);
                }
                adapter.notifyDataSetChanged();
                break;

            case R.id.btn_merge:
                // Appends each checked guid with a trailing comma. For example, rows A and B
                // checked give "A,B," and count 2.
                orderIds = new StringBuilder();
                int count = 0;
                for (int i = 0; i < list.size(); i++) {
                    MergeOrderDetailBean.DataEntity bean = list.get(i);
                    if (bean.isChecked()) {
                        orderIds.append(bean.getGuid()).append(",");
                        count++;
                    }
                }
                // Zero or one checked order only shows a toast, since a merge needs at least two.
                if (count == 0) {
                    Toast.makeText(MergeOrderDetailActivity.this, "请先选择订单", Toast.LENGTH_SHORT).show();
                } else if (count == 1) {
                    Toast.makeText(MergeOrderDetailActivity.this, "至少选择两个订单进行合并", Toast.LENGTH_SHORT).show();
                } else {
                    // Drops the final comma, so "A,B," becomes "A,B". The builder is non-empty
                    // here because count is at least 2.
                    orderIds.deleteCharAt(orderIds.length() - 1);
                    showMergeDialog(count);
                }
                break;
        }
    }

    private void showMergeDialog(int count) {
        // The dialog is shown first, and only then is its window content replaced with the custom
        // layout.
        final AlertDialog alertDialog = new AlertDialog.Builder(MergeOrderDetailActivity.this, R.style.dialogU).create();
        alertDialog.show();
        Window window = alertDialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_alert);
            alertDialog.setCanceledOnTouchOutside(false);
            TextView tvContent = (TextView) window.findViewById(R.id.tv_content);
            TextView tvCancel = (TextView) window.findViewById(R.id.tv_cancel);
            TextView tvCommit = (TextView) window.findViewById(R.id.tv_commit);
            String text = "您有 " + count + " 笔订单正在进行合并操作，是否确认并合并？";
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            // The prefix before the count is 3 characters and the fixed tail after it is 21, so
            // the span colours exactly the count digits. For count 12 that is indexes 3 to 5.
            style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_primary)), 3, text.length() - 21, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvContent.setText(style);
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                }
            });

            tvCommit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mergeOrder sends the orderIds built on the merge tap. The dialog closes at
                    // once, without waiting for the response.
                    mergeOrder();
                    alertDialog.dismiss();
                }
            });
        }
    }

    private void initRecyclerView() {
        // The adapter holds this same list instance, so later addAll and setChecked calls show up
        // after a notify call.
        list = new ArrayList<>();
        adapter = new BaseQuickAdapter<MergeOrderDetailBean.DataEntity, BaseViewHolder>(R.layout.item_merge_order_detail, list) {
            @Override
            protected void convert(BaseViewHolder helper, MergeOrderDetailBean.DataEntity item) {
                // The check state comes from the bean and is set on every bind, so a recycled row
                // never shows another row's state.
                CheckBox checkBox = helper.getView(R.id.check_box);
                checkBox.setChecked(item.isChecked());
                helper.setText(R.id.name, item.getBuyerName());
                helper.setText(R.id.code_num, item.getOrderCode());
                helper.setText(R.id.money_num, item.getOrderAmount());
                helper.setText(R.id.types_num, item.getPdtNum());
                helper.setText(R.id.time_num, item.getTimes());
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerView);
        // A layout-id empty view is inflated against the bound RecyclerView, so this call follows
        // bindToRecyclerView.
        adapter.setEmptyView(R.layout.layout_empty_page);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap toggles only the tapped row's bean and refreshes just that position.
                MergeOrderDetailBean.DataEntity bean = list.get(position);
                bean.setChecked(!bean.isChecked());
                adapter.notifyItemChanged(position);

                // Starts from true and clears the flag at the first unchecked row, so the
                // check-all colour matches the rows after any single tap.
                isCheckAll = true;
                for (int i = 0; i < list.size(); i++) {
                    MergeOrderDetailBean.DataEntity entity = list.get(i);
                    if (!entity.isChecked()) {
                        isCheckAll = false;
                        break;
                    }
                }
                btnCheckAll.setTextColor(getResources().getColor(!isCheckAll ? R.color.TextColor88 : R.color.colorPrimary));
            }
        });
    }

    private void loadList() {
        String[][] paramsArr = {
                {"keys", keys},
                {"startDate", startDate},
                {"endDate", endDate},
                {"byGuid", byGuid},
                {"addrGuid", addrGuid},
                {"arrvstTime", arrvstTime}
        };
        XUtilsHelper<MergeOrderDetailBean> xUtilsHelper = new XUtilsHelper<>(this, SystemState.Root_Url_new
                + SystemState.MERGE_LIST, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // The parsed bean arrives in msg.obj. Rows are appended to whatever list already
                // holds. A null result or a failed state adds nothing and shows nothing.
                detailBean = (MergeOrderDetailBean) msg.obj;
                if (detailBean != null && detailBean.isState()) {
                    list.addAll(detailBean.getData());
                    adapter.notifyDataSetChanged();
                }
                return false;
            }
        }));
        xUtilsHelper.setRequestParamsRealPost(paramsArr);
        xUtilsHelper.sendPostAutoPaserReal(detailBean, MergeOrderDetailBean.class);
    }

    private void mergeOrder() {
        XUtilsHelper<BaseCallBackBean> xUtilsHelper = new XUtilsHelper<>(this, SystemState.Root_Url_new
                + SystemState.MERGE, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Only a successful state shows the toast and closes the screen. Otherwise the
                // screen stays open with the selection intact.
                backBean = (BaseCallBackBean) msg.obj;
                if (backBean != null && backBean.isState()) {
                    Toast.makeText(MergeOrderDetailActivity.this, "订单合并成功！", Toast.LENGTH_SHORT).show();
                    finish();
                }
                return false;
            }
        }));
        // Sends one comma-separated string, such as "A,B", as the orderIds field.
        String[][] paramsArr = {
                {"orderIds", orderIds.toString()},
        };
        xUtilsHelper.setRequestParamsRealPost(paramsArr);
        xUtilsHelper.sendPostAutoPaserReal(backBean, BaseCallBackBean.class);
    }
}
