/*
 * Lists the lines of one sorting task, fetched from the server into a RecyclerView. In by-product
 * mode (type 0, when there is no orderGuid extra) the lines are one product's clients; in
 * by-client mode (type 1) they are one order's products. The launching Intent's extras choose the
 * mode, the key guid and the picked filter state, and they supply most fields echoed in each
 * request. A locked right-hand drawer holds an unsorted/sorted tab and a sort code kept in
 * sortTypeClient or sortTypeGoods; its confirm and reset buttons reload through getList, which
 * also runs on every onResume. Each successful list response then calls getHeaderInfo to refresh
 * the progress text. Tapping a row or the bottom card opens the print screen or the already-sorted
 * screen, depending on state.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.sorting;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.AppContext;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.widget.HeaderBarView;
import www.yuanbenshengxian.com.yuanbenshengxian.first.sorting.bean.SortHeadInfoBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.sorting.bean.SortKuWeiBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.sorting.bean.SortPrintBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DP2PX;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DialogUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.GlideUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

/**
 * Fills in BaseActivity's hooks loadLayout, initViews, setAllClick, process and loadNetData;
 * process and loadNetData are left empty here. The package-private view fields are assigned by
 * SortingChooseDetailsActivity$$ViewBinder.
 */
public class SortingChooseDetailsActivity extends BaseActivity {

    HeaderBarView headView;
    CustomFontTextView name;
    CustomFontTextView sortProgressTitle;
    CustomFontTextView sortProgressTv;
    ImageView selectIv;
    RecyclerView recyclerView;
    CustomFontTextView noDataTv;
    CardView layoutBottomSort;
    RadioButton notSort;
    RadioButton haveSorted;
    CustomFontTextView sortTitle;
    RelativeLayout sortLayout;
    CustomFontTextView sortNumUp;
    CustomFontTextView sortNumDown;
    CustomFontTextView sortProductCodeUp;
    CustomFontTextView sortProductCodeDown;
    CustomFontTextView sortCategoryCodeUp;
    CustomFontTextView sortCategoryCodeDown;
    ConstraintLayout sortProductLayout;
    CustomFontTextView sortClientCharacterUp;
    CustomFontTextView sortClientCharacterDown;
    CustomFontTextView sortClientCodeUp;
    CustomFontTextView sortClientCodeDown;
    ConstraintLayout sortClientLayout;
    CustomFontTextView allReset;
    CustomFontTextView allSure;
    LinearLayout layoutBottom;
    LinearLayout layoutAll;
    RelativeLayout rightLayout;
    DrawerLayout drawerLayout;
    /**
     * Preferences file "sort", read on every request for userId and grantDate; a missing key is
     * sent as an empty string.
     */
    private SharedPreferences sp = AppContext.getAppContext().getSharedPreferences("sort", Context.MODE_PRIVATE);

    private ArrayList<SortPrintBean.DataBean> sortList = new ArrayList<>();
    private BaseQuickAdapter<SortPrintBean.DataBean, BaseViewHolder> adapter;
    private SortPrintBean sortPrintBean;
    /**
     * Client sort code "1" to "6", used only when type is 0. It decides which client sort button
     * is highlighted and is sent as the sort parameter of the by-product list request. "2" is both
     * the default and what allReset restores.
     */
    private String sortTypeClient = "2";
    /**
     * Product sort code "1" to "6", used only when type is 1. It decides which product sort button
     * is highlighted and is sent as the sort parameter of the by-client list request. It defaults
     * to "2", which allReset restores.
     */
    private String sortTypeGoods = "2";
    private SortHeadInfoBean headInfoBean;
    private SortKuWeiBean kuWeiBean;
    /**
     * Sent as the picked parameter: "FALSE" is the unsorted tab (notSort) and "TRUE" the sorted
     * tab (haveSorted). It also picks the screen a tap opens and whether the bottom card is shown.
     * initViews overwrites it from the extras, and the notSort listener changes it.
     */
    private String state = "FALSE";
    /**
     * 0 for by product, 1 for by client; set once in initViews. Row layout, the visible sort
     * group, the sort field sent and the list endpoint all branch on it.
     */
    private int type = 0;
    CustomFontTextView sortNumUp1;
    CustomFontTextView sortNumDown2;
    LinearLayout emptyPage;
    private int pageNum = 1;
    /**
     * Holds the pdtCode extra in type 0 and the orderGuid extra in type 1; sent as pdtCode or
     * orderGuid accordingly.
     */
    private String guid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_sorting_choose_details);
        // Binding straight after setContentView lets the required lookups find their ids;
        // initViews and setAllClick read the bound fields.
        ButterKnife.bind(this);

    }

    @Override
    protected void initViews() {
        initLoadingDialog();
        // getExtras() must not be null, so the launching Intent has to carry extras. A missing or
        // empty orderGuid selects by-product mode: for example, extras with a pdtCode and no
        // orderGuid give type 0, with guid set to that pdtCode.
        if (TextUtils.isEmpty(getIntent().getExtras().getString("orderGuid"))) {
            headView.setTitleText("按商品分拣");
            type = 0;
            guid = getIntent().getExtras().getString("pdtCode");
        } else {
            headView.setTitleText("按客户分拣");
            type = 1;
            guid = getIntent().getExtras().getString("orderGuid");
        }
        // state must be set before initDrawerLayout, which reads it to pick the initial tab and
        // the bottom card's visibility.
        state = getIntent().getExtras().getString("state");
        name.setText(getIntent().getExtras().getString("fatherName"));
        // Order matters here: initDrawerLayout needs type and state, and initRecyclerView must
        // create the adapter before a list response reaches adapter.setNewData.
        initDrawerLayout();
        initRecyclerView();
        getList(true);
        EventBus.getDefault().register(this);
    }

    /**
     * The "finish" that HaveSortingActivity posts after a roll back closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getFinish(String fresh) {
        // Every String posted on the default bus arrives here; anything other than "finish" is
        // ignored.
        if ("finish".equals(fresh)) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register at the end of initViews, so the bus stops delivering to this
        // activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void process() {

    }

    @Override
    protected void setAllClick() {
        headView.setLeftIvOnClick(view -> {
            finish();
        }).setRightIvOnClick(view -> {
            Bundle extras = getIntent().getExtras();
            // Adds type to the current extras so the search screen gets the same keys plus the
            // mode.
            extras.putInt("type", type);
            openActivityAndCloseThis(SortingSearchActivity.class, extras);
        });
        // The card is visible only while state is "FALSE". It starts the next screen at itemPos 0,
        // the first row, and unlike a row tap it adds neither sort code to the extras.
        layoutBottomSort.setOnClickListener(view -> {
            Bundle extras = getIntent().getExtras();
            extras.putInt("itemPos", 0);
            if ("TRUE".equals(state)) {
                openActivity(HaveSortingActivity.class, extras);
            } else
                openActivity(SortingPrintActivity.class, extras);
        });
    }

    @Override
    protected void loadNetData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the list, and after a successful response the header progress, each time the
        // screen resumes, including when returning from the print or sorted screens.
        getList(false);
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter starts on sortList; later responses hand it a new list through setNewData
        // instead of mutating this one in place.
        adapter = new BaseQuickAdapter<SortPrintBean.DataBean, BaseViewHolder>(R.layout.item_sort_choose_detail, sortList) {
            @Override
            protected void convert(BaseViewHolder helper, SortPrintBean.DataBean item) {
                ImageView ivKuQu = helper.getView(R.id.iv_kuQu);
                // The storage-location icon is shown only in by-client mode, where each row's
                // pdtCode can be queried by getKuQuKuWei.
                if (type == 0) {
                    ivKuQu.setVisibility(View.GONE);
                } else
                    ivKuQu.setVisibility(View.VISIBLE);
                helper.setText(R.id.mark_tv, item.getPdtRemark());
                LinearLayout llPic = helper.getView(R.id.ll_pic);
                ImageView productIv = helper.getView(R.id.product_iv);
                CustomFontTextView sort_state_que_huo = helper.getView(R.id.sort_state_que_huo);
                CustomFontTextView sort_state_wu_huo = helper.getView(R.id.sort_state_wu_huo);
                CustomFontTextView sort_state_have_sort = helper.getView(R.id.sort_state_have_sort);
                CustomFontTextView sort_state_not_sort = helper.getView(R.id.sort_state_not_sort);
                CustomFontTextView mark_tv = helper.getView(R.id.mark_tv);
                if (type == 0) {
                    helper.setText(R.id.sort_name, item.getBuyerName());
                    llPic.setVisibility(View.GONE);
                    //修改缺货，物货，分拣中标签的上边距，
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) sort_state_wu_huo.getLayoutParams();
                    // LayoutParams are changed in place on every bind because holders are reused.
                    // The pixel value computed for sort_state_wu_huo is copied to the other three
                    // status tags so all four share one top margin: 18dp in type 0, 2dp in type 1.
                    layoutParams.topMargin = DP2PX.dip2px(SortingChooseDetailsActivity.this, 18);
                    sort_state_wu_huo.setLayoutParams(layoutParams);
                    sort_state_que_huo.setLayoutParams(withTopMargin(sort_state_que_huo, layoutParams.topMargin));
                    sort_state_have_sort.setLayoutParams(withTopMargin(sort_state_have_sort, layoutParams.topMargin));
                    sort_state_not_sort.setLayoutParams(withTopMargin(sort_state_not_sort, layoutParams.topMargin));
                    //客户备注区分是否全部可见，
                    ConstraintLayout.LayoutParams llp2 = (ConstraintLayout.LayoutParams) mark_tv.getLayoutParams();
                    // Only type 0 sets this 50dp right margin; type never changes for the screen,
                    // so no recycled row needs it undone.
                    llp2.rightMargin = DP2PX.dip2px(SortingChooseDetailsActivity.this, 50);
                    mark_tv.setLayoutParams(llp2);
                } else {
                    helper.setText(R.id.sort_name, item.getPdtNameSpec());
                    llPic.setVisibility(View.VISIBLE);
                    // An image is requested only for a non-empty smallImg; a row without one
                    // relies on the clear in onViewRecycled so it does not keep a previous row's
                    // picture.
                    if (item.getSmallImg() != null && !TextUtils.isEmpty(item.getSmallImg())) {
                        GlideUtil.setImage(SortingChooseDetailsActivity.this, item.getSmallImg(), productIv);
                    }
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) sort_state_wu_huo.getLayoutParams();
                    layoutParams.topMargin = DP2PX.dip2px(SortingChooseDetailsActivity.this, 2);
                    sort_state_wu_huo.setLayoutParams(layoutParams);
                    sort_state_que_huo.setLayoutParams(withTopMargin(sort_state_que_huo, layoutParams.topMargin));
                    sort_state_have_sort.setLayoutParams(withTopMargin(sort_state_have_sort, layoutParams.topMargin));
                    sort_state_not_sort.setLayoutParams(withTopMargin(sort_state_not_sort, layoutParams.topMargin));
                }
                // All four tags are hidden first because holders are reused; each known pickStatus
                // then shows exactly one. Any other status shows no tag and leaves weight_title
                // and weight_tv with the text from that holder's previous binding.
                sort_state_have_sort.setVisibility(View.GONE);
                sort_state_not_sort.setVisibility(View.GONE);
                sort_state_que_huo.setVisibility(View.GONE);
                sort_state_wu_huo.setVisibility(View.GONE);
                // WAITPICK and STOCKOUT show the ordered amount under "下单量"; PICKED and NOSTOCK
                // show the picked amount in sortingTypeUnit under "分拣量".
                switch (item.getPickStatus()) {
                    case "WAITPICK":
                        sort_state_not_sort.setVisibility(View.VISIBLE);
                        helper.setText(R.id.weight_title, "下单量：");
                        // With a sale spec mark, the ordered amount uses the sale weight and unit
                        // with the mark in brackets: for example, weight text 2, unit 箱 and mark
                        // 10斤 read 2箱(10斤). Without a mark it falls back to orderWeight and unit.
                        if (!TextUtils.isEmpty(item.getSaleSpecMark())) {
                            helper.setText(R.id.weight_tv, item.getSaleWeight() + item.getSaleUnit() + "(" + item.getSaleSpecMark() + ")");
                        } else
                            helper.setText(R.id.weight_tv, item.getOrderWeight() + item.getUnit());
                        break;
                    case "PICKED":
                        sort_state_have_sort.setVisibility(View.VISIBLE);
                        helper.setText(R.id.weight_title, "分拣量：");
                        helper.setText(R.id.weight_tv, item.getPickWeight() + item.getSortingTypeUnit());
                        break;
                    case "STOCKOUT":
                        sort_state_que_huo.setVisibility(View.VISIBLE);
                        helper.setText(R.id.weight_title, "下单量：");
                        if (!TextUtils.isEmpty(item.getSaleSpecMark())) {
                            helper.setText(R.id.weight_tv, item.getSaleWeight() + item.getSaleUnit() + "(" + item.getSaleSpecMark() + ")");
                        } else
                            helper.setText(R.id.weight_tv, item.getOrderWeight() + item.getUnit());
                        break;
                    case "NOSTOCK":
                        sort_state_wu_huo.setVisibility(View.VISIBLE);
                        helper.setText(R.id.weight_title, "分拣量：");
                        helper.setText(R.id.weight_tv, item.getPickWeight() + item.getSortingTypeUnit());
                        break;
                }
                // A new listener is set on every bind and captures this item, so a tap always
                // queries the row currently shown.
                ivKuQu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getKuQuKuWei(item.getPdtCode(), item.getPdtName());
                    }
                });

                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle extras = getIntent().getExtras();
                        // itemPos is the row's current layout position. Both sort codes are added
                        // here, which the bottom card's click does not do.
                        extras.putInt("itemPos", helper.getLayoutPosition());
                        extras.putString("sortTypeClient", sortTypeClient);
                        extras.putString("sortTypeGoods", sortTypeGoods);
                        // Same routing as the bottom card: the sorted tab opens
                        // HaveSortingActivity, anything else opens SortingPrintActivity.
                        if ("TRUE".equals(state)) {
                            openActivity(HaveSortingActivity.class, extras);
                        } else
                            openActivity(SortingPrintActivity.class, extras);
                    }
                });
            }

            @Override
            public void onViewRecycled(BaseViewHolder holder) {
                if (holder != null) {
                    try {
                        // Cancels any pending load on the product image and clears it before the
                        // holder is reused; an exception is logged rather than thrown.
                        Glide.with(SortingChooseDetailsActivity.this).clear((View) holder.getView(R.id.product_iv));
                    } catch (Exception e) {
                        Log.e("SortChooseDetailsAc", Log.getStackTraceString(e));
                    }
                }
                // Runs whether or not the clear succeeded, so the base adapter's recycling still
                // takes place.
                super.onViewRecycled(holder);
            }
        };
        recyclerView.setAdapter(adapter);
    }

    /**
     * Mutates the view's own LayoutParams and returns that same object; the caller still has to
     * pass it to setLayoutParams for the layout to pick up the change.
     */
    private ConstraintLayout.LayoutParams withTopMargin(View view, int topMargin) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        params.topMargin = topMargin;
        return params;
    }

    private void getKuQuKuWei(String pdtCode, String pdtName) {
        // The product code is appended directly to the URL path, and the POST body carries no
        // parameters.
        XUtilsHelper xUtilsHelper = new XUtilsHelper<>(SortingChooseDetailsActivity.this, SystemState.Root_Url_new + SystemState.sortKuQuKuWei + pdtCode, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Only success messages are handled. The location dialog, titled with pdtName,
                // appears only when state is true and at least one location comes back; otherwise
                // the tap has no visible effect. Returning true marks the message as handled.
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    kuWeiBean = (SortKuWeiBean) msg.obj;
                    if (kuWeiBean.isState() && kuWeiBean.getData().size() > 0) {
                        DialogUtils.showGoodsKuQu(SortingChooseDetailsActivity.this, pdtName, (ArrayList) kuWeiBean.getData());
                    }
                }
                return true;
            }
        }));
        String[][] paramasT = new String[][]{};
        xUtilsHelper.setRequestParamsRealPost(paramasT);
        xUtilsHelper.sendPostAutoPaserRealNoDia(kuWeiBean, SortKuWeiBean.class);
    }

    private void initDrawerLayout() {
        // Locked closed so a swipe never opens the drawer; it opens only through selectIv's
        // explicit openDrawer call.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        selectIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.openDrawer(rightLayout);
            }
        });
        allSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the drawer and reloading is what applies the chosen tab and sort code;
                // picking them alone sends nothing.
                drawerLayout.closeDrawer(rightLayout);
                getList(false);
            }
        });
        allReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checking notSort fires its listener only if it was not already checked, which
                // switches state to "FALSE". clearSortBg runs before both codes return to "2" so
                // that the highlight of the old code is removed first.
                notSort.setChecked(true);
                clearSortBg();
                sortTypeGoods = "2";
                sortTypeClient = "2";
                setSortBg();
                drawerLayout.closeDrawer(rightLayout);
                getList(false);
            }
        });
        // The initial tab is set before the listener is attached below, so setChecked here does
        // not run it; the colours and card visibility are therefore set by hand to match.
        if ("FALSE".equals(state)) {
            notSort.setChecked(true);
            notSort.setTextColor(getColor(R.color.TextColor6BC4C9));
            haveSorted.setTextColor(getColor(R.color.TextColor15));
            layoutBottomSort.setVisibility(View.VISIBLE);
        } else {
            haveSorted.setChecked(true);
            notSort.setTextColor(getColor(R.color.TextColor15));
            haveSorted.setTextColor(getColor(R.color.TextColor6BC4C9));
            layoutBottomSort.setVisibility(View.GONE);
        }
        notSort.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Updates only state, the tab colours and the bottom card. The list is reloaded
                // later by allSure or allReset.
                state = isChecked ? "FALSE" : "TRUE";
                notSort.setTextColor(isChecked ? getColor(R.color.TextColor6BC4C9) : getColor(R.color.TextColor15));
                haveSorted.setTextColor(!isChecked ? getColor(R.color.TextColor6BC4C9) : getColor(R.color.TextColor15));
                layoutBottomSort.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });
        // Type 0 shows the client sort group and type 1 the product group, matching the code each
        // list request sends.
        if (type == 0) {
            sortClientLayout.setVisibility(View.VISIBLE);
            sortProductLayout.setVisibility(View.GONE);
        } else {
            sortClientLayout.setVisibility(View.GONE);
            sortProductLayout.setVisibility(View.VISIBLE);
        }
        // Every sort button follows the same three steps. clearSortBg greys the button for the
        // current code, the code is replaced, and setSortBg outlines the new one; swapping the
        // first two steps would leave the old button highlighted. Example: with sortTypeGoods "2",
        // tapping sortProductCodeUp greys sortNumDown, sets "3" and outlines sortProductCodeUp.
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
        // The client group uses the same scheme on sortTypeClient: sortNumUp1 is "1", sortNumDown2
        // is "2", the character pair "3"/"4" and the code pair "5"/"6".
        sortNumUp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSortBg();
                sortTypeClient = "1";
                setSortBg();
            }
        });
        sortNumDown2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSortBg();
                sortTypeClient = "2";
                setSortBg();
            }
        });
        sortClientCharacterUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSortBg();
                sortTypeClient = "3";
                setSortBg();
            }
        });
        sortClientCharacterDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSortBg();
                sortTypeClient = "4";
                setSortBg();
            }
        });
        sortClientCodeUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSortBg();
                sortTypeClient = "5";
                setSortBg();
            }
        });
        sortClientCodeDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSortBg();
                sortTypeClient = "6";
                setSortBg();
            }
        });
    }

    /**
     * Touches only the group for the current type, and within it only the button for the current
     * code; a code outside "1" to "6" matches no case and nothing changes.
     */
    private void clearSortBg() {
        if (type == 0) {
            switch (sortTypeClient) {
                case "1":
                    sortNumUp1.setBackground(getDrawable(R.drawable.bg_gray_r18));
                    sortNumUp1.setTextColor(getColor(R.color.TextColor15));
                    break;
                case "2":
                    sortNumDown2.setBackground(getDrawable(R.drawable.bg_gray_r18));
                    sortNumDown2.setTextColor(getColor(R.color.TextColor15));
                    break;
                case "3":
                    sortClientCharacterUp.setBackground(getDrawable(R.drawable.bg_gray_r18));
                    sortClientCharacterUp.setTextColor(getColor(R.color.TextColor15));
                    break;
                case "4":
                    sortClientCharacterDown.setBackground(getDrawable(R.drawable.bg_gray_r18));
                    sortClientCharacterDown.setTextColor(getColor(R.color.TextColor15));
                    break;
                case "5":
                    sortClientCodeUp.setBackground(getDrawable(R.drawable.bg_gray_r18));
                    sortClientCodeUp.setTextColor(getColor(R.color.TextColor15));
                    break;
                case "6":
                    sortClientCodeDown.setBackground(getDrawable(R.drawable.bg_gray_r18));
                    sortClientCodeDown.setTextColor(getColor(R.color.TextColor15));
                    break;
            }
        } else {
            switch (sortTypeGoods) {
                case "1":
                    sortNumUp.setBackground(getDrawable(R.drawable.bg_gray_r18));
                    sortNumUp.setTextColor(getColor(R.color.TextColor15));
                    break;
                case "2":
                    sortNumDown.setBackground(getDrawable(R.drawable.bg_gray_r18));
                    sortNumDown.setTextColor(getColor(R.color.TextColor15));
                    break;
                case "3":
                    sortProductCodeUp.setBackground(getDrawable(R.drawable.bg_gray_r18));
                    sortProductCodeUp.setTextColor(getColor(R.color.TextColor15));
                    break;
                case "4":
                    sortProductCodeDown.setBackground(getDrawable(R.drawable.bg_gray_r18));
                    sortProductCodeDown.setTextColor(getColor(R.color.TextColor15));
                    break;
                case "5":
                    sortCategoryCodeUp.setBackground(getDrawable(R.drawable.bg_gray_r18));
                    sortCategoryCodeUp.setTextColor(getColor(R.color.TextColor15));
                    break;
                case "6":
                    sortCategoryCodeDown.setBackground(getDrawable(R.drawable.bg_gray_r18));
                    sortCategoryCodeDown.setTextColor(getColor(R.color.TextColor15));
                    break;
            }
        }
    }

    /**
     * Mirror of clearSortBg: it gives the button for the current code the blue outline and accent
     * text colour.
     */
    private void setSortBg() {
        if (type == 0) {
            switch (sortTypeClient) {
                case "1":
                    sortNumUp1.setBackground(getDrawable(R.drawable.bg_blue_stroke_r18));
                    sortNumUp1.setTextColor(getColor(R.color.TextColor6BC4C9));
                    break;
                case "2":
                    sortNumDown2.setBackground(getDrawable(R.drawable.bg_blue_stroke_r18));
                    sortNumDown2.setTextColor(getColor(R.color.TextColor6BC4C9));
                    break;
                case "3":
                    sortClientCharacterUp.setBackground(getDrawable(R.drawable.bg_blue_stroke_r18));
                    sortClientCharacterUp.setTextColor(getColor(R.color.TextColor6BC4C9));
                    break;
                case "4":
                    sortClientCharacterDown.setBackground(getDrawable(R.drawable.bg_blue_stroke_r18));
                    sortClientCharacterDown.setTextColor(getColor(R.color.TextColor6BC4C9));
                    break;
                case "5":
                    sortClientCodeUp.setBackground(getDrawable(R.drawable.bg_blue_stroke_r18));
                    sortClientCodeUp.setTextColor(getColor(R.color.TextColor6BC4C9));
                    break;
                case "6":
                    sortClientCodeDown.setBackground(getDrawable(R.drawable.bg_blue_stroke_r18));
                    sortClientCodeDown.setTextColor(getColor(R.color.TextColor6BC4C9));
                    break;
            }
        } else {
            switch (sortTypeGoods) {
                case "1":
                    sortNumUp.setBackground(getDrawable(R.drawable.bg_blue_stroke_r18));
                    sortNumUp.setTextColor(getColor(R.color.TextColor6BC4C9));
                    break;
                case "2":
                    sortNumDown.setBackground(getDrawable(R.drawable.bg_blue_stroke_r18));
                    sortNumDown.setTextColor(getColor(R.color.TextColor6BC4C9));
                    break;
                case "3":
                    sortProductCodeUp.setBackground(getDrawable(R.drawable.bg_blue_stroke_r18));
                    sortProductCodeUp.setTextColor(getColor(R.color.TextColor6BC4C9));
                    break;
                case "4":
                    sortProductCodeDown.setBackground(getDrawable(R.drawable.bg_blue_stroke_r18));
                    sortProductCodeDown.setTextColor(getColor(R.color.TextColor6BC4C9));
                    break;
                case "5":
                    sortCategoryCodeUp.setBackground(getDrawable(R.drawable.bg_blue_stroke_r18));
                    sortCategoryCodeUp.setTextColor(getColor(R.color.TextColor6BC4C9));
                    break;
                case "6":
                    sortCategoryCodeDown.setBackground(getDrawable(R.drawable.bg_blue_stroke_r18));
                    sortCategoryCodeDown.setTextColor(getColor(R.color.TextColor6BC4C9));
                    break;
            }
        }
    }

    private void getList(boolean flag) {
        if (type == 0) {
            // flag is passed unchanged through the list request to getHeaderInfo.
            getListByGood(flag);
        } else
            getListByClient(flag);

    }

    private void getListByGood(boolean flag) {
        // The Handler is created on the calling main thread, so handleMessage runs there and can
        // update views directly.
        XUtilsHelper xUtilsHelper = new XUtilsHelper<>(SortingChooseDetailsActivity.this, SystemState.Root_Url_Sort + SystemState.listByPdt, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    sortPrintBean = (SortPrintBean) msg.obj;
                    // A null bean or a non-success message leaves the list, empty page and card as
                    // they were.
                    if (sortPrintBean != null) {
                        if (sortPrintBean.isState()) {
                            recyclerView.setVisibility(View.VISIBLE);
                            emptyPage.setVisibility(View.GONE);
                            if (sortPrintBean.getData() != null && sortPrintBean.getData().size() > 0) {
                                // clear() empties the list object the adapter was holding, then
                                // sortList points at the response's list, which setNewData hands
                                // to the adapter.
                                sortList.clear();
                                sortList = (ArrayList<SortPrintBean.DataBean>) sortPrintBean.getData();
                                adapter.setNewData(sortList);
                                // The bottom card appears only on the unsorted tab and only when
                                // there are rows.
                                layoutBottomSort.setVisibility("FALSE".equals(state) ? View.VISIBLE : View.GONE);
                            } else {
                                // On an empty response the adapter keeps its previous rows; they
                                // are only hidden behind emptyPage.
                                recyclerView.setVisibility(View.GONE);
                                emptyPage.setVisibility(View.VISIBLE);
                                layoutBottomSort.setVisibility(View.GONE);
                            }
                            // The header is requested only after a successful list response, here
                            // with the product code and an empty orderGuid.
                            getHeaderInfo(guid, "", flag);
                        } else
                            checkCodeAndRefresh(sortPrintBean.getCode(), false);
                    }
                }
                return true;
            }
        }));
        // In by-product mode the rows are clients, so the client sort code goes out as sort.
        // Extras read with getString and no default give null for any missing key, and sBuyerName
        // is always empty.
        String[][] paramasT = new String[][]{
                {"userId", sp.getString("userId", "")},
                {"grantDate", sp.getString("grantDate", "")},
                {"pdtCode", guid},
                {"picked", state},
                {"sort", sortTypeClient},
                {"groupId", getIntent().getExtras().getString("groupId")},
                {"times", getIntent().getExtras().getString("times")},
                {"carGuid", getIntent().getExtras().getString("carGuid")},
                {"sortingType", getIntent().getExtras().getString("sortingType")},
                {"sortingTypeUnit", getIntent().getExtras().getString("sortingTypeUnit")},
                {"sBuyerName", ""},
                {"saleUnitMark", getIntent().getExtras().getString("saleUnitMark")}
        };
        xUtilsHelper.setRequestParamsRealPost(paramasT);
        xUtilsHelper.sendPostAutoPaserRealNoDia(sortPrintBean, SortPrintBean.class);
    }

    private void getListByClient(boolean flag) {
        // Mirrors getListByGood, but posts to the by-client endpoint and, on success, requests the
        // header keyed by orderGuid.
        XUtilsHelper xUtilsHelper = new XUtilsHelper<>(SortingChooseDetailsActivity.this, SystemState.Root_Url_Sort + SystemState.listByClient, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    sortPrintBean = (SortPrintBean) msg.obj;
                    if (sortPrintBean != null) {
                        if (sortPrintBean.isState()) {
                            recyclerView.setVisibility(View.VISIBLE);
                            emptyPage.setVisibility(View.GONE);
                            if (sortPrintBean.getData() != null && sortPrintBean.getData().size() > 0) {
                                sortList.clear();
                                sortList = (ArrayList<SortPrintBean.DataBean>) sortPrintBean.getData();
                                adapter.setNewData(sortList);
                                layoutBottomSort.setVisibility("FALSE".equals(state) ? View.VISIBLE : View.GONE);
                            } else {
                                recyclerView.setVisibility(View.GONE);
                                emptyPage.setVisibility(View.VISIBLE);
                                layoutBottomSort.setVisibility(View.GONE);
                            }
                            getHeaderInfo("", guid, flag);
                        } else
                            checkCodeAndRefresh(sortPrintBean.getCode(), false);
                    }
                }
                return true;
            }
        }));
        // Sends orderGuid and the product sort code, with fewer extras than the by-product
        // request: no carGuid, sortingType, sortingTypeUnit or saleUnitMark.
        String[][] paramasT = new String[][]{
                {"userId", sp.getString("userId", "")},
                {"grantDate", sp.getString("grantDate", "")},
                {"orderGuid", guid},
                {"picked", state},
                {"sort", sortTypeGoods},
                {"groupId", getIntent().getExtras().getString("groupId")},
                {"times", getIntent().getExtras().getString("times")},
                {"sBuyerName", ""},
        };
        xUtilsHelper.setRequestParamsRealPost(paramasT);
        xUtilsHelper.sendPostAutoPaserRealNoDia(sortPrintBean, SortPrintBean.class);
    }

    private void getHeaderInfo(String pdtCode, String orderGuid, boolean flag) {
        // Called only from the two list handlers, always with exactly one of pdtCode or orderGuid
        // non-empty.
        XUtilsHelper xUtilsHelper = new XUtilsHelper<>(SortingChooseDetailsActivity.this, SystemState.Root_Url_Sort + SystemState.sortTaskSingle, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    headInfoBean = (SortHeadInfoBean) msg.obj;
                    if (headInfoBean != null) {
                        if (headInfoBean.isState()) {
                            // The subtraction is evaluated before the string concatenation, so the
                            // text is the count done over the total: integer values psnd 10 and
                            // ps1nd 3 show 7/10.
                            sortProgressTv.setText(headInfoBean.getData().getPsnd() - headInfoBean.getData().getPs1nd() + "/" + headInfoBean.getData().getPsnd());
                        } else
                            checkCodeAndRefresh(headInfoBean.getCode(), false);
                    }
                }
                return true;
            }
        }));
        // Unlike the list requests, missing extras here fall back to "" through getString's
        // default argument.
        String[][] paramasT = new String[][]{
                {"userId", sp.getString("userId", "")},
                {"grantDate", sp.getString("grantDate", "")},
                {"pdtCode", pdtCode},
                {"orderGuid", orderGuid},
                {"sortingType", getIntent().getExtras().getString("sortingType", "")},
                {"sortingTypeUnit", getIntent().getExtras().getString("sortingTypeUnit", "")},
                {"saleUnitMark", getIntent().getExtras().getString("saleUnitMark", "")},
        };
        xUtilsHelper.setRequestParamsRealPost(paramasT);
        // A failed or non-success reply leaves the previous progress text in place.
        xUtilsHelper.sendPostAutoPaserRealNoDia(headInfoBean, SortHeadInfoBean.class);
    }
}
