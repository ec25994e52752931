/*
 * Shows the items of one purchase task under an unfinished and a finished tab, loaded from the
 * server and sorted by letter, with a search box, a letter side bar and a right-hand drawer of
 * category and stock filters. Every reload goes through requestData, which posts the current tab,
 * the task guid, the joined category codes and the stock status. Its success callback flattens the
 * response into sortModelList through dellData, copies that into tempDataList and hands it to
 * SortAdapter. Searching in filterData then works on tempDataList alone, without any network call.
 * Callers set isChanged before requesting, because the callback rebuilds the list only while that
 * flag is true, and requestSeq lets only the newest response through.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.caimai;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.adapter.CommonAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.adapter.ViewHolder;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.BaseAdapterHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.QuickAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.sortlistview.CharacterParser;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.sortlistview.ClearEditText;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.sortlistview.SideBar;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.sortlistview.SortAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.bean.CaimaiRenwuBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.bean.SortModel;
import www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.bean.StockTypesBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.bean.TempDataList;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.ToastUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

/**
 * 采买任务列表页
 */
public class CaimaiRenwuActivity extends BaseActivity {

    @Bind(R.id.pl_bottom)
    RelativeLayout plBottom;

    @Bind(R.id.choosePl)
    CustomFontTextView choosePl;//筛选
    @Bind(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @Bind(R.id.right_layout)
    RelativeLayout rightLayout;
    @Bind(R.id.title_bar_common_iv_operate_3)
    ImageView titleBarCommonIvOperate3;
    @Bind(R.id.title_bar_common_tv_title)
    CustomFontTextView titleBarCommonTvTitle;
    @Bind(R.id.title_bar_common_iv_operate_1)
    ImageView titleBarCommonIvOperate1;
    @Bind(R.id.title_bar_common_iv_operate_2)
    ImageView titleBarCommonIvOperate2;
    @Bind(R.id.title_bar_common_rv_viewGroup)
    RelativeLayout titleBarCommonRvViewGroup;
    @Bind(R.id.activity_caimai_tv_weiwancheng)
    CustomFontTextView activityCaimaiTvWeiwancheng;
    @Bind(R.id.activity_caimai_tv_gap_jinriweiwancheng)
    CustomFontTextView activityCaimaiTvGapJinriweiwancheng;
    @Bind(R.id.activity_caimai_ll_weiwancheng)
    LinearLayout activityCaimaiLlWeiwancheng;
    @Bind(R.id.activity_caimai_tv_yiwancheng)
    CustomFontTextView activityCaimaiTvYiwancheng;
    @Bind(R.id.activity_caimai_tv_gap_jinriyiwancheng)
    CustomFontTextView activityCaimaiTvGapJinriyiwancheng;
    @Bind(R.id.activity_caimai_ll_yiwancheng)
    LinearLayout activityCaimaiLlYiwancheng;
    @Bind(R.id.activity_caimai_et_search)
    ClearEditText activityCaimaiEtSearch;
    @Bind(R.id.choose_all)
    CheckBox chooseAll;
    @Bind(R.id.plzf)
    CustomFontTextView plzf;
    @Bind(R.id.plzf_ll)
    LinearLayout plzfLl;
    @Bind(R.id.activity_caimai_lv_content)
    ListView activityCaimaiLvContent;
    @Bind(R.id.dialog)
    CustomFontTextView dialog;
    @Bind(R.id.activity_caimai_siderbar)
    SideBar activityCaimaiSiderbar;
    @Bind(R.id.activity_caimairenwu_hint_null)
    CustomFontTextView activityCaimairenwuHintNull;//空页面提示
    @Bind(R.id.btn_hint_null)
    CustomFontTextView btnHintNull;//空页面提示
    @Bind(R.id.pl_father_recycVerView)
    RecyclerView plFatherRecyclerView;
    @Bind(R.id.pl_son_list_view)
    ListView plSonListView;
    @Bind(R.id.pl_reset)
    CustomFontTextView plReset;
    @Bind(R.id.pl_sure)
    CustomFontTextView plSure;
    @Bind(R.id.total_money)
    CustomFontTextView totalMoney;
    @Bind(R.id.stock_plus)
    CustomFontTextView stockPlus;
    @Bind(R.id.stock_zero)
    CustomFontTextView stockZero;
    @Bind(R.id.stock_minus)
    CustomFontTextView stockMinus;

    ArrayList<String> dataList = new ArrayList<>();
    ArrayList<SortModel> sortModelList = new ArrayList<>();//字段映射内容集合
    /**
     * Created once in process() and shared by the list, the side bar's section lookup, the
     * chooseAll checkbox and the plzf button.
     */
    private SortAdapter adapter;
    /**
     * Used only by filterData, which matches search text against characterParser.getSelling(name).
     */
    private CharacterParser characterParser;
    /**
     * Orders both filtered and full lists by each row's sort letters before they reach the
     * adapter.
     */
    private PinyinComparator2 pinyinComparator;

    @Override
    protected void loadLayout() {
        // Binding directly after inflating is required, because the binder fails on any @Bind id
        // that the layout does not contain.
        setContentView(R.layout.activity_caimai);

        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        titleBarCommonTvTitle.setText("采买品种");
        // INVISIBLE keeps the icon's space in the title bar, so the title layout does not shift as
        // it would with GONE.
        titleBarCommonIvOperate3.setVisibility(View.INVISIBLE);

    }

    /**
     * Nothing is loaded here; the list loads from onResume through setDataByChoice, and the
     * category tree loads in initDrawerLayout.
     */
    @Override
    protected void loadNetData() {

    }

    @Override
    protected void setAllClick() {
        // Attaches the tab listeners; those listeners are what switch tagNow between 1 and 2.
        selectorTag();
        titleBarCommonIvOperate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 全选
        chooseAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 按钮的文字随着是否选中而变化
                if (chooseAll.isChecked()) {
                    chooseAll.setText("取消全选");
                } else {
                    chooseAll.setText("全选");
                }
                // The adapter receives the post-toggle state.
                adapter.chooseAllorNot(chooseAll.isChecked());

            }
        });

        // 批量作废
        plzf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.plzf();
            }
        });
    }

    @Override
    protected void process() {
        Intent intent = getIntent();
        // target defaults to 0 when the extra is absent; 0 is the only value for which the plzf
        // row is ever made visible.
        target = intent.getIntExtra("target", 0);
        // taskGuid is sent as the guid parameter of every list request and is passed to the
        // adapter after each rebuild.
        taskGuid = intent.getStringExtra("taskGuid");
        characterParser = CharacterParser.getInstance();

        pinyinComparator = new PinyinComparator2();

        // The side bar writes the letter being touched into the dialog text view.
        activityCaimaiSiderbar.setTextView(dialog);
        activityCaimaiSiderbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                // getPositionForSection returns -1 when no row has that letter, and the list is
                // then left where it is.
                if (position != -1) {
                    activityCaimaiLvContent.setSelection(position);
                }
            }
        });

        // The adapter shares sortModelList and is given mHandler, so codes 1, 400 and 401 can
        // reach handleMessage below.
        adapter = new SortAdapter(this, sortModelList, mHandler);
        activityCaimaiLvContent.setAdapter(adapter);
        activityCaimaiLvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });

        activityCaimaiEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering runs on every text change, including a full clear; an empty string
                // then restores the whole cached list.
                filterData(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Runs last, because it wires the stock buttons and the drawer and also starts the
        // category request.
        initDrawerLayout();
    }

    /**
     * 根据输入框中的值来过滤数据并更新ListView，同时重新计算合计金额
     */
    private void filterData(String filterStr) {
        // For empty input this fresh list is replaced by tempDataList itself, so the sort below
        // then reorders the cache in place.
        ArrayList<SortModel> filterDateList = new ArrayList<SortModel>();
        double tempPrice = 0;

        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = tempDataList;
            // allMoney stays "" until the first successful response, so Double.valueOf throws
            // before then, and the total is hidden rather than showing a wrong value.
            try {
                totalMoney.setText("合计金额：" + String.format("%.2f", Double.valueOf(allMoney)) + "元");
            } catch (Exception e) {
                Log.e("CaimaiRenwuActivity", Log.getStackTraceString(e));
                totalMoney.setVisibility(View.GONE);
            }
        } else {
            filterDateList.clear();
            for (SortModel sortModel : tempDataList) {
                String name = sortModel.getName();
                // A row matches when its name contains the text or when
                // characterParser.getSelling(name) starts with it.
                if (name.indexOf(filterStr.toString()) != -1 || characterParser.getSelling(name).startsWith(filterStr.toString())) {
                    filterDateList.add(sortModel);

                    try {
                        // Each matching row's getRealTotalPrice is parsed on its own. A null or
                        // non-numeric value is left out of the sum and hides the label, but the
                        // row still appears.
                        tempPrice += Double.valueOf(sortModel.getRealTotalPrice());
                    } catch (Exception e) {
                        Log.e("CaimaiRenwuActivity", Log.getStackTraceString(e));
                        totalMoney.setVisibility(View.GONE);
                    }
                }
            }

            // The pattern always prints two decimals and at least one integer digit: 12.5 + 3
            // shows "合计金额：15.50元", and a sum of 0 shows "0.00".
            DecimalFormat df = new DecimalFormat("#####0.00");
            totalMoney.setText("合计金额：" + df.format(tempPrice) + "元");
        }
        // 根据a-z进行排序
        Collections.sort(filterDateList, pinyinComparator);
        // sortModelList and tempDataList are separate objects, so clearing sortModelList here
        // never empties the cache, even when filterDateList is tempDataList.
        adapter.updateListView(filterDateList);
        sortModelList.clear();
        sortModelList.addAll(filterDateList);
    }

    /**
     * The whole-task total as a string, kept so filterData can restore it when the search box is
     * cleared.
     */
    private String allMoney = "";
    /**
     * "" means no stock filter is selected; otherwise it holds "POSITIVE", "MINUS" or "ZERO", and
     * the three buttons allow only one at a time.
     */
    private String stockStatus = "";
    /**
     * These flags mirror which stock button is highlighted, and at most one of them is true.
     */
    private boolean plusChecked = false;
    private boolean minusChecked = false;
    private boolean zeroChecked = false;

    // 1：刷新列表  400：全选  401：取消全选
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Code 1 sets isChanged first, so the response rebuilds the list instead of only
            // updating the total.
            if (msg.what == 1) {
                isChanged = true;
                requestData();
            } else if (msg.what == 400) {
                // setChecked does not fire the OnClickListener, so this syncs the checkbox and its
                // label without sending chooseAllorNot back to the adapter.
                chooseAll.setChecked(true);
                chooseAll.setText("取消全选");
            } else if (msg.what == 401) {
                chooseAll.setChecked(false);
                chooseAll.setText("全选");
            }
        }
    };

    /**
     * Holds the last parsed response; dellData reads its data, and the same object is passed to
     * the send call.
     */
    CaimaiRenwuBean caimaiRenwuBean = new CaimaiRenwuBean();
    /**
     * While true, the next successful response rebuilds the list; the callback resets it to false
     * once it has done so.
     */
    private boolean isChanged = false;
    /**
     * Incremented by each requestData call; a response is applied only if its captured value still
     * equals this one.
     */
    private int requestSeq = 0;
    /**
     * Set after a RESULT_OK result; while true, onResume skips its automatic reload.
     */
    private boolean isOnResult = false;
    private String taskGuid = "";
    /**
     * After each rebuild this list is also published through TempDataList.setTempDataList.
     */
    private ArrayList<SortModel> tempDataList = new ArrayList<>();//临时存储数据

    /**
     * 控制顶部菜单按钮
     */
    public void selectorTag() {
        activityCaimaiLlWeiwancheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the tab that is already selected does nothing, so it sends no duplicate
                // request.
                if (tagNow != 1) {
                    tagNow = 1;
                    isChanged = true;
                    setDataByChoice(tagNow);
                    // The plzf row appears only on the unfinished tab with target 0, and the total
                    // is hidden on that tab.
                    plzfLl.setVisibility(target == 0 ? View.VISIBLE : View.GONE);
                    totalMoney.setVisibility(View.GONE);
                    // Select-all is cleared because the list behind it is about to be replaced.
                    chooseAll.setChecked(false);
                    chooseAll.setText("全选");
                }
            }
        });
        activityCaimaiLlYiwancheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tagNow != 2) {
                    tagNow = 2;
                    isChanged = true;
                    setDataByChoice(tagNow);
                    plzfLl.setVisibility(View.GONE);
                    // The finished tab shows the total at once; the response hides it again if
                    // that tab has no results.
                    totalMoney.setVisibility(View.VISIBLE);
                    chooseAll.setChecked(false);
                    chooseAll.setText("全选");
                }
            }
        });
    }

    private int target = 0;
    private int tagNow = 1;//当前页面（1：未完成      2：已完成）

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Steps run in order: stock buttons, drawer listener, the open button, then the category
     * request. plReset and plSure get no click listener until that request succeeds.
     */
    private void initDrawerLayout() {
        setChooseStockStatus();
        // 监听DrawerLayout侧滑状态
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // 侧滑菜单打开
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager == null) {
                    return;
                }

                // When nothing has focus, a throwaway View stands in so that getWindowToken has an
                // object to call on.
                View view = getCurrentFocus();
                if (view == null) {
                    view = new View(CaimaiRenwuActivity.this);
                }

                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        // 筛选
        choosePl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.openDrawer(rightLayout);
            }
        });

        // 发送请求
        XUtilsHelper<StockTypesBean> mXUtilsFilter = new XUtilsHelper<StockTypesBean>(CaimaiRenwuActivity.this, SystemState.Root_Url_new + SystemState.caimaiTypes,

                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        // Only success is handled, so a failed request leaves the drawer lists
                        // empty and both drawer buttons inactive.
                        if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                            stockTypesBean = (StockTypesBean) msg.obj;

                            // The right-hand list starts with the first parent's children,
                            // matching nowLeftPos 0 and parent 0 being marked chosen below. This
                            // requires at least one parent in the response.
                            childBeansList = (ArrayList<StockTypesBean.DataBean.ChildBean>) stockTypesBean.getData().get(0).getChild();
                            drawerSonAdapter = new PlSonAdapter(CaimaiRenwuActivity.this, childBeansList, R.layout.item_pl_lv_son);
                            plSonListView.setAdapter(drawerSonAdapter);

                            // The "全部" header is inflated from the same row layout; its checkbox
                            // selects or clears every child of the current parent.
                            allView = LayoutInflater.from(CaimaiRenwuActivity.this).inflate(R.layout.item_pl_lv_son, null);
                            CustomFontTextView customFontTextView = (CustomFontTextView) allView.findViewById(R.id.name);
                            customFontTextView.setText("全部");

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
                            List<StockTypesBean.DataBean> pl = stockTypesBean.getData();
                            drawerFatherAdapter = new PlFatherAdapter(CaimaiRenwuActivity.this, R.layout.item_pl_rv_father, pl);
                            plFatherRecyclerView.setLayoutManager(new LinearLayoutManager(CaimaiRenwuActivity.this, LinearLayoutManager.VERTICAL, false));
                            plFatherRecyclerView.setAdapter(drawerFatherAdapter);

                            // 重置按钮的处理
                            plReset.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    for (int i = 0; i < stockTypesBean.getData().size(); i++) {
                                        for (int j = 0; j < stockTypesBean.getData().get(i).getChild().size(); j++) {
                                            // Reset clears every child under every parent, not
                                            // only those shown, and sets each parent back to state
                                            // 0.
                                            stockTypesBean.getData().get(i).getChild().get(j).setChoosed(false);
                                        }

                                        stockTypesBean.getData().get(i).setChooseState(0);
                                    }

                                    drawerSonAdapter.notifyDataSetChanged();
                                    drawerFatherAdapter.notifyDataSetChanged();

                                    // After a reset the list is requested again with no category
                                    // codes and no stock status.
                                    isChanged = true;
                                    typeCode = "";
                                    resetStockStatus();
                                    requestData();
                                    drawerLayout.closeDrawers();
                                }
                            });
                            plSure.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    StringBuffer sb = new StringBuffer("");
                                    for (int i = 0; i < stockTypesBean.getData().size(); i++) {
                                        // 父类全选时直接使用父类的typeCode，否则拼接被选中的子类
                                        if (stockTypesBean.getData().get(i).getChooseState() != 2) {
                                            for (int j = 0; j < stockTypesBean.getData().get(i).getChild().size(); j++) {
                                                if (stockTypesBean.getData().get(i).getChild().get(j).isChoosed()) {
                                                    sb.append(stockTypesBean.getData().get(i).getChild().get(j).getTypeCode());
                                                    sb.append(",");
                                                }
                                            }
                                        } else {
                                            sb.append(stockTypesBean.getData().get(i).getTypeCode());
                                            sb.append(",");
                                        }
                                    }

                                    if (sb.length() != 0) {
                                        // The trailing comma is dropped, so "10,21," becomes
                                        // "10,21". With nothing chosen, typeCode becomes "".
                                        typeCode = sb.deleteCharAt(sb.length() - 1).toString();
                                    } else {
                                        typeCode = "";
                                    }
                                    isChanged = true;
                                    requestData();
                                    drawerLayout.closeDrawers();
                                }
                            });
                        }
                        return true;
                    }
                }));
        mXUtilsFilter.sendPostAutoPaserNoDialogReal(stockTypesBean, StockTypesBean.class);
    }

    /**
     * Clears the stock filter and greys all three buttons; only plReset calls it.
     */
    private void resetStockStatus() {
        stockStatus = "";
        plusChecked = false;
        minusChecked = false;
        zeroChecked = false;
        stockPlus.setBackground(getResources().getDrawable(R.drawable.bg_gray_corner_r5));
        stockMinus.setBackground(getResources().getDrawable(R.drawable.bg_gray_corner_r5));
        stockZero.setBackground(getResources().getDrawable(R.drawable.bg_gray_corner_r5));
        stockPlus.setTextColor(getResources().getColor(R.color.TextColor99));
        stockMinus.setTextColor(getResources().getColor(R.color.TextColor99));
        stockZero.setTextColor(getResources().getColor(R.color.TextColor99));
    }

    private void setChooseStockStatus() {
        stockPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example: plus on gives POSITIVE; tapping minus next gives MINUS and greys
                // plus; tapping minus again gives "" with every button grey.
                plusChecked = !plusChecked;
                if (plusChecked) {
                    stockStatus = "POSITIVE";
                    minusChecked = false;
                    zeroChecked = false;
                    stockPlus.setBackground(getResources().getDrawable(R.drawable.bg_fill_blue));
                    stockMinus.setBackground(getResources().getDrawable(R.drawable.bg_gray_corner_r5));
                    stockZero.setBackground(getResources().getDrawable(R.drawable.bg_gray_corner_r5));
                    stockPlus.setTextColor(getResources().getColor(R.color.white));
                    stockMinus.setTextColor(getResources().getColor(R.color.TextColor99));
                    stockZero.setTextColor(getResources().getColor(R.color.TextColor99));
                } else {
                    // Only the clicked button is greyed here, because the other two were already
                    // cleared when this one was turned on.
                    stockStatus = "";
                    stockPlus.setBackground(getResources().getDrawable(R.drawable.bg_gray_corner_r5));
                    stockPlus.setTextColor(getResources().getColor(R.color.TextColor99));
                }
            }
        });

        stockMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                minusChecked = !minusChecked;
                if (minusChecked) {
                    stockStatus = "MINUS";
                    plusChecked = false;
                    zeroChecked = false;
                    stockPlus.setBackground(getResources().getDrawable(R.drawable.bg_gray_corner_r5));
                    stockMinus.setBackground(getResources().getDrawable(R.drawable.bg_fill_blue));
                    stockZero.setBackground(getResources().getDrawable(R.drawable.bg_gray_corner_r5));
                    stockPlus.setTextColor(getResources().getColor(R.color.TextColor99));
                    stockMinus.setTextColor(getResources().getColor(R.color.white));
                    stockZero.setTextColor(getResources().getColor(R.color.TextColor99));
                } else {
                    stockStatus = "";
                    stockMinus.setBackground(getResources().getDrawable(R.drawable.bg_gray_corner_r5));
                    stockMinus.setTextColor(getResources().getColor(R.color.TextColor99));
                }
            }
        });

        stockZero.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zeroChecked = !zeroChecked;
                if (zeroChecked) {
                    stockStatus = "ZERO";
                    plusChecked = false;
                    minusChecked = false;
                    stockPlus.setBackground(getResources().getDrawable(R.drawable.bg_gray_corner_r5));
                    stockMinus.setBackground(getResources().getDrawable(R.drawable.bg_gray_corner_r5));
                    stockZero.setBackground(getResources().getDrawable(R.drawable.bg_fill_blue));
                    stockPlus.setTextColor(getResources().getColor(R.color.TextColor99));
                    stockMinus.setTextColor(getResources().getColor(R.color.TextColor99));
                    stockZero.setTextColor(getResources().getColor(R.color.white));
                } else {
                    stockStatus = "";
                    stockZero.setBackground(getResources().getDrawable(R.drawable.bg_gray_corner_r5));
                    stockZero.setTextColor(getResources().getColor(R.color.TextColor99));
                }
            }
        });
    }

    /**
     * Orders rows by sort letters, with "@" before everything and "#" after everything; for
     * example "@" < "A" < "Z" < "#". Sort letters must not be null, since equals is called on
     * them.
     */
    public class PinyinComparator2 implements Comparator<SortModel> {

        @Override
        public int compare(SortModel o1, SortModel o2) {
            if (o1.getSortLetters().equals(o2.getSortLetters())) {
                // Equal letters return 0 first, so two "@" rows or two "#" rows compare as equal
                // instead of each claiming to come first.
                return 0;
            }
            if (o1.getSortLetters().equals("@")
                    || o2.getSortLetters().equals("#")) {
                return -1;
            } else if (o1.getSortLetters().equals("#")
                    || o2.getSortLetters().equals("@")) {
                return 1;
            } else {
                return o1.getSortLetters().compareTo(o2.getSortLetters());
            }
        }

    }

    public class PlSonAdapter extends CommonAdapter<StockTypesBean.DataBean.ChildBean> {
        public PlSonAdapter(Context context, ArrayList<StockTypesBean.DataBean.ChildBean> data, int layoutId) {
            super(context, data, layoutId);
        }

        @Override
        public void convert(final ViewHolder helper, final StockTypesBean.DataBean.ChildBean item, int position) {
            // Renders one child category; the row's checkbox mirrors the bean's choosed flag.
            helper.setText(R.id.name, item.getTypeName());
            ((CheckBox) helper.getView(R.id.check_cb)).setChecked(item.isChoosed());
            // 父类选中状态（0：未选  1：部分选中  2：全选）
            if (isChooseAll()) {
                ((CheckBox) allView.findViewById(R.id.check_cb)).setChecked(true);
                // Each row render recomputes the state of the parent at nowLeftPos from the whole
                // childBeansList and syncs the 全部 header. For example, 2 of 3 chosen gives state
                // 1, and 3 of 3 gives state 2.
                stockTypesBean.getData().get(nowLeftPos).setChooseState(2);
            } else {
                ((CheckBox) allView.findViewById(R.id.check_cb)).setChecked(false);

                if (isChooseed()) {
                    stockTypesBean.getData().get(nowLeftPos).setChooseState(1);
                } else {
                    stockTypesBean.getData().get(nowLeftPos).setChooseState(0);
                }
            }
            // The parent list is redrawn so its check icon follows the state just computed.
            drawerFatherAdapter.notifyDataSetChanged();

            helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // performClick toggles the checkbox first, then the new state is copied into
                    // the bean. notifyDataSetChanged re-runs convert, which updates the parent's
                    // state.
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
            // Works on the activity's childBeansList, which holds the children of the parent most
            // recently clicked on the left.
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

        public boolean isChooseAll() {
            // An empty list counts as fully chosen, because the loop never clears the result.
            boolean result = true;
            for (int i = 0; i < childBeansList.size(); i++) {
                if (!childBeansList.get(i).isChoosed()) {
                    result = false;
                    break;
                }
            }
            return result;
        }

        public boolean isChooseed() {
            // An empty list counts as nothing chosen.
            boolean result = false;
            for (int i = 0; i < childBeansList.size(); i++) {
                if (childBeansList.get(i).isChoosed()) {
                    result = true;
                    break;
                }
            }
            return result;
        }
    }

    private StockTypesBean stockTypesBean = null;
    private ArrayList<StockTypesBean.DataBean.ChildBean> childBeansList = new ArrayList<>();
    private PlFatherAdapter drawerFatherAdapter;
    private PlSonAdapter drawerSonAdapter;
    /**
     * Index into stockTypesBean.getData() of the parent whose children are shown on the right;
     * both adapters read it.
     */
    private int nowLeftPos = 0;
    private View allView;
    /**
     * Comma-joined category codes sent with every list request; "" when nothing is chosen.
     */
    private String typeCode = "";

    public class PlFatherAdapter extends QuickAdapter<StockTypesBean.DataBean> {
        public PlFatherAdapter(Context context, int layoutResId, List<StockTypesBean.DataBean> data) {
            super(context, layoutResId, data);
        }

        @Override
        protected void convert(BaseAdapterHelper helper, final StockTypesBean.DataBean item, final int position) {
            helper.setText(R.id.name, item.getTypeName());

            // 设置被选中的左侧父列表的背景
            if (item.isChoosed() && position == nowLeftPos) {
                // A row is highlighted only when it is both marked chosen and current. Clicks mark
                // parents chosen without unmarking others, so the position check is what picks the
                // single highlighted row.
                helper.getView(R.id.tag).setVisibility(View.VISIBLE);
                helper.getView(R.id.pl_father_ll).setBackgroundColor(getResources().getColor(R.color.white));
            } else {
                helper.getView(R.id.tag).setVisibility(View.INVISIBLE);
                helper.getView(R.id.pl_father_ll).setBackgroundColor(getResources().getColor(R.color.background));
            }

            // 判断是否动态添加选中标志
            if (item.getChooseState() == 0) {
                // chooseState 0 hides the icon, 1 shows the partial mark, and any other value
                // shows the full check.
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
                    // Switches the right-hand list to this parent's children. Choices live in the
                    // beans themselves, so switching back to a parent shows its earlier
                    // selections.
                    childBeansList = (ArrayList<StockTypesBean.DataBean.ChildBean>) item.getChild();
                    nowLeftPos = position;
                    item.setChoosed(true);

                    drawerSonAdapter.setmDatas(childBeansList);
                    drawerFatherAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // 重置全选按钮
        chooseAll.setText("全选");
        chooseAll.setChecked(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // super is not called here, and a non-OK result leaves the flag unchanged.
            isOnResult = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On a normal resume, including the first start, the current tab is reloaded; that is how
        // the list first loads.
        if (!isOnResult) {
            isChanged = true;
            setDataByChoice(tagNow);
        }
    }

    public void setDataByChoice(int tag) {
        // Each tab first greys both tabs, then colours its own label and underline before
        // requesting; any other tag does nothing.
        switch (tag) {
            case 1://未完成
                clearAllState();
                activityCaimaiTvWeiwancheng.setTextColor(getResources().getColor(R.color.colorPrimary));
                activityCaimaiTvGapJinriweiwancheng.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                requestData();
                break;
            case 2://已完成
                clearAllState();
                activityCaimaiTvYiwancheng.setTextColor(getResources().getColor(R.color.colorPrimary));
                activityCaimaiTvGapJinriyiwancheng.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                requestData();
                break;
        }
    }

    /**
     * 获取采买任务列表数据
     */
    public void requestData() {
        // Each call captures its own number. If request 1 is still pending when request 2 starts,
        // request 1's response sees 1 != 2 and is dropped.
        final int seq = ++requestSeq;
        XUtilsHelper<CaimaiRenwuBean> mXUtilsHelper = new XUtilsHelper<CaimaiRenwuBean>(CaimaiRenwuActivity.this, SystemState.Root_Url_new + SystemState.caimai_detail,

                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        if (msg.what == XUtilsHelper.TAG_SUCCESS && seq == requestSeq) {
                            caimaiRenwuBean = (CaimaiRenwuBean) msg.obj;
                            // A failed state or missing data replaces the list with "没有数据" and
                            // shows the server's message as a toast.
                            if (caimaiRenwuBean != null && caimaiRenwuBean.isState() && caimaiRenwuBean.getData() != null) {
                                activityCaimaiLvContent.setVisibility(View.VISIBLE);
                                activityCaimairenwuHintNull.setVisibility(View.GONE);

                                CaimaiRenwuBean.DataBean data = caimaiRenwuBean.getData();
                                // Cached for filterData; the label is formatted to two decimals,
                                // and an unparsable value hides it.
                                allMoney = data.getAllMoney();
                                try {
                                    totalMoney.setText("合计金额：" + String.format("%.2f", Double.valueOf(data.getAllMoney())) + "元");
                                } catch (Exception e) {
                                    Log.e("CaimaiRenwuActivity", Log.getStackTraceString(e));
                                    totalMoney.setVisibility(View.GONE);
                                }

                                boolean isVisibility = false;
                                if (data.getResult() != null && data.getResult().size() > 0) {
                                    isVisibility = true;
                                } else {
                                    isVisibility = false;
                                }

                                // On the finished tab the total shows only when the response holds
                                // at least one group.
                                if (tagNow == 2) {
                                    totalMoney.setVisibility(isVisibility ? View.VISIBLE : View.GONE);
                                }

                                if (isChanged) {
                                    dellData();
                                    tempDataList.clear();
                                    // The cache is refilled from the freshly built rows so that
                                    // later searches see the new data.
                                    tempDataList.addAll(sortModelList);
                                    TempDataList.setTempDataList(tempDataList);
                                    // Guid, target and tab are set on the adapter before the new
                                    // list is handed over.
                                    adapter.setTaskGuid(taskGuid);
                                    adapter.setTarget(target);
                                    adapter.setLeftOrRight(tagNow);
                                    adapter.updateListView(sortModelList);

                                    int complete = caimaiRenwuBean.getData().getComplete();
                                    int notComplete = caimaiRenwuBean.getData().getNotComplete();

                                    if (sortModelList.size() == 0) {
                                        plzfLl.setVisibility(View.GONE);

                                        // On the unfinished tab with pending tasks, the hint comes
                                        // with a button that clears the category choices and
                                        // reloads.
                                        if (notComplete > 0) {
                                            if (tagNow == 1) {
                                                activityCaimairenwuHintNull.setText("您还有采买任务没有完成");
                                                btnHintNull.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        // 重置筛选栏中的所有选择项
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

                                                        // Unlike plReset, this leaves stockStatus and the
                                                        // stock buttons as they are.
                                                        isChanged = true;
                                                        typeCode = "";
                                                        requestData();
                                                    }
                                                });
                                                btnHintNull.setVisibility(View.VISIBLE);
                                            } else if (tagNow == 2) {
                                                activityCaimairenwuHintNull.setText("暂无数据~~");
                                                btnHintNull.setVisibility(View.GONE);
                                            }
                                        } else {
                                            // No unfinished tasks at all gives the same message on
                                            // either tab, without the button.
                                            activityCaimairenwuHintNull.setText("没有任务哦");
                                            btnHintNull.setVisibility(View.GONE);
                                        }
                                        activityCaimairenwuHintNull.setVisibility(View.VISIBLE);
                                    } else {
                                        // Rows exist, so the plzf row returns, but only on the
                                        // unfinished tab with target 0.
                                        if (tagNow == 1&&target == 0) {
                                            plzfLl.setVisibility(View.VISIBLE);
                                        }
                                        btnHintNull.setVisibility(View.GONE);
                                        activityCaimairenwuHintNull.setVisibility(View.GONE);
                                    }

                                    isChanged = false;
                                    // Only the unfinished tab's label shows a count, taken from
                                    // the response's notComplete.
                                    activityCaimaiTvWeiwancheng.setText("未完成(" + notComplete + ")");
                                    activityCaimaiTvYiwancheng.setText("已完成");
                                }

                            } else {
                                activityCaimaiLvContent.setVisibility(View.GONE);
                                activityCaimairenwuHintNull.setVisibility(View.VISIBLE);
                                activityCaimairenwuHintNull.setText("没有数据");
                                ToastUtil.showCenter(CaimaiRenwuActivity.this, caimaiRenwuBean.getMsg());
                            }
                        }
                        return true;
                    }
                }));

        if (tagNow == 1) {
            // Unfinished requests send status "FALSE" and finished ones send "TRUE"; typeCode and
            // stockStatus go as they stand, "" after a reset.
            mXUtilsHelper.setRequestParamsRealPost(new String[][]{{"status", "FALSE"}, {"guid", taskGuid}, {"typeCode", typeCode}, {"stockStatus", stockStatus}});
            mXUtilsHelper.sendPostAutoPaserReal(caimaiRenwuBean, CaimaiRenwuBean.class);
        } else if (tagNow == 2) {
            mXUtilsHelper.setRequestParamsRealPost(new String[][]{{"status", "TRUE"}, {"guid", taskGuid}, {"typeCode", typeCode}, {"stockStatus", stockStatus}});
            mXUtilsHelper.sendPostAutoPaserReal(caimaiRenwuBean, CaimaiRenwuBean.class);
        }
    }

    public void clearAllState() {
        // Both tabs are set to the unselected look, so setDataByChoice only needs to colour the
        // chosen one.
        activityCaimaiTvWeiwancheng.setTextColor(getResources().getColor(R.color.colorTextBlank));
        activityCaimaiTvGapJinriweiwancheng.setBackgroundColor(getResources().getColor(R.color.TopBar));

        activityCaimaiTvYiwancheng.setTextColor(getResources().getColor(R.color.colorTextBlank));
        activityCaimaiTvGapJinriyiwancheng.setBackgroundColor(getResources().getColor(R.color.TopBar));
    }

    public void dellData() {
        // Cleared first, so a response with no data or no result still leaves an empty list
        // instead of stale rows.
        sortModelList.clear();
        CaimaiRenwuBean.DataBean data = caimaiRenwuBean.getData();
        if (data == null || data.getResult() == null) {
            return;
        }
        ArrayList<CaimaiRenwuBean.DataBean.ResultBean> result = data.getResult();
        for (int i = 0; i < result.size(); i++) {
            ArrayList<CaimaiRenwuBean.DataBean.ResultBean.ArrayBean> array = result.get(i).getArray();
            // Every item in a group gets that group's getPingYin value as the second constructor
            // argument.
            String tempString = result.get(i).getPingYin();
            for (int j = 0; j < array.size(); j++) {
                CaimaiRenwuBean.DataBean.ResultBean.ArrayBean arrayBean = array.get(j);
                if (tagNow == 1) {//未完成
                    // Unfinished rows carry progress text, flag 1 and the plan fields.
                    SortModel sortModel = new SortModel(arrayBean.getName(), tempString, "买家：" + arrayBean.getBuyer() + "家", arrayBean.getTotalWeight() + "", arrayBean.getUnit() + "", arrayBean.getRemark(), "进度：未完成", arrayBean.getGuids(), arrayBean.getPrice(),
                            1, arrayBean.getBuyDate(), arrayBean.getFromPerson(), arrayBean.getStockWeight(), arrayBean.getAdviceWeight(), arrayBean.getBuyPrintPrice(), arrayBean.getIsRemark(),
                            arrayBean.getStockWeightText(), arrayBean.getTotalWeightText(), arrayBean.getAdviceWeightText());
                    sortModelList.add(sortModel);
                } else if (tagNow == 2) {//已完成
                    SortModel sortModel = new SortModel(arrayBean.getName(), tempString, "买家：" + arrayBean.getBuyer() + "家", arrayBean.getTotalWeight() + "", arrayBean.getUnit() + "", arrayBean.getRemark(), "进度：已完成", arrayBean.getGuids(), arrayBean.getPrice(),
                            2, arrayBean.getBuyDate(), arrayBean.getFromPerson(), arrayBean.getStockWeight(), arrayBean.getAdviceWeight(), arrayBean.getBuyPrintPrice(), arrayBean.getIsRemark(),
                            arrayBean.getStockWeightText(), arrayBean.getTotalWeightText(), arrayBean.getAdviceWeightText());
                    // Finished rows also carry the real price, the real total (which filterData
                    // sums), the supplier and the buy record id.
                    sortModel.setRealPrice(arrayBean.getRealPrice());
                    sortModel.setRealTotalPrice(arrayBean.getRealTotalPrice());
                    sortModel.setSupplierName(arrayBean.getSupplierName());
                    sortModel.setBuyRecordId(arrayBean.getBuyRecordId());
                    sortModelList.add(sortModel);
                }
            }
        }
    }

}
