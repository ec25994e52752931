/*
 * Shows goods picked on another screen as editable rows of order price and order quantity, then
 * passes the edited rows on as JSON. The goods arrive as a JSON array in the "id" extra, both at
 * start and in onNewIntent, and loadGoodsData sends one getList request per item. Each successful
 * reply appends a row unless a row with that product name already exists. Focusing a field marks
 * its row as the single edit item, and text watchers write typed values back only for that row,
 * and only while the soft keyboard is up. confirmAdd checks every row and starts
 * ModifyOrderActivity with the result.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextWatcher;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.first.order.bean.AddGoodsBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.order.bean.AddGoodsEditBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.order.bean.EditGoodsBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.order.bean.SimpleTextWatcher;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DP2PX;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.EPSoftKeyBoardListener;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.ToastUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.TwinklingRefreshLayoutUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

public class AddGoodsEditActivity extends BaseActivity {
    /**
     * The view binder's bind fills these view fields and its unbind sets them back to null.
     */
    ImageView titleBarCommonIvOperate3;
    CustomFontTextView titleBarCommonTvTitle;
    ImageView titleBarCommonIvOperate2;
    RelativeLayout titleBarCommonRvViewGroup;
    RecyclerView recyclerView;
    TextView btnConfirm;
    RelativeLayout bottomBar;
    TwinklingRefreshLayout tklLayout;
    RelativeLayout titleBarCommonRlOperate3;
    ImageView titleBarCommonIvOperate1;
    /**
     * The adapter is built over dataList in initRecyclerView; getList, clearIsEditItem and
     * confirmAdd all read rows through it or through that list.
     */
    private BaseQuickAdapter<AddGoodsEditBean.DataEntity, BaseViewHolder> adapter = null;
    private List<AddGoodsEditBean.DataEntity> dataList;
    /**
     * byguid is read from the start intent, sent with every product lookup, and forwarded when
     * more goods are added.
     */
    private String byguid="";
    private String orderId;
    private boolean isShowBoard;//键盘的显隐状态

    @Override
    protected void setAllClick() {
        // The keyboard listener keeps isShowBoard current. The row watchers check it so that only
        // text typed while the keyboard is up is stored in the items.
        EPSoftKeyBoardListener.setListener(AddGoodsEditActivity.this, new EPSoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                isShowBoard = true;
            }

            @Override
            public void keyBoardHide(int height) {
                isShowBoard = false;
            }
        });
    }

    @Override
    protected void initViews() {
        titleBarCommonTvTitle.setText("添加");
        TwinklingRefreshLayoutUtil twinklingRefreshLayoutUtil = new TwinklingRefreshLayoutUtil();
        twinklingRefreshLayoutUtil.getPureTwinkling(this, tklLayout);
        // Resizes the third title-bar icon to a 20 dp square, converted to pixels for this screen,
        // before it gets the add icon.
        ViewGroup.LayoutParams layoutParams = titleBarCommonIvOperate3.getLayoutParams();
        layoutParams.height = DP2PX.dip2px(this, 20);
        layoutParams.width = DP2PX.dip2px(this, 20);
        titleBarCommonIvOperate3.setLayoutParams(layoutParams);
        titleBarCommonIvOperate3.setImageDrawable(getResources().getDrawable(R.drawable.icon_add_white));
        initRecyclerView();
    }

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_add_goods_edit);
        ButterKnife.bind(this);
    }

    @Override
    protected void process() {

    }

    @Override
    protected void loadNetData() {
        // byguid and orderId are read before loadGoodsData because every getList request sends
        // byguid.
        byguid = getIntent().getStringExtra("byguid");
        orderId = getIntent().getStringExtra("orderId");
        String goodsJson = getIntent().getStringExtra("id");
        loadGoodsData(goodsJson);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A later intent brings another goods array. Its rows are appended to the current list
        // rather than replacing it, and getList skips names that are already listed.
        String goodsJson = intent.getStringExtra("id");
        loadGoodsData(goodsJson);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_bar_common_iv_operate_1:
                finish();
                break;
            case R.id.title_bar_common_iv_operate_3:
                // Opens the goods list again with addAgain set, and passes byguid and orderId so
                // that screen works on the same order.
                Intent intent = new Intent(this, AddGoodsListActivity.class);
                intent.putExtra("addAgain", true);
                intent.putExtra("byguid", byguid);
                intent.putExtra("orderId", orderId);
                startActivity(intent);
                break;
            case R.id.btn_confirm:
                confirmAdd();
                break;
            default:
                break;
        }
    }

    private void initRecyclerView() {
        // The adapter receives this list, and getList adds rows to it directly.
        dataList = new ArrayList<>();
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<AddGoodsEditBean.DataEntity, BaseViewHolder>(R.layout.item_add_goods_edit, dataList) {
            @Override
            protected void convert(final BaseViewHolder helper, final AddGoodsEditBean.DataEntity item) {
                //orderweight 下单数量    orderprice 下单单价
                helper.setText(R.id.tv_name, item.getPdtname());
                helper.setText(R.id.tv_xiadan_price_unit, "元/" + item.getUnit());
                helper.setText(R.id.tv_xiadan_count_unit, item.getUnit());
                helper.addOnClickListener(R.id.btn_delete);
                final EditText etXiadanPrice = helper.getView(R.id.et_xiadan_price);
                if (etXiadanPrice.getTag() instanceof TextWatcher) {
                    etXiadanPrice.removeTextChangedListener((TextWatcher) etXiadanPrice.getTag());
                }
                // setText runs before the new watcher is attached, so filling the field from the
                // item does not write the value back into the item.
                etXiadanPrice.setText(item.getPrice());
                TextWatcher priceWatcher = new SimpleTextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // A reused EditText drops the watcher from its earlier bind. Only the item
                        // whose field has focus, and only while the keyboard is up, takes the
                        // typed value.
                        if (isShowBoard && item.isEditItem()) {
                            String price = limitNum(s, etXiadanPrice);
                            item.setPrice(price);
                        }
                    }
                };
                etXiadanPrice.addTextChangedListener(priceWatcher);
                // The tag holds this watcher so the next bind of the same view can find and remove
                // it.
                etXiadanPrice.setTag(priceWatcher);
                final EditText etXiadanCount = helper.getView(R.id.et_xiadan_count);
                if (etXiadanCount.getTag() instanceof TextWatcher) {
                    etXiadanCount.removeTextChangedListener((TextWatcher) etXiadanCount.getTag());
                }
                etXiadanCount.setText(item.getDefaultValue());
                TextWatcher countWatcher = new SimpleTextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if (isShowBoard && item.isEditItem()) {
                            String value = limitNum(s, etXiadanCount);
                            item.setDefaultValue(value);
                        }
                    }
                };
                etXiadanCount.addTextChangedListener(countWatcher);
                etXiadanCount.setTag(countWatcher);
                // Focusing either field makes this row the only edit item, and the watchers check
                // that flag before saving.
                etXiadanCount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            clearIsEditItem();
                            item.setEditItem(true);
                        }
                    }
                });
                etXiadanPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            clearIsEditItem();
                            item.setEditItem(true);
                        }
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
        // The delete button, registered in convert through addOnClickListener, removes the row at
        // its adapter position.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                adapter.remove(position);
            }
        });
        recyclerView.setNestedScrollingEnabled(false);
    }

    private void clearIsEditItem() {
        // Resets the edit flag on every row; a null or empty list is left alone.
        ArrayList<AddGoodsEditBean.DataEntity> data = (ArrayList<AddGoodsEditBean.DataEntity>) adapter.getData();
        if (data == null || data.size() == 0) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setEditItem(false);
        }
    }

    // Keeps at most two decimals, prefixes a lone "." with "0" and drops leading zeros
    private String limitNum(CharSequence s, EditText editText) {
        if (s.toString().contains(".")) {
            // Counts the digits after the point. For "12.345" that is 6 - 1 - 2 = 3, which is more
            // than 2, so the text is cut to "12.34" and the cursor is moved to its end.
            if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                // setText inside a watcher fires onTextChanged again. The second pass finds the
                // text already within the limits and leaves it unchanged.
                editText.setText(s);
                editText.setSelection(s.length());
            }
        }
        // A lone "." becomes "0.", with the cursor placed after the point.
        if (s.toString().trim().substring(0).equals(".")) {
            s = "0" + s;
            editText.setText(s);
            editText.setSelection(2);
        }
        // A leading zero followed by anything other than a point is cut down to "0". For example,
        // "05" becomes "0", while "0.5" stays as it is.
        if (s.toString().startsWith("0")
                && s.toString().trim().length() > 1) {
            if (!s.toString().substring(1, 2).equals(".")) {
                s = s.subSequence(0, 1);
                editText.setText(s);
                editText.setSelection(1);
            }
        }
        return s.toString();
    }


    private void loadGoodsData(String goodsJson) {
        Gson gson = new Gson();
        // Parses the goods array. The index, name, unit and sale code of each entry go to getList,
        // one request per entry.
        ArrayList<AddGoodsBean.DataEntity> entities = gson.fromJson(goodsJson, new TypeToken<ArrayList<AddGoodsBean.DataEntity>>() {
        }.getType());
        for (int i = 0; i < entities.size(); i++) {
            getList(i, entities.get(i).getPdtName(), entities.get(i).getUnit(), entities.get(i).getSaleCode());
        }
    }

    private AddGoodsEditBean editBean;

    /**
     * Looks up one product by its sale code and turns the reply into a row. The row's name and
     * unit come from the picked goods, not from the reply.
     */
    private void getList(final int i, final String name, final String unit, String saleCode) {
        String mUrl = SystemState.Root_Url_new + SystemState.SEARCH_PDT_BY_ID;
        Handler mHandle = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case XUtilsHelper.TAG_SUCCESS: {
                        // Only a reply whose state is true adds a row; other messages leave the
                        // list unchanged.
                        editBean = (AddGoodsEditBean) msg.obj;
                        if (editBean != null && editBean.isState()) {
                            List<String> strings = new ArrayList<>();
                            // Collects the names already listed. A reply for a name that is
                            // already present is dropped, so picking the same goods twice gives
                            // one row.
                            if (dataList != null && dataList.size() != 0) {
                                for (int j = 0; j < dataList.size(); j++) {
                                    String pdtname = dataList.get(j).getPdtname();
                                    strings.add(pdtname);
                                }
                                if (!strings.contains(name)) {
                                    dataList.add(editBean.getData().setPdtname(name).setUnit(unit));
                                }
                            } else {
                                dataList.add(editBean.getData().setPdtname(name).setUnit(unit));
                            }
                            // replaceData refreshes the adapter with the updated list after each
                            // accepted reply.
                            adapter.replaceData(dataList);
                        }
                        break;
                    }
                    default:
                        break;
                }
                return false;
            }
        });
        XUtilsHelper<AddGoodsEditBean> xUtilsHelper = new XUtilsHelper(this, mUrl, mHandle);
        // The request posts the sale code under "id", together with byguid.
        xUtilsHelper.setRequestParamsRealPost(new String[][]{{"id", saleCode}, {"byguid", byguid}});
        xUtilsHelper.sendPostAutoPaserReal(editBean, AddGoodsEditBean.class);
    }

    private void confirmAdd() {
        // With no rows, a prompt is shown and the screen stays open.
        if (adapter.getData().size() == 0) {
            ToastUtil.showCenter(this, "请添加商品");
            return;
        }
        List<EditGoodsBean> beans = new ArrayList<>();
        for (int i = 0; i < adapter.getData().size(); i++) {
            EditGoodsBean editGoodsBean = new EditGoodsBean();
            AddGoodsEditBean.DataEntity dataEntity = adapter.getData().get(i);
            // Each row becomes an EditGoodsBean carrying the product code as guid, its tax and
            // discount fields, and an empty remark.
            editGoodsBean.setGuid(dataEntity.getPdtCode());
            editGoodsBean.setTaxOriginal(dataEntity.getTaxOriginal());
            editGoodsBean.setDis(dataEntity.getDis());
            editGoodsBean.setPdtTax(dataEntity.getPdtTax());
            editGoodsBean.setHasDis(dataEntity.getHasDis());
            editGoodsBean.setHasTax(dataEntity.getHasTax());
            editGoodsBean.setRemark("");
            String price1 = dataEntity.getPrice();
            String price2 = dataEntity.getDefaultValue();
            // A single row with an empty price or quantity stops the whole confirm with a toast,
            // and nothing is sent.
            if ("".equals(price1) || "".equals(price2)) {
                Toast.makeText(AddGoodsEditActivity.this, "请正确输入下单价或下单量", Toast.LENGTH_SHORT).show();
                return;
            }
            // The order fields and the store fields receive the same price and quantity values.
            editGoodsBean.setOrderprice(price1);
            editGoodsBean.setOrderweight(price2);
            editGoodsBean.setStoreprice(price1);
            editGoodsBean.setStoreweight(price2);
            beans.add(editGoodsBean);
        }
        Gson gson = new Gson();
        String s = gson.toJson(beans);
        Log.d("TAG", "addJson=" + s);
        // The JSON list goes to ModifyOrderActivity under "addJson" with "isAdd" set to true, and
        // this screen then closes.
        Intent intent = new Intent(AddGoodsEditActivity.this, ModifyOrderActivity.class);
        intent.putExtra("isAdd", true);
        intent.putExtra("addJson", s);
        startActivity(intent);
        finish();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
