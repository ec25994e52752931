/*
 * Lets the user search goods by keyword, tick results and pass the ticked ones on to
 * AddGoodsEditActivity. Pressing the keyboard's search action posts the term together with the
 * byguid and orderId read from the launching intent. A successful response becomes addGoodsBean,
 * and its entries are copied into dataList, which the adapter displays. Item taps toggle the
 * checked flag on those shared entry objects and keep btnAdd's clickability and background in step
 * with whether anything is checked. The add button serializes the checked entries to JSON for the
 * next screen.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.order;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.sortlistview.ClearEditText;
import www.yuanbenshengxian.com.yuanbenshengxian.first.order.adapter.AddGoodsCheckAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.first.order.bean.AddGoodsBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.TwinklingRefreshLayoutUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

public class AddGoodsListActivity extends BaseActivity {
    ImageView titleBarCommonIvOperate1;
    CustomFontTextView titleBarCommonTvTitle;
    ImageView titleBarCommonIvOperate2;
    ImageView titleBarCommonIvOperate3;
    RelativeLayout titleBarCommonRvViewGroup;
    ClearEditText searchEt;
    RecyclerView recyclerView;
    TextView btnAdd;
    TwinklingRefreshLayout tklLayout;
    RelativeLayout bottomBar;

    private AddGoodsCheckAdapter adapter;
    private AddGoodsBean addGoodsBean;
    /**
     * This is the adapter's backing list and is cleared and refilled in place, so the adapter
     * keeps the same reference. It holds the same entry objects as addGoodsBean's data, so a flag
     * toggled through either list shows in both.
     */
    private List<AddGoodsBean.DataEntity> dataList;
    /**
     * getStringExtra returns null when the extra is missing, which replaces the empty-string
     * default.
     */
    private String byguid="",orderId;
    private boolean addAgain;


    @Override
    protected void initViews() {
        // ButterKnife has already attached the click listener, which made the button clickable.
        // This keeps the button disabled until an item is checked.
        btnAdd.setClickable(false);
        titleBarCommonTvTitle.setText("添加商品");
        titleBarCommonIvOperate3.setVisibility(View.INVISIBLE);
        new TwinklingRefreshLayoutUtil().getPureTwinkling(this, tklLayout);
        //点击搜索
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchGoods(searchEt.getText().toString().trim());
                }
                // Returning false leaves the action unconsumed, so the keyboard's default handling
                // still runs. An empty trimmed term is still sent.
                return false;
            }
        });
        initRecyclerView();
    }

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_add_goods_list);
        ButterKnife.bind(this);
    }

    @Override
    protected void setAllClick() {
    }

    @Override
    protected void loadNetData() {
        byguid = getIntent().getStringExtra("byguid");
        orderId = getIntent().getStringExtra("orderId");
        addAgain = getIntent().getBooleanExtra("addAgain",false);
    }

    @Override
    protected void process() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_bar_common_iv_operate_1://返回
                finish();
                break;
            case R.id.btn_add://添加
                // addGoodsBean stays null until a search succeeds, and both that case and an empty
                // selection show the same prompt. For example, data [A, B✓, C✓] gives goodsList
                // [B, C], which is sent as the "id" extra.
                if (addGoodsBean != null) {
                    List<AddGoodsBean.DataEntity> goodsList = new ArrayList<>();
                    boolean haveCheck = false;
                    for (int i = 0; i < addGoodsBean.getData().size(); i++) {
                        AddGoodsBean.DataEntity data = addGoodsBean.getData().get(i);
                        if (data.isChecked()) {
                            haveCheck = true;
                            goodsList.add(data);
                        }
                    }
                    if (haveCheck) {
                        Intent intent = new Intent(this, AddGoodsEditActivity.class);
                        intent.putExtra("id", new Gson().toJson(goodsList));
                        intent.putExtra("byguid",byguid);
                        intent.putExtra("orderId",orderId);
                        startActivity(intent);
                        // With addAgain set, this screen closes once the editor opens. Otherwise
                        // it stays on the back stack.
                        if(addAgain) this.finish();
                    } else {
                        Toast.makeText(this, "请先勾选商品！", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "请先勾选商品！", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    //搜索商品
    private void searchGoods(String str) {
        // The Handler is created on the calling thread, here the UI thread from the editor
        // callback, so handleMessage can update views directly.
        XUtilsHelper helper = new XUtilsHelper(this, SystemState.Root_Url_new + SystemState.SOLR_SEARCH, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    AddGoodsBean bean = (AddGoodsBean) msg.obj;
                    // A failed request, or a response whose state is false, leaves the current
                    // list and checks unchanged. A new result discards earlier checks, so the
                    // button goes back to disabled.
                    if (bean != null && bean.isState()) {
                        addGoodsBean = bean;
                        dataList.clear();
                        dataList.addAll(addGoodsBean.getData());
                        adapter.notifyDataSetChanged();
                        //重置选择
                        btnAdd.setClickable(false);
                        btnAdd.setBackground(getResources().getDrawable(R.drawable.button_gray_r10));
                    }
                }
                return false;
            }
        }));
        helper.setRequestParamsRealPost(new String[][]{{"term", str},{"byguid",byguid},{"orderguid",orderId}});
        helper.sendPostAutoPaserReal(addGoodsBean, AddGoodsBean.class);
    }


    private void initRecyclerView() {
        dataList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AddGoodsCheckAdapter(R.layout.item_add_goods_check, dataList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position can index the bean's data because dataList was filled from it in the
                // same order. addGoodsBean is set by now, since rows exist only after a successful
                // search.
                List<AddGoodsBean.DataEntity> data = addGoodsBean.getData();
                boolean isChecked = data.get(position).isChecked();
                data.get(position).setChecked(!isChecked);
                adapter.notifyItemChanged(position);
                //检测有无选择
                boolean isHaveCheck = false;
                // The whole list is rescanned each time, so the result comes straight from the
                // entries. For example, tapping row 1 twice checks and then unchecks it, and if
                // nothing else is ticked the button returns to gray and unclickable.
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).isChecked()) {
                        isHaveCheck = true;
                    }
                }

                btnAdd.setClickable(isHaveCheck);
                btnAdd.setBackground(getResources().getDrawable(isHaveCheck ? R.drawable.selector_button_primary_r10 : R.drawable.button_gray_r10));
            }
        });
    }
}
