/*
 * Shows a searchable list of goods for one order, lets the user tick some of them, and passes the
 * ticked goods on to the replenish edit screen. An IME search action posts the search term with
 * the order id, and a successful reply replaces both the current result and the adapter's list.
 * Tapping a row flips that entity's checked flag, and the add button is enabled only while at
 * least one entity is ticked. initViews relies on the views that loadLayout binds through
 * ButterKnife. searchGoods relies on the orderId that loadNetData reads from the launching intent.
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

public class ReplenishGoodsListActivity extends BaseActivity {

    ImageView titleBarCommonIvOperate3;
    CustomFontTextView titleBarCommonTvTitle;
    ImageView titleBarCommonIvOperate1;
    ImageView titleBarCommonIvOperate2;
    RelativeLayout titleBarCommonRvViewGroup;
    ClearEditText searchEt;
    RecyclerView recyclerView;
    RelativeLayout bottomBar;
    TwinklingRefreshLayout tklLayout;
    TextView btnAdd;
    /**
     * Taken from the "orderId" intent extra and sent both as the search's orderguid and to the
     * edit screen.
     */
    private String orderId = "";
    /**
     * The last search reply whose state was true. It stays null until the first such reply, and
     * the add button checks for that null.
     */
    private AddGoodsBean addGoodsBean;
    private AddGoodsCheckAdapter adapter;
    /**
     * Owned by the adapter. Search results are copied into it rather than replacing it, because
     * the adapter keeps a reference to this exact list.
     */
    private List<AddGoodsBean.DataEntity> dataList;
    /**
     * When true, this screen closes after it starts the edit screen, so going back skips the list.
     */
    private boolean addAgain;

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_replenish_goods_list);
        ButterKnife.bind(this);
    }

    @Override
    protected void loadNetData() {
        orderId = getIntent().getStringExtra("orderId");
        addAgain = getIntent().getBooleanExtra("addAgain", false);
    }

    @Override
    protected void setAllClick() {
    }

    @Override
    protected void initViews() {
        // The add button starts out unclickable. Only ticking a row can make it clickable.
        btnAdd.setClickable(false);
        titleBarCommonTvTitle.setText("补货");
        titleBarCommonIvOperate3.setVisibility(View.INVISIBLE);
        TwinklingRefreshLayoutUtil util = new TwinklingRefreshLayoutUtil();
        util.getPureTwinkling(this, tklLayout);

        // Searching runs only on the keyboard's search action, using the trimmed text. An empty
        // string is sent as is.
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        String value = searchEt.getText().toString().trim();//获取输入值

                        searchGoods(value);
                        break;
                }
                // Returning false lets the default editor action run as well.
                return false;
            }
        });
        initRecyclerView();
    }

    private void initRecyclerView() {
        dataList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AddGoodsCheckAdapter(R.layout.item_add_goods_check, dataList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from addGoodsBean instead of the adapter's list. dataList was filled by
                // addAll from the same list, so both hold the same entity objects and the flag
                // change shows up in the row. Example: ticking row 2 sets data.get(2) to checked
                // and redraws only that row.
                List<AddGoodsBean.DataEntity> data = addGoodsBean.getData();
                data.get(position).setChecked(!data.get(position).isChecked());
                adapter.notifyItemChanged(position);

                // Scans every entity rather than tracking a count, so unticking the last ticked
                // row turns the button back to gray and unclickable.
                boolean isAdd = false;
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).isChecked()) {
                        isAdd = true;
                    }
                }
                btnAdd.setClickable(isAdd);
                btnAdd.setBackground(getResources().getDrawable(isAdd ? R.drawable.selector_button_primary_r10 : R.drawable.button_gray_r10));
            }
        });
    }

    @Override
    protected void process() {

    }


    /**
     * Receives clicks from the ViewBinder's debounced listeners for btn_add and the back image.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add:
                // Collects the checked entities in list order. The count is the size of that
                // subset, and the same toast is shown when no search has succeeded yet or when
                // nothing is ticked.
                if (addGoodsBean != null) {
                    List<AddGoodsBean.DataEntity> data = new ArrayList<>();

                    int count = 0;
                    for (int i = 0; i < addGoodsBean.getData().size(); i++) {
                        AddGoodsBean.DataEntity entity = addGoodsBean.getData().get(i);
                        if (entity.isChecked()) {
                            data.add(entity);
                            count++;
                        }
                    }

                    if (count != 0) {
                        Intent intent = new Intent(this, ReplenishGoodsEditActivity.class);
                        // The edit screen receives the checked entities as a JSON array under the
                        // key "id", plus the order id and the byGuid extra passed through
                        // unchanged from this screen's own intent.
                        intent.putExtra("id", new Gson().toJson(data));
                        intent.putExtra("orderId", orderId);
                        intent.putExtra("byGuid", getIntent().getStringExtra("byGuid"));
                        startActivity(intent);
                        if (addAgain) finish();
                    } else {
                        Toast.makeText(this, "请先勾选商品！", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(this, "请先勾选商品！", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.title_bar_common_iv_operate_1:
                finish();
                break;
        }
    }

    /**
     * 搜索
     */
    private void searchGoods(String searchStr) {

        // The request is built with the handler first. The reply comes back as a Message whose
        // what is checked against TAG_SUCCESS, with the parsed AddGoodsBean in obj.
        XUtilsHelper xUtilsHelper = new XUtilsHelper<AddGoodsBean>(this, SystemState.Root_Url_new + SystemState.SOLR_SEARCH, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    // Only a response whose state is true replaces addGoodsBean and refreshes the
                    // list.
                    AddGoodsBean bean = (AddGoodsBean) msg.obj;
                    if (bean != null && bean.isState()) {
                        addGoodsBean = bean;
                        // Clear and refill in place so the adapter keeps the same list object. A
                        // failed or false-state reply leaves the previous results shown.
                        dataList.clear();
                        dataList.addAll(addGoodsBean.getData());

                        adapter.notifyDataSetChanged();
                        // The new entities may carry no ticks, so the button is reset to its gray,
                        // unclickable state to match.
                        btnAdd.setClickable(false);
                        btnAdd.setBackground(getResources().getDrawable(R.drawable.button_gray_r10));
                    }
                }
                return false;
            }
        }));
        // The query pairs are the term, an empty byguid, the order id as orderguid, and
        // isDefaultSale set to TRUE.
        xUtilsHelper.setRequestParamsRealPost(new String[][]{{"term", searchStr}, {"byguid", ""}, {"orderguid", orderId}, {"isDefaultSale", "TRUE"}});
        xUtilsHelper.sendPostAutoPaserReal(addGoodsBean, AddGoodsBean.class);
    }
}
