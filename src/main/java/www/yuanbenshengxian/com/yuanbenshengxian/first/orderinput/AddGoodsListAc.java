/*
 * Lets the user pick goods from a server search and hand their sale codes back to the screen that
 * started it. loadNetData reads a buyer guid, a quotation guid and a JSON list of goods already on
 * the order from the intent, then starts a search and loads the category tree. Each search result
 * replaces dataList, pre-checks goods whose sale code appears in that JSON list and refreshes the
 * list, while tapping a row toggles its check and updates the add button. A right-hand drawer
 * shows parent categories on the left and their children on the right; confirming joins the chosen
 * child codes into typeCode, which the next search sends, and the add button returns the checked
 * codes as the result extra "ids".
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.orderinput;

import android.content.Context;
import android.view.inputmethod.EditorInfo;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.adapter.CommonAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.adapter.ViewHolder;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.BaseAdapterHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.QuickAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.sortlistview.ClearEditText;
import www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.bean.StockTypesBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.order.AddGoodsEditActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.first.order.adapter.AddGoodsCheckAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.first.order.bean.AddGoodsBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.pandian.bean.PandianSearchBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.TwinklingRefreshLayoutUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

public class AddGoodsListAc extends BaseActivity {
    /**
     * The view fields are package-private so the view binder in this package can fill them; they
     * stay null until binding runs.
     */
    ImageView titleBarCommonIvOperate3;
    CustomFontTextView titleBarCommonTvTitle;
    ImageView titleBarCommonIvOperate1;
    ImageView titleBarCommonIvOperate2;
    RelativeLayout titleBarCommonRvViewGroup;
    ClearEditText searchEt;
    RecyclerView recyclerView;
    RelativeLayout bottomBar;
    TextView btnAdd;
    TwinklingRefreshLayout tklLayout;
    RelativeLayout titleBarCommonRlOperate3;
    TextView btnChoose;
    TextView checkFukucun;
    LinearLayout layoutTop;
    RecyclerView plFatherRecyclerView;
    ListView plSonListView;
    CustomFontTextView plReset;
    CustomFontTextView plSure;
    RelativeLayout plBottom;
    RelativeLayout rightLayout;
    DrawerLayout drawerLayout;
    /**
     * Backing list handed to the adapter in initRecyclerView; searchGoods clears and refills this
     * same instance instead of replacing it, because the adapter keeps the reference.
     */
    private List<AddGoodsBean.DataEntity> dataList;
    private AddGoodsCheckAdapter adapter;
    /**
     * Latest successful search result; the row-click handler and the add button read check state
     * from its data list, which holds the same entry objects as dataList, so a check set through
     * either list is seen by both.
     */
    private AddGoodsBean addGoodsBean;
    private String byguid = "";
    /**
     * Replaced in loadNetData by the "quoGuid" intent extra and sent with every search.
     */
    private String quoGuid = "NONE";//获取报价单的商品
    /**
     * The "全部" header row of the child list; PlSonAdapter syncs its checkbox on every row render.
     */
    private View allView;
    private StockTypesBean stockTypesBean;
    /**
     * Children currently shown in the drawer's right column; PlFatherAdapter swaps it on each
     * parent tap, and PlSonAdapter's chooseAll, unChooseAll and both checks loop over this field,
     * not over the adapter's own data.
     */
    private ArrayList<StockTypesBean.DataBean.ChildBean> childBeansList;
    private PlFatherAdapter drawerFatherAdapter;
    private PlSonAdapter drawerSonAdapter;
    /**
     * typeCode holds the comma-joined child category codes confirmed in the drawer and is sent as
     * the parentCode search parameter; reset, or confirming with nothing chosen, sets it back to
     * empty.
     */
    private String parentCode = "", typeCode = "", wareCode = "";
    /**
     * 第一列当前选择的pos
     */
    private int nowLeftPos = 0;
    private PandianSearchBean searchBean;
    private ArrayList<PandianSearchBean> jsonList;
    private boolean isOnlyFukucun = false;// 左侧分类选择后是否仅仅选择复库存，默认否
    private String keywords = "";
    private int pageNumber = 1;
    /**
     * Goods already on the order, parsed from the "json" intent extra; their sale codes mark
     * matching search results as checked. Gson yields null when the extra is absent, which is why
     * searchGoods checks for null first.
     */
    private ArrayList<OrderPdtBeans.DataBean> json = new ArrayList<>();


    @Override
    protected void setAllClick() {

    }

    @Override
    protected void initViews() {
        // The add button starts unclickable; only the row-click handler turns it on, once at least
        // one row is checked.
        btnAdd.setClickable(false);
        layoutTop.setVisibility(View.GONE);
        titleBarCommonTvTitle.setText("添加商品");
        titleBarCommonIvOperate3.setVisibility(View.INVISIBLE);
        new TwinklingRefreshLayoutUtil().getPureTwinkling(this, tklLayout);
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false leaves the default handling
                // of the action in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The query is trimmed here, while the drawer's reset and confirm buttons
                    // search with the untrimmed text.
                    searchGoods(searchEt.getText().toString().trim());
                }
                return false;
            }
        });
        // Creates dataList and adapter; the searchGoods handler writes to both, so they must exist
        // before any search result is handled.
        initRecyclerView();
    }

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_add_goods_list);
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void process() {
    }

    @Override
    protected void loadNetData() {
        // The intent extras must be read before the first search, because searchGoods sends byguid
        // and quoGuid and its handler reads json to pre-check goods.
        byguid = getIntent().getStringExtra("buyerguid");
        quoGuid = getIntent().getStringExtra("quoGuid");
        Gson gson = new Gson();
        json = gson.fromJson(getIntent().getStringExtra("json"), new TypeToken<ArrayList<OrderPdtBeans.DataBean>>() {
        }.getType());

        // The first search sends a one-space term and an empty typeCode, since no category has
        // been confirmed yet.
        searchGoods(" ");
        // The drawer's reset, confirm and stock-check listeners are attached only inside this
        // request's success handler, so they do nothing until its response arrives.
        loadTypes();
    }

    /**
     * Handles the back icon, the add button and the filter button bound in the view binder; any
     * other id falls through without action.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_bar_common_iv_operate_1:
                this.finish();
                break;
            case R.id.btnAdd:
                // addGoodsBean stays null until a search succeeds, so tapping add before that only
                // shows the hint.
                if (addGoodsBean != null) {
                    StringBuilder ids = new StringBuilder();
                    boolean isCheck = false;
                    // Builds a comma-terminated list of checked sale codes; for example, checked
                    // codes A01 and B07 give "A01,B07," with the trailing comma kept.
                    for (int i = 0; i < addGoodsBean.getData().size(); i++) {
                        AddGoodsBean.DataEntity goods = addGoodsBean.getData().get(i);
                        if (goods.isChecked()) {
                            isCheck = true;
                            ids.append(goods.getSaleCode());
                            ids.append(",");
                        }
                    }
                    if (isCheck) {
                        Intent intent = new Intent(this, AddGoodsEditActivity.class);
                        intent.putExtra("ids", ids.toString());
                        // setResult makes this intent, carrying only "ids", the result the calling
                        // screen receives, with RESULT_OK.
                        setResult(RESULT_OK, intent);
                        this.finish();
                    } else {
                        Toast.makeText(this, "请先勾选商品！", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "请先勾选商品！", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btnChoose:
                drawerLayout.openDrawer(rightLayout);
                break;
        }
    }

    /**
     * Posts first as the search term together with byguid, quoGuid, a fixed pdtSort flag and
     * typeCode as parentCode, and parses the reply into AddGoodsBean; the Handler callback runs
     * when the request finishes.
     */
    private void searchGoods(String first) {
        XUtilsHelper xUtilsHelper = new XUtilsHelper<>(this, SystemState.Root_Url_new + SystemState.solrSearch, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    AddGoodsBean result = (AddGoodsBean) msg.obj;
                    // A failed request, or a reply whose state is false, leaves the previous list
                    // and addGoodsBean untouched.
                    if (result != null && result.isState()) {
                        addGoodsBean = result;
                        dataList.clear();
                        dataList.addAll(addGoodsBean.getData());
                        // For each already-ordered good, the first result with an equal sale code
                        // is checked and the inner loop stops; for example, json holding A01
                        // against results A01 and B07 checks only A01.
                        if (json != null && json.size() != 0) {
                            for (OrderPdtBeans.DataBean data : json) {
                                for (AddGoodsBean.DataEntity o : dataList) {
                                    if (data.getSaleCode().equals(o.getSaleCode())) {
                                        o.setChecked(true);
                                        break;
                                    }
                                }
                            }
                        }
                        adapter.notifyDataSetChanged();
                        // After every refresh the add button turns grey and unclickable, even when
                        // rows came back pre-checked, until the user taps a row; its count label
                        // is not reset here.
                        btnAdd.setClickable(false);
                        btnAdd.setBackground(getResources().getDrawable(R.drawable.button_gray_r10));
                    }
                }
                return false;
            }
        }));
        xUtilsHelper.setRequestParamsRealPost(new String[][]{{"term", first}, {"byguid", byguid}, {"quoGuid", quoGuid}, {"pdtSort", "TRUE"}, {"parentCode", typeCode}});
        xUtilsHelper.sendPostAutoPaserReal(addGoodsBean, AddGoodsBean.class);
    }

    private void initRecyclerView() {
        dataList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AddGoodsCheckAdapter(R.layout.item_add_goods_check, dataList);
        recyclerView.setAdapter(adapter);
        // A row tap flips that entry's checked flag, then recounts all checked entries to set the
        // label and enablement; for example, three checked rows give "添加(3)" with a clickable
        // primary background, and zero gives a grey unclickable button.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions line up with the adapter's rows because dataList was filled from this
                // same list in the same order.
                List<AddGoodsBean.DataEntity> data = addGoodsBean.getData();
                data.get(position).setChecked(!data.get(position).isChecked());
                adapter.notifyItemChanged(position);
                int chooseNumber = 0;
                boolean isChecked = false;
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).isChecked()) {
                        isChecked = true;
                        chooseNumber++;
                    }
                }
                btnAdd.setText("添加(" + chooseNumber + ")");
                btnAdd.setClickable(isChecked);
                btnAdd.setBackground(getResources().getDrawable(isChecked ? R.drawable.selector_button_primary_r10
                        : R.drawable.button_gray_r10));
            }
        });
    }

    /**
     * Fetches the category tree without a dialog and, on success, builds both drawer columns and
     * attaches the drawer's button listeners; on failure none of them are set up.
     */
    private void loadTypes() {
        new XUtilsHelper<StockTypesBean>(this, SystemState.Root_Url_new + SystemState.caimaiTypes, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    stockTypesBean = (StockTypesBean) msg.obj;
                    // Requires at least one top-level category, since get(0) is read without a
                    // check; the first category's children fill the right column and it is marked
                    // chosen, which matches the starting nowLeftPos of 0.
                    childBeansList = (ArrayList<StockTypesBean.DataBean.ChildBean>) stockTypesBean.getData().get(0).getChild();
                    drawerSonAdapter = new PlSonAdapter(AddGoodsListAc.this, childBeansList, R.layout.item_pl_lv_son);
                    plSonListView.setAdapter(drawerSonAdapter);
                    // allView is added as a list header, so it sits above the adapter's rows and
                    // is not part of childBeansList.
                    allView = LayoutInflater.from(AddGoodsListAc.this).inflate(R.layout.item_pl_lv_son, null);
                    ((CustomFontTextView) allView.findViewById(R.id.name)).setText("全部");
                    // Tapping the header toggles its checkbox first, then checks or clears every
                    // child of the current parent to match its new state.
                    allView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((CheckBox) allView.findViewById(R.id.check_cb)).performClick();
                            if (((CheckBox) allView.findViewById(R.id.check_cb)).isChecked()) {
                                drawerSonAdapter.chooseAll();
                            } else {
                                drawerSonAdapter.unChooseAll();
                            }
                        }
                    });
                    plSonListView.addHeaderView(allView);
                    stockTypesBean.getData().get(0).setChoosed(true);
                    drawerFatherAdapter = new PlFatherAdapter(AddGoodsListAc.this, R.layout.item_pl_rv_father, stockTypesBean.getData());
                    plFatherRecyclerView.setLayoutManager(new LinearLayoutManager(AddGoodsListAc.this, LinearLayoutManager.VERTICAL, false));
                    plFatherRecyclerView.setAdapter(drawerFatherAdapter);

                    checkFukucun.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Only flips the flag and swaps the box icon; setBounds is needed
                            // because setCompoundDrawables draws with the drawable's own bounds
                            // rather than its intrinsic size.
                            isOnlyFukucun = !isOnlyFukucun;
                            Drawable drawable = getResources().getDrawable(isOnlyFukucun ? R.drawable.check_fang : R.drawable.uncheck_fang);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            checkFukucun.setCompoundDrawables(drawable, null, null, null);
                        }
                    });
                    plReset.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reset clears every child under every parent and sets each parent's
                            // state to 0, then clears typeCode and the stock flag, searches again
                            // with the current text and closes the drawer.
                            for (int i = 0; i < stockTypesBean.getData().size(); i++) {
                                for (int j = 0; j < stockTypesBean.getData().get(i).getChild().size(); j++) {
                                    stockTypesBean.getData().get(i).getChild().get(j).setChoosed(false);
                                }
                                stockTypesBean.getData().get(i).setChooseState(0);
                            }
                            drawerSonAdapter.notifyDataSetChanged();
                            drawerFatherAdapter.notifyDataSetChanged();

                            typeCode = "";
                            isOnlyFukucun = false;
                            Drawable drawable = getResources().getDrawable(R.drawable.uncheck_fang);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            checkFukucun.setCompoundDrawables(drawable, null, null, null);
                            searchGoods(searchEt.getText().toString());
                            drawerLayout.closeDrawers();
                        }
                    });
                    plSure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 收集所有已选子分类的编码，以逗号分隔
                            StringBuffer parentCodeBuffer = new StringBuffer("");
                            for (int i = 0; i < stockTypesBean.getData().size(); i++) {
                                for (int j = 0; j < stockTypesBean.getData().get(i).getChild().size(); j++) {
                                    if (stockTypesBean.getData().get(i).getChild().get(j).isChoosed()) {
                                        parentCodeBuffer.append(stockTypesBean.getData().get(i).getChild().get(j).getTypeCode());
                                        parentCodeBuffer.append(",");
                                    }
                                }
                            }
                            // Drops the trailing comma; for example, chosen codes 0101 and 0203
                            // build "0101,0203," and typeCode becomes "0101,0203". The length
                            // check matters because deleteCharAt on an empty buffer would throw.
                            if (parentCodeBuffer.length() != 0) {
                                typeCode = parentCodeBuffer.deleteCharAt(parentCodeBuffer.length() - 1).toString();

                            } else {
                                typeCode = "";
                            }
                            searchGoods(searchEt.getText().toString());
                            drawerLayout.closeDrawers();
                        }
                    });
                }
                return true;
            }
        })).sendPostAutoPaserNoDialogReal(stockTypesBean, StockTypesBean.class);
    }

    /**
     * Left column of parent categories. A row is highlighted only when it is chosen and sits at
     * nowLeftPos; its icon follows chooseState, where 0 hides it, 1 shows choose_one and any other
     * value shows check_true.
     */
    public class PlFatherAdapter extends QuickAdapter<StockTypesBean.DataBean> {

        public PlFatherAdapter(Context context, int layoutResId, List<StockTypesBean.DataBean> data) {
            super(context, layoutResId, data);
        }

        @Override
        protected void convert(BaseAdapterHelper helper, final StockTypesBean.DataBean item, final int position) {
            helper.setText(R.id.name, item.getTypeName());
            if (item.isChoosed() && position == nowLeftPos) {
                helper.getView(R.id.tag).setVisibility(View.VISIBLE);
                helper.getView(R.id.pl_father_ll).setBackgroundColor(getResources().getColor(R.color.white));
            } else {
                helper.getView(R.id.tag).setVisibility(View.INVISIBLE);
                helper.getView(R.id.pl_father_ll).setBackgroundColor(getResources().getColor(R.color.background));
            }
            if (item.getChooseState() == 0) {
                helper.getImageView(R.id.check_iv).setVisibility(View.INVISIBLE);
            } else if (item.getChooseState() == 1) {
                helper.getImageView(R.id.check_iv).setBackgroundResource(R.drawable.choose_one);
                helper.getImageView(R.id.check_iv).setVisibility(View.VISIBLE);

            } else {
                helper.getImageView(R.id.check_iv).setBackgroundResource(R.drawable.check_true);
                helper.getImageView(R.id.check_iv).setVisibility(View.VISIBLE);

            }
            helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Points childBeansList at this parent's children and hands that same list to
                    // the right column, so the son adapter's helpers and its shown data stay one
                    // object. Parents tapped earlier keep their chosen flag, but the position
                    // check above highlights only this one.
                    childBeansList = (ArrayList<StockTypesBean.DataBean.ChildBean>) item.getChild();
                    nowLeftPos = position;
                    item.setChoosed(true);
                    drawerSonAdapter.setmDatas(childBeansList);
                    notifyDataSetChanged();
                }
            });
        }
    }


    /**
     * Right column of child categories for the parent at nowLeftPos.
     */
    public class PlSonAdapter extends CommonAdapter<StockTypesBean.DataBean.ChildBean> {

        public PlSonAdapter(Context context, ArrayList<StockTypesBean.DataBean.ChildBean> childBeenList, int layoutId) {
            super(context, childBeenList, layoutId);
        }

        @Override
        public void convert(final ViewHolder helper, final StockTypesBean.DataBean.ChildBean item, final int position) {
            helper.setText(R.id.name, item.getTypeName());
            ((CheckBox) helper.getView(R.id.check_cb)).setChecked(item.isChoosed());
            // Every row render recomputes the current parent's chooseState from childBeansList: 2
            // when every child is chosen, 1 when some are, 0 when none; it also syncs the header
            // checkbox and refreshes the left column. With an empty child list isChooseAll returns
            // true, so the parent gets 2.
            if (isChooseAll()) {
                ((CheckBox) allView.findViewById(R.id.check_cb)).setChecked(true);
                stockTypesBean.getData().get(nowLeftPos).setChooseState(2);
            } else {
                ((CheckBox) allView.findViewById(R.id.check_cb)).setChecked(false);
                if (isChooseed()) {
                    stockTypesBean.getData().get(nowLeftPos).setChooseState(1);
                } else {
                    stockTypesBean.getData().get(nowLeftPos).setChooseState(0);
                }

            }
            drawerFatherAdapter.notifyDataSetChanged();
            helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles the row's checkbox first and copies its new state into the item,
                    // then re-renders so the parent's state and the header follow.
                    helper.getView(R.id.check_cb).performClick();
                    if (((CheckBox) helper.getView(R.id.check_cb)).isChecked()) {
                        item.setChoosed(true);
                    } else {
                        item.setChoosed(false);
                    }
                    notifyDataSetChanged();
                }
            });
        }

        /**
         * Acts on childBeansList; notifyDataSetChanged re-renders the rows, and that render is
         * what updates the parent's chooseState and the header.
         */
        public void chooseAll() {
            for (int i = 0; i < childBeansList.size(); i++) {
                childBeansList.get(i).setChoosed(true);
            }
            notifyDataSetChanged();
        }

        public void unChooseAll() {
            for (int i = 0; i < childBeansList.size(); i++) {
                childBeansList.get(i).setChoosed(false);
            }
            notifyDataSetChanged();
        }

        /**
         * Returns true for an empty list, since no child fails the check.
         */
        public boolean isChooseAll() {
            for (int i = 0; i < childBeansList.size(); i++) {
                if (!childBeansList.get(i).isChoosed()) {
                    return false;
                }
            }
            return true;
        }

        /**
         * Returns false for an empty list, since no child is chosen.
         */
        public boolean isChooseed() {
            for (int i = 0; i < childBeansList.size(); i++) {
                if (childBeansList.get(i).isChoosed()) {
                    return true;
                }
            }
            return false;
        }


    }


}
