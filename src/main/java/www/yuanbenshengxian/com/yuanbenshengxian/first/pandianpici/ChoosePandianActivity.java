/*
 * Lists the stock products of one warehouse so the user can count them. The list can be filtered
 * by a search keyword, by product types chosen in a side drawer, by a kuQu/kuWei picker and by a
 * checkFukucun flag, and later pages load as the user scrolls. Tapping a row opens
 * PandianPiciListAc for that product. Counted records arrive as JSON in the "json" extra, grow
 * with each result of request 110, mark matching rows as counted, and go back as JSON in
 * onBackPressed. loadNetData starts three requests whose Handler callbacks fill stockTypesBean,
 * picker and searchBean. searchPdt reads the current filter fields each time it builds a request.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.pandianpici;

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
import www.yuanbenshengxian.com.yuanbenshengxian.first.pandianpici.bean.PandianSearchBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.pandianpici.bean.PdtPiciBean;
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
     * The same list object backs the adapter. It is only cleared and appended to, never
     * reassigned, so a change followed by notifyDataSetChanged redraws the rows, and
     * onItemChildClick can index it by row position.
     */
    private List<PandianSearchBean.DataEntity> dataList;
    private BaseQuickAdapter<PandianSearchBean.DataEntity, BaseViewHolder> adapter;
    private PanDianKuQuKuWeiBean kuQuKuWeiBean;
    /**
     * Holds comma-joined type codes built by plSure, for example "A,b2". plReset sets it back to
     * empty, and searchPdt sends it as pdtTypeCode.
     */
    private String typeCode = "";
    private StockTypesBean stockTypesBean;
    /**
     * Always the child list of the type now open in the drawer. chooseAll, unChooseAll,
     * isChooseAll and isChooseed all iterate this field rather than the adapter's own data, so it
     * must be the same list that was passed to setmDatas.
     */
    private ArrayList<StockTypesBean.DataBean.ChildBean> childBeansList;
    /**
     * Index of the open top-level type. PlFatherAdapter highlights this row, and PlSonAdapter
     * writes the chooseState of stockTypesBean.getData().get(nowLeftPos).
     */
    private int nowLeftPos = 0;
    private PlFatherAdapter drawerFatherAdapter;
    private PlSonAdapter drawerSonAdapter;
    /**
     * Header row of the child list that acts as a select-all toggle. PlSonAdapter.convert keeps
     * its checkbox in sync with the children.
     */
    private View allView;
    /**
     * Counted records. Each record is matched to a product by the pdtCode of its first data entry.
     */
    private ArrayList<PdtPiciBean> jsonList;
    private boolean isOnlyFukucun = false;
    private LinkagePicker picker;
    private String keywords = "";
    /**
     * One-based number of the page last requested. It is advanced before each load-more request
     * and stepped back when that request fails.
     */
    private int pageNumber = 1;
    /**
     * Latest search response. onLoadMore reads its total page count from this.
     */
    private PandianSearchBean searchBean;
    private String wareCode = "";
    private String wareCodeName="";
    /**
     * When set, kuWeiCode takes precedence over kuQuCode, and kuQuCode over wareCode, both in
     * searchPdt and in the row click.
     */
    private String kuQuCode = "";
    private String kuWeiCode = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_choose_pandian);
        ButterKnife.bind(this);

    }

    @Override
    protected void loadNetData() {
        // Starts loading the drawer types, the kuQu/kuWei picker data and the first page of
        // products. The search handler reads jsonList and adapter, so initViews must have run
        // before that response arrives.
        loadTypes();
        loadKuQuKuWei();
        searchPdt(true);

    }

    @Override
    protected void initViews() {
        //第一次已盘数据
        jsonList = new Gson().fromJson(getIntent().getStringExtra("json"), new TypeToken<ArrayList<PdtPiciBean>>() {
        }.getType());
        // Sets the counted button from the records passed in, before any search returns.
        checkClickable();

        wareCode = getIntent().getStringExtra("wareCode");
        wareCodeName=getIntent().getStringExtra("wareName");
        kuQuCode=getIntent().getStringExtra("kuQuCode");
        kuWeiCode=getIntent().getStringExtra("kuWeiCode");
        String kuWeiName=getIntent().getStringExtra("kuWeiName");
        String kuQuName=getIntent().getStringExtra("kuQuName");

        titleBarCommonTvTitle.setText(wareCodeName+"-库存商品");
        titleBarCommonIvOperate3.setVisibility(View.INVISIBLE);
        // Chooses the button label. With both codes it shows kuQuName-kuWeiName, with only
        // kuQuCode the kuQu name, and with only kuWeiCode the kuWei name. With neither, the
        // layout's own text stays.
        if (kuQuCode != null && !TextUtils.isEmpty(kuQuCode)) {
            if (kuWeiCode != null && !TextUtils.isEmpty(kuWeiCode)) {
                btnKuQuKuWei.setText(kuQuName+"-"+kuWeiName);
            } else {
                btnKuQuKuWei.setText(kuQuName);
            }
        } else if (kuWeiCode != null && !TextUtils.isEmpty(kuWeiCode)) {
            btnKuQuKuWei.setText(kuWeiName);
        }

        new TwinklingRefreshLayoutUtil().getLoadMoreTwinkling(this, tklLayout)
                .setOnRefreshListener(new RefreshListenerAdapter() {
                    @Override
                    public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                        // searchBean is the last search response, so paging needs a finished
                        // search that reported its pages. With 3 total pages and pageNumber 3, no
                        // request is sent; the end view is shown and loading stops after 1 s.
                        if (searchBean == null || searchBean.getPageObj() == null) {
                            refreshLayout.finishLoadmore();
                            return;
                        }
                        if (pageNumber < searchBean.getPageObj().getTotalPages()) {
                            searchPdt(false);
                        } else {
                            refreshLayout.setBottomView(new ViewView(ChoosePandianActivity.this));
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    refreshLayout.finishLoadmore();
                                }
                            }, 1000);

                        }

                    }
                });
        //搜索
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action runs a search. keywords is captured at that
                // moment, so later pages keep using the same term until the next search. Returning
                // false lets the default editor handling go on.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keywords = etSearch.getText().toString().trim();
                    searchPdt(true);
                }
                return false;
            }
        });

        // Creates dataList and adapter, which the search handler, onActivityResult and
        // onBackPressed all depend on.
        initRecyclerView();
    }

    @Override
    protected void setAllClick() {

    }

    @Override
    protected void process() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The back icon and btn_Yipandian both leave through onBackPressed, so either one
            // returns the records to the caller.
            case R.id.btn_Yipandian:
            case R.id.title_bar_common_iv_operate_1:
                onBackPressed();
                break;
            case R.id.btn_choose:
                drawerLayout.openDrawer(rightLayout);
                break;
            case R.id.btn_kuQu_kuWei:
                // picker is built only when the kuQu/kuWei response reports a kuQu. Until then,
                // and for a warehouse without any, the toast is shown instead.
                if (picker != null) {
                    picker.show();
                } else {
                    ToastUtil.showCenter(this, "这个仓库没有进行分区分库");
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        //已经检查过的商品
        Intent local=new Intent();
        for (PdtPiciBean pdtPiciBean : jsonList) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                PandianSearchBean.DataEntity dataEntity = adapter.getData().get(i);
                if (pdtPiciBean.getData().get(0).getPdtCode().equals(dataEntity.getPdtCode())) {
                    pdtPiciBean.setCustomCode(dataEntity.getCustomCode());
                    break;
                }
            }
        }
        local.putExtra("json", new Gson().toJson(jsonList));
        setResult(RESULT_OK,local);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 110 && resultCode == RESULT_OK) {
            String json = data.getStringExtra("json");
            PdtPiciBean pdtPiciBean = new Gson().fromJson(json, new TypeToken<PdtPiciBean>() {
            }
                    .getType());
            if (pdtPiciBean != null && pdtPiciBean.getData() != null && pdtPiciBean.getData().size() != 0) {
                jsonList.add(pdtPiciBean);
            }
            if (dataList.size() != 0 && jsonList.size() != 0) {
                //数据匹配更新
                for (int i = 0; i < dataList.size(); i++) {
                    PandianSearchBean.DataEntity dataEntity = dataList.get(i);
                    for (int j = 0; j < jsonList.size(); j++) {
                        if (jsonList.get(j).getData() != null && jsonList.get(j).getData().size() != 0 && dataEntity.getPdtCode().equals(jsonList.get(j).getData().get(0).getPdtCode())) {
                            dataEntity.setChecked(true);
                        }
                    }
                }
                // Redraws the rows so the changed ones show tv_yipandian, then refreshes the
                // counted button from the new record count.
                adapter.notifyDataSetChanged();
                //修改盘点次数
                checkClickable();
            }
        }
    }


    //盘点次数监听
    private void checkClickable() {
        // A count of zero gives the gray background and makes the button not clickable. A count of
        // three, for example, shows "已盘点（3）" with the primary selector and makes it clickable.
        int pandianCI = jsonList.size();
        btnYipandian.setText("已盘点（" + pandianCI + "）");
        btnYipandian.setBackground(getResources().getDrawable(pandianCI == 0 ? R.drawable.button_gray_r10 : R.drawable.selector_button_primary_r10));
        btnYipandian.setClickable(pandianCI != 0);
    }



    private void initRecyclerView() {

        dataList = new ArrayList<>();
        recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new BaseQuickAdapter<PandianSearchBean.DataEntity, BaseViewHolder>(R.layout.item_choose_pandian, dataList) {
            @Override
            protected void convert(BaseViewHolder baseViewHolderJuHe, PandianSearchBean.DataEntity juhuanBeansDatum) {
                // Registers tv_pandian as a child click target, so tapping it reaches
                // onItemChildClick below.
                baseViewHolderJuHe.addOnClickListener(R.id.tv_pandian);
                // A non-empty spec is shown in brackets after the name, as in name【spec】. A null
                // or empty spec shows the name alone.
                if(juhuanBeansDatum.getSpec()!=null&&!"".equals(juhuanBeansDatum.getSpec())){
                    baseViewHolderJuHe.setText(R.id.tv_name, juhuanBeansDatum.getPdtName()+"【"+juhuanBeansDatum.getSpec()+"】");
                }else{
                    baseViewHolderJuHe.setText(R.id.tv_name, juhuanBeansDatum.getPdtName());
                }
                baseViewHolderJuHe.setText(R.id.tv_unit, "（单位：" + juhuanBeansDatum.getUnit() + "）");
                baseViewHolderJuHe.setText(R.id.tv_kucunshu, "库存量：" + TextFormatUtil.keepPriceFormat(juhuanBeansDatum.getStockWeight()));
                // setGone shows a view when its flag is true and hides it when false. Checked rows
                // show tv_yipandian and hide tv_pandian, and unchecked rows do the opposite.
                baseViewHolderJuHe.setGone(R.id.tv_yipandian, juhuanBeansDatum.isChecked());
                baseViewHolderJuHe.setGone(R.id.tv_pandian, !juhuanBeansDatum.isChecked());
            }
        };
        recyclerView.setAdapter(adapter);
        // Builds a PdtPiciBean.DataBean from the tapped row and opens PandianPiciListAc with
        // request code 110, whose result onActivityResult handles. The row's stock price and
        // weight become the batch price and weight.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //从选择盘点中已盘点的变量中进入下一个指定库位
                PandianSearchBean.DataEntity dataEntity = dataList.get(position);
                PdtPiciBean.DataBean bean = new PdtPiciBean.DataBean();
                bean.setPdtName(dataEntity.getPdtName());
                bean.setPdtCode(dataEntity.getPdtCode());
                bean.setUnit(dataEntity.getUnit());
                bean.setSpec(dataEntity.getSpec());
                bean.setBatchPrice(dataEntity.getStockPrice());
                bean.setBatchWeight(dataEntity.getStockWeight());

                // Uses the same precedence as searchPdt: kuWeiCode first, then kuQuCode, then the
                // warehouse.
                if(!TextUtils.isEmpty(kuWeiCode)){
                    bean.setWareCode(kuWeiCode);
                }else if(!TextUtils.isEmpty(kuQuCode)){
                    bean.setWareCode(kuQuCode);
                }else{
                    bean.setWareCode(wareCode);
                }
                bean.setName1(dataEntity.getName1());
                bean.setName2(dataEntity.getName2());
                Intent intentCT = new Intent(ChoosePandianActivity.this, PandianPiciListAc.class);
                intentCT.putExtra("json", new Gson().toJson(bean));
                startActivityForResult(intentCT, 110);

            }
        });


    }


    private void loadTypes() {
        // When the call succeeds, builds both drawer lists and attaches the checkFukucun, plReset
        // and plSure listeners. None of these listeners exist before the type list has loaded.
        XUtilsHelper msgHelper = new XUtilsHelper<>(this, SystemState.Root_Url_new + SystemState.caimaiTypes, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {

                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    stockTypesBean = (StockTypesBean) msg.obj;
                    // The first type's children become the initial child list. This assumes the
                    // response has at least one type.
                    childBeansList = (ArrayList<StockTypesBean.DataBean.ChildBean>) stockTypesBean.getData().get(0).getChild();
                    drawerSonAdapter = new PlSonAdapter(ChoosePandianActivity.this, childBeansList, R.layout.item_pl_lv_son);
                    plSonListView.setAdapter(drawerSonAdapter);
                    // The header is inflated from the same row layout as a child and given the
                    // label 全部.
                    allView = LayoutInflater.from(ChoosePandianActivity.this).inflate(R.layout.item_pl_lv_son, null);
                    ((CustomFontTextView) allView.findViewById(R.id.name)).setText("全部");
                    // Tapping the header toggles its checkbox, then applies that state to every
                    // child of the open type.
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
                    // Marks the first type as chosen so that, with nowLeftPos at 0,
                    // PlFatherAdapter highlights row 0.
                    stockTypesBean.getData().get(0).setChoosed(true);
                    List<StockTypesBean.DataBean> dataBeans = stockTypesBean.getData();
                    drawerFatherAdapter = new PlFatherAdapter(ChoosePandianActivity.this, R.layout.item_pl_rv_father, dataBeans);
                    plFatherRecyclerView.setLayoutManager(new LinearLayoutManager(ChoosePandianActivity.this, LinearLayoutManager.VERTICAL, false));
                    plFatherRecyclerView.setAdapter(drawerFatherAdapter);

                    checkFukucun.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            isOnlyFukucun = !isOnlyFukucun;
                            // Only flips the flag and its icon. The search is not rerun until
                            // plSure or plReset is tapped.
                            Drawable drawable = getResources().getDrawable(isOnlyFukucun ? R.drawable.check_fang : R.drawable.uncheck_fang);
                            // 这一步必须要做,否则不会显示.
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            checkFukucun.setCompoundDrawables(drawable, null, null, null);
                        }
                    });


                    plReset.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Clears every child choice and the chooseState of every type. The
                            // highlighted type and nowLeftPos stay as they are.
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
                            // 这一步必须要做,否则不会显示.
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            checkFukucun.setCompoundDrawables(drawable, null, null, null);
                            // Reruns the search from page 1 with all type and flag filters
                            // cleared, keeping the keyword and the kuQu/kuWei codes.
                            searchPdt(true);
                            drawerLayout.closeDrawers();
                        }
                    });

                    plSure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A type whose chooseState is 2 adds its own code; otherwise each
                            // chosen child adds its code. For example, type A fully chosen plus
                            // type B with only b2 chosen builds "A,b2,", and the trailing comma is
                            // dropped to give "A,b2".
                            StringBuffer buffer = new StringBuffer("");
                            for (int i = 0; i < stockTypesBean.getData().size(); i++) {
                                if (stockTypesBean.getData().get(i).getChooseState() == 2) {
                                    buffer.append(stockTypesBean.getData().get(i).getTypeCode());
                                    buffer.append(",");
                                } else {
                                    for (int j = 0; j < stockTypesBean.getData().get(i).getChild().size(); j++) {
                                        if (stockTypesBean.getData().get(i).getChild().get(j).isChoosed()) {
                                            buffer.append(stockTypesBean.getData().get(i).getChild().get(j).getTypeCode());
                                            buffer.append(",");
                                        }
                                    }
                                }
                            }
                            if (buffer.length() != 0) {
                                typeCode = buffer.deleteCharAt(buffer.length() - 1).toString();
                            } else {
                                typeCode = "";
                            }
                            searchPdt(true);
                            drawerLayout.closeDrawers();
                        }
                    });

                }

                return true;
            }
        }));

        // The parsed StockTypesBean reaches the handler above as msg.obj.
        msgHelper.sendPostAutoPaserNoDialogReal(stockTypesBean, StockTypesBean.class);

    }


    /**
     * Left column of the drawer, listing the top-level types. A row is highlighted only when it is
     * chosen and sits at nowLeftPos. Its check icon is hidden for chooseState 0, shows choose_one
     * for 1 and check_true for any other value.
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
            if(item.getChooseState()==0){
                helper.getImageView(R.id.check_iv).setVisibility(View.INVISIBLE);
            }else if(item.getChooseState()==1){
                helper.getImageView(R.id.check_iv).setBackgroundResource(R.drawable.choose_one);
                helper.getImageView(R.id.check_iv).setVisibility(View.VISIBLE);
            }else{
                helper.getImageView(R.id.check_iv).setBackgroundResource(R.drawable.check_true);
                helper.getImageView(R.id.check_iv).setVisibility(View.VISIBLE);
            }

            helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Switches the open type. childBeansList and the child adapter get the same
                    // list, and the redraw moves the highlight to this row.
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
     * Right column of the drawer, showing the children of the open type. Each row bind recomputes
     * that type's chooseState from childBeansList: 2 when all are chosen, 1 when some are, and 0
     * when none are. It also syncs the header checkbox.
     */
    public class PlSonAdapter extends CommonAdapter<StockTypesBean.DataBean.ChildBean> {

        public PlSonAdapter(Context context, ArrayList<StockTypesBean.DataBean.ChildBean> datas, int resource) {
            super(context, datas, resource);
        }

        @Override
        public void convert(final ViewHolder helper, final StockTypesBean.DataBean.ChildBean item, int position) {

            helper.setText(R.id.name, item.getTypeName());
            ((CheckBox) helper.getView(R.id.check_cb)).setChecked(item.isChoosed());
            if (isChooseAll()) {
                ((CheckBox) allView.findViewById(R.id.check_cb)).setChecked(true);
                stockTypesBean.getData().get(nowLeftPos).setChooseState(2);
            } else {
                ((CheckBox) allView.findViewById(R.id.check_cb)).setChecked(false);
                if(isChooseed()){
                    stockTypesBean.getData().get(nowLeftPos).setChooseState(1);
                }else{
                    stockTypesBean.getData().get(nowLeftPos).setChooseState(0);
                }
            }
            // Redraws the left column on every child bind, so its check icons follow the
            // chooseState just written.
            drawerFatherAdapter.notifyDataSetChanged();
            helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // performClick toggles the row's checkbox, and its new state is copied into
                    // the item. The redraw then recomputes chooseState.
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
         * Returns true for an empty list, because the loop finds no unchosen child.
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
         * True as soon as any child is chosen; false for an empty list.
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

    //获取库区库位的下拉框
    private void loadKuQuKuWei() {
        // Asks for the kuQu and kuWei lists of the warehouse, sent as wareGuid. The picker is
        // built only when state is true and there is at least one kuQu.
        XUtilsHelper msgHelper = new XUtilsHelper<>(this, SystemState.Root_Url_new + SystemState.caiMaiKuQuKuWei, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {

                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    kuQuKuWeiBean = (PanDianKuQuKuWeiBean) msg.obj;
                    if (kuQuKuWeiBean.isState() && (kuQuKuWeiBean.getData() != null) && (kuQuKuWeiBean.getData().getChildrens().size() > 0)) {
                        initKuKuQuKuWei();
                    }
                }

                return true;
            }
        }));
        msgHelper.setRequestParamsRealPost(new String[][]{{"wareGuid", wareCode}});
        msgHelper.sendGetAutoPaserNoDialogReal(kuQuKuWeiBean, PanDianKuQuKuWeiBean.class);
    }

    private void initKuKuQuKuWei() {

        List<PanDianKuQuKuWeiBean.DataBean.KuQuBean> kuQuBeans = new ArrayList<>();
        List<List<PanDianKuQuKuWeiBean.DataBean.KuQuBean.KuWeiBean>> childrenLists = new ArrayList<>();

        List<PanDianKuQuKuWeiBean.DataBean.KuQuBean> childrens = kuQuKuWeiBean.getData().getChildrens();
        PanDianKuQuKuWeiBean.DataBean.KuQuBean kuQuBean = new PanDianKuQuKuWeiBean.DataBean.KuQuBean();
        kuQuBean.setWareName("全部库区");
        kuQuBean.setWareCode("");
        kuQuBean.setChildrens(new ArrayList<PanDianKuQuKuWeiBean.DataBean.KuQuBean.KuWeiBean>());
        childrens.add(0, kuQuBean);

        // Runs after the insert, so the new first kuQu gets its own 全部库位 entry too, and
        // childrenLists stays parallel to childrens.
        for (int i = 0; i < childrens.size(); i++) {
            PanDianKuQuKuWeiBean.DataBean.KuQuBean.KuWeiBean kuWeiBean = new PanDianKuQuKuWeiBean.DataBean.KuQuBean.KuWeiBean();
            kuWeiBean.setWareName("全部库位");
            kuWeiBean.setWareCode("");
            List<PanDianKuQuKuWeiBean.DataBean.KuQuBean.KuWeiBean> childrensChildKuWei = childrens.get(i).getChildrens();
            childrensChildKuWei.add(0, kuWeiBean);
            childrenLists.add(childrensChildKuWei);
        }

        picker = new LinkagePicker<>(this, childrens, childrenLists);

        picker.setOnPickListener(new LinkagePicker.OnPickListener() {
            @Override
            public void onPicked(Object item1, Object item2, Object item3) {
                PanDianKuQuKuWeiBean.DataBean.KuQuBean kuQuBean = (PanDianKuQuKuWeiBean.DataBean.KuQuBean) item1;
                PanDianKuQuKuWeiBean.DataBean.KuQuBean.KuWeiBean kuWeiBean = (PanDianKuQuKuWeiBean.DataBean.KuQuBean.KuWeiBean) item2;

                // An empty kuQu code resets the label and clears both codes, whatever kuWei was
                // picked. A kuQu with an empty kuWei keeps only kuQuCode. Every pick reruns the
                // search from page 1.
                if (!TextUtils.isEmpty(kuQuBean.getWareCode())) {
                    String kuQuName = kuQuBean.getWareName();
                    if (!TextUtils.isEmpty(kuWeiBean.getWareCode())) {
                        //库区库位的Code都不为空
                        String kuWeiName = kuWeiBean.getWareName();
                        btnKuQuKuWei.setText(kuQuName + "-" + kuWeiName);
                        kuQuCode = kuQuBean.getWareCode();
                        kuWeiCode = kuWeiBean.getWareCode();
                    } else {
                        btnKuQuKuWei.setText(kuQuName);
                        kuQuCode = kuQuBean.getWareCode();
                        kuWeiCode = "";
                    }
                } else {
                    btnKuQuKuWei.setText("库区库位");
                    kuWeiCode = "";
                    kuQuCode = "";
                }

                //请求数据
                searchPdt(true);
            }

        });

        // The picker opens on the all/all pair inserted above.
        picker.setSelectedIndex(0, 0);
        picker.setTextColor(getResources().getColor(R.color.colorPrimary));
        picker.setTextSizeAutoFit(true);
        picker.setTitleText("库区库位选择");
        picker.setTitleTextColor(Color.parseColor("#FF33B5E5"));
    }

    /**
     * 查询库存商品
     *
     * @param isRefresh true-刷新
     */
    private void searchPdt(final boolean isRefresh) {
        // A refresh starts again at page 1; a load-more asks for the next page. For example, with
        // page 2 loaded a load-more requests 3, and if it fails pageNumber drops back to 2.
        pageNumber = isRefresh ? 1 : pageNumber + 1;
        // The narrowest selection is used, so a kuWei overrides its kuQu and both override the
        // warehouse.
        String wareCodeToFind=this.wareCode;
        if(!TextUtils.isEmpty(kuWeiCode)){
            wareCodeToFind=kuWeiCode;
        }else if(!TextUtils.isEmpty(kuQuCode)){
            wareCodeToFind=kuQuCode;
        }

        XUtilsHelper msgHelper = new XUtilsHelper<>(this, SystemState.Root_Url_new + SystemState.SEARCH_PDTSTOCK_LIST, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {

                if (msg.what == XUtilsHelper.TAG_SUCCESS) {

                    // Replaced on every successful message, so onLoadMore always reads the page
                    // count of the latest response.
                    searchBean = (PandianSearchBean) msg.obj;
                    if (searchBean != null && searchBean.isState()) {
                        List<PandianSearchBean.DataEntity> datas = searchBean.getData();
                        //批次盘点查看权限
                        if (datas != null && datas.size() > 0) {
                            // The first row's specialPermission is stored in a SystemState field,
                            // where other screens can read it.
                            SystemState.panDianReadPermission = datas.get(0).getSpecialPermission();
                        }

                        // Marks rows whose pdtCode matches the first entry of any record, so
                        // products already counted show as counted on every page.
                        for (int i = 0; datas != null && i < datas.size(); i++) {
                            PandianSearchBean.DataEntity dataEntity = datas.get(i);
                            for (int j = 0; j < jsonList.size(); j++) {
                                if (dataEntity.getPdtCode().equals(jsonList.get(j).getData().get(0).getPdtCode())) {
                                    dataEntity.setChecked(true);
                                }
                            }
                        }
                        // A refresh replaces the list with the new page; a load-more appends the
                        // page to it.
                        if (isRefresh) {
                            dataList.clear();
                        }
                        if (datas != null) {
                            dataList.addAll(datas);
                        }
                        adapter.notifyDataSetChanged();
                    } else if (!isRefresh) {
                        pageNumber--;
                    }
                } else if (!isRefresh) {
                    pageNumber--;
                }

                // Called after every response, whether it succeeded or not, so the load-more
                // indicator never stays spinning.
                tklLayout.finishLoadmore();


                return false;
            }
        }));
        // lossStockFlag is "1" when only checkFukucun items are wanted and empty otherwise. Every
        // value is sent as a string, including pageNumber.
        msgHelper.setRequestParamsRealPost(new String[][]{{"term", keywords}, {"wareCode", wareCodeToFind}, {"pdtTypeCode", typeCode}, {"lossStockFlag", isOnlyFukucun ? "1" : ""}, {"pageNumber", pageNumber + ""}});
        msgHelper.sendPostAutoPaserReal(searchBean, PandianSearchBean.class);

    }
}
