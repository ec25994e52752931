/*
 * Shows an editable list of goods to add to an existing order and forwards the edited rows to
 * SubmitOrderActivity. The goods arrive as a JSON array in the "id" extra, both at start and on
 * onNewIntent. loadGoodsData parses that array, and getList sends one request per entry, appending
 * each successful reply to dataList unless a row with the same name is already there. Each row's
 * price and count fields write back into their DataEntity only while the soft keyboard is shown
 * and only for the row whose field last took focus. limitNum cleans the typed number on every
 * change. confirmAdd copies the rows into detail beans and passes them on as JSON.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.order;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextWatcher;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import www.yuanbenshengxian.com.yuanbenshengxian.first.order.bean.ReplenishGoodsBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.order.bean.SimpleTextWatcher;
import www.yuanbenshengxian.com.yuanbenshengxian.first.order.bean.SubmitOrderBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DP2PX;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.EPSoftKeyBoardListener;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.TwinklingRefreshLayoutUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

public class ReplenishGoodsEditActivity extends BaseActivity
{

    ImageView titleBarCommonIvOperate3;
    CustomFontTextView titleBarCommonTvTitle;
    ImageView titleBarCommonIvOperate1;
    ImageView titleBarCommonIvOperate2;
    RelativeLayout titleBarCommonRvViewGroup;
    RecyclerView recyclerView;
    TextView btnConfirm;
    RelativeLayout bottomBar;
    /**
     * Holds the latest reply. Every request from getList shares this field, so it always reflects
     * whichever reply arrived last.
     */
    private ReplenishGoodsBean editBean;
    /**
     * Backing list for the adapter. getList replies append rows, adapter.remove deletes them, and
     * confirmAdd reads them.
     */
    private List<ReplenishGoodsBean.DataEntity> dataList;
    private BaseQuickAdapter<ReplenishGoodsBean.DataEntity, BaseViewHolder> adapter = null;
    TwinklingRefreshLayout tklLayout;
    /**
     * Order id from the starting intent. It is forwarded to ReplenishGoodsListActivity when the
     * add icon is tapped, and a missing extra leaves it null.
     */
    private String orderId = "";

    @Override
    protected void setAllClick()
    {
        EPSoftKeyBoardListener.setListener(this, new EPSoftKeyBoardListener.OnSoftKeyBoardChangeListener()
        {
            @Override
            public void keyBoardShow(int height)
            {
                isShowBoard = true;
            }

            @Override
            public void keyBoardHide(int height)
            {
                isShowBoard = false;
            }
        });
    }

    /**
     * Written only by the keyboard listener, and false until the keyboard first appears.
     */
    private boolean isShowBoard;


    @Override
    protected void loadLayout()
    {
        setContentView(R.layout.activity_replenish_goods_edit);
        // Binding must follow setContentView, because the generated binder looks every view up in
        // the content view and fails on a missing one.
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews()
    {
        titleBarCommonTvTitle.setText("添加");
        TwinklingRefreshLayoutUtil twinklingRefreshLayoutUtil = new TwinklingRefreshLayoutUtil();
        twinklingRefreshLayoutUtil.getPureTwinkling(this, tklLayout);

        // Resizes the right-hand title icon to 20 dp square before giving it the add drawable.
        ViewGroup.LayoutParams layoutParams = titleBarCommonIvOperate3.getLayoutParams();
        layoutParams.height = DP2PX.dip2px(this, 20);
        layoutParams.width = DP2PX.dip2px(this, 20);
        titleBarCommonIvOperate3.setLayoutParams(layoutParams);
        titleBarCommonIvOperate3.setImageDrawable(getResources().getDrawable(R.drawable.icon_add_white));

        initRecyclerView();
    }

    @Override
    protected void loadNetData()
    {
        orderId = getIntent().getStringExtra("orderId");
        loadGoodsData(getIntent().getStringExtra("id"));
    }

    @Override
    protected void process()
    {
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        // Goods in a new intent go through getList and are appended to the current rows, skipping
        // names already listed. orderId is not re-read here.
        loadGoodsData(intent.getStringExtra("id"));
    }

    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.title_bar_common_iv_operate_3:
                // Passes addAgain and the current orderId to ReplenishGoodsListActivity. This
                // screen stays open behind it.
                Intent intent = new Intent(ReplenishGoodsEditActivity.this, ReplenishGoodsListActivity.class);
                intent.putExtra("addAgain", true);
                intent.putExtra("orderId", orderId);
                startActivity(intent);
                break;
            case R.id.btn_confirm:
                confirmAdd();
                break;
            case R.id.title_bar_common_iv_operate_1:
                finish();
                break;
        }
    }

    private void initRecyclerView()
    {
        dataList = new ArrayList<>();
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<ReplenishGoodsBean.DataEntity, BaseViewHolder>(R.layout.item_replenish_goods_edit, dataList)
        {
            @Override
            protected void convert(BaseViewHolder helper, final ReplenishGoodsBean.DataEntity item)
            {
                helper.setText(R.id.tv_name, item.getPdtName());
                helper.setText(R.id.tv_xiadan_price_unit, "元/" + item.getUnit());
                helper.setText(R.id.tv_xiadan_count_unit, item.getUnit());
                helper.addOnClickListener(R.id.btn_delete);
                final EditText etXiadanPrice = helper.getView(R.id.et_xiadan_price);
                // Each EditText keeps its current watcher in its tag. Removing it before setText
                // stops the previous item's watcher from receiving this item's text.
                if (etXiadanPrice.getTag() instanceof TextWatcher)
                    etXiadanPrice.removeTextChangedListener((TextWatcher) etXiadanPrice.getTag());
                // The price is set while no watcher is attached, so showing the stored value never
                // writes back into the item.
                etXiadanPrice.setText(item.getPrice());
                // A recycled row drops the watcher added by its previous bind. The editItem check
                // limits writes to the row whose field last took focus.
                TextWatcher priceWatcher = new SimpleTextWatcher()
                {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count)
                    {
                        if (isShowBoard)
                        {
                            boolean editItem = item.isEditItem();
                            if (editItem)
                            {
                                // limitNum may call setText on this same field, which re-enters
                                // this watcher with the trimmed text. That second pass finds
                                // nothing left to trim and stores the same value. For example,
                                // typing "1.234" stores "1.23".
                                item.setPrice(limitNum(s, etXiadanPrice));
                            }
                        }
                    }
                };
                etXiadanPrice.addTextChangedListener(priceWatcher);
                etXiadanPrice.setTag(priceWatcher);
                final EditText etXiadanCount = helper.getView(R.id.et_xiadan_count);
                if (etXiadanCount.getTag() instanceof TextWatcher)
                    etXiadanCount.removeTextChangedListener((TextWatcher) etXiadanCount.getTag());
                // The count field follows the same pattern as price, showing and storing the
                // item's default value.
                etXiadanCount.setText(item.getDefaultValue());
                TextWatcher countWatcher = new SimpleTextWatcher()
                {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count)
                    {
                        if (isShowBoard)
                        {
                            boolean editItem = item.isEditItem();
                            if (editItem)
                            {
                                item.setDefaultValue(limitNum(s, etXiadanCount));
                            }
                        }
                    }
                };
                etXiadanCount.addTextChangedListener(countWatcher);
                etXiadanCount.setTag(countWatcher);

                // Focusing either field of a row clears the flag on every row and sets it on this
                // one. As a result, at most one row accepts writes from its watchers.
                etXiadanCount.setOnFocusChangeListener(new View.OnFocusChangeListener()
                {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus)
                    {
                        if (hasFocus)
                        {
                            clearIsEditItem();
                            item.setEditItem(true);
                        }
                    }
                });
                etXiadanPrice.setOnFocusChangeListener(new View.OnFocusChangeListener()
                {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus)
                    {
                        if (hasFocus)
                        {
                            clearIsEditItem();
                            item.setEditItem(true);
                        }
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position)
            {
                // A tap anywhere on a row removes it at once, with no confirmation.
                adapter.remove(position);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener()
        {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position)
            {
                // btn_delete is the only view registered as a child click target in convert, so
                // this handler serves the delete button.
                adapter.remove(position);
            }
        });
        recyclerView.setNestedScrollingEnabled(false);
    }

    private void clearIsEditItem()
    {
        // The cast assumes getData returns an ArrayList, as dataList is.
        ArrayList<ReplenishGoodsBean.DataEntity> data = (ArrayList<ReplenishGoodsBean.DataEntity>) adapter.getData();
        if (data != null && data.size() != 0)
        {
            for (int i = 0; i < data.size(); i++)
                data.get(i).setEditItem(false);
        }
    }


    /**
     * Cleans typed numbers in three steps, rewriting the field and moving the cursor to the end
     * whenever it changes something. First, more than two decimals are cut, so "12.345" becomes
     * "12.34". Second, a lone "." becomes "0.". Third, a leading 0 followed by anything but "."
     * keeps only the 0, so "05" becomes "0". Empty text passes through unchanged.
     */
    private String limitNum(CharSequence s, EditText editText)
    {
        if (s.toString().contains("."))
        {
            if (s.length() - 1 - s.toString().indexOf(".") > 2)
            {
                s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                editText.setText(s);
                editText.setSelection(s.length());
            }
        }
        // substring(0) returns the whole trimmed text, so this case matches only when the field
        // holds exactly ".". The setSelection(2) call puts the cursor after "0.".
        if (s.toString().trim().substring(0).equals("."))
        {
            s = "0" + s;
            editText.setText(s);
            editText.setSelection(2);
        }

        //第一个数为0时判断第二个
        if (s.toString().startsWith("0") && s.toString().trim().length() > 1)
        {
            if (!s.toString().substring(1, 2).equals("."))
            {
                s = s.subSequence(0, 1);
                editText.setText(s);
                editText.setSelection(1);
            }
        }
        return s.toString();
    }

    private void loadGoodsData(String str)
    {
        // Each array entry starts its own request, so rows appear in the order replies arrive, not
        // necessarily in array order.
        ArrayList<AddGoodsBean.DataEntity> data = new Gson().fromJson(str, new TypeToken<ArrayList<AddGoodsBean.DataEntity>>()
        {
        }.getType());
        for (int i = 0; i < data.size(); i++)
        {
            getList(i, data.get(i).getPdtName(), data.get(i).getUnit(), data.get(i).getSaleCode(), data.get(i).getSaleSpec());
        }
    }

    /**
     * The name, unit and sale spec from the input entry overwrite those on the returned entity.
     * The request itself sends only saleCode and the byGuid extra.
     */
    private void getList(int position, final String pdtName, final String unit, String saleCode, final String saleSpec)
    {
        Handler handler = new Handler(new Handler.Callback()
        {
            @Override
            public boolean handleMessage(Message msg)
            {
                // A row is added only for a successful reply whose state is true. Any other reply
                // is dropped without a message.
                if (msg.what == XUtilsHelper.TAG_SUCCESS)
                {
                    editBean = (ReplenishGoodsBean) msg.obj;
                    if (editBean != null && editBean.isState())
                    {
                        List<String> stringList = new ArrayList<>();
                        // Duplicates are detected by product name alone. Two entries with the same
                        // name but different sale codes therefore yield one row, from whichever
                        // reply came first.
                        if (dataList == null || dataList.size() == 0)
                        {
                            dataList.add(editBean.getData().setPdtName(pdtName).setUnit(unit).setSaleSpec(saleSpec));
                        } else
                        {
                            for (int i = 0; i < dataList.size(); i++)
                                stringList.add(dataList.get(i).getPdtName());
                            if (stringList.contains(pdtName))
                            {
                            } else
                                dataList.add(editBean.getData().setPdtName(pdtName).setUnit(unit).setSaleSpec(saleSpec));
                        }
                        // The adapter is refreshed from dataList after every accepted reply.
                        adapter.replaceData(dataList);
                    }
                }
                // Returning false lets the Handler's own handleMessage run too, which a plain
                // Handler leaves empty.
                return false;
            }
        });
        XUtilsHelper<ReplenishGoodsBean> httpUtils = new XUtilsHelper<>(this, SystemState.Root_Url_new + SystemState.SEARCH_PDT_BY_ID, handler);
        httpUtils.setRequestParamsRealPost(new String[][]{
                {"id", saleCode},
                {"byguid", getIntent().getStringExtra("byGuid")}
        });
        // The handler above reads the parsed reply from msg.obj as a ReplenishGoodsBean.
        httpUtils.sendPostAutoPaserReal(editBean, ReplenishGoodsBean.class);
    }

    /**
     * Builds one detail bean per row. The entered price and count serve as both the report and
     * store values, loss is fixed at 0.00, and pdtCode also fills guid. It then starts
     * SubmitOrderActivity with isAdd and the JSON list and closes this screen.
     */
    private void confirmAdd()
    {
        List<SubmitOrderBean.DataBean.DetailBean> detailBeanList = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++)
        {
            SubmitOrderBean.DataBean.DetailBean detailBean = new SubmitOrderBean.DataBean.DetailBean();
            ReplenishGoodsBean.DataEntity dataBean = dataList.get(i);
            detailBean.setPdtCode(dataBean.getPdtCode());
            detailBean.setSaleCode(dataBean.getSaleCode());
            detailBean.setSettleType(dataBean.getSettleType());
            detailBean.setSpec(dataBean.getSpec());
            detailBean.setSaleSpec(dataBean.getSaleSpec());
            detailBean.setGuid(dataBean.getPdtCode());
            detailBean.setPdtName(dataBean.getPdtName());
            detailBean.setUnit(dataBean.getUnit());
            detailBean.setPdtUnit(dataBean.getPdtUnit());
            detailBean.setTaxOriginal(dataBean.getTaxOriginal());
            detailBean.setDis(dataBean.getDis());
            detailBean.setPdtTax(dataBean.getPdtTax());
            detailBean.setHasDis(dataBean.getHasDis());
            detailBean.setHasTax(dataBean.getHasTax());
            detailBean.setLoss("0.00");
            String price = dataBean.getPrice();
            String count = dataBean.getDefaultValue();
            // One row with an empty price or count stops the whole submit with a toast, and
            // nothing is forwarded. A null value does not match here and passes through.
            if ("".equals(price) || "".equals(count))
            {
                Toast.makeText(this, "请正确输入成交价或成交量", Toast.LENGTH_SHORT).show();
                return;
            }
            detailBean.setReportPrice(price);
            detailBean.setReportWeight(count);
            detailBean.setStorePrice(price);
            detailBean.setStoreWeight(count);
            // Every row is marked as added and not filled, with the same three values on each.
            detailBean.setAddState("TRUE");
            detailBean.setAdd(true);
            detailBean.setFill(false);
            detailBeanList.add(detailBean);
        }
        // The whole list is serialized as one JSON array of detail beans under the addJson extra.
        String json = new Gson().toJson(detailBeanList);
        Intent intent = new Intent(ReplenishGoodsEditActivity.this, SubmitOrderActivity.class);
        intent.putExtra("isAdd", true);
        intent.putExtra("addJson", json);
        startActivity(intent);
        finish();
    }
}
