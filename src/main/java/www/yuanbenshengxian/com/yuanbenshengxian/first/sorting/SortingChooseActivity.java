/*
 * Shows the sorting task list for the saved grant date, either by product or by client, as a
 * paged, pull-to-refresh list with a right-hand drawer of filters. The drawer widgets write filter
 * and sort choices into fields (type, state, typeCode, sortTypeGoods, sortTypeClient, times,
 * groupId, carGuid), and getList's four request builders read them. No list query is sent until
 * the drawer's confirm or reset button, a refresh, a grant-date change or onResume calls getList.
 * The userId, dlrGuid, grantDate and grantDateList values come from the "sort" preferences. Two
 * inner adapters drive a parent/child category picker that shares childBeansList and nowLeftPos
 * with the activity.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.sorting;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.json.JSONObject;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.adapter.CommonAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.adapter.ViewHolder;
import www.yuanbenshengxian.com.yuanbenshengxian.common.AppContext;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseBean;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.BaseAdapterHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.QuickAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.widget.HeaderBarView;
import www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.bean.StockTypesBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.sorting.bean.CarCodeListBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.sorting.bean.ManagerSortListBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.sorting.bean.SortHeadInfoBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.sorting.bean.SortKuWeiBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.sorting.bean.SortingChooseListBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.sorting.bean.TimePeriodBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DialogUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.GlideUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

/**
 * Overrides the BaseActivity hooks loadLayout, initViews, setAllClick, loadNetData and process. It
 * also calls checkCodeAndRefresh, initLoadingDialog and openActivity from that base. Each server
 * reply arrives through a Handler built on the UI thread inside the request method, so callbacks
 * may touch views directly.
 */
public class SortingChooseActivity extends BaseActivity {
    @BindView(R.id.head_view)
    HeaderBarView headView;
    @BindView(R.id.layout_pl)
    LinearLayout layoutPl;
    @BindView(R.id.layout_all)
    LinearLayout layoutAll;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.check_fukucun)
    TextView checkFukucun;
    @BindView(R.id.select_iv)
    ImageView selectIv;

    @BindView(R.id.pl_father_recycler_view)
    RecyclerView plFatherRecyclerView;
    @BindView(R.id.pl_son_list_view)
    ListView plSonListView;
    @BindView(R.id.pl_reset)
    CustomFontTextView plReset;
    @BindView(R.id.pl_sure)
    CustomFontTextView plSure;
    @BindView(R.id.pl_bottom)
    RelativeLayout plBottom;
    @BindView(R.id.change_grant_date_btn)
    ImageView changeGrantDateBtn;

    /**
     * Header row that getPLData inflates and adds above the child category list.
     * PlSonAdapter.convert sets its checkbox to show whether every child of the current parent is
     * chosen.
     */
    private View allView;
    /**
     * Both category adapters are created only inside the getPLData reply, so they are null until
     * the categories arrive.
     */
    private PlFatherAdapter drawerFatherAdapter;
    private PlSonAdapter drawerSonAdapter;
    /**
     * Index into stockTypesBean.getData() of the parent whose children are on screen. PlSonAdapter
     * writes chooseState to that parent, so it must always match childBeansList; PlFatherAdapter's
     * row click updates both together.
     */
    private int nowLeftPos = 0;
    /**
     * The child list currently shown. chooseAll, unChooseAll, isChooseAll and isChooseed loop over
     * this field rather than the adapter's own data, so the parent click must swap it and the
     * adapter data at the same time.
     */
    private ArrayList<StockTypesBean.DataBean.ChildBean> childBeansList;
    /**
     * Whole category tree from the last getPLData reply. It stays null until then, which is why
     * allReset checks it before clearing ticks.
     */
    private StockTypesBean stockTypesBean;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Written by the typeProduct checked-change listener. It picks the list endpoint, which sort
     * code is sent, how each row is drawn, which sort panel opens, and the "type" extra passed to
     * the search screen.
     */
    private int type = 0;//0:商品,1:客户
    private BaseQuickAdapter<SortingChooseListBean.DataBean, BaseViewHolder> adapter;
    /**
     * Backing list for the main adapter. Each accepted first-page reply reassigns it to the
     * server's list before replaceData, and load-more replies append through adapter.addData.
     */
    private ArrayList<SortingChooseListBean.DataBean> sortChooseList = new ArrayList<>();
    /**
     * Last parsed list reply, shared by the two first-page loaders and the two load-more loaders.
     */
    private SortingChooseListBean sortingChooseListBean;

    @BindView(R.id.category_title)
    CustomFontTextView categoryTitle;
    @BindView(R.id.category_tv)
    CustomFontTextView categoryTv;
    @BindView(R.id.category_line)
    FrameLayout categoryLine;
    @BindView(R.id.category_layout)
    LinearLayout categoryLayout;
    @BindView(R.id.grant_date_title)
    CustomFontTextView grantDateTitle;
    @BindView(R.id.grant_date_tv)
    CustomFontTextView grantDateTv;
    @BindView(R.id.type_num_title)
    CustomFontTextView typesTitle;
    @BindView(R.id.type_num_all_tv)
    CustomFontTextView typeNumAllTv;
    @BindView(R.id.type_num_finished_tv)
    CustomFontTextView typeNumFinishedTv;
    @BindView(R.id.client_num_title)
    CustomFontTextView clientNumTitle;
    @BindView(R.id.client_num_all_tv)
    CustomFontTextView clientNumAllTv;
    @BindView(R.id.client_num_finished_tv)
    CustomFontTextView clientNumFinishedTv;

    @BindView(R.id.type_product)
    RadioButton typeProduct;
    @BindView(R.id.type_client)
    RadioButton typeClient;
    @BindView(R.id.have_sorted)
    RadioButton haveSorted;
    @BindView(R.id.not_sort)
    RadioButton notSort;

    @BindView(R.id.sort_title)
    CustomFontTextView sortTitle;
    @BindView(R.id.sort_layout)
    RelativeLayout sortLayout;
    @BindView(R.id.sort_line)
    FrameLayout sortLine;
    @BindView(R.id.sort_arrow)
    ImageView sortArrow;
    @BindView(R.id.sort_product_layout)
    ConstraintLayout sortProductLayout;
    @BindView(R.id.sort_category_code_up)
    CustomFontTextView sortCategoryCodeUp;
    @BindView(R.id.sort_category_code_down)
    CustomFontTextView sortCategoryCodeDown;
    @BindView(R.id.sort_product_code_up)
    CustomFontTextView sortProductCodeUp;
    @BindView(R.id.sort_product_code_down)
    CustomFontTextView sortProductCodeDown;
    @BindView(R.id.sort_numUp)
    CustomFontTextView sortNumUp;
    @BindView(R.id.sort_numDown)
    CustomFontTextView sortNumDown;
    @BindView(R.id.sort_client_layout)
    ConstraintLayout sortClientLayout;
    @BindView(R.id.sort_client_character_up)
    CustomFontTextView sortClientCharacterUp;
    @BindView(R.id.sort_client_character_down)
    CustomFontTextView sortClientCharacterDown;
    @BindView(R.id.sort_client_code_up)
    CustomFontTextView sortClientCodeUp;
    @BindView(R.id.sort_client_code_down)
    CustomFontTextView sortClientCodeDown;

    @BindView(R.id.delivery_time_title)
    CustomFontTextView deliveryTimeTitle;
    @BindView(R.id.delivery_time_layout)
    RelativeLayout deliveryTimeLayout;
    @BindView(R.id.delivery_time_line)
    FrameLayout deliveryTimeLine;
    @BindView(R.id.delivery_time_arrow)
    ImageView deliveryTimeArrow;
    @BindView(R.id.delivery_time_rc)
    RecyclerView deliveryTimeRc;

    @BindView(R.id.sort_group_title)
    CustomFontTextView sortGroupTitle;
    @BindView(R.id.group_layout)
    RelativeLayout groupLayout;
    @BindView(R.id.group_line)
    FrameLayout groupLine;
    @BindView(R.id.group_arrow)
    ImageView groupArrow;
    @BindView(R.id.group_rc)
    RecyclerView groupRc;

    @BindView(R.id.car_code_title)
    CustomFontTextView carCodeTitle;
    @BindView(R.id.car_code_layout)
    RelativeLayout carCodeLayout;
    @BindView(R.id.car_code_line)
    FrameLayout carCodeLine;
    @BindView(R.id.car_code_arrow)
    ImageView carCodeArrow;
    @BindView(R.id.car_code_rc)
    RecyclerView carCodeRc;

    @BindView(R.id.all_reset)
    CustomFontTextView allReset;
    @BindView(R.id.all_sure)
    CustomFontTextView allSure;

    @BindView(R.id.right_layout)
    RelativeLayout rightLayout;

    @BindView(R.id.sort_progress_title)
    CustomFontTextView sortProgressTitle;

    @BindView(R.id.layout_top)
    LinearLayout layoutTop;

    @BindView(R.id.empty_page)
    LinearLayout emptyPage;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.no_data_tv)
    CustomFontTextView noDataTv;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;

    /**
     * Delivery-time grid. timePeriodList always has the synthetic "全部配送时间" entry at index 0 once
     * getTimePeriod has replied.
     */
    private BaseQuickAdapter<TimePeriodBean.DataBean,BaseViewHolder> timePeriodAdapter;
    private ArrayList<TimePeriodBean.DataBean> timePeriodList = new ArrayList<>();
    private TimePeriodBean timePeriodBean;
    /**
     * Sorting-group grid. Index 0 is the synthetic "全部分拣分组" entry with an empty listKey, followed
     * by the server's groups.
     */
    private ArrayList<ManagerSortListBean.DataBean> groupList = new ArrayList<>();
    private ManagerSortListBean managerSortListBean;
    private BaseQuickAdapter<ManagerSortListBean.DataBean, BaseViewHolder> groupAdapter;
    /**
     * Car grid. Index 0 is the synthetic "全部车辆" entry with an empty carGuid, followed by the cars
     * for the current grant date and times.
     */
    private ArrayList<CarCodeListBean.DataBean.CarlistBean> carCodeList = new ArrayList<>();
    private CarCodeListBean carCodeListBean;
    private BaseQuickAdapter<CarCodeListBean.DataBean.CarlistBean,BaseViewHolder> carCodeAdapter;

    /**
     * Comma-joined category codes built by plSure and sent as pdtType; an empty string sends no
     * category filter. typeName holds the matching parent names for categoryTv.
     */
    private String typeCode = "";
    private String typeName = "";
    /**
     * "FALSE" while notSort is checked, otherwise "TRUE". It is sent as status and decides which
     * weight and which stock flag each row shows.
     */
    private String state = "FALSE";
    /**
     * Set only by the six product sort buttons, which map in order: sortNumUp "1", sortNumDown
     * "2", sortProductCodeUp "3", sortProductCodeDown "4", sortCategoryCodeUp "5",
     * sortCategoryCodeDown "6"; allReset restores "5".
     */
    private String sortTypeGoods = "5";//1人数正序，2人数倒序，3商品编号正序，4商品编号倒序，5分类编号正序，6分类编号倒序
    /**
     * Set by the four client sort buttons: sortClientCharacterUp "1", sortClientCharacterDown "2",
     * sortClientCodeUp "3", sortClientCodeDown "4"; allReset restores "1".
     */
    private String sortTypeClient = "1";//1拼音首字母正序，2拼音首字母倒序，3客户编号正序，4客户编号倒序
    /**
     * Filters from the three single-select grids. An empty string stands for the grid's index-0
     * entry and sends no filter.
     */
    private String times = "";
    private String groupId = "";
    private String carGuid = "";

    /**
     * Next page number for load more. The first-page loaders set it to 2 because they always ask
     * for page 1 themselves, and only an accepted load-more reply advances it.
     */
    private int pageNum = 1;

    /**
     * Preferences file "sort", opened when the activity object is built. The code reads userId,
     * dlrGuid, grantDate, grantDateList and showGrantDateSetting from it and writes grantDate to
     * it.
     */
    private SharedPreferences sp = AppContext.getAppContext().getSharedPreferences("sort", Context.MODE_PRIVATE);
    private BaseBean baseBean;

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_sorting_choose);
        ButterKnife.bind(this);
    }

    /**
     * Builds the list, the drawer and the refresh layout, then sets the empty-page text. The
     * grant-date settings button is shown only when the stored showGrantDateSetting string equals
     * "true"; a missing key reads as "false" and hides it.
     */
    @Override
    protected void initViews() {
        initLoadingDialog();
        initRecyclerView();
        initDrawerLayout();

        initRefresh();
        noDataTv.setText("没有数据~");
        if ("true".equals(sp.getString("showGrantDateSetting", "false"))) {
            changeGrantDateBtn.setVisibility(View.VISIBLE);
        } else {
            changeGrantDateBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Left empty: network loads start from initDrawerLayout, initRefresh, onResume and the drawer
     * buttons instead.
     */
    @Override
    protected void loadNetData() {

    }

    @Override
    protected void process() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void setAllClick() {
        // The left header icon closes the screen. The right icon opens the search screen and
        // passes the current type, so the search covers products when type is 0 and clients when
        // type is 1.
        headView.setLeftIvOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).setRightIvOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SortingChooseActivity.this, SortingSearchActivity.class);
                intent.putExtra("type", type);
                startActivity(intent);
            }
        });

        // Sends the in-memory grantDateList as a JSON array string. onResume later compares that
        // list against the stored "grantDateList" preference to notice edits.
        changeGrantDateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SortingChooseActivity.this, SortSetGrantDateActivity.class);
                intent.putExtra("grantDateList", new Gson().toJson(grantDateList));
                startActivity(intent);
            }
        });

        // pvChangeGrantDate is built only when initChangeGrantDatePick finds a non-empty date
        // list, so tapping the date does nothing until then.
        grantDateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pvChangeGrantDate != null) {
                    pvChangeGrantDate.show();
                }
            }
        });
    }

    /**
     * Single-column picker over grantDateList. It is rebuilt by initChangeGrantDatePick whenever
     * onResume sees the saved date or date list change.
     */
    private OptionsPickerView pvChangeGrantDate;

    /**
     * Builds the grant-date picker from grantDateList. With an empty list it returns early and
     * leaves any previous picker in place, null on first use. The options2Items list is not passed
     * to the picker.
     */
    private void initChangeGrantDatePick() {
        ArrayList<String> options1Items = new ArrayList<>();
        ArrayList<ArrayList<String>> options2Items = new ArrayList<>();

        if (grantDateList.size() == 0) {
            return;
        }
        Date date = new Date();
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);

        int hour = calendar.get(Calendar.HOUR_OF_DAY);

        // The selection index options1 indexes grantDateList directly. The chosen date is shown,
        // saved as "grantDate" and then triggers autoRefresh, whose onRefresh calls
        // getList(false), so both the list and the header counts are requested with the new date.
        pvChangeGrantDate=new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(final int options1, final int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                grantDateTv.setText(grantDateList.get(options1));
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("grantDate", grantDateList.get(options1));
                editor.apply();

                refresh.autoRefresh();
            }

        })

                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("选择配送日期")//标题
                .setTextColorCenter(getResources().getColor(R.color.colorPrimary))//设置选中项文字颜色
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.colorTextGray))//取消按钮文字颜色
                .setGravity(Gravity.BOTTOM)
                .build();
        // The picker shows the strings of grantDateList as they are, with no formatting.
        pvChangeGrantDate.setPicker(grantDateList);//添加数据源

    }

    /**
     * Posts the user, the new date as dlrDate and the dlrGuid to the grant-date endpoint. Only a
     * reply with isState() true saves and shows the date; a failure or a refused reply leaves both
     * the stored and the displayed date unchanged.
     */
    private void setGrantDate(final String dateStr) {
        XUtilsHelper<BaseBean> xUtilsHelper = new XUtilsHelper<>(
                this,
                SystemState.Root_Url_Sort + SystemState.setSortGrantDate,
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                            baseBean = (BaseBean) msg.obj;
                            if (baseBean.isState()) {
                                // The date is written before getList runs because the list and
                                // header requests read grantDate from preferences, not from the
                                // text view. For example, a date accepted by the server is stored,
                                // and the following getHeaderInfo sends it and copies it back into
                                // grantDateTv.
                                SharedPreferences.Editor editor = AppContext.getAppContext().getSharedPreferences("sort", Context.MODE_PRIVATE).edit();
                                editor.putString("grantDate", dateStr);
                                editor.commit();
                                grantDateTv.setText(dateStr);
                                getList(false);
                            }
                        }
                        return true;
                    }
                }));
        xUtilsHelper.setRequestParamsRealPost(new String[][]{
                {"userId", sp.getString("userId", "")},
                {"dlrDate", dateStr},
                {"dlrGuid", sp.getString("dlrGuid","")}
        });
        xUtilsHelper.sendPostAutoPaserRealNoDialog(baseBean, BaseBean.class);

    }

    /**
     * Formats a Date as year-month-day with zero-padded two-digit month and day, using a new
     * SimpleDateFormat on each call so no formatter is shared between threads.
     */
    public static String printCalendar(Date d){
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(d);
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each row shows the name, a done/total count and either product or client details, chosen
        // by type at bind time. Views are recycled, so every branch sets every view it uses.
        adapter = new BaseQuickAdapter<SortingChooseListBean.DataBean, BaseViewHolder>(R.layout.item_sort_choose, sortChooseList) {
            @Override
            protected void convert(BaseViewHolder helper, final SortingChooseListBean.DataBean item) {
                ImageView kuQuIv = helper.getView(R.id.iv_kuQu);
                // The storage-location icon appears only in product mode; its tap calls
                // getKuQuKuWei with the row's guid.
                kuQuIv.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
                helper.setText(R.id.sort_name, item.getName());
                // Done count is ps minus ps1 over ps. For example ps = 10 and ps1 = 3 shows
                // "7/10".
                helper.setText(R.id.sort_num_tv, (item.getPs() - item.getPs1()) + "/" + item.getPs());

                ImageView productIv = helper.getView(R.id.product_iv);
                if (type == 0) {
                    helper.setText(R.id.good_code_title, "商品编号：" + item.getCodeX());
                    helper.setText(R.id.sort_weight_title, "分拣量：");
                    // While state is "FALSE" the done weight is outPickWeight, otherwise
                    // pickedWeight, each followed by "/" totalWeight and the sorting unit. For
                    // example 2.5, 10 and "kg" show "2.5/10kg".
                    if ("FALSE".equals(state)) {
                        helper.setText(R.id.sort_weight_tv, item.getOutPickWeight() + "/" + item.getTotalWeight() + item.getSortingTypeUnit());
                    } else {
                        helper.setText(R.id.sort_weight_tv, item.getPickedWeight() + "/" + item.getTotalWeight() + item.getSortingTypeUnit());
                    }

                    helper.setVisible(R.id.product_iv, true);
                    GlideUtil.setImage(SortingChooseActivity.this, item.getSmallImg(), productIv);
                } else {
                    // Client rows hide the product image and show the client code and an address
                    // instead of weight. The address text is blanked first so a recycled row never
                    // keeps another client's address when parsing fails.
                    helper.setGone(R.id.product_iv, false);
                    helper.setText(R.id.good_code_title, "客户编号：" + item.getCodeX());
                    helper.setText(R.id.sort_weight_title, "收货地址：");
                    helper.setText(R.id.sort_weight_tv, "");
                    try {
                        // The client address is read from the addr key of the addrJson string.
                        // When addrJson is empty or cannot be parsed, the text view stays empty.
                        if (item.getAddrJson() != null && !TextUtils.isEmpty(item.getAddrJson())) {
                            JSONObject jsonObject = new JSONObject(item.getAddrJson());
                            String addr = jsonObject.getString("addr");
                            helper.setText(R.id.sort_weight_tv, addr);
                        }
                    } catch (Exception e) {
                        Log.e(getClass().getSimpleName(), Log.getStackTraceString(e));
                    }

                }

                // Both stock flags are hidden first because a recycled row may carry a flag from
                // its previous item. Then at most one is shown: que_huo in the "FALSE" state,
                // wu_huo in the "TRUE" state, and only when stockNum is above zero.
                helper.setVisible(R.id.sort_state_que_huo, false);
                helper.setVisible(R.id.sort_state_wu_huo, false);
                if ("FALSE".equals(state)) {
                    if (item.getStockNum() > 0) {
                        helper.setVisible(R.id.sort_state_que_huo, true);
                    }
                } else {
                    if (item.getStockNum() > 0) {
                        helper.setVisible(R.id.sort_state_wu_huo, true);
                    }
                }

                kuQuIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getKuQuKuWei(item.getGuid(), item.getName());
                    }
                });

                // A row tap opens the details screen with the filters currently in effect. pdtCode
                // is always the row guid; client rows also pass it as orderGuid with the client
                // sort, and product rows add the category codes, product sort, unit and image
                // data.
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("fatherName", item.getName());
                        bundle.putString("pdtCode", item.getGuid());
                        if (type == 1) {
                            bundle.putString("orderGuid", item.getGuid());
                            bundle.putString("ClientSort", sortTypeClient);
                        } else {
                            bundle.putString("pdtCode", item.getGuid());
                            bundle.putString("typeCode", typeCode);
                            bundle.putString("goodsSort", sortTypeGoods);
                            bundle.putString("sortingType", item.getSortingType());
                            bundle.putString("sortingTypeUnit", item.getSortingTypeUnit());
                            bundle.putString("pdtUrl", item.getSmallImg());
                            bundle.putString("saleUnitMark", item.getSaleUnitMark());
                        }
                        // These extras are shared by both modes, so the details screen sees the
                        // same group, time, car and status filters that produced this list.
                        bundle.putString("groupId", groupId);
                        bundle.putString("times", times);
                        bundle.putString("carGuid", carGuid);
                        bundle.putString("state", state);
                        bundle.putString("codeX", item.getCodeX());
                        openActivity(SortingChooseDetailsActivity.class, bundle);
                    }
                });
            }

            // Cancels any Glide load into the product image before the holder is reused, so a slow
            // image from an earlier item cannot land on the new row.
            @Override
            public void onViewRecycled(BaseViewHolder holder) {
                if (holder != null) {
                    Glide.with(SortingChooseActivity.this).clear((View) holder.getView(R.id.product_iv));
                }
                super.onViewRecycled(holder);
            }
        };
        recyclerView.setAdapter(adapter);
    }

    /**
     * Pull-down refresh reloads page 1 for the current type, and pull-up asks for the next page.
     */
    private void initRefresh() {
        refresh.setRefreshHeader(new MaterialHeader(this));
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getList(false);
                // The refresh spinner is finished right after the request is sent, not when the
                // reply arrives.
                refresh.finishRefresh();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The spinner stops when the reply arrives, so no second pull asks for the same page.
                getList(true);
            }
        });

        // Triggers onRefresh once at start, so the first list and header requests are made here.
        refresh.autoRefresh();
    }

    /**
     * Sets up the filter drawer: two pages inside it (all filters and category picker), the sort
     * panels, the three selection grids and their loaders. Filter choices only change fields; the
     * list is reloaded when allSure or allReset is tapped.
     */
    private void initDrawerLayout() {
        // Locked closed so a swipe cannot open the drawer; selectIv opens it explicitly through
        // openDrawer, and the confirm and reset buttons close it.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        layoutTop.setVisibility(View.GONE);

        // Starts the category load. The category adapters and the plReset and plSure handlers
        // exist only after that reply.
        getPLData();

        selectIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.openDrawer(rightLayout);
            }
        });

        //选择分类
        categoryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swaps the drawer from the main filter page to the category page; plSure swaps it
                // back.
                layoutAll.setVisibility(View.GONE);
                layoutPl.setVisibility(View.VISIBLE);
            }
        });

        //确定筛选
        allSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the drawer and reloads page 1 with whatever type, state, sort, category,
                // time, group and car the drawer currently holds.
                drawerLayout.closeDrawer(rightLayout);
                getList(false);
            }
        });
        allReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting these radio buttons fires their checked-change listeners, which set type
                // to 0 and state to "FALSE" and recolour the labels, as long as they were not
                // already checked.
                typeProduct.setChecked(true);
                notSort.setChecked(true);

                // clearSortBg must run before the sort codes change, because it greys out the
                // button of the current code; setSortBg then highlights the button of the restored
                // default for the current type.
                clearSortBg();
                sortTypeGoods = "5";
                sortTypeClient = "1";
                setSortBg();

                // Clears all three grid filters, then the loops below untick every entry so only
                // the index-0 entry ends up ticked.
                times = "";
                groupId = "";
                carGuid = "";

                for (TimePeriodBean.DataBean dataBean : timePeriodList) {
                    dataBean.setChecked(false);
                }

                for (ManagerSortListBean.DataBean dataBean : groupList) {
                    dataBean.setChecked(false);
                }

                for (CarCodeListBean.DataBean.CarlistBean carlistBean : carCodeList) {
                    carlistBean.setChecked(false);
                }

                // Index 0 of each loaded list is the "all" entry that each loader puts first, so
                // checking it restores the unfiltered choice; a list not loaded yet is empty.
                if (!timePeriodList.isEmpty()) timePeriodList.get(0).setChecked(true);
                if (!groupList.isEmpty()) groupList.get(0).setChecked(true);
                if (!carCodeList.isEmpty()) carCodeList.get(0).setChecked(true);

                // All three grid adapters are built in this method before any button can be
                // tapped, so they are not null here.
                timePeriodAdapter.notifyDataSetChanged();
                groupAdapter.notifyDataSetChanged();
                carCodeAdapter.notifyDataSetChanged();




                // Clears category ticks on every parent, the same way plReset does, once the
                // categories have loaded.
                if (stockTypesBean != null) {
                    for (int i = 0; i < stockTypesBean.getData().size(); i++) {
                        for (int j = 0; j < stockTypesBean.getData().get(i).getChild().size(); j++) {
                            stockTypesBean.getData().get(i).getChild().get(j).setChoosed(false);
                        }
                        stockTypesBean.getData().get(i).setChooseState(0);
                    }

                    drawerSonAdapter.notifyDataSetChanged();
                    drawerFatherAdapter.notifyDataSetChanged();
                }

                // Category filter is cleared in the fields; categoryTv keeps whatever text it had.
                typeCode = "";
                typeName = "";

                // Reloads page 1 with the defaults just restored.
                drawerLayout.closeDrawer(rightLayout);
                getList(false);
            }
        });

        //商品分拣，客户分拣
        typeProduct.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked means product mode (type 0) and shows the category filter; unchecked
                // means client mode (type 1) and hides it. The sort panel is swapped only when one
                // panel is already open, so a closed panel stays closed.
                type = isChecked ? 0 : 1;
                categoryLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                typeProduct.setTextColor(isChecked ? getColor(R.color.TextColor6BC4C9) : getColor(R.color.TextColor15));
                typeClient.setTextColor(!isChecked ? getColor(R.color.TextColor6BC4C9) : getColor(R.color.TextColor15));
                if (sortProductLayout.getVisibility() == View.VISIBLE || sortClientLayout.getVisibility() == View.VISIBLE) {
                    sortProductLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                    sortClientLayout.setVisibility(isChecked ? View.GONE : View.VISIBLE);
                }
            }
        });

        //拣货状态
        notSort.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The status field follows the notSort button, so state is "FALSE" while notSort
                // is checked and "TRUE" once haveSorted is chosen.
                state = isChecked ? "FALSE" : "TRUE";
                notSort.setTextColor(isChecked ? getColor(R.color.TextColor6BC4C9) : getColor(R.color.TextColor15));
                haveSorted.setTextColor(!isChecked ? getColor(R.color.TextColor6BC4C9) : getColor(R.color.TextColor15));
            }
        });

        //排序方式
        sortLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the sort panel. When opening, only the panel for the current type is
                // shown; the arrow rotates to 180 and the divider hides, and closing restores
                // both.
                if (sortProductLayout.getVisibility() == View.VISIBLE || sortClientLayout.getVisibility() == View.VISIBLE) {
                    sortProductLayout.setVisibility(View.GONE);
                    sortClientLayout.setVisibility(View.GONE);
                    sortArrow.setRotation(360);
                    sortLine.setVisibility(View.VISIBLE);
                } else {
                    sortProductLayout.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
                    sortClientLayout.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
                    sortArrow.setRotation(180);
                    sortLine.setVisibility(View.GONE);
                }
            }
        });

        // Each sort button greys the previous choice, stores its own code and highlights itself.
        // Product buttons write sortTypeGoods, but clearSortBg and setSortBg repaint by type, so
        // they act on the panel of the current mode.
        sortNumUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSortBg();
                sortTypeGoods = "1";
                setSortBg();
            }
        });
        sortNumDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSortBg();
                sortTypeGoods = "2";
                setSortBg();
            }
        });
        sortProductCodeUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSortBg();
                sortTypeGoods = "3";
                setSortBg();
            }
        });
        sortProductCodeDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSortBg();
                sortTypeGoods = "4";
                setSortBg();
            }
        });
        sortCategoryCodeUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSortBg();
                sortTypeGoods = "5";
                setSortBg();
            }
        });
        sortCategoryCodeDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSortBg();
                sortTypeGoods = "6";
                setSortBg();
            }
        });

        sortClientCharacterUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSortBg();
                sortTypeClient = "1";
                setSortBg();
            }
        });
        sortClientCharacterDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSortBg();
                sortTypeClient = "2";
                setSortBg();
            }
        });
        sortClientCodeUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSortBg();
                sortTypeClient = "3";
                setSortBg();
            }
        });
        sortClientCodeDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSortBg();
                sortTypeClient = "4";
                setSortBg();
            }
        });


        // Shows or hides the delivery-time grid with the same arrow and divider handling as the
        // sort panel.
        deliveryTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deliveryTimeRc.getVisibility() == View.VISIBLE) {
                    deliveryTimeRc.setVisibility(View.GONE);
                    deliveryTimeArrow.setRotation(360);
                    deliveryTimeLine.setVisibility(View.VISIBLE);
                } else {
                    deliveryTimeRc.setVisibility(View.VISIBLE);
                    deliveryTimeArrow.setRotation(180);
                    deliveryTimeLine.setVisibility(View.GONE);
                }
            }
        });
        deliveryTimeRc.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        // Ticked entries get the blue outline and highlight colour; others get the grey
        // background. The group and car grids draw their items the same way from their own checked
        // flag.
        timePeriodAdapter = new BaseQuickAdapter<TimePeriodBean.DataBean, BaseViewHolder>(R.layout.item_time_period, timePeriodList) {
            @Override
            protected void convert(BaseViewHolder helper, TimePeriodBean.DataBean item) {
                helper.setText(R.id.name, item.getTime());
                CustomFontTextView nameTV = helper.getView(R.id.name);
                if (item.isChecked()) {
                    nameTV.setBackground(getDrawable(R.drawable.bg_blue_stroke_r18));
                    nameTV.setTextColor(getColor(R.color.TextColor6BC4C9));
                } else {
                    nameTV.setBackground(getDrawable(R.drawable.bg_gray_r18));
                    nameTV.setTextColor(getColor(R.color.TextColor15));
                }
            }
        };
        timePeriodAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single select: only the tapped position stays ticked. Tapping "全部配送时间" clears
                // times; any other entry sends its own text as times.
                for (int k = 0; k<timePeriodList.size(); k++ ) {
                    TimePeriodBean.DataBean dataBean = timePeriodList.get(k);
                    if (k != position) {
                        dataBean.setChecked(false);
                    } else {
                        dataBean.setChecked(true);
                        if ("全部配送时间".equals(dataBean.getTime())) {
                            times = "";
                        } else {
                            times = dataBean.getTime();
                        }
                    }
                }
                timePeriodAdapter.notifyDataSetChanged();
                // The car list depends on times, so it is reloaded here. The reload ticks "全部车辆"
                // and clears carGuid, so any car chosen before is dropped when the time changes.
                getCarCodeList();
            }
        });
        deliveryTimeRc.setAdapter(timePeriodAdapter);
        // First load of the delivery times; the grid stays empty until the reply arrives.
        getTimePeriod();

        groupLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (groupRc.getVisibility() == View.VISIBLE) {
                    groupRc.setVisibility(View.GONE);
                    groupArrow.setRotation(360);
                    groupLine.setVisibility(View.VISIBLE);
                } else {
                    groupRc.setVisibility(View.VISIBLE);
                    groupArrow.setRotation(180);
                    groupLine.setVisibility(View.GONE);
                }
            }
        });
        groupRc.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        groupAdapter = new BaseQuickAdapter<ManagerSortListBean.DataBean, BaseViewHolder>(R.layout.item_time_period, groupList) {
            @Override
            protected void convert(BaseViewHolder helper, ManagerSortListBean.DataBean item) {
                helper.setText(R.id.name, item.getListValue());
                CustomFontTextView nameTV = helper.getView(R.id.name);
                if (item.isChecked()) {
                    nameTV.setBackground(getDrawable(R.drawable.bg_blue_stroke_r18));
                    nameTV.setTextColor(getColor(R.color.TextColor6BC4C9));
                } else {
                    nameTV.setBackground(getDrawable(R.drawable.bg_gray_r18));
                    nameTV.setTextColor(getColor(R.color.TextColor15));
                }
            }
        };
        groupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single select as in the time grid. The "全部分拣分组" entry clears groupId, and any
                // other entry sends its listKey. No reload follows, because the other grids do not
                // depend on the group.
                for (int k = 0; k<groupList.size(); k++ ) {
                    ManagerSortListBean.DataBean dataBean = groupList.get(k);
                    if (k != position) {
                        dataBean.setChecked(false);
                    } else {
                        dataBean.setChecked(true);
                        if ("全部分拣分组".equals(dataBean.getListValue())) {
                            groupId = "";
                        } else {
                            groupId = dataBean.getListKey();
                        }
                    }
                }
                groupAdapter.notifyDataSetChanged();
            }
        });
        groupRc.setAdapter(groupAdapter);
        // First load of the sorting groups.
        getManagerSortList();

        carCodeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (carCodeRc.getVisibility() == View.VISIBLE) {
                    carCodeRc.setVisibility(View.GONE);
                    carCodeArrow.setRotation(360);
                    carCodeLine.setVisibility(View.VISIBLE);
                } else {
                    carCodeRc.setVisibility(View.VISIBLE);
                    carCodeArrow.setRotation(180);
                    carCodeLine.setVisibility(View.GONE);
                }
            }
        });
        carCodeRc.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        carCodeAdapter = new BaseQuickAdapter<CarCodeListBean.DataBean.CarlistBean, BaseViewHolder>(R.layout.item_time_period, carCodeList) {
            @Override
            protected void convert(BaseViewHolder helper, CarCodeListBean.DataBean.CarlistBean item) {
                helper.setText(R.id.name, item.getCarCode());
                CustomFontTextView nameTV = helper.getView(R.id.name);
                if (item.isChecked()) {
                    nameTV.setBackground(getDrawable(R.drawable.bg_blue_stroke_r18));
                    nameTV.setTextColor(getColor(R.color.TextColor6BC4C9));
                } else {
                    nameTV.setBackground(getDrawable(R.drawable.bg_gray_r18));
                    nameTV.setTextColor(getColor(R.color.TextColor15));
                }
            }
        };
        carCodeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single select. "全部车辆" clears carGuid, and any other entry sends its carGuid.
                for (int k = 0; k<carCodeList.size(); k++ ) {
                    CarCodeListBean.DataBean.CarlistBean dataBean = carCodeList.get(k);
                    if (k != position) {
                        dataBean.setChecked(false);
                    } else {
                        dataBean.setChecked(true);
                        if ("全部车辆".equals(dataBean.getCarCode())) {
                            carGuid = "";
                        } else {
                            carGuid = dataBean.getCarGuid();
                        }
                    }
                }
                carCodeAdapter.notifyDataSetChanged();
            }
        });
        carCodeRc.setAdapter(carCodeAdapter);
        // First car load uses the times value at setup, which is empty, so it asks for all cars of
        // the grant date.
        getCarCodeList();

    }

    /**
     * Greys out the button matching the current sort code for the current type. It maps the code
     * string to an index first, so an unknown code leaves the index at -1 and nothing changes.
     */
    private void clearSortBg() {
        if (type == 0) {
            int clear = -1;
            // Product codes "1" to "6" map to indexes 0 to 5. For example sortTypeGoods "4" gives
            // 3, which greys sortProductCodeDown.
            switch (sortTypeGoods) {
                case "1":
                    clear = 0;
                    break;
                case "2":
                    clear = 1;
                    break;
                case "3":
                    clear = 2;
                    break;
                case "4":
                    clear = 3;
                    break;
                case "5":
                    clear = 4;
                    break;
                case "6":
                    clear = 5;
                    break;
            }
            switch (clear) {
                case 0:
                    sortNumUp.setBackground(getDrawable(R.drawable.bg_gray_r18));
                    sortNumUp.setTextColor(getColor(R.color.TextColor15));
                    break;
                case 1:
                    sortNumDown.setBackground(getDrawable(R.drawable.bg_gray_r18));
                    sortNumDown.setTextColor(getColor(R.color.TextColor15));
                    break;
                case 2:
                    sortProductCodeUp.setBackground(getDrawable(R.drawable.bg_gray_r18));
                    sortProductCodeUp.setTextColor(getColor(R.color.TextColor15));
                    break;
                case 3:
                    sortProductCodeDown.setBackground(getDrawable(R.drawable.bg_gray_r18));
                    sortProductCodeDown.setTextColor(getColor(R.color.TextColor15));
                    break;
                case 4:
                    sortCategoryCodeUp.setBackground(getDrawable(R.drawable.bg_gray_r18));
                    sortCategoryCodeUp.setTextColor(getColor(R.color.TextColor15));
                    break;
                case 5:
                    sortCategoryCodeDown.setBackground(getDrawable(R.drawable.bg_gray_r18));
                    sortCategoryCodeDown.setTextColor(getColor(R.color.TextColor15));
                    break;
            }
        } else {
            // Client codes "1" to "4" map to indexes 0 to 3. For example "2" gives 1, which greys
            // sortClientCharacterDown.
            int clear = -1;
            switch (sortTypeClient) {
                case "1":
                    clear = 0;
                    break;
                case "2":
                    clear = 1;
                    break;
                case "3":
                    clear = 2;
                    break;
                case "4":
                    clear = 3;
                    break;
            }
            switch (clear) {
                case 0:
                    sortClientCharacterUp.setBackground(getDrawable(R.drawable.bg_gray_r18));
                    sortClientCharacterUp.setTextColor(getColor(R.color.TextColor15));
                    break;
                case 1:
                    sortClientCharacterDown.setBackground(getDrawable(R.drawable.bg_gray_r18));
                    sortClientCharacterDown.setTextColor(getColor(R.color.TextColor15));
                    break;
                case 2:
                    sortClientCodeUp.setBackground(getDrawable(R.drawable.bg_gray_r18));
                    sortClientCodeUp.setTextColor(getColor(R.color.TextColor15));
                    break;
                case 3:
                    sortClientCodeDown.setBackground(getDrawable(R.drawable.bg_gray_r18));
                    sortClientCodeDown.setTextColor(getColor(R.color.TextColor15));
                    break;
            }
        }
    }

    /**
     * Highlights the button matching the current sort code, using the same code-to-index mapping
     * as clearSortBg but with the blue outline and highlight colour.
     */
    private void setSortBg() {
        if (type == 0) {
            int clear = -1;
            switch (sortTypeGoods) {
                case "1":
                    clear = 0;
                    break;
                case "2":
                    clear = 1;
                    break;
                case "3":
                    clear = 2;
                    break;
                case "4":
                    clear = 3;
                    break;
                case "5":
                    clear = 4;
                    break;
                case "6":
                    clear = 5;
                    break;
            }
            switch (clear) {
                case 0:
                    sortNumUp.setBackground(getDrawable(R.drawable.bg_blue_stroke_r18));
                    sortNumUp.setTextColor(getColor(R.color.TextColor6BC4C9));
                    break;
                case 1:
                    sortNumDown.setBackground(getDrawable(R.drawable.bg_blue_stroke_r18));
                    sortNumDown.setTextColor(getColor(R.color.TextColor6BC4C9));
                    break;
                case 2:
                    sortProductCodeUp.setBackground(getDrawable(R.drawable.bg_blue_stroke_r18));
                    sortProductCodeUp.setTextColor(getColor(R.color.TextColor6BC4C9));
                    break;
                case 3:
                    sortProductCodeDown.setBackground(getDrawable(R.drawable.bg_blue_stroke_r18));
                    sortProductCodeDown.setTextColor(getColor(R.color.TextColor6BC4C9));
                    break;
                case 4:
                    sortCategoryCodeUp.setBackground(getDrawable(R.drawable.bg_blue_stroke_r18));
                    sortCategoryCodeUp.setTextColor(getColor(R.color.TextColor6BC4C9));
                    break;
                case 5:
                    sortCategoryCodeDown.setBackground(getDrawable(R.drawable.bg_blue_stroke_r18));
                    sortCategoryCodeDown.setTextColor(getColor(R.color.TextColor6BC4C9));
                    break;
            }
        } else {
            int clear = -1;
            switch (sortTypeClient) {
                case "1":
                    clear = 0;
                    break;
                case "2":
                    clear = 1;
                    break;
                case "3":
                    clear = 2;
                    break;
                case "4":
                    clear = 3;
                    break;
            }
            switch (clear) {
                case 0:
                    sortClientCharacterUp.setBackground(getDrawable(R.drawable.bg_blue_stroke_r18));
                    sortClientCharacterUp.setTextColor(getColor(R.color.TextColor6BC4C9));
                    break;
                case 1:
                    sortClientCharacterDown.setBackground(getDrawable(R.drawable.bg_blue_stroke_r18));
                    sortClientCharacterDown.setTextColor(getColor(R.color.TextColor6BC4C9));
                    break;
                case 2:
                    sortClientCodeUp.setBackground(getDrawable(R.drawable.bg_blue_stroke_r18));
                    sortClientCodeUp.setTextColor(getColor(R.color.TextColor6BC4C9));
                    break;
                case 3:
                    sortClientCodeDown.setBackground(getDrawable(R.drawable.bg_blue_stroke_r18));
                    sortClientCodeDown.setTextColor(getColor(R.color.TextColor6BC4C9));
                    break;
            }
        }
    }

    /**
     * Grant dates the picker offers, parsed from the "grantDateList" preference as a JSON array of
     * strings. It starts empty, so it serializes to "[]" until onResume loads it.
     */
    private List<String> grantDateList = new ArrayList<>();
    /**
     * Rebuilds the date picker only when something changed: the shown date differs from the saved
     * "grantDate", or the saved list JSON differs from the in-memory list serialized again. The
     * list is then reloaded on every resume.
     */
    @Override
    protected void onResume() {
        super.onResume();

        String showGrantDateListStr = sp.getString("grantDateList", "");
        // On the first resume the in-memory list serializes to "[]", so any different saved
        // string, including an empty one, causes a parse and a picker rebuild.
        if (!grantDateTv.getText().toString().equals(sp.getString("grantDate", "")) || !showGrantDateListStr.equals(new Gson().toJson(grantDateList))) {
            grantDateList = new Gson().fromJson(showGrantDateListStr, new TypeToken<List<String>>(){}.getType());
            // A missing or "null" saved list parses to null and counts as empty.
            if (grantDateList == null) {
                grantDateList = new ArrayList<>();
            }
            initChangeGrantDatePick();
        }
        // Runs even when nothing changed, so returning from the details or grant-date screens
        // always shows fresh counts and rows.
        getList(false);
    }

    /**
     * Picks one of four loaders by type and whether this is a first-page load or a next-page load.
     * The header counts are requested each time, including on load more.
     */
    private void getList(boolean more) {
        if (type == 0) {
            if (more) {
                getListByGoodMore();
            } else {
                getListByGood();
            }
        } else {
            if (more) {
                getListByClientMore();
            } else {
                getListByClient();
            }
        }
        getHeaderInfo();
    }

    private SortHeadInfoBean headInfoBean;
    /**
     * Requests the task totals for the saved grant date. On an accepted reply it shows the done
     * and total product counts (ps, ps1) and client counts (bs, bs1) and copies the saved date
     * into grantDateTv; a refused reply passes the server code to checkCodeAndRefresh.
     */
    private void getHeaderInfo() {
        XUtilsHelper<SortHeadInfoBean> headInfoBeanXUtilsHelper = new XUtilsHelper<>(
                this,
                SystemState.Root_Url_Sort + SystemState.sortTask,
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                            headInfoBean = (SortHeadInfoBean) msg.obj;
                            if (headInfoBean != null) {
                                if (headInfoBean.isState()) {
                                    // Totals show as "/total" and done as total minus remaining.
                                    // For example ps = 20 and ps1 = 5 shows "15" beside "/20".
                                    typeNumAllTv.setText("/" + headInfoBean.getData().getPs());
                                    typeNumFinishedTv.setText(headInfoBean.getData().getPs() - headInfoBean.getData().getPs1() + "");

                                    clientNumAllTv.setText("/" + headInfoBean.getData().getBs());
                                    clientNumFinishedTv.setText(headInfoBean.getData().getBs() - headInfoBean.getData().getBs1() + "");

                                    grantDateTv.setText(sp.getString("grantDate", ""));

                                } else {
                                    checkCodeAndRefresh(headInfoBean.getCode(), true);
                                }
                            }
                        }
                        return true;
                    }
                }));

        headInfoBeanXUtilsHelper.setRequestParamsRealPost(new String[][]{
                {"userId", sp.getString("userId", "")},
                {"grantDate", sp.getString("grantDate", "")}
        });
        headInfoBeanXUtilsHelper.sendPostAutoPaserRealNoDia(headInfoBean, SortHeadInfoBean.class);
    }

    private SortKuWeiBean kuWeiBean;
    /**
     * Asks for the storage locations of one product, with the product id appended to the URL and
     * an empty parameter array. The dialog opens only for an accepted reply with at least one
     * location, so an empty result shows nothing.
     */
    private void getKuQuKuWei(String goodId, final String goodName) {
        XUtilsHelper<SortKuWeiBean> headInfoBeanXUtilsHelper = new XUtilsHelper<>(
                this,
                SystemState.Root_Url_new + SystemState.sortKuQuKuWei + goodId,
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                            kuWeiBean = (SortKuWeiBean) msg.obj;
                            if (kuWeiBean.isState() && kuWeiBean.getData().size() > 0) {
                                DialogUtils.showGoodsKuQu(SortingChooseActivity.this, goodName, (ArrayList) kuWeiBean.getData());
                            }
                        }
                        return true;
                    }
                }));

        headInfoBeanXUtilsHelper.setRequestParamsRealPost(new String[][]{
        });
        headInfoBeanXUtilsHelper.sendPostAutoPaserRealNoDia(kuWeiBean, SortKuWeiBean.class);
    }


    /**
     * Loads page 1 of the product list with every current filter. On an accepted reply the rows
     * are replaced; an empty page swaps the list for the empty view; a refused reply goes to
     * checkCodeAndRefresh.
     */
    private void getListByGood() {
        // Clears any earlier "no more data" state so pull-up works again after a new filter.
        refresh.resetNoMoreData();
        // Set before the request because this call fetches page 1 itself; the next load more then
        // asks for page 2.
        pageNum = 2;
        XUtilsHelper<SortingChooseListBean> xUtilsHelper = new XUtilsHelper<>(
                this,
                SystemState.Root_Url_Sort + SystemState.sortChooseByGoodList,
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                            sortingChooseListBean = (SortingChooseListBean) msg.obj;
                            if (sortingChooseListBean != null) {
                                if (sortingChooseListBean.isState()) {
                                    refresh.setVisibility(View.VISIBLE);
                                    emptyPage.setVisibility(View.GONE);
                                    // A single-page result disables further load more at once, so
                                    // the user cannot pull for a page that does not exist.
                                    if (sortingChooseListBean.getPageObj().getTotalPages() == 1) {
                                        refresh.finishLoadMoreWithNoMoreData();
                                    }
                                    if (sortingChooseListBean.getData() != null && sortingChooseListBean.getData().size() > 0) {
                                        sortChooseList.clear();
                                        sortChooseList = (ArrayList<SortingChooseListBean.DataBean>) sortingChooseListBean.getData();
                                        adapter.replaceData(sortChooseList);
                                    } else {
                                        // The list and the empty page swap visibility here; the
                                        // first branch above restores the list on the next
                                        // non-empty reply.
                                        refresh.setVisibility(View.GONE);
                                        emptyPage.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    checkCodeAndRefresh(sortingChooseListBean.getCode(), true);
                                }
                            }
                        }
                        return true;
                    }
                }));

        // The code parameter is sent empty and pageNumber is always "1"; pdtType carries the
        // category codes from plSure.
        xUtilsHelper.setRequestParamsRealPost(new String[][]{
                {"userId", sp.getString("userId", "")},
                {"grantDate", sp.getString("grantDate", "")},
                {"pdtType", typeCode},
                {"code", ""},
                {"pageNumber", "1"},
                {"status", state},
                {"sort", sortTypeGoods},
                {"groupId", groupId},
                {"times", times},
                {"carGuid", carGuid}
        });
        xUtilsHelper.sendPostAutoPaserRealNoDia(sortingChooseListBean, SortingChooseListBean.class);
    }

    /**
     * Client counterpart of getListByGood. It uses the client endpoint, sends buyerName empty and
     * uses the client sort code instead of category and product code, with the same reply
     * handling.
     */
    private void getListByClient() {
        refresh.resetNoMoreData();
        pageNum = 2;
        XUtilsHelper<SortingChooseListBean> xUtilsHelper = new XUtilsHelper<>(
                this,
                SystemState.Root_Url_Sort + SystemState.sortChooseByClientList,
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                            sortingChooseListBean = (SortingChooseListBean) msg.obj;
                            if (sortingChooseListBean != null) {
                                if (sortingChooseListBean.isState()) {
                                    refresh.setVisibility(View.VISIBLE);
                                    emptyPage.setVisibility(View.GONE);
                                    if (sortingChooseListBean.getPageObj().getTotalPages() == 1) {
                                        refresh.finishLoadMoreWithNoMoreData();
                                    }
                                    if (sortingChooseListBean.getData() != null && sortingChooseListBean.getData().size() > 0) {
                                        sortChooseList.clear();
                                        sortChooseList = (ArrayList<SortingChooseListBean.DataBean>) sortingChooseListBean.getData();
                                        adapter.replaceData(sortChooseList);
                                    } else {
                                        refresh.setVisibility(View.GONE);
                                        emptyPage.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    checkCodeAndRefresh(sortingChooseListBean.getCode(), true);
                                }
                            }
                        }
                        return true;
                    }
                }));

        xUtilsHelper.setRequestParamsRealPost(new String[][]{
                {"userId", sp.getString("userId", "")},
                {"grantDate", sp.getString("grantDate", "")},
                {"buyerName", ""},
                {"pageNumber", "1"},
                {"status", state},
                {"sort", sortTypeClient},
                {"groupId", groupId},
                {"times", times},
                {"carGuid", carGuid}
        });
        xUtilsHelper.sendPostAutoPaserRealNoDia(sortingChooseListBean, SortingChooseListBean.class);
    }

    /**
     * Fetches page pageNum of the product list with the same filters as the first page and appends
     * the rows. An accepted but empty page marks the end so no further pull is offered.
     */
    private void getListByGoodMore() {
        XUtilsHelper<SortingChooseListBean> xUtilsHelper = new XUtilsHelper<>(
                this,
                SystemState.Root_Url_Sort + SystemState.sortChooseByGoodList,
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        // Stops the load-more spinner first, for success and failure alike, so a
                        // failed request never leaves it spinning.
                        refresh.finishLoadMore();
                        if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                            sortingChooseListBean = (SortingChooseListBean) msg.obj;
                            if (sortingChooseListBean != null) {
                                if (sortingChooseListBean.isState()) {
                                    // Incremented only when the server accepts the request; a
                                    // failed or refused message leaves it unchanged, so a retry
                                    // asks for the same page.
                                    pageNum++;
                                    if (sortingChooseListBean.getData() != null && sortingChooseListBean.getData().size() > 0) {
                                        adapter.addData(sortingChooseListBean.getData());
                                    } else {
                                        refresh.finishLoadMoreWithNoMoreData();
                                    }
                                } else {
                                    checkCodeAndRefresh(sortingChooseListBean.getCode(), true);
                                }
                            }
                        }
                        return true;
                    }
                }));

        // Same parameters as getListByGood except pageNumber, which is pageNum as text.
        xUtilsHelper.setRequestParamsRealPost(new String[][]{
                {"userId", sp.getString("userId", "")},
                {"grantDate", sp.getString("grantDate", "")},
                {"pdtType", typeCode},
                {"code", ""},
                {"pageNumber", pageNum + ""},
                {"status", state},
                {"sort", sortTypeGoods},
                {"groupId", groupId},
                {"times", times},
                {"carGuid", carGuid}
        });
        xUtilsHelper.sendPostAutoPaserRealNoDia(sortingChooseListBean, SortingChooseListBean.class);
    }

    /**
     * Client counterpart of getListByGoodMore, with the same paging and end-of-data rules.
     */
    private void getListByClientMore() {
        XUtilsHelper<SortingChooseListBean> xUtilsHelper = new XUtilsHelper<>(
                this,
                SystemState.Root_Url_Sort + SystemState.sortChooseByClientList,
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        refresh.finishLoadMore();
                        if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                            sortingChooseListBean = (SortingChooseListBean) msg.obj;
                            if (sortingChooseListBean != null) {
                                if (sortingChooseListBean.isState()) {
                                    // Same paging rule as getListByGoodMore: only an accepted
                                    // reply advances the page number.
                                    pageNum++;
                                    if (sortingChooseListBean.getData() != null && sortingChooseListBean.getData().size() > 0) {
                                        adapter.addData(sortingChooseListBean.getData());
                                    } else {
                                        refresh.finishLoadMoreWithNoMoreData();
                                    }
                                } else {
                                    checkCodeAndRefresh(sortingChooseListBean.getCode(), true);
                                }
                            }
                        }
                        return true;
                    }
                }));

        xUtilsHelper.setRequestParamsRealPost(new String[][]{
                {"userId", sp.getString("userId", "")},
                {"grantDate", sp.getString("grantDate", "")},
                {"buyerName", ""},
                {"pageNumber", pageNum + ""},
                {"status", state},
                {"sort", sortTypeClient},
                {"groupId", groupId},
                {"times", times},
                {"carGuid", carGuid}
        });
        xUtilsHelper.sendPostAutoPaserRealNoDia(sortingChooseListBean, SortingChooseListBean.class);
    }

    /**
     * Loads the delivery times for the dealer. On any successful message the grid is rebuilt with
     * "全部配送时间" first and ticked; when the reply carries no times, that single entry remains.
     */
    private void getTimePeriod() {
        XUtilsHelper<TimePeriodBean> xUtilsHelper = new XUtilsHelper<>(
                this,
                SystemState.Root_Url_Sort + SystemState.sortTimePeriodList,
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                            timePeriodBean = (TimePeriodBean) msg.obj;
                            timePeriodList.clear();
                            TimePeriodBean.DataBean dataBean = new TimePeriodBean.DataBean();
                            dataBean.setTime("全部配送时间");
                            dataBean.setChecked(true);
                            timePeriodList.add(dataBean);
                            // The server returns plain strings, and each one is wrapped in a new
                            // DataBean, unticked, so selection state lives only in these wrappers.
                            if (timePeriodBean != null && timePeriodBean.getData() != null && timePeriodBean.getData().size() > 0) {
                                List<String> timeList = timePeriodBean.getData();
                                for (int i = 0; i < timeList.size(); i++) {
                                    TimePeriodBean.DataBean dataBean2 = new TimePeriodBean.DataBean();
                                    dataBean2.setTime(timeList.get(i));
                                    dataBean2.setChecked(false);
                                    timePeriodList.add(dataBean2);
                                }
                            }
                            timePeriodAdapter.setNewData(timePeriodList);
                        }
                        return true;
                    }
                }));

        xUtilsHelper.setRequestParamsRealPost(new String[][]{
                {"dlrGuid", sp.getString("dlrGuid", "")}
        });
        xUtilsHelper.sendPostAutoPaserNoDialogReal(timePeriodBean, TimePeriodBean.class);
    }

    /**
     * Loads the sorting groups for the dealer. The list is rebuilt with "全部分拣分组" first, with an
     * empty key and ticked, followed by the server's beans, each unticked, which are reused
     * directly as grid items.
     */
    private void getManagerSortList() {
        XUtilsHelper<ManagerSortListBean> xUtilsHelper = new XUtilsHelper<>(
                this,
                SystemState.Root_Url_Sort + SystemState.managerSortList,
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                            managerSortListBean = (ManagerSortListBean) msg.obj;
                            groupList.clear();
                            ManagerSortListBean.DataBean dataBean = new ManagerSortListBean.DataBean();
                            dataBean.setListValue("全部分拣分组");
                            dataBean.setListKey("");
                            dataBean.setChecked(true);
                            groupList.add(dataBean);
                            if (managerSortListBean != null && managerSortListBean.getData() != null && managerSortListBean.getData().size() > 0) {
                                List<ManagerSortListBean.DataBean> timeList = managerSortListBean.getData();
                                for (int i = 0; i < timeList.size(); i++) {
                                    ManagerSortListBean.DataBean dataBean2 = timeList.get(i);
                                    dataBean2.setChecked(false);
                                    groupList.add(dataBean2);
                                }
                            }
                            groupAdapter.setNewData(groupList);
                        }
                        return true;
                    }
                }));

        xUtilsHelper.setRequestParamsRealPost(new String[][]{
                {"dlrGuid", sp.getString("dlrGuid", "")}
        });
        xUtilsHelper.sendPostAutoPaserNoDialogReal(managerSortListBean, ManagerSortListBean.class);
    }

    /**
     * Loads the cars for the saved grant date and the current times. It is called at setup and
     * after each time selection; each reply rebuilds the grid from scratch.
     */
    private void getCarCodeList() {
        XUtilsHelper<CarCodeListBean> xUtilsHelper = new XUtilsHelper<>(
                this,
                SystemState.Root_Url_Sort + SystemState.carCodeList,
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                            carCodeListBean = (CarCodeListBean) msg.obj;
                            carCodeList.clear();
                            // The "全部车辆" entry, with an empty carGuid, is put first and checked,
                            // so the car filter is cleared with it; the server's cars follow it,
                            // unchecked.
                            carGuid = "";
                            CarCodeListBean.DataBean.CarlistBean dataBean = new CarCodeListBean.DataBean.CarlistBean();
                            dataBean.setCarCode("全部车辆");
                            dataBean.setCarGuid("");
                            dataBean.setChecked(true);
                            carCodeList.add(dataBean);
                            if (carCodeListBean != null && carCodeListBean.getData() != null && carCodeListBean.getData().getCarlist() != null && carCodeListBean.getData().getCarlist().size() > 0) {
                                List<CarCodeListBean.DataBean.CarlistBean> timeList = carCodeListBean.getData().getCarlist();
                                for (int i = 0; i < timeList.size(); i++) {
                                    CarCodeListBean.DataBean.CarlistBean dataBean2 = timeList.get(i);
                                    dataBean2.setChecked(false);
                                    carCodeList.add(dataBean2);
                                }
                            }
                            carCodeAdapter.setNewData(carCodeList);
                        }
                        return true;
                    }
                }));

        // The times parameter is the one chosen in the delivery-time grid, or empty for all times.
        xUtilsHelper.setRequestParamsRealPost(new String[][]{
                {"userId", sp.getString("userId", "")},
                {"grantDate", sp.getString("grantDate", "")},
                {"times", times}
        });
        xUtilsHelper.sendPostAutoPaserNoDialogReal(carCodeListBean, CarCodeListBean.class);
    }

    /**
     * Loads the category tree with no request parameters. Everything about the category page is
     * wired inside the reply: the child list for the first parent, the "全部" header row, the parent
     * list with the first parent selected, and the reset and confirm buttons.
     */
    private void getPLData() {
        XUtilsHelper<StockTypesBean> xUtilsHelper = new XUtilsHelper<>(
                this,
                SystemState.Root_Url_new + SystemState.caimaiTypes,
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                            stockTypesBean = (StockTypesBean) msg.obj;
                            // Shows the first parent's children to start with, matching the
                            // initial nowLeftPos of 0.
                            childBeansList = (ArrayList<StockTypesBean.DataBean.ChildBean>) stockTypesBean.getData().get(0).getChild();
                            drawerSonAdapter = new PlSonAdapter(SortingChooseActivity.this, childBeansList, R.layout.item_pl_lv_son);
                            plSonListView.setAdapter(drawerSonAdapter);

                            // The "全部" header uses the child row layout. Tapping it toggles its
                            // checkbox, then ticks or unticks every child of the current parent to
                            // match.
                            allView = LayoutInflater.from(SortingChooseActivity.this).inflate(R.layout.item_pl_lv_son, null);
                            ((CustomFontTextView) allView.findViewById(R.id.name)).setText("全部");
                            allView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ((CheckBox) allView.findViewById(R.id.check_cb)).performClick();
                                    if (((CheckBox) allView.findViewById(R.id.check_cb)).isChecked())
                                        drawerSonAdapter.chooseAll();
                                    else
                                        drawerSonAdapter.unChooseAll();
                                }
                            });
                            plSonListView.addHeaderView(allView);

                            // Marks the first parent as chosen so PlFatherAdapter highlights it,
                            // since its position equals nowLeftPos.
                            stockTypesBean.getData().get(0).setChoosed(true);
                            drawerFatherAdapter = new PlFatherAdapter(SortingChooseActivity.this, R.layout.item_pl_rv_father, stockTypesBean.getData());
                            plFatherRecyclerView.setLayoutManager(new LinearLayoutManager(SortingChooseActivity.this, LinearLayoutManager.VERTICAL, false));
                            plFatherRecyclerView.setAdapter(drawerFatherAdapter);

                            // Unticks every child of every parent, sets each parent back to state
                            // 0 and clears the category filter fields. The drawer stays on the
                            // category page.
                            plReset.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    for (int i = 0; i < stockTypesBean.getData().size(); i++) {
                                        for (int j = 0; j < stockTypesBean.getData().get(i).getChild().size(); j++) {
                                            stockTypesBean.getData().get(i).getChild().get(j).setChoosed(false);
                                        }
                                        stockTypesBean.getData().get(i).setChooseState(0);
                                    }
                                    drawerSonAdapter.notifyDataSetChanged();
                                    drawerFatherAdapter.notifyDataSetChanged();

                                    typeCode = "";
                                    typeName = "";
                                }
                            });
                            plSure.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //选中的分类代码和分类名称
                                    StringBuffer sb = new StringBuffer("");
                                    StringBuffer nameSb = new StringBuffer("");
                                    // A fully ticked parent (state 2) adds only its own code;
                                    // otherwise each ticked child adds its code. Any parent not in
                                    // state 0 adds its name. For example parent "01" fully ticked
                                    // plus child "0203" of another parent gives "01,0203".
                                    for (int i = 0; i < stockTypesBean.getData().size(); i++) {
                                        if (stockTypesBean.getData().get(i).getChooseState() == 2)
                                            sb.append(stockTypesBean.getData().get(i).getTypeCode()).append(",");
                                        else {
                                            for (int j = 0; j < stockTypesBean.getData().get(i).getChild().size(); j++) {
                                                if (stockTypesBean.getData().get(i).getChild().get(j).isChoosed())
                                                    sb.append(stockTypesBean.getData().get(i).getChild().get(j).getTypeCode())
                                                            .append(",");
                                            }
                                        }

                                        if (stockTypesBean.getData().get(i).getChooseState() != 0) {
                                            nameSb.append(stockTypesBean.getData().get(i).getTypeName()).append(",");
                                        }

                                    }
                                    // Removes the trailing comma left by the loop; with nothing
                                    // ticked the buffer is empty and the field becomes an empty
                                    // string instead.
                                    if (sb.length() != 0)
                                        typeCode = sb.deleteCharAt(sb.length() - 1).toString();
                                    else
                                        typeCode = "";

                                    if (nameSb.length() != 0)
                                        typeName = nameSb.deleteCharAt(nameSb.length() - 1).toString();
                                    else
                                        typeName = "";

                                    // Shows the chosen parent names under the category filter, or
                                    // hides the label when none are chosen.
                                    if (TextUtils.isEmpty(typeName)) {
                                        categoryTv.setVisibility(View.GONE);
                                    } else {
                                        categoryTv.setVisibility(View.VISIBLE);
                                        categoryTv.setText(typeName);
                                    }
                                    // Returns the drawer to the main filter page; the list reloads
                                    // only when allSure is tapped.
                                    layoutPl.setVisibility(View.GONE);
                                    layoutAll.setVisibility(View.VISIBLE);
                                }
                            });
                        }
                        return true;
                    }
                }));
        xUtilsHelper.sendPostAutoPaserNoDialogReal(stockTypesBean, StockTypesBean.class);
    }



    /**
     * Left-hand parent list. Each row shows its tick icon from chooseState and highlights only the
     * parent at nowLeftPos, so one row at a time appears selected.
     */
    public class PlFatherAdapter extends QuickAdapter<StockTypesBean.DataBean> {

        public PlFatherAdapter(Context context, int layoutResId, List<StockTypesBean.DataBean> dataList) {
            super(context, layoutResId, dataList);
        }

        @Override
        protected void convert(BaseAdapterHelper helper, final StockTypesBean.DataBean item, final int position) {
            helper.setText(R.id.name, item.getTypeName());
            // Both conditions are needed: clicked parents keep isChoosed true, so the position
            // check keeps only the current one highlighted.
            if (item.isChoosed() && position == nowLeftPos) {
                helper.getView(R.id.tag).setVisibility(View.VISIBLE);
                helper.getView(R.id.pl_father_ll).setBackgroundColor(getResources().getColor(R.color.white));
            } else {
                helper.getView(R.id.tag).setVisibility(View.INVISIBLE);
                helper.getView(R.id.pl_father_ll).setBackgroundColor(getResources().getColor(R.color.background));
            }
            // chooseState 0 hides the icon, 1 shows the partial icon, and 2 (all children ticked)
            // shows the full tick.
            if (item.getChooseState() == 0)
                helper.getImageView(R.id.check_iv).setVisibility(View.INVISIBLE);
            else if (item.getChooseState() == 1) {
                helper.getImageView(R.id.check_iv).setBackgroundResource(R.drawable.choose_one);
                helper.getImageView(R.id.check_iv).setVisibility(View.VISIBLE);
            } else {
                helper.getImageView(R.id.check_iv).setBackgroundResource(R.drawable.check_true);
                helper.getImageView(R.id.check_iv).setVisibility(View.VISIBLE);
            }

            // Switches the child list to this parent. childBeansList and nowLeftPos are updated
            // before the child adapter redraws, because PlSonAdapter writes the parent state to
            // the parent at nowLeftPos.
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
     * Right-hand child list with a tick per child. Binding any row recomputes the current parent's
     * chooseState and the "全部" header tick from childBeansList, so the parent icons follow the
     * child ticks.
     */
    public class PlSonAdapter extends CommonAdapter<StockTypesBean.DataBean.ChildBean> {

        private PlSonAdapter(Context context, ArrayList<StockTypesBean.DataBean.ChildBean> mDatas, int itemLayoutID) {
            super(context, mDatas, itemLayoutID);
        }

        @Override
        public void convert(final ViewHolder helper, final StockTypesBean.DataBean.ChildBean item, final int position) {
            helper.setText(R.id.name, item.getTypeName());
            //设置选中状态
            ((CheckBox) helper.getView(R.id.check_cb)).setChecked(item.isChoosed());
            // All children ticked gives state 2 and ticks the header; some ticked gives 1; none
            // gives 0. For example 2 of 5 ticked gives state 1 and an unticked header.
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
            // Redraws the parent list so its icon reflects the state just computed.
            drawerFatherAdapter.notifyDataSetChanged();
            helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping anywhere on the row toggles the checkbox, then copies the new check
                    // state into the child bean and redraws, which recomputes the parent state.
                    helper.getView(R.id.check_cb).performClick();
                    if (((CheckBox) helper.getView(R.id.check_cb)).isChecked()) {
                        item.setChoosed(true);
                    } else
                        item.setChoosed(false);
                    notifyDataSetChanged();
                }
            });
        }

        /**
         * Ticks every child of the current parent and redraws; the redraw then sets the parent to
         * state 2.
         */
        public void chooseAll() {
            for (int i = 0; i < childBeansList.size(); i++) {
                childBeansList.get(i).setChoosed(true);
            }
            notifyDataSetChanged();
        }

        /**
         * Unticks every child of the current parent and redraws; the redraw then sets the parent
         * to state 0.
         */
        public void unChooseAll() {
            for (int i = 0; i < childBeansList.size(); i++) {
                childBeansList.get(i).setChoosed(false);
            }
            notifyDataSetChanged();
        }

        //判断是否全部被选中
        public boolean isChooseAll() {
            // Returns true only when no child is unticked, so an empty child list also counts as
            // all chosen.
            for (int i = 0; i < childBeansList.size(); i++) {
                if (!childBeansList.get(i).isChoosed()) {
                    return false;
                }
            }
            return true;
        }

        /**
         * Returns true as soon as one child is ticked; an empty child list returns false.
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
