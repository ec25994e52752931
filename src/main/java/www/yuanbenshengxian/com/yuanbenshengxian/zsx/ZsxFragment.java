/*
 * Shows a product list split into eight fixed category tabs, each tab a GoodsListFragment page in
 * a ViewPager, with sort, sub-category, list/grid and filter-drawer controls that exist twice: in
 * the page bar and in a second "Top" bar. A tab change calls loadDataByTab, which posts the tab
 * name and chosen sub-types to the init endpoint, fills the current page and rebuilds the filter
 * drawer from the returned select groups. Sorting, confirming sub-categories, confirming filters
 * and scrolling to the bottom call searchData instead, which posts every current criterion plus
 * pageNum and either replaces or appends the page's items. The criteria live in shared fields
 * (searchtype, typeName, price range, logistics, threemark, areaid, check, prop), and paging is
 * steered by pageNum, isMore and is2Bottom, which each new query resets. The drawer header built
 * by initDrawerHeader has to exist before process adds it to the drawer list.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.zsx;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.adapter.CommonAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.adapter.ViewHolder;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseFragment;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.BaseAdapterHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.QuickAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomViewPager2;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.HeaderScrollView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.LoadView;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.FullGridLayoutManager;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.zsx.adapter.CustomAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.zsx.adapter.GoodsPagerAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.zsx.bean.PwnTypeBean;
import www.yuanbenshengxian.com.yuanbenshengxian.zsx.bean.SearchInitBean;
import www.yuanbenshengxian.com.yuanbenshengxian.zsx.bean.SearchTypeBean;
import www.yuanbenshengxian.com.yuanbenshengxian.zsx.bean.SortTypeBean;

/**
 * 说明：商品列表主页面
 */

public class ZsxFragment extends BaseFragment {
    /**
     * Filled by ZsxFragment$$ViewBinder and nulled on unbind. Each in-page control has a Top twin
     * (tvSort and tvSortTop and so on) whose text and style the handlers change together.
     */
    TabLayout tabLayout;
    LinearLayout llPageHeader;
    CustomViewPager2 viewPager;
    LoadView loadView;
    TextView tvSort;
    TextView tvCategory;
    TextView tvMode;
    TextView tvFilter;
    LinearLayout llChooseBar;
    HeaderScrollView scrollView;
    ImageView imgNull;
    TextView tvSortTop;
    TextView tvCategoryTop;
    TextView tvModeTop;
    TextView tvFilterTop;
    LinearLayout llChooseBarTop;
    ImageView imgBack2top;
    ListView listViewDrawer;
    TextView tvReset;
    TextView tvEnsure;
    LinearLayout rightDrawer;
    DrawerLayout drawerLayout;

    private GoodsPagerAdapter pagerAdapter;
    /**
     * Filter groups from the last successful init response. It is null until one arrives and after
     * a parse failure, and searchData returns without a request while it is null. Its indices
     * match checkIds and the drawer rows.
     */
    private List<SearchInitBean.SelectEntity> selectEntityList;
    private ArrayList<SortTypeBean> sortList;
    private ArrayList<SearchTypeBean> tabList;
    /**
     * Sub-type lists from the search_type endpoint, indexed by currentPage so entry i serves tab
     * i. Each list gets a blank entry at index 0 that the category grid uses as the select-all
     * cell.
     */
    private ArrayList<PwnTypeBean> typeBeanArrayList;

    private CommonAdapter<SortTypeBean> sortAdapter;//排序adapter
    private QuickAdapter<PwnTypeBean.TypedataEntity> pwnTypeAdapter;//分类adapter
    private CommonAdapter<SearchInitBean.SelectEntity> drawerListAdatper;

    /**
     * -1 means nothing is chosen in that group; any other value is an index into that group's
     * value list, which tvEnsure uses to read the chosen key.
     */
    private ArrayList<Integer> checkIds = new ArrayList<>();//记录每个选择列表的选中项
    private ArrayList<GoodsListFragment> fragments = new ArrayList<>();
    private PopupWindow sortPwn;
    private PopupWindow catPwn;
    private RecyclerView pwnRecyclerView;
    private EditText etLowPrice, etHighPrice;

    private View headerView;
    private SearchInitBean searchInitBean;
    /**
     * Index into sortList of the active order; the sort popup highlights the row at this index.
     */
    private int sortNum = 0;//排序标识
    private int pageHeader2Top;
    private int currentPage;//标识当前页号,从0开始
    private String currentTabStr;//记录当前所在的分类:蔬菜类，水果类...
    private String typeName;//记录分类里的typeName
    /**
     * doCategory pre-checks the sub-type whose code equals code2 when the current tab's code
     * equals code, then sets code2 to null so this happens only once.
     */
    private String code, code2;//分类的code
    private String searchtype = "default";//排序类型
    private String lowprice = "", higthprice = "";//记录正在筛选的最新价格范围
    /**
     * Filter keys applied from the drawer and sent with each searchData request; onPageSelected
     * clears them all.
     */
    private String logistics = "", threemark = "", areaid = "", check = "", prop = "";
    /**
     * Page number sent with searchData. It is set to 1 before a fresh query, raised by one for a
     * load-more, and then overwritten with the page number the server reports.
     */
    private int pageNum;
    private boolean isList = true;//默认为列表模式
    /**
     * Guards against overlapping load-more requests. It is cleared when one starts and set again
     * when a load page with items arrives, one second after a refresh, or when a new query resets
     * it.
     */
    private boolean isMore = true;//标识是否允许加载更多
    /**
     * When true, the next onPageSelected keeps the current typeName instead of rebuilding it from
     * the checked sub-types, and resets the flag.
     */
    private boolean isFromCat = false;//判断滑动是否来自于选择快速分类
    /**
     * Set once a load-more returns an empty page; the bottom listener passes its negation to
     * loadView.isLoadable.
     */
    private boolean is2Bottom = false;//标识是否到底部

    /**
     * Passed to searchData: TYPE_LOAD appends the next page to the list, and TYPE_REFRESH replaces
     * the list and scrolls back to the top.
     */
    private static final int TYPE_LOAD = 0;//加载更多
    private static final int TYPE_REFRESH = 1;//刷新

    @Override
    protected View loadLayout(LayoutInflater inflater) {
        // Inflated with no parent, then bound at once so the view fields are set before this
        // method returns the view.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_zsx, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void process() {
        viewPager.setScrollble(false);//初始设置可滚动为false
        List<SearchInitBean.SelectEntity> valueList = new ArrayList<>();//点开列表的总数据集合
        //添加筛选页的头部筛选项
        listViewDrawer.addHeaderView(headerView);
        //筛选页适配器
        drawerListAdatper = new CommonAdapter<SearchInitBean.SelectEntity>(getContext(), valueList, R.layout.item_list_drawer) {
            @Override
            public void convert(ViewHolder holder, SearchInitBean.SelectEntity selectEntity, final int position) {
                // Each drawer row is one filter group. Tapping its title toggles the group's value
                // grid and the arrow icon. Tapping a value stores its index in checkIds at this
                // row's position, which tvEnsure later reads as the group index.
                final RecyclerView recyclerViewChoice = (RecyclerView) holder.getView(R.id.recycler_view_choice);//列表展开项
                holder.setTextTv(R.id.tv_name, selectEntity.getName());
                holder.setViewClick(R.id.ll_title_choice, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ImageView arrowView = (ImageView) v.findViewById(R.id.img_jiantou);//箭头
                        if (recyclerViewChoice.getVisibility() == View.GONE) {
                            recyclerViewChoice.setVisibility(View.VISIBLE);
                            arrowView.setImageResource(R.drawable.jiantou_xia);
                        } else {
                            recyclerViewChoice.setVisibility(View.GONE);
                            arrowView.setImageResource(R.drawable.jiantou_you);
                        }
                    }
                });

                // Lays the values out three per row. Nested scrolling is turned off so the grid
                // does not scroll on its own inside the drawer list.
                FullGridLayoutManager fullGridLayoutManager = new FullGridLayoutManager(ZsxFragment.this.getContext(),3);
                fullGridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerViewChoice.setLayoutManager(fullGridLayoutManager);
                recyclerViewChoice.setNestedScrollingEnabled(false);
                // A group whose value list is null gets no new adapter here.
                if(selectEntity.getValue() != null){
                    List<SearchInitBean.SelectEntity.ValueEntity> valueEntityList = selectEntity.getValue();
                    CustomAdapter adapter = new CustomAdapter(valueEntityList, ZsxFragment.this.getContext());
                    adapter.setOnItemClickListener(new CustomAdapter.OnRecyclerViewItemClickListener() {
                        @Override
                        public void onItemClick(View view, String name, int index) {
                            // Only the index is kept; the value name is ignored. checkIds must
                            // already hold an entry for this position or set throws. loadDataByTab
                            // and tvReset fill it with one -1 per group.
                            checkIds.set(position, index);
                        }
                    });
                    recyclerViewChoice.setAdapter(adapter);
                }
            }
        };
        listViewDrawer.setAdapter(drawerListAdatper);
    }

    @Override
    protected void setAllClick() {
        //返回顶部
        imgBack2top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                scrollView.scrollTo(0, 0);
                scrollView.fling(0);
                llChooseBarTop.setVisibility(View.GONE);
                imgBack2top.setVisibility(View.GONE);
            }
        });
        //综合排序
        tvSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doSort();
            }
        });
        //综合排序
        tvSortTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doSort();
            }
        });
        //二级分类
        tvCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doCategory();
            }
        });
        //二级分类
        tvCategoryTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doCategory();
            }
        });
        //大图列表
        tvMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doMode();
            }
        });
        //大图列表
        tvModeTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doMode();
            }
        });
        //筛选
        tvFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.openDrawer(rightDrawer);
            }
        });
        //筛选
        tvFilterTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.openDrawer(rightDrawer);
            }
        });
        //滚动监听
        scrollView.setOnScrollToBottomLintener(new HeaderScrollView.OnScrollToBottomListener() {
            @Override
            public void onScrollBottomListener(boolean isBottom) {
                if (isBottom) {
                    Log.i("Tag", "滚动到底部");
                    // After a load-more has come back empty, is2Bottom tells loadView there is
                    // nothing more to load.
                    boolean isLoadable = !is2Bottom;
                    loadView.isLoadable(isLoadable);
                    // isMore is cleared before the request, so further bottom events while the
                    // request is in flight start no second one. If searchData returns early
                    // because selectEntityList is null, pageNum has already advanced and isMore
                    // stays false until a new query resets both.
                    if (isMore) {//如果允许加载更多
                        isMore = false;//设置不允许加载更多
                        pageNum += 1;
                        searchData(TYPE_LOAD);
                    }
                }
            }
        });
        //viewPager滑动监听
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // A tab switch drops every drawer filter and starts again at page 1, using the new
                // tab's name as the keyword.
                currentPage = position;
                imgNull.setVisibility(View.GONE);
                higthprice = "";
                lowprice = "";
                logistics = "";
                threemark = "";
                areaid = "";
                check = "";
                prop = "";
                currentTabStr = tabList.get(currentPage).getTypeName();
                if (isFromCat) {
                    isFromCat = false;
                } else {
                    // Rebuilds typeName from the new tab's sub-types. pwnTypeAdapter is first
                    // given that tab's list so the loop reads it. Index 0, the select-all cell, is
                    // skipped, and the checked names are joined with commas: checked A and B give
                    // "A,B," and then "A,B" once the trailing comma is cut.
                    typeName = "";
                    if (typeBeanArrayList != null) {
                        List<PwnTypeBean.TypedataEntity> typedataEntityList = typeBeanArrayList.get(currentPage).getTypedata();
                        pwnTypeAdapter.replaceAll(typedataEntityList);
                    }
                    for (int i = 1; i < pwnTypeAdapter.getItemCount(); i++) {
                        PwnTypeBean.TypedataEntity typedataEntity = pwnTypeAdapter.getData().get(i);
                        if (typedataEntity.isChecked()) {
                            typeName += typedataEntity.getTypeName() + ",";
                        }
                    }
                    if (!typeName.equals("")) {
                        typeName = typeName.substring(0, typeName.length() - 1);
                    }
                }
                // Paging is reset before loadDataByTab so its response starts a fresh page
                // sequence for the new tab.
                pageNum = 1;
                isMore = true;
                is2Bottom = false;
                loadDataByTab();
                viewPager.resetHeight(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        //筛选确认
        tvEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without filter groups from the server there is nothing to apply, so the drawer
                // only closes.
                if (selectEntityList == null) {
                    drawerLayout.closeDrawers();
                } else {
                    // These locals shadow the fields so the whole filter set is built first and
                    // then copied to the fields at once.
                    String lowprice = etLowPrice.getText().toString().trim();
                    String higthprice = etHighPrice.getText().toString().trim();
                    String prop = "", logistics = "", threemark = "",
                            areaid = "", check = "";//筛选的关键字
                    for (int i = 0; i < selectEntityList.size(); i++) {
                        // The group ids logistics, threemark, areaid and check each fill their own
                        // field. Any other id is treated as a product property, and its key is
                        // appended to prop. A group left at -1 contributes an empty key. With
                        // property keys "a" and "b", prop becomes "a,b," and is trimmed to "a,b".
                        String keyName = selectEntityList.get(i).getId();
                        List<SearchInitBean.SelectEntity.ValueEntity> entityList = selectEntityList.get(i).getValue();
                        // checkIds must have at least as many entries as selectEntityList, since
                        // each group index is read from it.
                        int index = checkIds.get(i);
                        String key = "";
                        if (index != -1) {
                            key = entityList.get(index).getKey();
                        }
                        if (keyName.equals("logistics")) {//key记录选择的式样值
                            logistics = key;
                        } else if (keyName.equals("threemark")) {
                            threemark = key;
                        } else if (keyName.equals("areaid")) {
                            areaid = key;
                        } else if (keyName.equals("check")) {
                            check = key;
                        } else {
                            prop += key + ",";
                        }
                    }
                    if (!prop.equals("")) {
                        prop = prop.substring(0, prop.length() - 1);
                    }
                    //记录最新筛选位置
                    ZsxFragment.this.lowprice = lowprice;
                    ZsxFragment.this.higthprice = higthprice;
                    ZsxFragment.this.logistics = logistics;
                    ZsxFragment.this.threemark = threemark;
                    ZsxFragment.this.areaid = areaid;
                    ZsxFragment.this.check = check;
                    ZsxFragment.this.prop = prop;

                    // Applied filters take effect as a refresh of page 1 of the current tab.
                    pageNum = 1;
                    isMore = true;
                    is2Bottom = false;
                    searchData(TYPE_REFRESH);
                    drawerLayout.closeDrawers();
                }
            }
        });
        //清空筛选
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears only the drawer's inputs and selections. The applied filter fields and
                // the list stay as they are until tvEnsure is pressed. notifyDataSetChanged
                // rebinds every row, which gives each group a fresh value adapter.
                pageNum = 1;
                isMore = true;
                is2Bottom = false;
                etHighPrice.setText("");
                etLowPrice.setText("");
                if (selectEntityList != null) {
                    checkIds.clear();
                    for (int i = 0; i < selectEntityList.size(); i++) {
                        checkIds.add(-1);
                    }
                    drawerListAdatper.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 展示大图,列表模式，以及调整图标
     */
    private void doMode() {
        // Switches the visible page between list and grid. The labels name the mode a tap would
        // switch to: in list mode they read 大图, in grid mode 列表. Other pages get the mode when
        // loadDataByTab next fills them.
        isList = !isList;
        GoodsListFragment goodsListFragment = fragments.get(viewPager.getCurrentItem());
        if (isList) {
            goodsListFragment.getRecyclerView().setLayoutManager(goodsListFragment.getLinearLayoutManager());
            tvMode.setText("大图");
            tvModeTop.setText("大图");
        } else {
            goodsListFragment.getRecyclerView().setLayoutManager(goodsListFragment.getGridLayoutManager());
            tvMode.setText("列表");
            tvModeTop.setText("列表");
        }
        // The page's adapter is told the mode and redrawn so its items are bound again under the
        // new layout manager.
        goodsListFragment.getAdapter().setList(isList);
        goodsListFragment.getAdapter().notifyDataSetChanged();
    }

    /**
     * 综合排序
     */
    private void doSort() {
        // While the popup is open, back-to-top is hidden, the current page's dark overlay is shown
        // and both sort labels are bolded. The sortPwn dismiss listener undoes each of these.
        imgBack2top.setVisibility(View.GONE);
        fragments.get(currentPage).getViewDark().setVisibility(View.VISIBLE);
        tvSort.getPaint().setFakeBoldText(true);//加粗
        tvSort.setTextColor(getResources().getColor(R.color.TextColor87));
        tvSortTop.getPaint().setFakeBoldText(true);//加粗
        tvSortTop.setTextColor(getResources().getColor(R.color.TextColor87));
        // Redraws the rows so the one at sortNum is highlighted.
        sortAdapter.notifyDataSetChanged();
        // The popup drops below whichever bar is showing, 15 pixels down: the Top bar when it is
        // visible, otherwise the in-page bar.
        if (llChooseBarTop.getVisibility() == View.VISIBLE) {
            sortPwn.showAsDropDown(llChooseBarTop, 0, 15);
        } else {
            sortPwn.showAsDropDown(llChooseBar, 0, 15);
        }
    }

    /**
     * 分类
     */
    private void doCategory() {
        // Loads the current tab's sub-types into the popup grid. If typeBeanArrayList has not
        // arrived yet, the grid keeps whatever list it last had.
        if (typeBeanArrayList != null) {
            List<PwnTypeBean.TypedataEntity> typedata = typeBeanArrayList.get(currentPage).getTypedata();
            if (code2 != null) {
                // When the tab's code equals code, the first entry from index 1 whose code equals
                // code2 is checked. code2 is then cleared so later opens do not check it again.
                if (code.equals(typeBeanArrayList.get(currentPage).getCode())) {
                    for (int i = 1; i < typedata.size(); i++) {
                        if (code2.equals(typedata.get(i).getCode())) {
                            typedata.get(i).setChecked(true);
                            code2 = null;
                            break;
                        }
                    }
                }
            }
            pwnTypeAdapter.replaceAll(typedata);
        }
        // Same open-state styling as doSort; the catPwn dismiss listener reverses it.
        imgBack2top.setVisibility(View.GONE);
        fragments.get(currentPage).getViewDark().setVisibility(View.VISIBLE);
        tvCategory.getPaint().setFakeBoldText(true);//加粗
        tvCategory.setTextColor(getResources().getColor(R.color.TextColor87));
        tvCategoryTop.getPaint().setFakeBoldText(true);//加粗
        tvCategoryTop.setTextColor(getResources().getColor(R.color.TextColor87));
        if (llChooseBarTop.getVisibility() == View.VISIBLE) {
            catPwn.showAsDropDown(llChooseBarTop, 0, 15);
        } else {
            catPwn.showAsDropDown(llChooseBar, 0, 15);
        }
    }

    @Override
    protected void initViews(View view) {
        // Builds the tabs and pages, both popups with their adapters, and the drawer header. The
        // click handlers, onPageSelected and process all rely on these objects.
        initTabsWithViewPager();
        initSortPwn();
        initCatPwn();
        initDrawerHeader();
    }

    /**
     * 初始化tab和viewPager
     */
    private void initTabsWithViewPager() {
        // The tab list is fixed in code. The third SearchTypeBean argument is read back through
        // getTypeName, shown as the tab title and sent as the search keyword.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabList = new ArrayList<>();
        tabList.add(new SearchTypeBean("012", "0", "蔬菜类"));
        tabList.add(new SearchTypeBean("013", "0", "水果类"));
        tabList.add(new SearchTypeBean("014", "0", "肉蛋禽"));
        tabList.add(new SearchTypeBean("015", "0", "粮油类"));
        tabList.add(new SearchTypeBean("016", "0", "海鲜水产"));
        tabList.add(new SearchTypeBean("017", "0", "干杂调味"));
        tabList.add(new SearchTypeBean("018", "0", "酒水饮料"));
        tabList.add(new SearchTypeBean("019", "0", "成品半成品"));

        //添加fragment
        for (int i = 0; i < tabList.size(); i++) {
            // One GoodsListFragment per tab, given the pager and its index. fragments is indexed
            // the same way as tabList and currentPage.
            GoodsListFragment fragment = new GoodsListFragment(viewPager, i);
            fragments.add(fragment);
        }
        pagerAdapter = new GoodsPagerAdapter(getActivity().getSupportFragmentManager(), fragments, tabList);
        viewPager.setAdapter(pagerAdapter);
        // The tabs are linked to the pager so selecting one switches pages, and their titles come
        // from pagerAdapter.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabsFromPagerAdapter(pagerAdapter);
    }

    @Override
    protected void loadNetData() {
        // Starts the sub-type request and the first tab's list request together. They do not wait
        // for each other, so the list can arrive before typeBeanArrayList is set.
        loadTypeData();
        currentTabStr = tabList.get(0).getTypeName();
        currentPage = 0;
        pageNum = 1;
        isMore = true;
        is2Bottom = false;
        loadDataByTab();
    }

    /**
     * 加载“二级分类数据”
     */
    private void loadTypeData() {
        XUtilsHelper<String> typeHelper = new XUtilsHelper<String>(getContext(), SystemState.root_url + SystemState.search_type, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // On success, parses a JSON array of PwnTypeBean and inserts an empty
                // TypedataEntity at index 0 of each tab's list. That entry becomes the select-all
                // cell, and every loop over sub-types starts at 1 to skip it. Any other message
                // leaves typeBeanArrayList unchanged.
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    String json = (String) msg.obj;
                    Gson gson = new Gson();
                    Type type = new TypeToken<ArrayList<PwnTypeBean>>() {
                    }.getType();
                    typeBeanArrayList = gson.fromJson(json, type);
                    for (int i = 0; i < typeBeanArrayList.size(); i++) {
                        typeBeanArrayList.get(i).getTypedata().add(0, new PwnTypeBean.TypedataEntity());
                    }
                }
                return false;
            }
        }));
        typeHelper.sendPost();
    }

    /**
     * 针对各个滑动页面调用接口
     */
    public void loadDataByTab() {
        XUtilsHelper<String> singleHelper = new XUtilsHelper<String>(getContext(), SystemState.root_url + SystemState.search_pdtinit, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    try {
                        // The mode is applied to the pager's current item, while the data below
                        // goes to fragments.get(currentPage). onPageSelected sets currentPage to
                        // the selected position, so both name the same page.
                        GoodsListFragment goodsListFragment = fragments.get(viewPager.getCurrentItem());
                        RecyclerView recyclerView = goodsListFragment.getRecyclerView();
                        // Re-applies list or grid mode to the page being filled, since doMode
                        // changed only the page that was visible at the time. A null manager or
                        // RecyclerView skips only the layout swap.
                        if (isList) {
                            LinearLayoutManager linearLayoutManager = goodsListFragment.getLinearLayoutManager();
                            if (linearLayoutManager != null && recyclerView != null) {
                                recyclerView.setLayoutManager(linearLayoutManager);
                            }
                            tvMode.setText("大图");
                            tvModeTop.setText("大图");
                        } else {
                            GridLayoutManager gridLayoutManager = goodsListFragment.getGridLayoutManager();
                            if (gridLayoutManager != null && recyclerView != null) {
                                recyclerView.setLayoutManager(gridLayoutManager);
                            }
                            tvMode.setText("列表");
                            tvModeTop.setText("列表");
                        }
                        goodsListFragment.getAdapter().setList(isList);
                        String json = (String) msg.obj;
                        Gson gson = new Gson();
                        // If any part of the response is missing, the NullPointerException catch
                        // below takes over, empties the page and the drawer filters and hides
                        // loadView.
                        searchInitBean = gson.fromJson(json, SearchInitBean.class);
                        // pageNum takes the page number the server reports.
                        pageNum = searchInitBean.getPdtpage().getPageNum();//页号
                        List<SearchInitBean.PdtpageEntity.DataEntity> dataEntityList = searchInitBean.getPdtpage().getData();//当前的数据集合
                        // An empty or missing data list shows imgNull and clears the page;
                        // otherwise the page's items are replaced.
                        if (dataEntityList != null && dataEntityList.size() != 0) {
                            imgNull.setVisibility(View.GONE);
                            fragments.get(currentPage).getAdapter().replaceAll(dataEntityList);
                        } else {
                            imgNull.setVisibility(View.VISIBLE);
                            fragments.get(currentPage).getAdapter().clear();
                        }
                        //请求回来的全部筛选集合
                        selectEntityList = searchInitBean.getSelect();
                        // A non-empty group list resets checkIds to one -1 per group and replaces
                        // the drawer rows. An empty list leaves checkIds and the rows from the
                        // previous response, while selectEntityList holds the empty list.
                        if (selectEntityList != null && selectEntityList.size() != 0) {
                            checkIds.clear();
                            for (int i = 0; i < selectEntityList.size(); i++) {
                                checkIds.add(-1);//标识初始的时候没有选中任何项
                            }
                            drawerListAdatper.clearList();
                            drawerListAdatper.addmDatas((ArrayList) selectEntityList);
                        }
                        loadView.setVisibility(View.INVISIBLE);
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                        selectEntityList = null;
                        checkIds.clear();
                        drawerListAdatper.clearList();
                        fragments.get(currentPage).getAdapter().clear();
                        // After onDestroyView (page closed before the answer) the views are gone.
                        if (imgNull != null) {
                            imgNull.setVisibility(View.VISIBLE);
                            loadView.setVisibility(View.INVISIBLE);
                        }
                    }
                }
                return false;
            }
        }));
        // Only the keyword and typename go to the init endpoint; sort, price and drawer filters
        // are not sent here.
        singleHelper.setRequestParamsZsx(new String[][]{{"keyword", currentTabStr}, {"typename", typeName}});
        singleHelper.sendPost();
    }

    /**
     * 搜索关键字，发送请求
     *
     * @param type 0，脚部刷新，1，顶部刷新
     */
    private void searchData(final int type) {
        // A prior init response is required: without selectEntityList there is no request, and
        // pdttype is read from searchInitBean when the parameters are built.
        if (selectEntityList == null) {
            return;
        }
        XUtilsHelper<String> searchHelper = new XUtilsHelper<String>(getContext(), SystemState.root_url + SystemState.search_pdtpage, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    String json = (String) msg.obj;
                    Gson gson = new Gson();
                    searchInitBean = gson.fromJson(json, SearchInitBean.class);
                    pageNum = searchInitBean.getPdtpage().getPageNum();//页号
                    List<SearchInitBean.PdtpageEntity.DataEntity> dataEntityList = searchInitBean.getPdtpage().getData();//当前的数据集合
                    // A refresh replaces the page or shows imgNull, then returns the view to the
                    // top. A load appends a page with items, while an empty load page marks the
                    // end through is2Bottom and leaves isMore false. A null data list changes
                    // nothing in either case.
                    if (type == TYPE_REFRESH && dataEntityList != null) {
                        if (dataEntityList.size() != 0) {
                            imgNull.setVisibility(View.GONE);
                            fragments.get(currentPage).getAdapter().replaceAll(dataEntityList);
                        } else {
                            imgNull.setVisibility(View.VISIBLE);
                            fragments.get(currentPage).getAdapter().clear();
                        }
                        //回退到顶部导航位置
                        scrollView.scrollTo(0, 0);
                        llChooseBarTop.setVisibility(View.GONE);
                        imgBack2top.setVisibility(View.GONE);
                        loadView.setVisibility(View.INVISIBLE);
                        //设置1秒只能刷新一次
                        isMore = false;
                        loadView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                isMore = true;
                            }
                        }, 1000);
                    } else if (type == TYPE_LOAD && dataEntityList != null) {
                        if (dataEntityList.size() != 0) {
                            // Load-more is allowed again only when this page had items.
                            isMore = true;
                            loadView.setVisibility(View.INVISIBLE);
                            fragments.get(currentPage).getAdapter().addAll(dataEntityList);
                        } else {
                            is2Bottom = true;
                            loadView.isLoadable(false);
                        }
                    }
                }
                return false;
            }
        }));
        // Every criterion is sent with each request. A load for page N therefore uses the same
        // keyword, filters, sort and typename as the refresh that began the sequence, as long as
        // none changed in between. pageNum is sent as its decimal string.
        searchHelper.setRequestParamsZsx(new String[][]{{"keyword", currentTabStr}, {"pdttype", searchInitBean.getType()},
                {"prop", prop}, {"logistics", logistics}, {"areaid", areaid},
                {"threemark", threemark}, {"searchtype", searchtype},
                {"pageNum", String.valueOf(pageNum)}, {"check", check},
                {"lowprice", lowprice}, {"higthprice", higthprice}, {"typename", typeName}});
        searchHelper.sendPost();
    }

    /**
     * 隐藏键盘
     */
    private void hideInput(Context context, View view) {
        // Asks the input method service to close the soft keyboard shown for the window that holds
        // view.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private void initDrawerHeader() {
        // Inflated once. process adds it above the filter groups, tvEnsure reads its two price
        // fields and tvReset clears them.
        headerView = getActivity().getLayoutInflater().inflate(R.layout.header_list_drawer, null);
        etLowPrice = (EditText) headerView.findViewById(R.id.et_low_price);
        etHighPrice = (EditText) headerView.findViewById(R.id.et_high_price);
    }

    /**
     * 初始化筛选排序弹框
     */
    private void initSortPwn() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.popup_window_sort, null);
        // The popup is touchable and focusable, takes outside touches and has a background
        // drawable set, so a tap outside it closes it and runs the dismiss listener.
        sortPwn = new PopupWindow(getContext());
        sortPwn.setContentView(view);
        sortPwn.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        sortPwn.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        sortPwn.setTouchable(true);
        sortPwn.setFocusable(true);
        sortPwn.setOutsideTouchable(true);
        sortPwn.setBackgroundDrawable(new BitmapDrawable());
        sortPwn.setAnimationStyle(R.style.popwin_anim_style);

        ListView sortListView = (ListView) view.findViewById(R.id.pwn_list_view);
        // Each entry pairs a label with the searchtype value sent to the server. The first entry's
        // "default" matches the initial searchtype, and index 0 matches the initial sortNum.
        sortList = new ArrayList<>();
        sortList.add(new SortTypeBean("综合排序", "default"));
        sortList.add(new SortTypeBean("销量优先", "amount"));
        sortList.add(new SortTypeBean("发布时间", "release"));
        sortList.add(new SortTypeBean("价格从高到低", "price"));
        sortList.add(new SortTypeBean("价格从低到高", "prices"));
        sortAdapter = new CommonAdapter<SortTypeBean>(getContext(), sortList, R.layout.item_pwn_sort) {
            @Override
            public void convert(ViewHolder viewHolder, SortTypeBean sortTypeBean, int position) {
                viewHolder.setTextTv(R.id.tv_content, sortTypeBean.getName());
                // The row at sortNum is drawn in the theme colour with its tick shown; all other
                // rows use the secondary text colour with the tick hidden.
                if (sortNum == position) {
                    viewHolder.setTextColor(R.id.tv_content, R.color.ColorTheme);
                    viewHolder.getView(R.id.img_yaungou).setVisibility(View.VISIBLE);
                } else {
                    viewHolder.setTextColor(R.id.tv_content, R.color.TextColor54);
                    viewHolder.getView(R.id.img_yaungou).setVisibility(View.GONE);
                }
            }
        };
        sortListView.setAdapter(sortAdapter);
        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Choosing an order closes the popup, which runs the dismiss listener. It then
                // records the index and server id, shows the label on both bars and refreshes from
                // page 1.
                sortPwn.dismiss();
                sortNum = i;
                tvSort.setText(sortList.get(i).getName());
                tvSortTop.setText(sortList.get(i).getName());
                searchtype = sortList.get(i).getId();
                pageNum = 1;
                isMore = true;
                is2Bottom = false;
                searchData(TYPE_REFRESH);
            }
        });
        //消失的监听
        sortPwn.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes doSort: un-bolds both labels, hides the page overlay, and shows
                // back-to-top again only while the Top bar is visible.
                tvSort.getPaint().setFakeBoldText(false);//去除粗体
                tvSort.setTextColor(getResources().getColor(R.color.TextColor54));
                tvSortTop.getPaint().setFakeBoldText(false);//去除粗体
                tvSortTop.setTextColor(getResources().getColor(R.color.TextColor54));
                fragments.get(currentPage).getViewDark().setVisibility(View.GONE);
                if (llChooseBarTop.getVisibility() == View.VISIBLE) {
                    imgBack2top.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 初始化快速分类弹出框
     */
    private void initCatPwn() {
        // Holds the tab's sub-types in a four-column grid with a select-all cell first. Confirm
        // turns the checked items into typeName and refreshes.
        View view1 = LayoutInflater.from(getContext()).inflate(R.layout.popup_window_category, null);
        catPwn = new PopupWindow(getContext());
        catPwn.setContentView(view1);
        catPwn.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        catPwn.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        catPwn.setTouchable(true);
        catPwn.setFocusable(true);
        catPwn.setOutsideTouchable(true);
        catPwn.setBackgroundDrawable(new ColorDrawable());
        catPwn.setAnimationStyle(R.style.popwin_anim_style);
        pwnRecyclerView = (RecyclerView) view1.findViewById(R.id.pwn_recycler_view);
        View confirm = view1.findViewById(R.id.tv_confirm);
        List<PwnTypeBean.TypedataEntity> typeList = new ArrayList<>();

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4, LinearLayoutManager.VERTICAL, false);
        pwnRecyclerView.setLayoutManager(gridLayoutManager);
        pwnTypeAdapter = new QuickAdapter<PwnTypeBean.TypedataEntity>(getContext(), R.layout.item_pwn_category, typeList) {
            @Override
            protected void convert(final BaseAdapterHelper helper, final PwnTypeBean.TypedataEntity item, int position) {
                SimpleDraweeView imgCat = (SimpleDraweeView) helper.getView(R.id.img_category);//图标
                // Position 0 is the select-all cell. Its icon follows its own checked flag, and
                // tapping it flips that flag and copies the new value to every other entry before
                // redrawing the whole grid.
                if (position == 0) {//全选
                    if (item.isChecked()) {
                        imgCat.setImageResource(R.drawable.quanxuan);
                    } else {
                        imgCat.setImageResource(R.drawable.weiquanxuan);
                    }
                    helper.setTextTv(R.id.text, "全选");
                    helper.getView(R.id.img_unchecked).setVisibility(View.GONE);
                    helper.getView(R.id.img_checked).setVisibility(View.GONE);
                    helper.setOnClickListener(R.id.item, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            item.setChecked(!item.isChecked());
                            for (int i = 1; i < pwnTypeAdapter.getItemCount(); i++) {
                                pwnTypeAdapter.getData().get(i).setChecked(item.isChecked());
                            }
                            notifyDataSetChanged();
                        }
                    });
                } else {
                    // Any other cell shows a checked or unchecked mark from its entity and loads
                    // its icon from root_url plus the entity's icon path.
                    View imgCheck = helper.getView(R.id.img_checked);
                    View imgUnCheck = helper.getView(R.id.img_unchecked);

                    if (item.isChecked()) {
                        imgCheck.setVisibility(View.VISIBLE);
                        imgUnCheck.setVisibility(View.GONE);
                    } else {
                        imgCheck.setVisibility(View.GONE);
                        imgUnCheck.setVisibility(View.VISIBLE);
                    }

                    imgCat.setImageURI(SystemState.root_url + item.getIcon());
                    helper.setTextTv(R.id.text, item.getTypeName());
                    helper.setOnClickListener(R.id.item, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Tapping flips this item and keeps select-all in step. Checking sets
                            // select-all only if every entry from index 1 on is now checked, and
                            // unchecking always clears it. Only cell 0 is redrawn, because this
                            // cell's marks were set directly.
                            View imgCheck = helper.getView(R.id.img_checked);
                            View imgUnCheck = helper.getView(R.id.img_unchecked);
                            if (!item.isChecked()) {
                                imgCheck.setVisibility(View.VISIBLE);
                                imgUnCheck.setVisibility(View.GONE);
                                item.setChecked(!item.isChecked());
                                boolean isFull = true;
                                for (int i = 1; i < getItemCount(); i++) {
                                    if (!getData().get(i).isChecked()) {
                                        isFull = false;
                                        break;
                                    }
                                }
                                getData().get(0).setChecked(isFull);
                            } else {
                                imgCheck.setVisibility(View.GONE);
                                imgUnCheck.setVisibility(View.VISIBLE);
                                item.setChecked(!item.isChecked());
                                getData().get(0).setChecked(false);
                            }
                            notifyItemChanged(0);
                        }
                    });
                }
            }
        };
        pwnRecyclerView.setAdapter(pwnTypeAdapter);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // typeName becomes the checked names from index 1 on, joined with commas: checked
                // X and Z give "X,Z". With nothing checked it stays empty, and that empty value is
                // sent as typename.
                typeName = "";
                for (int i = 1; i < pwnTypeAdapter.getItemCount(); i++) {
                    PwnTypeBean.TypedataEntity typedataEntity = pwnTypeAdapter.getData().get(i);
                    if (typedataEntity.isChecked()) {
                        typeName += typedataEntity.getTypeName() + ",";
                    }
                }
                if (!typeName.equals("")) {
                    typeName = typeName.substring(0, typeName.length() - 1);
                }
                // Paging is reset before the refresh; the popup is dismissed afterwards, which
                // restores the category labels through the listener below.
                pageNum = 1;
                isMore = true;
                is2Bottom = false;
                searchData(TYPE_REFRESH);
                catPwn.dismiss();
            }
        });
        //消失的监听
        catPwn.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the styling from doCategory, hides the page overlay and shows back-to-top
                // again only while the Top bar is visible.
                tvCategory.getPaint().setFakeBoldText(false);//去除粗体
                tvCategory.setTextColor(getResources().getColor(R.color.TextColor54));
                tvCategoryTop.getPaint().setFakeBoldText(false);//去除粗体
                tvCategoryTop.setTextColor(getResources().getColor(R.color.TextColor54));
                fragments.get(currentPage).getViewDark().setVisibility(View.GONE);
                if (llChooseBarTop.getVisibility() == View.VISIBLE) {
                    imgBack2top.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the view fields to the view that super.onCreateView returns; onDestroyView
        // releases them.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // After unbind every view field is null until the next onCreateView, so handler callbacks
        // that arrive later find no views.
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
