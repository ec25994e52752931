/*
 * Lets the user pick products to count within a warehouse, filtered by keyword, product
 * categories, a negative-stock flag and an optional zone and slot, and collects the items counted
 * so far. The list of already counted items arrives as JSON in the "json" extra, grows each time
 * the edit screen started with request code 110 returns a result, and goes back to the caller as
 * JSON on back. searchPdt issues paged stock searches whose parameters come from the shared filter
 * fields (keywords, typeCode, isOnlyFukucun, wareCode, kuQuCode, kuWeiCode) that the drawer, the
 * picker and the search box change. loadNetData fetches categories, zones and the first page in
 * that order, and the drawer and picker handlers are wired only inside those fetches' success
 * callbacks.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.pandian;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.qqtheme.framework.picker.LinkagePicker;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.adapter.CommonAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.adapter.ViewHolder;
import www.yuanbenshengxian.com.yuanbenshengxian.boss.ViewView;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.BaseAdapterHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.QuickAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.sortlistview.ClearEditText;
import www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.bean.StockTypesBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.pandian.bean.PanDianKuQuKuWeiBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.pandian.bean.PandianBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.pandian.bean.PandianSearchBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.TextFormatUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.ToastUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.TwinklingRefreshLayoutUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

public class ChoosePandianActivity extends BaseActivity {


    ImageView titleBarCommonIvOperate3;
    CustomFontTextView titleBarCommonTvTitle;
    ImageView titleBarCommonIvOperate1;
    ImageView titleBarCommonIvOperate2;
    RelativeLayout titleBarCommonRvViewGroup;
    ClearEditText etSearch;
    TextView btnChoose;
    RecyclerView recyclerView;
    TwinklingRefreshLayout tklLayout;
    TextView btnYipandian;
    RelativeLayout rightLayout;
    DrawerLayout drawerLayout;
    TextView checkFukucun;
    LinearLayout layoutTop;
    RecyclerView plFatherRecyclerView;
    ListView plSonListView;
    CustomFontTextView plReset;
    CustomFontTextView plSure;
    RelativeLayout plBottom;
    RelativeLayout titleBarCommonRlOperate3;
    TextView btnKuQuKuWei;

    /**
     * Adapter over dataList; rows for products whose code matches an entry in jsonList are marked
     * checked, which shows the counted tag instead of the count action.
     */
    private BaseQuickAdapter<PandianSearchBean.DataEntity, BaseViewHolder> adapter;
    private List<PandianSearchBean.DataEntity> dataList;//普通数据

    /**
     * Left list of top-level categories and right list of the children of the category at
     * nowLeftPos; both exist only after loadTypes succeeds.
     */
    private PlFatherAdapter drawerFatherAdapter;
    private PlSonAdapter drawerSonAdapter;
    private StockTypesBean stockTypesBean;//品类数据
    /**
     * Always refers to the child list of the category currently shown on the right; PlSonAdapter's
     * select-all checks run against this list, not against the adapter's own data.
     */
    private ArrayList<StockTypesBean.DataBean.ChildBean> childBeansList;//品类id

    private PanDianKuQuKuWeiBean kuQuKuWeiBean;
    /**
     * Null until the zone and slot request succeeds with at least one zone; onViewClicked checks
     * for null before showing it.
     */
    private LinkagePicker picker;
    /**
     * Comma-separated category codes from the drawer's confirm button; an empty string sends no
     * category filter.
     */
    private String typeCode = "";
    private String wareCode = "";
    private String kuQuCode = "";
    private String kuWeiCode = "";

    /**
     * Index of the top-level category whose children are shown; PlSonAdapter writes the aggregate
     * choose state back into this entry.
     */
    private int nowLeftPos = 0;

    private boolean isOnlyFukucun = false;//设置只盘负库存
    private String keywords = "";
    /**
     * Set to 1 when searchPdt refreshes and raised by one before each load-more request, and
     * lowered again when that request fails, so a failed page is asked for again.
     */
    private int pageNumber = 1;//页数
    /**
     * Raised on each refresh search; a response carrying an older value is discarded so a slow
     * earlier search cannot overwrite or append to newer results.
     */
    private int searchGeneration = 0;
    private PandianSearchBean searchBean;

    /**
     * Products already counted, each entry wrapping a data list whose first element's pdtCode
     * identifies the product.
     */
    private ArrayList<PandianSearchBean> jsonList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        // The caller must pass a JSON array in "json"; checkClickable below reads its size right
        // away.
        String json = getIntent().getStringExtra("json");
        jsonList = new Gson().fromJson(json, new TypeToken<ArrayList<
                PandianSearchBean>>() {
        }.getType());
        wareCode = getIntent().getStringExtra("wareCode");
        kuQuCode = getIntent().getStringExtra("kuQuCode");
        kuWeiCode = getIntent().getStringExtra("kuWeiCode");
        String KuWeiName = getIntent().getStringExtra("kuWeiName");
        String KuQuName = getIntent().getStringExtra("kuQuName");
        checkClickable();
        String wareName = getIntent().getStringExtra("wareName");
        titleBarCommonTvTitle.setText(wareName + "-库存商品");
        titleBarCommonIvOperate3.setVisibility(View.INVISIBLE);

        // The button label follows which of the two codes were passed: both give zone-slot, only a
        // zone gives its name, only a slot gives the slot name, and with neither the layout's own
        // text stays.
        if (kuQuCode != null && !TextUtils.isEmpty(kuQuCode)) {
            //有库区
            if (kuWeiCode != null && !TextUtils.isEmpty(kuWeiCode)) {
                //有库区有库位
                btnKuQuKuWei.setText(KuQuName + "-" + KuWeiName);
            } else {
                //有库区没库位
                btnKuQuKuWei.setText(KuQuName);
            }
        } else {
            if (kuWeiCode != null && !TextUtils.isEmpty(kuWeiCode)) {
                //没库区有库位
                btnKuQuKuWei.setText(KuWeiName);
            }
        }
        // Only load-more is handled here; a new first page comes only from searchPdt(true) via the
        // search key, drawer or picker.
        new TwinklingRefreshLayoutUtil()
                .getLoadMoreTwinkling(this, tklLayout).setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {

                // Before any search response exists there is no page info, so the spinner is
                // closed right away.
                if (searchBean == null || searchBean.getPageObj() == null) {
                    refreshLayout.finishLoadmore();
                    return;
                }
                // Example: with 3 total pages and pageNumber 1, page 2 is requested; once
                // pageNumber reaches 3 no request is sent.
                int pages = searchBean.getPageObj().getTotalPages();
                if (pageNumber < pages) {
                    searchPdt(false);
                } else {
                    // At the last page, a different bottom view is set and the spinner is closed
                    // after one second instead of making a request.
                    refreshLayout.setBottomView(new ViewView(ChoosePandianActivity.this));
                    new android.os.Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refreshLayout.finishLoadmore();
                        }
                    }, 1000);
                }
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action applies the box text; typing alone changes
                // nothing until search is pressed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keywords = etSearch.getText().toString().trim();
                    searchPdt(true);
                }
                // Returning false leaves the editor's default handling of the action in place.
                return false;
            }
        });
        initRecyclerView();

    }

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_choose_pandian);
        ButterKnife.bind(this);
    }

    @Override
    protected void loadNetData() {
        // All three requests start together and finish in any order; the drawer only works after
        // loadTypes succeeds and the picker only after loadKuQuKuWei succeeds.
        loadTypes();//获取品类

        loadKuQuKuWei();//查询全部库区库位

        searchPdt(true);//查询普通商品


    }

    @Override
    protected void setAllClick() {

    }

    @Override
    protected void process() {

    }


    /**
     * Called through the view binder for the four clickable views; both the counted-list button
     * and the back icon return the collected list by way of onBackPressed.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_Yipandian:
                //已盘点清单
                onBackPressed();
                break;
            case R.id.btn_choose:
                //选择商品类型
                drawerLayout.openDrawer(rightLayout);
                break;
            case R.id.title_bar_common_iv_operate_1:
                //返回上一级
                onBackPressed();
                break;
            case R.id.btn_kuQu_kuWei:
                // picker stays null when the zone request failed or returned no zones, so a toast
                // is shown instead.
                if (picker != null) {
                    picker.show();
                } else {
                    ToastUtil.showCenter(ChoosePandianActivity.this, "这个仓库没有进行分区分库");
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Always reports RESULT_OK with the whole counted list as JSON, whichever way the screen
        // is left.
        Intent intent = new Intent();
        intent.putExtra("json", new Gson().toJson(jsonList));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 110 is the request code used when a product row's count action opens
        // PandianEditListActivity.
        if (requestCode == 110 && resultCode == Activity.RESULT_OK) {
            String json = data.getStringExtra("json");
            PandianSearchBean bean = new Gson().fromJson(json, new TypeToken<PandianSearchBean>() {
            }.getType());
            // The returned bean is appended even if the same product is already listed, and every
            // loaded row is then re-marked against the whole list.
            jsonList.add(bean);
            for (int i = 0; i < dataList.size(); i++) {
                PandianSearchBean.DataEntity dataEntity = dataList.get(i);
                for (int j = 0; j < jsonList.size(); j++) {
                    // Matching uses only the first data element of each counted entry, and that
                    // element must be present.
                    if (dataEntity.getPdtCode().equals(jsonList.get(j).getData().get(0).getPdtCode())) {
                        dataEntity.setChecked(true);
                    }
                }
            }
            // Refreshes all rows, since any row matching the new entry must switch to the counted
            // state.
            adapter.notifyDataSetChanged();
            checkClickable();
        }
    }

    private void checkClickable() {
        // Example: an empty list shows a count of 0, a grey background and a button that ignores
        // taps; with 2 entries it shows 2 and is clickable.
        int size = jsonList.size();
        btnYipandian.setText("已盘点（" + size + "）");
        btnYipandian.setBackground(getResources().getDrawable(size == 0 ? R.drawable.button_gray_r10 : R
                .drawable.selector_button_primary_r10));
        btnYipandian.setClickable(size == 0 ? false : true);
    }

    private void initRecyclerView() {
        dataList = new ArrayList<>();
        // Nested scrolling is turned off so the list scrolls smoothly inside the refresh layout.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<PandianSearchBean.DataEntity, BaseViewHolder>(R.layout.item_choose_pandian, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, PandianSearchBean.DataEntity item) {
                // Registers the count action as a child click so onItemChildClick below receives
                // the tap with its row position.
                helper.addOnClickListener(R.id.tv_pandian);
                // The spec is appended in brackets only when it is non-null and non-empty.
                if (item.getSpec() != null && !"".equals(item.getSpec())) {
                    helper.setText(R.id.tv_name, item.getPdtName() + "【" + item.getSpec() + "】");
                } else {
                    helper.setText(R.id.tv_name, item.getPdtName());
                }
                helper.setText(R.id.tv_unit, "（单位：" + item.getUnit() + "）");
                helper.setText(R.id.tv_kucunshu, "库存量：" + TextFormatUtil.keepPriceFormat(item.getStockWeight()));
                // Exactly one of the two tags is visible: counted rows show tv_yipandian, the rest
                // show tv_pandian.
                helper.setGone(R.id.tv_yipandian, item.isChecked());
                helper.setGone(R.id.tv_pandian, !item.isChecked());
            }
        };
        recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Builds the bean passed to the edit screen from the tapped row.
                PandianSearchBean.DataEntity item = dataList.get(position);
                PandianBean bean = new PandianBean();
                bean.setPdtName(item.getPdtName());
                bean.setPdtCode(item.getPdtCode());
                bean.setUnit(item.getUnit());
                bean.setSpec(item.getSpec());
                bean.setStockPrice(item.getStockPrice());
                bean.setStockWeight(item.getStockWeight());
                // The location code sent is the most specific one chosen: slot over zone over the
                // warehouse code from the intent, the same order searchPdt uses.
                if (!TextUtils.isEmpty(kuWeiCode)) {
                    bean.setWareCode(kuWeiCode);
                } else {
                    if (!TextUtils.isEmpty(kuQuCode)) {
                        bean.setWareCode(kuQuCode);
                    } else {
                        bean.setWareCode(wareCode);
                    }
                }
                bean.setWareName(item.getWareName());
                bean.setName1(item.getName1());
                bean.setName2(item.getName2());

                Intent intent = new Intent(ChoosePandianActivity.this, PandianEditListActivity.class);
                String json = new Gson().toJson(bean);
                intent.putExtra("json", json);
                // The result comes back in onActivityResult with request code 110.
                startActivityForResult(intent, 110);
            }
        });
    }

    /**
     * Left column of the category drawer; draws each top-level category with its selection marker
     * and a tag showing which one's children are on the right.
     */
    public class PlFatherAdapter extends QuickAdapter<StockTypesBean.DataBean> {
        public PlFatherAdapter(Context context, int layoutResId, List<StockTypesBean.DataBean> data) {
            super(context, layoutResId, data);
        }

        @Override
        protected void convert(BaseAdapterHelper helper, final StockTypesBean.DataBean item, final int position) {
            helper.setText(R.id.name, item.getTypeName());
            // Both conditions are needed because the choosed flag is set on click and not cleared
            // in this class; position == nowLeftPos keeps the highlight on the one currently open.
            if (item.isChoosed() && position == nowLeftPos) {
                helper.getView(R.id.tag).setVisibility(View.VISIBLE);
                helper.getView(R.id.pl_father_ll).setBackgroundColor(getResources().getColor(R.color.white));
            } else {
                helper.getView(R.id.tag).setVisibility(View.INVISIBLE);
                helper.getView(R.id.pl_father_ll).setBackgroundColor(getResources().getColor(R.color.background));
            }
            // Example: chooseState 1 shows the partial-check icon, 2 the full-check icon, and 0
            // hides it.
            if (item.getChooseState() == 0) {//三种选择状态：0代表不选，1代表部分选，2代表全选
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
                    // Switching category repoints childBeansList, which PlSonAdapter's select-all
                    // helpers read, before handing the same list to that adapter.
                    childBeansList = (ArrayList<StockTypesBean.DataBean.ChildBean>) item.getChild();
                    nowLeftPos = position;
                    item.setChoosed(true);
                    drawerSonAdapter.setmDatas(childBeansList);
                    // Redraws the left list so the highlight moves to the new position.
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Header row of the right list acting as select-all; created in loadTypes, and
     * PlSonAdapter.convert reads its checkbox, so that adapter must not draw rows before loadTypes
     * sets it.
     */
    private View allView;

    /**
     * Right column of the drawer; shows the children of the current category and keeps that
     * category's chooseState and the header checkbox in step with the child flags.
     */
    public class PlSonAdapter extends CommonAdapter<StockTypesBean.DataBean.ChildBean> {

        public PlSonAdapter(Context context, ArrayList<StockTypesBean.DataBean.ChildBean> datas, int layoutId) {
            super(context, datas, layoutId);
        }

        @Override
        public void convert(final ViewHolder helper, final StockTypesBean.DataBean.ChildBean item, int position) {
            helper.setText(R.id.name, item.getTypeName());
            ((CheckBox) helper.getView(R.id.check_cb)).setChecked(item.isChoosed());
            // Every row bind recomputes the aggregate: all chosen gives state 2 and a checked
            // header, some chosen gives 1, none gives 0.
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
            // Redraws the left list so its check icon reflects the recomputed state.
            drawerFatherAdapter.notifyDataSetChanged();
            helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // performClick toggles the row's checkbox first; the checkbox state after the
                    // toggle is then copied into the model.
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
         * Returns true for an empty child list, since no child is unchosen.
         */
        public boolean isChooseAll() {
            int n = childBeansList.size();
            for (int i = 0; i < n; i++) {
                if (!childBeansList.get(i).isChoosed())
                    return false;
            }
            return true;
        }

        /**
         * Marks every child chosen and redraws; the redraw runs convert, which then sets
         * chooseState 2 on the current category.
         */
        public void chooseAll() {
            int n = childBeansList.size();
            for (int i = 0; i < n; i++) {
                childBeansList.get(i).setChoosed(true);
            }
            notifyDataSetChanged();
        }

        /**
         * Returns false for an empty child list; used to tell partial selection from none.
         */
        public boolean isChooseed() {
            int n = childBeansList.size();
            for (int i = 0; i < n; i++) {
                if (childBeansList.get(i).isChoosed())
                    return true;
            }
            return false;
        }

        public void unChooseAll() {
            int n = childBeansList.size();
            for (int i = 0; i < n; i++) {
                childBeansList.get(i).setChoosed(false);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Fetches the category tree; on success builds both drawer lists and wires the negative-stock
     * toggle, reset and confirm buttons, all of which need stockTypesBean.
     */
    private void loadTypes() {
        XUtilsHelper xUtilsHelper = new XUtilsHelper<StockTypesBean>(this, SystemState.Root_Url_new
                + SystemState.caimaiTypes, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    stockTypesBean = (StockTypesBean) msg.obj;
                    // Assumes at least one category; the first one's children are shown on the
                    // right at start, matching nowLeftPos 0.
                    childBeansList = (ArrayList<StockTypesBean.DataBean.ChildBean>) stockTypesBean.getData().get(0).getChild();
                    drawerSonAdapter = new PlSonAdapter(ChoosePandianActivity.this, childBeansList, R.layout.item_pl_lv_son);
                    plSonListView.setAdapter(drawerSonAdapter);

                    // Inflated from the same layout as a child row so it looks like one, with its
                    // own name label.
                    allView = LayoutInflater.from(ChoosePandianActivity.this).inflate(R.layout.item_pl_lv_son, null);
                    ((CustomFontTextView) allView.findViewById(R.id.name)).setText("全部");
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
                    // Added before the adapter runs any layout pass, so the header exists when
                    // convert first reads allView.
                    plSonListView.addHeaderView(allView);
                    // Marks the first category chosen so, together with nowLeftPos 0, it starts
                    // highlighted.
                    stockTypesBean.getData().get(0).setChoosed(true);
                    drawerFatherAdapter = new PlFatherAdapter(ChoosePandianActivity.this,
                            R.layout.item_pl_rv_father, stockTypesBean.getData());
                    plFatherRecyclerView.setLayoutManager(new LinearLayoutManager(
                            ChoosePandianActivity.this, LinearLayoutManager.VERTICAL, false));
                    plFatherRecyclerView.setAdapter(drawerFatherAdapter);
                    checkFukucun.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //查不查询负库存
                            isOnlyFukucun = !isOnlyFukucun;
                            // The toggle only changes the flag and its icon; the search uses it
                            // after confirm is pressed.
                            Drawable drawable = getResources().getDrawable(isOnlyFukucun ? R.drawable.check_fang :
                                    R.drawable.uncheck_fang);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            checkFukucun.setCompoundDrawables(drawable, null, null, null);
                        }
                    });
                    plReset.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Clears every child flag and every category state across all
                            // categories, not only the one currently shown.
                            for (int i = 0; i < stockTypesBean.getData().size(); i++) {
                                for (int j = 0; j < stockTypesBean.getData().get(i).getChild().size(); j++) {
                                    stockTypesBean.getData().get(i).getChild().get(j).setChoosed(false);
                                }
                                stockTypesBean.getData().get(i).setChooseState(0);
                            }
                            drawerSonAdapter.notifyDataSetChanged();
                            drawerFatherAdapter.notifyDataSetChanged();
                            // Resets both filters held by the drawer before searching again;
                            // keywords and the zone and slot selection are kept.
                            typeCode = "";
                            isOnlyFukucun = false;
                            Drawable drawable = getResources().getDrawable(R.drawable.uncheck_fang);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            checkFukucun.setCompoundDrawables(drawable, null, null, null);
                            searchPdt(true);//查询普通商品
                            drawerLayout.closeDrawers();//关闭抽屉
                        }
                    });
                    plSure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Example: a category A with state 2 and code A, and a category B with
                            // only child b1 chosen, build "A,b1," and then "A,b1".
                            StringBuffer buf = new StringBuffer("");
                            for (int i = 0; i < stockTypesBean.getData().size(); i++) {
                                // A fully selected category is sent as its own code in place of
                                // listing each child.
                                if (stockTypesBean.getData().get(i).getChooseState() == 2) {
                                    buf.append(stockTypesBean.getData().get(i).getTypeCode());
                                    buf.append(",");
                                } else {
                                    for (int j = 0; j < stockTypesBean.getData().get(i).getChild().size(); j++) {
                                        if (stockTypesBean.getData().get(i).getChild().get(j).isChoosed()) {
                                            buf.append(stockTypesBean.getData().get(i).getChild().get(j).getTypeCode());
                                            buf.append(",");
                                        }
                                    }
                                }
                            }
                            // Drops the trailing comma; with nothing selected typeCode becomes
                            // empty and no category filter is sent.
                            if (buf.length() != 0) {
                                typeCode = buf.deleteCharAt(buf.length() - 1).toString();
                            } else {
                                typeCode = "";
                            }
                            searchPdt(true);//查询普通商品
                            drawerLayout.closeDrawers();//关闭抽屉
                        }
                    });
                }
                return true;
            }
        }));
        // The callback above runs only on success; on failure the drawer lists are never built.
        xUtilsHelper.sendPostAutoPaserNoDialogReal(stockTypesBean, StockTypesBean.class);
    }

    /**
     * 库区库位数据处理
     */
    private void loadKuQuKuWei() {
        XUtilsHelper xUtilsHelper = new XUtilsHelper<PanDianKuQuKuWeiBean>(this, SystemState.Root_Url_new
                + SystemState.caiMaiKuQuKuWei, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    kuQuKuWeiBean = (PanDianKuQuKuWeiBean) msg.obj;

                    // The picker is built only when the response state is true and at least one
                    // zone is returned; otherwise picker stays null.
                    if (kuQuKuWeiBean.isState()) {

                        if (kuQuKuWeiBean.getData() != null && kuQuKuWeiBean.getData().getChildrens().size() > 0) {
                            initKuKuQuKuWei();
                        }
                    }
                }
                return true;
            }
        }));
        // Sends the warehouse code taken from the intent under the name wareGuid.
        xUtilsHelper.setRequestParamsRealPost(new String[][]{
                new String[]{"wareGuid", wareCode}
        });
        xUtilsHelper.sendGetAutoPaserNoDialogReal(kuQuKuWeiBean, PanDianKuQuKuWeiBean.class);
    }

    private void initKuKuQuKuWei() {
        // Builds the two-level data for LinkagePicker: yilist holds zones and erlist holds each
        // zone's slot list at the same index.
        List<PanDianKuQuKuWeiBean.DataBean.KuQuBean> yilist = new ArrayList<>();
        List<List<PanDianKuQuKuWeiBean.DataBean.KuQuBean.KuWeiBean>> erlist = new ArrayList<>();
        yilist = kuQuKuWeiBean.getData().getChildrens();

        // Adds an entry with an empty code at the top as the whole-warehouse choice; onPicked
        // treats an empty code as no zone.
        PanDianKuQuKuWeiBean.DataBean.KuQuBean bean = new PanDianKuQuKuWeiBean.DataBean.KuQuBean();
        bean.setWareName("全部库区");
        bean.setWareCode("");
        bean.setChildrens(new ArrayList<PanDianKuQuKuWeiBean.DataBean.KuQuBean.KuWeiBean>());
        yilist.add(0, bean);

        // Each zone, the inserted one included, gets an empty-code slot at index 0 meaning no
        // slot, so every zone offers at least one second-level choice.
        for (int i = 0; i < yilist.size(); i++) {
            PanDianKuQuKuWeiBean.DataBean.KuQuBean.KuWeiBean bean1 = new PanDianKuQuKuWeiBean.DataBean.KuQuBean.KuWeiBean();
            bean1.setWareName("全部库位");
            bean1.setWareCode("");
            yilist.get(i).getChildrens().add(0, bean1);
            erlist.add(yilist.get(i).getChildrens());
        }
        // The two lists must stay index-aligned, erlist.get(i) being the slots of yilist.get(i).
        picker = new LinkagePicker<>(this, yilist, erlist);
        picker.setOnPickListener(new LinkagePicker.OnPickListener() {
            @Override
            public void onPicked(Object first, Object second, Object third) {
                PanDianKuQuKuWeiBean.DataBean.KuQuBean first1 = (PanDianKuQuKuWeiBean.DataBean.KuQuBean) first;
                PanDianKuQuKuWeiBean.DataBean.KuQuBean.KuWeiBean second1 = (PanDianKuQuKuWeiBean.DataBean.KuQuBean.KuWeiBean) second;

                //先判断第一个item是否为空
                if (!TextUtils.isEmpty(first1.getWareCode())) {
                    // Example: picking zone Z with code z1 and slot S with code s1 labels the
                    // button Z-S and sets kuQuCode z1 and kuWeiCode s1; picking Z with the empty
                    // slot clears kuWeiCode only.
                    String yiName = first1.getWareName();
                    //再判断第二个item是否为空
                    if (!TextUtils.isEmpty(second1.getWareCode())) {
                        //库区和库位都有
                        String erName = second1.getWareName();
                        btnKuQuKuWei.setText(yiName + "-" + erName);
                        kuQuCode = first1.getWareCode();
                        kuWeiCode = second1.getWareCode();
                    } else {
                        //有库区没有库位
                        btnKuQuKuWei.setText(yiName);
                        kuQuCode = first1.getWareCode();
                        kuWeiCode = "";
                    }
                } else {
                    //都无库区、库位
                    btnKuQuKuWei.setText("库区库位");
                    kuWeiCode = "";
                    kuQuCode = "";
                }
                // Every pick starts a new first-page search with the chosen location.
                searchPdt(true);
            }
        });

        // Starts on the inserted whole-warehouse and no-slot entries.
        picker.setSelectedIndex(0, 0);
        picker.setTextColor(getResources().getColor(R.color.colorPrimary));
        picker.setTextSizeAutoFit(true);
        picker.setTitleText("库区库位选择");
        picker.setTitleTextColor(Color.parseColor("#FF33B5E5"));
    }


    private void searchPdt(final boolean refresh) {
        // A refresh starts over at page 1 and invalidates responses still pending; load-more moves
        // to the next page before the request goes out.
        if (refresh) {
            pageNumber = 1;
            searchGeneration++;
        } else
            pageNumber++;
        // Captured so the callback can tell whether a newer refresh began while this request was
        // running.
        final int generation = searchGeneration;

        // A local shadows the field so the most specific location can be sent without overwriting
        // the warehouse code from the intent.
        String wareCode = this.wareCode;
        if (!TextUtils.isEmpty(kuWeiCode)) {
            wareCode = kuWeiCode;
        } else {
            if (!TextUtils.isEmpty(kuQuCode)) {
                wareCode = kuQuCode;
            }
        }

        XUtilsHelper xUtilsHelper = new XUtilsHelper<PandianSearchBean>(this, SystemState.Root_Url_new
                + SystemState.SEARCH_PDTSTOCK_LIST, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // A superseded response only closes the spinner; it changes neither searchBean,
                // pageNumber nor the list.
                if (generation != searchGeneration) {
                    tklLayout.finishLoadmore();
                    return false;
                }
                // searchBean is replaced by every current response that arrives, so onLoadMore
                // reads the page count of the latest one.
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    searchBean = (PandianSearchBean) msg.obj;

                    // A response with state false or no object counts as a failure; for load-more
                    // the page number is lowered so the same page is asked for again.
                    if (searchBean != null && searchBean.isState()) {
                        if (searchBean.getData() != null) {

                            List<PandianSearchBean.DataEntity> searchList = searchBean.getData();
                            //权限控制
                            if (searchList.size() > 0) {
                                // The permission flag is taken from the first product of the page
                                // and kept in shared static state.
                                SystemState.panDianReadPermission = searchList.get(0).getSpecialPermission();
                            }
                            //标记已盘点的商品
                            for (int i = 0; i < searchList.size(); i++) {
                                // Marks products already counted using the same first-element
                                // pdtCode match as onActivityResult.
                                PandianSearchBean.DataEntity dataEntity = searchList.get(i);
                                for (int j = 0; j < jsonList.size(); j++) {
                                    if (dataEntity.getPdtCode().equals(jsonList.get(j).getData().get(0).getPdtCode())) {
                                        dataEntity.setChecked(true);
                                    }
                                }
                            }

                            // A refresh replaces the rows, load-more appends; dataList is the list
                            // the adapter was built with, so it is cleared in place.
                            if (refresh)
                                dataList.clear();
                            dataList.addAll(searchList);
                            adapter.notifyDataSetChanged();
                        }
                    } else if (!refresh) {
                        // Example: a load-more for page 3 fails, pageNumber goes back to 2 and the
                        // next load-more asks for page 3 again.
                        pageNumber--;
                    }
                } else if (!refresh) {
                    pageNumber--;
                }
                // Runs for every current response so the load-more spinner never stays open.
                tklLayout.finishLoadmore();
                return false;
            }
        }));
        // lossStockFlag is "1" only when negative-stock mode is on; empty keywords and typeCode
        // are sent as empty strings, which the search treats as no filter.
        xUtilsHelper.setRequestParamsRealPost(new String[][]{
                new String[]{"term", keywords},
                new String[]{"pdtTypeCode", typeCode},
                new String[]{"wareCode", wareCode},
                new String[]{"lossStockFlag", isOnlyFukucun ? "1" : ""},
                new String[]{"pageNumber", pageNumber + ""}
        });
        // searchBean is passed in before this request replaces it.
        xUtilsHelper.sendPostAutoPaserReal(searchBean, PandianSearchBean.class);

    }
}
