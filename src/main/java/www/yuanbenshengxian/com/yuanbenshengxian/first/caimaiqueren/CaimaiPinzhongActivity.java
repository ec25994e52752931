/*
 * Shows two lists of stock items for the date passed in the launching Intent, with two tabs
 * switching between them. One list comes from STOCK_HASNOBUY into an indexed list with checkboxes;
 * the other comes from STOCK_HADBUY into a plain RecyclerView. Both requests carry the same date,
 * search text and comma-joined category codes, so every filter change (search key, drawer confirm
 * or reset, empty-state reset, successful submit) reruns both. Checked items from the first list
 * are serialized with Gson and posted to STOCK_SURE after a confirm dialog, and success reloads
 * both lists. A right-hand drawer is filled from a separate category request, and its two nested
 * adapters update each other through the shared selection state in stockTypesBean.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.caimaiqueren;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.IndexableLayout;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.adapter.CommonAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.adapter.ViewHolder;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseBean;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.BaseAdapterHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.QuickAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.sortlistview.ClearEditText;
import www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.bean.StockTypesBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.caimaiqueren.adapter.UnconfirmAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.first.caimaiqueren.bean.ConfirmBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.caimaiqueren.bean.SubmitBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.caimaiqueren.bean.UnconfirmBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DialogUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.TextFormatUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

/**
 * The BaseActivity hooks split the setup: loadLayout inflates and binds, initViews builds adapters
 * and starts the category request, setAllClick wires listeners, and loadNetData reads the date and
 * issues the first two searches.
 */
public class CaimaiPinzhongActivity extends BaseActivity {

    /**
     * Filled by CaimaiPinzhongActivity$$ViewBinder and nulled by its unbind. They are
     * package-private so that binder, in the same package, can assign them.
     */
    ImageView titleBarCommonIvOperate3;
    CustomFontTextView titleBarCommonTvTitle;
    ImageView titleBarCommonIvOperate1;
    ImageView titleBarCommonIvOperate2;
    RelativeLayout titleBarCommonRvViewGroup;
    CustomFontTextView activityCaimaiTvWeiwancheng;
    CustomFontTextView activityCaimaiTvGapJinriweiwancheng;
    LinearLayout activityCaimaiLlWeiwancheng;
    CustomFontTextView activityCaimaiTvYiwancheng;
    CustomFontTextView activityCaimaiTvGapJinriyiwancheng;
    LinearLayout activityCaimaiLlYiwancheng;
    ClearEditText activityCaimaiEtSearch;
    CustomFontTextView choosePl;
    LinearLayout chooseAll;
    ImageView imgChooseAll;
    CustomFontTextView plzf;
    LinearLayout plzfLl;
    IndexableLayout indexableLayout;
    RecyclerView recyclerView;
    RecyclerView plFatherRecyclerView;
    ListView plSonListView;
    CustomFontTextView plReset;
    CustomFontTextView plSure;
    RelativeLayout plBottom;
    RelativeLayout rightLayout;
    DrawerLayout drawerLayout;
    TextView tvEmptyInfo;
    CustomFontTextView btnEmptyReset;
    LinearLayout layoutEmpty;


    /**
     * Holds the last STOCK_SURE response; it is also handed to sendPostAutoPaserReal as that
     * call's first argument.
     */
    private BaseBean baseBean;
    /**
     * The "全部" header row of the child ListView. PlSonAdapter rows write its checkbox on every
     * render, so it is inflated and added in the same callback that sets that adapter.
     */
    private View allView;
    private UnconfirmBean unconfirmBean;
    /**
     * The flattened items of every group returned by STOCK_HASNOBUY. Each successful load replaces
     * it with a new list, so the listeners read the field at click time rather than keeping an old
     * list.
     */
    private ArrayList<UnconfirmBean.DataEntity.ResultEntity.ArrayEntity> unconfirmList = new ArrayList<>();
    private ConfirmBean confirmBean;
    /**
     * Created once in initRecyclerView and handed to confirmAdapter, which renders from this same
     * object. Loads must therefore clear and refill it; assigning a new list here would leave the
     * adapter on the old one.
     */
    private ArrayList<ConfirmBean.DataEntity> confirmList;
    private UnconfirmAdapter unconfirmAdapter;
    private BaseQuickAdapter<ConfirmBean.DataEntity, BaseViewHolder> confirmAdapter;
    /**
     * Category codes joined by commas, built by plSure, for example "A,b1". Both reset buttons set
     * it back to an empty string, and it is sent as it is with both searches.
     */
    private String typeCode = "";
    private PlFatherAdapter drawerFatherAdapter;
    private PlSonAdapter drawerSonAdapter;
    private StockTypesBean stockTypesBean;
    /**
     * Children of the parent at nowLeftPos. chooseAll, unChooseAll, isChooseAll and isChooseed in
     * PlSonAdapter read this field, not the adapter's own data list.
     */
    private ArrayList<StockTypesBean.DataBean.ChildBean> childBeansList;
    /**
     * Index in stockTypesBean.getData() of the parent whose children are shown. PlSonAdapter
     * writes chooseState to this parent.
     */
    private int nowLeftPos=0;
    private boolean isConfirm = false;
    /**
     * Count from the last STOCK_HASNOBUY response. It feeds the first tab's label and picks the
     * empty-state message in showEmpty.
     */
    private int notComplete;
    /**
     * Which tab is on show: 1 for the checkbox list, 2 for the RecyclerView. The search callbacks
     * refresh the empty view only for the matching tab.
     */
    private int tagNow = 1;
    /**
     * The trimmed search text, set on the search key and sent with both searches.
     */
    private String pdtName = "";
    private String date;
    /**
     * Shared between the select-all row and onCheck, which recomputes it whenever a single row
     * changes.
     */
    boolean isAllChecked = false;

    /**
     * Registers the listeners that do not need network data. The drawer's reset and confirm
     * buttons are wired later, inside the category callback, because they walk stockTypesBean.
     */
    @Override
    protected void setAllClick() {
        selectorTag();


        titleBarCommonIvOperate1.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                 CaimaiPinzhongActivity.this.finish();
             }
         });

        //全选
        chooseAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the shared flag and then forces every item to the new value, so a partly
                // checked list becomes fully checked on the first tap.
                isAllChecked = !isAllChecked;
                imgChooseAll.setImageDrawable(getResources().getDrawable(isAllChecked ? R.drawable.yijianfankui_weixuanzhong : R.drawable.yijianfankui_xuanzhong));
                for (int i = 0; i < unconfirmList.size(); i++) {
                    UnconfirmBean.DataEntity.ResultEntity.ArrayEntity entity = unconfirmList.get(i);
                    entity.setChecked(isAllChecked);
                }
                unconfirmAdapter.notifyDataSetChanged();
            }
        });

        activityCaimaiEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the search action reruns the two queries. Returning false leaves the event
                // to the editor's default handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    pdtName = activityCaimaiEtSearch.getText().toString().trim();
                    unconfirmSearch();
                    confirmSearch();
                }
                return false;
            }
        });

        //批量确认按钮
        plzf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds one SubmitBean per checked row from its guids and total weight; two
                // checked rows give a JSON array of two objects.
                List<SubmitBean> list = new ArrayList<>();
                for (int i = 0; i < unconfirmList.size(); i++) {
                    UnconfirmBean.DataEntity.ResultEntity.ArrayEntity entity = unconfirmList.get(i);
                    if (entity.isChecked()) {
                        list.add(new SubmitBean(entity.getGuids(), entity.getTotalWeight()));
                    }
                }

                // With nothing checked, only a toast is shown; no dialog opens and no request is
                // sent.
                if (list.size() == 0) {
                    Toast.makeText(CaimaiPinzhongActivity.this, "请先选择要确认的商品", Toast.LENGTH_SHORT).show();
                    return;
                }

                String json = new Gson().toJson(list);


                confirm(json);

            }
        });

        btnEmptyReset.setOnClickListener(new View.OnClickListener() {
            //刷新
            @Override
            public void onClick(View view) {
                // Clears every child flag and every parent's chooseState, not only the group on
                // show. Otherwise the next plSure would build codes from stale picks. Before the
                // categories have loaded there is nothing to clear.
                if (stockTypesBean != null && drawerSonAdapter != null && drawerFatherAdapter != null) {
                    for (int i = 0; i < stockTypesBean.getData().size(); i++) {
                        for (int j = 0; j < stockTypesBean.getData().get(i).getChild().size(); j++) {
                            stockTypesBean.getData().get(i).getChild().get(j).setChoosed(false);
                        }
                        stockTypesBean.getData().get(i).setChooseState(0);
                    }
                    drawerSonAdapter.notifyDataSetChanged();
                    drawerFatherAdapter.notifyDataSetChanged();
                }
                // Clears the category filter before both reloads so they are sent without codes.
                typeCode = "";
                confirmSearch();
                unconfirmSearch();

            }
        });


    }

    @Override
    protected void initViews() {
        titleBarCommonTvTitle.setText("采买品种");
        // INVISIBLE rather than GONE keeps the icon's space, so the title bar layout stays the
        // same.
        titleBarCommonIvOperate3.setVisibility(View.INVISIBLE);
        // initDrawerLayout starts the category request. The two calls after it create
        // unconfirmAdapter, confirmList and confirmAdapter, which the search callbacks use without
        // null checks.
        initDrawerLayout();
        initIndexableLayout();
        initRecyclerView();
    }

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_caimai_pinzhong);
        // Must follow setContentView, because the binder looks views up in the inflated layout and
        // throws if any is missing.
        ButterKnife.bind(this);
    }

    @Override
    protected void process() {

    }

    @Override
    protected void loadNetData() {
        // Read once here and reused by every later search. getStringExtra returns null when the
        // Intent has no "date" extra.
        date = getIntent().getStringExtra("date");
        unconfirmSearch();
        confirmSearch();
    }

    //将档口商品移入商品已确认
    private void confirm(final String json) {
        // Nothing is posted until the user commits the dialog. The json argument is sent unchanged
        // under the key "json".
        DialogUtils.showAlertDialog2(CaimaiPinzhongActivity.this, "是否确定将商品移入已确认？", new DialogUtils.OnCommitListener() {
            @Override
            public void onCommit() {
                XUtilsHelper<BaseBean> xUtilsHelper = new XUtilsHelper<>(CaimaiPinzhongActivity.this, SystemState.Root_Url_new + SystemState.STOCK_SURE, new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message message) {

                        // A failed request, or a response whose state is false, leaves both lists
                        // untouched. Only success reloads both lists, so they reflect the server
                        // after the change.
                        if (message.what == XUtilsHelper.TAG_SUCCESS) {
                            baseBean = (BaseBean) message.obj;
                            if (baseBean.isState()) {

                                confirmSearch();
                                unconfirmSearch();



                            }

                        }

                        return true;
                    }
                }));
                xUtilsHelper.setRequestParamsRealPost(new String[][]{
                        {"json", json}});
                xUtilsHelper.sendPostAutoPaserReal(baseBean, BaseBean.class);

            }
        });

    }

    /**
     * Fetches the first tab's list with the current date, search text and category codes, then
     * flattens the grouped response into unconfirmList.
     */
    private void unconfirmSearch() {

        XUtilsHelper<UnconfirmBean> xUtilsHelper = new XUtilsHelper<>(CaimaiPinzhongActivity.this, SystemState.Root_Url_new + SystemState.STOCK_HASNOBUY, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                if (message.what == XUtilsHelper.TAG_SUCCESS) {
                    unconfirmBean = (UnconfirmBean) message.obj;
                    UnconfirmBean.DataEntity dataEntity = unconfirmBean.getData();
                    // A null data or result skips the list and count update, but still reaches the
                    // empty-state check below.
                    List<UnconfirmBean.DataEntity.ResultEntity> result = dataEntity != null ? dataEntity.getResult() : null;
                    if (dataEntity != null && result != null) {
                        unconfirmList = new ArrayList<>();
                        for (int i = 0; i < result.size(); i++) {
                            List<UnconfirmBean.DataEntity.ResultEntity.ArrayEntity> array = result.get(i).getArray();
                            // index restarts at 0 for each group, so it is the item's position
                            // inside its own group. Groups of 2 and 3 items give 0, 1, 0, 1, 2
                            // across the five flattened entries.
                            int index = 0;
                            for (int j = 0; j < array.size(); j++) {
                                array.get(j).setIndex(index);
                                unconfirmList.add(array.get(j));
                                index++;
                            }
                        }

                        // The adapter gets the new list object; the tab label shows the server's
                        // notComplete count, for example "未确认(3)".
                        unconfirmAdapter.setDatas(unconfirmList);
                        notComplete = dataEntity.getNotComplete();
                        activityCaimaiTvWeiwancheng.setText("未确认(" + notComplete + ")");
                    }

                    // The empty view is refreshed here only while the first tab is on show; the
                    // tab switch calls showEmpty itself.
                    if( tagNow == 1 ) {
                        showEmpty( 1 );
                    }
                }
                return true;
            }
        }));

        xUtilsHelper.setRequestParamsRealPost(new String[][]{

                {"date", date},
                {"pdtName", pdtName},
                {"typeCode", typeCode}
        });
        xUtilsHelper.sendPostAutoPaserReal(unconfirmBean, UnconfirmBean.class);
    }

    /**
     * Fetches the second tab's list with the same three parameters as unconfirmSearch.
     */
    private void confirmSearch() {
        XUtilsHelper xUtilsHelper = new XUtilsHelper<>(CaimaiPinzhongActivity.this, SystemState.Root_Url_new + SystemState.STOCK_HADBUY, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                if (message.what == XUtilsHelper.TAG_SUCCESS) {
                    confirmBean = (ConfirmBean) message.obj;
                    List<ConfirmBean.DataEntity> list = confirmBean.getData();

                    // A null data list keeps the previous entries, but the empty-state check still
                    // runs for the second tab.
                    if (list != null) {

                        // Clear plus addAll keeps the list object that confirmAdapter holds;
                        // notifyDataSetChanged then redraws from it.
                        confirmList.clear();
                        confirmList.addAll(list);
                        confirmAdapter.notifyDataSetChanged();
                    }

                    if( tagNow == 2 ) {
                        showEmpty( 2 );
                    }
                }
                return true;
            }
        }));

        xUtilsHelper.setRequestParamsRealPost(new String[][]{
                {"date", date},
                {"pdtName", pdtName},
                {"typeCode", typeCode}
        });
        xUtilsHelper.sendPostAutoPaserReal(unconfirmBean, ConfirmBean.class);
    }

    //档口未确认的商品adapter
    private void initIndexableLayout() {
        // Builds unconfirmAdapter with callbacks for the confirm action, row checks and row
        // content, then attaches it to the indexed layout.
        indexableLayout.setLayoutManager(new LinearLayoutManager(this));
        unconfirmAdapter = new UnconfirmAdapter(this, new UnconfirmAdapter.OnItemClickListener() {
            @Override
            public void onConfirm(String guid) {
                confirm(guid);
            }

            @Override
            public void onCheck() {
                // True only when no row is unchecked; an empty list also counts as all checked.
                boolean b = true;
                for (int i = 0; i < unconfirmList.size(); i++) {
                    if (!unconfirmList.get(i).isChecked()) {
                        b = false;
                        break;
                    }
                }

                isAllChecked = b;
                imgChooseAll.setImageDrawable(getResources().getDrawable(isAllChecked ? R.drawable.yijianfankui_weixuanzhong : R.drawable.yijianfankui_xuanzhong));
            }

            @Override
            public void onContent(String guid) {
                // Opens the detail screen for this guid. The "isSure" extra is "FALSE" here and
                // "TRUE" from the second tab's list.
                Intent intent = new Intent(CaimaiPinzhongActivity.this, CaimaiBeizhuActivity.class);
                intent.putExtra("guid", guid);
                intent.putExtra("isSure", "FALSE");
                startActivity(intent);
            }
        });
        indexableLayout.setAdapter(unconfirmAdapter);
        indexableLayout.setCompareMode(0);

        indexableLayout.setOverlayStyle_Center();
    }

    //档口已确认的商品adapter
    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Must be created before the adapter below, which keeps this exact list for its whole
        // life.
        confirmList = new ArrayList<>();

        confirmAdapter = new BaseQuickAdapter<ConfirmBean.DataEntity, BaseViewHolder>(R.layout.item_caimai_confirm, confirmList) {

            @Override
            protected void convert(BaseViewHolder helper, ConfirmBean.DataEntity item) {
                SimpleDraweeView simpleDraweeView = helper.getView(R.id.item_color);

                // Cycles the placeholder colour by row position: positions 0, 1, 2 and 3 get
                // cardGreen, cardGold, cardRed and cardGreen again.
                switch (helper.getLayoutPosition() % 3) {
                    case 0:
                        simpleDraweeView.getHierarchy().setPlaceholderImage(R.color.cardGreen);
                        break;
                    case 1:
                        simpleDraweeView.getHierarchy().setPlaceholderImage(R.color.cardGold);
                        break;
                    case 2:
                        simpleDraweeView.getHierarchy().setPlaceholderImage(R.color.cardRed);
                        break;
                }
                helper.setText(R.id.tv_pinzhong, "品种：" + item.getName());
                // Quantity is the weight formatted by keepPriceFormat, followed by the item's
                // unit.
                helper.setText(R.id.tv_caimaishuliang, "数量：" + TextFormatUtil.keepPriceFormat(item.getTotalWeight()) + item.getUnit());
                helper.setText(R.id.tv_querenshijian, "确认时间：" + item.getBuyDate());

            }
        };
        recyclerView.setAdapter(confirmAdapter);
        confirmAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


                Intent intent = new Intent(CaimaiPinzhongActivity.this, CaimaiBeizhuActivity.class);
                // This adapter has no header view added, so position indexes confirmList directly.
                intent.putExtra("guid", confirmList.get(position).getGuids());
                intent.putExtra("isSure", "TRUE");
                startActivity(intent);

            }
        });
    }

    /**
     * Locks the drawer and hides the keyboard when it closes, then requests the category tree. The
     * child list, header row, parent list and the drawer's reset and confirm buttons are built
     * only after that request succeeds, so until then the drawer shows no categories.
     */
    private void initDrawerLayout() {

        //禁止手势打开侧边栏
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        //给侧滑栏添加事件
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {

            }

            @Override
            public void onDrawerClosed(View drawerView) {
                //隐藏键盘
                InputMethodManager imm = (InputMethodManager) CaimaiPinzhongActivity.this.getSystemService(INPUT_METHOD_SERVICE);
                // Without the input service there is nothing to hide.
                if (imm == null) {
                    return;
                }
                View view = CaimaiPinzhongActivity.this.getCurrentFocus();
                // With no focused view, a new View stands in, so the call still has a view to take
                // a window token from.
                if (view == null) {
                    view = new View(CaimaiPinzhongActivity.this);
                }
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });


        //打开右侧边栏
        choosePl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // openDrawer still works under the locked mode set above; in this code this button
                // is the only place that opens the drawer.
                drawerLayout.openDrawer(rightLayout);
            }
        });


        //获取品种筛选品种
        XUtilsHelper<StockTypesBean> xUtilsHelper = new XUtilsHelper<>(CaimaiPinzhongActivity.this, SystemState.Root_Url_new + SystemState.caimaiTypes, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                if (message.what == XUtilsHelper.TAG_SUCCESS) {
                    stockTypesBean = (StockTypesBean) message.obj;
                    // At the start the first parent's children are shown; this matches nowLeftPos
                    // of 0 and the choosed flag set on that parent below.
                    childBeansList = (ArrayList<StockTypesBean.DataBean.ChildBean>) stockTypesBean.getData().get(0).getChild();
                    drawerSonAdapter = new PlSonAdapter(CaimaiPinzhongActivity.this, childBeansList, R.layout.item_pl_lv_son);
                    plSonListView.setAdapter(drawerSonAdapter);
                    // 添加listview header（全部）
                    allView = LayoutInflater.from(CaimaiPinzhongActivity.this).inflate(R.layout.item_pl_lv_son, null);
                    ((CustomFontTextView) allView.findViewById(R.id.name)).setText("全部");
                    // performClick first toggles the header's checkbox; its new state then decides
                    // whether every child of the current parent is chosen or cleared.
                    allView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            allView.findViewById(R.id.check_cb).performClick();
                            if (((CheckBox) allView.findViewById(R.id.check_cb)).isChecked()) {
                                drawerSonAdapter.chooseAll();
                            } else {
                                drawerSonAdapter.unChooseAll();
                            }
                        }
                    });
                    plSonListView.addHeaderView(allView);
                    stockTypesBean.getData().get(0).setChoosed(true);
                    //左边的父分类
                    drawerFatherAdapter = new PlFatherAdapter(CaimaiPinzhongActivity.this, R.layout.item_pl_rv_father, stockTypesBean.getData());
                    plFatherRecyclerView.setLayoutManager(new LinearLayoutManager(CaimaiPinzhongActivity.this, LinearLayoutManager.VERTICAL, false));
                    plFatherRecyclerView.setAdapter(drawerFatherAdapter);

                    // Clears every child and every parent state, not just the parent on show, then
                    // reloads both lists with no codes and closes the drawer.
                    plReset.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            for (int i = 0; i < stockTypesBean.getData().size(); i++) {
                                for (int j = 0; j < stockTypesBean.getData().get(i).getChild().size(); j++) {
                                    stockTypesBean.getData().get(i).getChild().get(j).setChoosed(false);
                                }
                                stockTypesBean.getData().get(i).setChooseState(0);
                            }
                            drawerSonAdapter.notifyDataSetChanged();
                            drawerFatherAdapter.notifyDataSetChanged();
                            typeCode = "";
                            confirmSearch();
                            unconfirmSearch();
                            drawerLayout.closeDrawers();
                        }
                    });
                    plSure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A parent in state 2 adds its own code and none of its children's;
                            // otherwise each chosen child adds its code. With parent A fully
                            // chosen and only child b1 of parent B chosen, the buffer is "A,b1,"
                            // and the last comma is cut below to give "A,b1".
                            StringBuffer stringBuffer = new StringBuffer("");
                            for (int i = 0; i < stockTypesBean.getData().size(); i++) {
                                if (stockTypesBean.getData().get(i).getChooseState() == 2) {
                                    stringBuffer.append(stockTypesBean.getData().get(i).getTypeCode());
                                    stringBuffer.append(",");
                                } else {
                                    for (int j = 0; j < stockTypesBean.getData().get(i).getChild().size(); j++) {
                                        if (stockTypesBean.getData().get(i).getChild().get(j).isChoosed()) {
                                            stringBuffer.append(stockTypesBean.getData().get(i).getChild().get(j).getTypeCode());
                                            stringBuffer.append(",");
                                        }
                                    }
                                }
                            }
                            // An empty buffer means nothing was chosen. The check sets typeCode to
                            // empty instead of calling deleteCharAt(-1), which would throw.
                            if (stringBuffer.length() != 0) {
                                typeCode = stringBuffer.deleteCharAt(stringBuffer.length() - 1).toString();
                            } else {
                                typeCode = "";
                            }
                            confirmSearch();
                            unconfirmSearch();
                            drawerLayout.closeDrawers();
                        }
                    });
                }
                return true;
            }
        }));

        xUtilsHelper.sendPostAutoPaserNoDialogReal(stockTypesBean, StockTypesBean.class);
    }

    //改变并加载页面数据
    public void selectorTag() {
        // Tapping the tab that is already on show does nothing.
        activityCaimaiLlWeiwancheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tagNow != 1) {
                    tagNow = 1;
                    setDataByChoice(tagNow);
                    plzfLl.setVisibility(View.VISIBLE);
                    indexableLayout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    // showEmpty runs after the visibility changes so that, for an empty list, it
                    // can hide the list again and show the empty layout.
                    showEmpty( 1);

                }
            }
        });
        activityCaimaiLlYiwancheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tagNow != 2) {
                    tagNow = 2;
                    setDataByChoice(tagNow);
                    plzfLl.setVisibility(View.GONE);
                    indexableLayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    showEmpty( 2 );
                }
            }
        });
    }

    //切换不同view
    public void setDataByChoice(int choice) {
        // clearAllState resets both tabs before the chosen one is coloured; any other value leaves
        // both tabs as they are.
        switch (choice) {
            case 1:
                clearAllState();
                activityCaimaiTvWeiwancheng.setTextColor(getResources().getColor(R.color.colorPrimary));
                activityCaimaiTvGapJinriweiwancheng.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                break;
            case 2:
                clearAllState();
                activityCaimaiTvYiwancheng.setTextColor(getResources().getColor(R.color.colorPrimary));
                activityCaimaiTvGapJinriyiwancheng.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                break;
            default:
                break;
        }
    }

    public void clearAllState() {

        activityCaimaiTvWeiwancheng.setTextColor(getResources().getColor(R.color.colorTextBlank));
        activityCaimaiTvGapJinriweiwancheng.setBackgroundColor(getResources().getColor(R.color.TopBar));
        activityCaimaiTvYiwancheng.setTextColor(getResources().getColor(R.color.colorTextBlank));
        activityCaimaiTvGapJinriyiwancheng.setBackgroundColor(getResources().getColor(R.color.TopBar));
    }


    /**
     * Tag 1 checks the adapter's items and uses notComplete to pick the message. With an empty
     * list and notComplete 0, only the "没有数据~" text shows; with notComplete 3, the other text
     * shows along with the reset button, which clears the category filter and reloads.
     */
    public void showEmpty(int tag) {

        if( tag == 1 ) {
            if( unconfirmAdapter.getItems() == null || unconfirmAdapter.getItems().size() == 0 ) {
                indexableLayout.setVisibility( View.GONE );
                layoutEmpty.setVisibility( View.VISIBLE );

                if( notComplete == 0 ) { //没有数据
                    tvEmptyInfo.setText( "没有数据~" );
                    tvEmptyInfo.setVisibility( View.VISIBLE );
                    btnEmptyReset.setVisibility( View.GONE );
                }
                else { //还有采买任务没有完成
                    tvEmptyInfo.setText( "您还有采买任务没有完成~" );
                    tvEmptyInfo.setVisibility( View.VISIBLE );
                    btnEmptyReset.setVisibility( View.VISIBLE );
                }

            }
            else {
                indexableLayout.setVisibility( View.VISIBLE );
                layoutEmpty.setVisibility( View.GONE );

            }
        }
        else if( tag == 2 ) {
            // Tag 2 checks confirmList, which confirmSearch refills in place, and always shows the
            // "没有数据~" text with no reset button.
            if( confirmList.size() == 0 ) {
                recyclerView.setVisibility( View.GONE );
                layoutEmpty.setVisibility( View.VISIBLE );
                tvEmptyInfo.setVisibility( View.VISIBLE );
                tvEmptyInfo.setText( "没有数据~" );
                btnEmptyReset.setVisibility( View.GONE );
            } else {
                recyclerView.setVisibility( View.VISIBLE );
                layoutEmpty.setVisibility( View.GONE );
            }
        }
    }

    //左边的父分类
    public class PlFatherAdapter extends QuickAdapter<StockTypesBean.DataBean> {

        public PlFatherAdapter(Context paramsContext, int keySelectNum, List<StockTypesBean.DataBean> dbHashMaps) {
            super(paramsContext, keySelectNum, dbHashMaps);
        }

        @Override
        protected void convert(BaseAdapterHelper helper, final StockTypesBean.DataBean item, final int position) {

            helper.setText(R.id.name, item.getTypeName());

            // choosed is only ever set to true in this code, so the position test is what moves
            // the highlight from one parent to another.
            if (item.isChoosed() && position == nowLeftPos) {
                (helper.getView(R.id.tag)).setVisibility(View.VISIBLE);

                (helper.getView(R.id.pl_father_ll)).setBackgroundColor(getResources().getColor(R.color.white));
            } else {
                (helper.getView(R.id.tag)).setVisibility(View.INVISIBLE);
                (helper.getView(R.id.pl_father_ll)).setBackgroundColor(getResources().getColor(R.color.background));
            }
            // State 0 hides the icon, 1 shows choose_one, and any other value shows check_true.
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
                public void onClick(View view) {
                    // Points the shared childBeansList and the child adapter at this parent's
                    // children and records the position, so later child changes update this
                    // parent's chooseState. position is captured when the row is bound.
                    childBeansList = (ArrayList<StockTypesBean.DataBean.ChildBean>) item.getChild();
                    nowLeftPos = position;
                    item.setChoosed(true);
                    drawerSonAdapter.setmDatas(childBeansList);
                    PlFatherAdapter.this.notifyDataSetChanged();
                }
            });
        }
    }

    //子分类
    public class PlSonAdapter extends CommonAdapter<StockTypesBean.DataBean.ChildBean> {
        private PlSonAdapter(Context context, ArrayList<StockTypesBean.DataBean.ChildBean> arrayList, int itemLayoutId) {
            super(context, arrayList, itemLayoutId);
        }

        @Override
        public void convert(final ViewHolder helper, final StockTypesBean.DataBean.ChildBean item, final int position) {
            helper.setText(R.id.name, item.getTypeName());
            ((CheckBox) helper.getView(R.id.check_cb)).setChecked(item.isChoosed());
            // This runs for each row drawn, not once per list. For 3 children with 1 chosen it
            // sets state 1 and clears the header box; an empty child list counts as all chosen and
            // gives state 2.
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
            // Redraws the parent list so its check icon follows the state just written.
            drawerFatherAdapter.notifyDataSetChanged();
            helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // performClick toggles the checkbox first; its new state is then copied into
                    // the item, and the redraw recomputes the parent's state.
                    helper.getView(R.id.check_cb).performClick();
                    if (((CheckBox) helper.getView(R.id.check_cb)).isChecked()) {
                        item.setChoosed(true);
                    } else {
                        item.setChoosed(false);
                    }
                    PlSonAdapter.this.notifyDataSetChanged();
                }
            });
        }

        /**
         * Acts on childBeansList, the same list PlFatherAdapter passes to setmDatas, then redraws
         * so the parent state follows.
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
         * Returns false at the first unchosen child; an empty list returns true.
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
         * Returns true at the first chosen child; an empty list returns false.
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
