/*
 * Lists the stock rows (zone, position and stock quantity) for the pdtCode and wareCode given in
 * the intent, so the user can pick one to count. Rows come either from JSON passed in the intent
 * or, when needRequest is true, from a server request whose result is filtered against the passed
 * rows by warehouse code. Tapping a row's count button opens the edit screen with that row. Any
 * Intent posted on the EventBus closes this screen; registration happens in initViews and
 * unregistration in onDestroy.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.pandian;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.widget.HeaderBarView;
import www.yuanbenshengxian.com.yuanbenshengxian.first.pandian.bean.PandianSearchBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.ToastUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

public class PandianAddActivity extends BaseActivity {
    HeaderBarView headBar;
    RelativeLayout emptyPage;
    RecyclerView rc;
    private String pdtCode;
    private String wareCode;
    private BaseQuickAdapter<PandianSearchBean.DataEntity, BaseViewHolder> adapter;
    private PandianSearchBean pandianSearchBean;
    //列表中已经存在的数据
    private ArrayList<PandianSearchBean.DataEntity> removeList = new ArrayList<>();

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_pandian_add);
        ButterKnife.bind(this);
    }

    @Override
    protected void setAllClick() {
        headBar.setLeftIvOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void process() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void initViews() {
        // Runs before removeList is decoded, so the adapter starts on the initial empty list. The
        // decoded or fetched rows reach it only through setNewData.
        initRecyclerView();
        // The title shown here is what the edit screen later receives, because the click handler
        // forwards the header's text.
        headBar.setTitleTextMaxLength(getIntent().getStringExtra("title"), 9);
        // Pairs with the unregister in onDestroy, and without it getCommit would never receive
        // events.
        EventBus.getDefault().register(this);
        wareCode = getIntent().getStringExtra("wareCode");
        pdtCode = getIntent().getStringExtra("pdtCode");
        String json = getIntent().getStringExtra("json");
        removeList = new Gson().fromJson(json, new TypeToken<ArrayList<PandianSearchBean.DataEntity>>() {
        }.getType());
        // needRequest chooses the source. True fetches from the server and drops rows already
        // listed. False shows the passed rows directly, or the empty page when there are none.
        if (getIntent().getBooleanExtra("needRequest", false)) {
            loadData();
        } else {
            if (removeList != null && removeList.size() > 0) {
                rc.setVisibility(View.VISIBLE);
                emptyPage.setVisibility(View.GONE);
                adapter.setNewData(removeList);
            } else {
                rc.setVisibility(View.GONE);
                emptyPage.setVisibility(View.VISIBLE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCommit(Intent event) {
        // Runs on the main thread for any Intent posted to the default bus. The isFinishing check
        // avoids calling finish a second time while the screen is already closing.
        if (!isFinishing())
            finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void loadNetData() {

    }

    private void initRecyclerView() {
        rc.setLayoutManager(new LinearLayoutManager(this));

        adapter = new BaseQuickAdapter<PandianSearchBean.DataEntity, BaseViewHolder>(R.layout.item_pandian_add, removeList) {
            @Override
            protected void convert(BaseViewHolder holder, PandianSearchBean.DataEntity item) {
                // Registering the count button as a child view sends its taps to the
                // OnItemChildClickListener set below, not to a row click.
                holder.addOnClickListener(R.id.tv_pandian);
                holder.setText(R.id.tv_kuQu, "库区：" + item.getName1());
                holder.setText(R.id.tv_kuWei, "库位：" + item.getName2());
                // For example, unit kg and stock weight 12.5 give the text 库存量(kg)：12.5.
                holder.setText(R.id.tv_kuCun_count, "库存量(" + item.getUnit() + ")：" + item.getStockWeight());
            }
        };
        rc.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read from the adapter's data at the moment of the click, so it is
                // whatever setNewData last supplied.
                PandianSearchBean.DataEntity item = (PandianSearchBean.DataEntity) adapter.getData().get(position);
                Intent intent = new Intent(PandianAddActivity.this, PandianEditActivity.class);
                intent.putExtra("json", new Gson().toJson(item));
                intent.putExtra("title", headBar.getTitleText());
                startActivity(intent);
            }
        });
    }

    private void loadData() {
        XUtilsHelper helper = new XUtilsHelper<>(
                this,
                SystemState.Root_Url_new + SystemState.SINGE_PDTSTOCK_LIST,
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        // Only a success message whose state is true and whose data is non-null
                        // changes the screen. State false shows the server's message in a toast,
                        // and everything else is ignored.
                        if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                            pandianSearchBean = (PandianSearchBean) msg.obj;
                            if (pandianSearchBean != null) {
                                if (pandianSearchBean.isState()) {
                                    if (pandianSearchBean.getData() != null) {
                                        ArrayList<PandianSearchBean.DataEntity> data = pandianSearchBean.getData();
                                        // With no listed rows, every server row is shown with its
                                        // check weight equal to its stock weight.
                                        if (data.size() > 0 && removeList.size() == 0) {
                                            for (PandianSearchBean.DataEntity bean : data) {
                                                bean.setCheckWeight(bean.getStockWeight());
                                            }
                                            rc.setVisibility(View.VISIBLE);
                                            emptyPage.setVisibility(View.GONE);
                                            adapter.setNewData(data);
                                        } else if (data.size() > 0 && removeList.size() > 0) {
                                            // Equal sizes are taken to mean every server row is
                                            // already listed, so the empty page is shown. The rows
                                            // themselves are not compared in this branch.
                                            if (data.size() == removeList.size()) {
                                                rc.setVisibility(View.GONE);
                                                emptyPage.setVisibility(View.VISIBLE);
                                            } else {
                                                //界面上点击+成功的  全部变成投箱重量等于实际重量
                                                try {
                                                    // For each listed row, server rows with the same
                                                    // warehouse code are removed, and j steps back after
                                                    // each removal so the element that shifted into
                                                    // index j is still checked. For example, listed code
                                                    // A against server rows A, B, A leaves only B.
                                                    for (int i = removeList.size() - 1; i >= 0; i--) {
                                                        PandianSearchBean.DataEntity dataEntity = removeList.get(i);
                                                        dataEntity.setCheckWeight(dataEntity.getStockWeight());
                                                        String wareCode = dataEntity.getWareCode();
                                                        for (int j = 0; j < data.size(); j++) {
                                                            PandianSearchBean.DataEntity bean = data.get(j);
                                                            // Every server row that is visited gets a check
                                                            // weight equal to its stock weight, the same as in
                                                            // the branch with no listed rows.
                                                            bean.setCheckWeight(bean.getStockWeight());
                                                            if (wareCode.equals(bean.getWareCode())) {
                                                                data.remove(bean);
                                                                j--;
                                                            }
                                                        }
                                                    }
                                                    rc.setVisibility(View.VISIBLE);
                                                    emptyPage.setVisibility(View.GONE);
                                                    // Shows only the server rows left after filtering;
                                                    // the listed rows themselves are not added back.
                                                    adapter.setNewData(data);
                                                } catch (Exception e) {
                                                    // Any exception during filtering is only logged,
                                                    // which leaves the list and the empty page as they
                                                    // were.
                                                    Log.e("PandianAddActivity", Log.getStackTraceString(e));
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    ToastUtil.showCenter(PandianAddActivity.this, pandianSearchBean.getMsg());
                                }
                            }
                        }
                        return false;
                    }
                })
        );
        // Both values come from the intent extras read in initViews.
        helper.setRequestParamsRealPost(new String[][]{
                {"pdtCode", pdtCode},
                {"wareCode", wareCode},
        });
        // The response arrives on the handler above, which decides between the list, the empty
        // page and a toast.
        helper.sendPostAutoPaserReal(pandianSearchBean, PandianSearchBean.class);
    }
}
