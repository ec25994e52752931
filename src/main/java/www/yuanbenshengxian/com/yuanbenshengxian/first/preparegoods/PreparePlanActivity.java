/*
 * Shows the stock plan for a date taken from the launching intent as grouped rows. The user can
 * narrow it by product name and by type categories chosen in a right-side drawer. Every filter
 * change goes through getList, which posts date, typeCode and pdtName and rebuilds the shared row
 * list from the reply. The two drawer adapters share stockTypesBean, childBeansList and
 * nowLeftPos. The left adapter picks which category's children the right list shows, and the right
 * adapter writes each category's chooseState back for the left marks and the confirm button. The
 * header's right icon fetches a phone number and offers to dial it.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.preparegoods;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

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
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.widget.HeaderBarView;
import www.yuanbenshengxian.com.yuanbenshengxian.first.beihuo.bean.StockDateListBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.bean.StockTypesBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.preparegoods.bean.PlanStockBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DialogUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

/**
 * loadLayout must run before initViews, and initViews before setAllClick. initViews reads the
 * bound view fields, and setAllClick uses the adapter that initViews builds.
 */
public class PreparePlanActivity extends BaseActivity {

    /**
     * View fields are filled by the ViewBinder when ButterKnife.bind runs and nulled again on
     * unbind.
     */
    HeaderBarView headView;

    CustomFontTextView discussTitle;
    ImageView noDataIv;
    CustomFontTextView noDataTv;
    RelativeLayout emptyPage;
    ClearEditText searchTv;
    CustomFontTextView choosePl;
    LinearLayout llSearch;
    RecyclerView recyclerView;
    SmartRefreshLayout refresh;
    RecyclerView plFatherRecyclerView;
    ListView plSonListView;
    CustomFontTextView plReset;
    CustomFontTextView plSure;
    RelativeLayout plBottom;
    RelativeLayout rightLayout;
    DrawerLayout drawerLayout;

    public final String TAG = getClass().getSimpleName();
    /**
     * Holds the most recent plan reply and is replaced on each successful list response.
     */
    private PlanStockBean planStockBean = null;
    /**
     * Rows handed to PlanAdapter. Only group beans are added here; each carries its detail rows as
     * sub-items set in getList.
     */
    private ArrayList<MultiItemEntity> list;
    private PlanAdapter adapter;

    private PlFatherAdapter drawerFatherAdapter;
    private PlSonAdapter drawerSonAdapter;
    /* 后台请求过来的左边一级实体 */
    private StockTypesBean stockTypesBean;
    /**
     * Children of the category the right list currently shows. chooseAll, unChooseAll, isChooseAll
     * and isChooseed read this field rather than the adapter's data, so it must change together
     * with setmDatas.
     */
    private ArrayList<StockTypesBean.DataBean.ChildBean> childBeansList;
    /**
     * Comma-joined category codes sent with getList. Reset, and a confirm with nothing chosen, set
     * it back to empty.
     */
    private String typeCode = "";
    /**
     * The "全部" header row of the right list. PlSonAdapter.convert sets its checkbox on every row
     * bind.
     */
    private View allView;

    /**
     * A pull calls getList and finishes the refresh at once, so the spinner closes before the
     * reply arrives. Load-more always reports no more data, so the list is a single page.
     */
    public void initRefreshLayout() {
        refresh.setRefreshHeader(new MaterialHeader(this));
        refresh.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getList();
                refresh.finishRefresh();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refresh.finishLoadMoreWithNoMoreData();
            }
        });
        // Triggers onRefresh, which makes the first list request of the screen.
        refresh.autoRefresh();
    }

    /**
     * date must already be set, because it goes to the adapter's constructor. The adapter keeps
     * the same list that getList clears and refills.
     */
    private void initRecyclerView() {
        list = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new PlanAdapter(this, date, list);
        recyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerView);
    }

    /**
     * Posts an empty parameter set and waits for a successful reply. If the reply is marked valid
     * and carries data, it shows a confirmation dialog with the returned number. Failed, null or
     * invalid replies show nothing.
     */
    private void getPhoneNum() {
        XUtilsHelper dialPhoneHelper = new XUtilsHelper(PreparePlanActivity.this, SystemState.Root_Url_new + SystemState.STOCK_DATE_LIST, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    dateListBean = (StockDateListBean) msg.obj;
                    if (dateListBean == null || !dateListBean.isState()) {
                        return false;
                    }
                    StockDateListBean.DataEntity phoneList = dateListBean.getData();
                    if (phoneList == null) {
                        return false;
                    }
                    final String phoneNum = phoneList.getTel();
                    /* 电话弹窗 */
                    DialogUtils.showAlertDialog2(PreparePlanActivity.this, "是否拨打电话：" + phoneNum, new DialogUtils.OnCommitListener() {
                        @Override
                        public void onCommit() {
                            /* 拨打电话 */
                            Intent intent = new Intent();
                            // ACTION_DIAL only opens the dialer with the number filled in; the
                            // user still places the call.
                            intent.setAction(Intent.ACTION_DIAL);
                            // 如果是直接拨打电话，这里使用Intent.ACTION_CALL
                            intent.setData(Uri.parse("tel:" + phoneNum));
                            startActivity(intent);
                        }
                    });
                }
                return false;
            }
        }));
        dialPhoneHelper.setRequestParamsRealPost(new String[][]{});
        dialPhoneHelper.sendPostAutoPaserNoDialogReal(dateListBean, StockDateListBean.class);
    }

    /**
     * Each call takes a new sequence number, and the reply handler drops any reply whose number is
     * no longer the latest. For example, typing "ab" sends requests 1 and 2. If reply 1 arrives
     * after reply 2, it is ignored, so the list always matches the newest filters.
     */
    private void getList() {
        final int seq = ++requestSeq;
        XUtilsHelper helper = new XUtilsHelper(this, SystemState.Root_Url_new + SystemState.planList, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    if (seq != requestSeq) return false;
                    planStockBean = (PlanStockBean) msg.obj;
                    if (!planStockBean.isState()) {
                        return false;
                    }
                    if (planStockBean.getData() == null) {
                        return false;
                    }
                    List<PlanStockBean.DataBean> data = planStockBean.getData();
                    // The rows are cleared first so that a reply replaces the old rows rather than
                    // appending to them.
                    list.clear();

                    if (data == null || data.isEmpty()) {
                        emptyPage.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    } else {
                        emptyPage.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        // Flattens groups into rows, and each detail records the index of its
                        // group. Example: groups A with two details and B with one give rows [A,
                        // B]; A's details get titlePos 0 and B's get 1.
                        for (int i = 0; i < data.size(); i++) {
                            PlanStockBean.DataBean planStockBean = data.get(i);
                            list.add(planStockBean);
                            List<PlanStockBean.DataBean.DetailBean> detail = planStockBean.getDetail();
                            for (int j = 0; j < detail.size(); j++) {
                                detail.get(j).setTitlePos(i);
                            }
                            planStockBean.setSubItems(detail);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }

                return false;
            }
        }));
        // All three filters go with every request; typeCode and pdtName are empty until the drawer
        // or the search box set them.
        helper.setRequestParamsRealPost(new String[][]{
                {"date", date},
                {"typeCode", typeCode},
                {"pdtName", pdtName}
        });
        helper.sendPostAutoPaserNoDialogReal(planStockBean, PlanStockBean.class);
    }

    /**
     * The drawer is locked closed, so a swipe cannot open it; choosePl opens it from code. Its
     * lists and the reset and confirm handlers are set up only when the category reply succeeds
     * with at least one category.
     */
    private void initDrawerLayout() {
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {

            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // Hides the keyboard on close, since the search box may still hold focus.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm == null) {
                    return;
                }
                View v = PreparePlanActivity.this.getCurrentFocus();
                if (v == null) {
                    // With nothing focused, a fresh view supplies the window token to pass.
                    v = new View(PreparePlanActivity.this);
                }
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        /* 打开分类筛选栏 */
        choosePl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                drawerLayout.openDrawer(rightLayout);
            }
        });
        // The handler returns true on every path.
        final XUtilsHelper caimaiTypesHelper = new XUtilsHelper(PreparePlanActivity.this, SystemState.Root_Url_new + SystemState.caimaiTypes, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    stockTypesBean = (StockTypesBean) msg.obj;
                    // With no categories, nothing in the drawer is populated; choosePl still opens
                    // it empty.
                    if (stockTypesBean == null || stockTypesBean.getData() == null || stockTypesBean.getData().isEmpty()) {
                        return true;
                    }
                    // The right list starts with the first category's children. This matches
                    // nowLeftPos 0 and the first category being marked chosen below.
                    childBeansList = (ArrayList<StockTypesBean.DataBean.ChildBean>) stockTypesBean.getData().get(0).getChild();
                    drawerSonAdapter = new PlSonAdapter(PreparePlanActivity.this, childBeansList, R.layout.item_pl_lv_son);
                    plSonListView.setAdapter(drawerSonAdapter);

                    /* 右边一级view 创建一个添加到Adapter的头 */
                    allView = LayoutInflater.from(PreparePlanActivity.this).inflate(R.layout.item_pl_lv_son, null);
                    CustomFontTextView name = (CustomFontTextView) allView.findViewById(R.id.name);
                    name.setText("全部");
                    allView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Toggles the header checkbox through performClick, then reads its new
                            // state to select or clear every child of the current category.
                            CheckBox check_cb = (CheckBox) allView.findViewById(R.id.check_cb);
                            check_cb.performClick();
                            boolean checked = ((CheckBox) allView.findViewById(R.id.check_cb)).isChecked();
                            if (checked) {
                                drawerSonAdapter.chooseAll();
                            } else {
                                drawerSonAdapter.unChooseAll();
                            }
                        }
                    });
                    plSonListView.addHeaderView(allView);
                    //左边item默认点击展示
                    stockTypesBean.getData().get(0).setChoosed(true);
                    drawerFatherAdapter = new PlFatherAdapter(PreparePlanActivity.this, R.layout.item_pl_rv_father, stockTypesBean.getData());
                    plFatherRecyclerView.setLayoutManager(new LinearLayoutManager(PreparePlanActivity.this, LinearLayoutManager.VERTICAL, false));
                    plFatherRecyclerView.setAdapter(drawerFatherAdapter);
                    /* 点击重置 */
                    plReset.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Clears every child in every category and sets each chooseState to 0.
                            // It then empties typeCode, reloads and closes the drawer. The header
                            // checkbox is updated by convert on the right list's redraw.
                            for (int i = 0; i < stockTypesBean.getData().size(); i++) {
                                for (int j = 0; j < stockTypesBean.getData().get(i).getChild().size(); j++) {
                                    stockTypesBean.getData().get(i).getChild().get(j).setChoosed(false);
                                }
                                stockTypesBean.getData().get(i).setChooseState(0);
                            }
                            drawerSonAdapter.notifyDataSetChanged();
                            drawerFatherAdapter.notifyDataSetChanged();
                            typeCode = "";
                            getList();
                            drawerLayout.closeDrawers();
                        }
                    });

                    /* 点击确定 */
                    plSure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A category whose chooseState is 2 adds its own code once; otherwise
                            // each chosen child adds its code. Example: category code "01" fully
                            // chosen, plus children "0201" and "0203" of another category, gives
                            // "01,0201,0203".
                            StringBuffer stringBuffer = new StringBuffer("");
                            for (int i = 0; i < stockTypesBean.getData().size(); i++) {
                                if (stockTypesBean.getData().get(i).getChooseState() == 2) {
                                    stringBuffer.append(stockTypesBean.getData().get(i).getTypeCode()).append(",");
                                } else {
                                    for (int j = 0; j < stockTypesBean.getData().get(i).getChild().size(); j++) {
                                        if (stockTypesBean.getData().get(i).getChild().get(j).isChoosed()) {
                                            stringBuffer.append(stockTypesBean.getData().get(i).getChild().get(j).getTypeCode()).append(",");
                                        }
                                    }
                                }
                            }
                            if (stringBuffer.length() != 0) {
                                // Removes the trailing comma that the loop leaves after the last
                                // code.
                                typeCode = stringBuffer.deleteCharAt(stringBuffer.length() - 1).toString();
                            } else {
                                typeCode = "";
                            }
                            getList();
                            drawerLayout.closeDrawers();
                        }
                    });
                }
                return true;
            }
        }));
        caimaiTypesHelper.sendPostAutoPaserNoDialogReal(stockTypesBean, StockTypesBean.class);
    }

    /**
     * Index of the category whose children the right list shows. PlSonAdapter.convert writes
     * chooseState to the category at this index, so it must change together with childBeansList.
     */
    private int nowLeftPos = 0;
    /**
     * Latest list-request number; getList compares it with the number its reply was issued under.
     */
    private int requestSeq = 0;

    /**
     * Left drawer column. It highlights the current category and marks each category by how many
     * of its children are chosen.
     */
    public class PlFatherAdapter extends QuickAdapter<StockTypesBean.DataBean> {

        public PlFatherAdapter(Context context, int layoutResId, List<StockTypesBean.DataBean> dataList) {
            super(context, layoutResId, dataList);
        }

        @Override
        protected void convert(BaseAdapterHelper helper, final StockTypesBean.DataBean item, final int position) {
            helper.setText(R.id.name, item.getTypeName());
            // Both tests must pass, so only the row at nowLeftPos is highlighted even if other
            // categories are still marked chosen.
            if (item.isChoosed() && position == nowLeftPos) {
                helper.getView(R.id.tag).setVisibility(View.VISIBLE);
                helper.getView(R.id.pl_father_ll).setBackgroundColor(getResources().getColor(R.color.white));
            } else {
                helper.getView(R.id.tag).setVisibility(View.INVISIBLE);
                helper.getView(R.id.pl_father_ll).setBackgroundColor(getResources().getColor(R.color.background));
            }
            /* 判断是否选中：0未选中，1选中一些，2选中所有 */
            if (item.getChooseState() == 0) {
                helper.getImageView(R.id.check_iv).setVisibility(View.INVISIBLE);
            } else if (item.getChooseState() == 1) {
                helper.getImageView(R.id.check_iv).setBackgroundResource(R.drawable.choose_one);
                helper.getImageView(R.id.check_iv).setVisibility(View.VISIBLE);
            } else {
                helper.getImageView(R.id.check_iv).setBackgroundResource(R.drawable.check_true);
                helper.getImageView(R.id.check_iv).setVisibility(View.VISIBLE);
            }
            // Switches the right list to this category's children. childBeansList and nowLeftPos
            // are set before setmDatas so the right adapter's helpers and state write-back follow
            // the new category. The left list then redraws to move the highlight.
            helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
     * Right drawer list of one category's children. convert draws each row and also recomputes the
     * parent category's chooseState and the header checkbox.
     */
    public class PlSonAdapter extends CommonAdapter<StockTypesBean.DataBean.ChildBean> {


        private PlSonAdapter(Context context, ArrayList<StockTypesBean.DataBean.ChildBean> list, int itemLayoutRes) {
            super(context, list, itemLayoutRes);
        }

        @Override
        public void convert(final ViewHolder helper, final StockTypesBean.DataBean.ChildBean item, int position) {
            helper.setText(R.id.name, item.getTypeName());
            CheckBox view = (CheckBox) helper.getView(R.id.check_cb);
            view.setChecked(item.isChoosed());
            // Recomputes state from the whole childBeansList on every row bind. All chosen means
            // header checked and state 2, some chosen means state 1, none means state 0. Example:
            // three children with two chosen gives isChooseAll false, isChooseed true, so state 1.
            // The left list is then redrawn so its mark follows.
            if (isChooseAll()) {
                CheckBox view1 = (CheckBox) allView.findViewById(R.id.check_cb);
                view1.setChecked(true);
                stockTypesBean.getData().get(nowLeftPos).setChooseState(2);
            } else {
                CheckBox view1 = (CheckBox) allView.findViewById(R.id.check_cb);
                view1.setChecked(false);
                if (isChooseed()) {
                    stockTypesBean.getData().get(nowLeftPos).setChooseState(1);
                } else {
                    stockTypesBean.getData().get(nowLeftPos).setChooseState(0);
                }
            }
            drawerFatherAdapter.notifyDataSetChanged();
            // Toggles the row's checkbox through performClick and copies the result to the bean.
            // The redraw then recomputes the parent state and the header.
            helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CheckBox check_cb = (CheckBox) helper.getView(R.id.check_cb);
                    check_cb.performClick();
                    boolean checked = ((CheckBox) helper.getView(R.id.check_cb)).isChecked();
                    if (checked) {
                        item.setChoosed(true);
                    } else {
                        item.setChoosed(false);
                    }

                    notifyDataSetChanged();
                }
            });
        }

        /**
         * Marks every child of the current category and redraws, which sets the parent state to 2
         * through convert.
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
         * Returns true for an empty list, so a category with no children reads as fully chosen.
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
         * True as soon as one child is chosen; false for an empty list.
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


    /**
     * Plan date from the launching intent; it is passed to PlanAdapter and sent with every list
     * request.
     */
    private String date;
    /**
     * Trimmed search text; empty until the user types.
     */
    private String pdtName = "";
    /**
     * Most recent phone-number reply, set in getPhoneNum's handler.
     */
    private StockDateListBean dateListBean;

    @Override
    protected void initViews() {
        date = getIntent().getStringExtra("date");// 选择日期

        searchTv.setHint("请输入商品名称");
        initRecyclerView();
        initRefreshLayout();
        initDrawerLayout();
    }

    /**
     * Left empty because the first list request comes from autoRefresh and the category request
     * from initDrawerLayout.
     */
    @Override
    protected void loadNetData() {
    }

    @Override
    protected void process() {

    }

    @Override
    protected void setAllClick() {
        headView.setLeftIvOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        headView.setRightIvOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPhoneNum();
            }
        });
        // Every edit, including clearing the box, reloads the list. The sequence check in getList
        // discards replies to older keystrokes.
        searchTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                pdtName = searchTv.getText().toString().trim();
                getList();
            }
        });
        // Adds one to the numerator of the row's "done/total" rate and redraws only that row. Any
        // failure, such as a missing slash, a non-number or a row that is not a group bean, is
        // logged and the whole list is reloaded instead.
        adapter.setPlanClickListener(new PlanAdapter.PlanListener() {
            @Override
            public void refresh(int position) {
                try {
                    PlanStockBean.DataBean item = (PlanStockBean.DataBean) list.get(position);
                    String sureRate = item.getSureRate();
                    // Both parts go through Integer.valueOf, so leading zeros drop. Example:
                    // "2/05" becomes "3/5".
                    item.setSureRate((Integer.valueOf(sureRate.split("/")[0]) + 1) + "/" + Integer.valueOf(sureRate.split("/")[1]));
                    adapter.notifyItemChanged(position);
                } catch (Exception e) {
                    Log.e(TAG, Log.getStackTraceString(e));
                    getList();
                }
            }
        });

    }

    @Override
    protected void loadLayout() {
        // Inflates with no parent and sets the result as content. ButterKnife.bind then fills the
        // view fields through the ViewBinder.
        View inflate = getLayoutInflater().inflate(R.layout.activity_prepare_plan, null);
        setContentView((ViewGroup) inflate);
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
