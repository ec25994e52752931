/*
 * Runs the overdue-accounts screen: a header with the overdue total and client count, a paged list
 * of buyers with their overdue amounts, and a side drawer for filtering by one sales person. The
 * layout is inflated and bound in loadLayout, initViews builds both lists, and loadNetData fires
 * the seller, totals and list requests. getAmount and loadList share the saleRoleUserID and buyer
 * filter, and confirming the drawer rebuilds it and reloads both. Paging state lives in
 * pageNumber, listBean (the last accepted list reply) and listGeneration. loadList touches list
 * and adapter, so initPagerRecycler must have run before any list load.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.zhangkuan;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.boss.ViewView;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.sortlistview.ClearEditText;
import www.yuanbenshengxian.com.yuanbenshengxian.first.xiaoshouqingkuang.bean.SellerBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.zhangkuan.bean.MoneystatOverdueBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.zhangkuan.bean.OverdueListBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.TwinklingRefreshLayoutUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

/**
 * The view fields below are package-private rather than private so the view binder in the same
 * package can assign them.
 */
public class OverdueActivity extends BaseActivity {
    /**
     * Every field in this block is set by the binder; each is null before bind and after unbind.
     */
    ImageView titleBarCommonIvOperate3;
    RelativeLayout titleBarCommonRlOperate3;
    CustomFontTextView titleBarCommonTvTitle;
    ImageView titleBarCommonIvOperate1;
    ImageView titleBarCommonIvOperate2;
    RelativeLayout titleBarCommonRvViewGroup;
    LinearLayout layoutSelectSeller;
    TextView tvOverdueAccount;
    TextView tvOverdueClient;
    ClearEditText etSearch;
    RecyclerView recyclerView;
    TwinklingRefreshLayout tklLayout;
    RecyclerView drawerRecyclerView;
    TextView btnSure;
    LinearLayout layoutRight;
    DrawerLayout drawerLayout;


    /**
     * The adapter wraps list itself, so rows added to or removed from list show only after
     * notifyDataSetChanged.
     */
    private BaseQuickAdapter<OverdueListBean.DataEntity, BaseViewHolder> adapter;
    private ArrayList<OverdueListBean.DataEntity> list;
    private BaseQuickAdapter<SellerBean.DataEntity, BaseViewHolder> drawerAdapter;
    /**
     * Each seller entity carries its own checked flag; the drawer adapter draws the checkboxes
     * from it and btn_sure reads it back.
     */
    private ArrayList<SellerBean.DataEntity> drawerList;
    private CheckBox headerCheckBox;
    /**
     * Last replies received; each is also handed to its request's send method.
     */
    private SellerBean sellerBean;
    private OverdueListBean listBean;
    private MoneystatOverdueBean moneystatBean;
    /**
     * Empty until a seller is confirmed in the drawer; sent as-is in both the totals and the list
     * request.
     */
    private String saleRoleUserID = "";
    /**
     * Sent as-is in both the totals and the list request.
     */
    private String buyer = "";
    /**
     * 1-based. It is reset to 1 on a fresh load, raised before a load-more request is sent, and
     * lowered again when that request fails.
     */
    private int pageNumber = 1;///当前页数
    /**
     * Advances on each fresh load, so replies to requests sent before it are ignored.
     */
    private int listGeneration = 0;

    @Override
    protected void initViews() {
        titleBarCommonTvTitle.setText("逾期账款");

        initDrawerRecycler();
        initPagerRecycler();
    }

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_overdue);
        ButterKnife.bind(this);
    }

    @Override
    protected void loadNetData() {
        // The three requests run independently and their replies can arrive in any order; each
        // handler only updates its own views and state.
        getDrawerList();
        getAmount();
        loadList(false);
    }

    @Override
    protected void setAllClick() {
        // The search action opens ReceiveSearchActivity tagged with from=overdue.
        titleBarCommonRlOperate3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(OverdueActivity.this, ReceiveSearchActivity.class);
                intent.putExtra("from", "overdue");
                startActivity(intent);
            }
        });
    }

    @Override
    protected void process() {

    }

    /**
     * Reached through the binder's click listeners for the back icon, the seller selector and the
     * drawer's confirm button.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_bar_common_iv_operate_1:
                finish();
                break;
            case R.id.layout_select_seller:
                drawerLayout.openDrawer(layoutRight);
                break;
            case R.id.btn_sure:
                // Joins the ids of the checked sellers with commas and then drops the trailing
                // one. With a single seller of id 17 checked, sb becomes "17," and then "17"; with
                // none checked the filter is reset to an empty string.
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < drawerList.size(); i++) {
                    SellerBean.DataEntity entity = drawerList.get(i);
                    boolean checked = entity.isChecked();
                    if (checked) {
                        sb.append(entity.getSaleRoleUserID() + ",");
                    }
                }
                if (sb.length() != 0) {
                    //除去","
                    sb.deleteCharAt(sb.length() - 1);
                    saleRoleUserID = sb.toString();
                } else {
                    saleRoleUserID = "";
                }

                // Both reloads read the new saleRoleUserID. loadList(false) also advances
                // listGeneration, so any list reply still in flight for the old filter is ignored.
                getAmount();

                loadList(false);
                // The drawer is closed only after the requests are sent, so the reloads start even
                // while it is closing.
                drawerLayout.closeDrawer(layoutRight);
                break;
        }
    }

    private void initPagerRecycler() {
        // The helper class configures the load-more behaviour of the refresh layout; overscroll is
        // then switched off.
        TwinklingRefreshLayoutUtil refreshLayoutUtil = new TwinklingRefreshLayoutUtil();
        refreshLayoutUtil.getLoadMoreTwinkling(OverdueActivity.this, tklLayout);
        tklLayout.setEnableOverScroll(false);
        ///设置回调监听
        tklLayout.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Keeps fetching while pages remain. With totalPages 3, pages 2 and 3 are fetched,
                // and the next pull shows the ViewView footer instead. With no list reply yet, or
                // one without a page count, the spinner just closes.
                if (listBean == null || listBean.getPageObj() == null) {
                    refreshLayout.finishLoadmore();
                } else if (pageNumber < listBean.getPageObj().getTotalPages()) {
                    loadList(true);
                } else {
                    refreshLayout.setBottomView(new ViewView(OverdueActivity.this));
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            tklLayout.finishLoadmore();
                        }
                    }, 1000);
                }
            }
        });
        // Created here before the adapter that holds it; loadList and the item-click listener both
        // read this same instance.
        list = new ArrayList<OverdueListBean.DataEntity>();

        adapter = new BaseQuickAdapter<OverdueListBean.DataEntity, BaseViewHolder>(
                R.layout.item_overdue_list, list) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder,
                                   OverdueListBean.DataEntity dataEntity) {
                baseViewHolder.setText(R.id.tv_name, dataEntity.getBUYERNAME());
                baseViewHolder.setText(R.id.tv_tag, dataEntity.getSaleRoleUserName());
                // Only an exact empty string hides the tag; a null name is not equal to "" and
                // leaves it visible.
                baseViewHolder.setVisible(R.id.tv_tag, !"".equals(dataEntity.getSaleRoleUserName()));
                baseViewHolder.setText(R.id.tv_overdue_account, "逾期账款：¥" + dataEntity.getTotal());
                // Colours the side strip by layout position modulo 3, cycling through three
                // colours: positions 0, 3 and 6 get the first, position 4 gets the second, and
                // position 5 gets the third.
                switch (baseViewHolder.getLayoutPosition() % 3) {
                    case 0:
                        baseViewHolder.getView(R.id.tag_view).setBackgroundColor(Color.parseColor("#DD2C2C"));
                        break;
                    case 1:
                        baseViewHolder.getView(R.id.tag_view).setBackgroundColor(Color.parseColor("#fdb933"));
                        break;
                    case 2:
                        baseViewHolder.getView(R.id.tag_view).setBackgroundColor(Color.parseColor("#0CC45E"));
                        break;
                }
            }
        };

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        ///点击进入详情
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Intent intent = new Intent(OverdueActivity.this, OverdueDetailActivity.class);
                intent.putExtra("name", list.get(i).getBUYERNAME());
                intent.putExtra("guid", list.get(i).getGuid());
                startActivity(intent);
            }
        });
        // setEmptyView with a layout id inflates into the bound RecyclerView, so the binding has
        // to come before it. The empty page shows while list has no rows, including right after a
        // fresh load clears it.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.layout_empty_page_center);
    }

    /**
     * The drawer is locked closed, so it opens only through openDrawer when the seller selector is
     * tapped.
     */
    private void initDrawerRecycler() {
        //禁用从触摸屏幕边缘拉出侧滑菜单的功能
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        drawerRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        drawerList = new ArrayList<SellerBean.DataEntity>();
        drawerAdapter = new BaseQuickAdapter<SellerBean.DataEntity, BaseViewHolder>(
                R.layout.item_drawer_seller, drawerList) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, SellerBean.DataEntity dataEntity) {
                baseViewHolder.setText(R.id.name, dataEntity.getSaleRoleUserName());
                CheckBox checkBox = baseViewHolder.getView(R.id.check_cb);
                // The checkbox mirrors the entity flag, so after notifyDataSetChanged every row
                // shows the flags set by the click handler.
                checkBox.setChecked(dataEntity.isChecked());
            }
        };
        drawerRecyclerView.setAdapter(drawerAdapter);

        //勾选一项时，取消另一个已勾选的项
        drawerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Tapping an unchecked seller sets it and then clears the first other checked
                // seller before stopping. Because every new check clears the previous one, at most
                // one other seller can be checked, which is what the break relies on. Tapping a
                // checked seller only unchecks it and skips the loop.
                SellerBean.DataEntity entity = drawerList.get(i);
                String saleRoleUserID = entity.getSaleRoleUserID();
                //判断CheckBox此时的状态
                boolean isChecked = !entity.isChecked();
                entity.setChecked(!entity.isChecked());
                if (isChecked) {
                    for (int j = 0; j < drawerList.size(); j++) {
                        SellerBean.DataEntity dataEntity = drawerList.get(j);
                        boolean checked = dataEntity.isChecked();
                        // Sellers are matched by saleRoleUserID, not by position, so the tapped
                        // entry is never the one cleared.
                        if (!saleRoleUserID.equals(dataEntity.getSaleRoleUserID())) {
                            if (checked) {
                                dataEntity.setChecked(false);
                                break;
                            }
                        }
                    }
                }
                drawerAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Fetches the sellers for the drawer. The list is replaced only on a successful reply with at
     * least one entry, and the seller selector is made visible only here, so with no sellers it
     * keeps its layout visibility.
     */
    private void getDrawerList() {
        XUtilsHelper<SellerBean> helper =
                new XUtilsHelper<SellerBean>(this, SystemState.Root_Url_new +
                        SystemState.GET_SALE_ROLE_USER, new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                            sellerBean = (SellerBean) msg.obj;
                            if (sellerBean != null && sellerBean.isState()) {
                                List<SellerBean.DataEntity> data = sellerBean.getData();
                                if (data != null && data.size() > 0) {
                                    drawerList.clear();
                                    drawerList.addAll(data);
                                    drawerAdapter.notifyDataSetChanged();
                                    layoutSelectSeller.setVisibility(View.VISIBLE);
                                }
                            }
                        }

                        return true;
                    }
                }));
        // An empty parameter array: this request sends no fields.
        helper.setRequestParamsRealPost(new String[0][]);
        helper.sendPostAutoPaserRealNoDialog(sellerBean, SellerBean.class);
    }

    /**
     * Requests the overdue total and client count for the current filter and writes them into the
     * header.
     */
    private void getAmount() {
        XUtilsHelper<MoneystatOverdueBean> helper =
                new XUtilsHelper<>
                        (this, SystemState.Root_Url_new + SystemState.OVERDUEDEBT_MONEYSTAT,
                                new Handler(new Handler.Callback() {
                                    @Override
                                    public boolean handleMessage(Message msg) {
                                        if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                                            moneystatBean = (MoneystatOverdueBean) msg.obj;
                                            MoneystatOverdueBean.DataEntity data = moneystatBean.getData();
                                            if (null != data) {
                                                // The total is shown with a ¥ prefix; both header
                                                // fields change only when the reply carries data.
                                                tvOverdueAccount.setText("¥" + data.getTotal());
                                                tvOverdueClient.setText(data.getUserNum());
                                            }
                                        }
                                        return true;
                                    }
                                }));
        // buyerGuid is always sent empty; the other two fields carry the shared filter.
        helper.setRequestParamsRealPost(new String[][]{{"buyerGuid", ""},
                {"buyer", buyer}, {"saleRoleUserID", saleRoleUserID}});
        helper.sendPostAutoPaserRealNoDialog(moneystatBean, MoneystatOverdueBean.class);
    }

    /**
     * A fresh load (loadMore false) resets to page 1, empties the list at once and starts a new
     * generation. Load more raises the page instead: after page 1 a pull sends pageNumber 2, and
     * if that reply fails or is refused the handler steps back to 1.
     */
    private void loadList(final boolean loadMore) {
        if (!loadMore) {
            pageNumber = 1;
            list.clear();
            adapter.notifyDataSetChanged();
            listGeneration++;
        } else {
            pageNumber += 1;
        }
        // Each request keeps the generation it was sent under, so its handler can tell whether a
        // later fresh load has replaced it.
        final int generation = listGeneration;
        XUtilsHelper<OverdueListBean> helper =
                new XUtilsHelper<>
                        (this, SystemState.Root_Url_new + SystemState.OVERDUEDEBT_LIST, new Handler(new Handler.Callback() {
                            @Override
                            public boolean handleMessage(Message msg) {
                                if (generation != listGeneration) {
                                    return true;
                                }
                                // The load-more animation is finished on every current reply; a
                                // failed load-more steps the page back.
                                tklLayout.finishLoadmore();
                                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                                    // A refused reply keeps the last page count, so the next
                                    // pull asks for the same page again.
                                    OverdueListBean reply = (OverdueListBean) msg.obj;
                                    if (reply.isState()) {
                                        listBean = reply;
                                        // Replies are appended. A fresh load emptied the list
                                        // beforehand, so page 1 replaces the old rows instead of
                                        // joining them.
                                        list.addAll(listBean.getData());
                                        adapter.notifyDataSetChanged();
                                        return true;
                                    }
                                }
                                if (loadMore) {
                                    pageNumber -= 1;
                                }
                                return true;
                            }
                        }));
        // The page number is turned into a string when the request is built, so later changes to
        // pageNumber do not alter a request already sent; pages hold 20 rows.
        helper.setRequestParamsRealPost(new String[][]{{"buyer", buyer}, {"saleRoleUserID", saleRoleUserID}, {"pageNumber", pageNumber + ""}, {"pageSize", "20"}});
        // Unlike the other two requests, this one uses the send method without NoDialog in its
        // name; listBean is passed in the same way sellerBean and moneystatBean are.
        helper.sendPostAutoPaserReal(listBean, OverdueListBean.class);
    }
}
