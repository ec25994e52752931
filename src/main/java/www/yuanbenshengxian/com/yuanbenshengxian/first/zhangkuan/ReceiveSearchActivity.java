/*
 * Lets the user search receivables by buyer name and shows the matching rows in a paged list. The
 * launching intent picks one of two modes: trade debts or overdue debts. initViews reads the mode
 * and date filters, then builds only the adapter for that mode. Text changes call loadList, which
 * clears the list and posts page 1, and the footer's load-more calls loadListMore, which appends
 * later pages. Their Handler callbacks share pageNumber, searchId and loadingMore, and searchId
 * lets a newer search invalidate replies to older requests.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.zhangkuan;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.sortlistview.ClearEditText;
import www.yuanbenshengxian.com.yuanbenshengxian.first.xiaoshouqingkuang.bean.SaleTotalBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.zhangkuan.bean.OverdueListBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.zhangkuan.bean.TradeListBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

public class ReceiveSearchActivity extends BaseActivity {


    /**
     * Filled by ButterKnife.bind from the layout; they are null until that bind has run.
     */
    CustomFontTextView titleBarCommonTvTitle;
    ImageView titleBarCommonIvOperate1;
    ImageView titleBarCommonIvOperate2;
    ImageView titleBarCommonIvOperate3;
    RelativeLayout titleBarCommonRlOperate3;
    RelativeLayout titleBarCommonRvViewGroup;
    ClearEditText searchTv;
    LinearLayout llSearch;
    RecyclerView rc;
    SmartRefreshLayout refresh;
    TextView empty;
    /**
     * Only one of the two adapters is created, depending on fromOverdue. The other stays null, so
     * code that touches an adapter must follow the mode.
     */
    private BaseQuickAdapter<TradeListBean.DataEntity, BaseViewHolder> adapter_trade;
    private BaseQuickAdapter<OverdueListBean.DataEntity, BaseViewHolder> adapter_overdue;
    private TradeListBean listBean;
    private OverdueListBean listBean_overdue;
    /**
     * Backing lists handed to the adapters. They are cleared and appended in place, never
     * replaced, so the adapters keep seeing the same objects.
     */
    private ArrayList<TradeListBean.DataEntity> list;
    private ArrayList<OverdueListBean.DataEntity> list_overdue;
    /**
     * Next page that loadListMore will request. loadList sets it to 2 because its own request
     * always asks for page 1.
     */
    private int pageNumber = 1;
    /**
     * Generation counter. loadList increments it, and each callback compares its captured copy,
     * dropping replies to requests issued before the latest search.
     */
    private int searchId = 0;
    /**
     * True while a load-more request is outstanding, so repeated footer pulls do not send
     * duplicate page requests.
     */
    private boolean loadingMore = false;
    private SaleTotalBean totalBean;
    /**
     * Filters copied from the launching intent. getStringExtra returns null for an absent key,
     * which replaces these empty defaults.
     */
    private String startDate = "", endDate = "", date = "", buyer = "", from = "";
    /**
     * isDate picks the date filter. True sends date as deliveryST with an empty deliveryET; false
     * sends the startDate to endDate range.
     */
    private boolean fromOverdue = false, isDate = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void setAllClick() {
        titleBarCommonIvOperate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        searchTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit, so each keystroke starts a fresh search. Because of the
                // trim, input that is only whitespace counts as empty.
                buyer = searchTv.getText().toString().trim();
                if (!TextUtils.isEmpty(buyer)) {
                    // The style must match the mode, since loadList notifies only the adapter that
                    // initViews created: "2" is the overdue request and "1" the trade request.
                    loadList(fromOverdue ? "2" : "1");
                } else {
                    // With no search text, the list area is hidden and the empty view is shown,
                    // and no request is sent.
                    refresh.setVisibility(View.GONE);
                    empty.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    @Override
    protected void loadNetData() {

    }

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_receive_search);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        // The mode is fixed here, before initRecyclerView, because that call decides which adapter
        // exists. Any from value other than "overdue", including null, gives trade mode.
        from = getIntent().getStringExtra("from");
        if ("overdue".equals(from)) {
            fromOverdue = true;
        }
        startDate = getIntent().getStringExtra("startDate");
        endDate = getIntent().getStringExtra("endDate");
        date = getIntent().getStringExtra("date");
        // Defaults to true, so a caller that passes no flag gets the single-date filter.
        isDate = getIntent().getBooleanExtra("isDate", true);
        titleBarCommonTvTitle.setText("搜索");
        titleBarCommonRlOperate3.setVisibility(View.GONE);
        initRecyclerView();
        initRefresh();
    }

    @Override
    protected void process() {

    }

    private void initRefresh() {
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // While a previous page is still in flight, the pull is ignored. finishLoadMore
                // below runs in both cases, so the footer closes at once, and new rows appear
                // later when the reply is appended.
                if (!loadingMore) {
                    loadListMore(fromOverdue ? "2" : "1");
                }
                refresh.finishLoadMore();
            }
        });
        // Pull-to-refresh is turned off and only loading more at the bottom stays enabled; a new
        // search comes only from typing.
        refresh.setEnableRefresh(false);
    }

    private void initRecyclerView() {

        list = new ArrayList<>();
        list_overdue = new ArrayList<>();

        if (fromOverdue) {
            adapter_overdue = new BaseQuickAdapter<OverdueListBean.DataEntity, BaseViewHolder>(R.layout.item_overdue_list, list_overdue) {
                @Override
                protected void convert(BaseViewHolder helper, OverdueListBean.DataEntity item) {
                    helper.setText(R.id.tv_name, item.getBUYERNAME());
                    helper.setText(R.id.tv_tag, item.getSaleRoleUserName());
                    // The tag label is hidden only when the sale role name equals the empty
                    // string.
                    helper.setVisible(R.id.tv_tag, !"".equals(item.getSaleRoleUserName()));
                    helper.setText(R.id.tv_overdue_account, "逾期账款：¥" + item.getTotal());

                    // The marker colour cycles through three values by layout position. For
                    // example, position 4 gives 4 % 3 = 1, the second colour.
                    switch (helper.getLayoutPosition() % 3) {
                        case 0:
                            helper.getView(R.id.tag_view).setBackgroundColor(Color.parseColor("#DD2C2C"));
                            break;
                        case 1:
                            helper.getView(R.id.tag_view).setBackgroundColor(Color.parseColor("#fdb933"));
                            break;
                        case 2:
                            helper.getView(R.id.tag_view).setBackgroundColor(Color.parseColor("#0CC45E"));
                            break;
                    }
                }
            };
            rc.setLayoutManager(new LinearLayoutManager(this));
            rc.setAdapter(adapter_overdue);
            adapter_overdue.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(ReceiveSearchActivity.this, OverdueDetailActivity.class);
                    // position indexes list_overdue, the same list the adapter displays.
                    intent.putExtra("name", list_overdue.get(position).getBUYERNAME());
                    intent.putExtra("guid", list_overdue.get(position).getGuid());
                    startActivity(intent);
                }
            });
            adapter_overdue.bindToRecyclerView(rc);
        } else {
            adapter_trade = new BaseQuickAdapter<TradeListBean.DataEntity, BaseViewHolder>(R.layout.item_trade_list, list) {
                @Override
                protected void convert(BaseViewHolder helper, TradeListBean.DataEntity item) {
                    helper.setText(R.id.tv_name, item.getBuyerName());
                    helper.setText(R.id.tv_tag, item.getSaleRoleUserName());
                    helper.setText(R.id.tv_yingshou, "¥" + item.getTotal());
                    helper.setText(R.id.tv_yidao, "¥" + item.getArrived());
                    helper.setText(R.id.tv_weidao, "¥" + item.getNotArrived());
                    helper.setText(R.id.tv_zherang, "¥" + item.getSaleMoney());

                    switch (helper.getLayoutPosition() % 3) {
                        case 0:
                            helper.getView(R.id.tag_view).setBackgroundColor(Color.parseColor("#DD2C2C"));
                            break;
                        case 1:
                            helper.getView(R.id.tag_view).setBackgroundColor(Color.parseColor("#fdb933"));
                            break;
                        case 2:
                            helper.getView(R.id.tag_view).setBackgroundColor(Color.parseColor("#0CC45E"));
                            break;
                    }
                }
            };
            rc.setLayoutManager(new LinearLayoutManager(this));
            rc.setAdapter(adapter_trade);
            adapter_trade.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(ReceiveSearchActivity.this, ReceiveDetailActivity.class);
                    // Besides the buyer's name and guid, the date filters are forwarded so the
                    // detail screen uses the same period as this search.
                    intent.putExtra("name", list.get(position).getBuyerName());
                    intent.putExtra("guid", list.get(position).getBuyerGuid());
                    intent.putExtra("isDate", isDate);
                    intent.putExtra("date", date);
                    intent.putExtra("startDate", startDate);
                    intent.putExtra("endDate", endDate);
                    startActivity(intent);
                }
            });
            adapter_trade.bindToRecyclerView(rc);
        }

    }

    private void loadList(String style) {
        pageNumber = 2;
        // Incrementing searchId marks every earlier request as outdated; id is the value this
        // request's callback will check.
        final int id = ++searchId;
        // Reset here because a load-more reply from an older search is discarded before it can
        // clear the flag itself. Without this, load-more would stay blocked after a search started
        // mid-load.
        loadingMore = false;
        // Undoes a no-more-data state left by the previous search, so paging works again for the
        // new results.
        refresh.resetNoMoreData();
        // The lists are emptied before the request, and the adapter is notified at once.
        list_overdue.clear();
        list.clear();
        if (fromOverdue) {
            adapter_overdue.notifyDataSetChanged();
        } else {
            adapter_trade.notifyDataSetChanged();
        }

        switch (style) {
            case "1":
                XUtilsHelper<TradeListBean> helper = new XUtilsHelper<>(this, SystemState.Root_Url_new + SystemState.TRADEDEBT_LIST, new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message message) {
                        // Only a reply to the latest search is applied. For example, typing "ab"
                        // sends ids 1 and 2, and a late reply for id 1 is ignored.
                        if (id != searchId) {
                            return true;
                        }
                        if (message.what == XUtilsHelper.TAG_SUCCESS) {
                            listBean = (TradeListBean) message.obj;
                            // A null, failed or empty reply shows the empty view instead, while a
                            // message other than TAG_SUCCESS changes nothing.
                            if (listBean != null && listBean.isState() && listBean.getData().size() > 0) {
                                refresh.setVisibility(View.VISIBLE);
                                empty.setVisibility(View.GONE);
                                list.addAll(listBean.getData());
                                adapter_trade.notifyDataSetChanged();
                                // A single page of results leaves nothing to load, so the footer
                                // is put into its no-more state.
                                if (listBean.getPageObj().getTotalPages() == 1) {
                                    refresh.finishLoadMoreWithNoMoreData();
                                }
                            } else {
                                refresh.setVisibility(View.GONE);
                                empty.setVisibility(View.VISIBLE);
                            }
                        }
                        return true;
                    }
                }));
                // deliveryST and deliveryET follow isDate: either the single day as start with an
                // empty end, or the passed range. pageSize is 20 here and in every other request.
                helper.setRequestParamsRealPost(new String[][]{
                        {"deliveryST",isDate?date:startDate},
                        {"deliveryET",isDate?"":endDate},
                        {"status", ""},
                        {"buyer", buyer},
                        {"saleRoleUserID", ""},
                        {"pageNumber", "1"},
                        {"pageSize", "20"}
                });
                helper.sendPostAutoPaserRealNoDialog(listBean, TradeListBean.class);
                break;
            case "2":
                // The overdue request filters only by buyer and sends no date parameters.
                XUtilsHelper<OverdueListBean> helper1 = new XUtilsHelper<>(this, SystemState.Root_Url_new + SystemState.OVERDUEDEBT_LIST, new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message message) {
                        if (id != searchId) {
                            return true;
                        }
                        if (message.what == XUtilsHelper.TAG_SUCCESS) {
                            listBean_overdue = (OverdueListBean) message.obj;
                            if (listBean_overdue != null && listBean_overdue.isState() && listBean_overdue.getData().size() > 0) {
                                refresh.setVisibility(View.VISIBLE);
                                empty.setVisibility(View.GONE);
                                list_overdue.addAll(listBean_overdue.getData());
                                adapter_overdue.notifyDataSetChanged();
                                if (listBean_overdue.getPageObj().getTotalPages() == 1) {
                                    refresh.finishLoadMoreWithNoMoreData();
                                }
                            } else {
                                refresh.setVisibility(View.GONE);
                                empty.setVisibility(View.VISIBLE);
                            }
                        }
                        return true;
                    }
                }));
                helper1.setRequestParamsRealPost(new String[][]{
                        {"buyer", buyer},
                        {"saleRoleUserID", ""},
                        {"pageNumber", "1"},
                        {"pageSize", "20"}
                });
                helper1.sendPostAutoPaserRealNoDialog(listBean_overdue, OverdueListBean.class);
                break;
        }
    }

    /**
     * Requests page pageNumber for the current buyer and mode. The counter is read when the
     * request is built and advanced only when a TAG_SUCCESS reply with state true arrives. For example, after a
     * new search it asks for page 2, and on success pageNumber becomes 3.
     */
    private void loadListMore(String style) {
        // id is captured without incrementing, so this request stays valid until the next new
        // search.
        final int id = searchId;
        loadingMore = true;
        switch (style) {
            case "1":
                XUtilsHelper<TradeListBean> helper = new XUtilsHelper<>(this, SystemState.Root_Url_new + SystemState.TRADEDEBT_LIST, new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message message) {
                        if (id != searchId) {
                            return true;
                        }
                        // Cleared for every reply to the current search, whatever its kind, so a
                        // failed request lets the user pull again.
                        loadingMore = false;
                        if (message.what == XUtilsHelper.TAG_SUCCESS) {
                            // The counter advances on every reply with state true, even when the
                            // page is empty.
                            listBean = (TradeListBean) message.obj;
                            if (listBean != null && listBean.isState()) {
                                pageNumber++;
                                if (listBean.getData().size() > 0) {
                                    list.addAll(listBean.getData());
                                    adapter_trade.notifyDataSetChanged();
                                } else {
                                    // An empty page with state true means the end of the results,
                                    // so paging stops.
                                    refresh.finishLoadMoreWithNoMoreData();
                                }
                            }
                        }
                        return true;
                    }
                }));
                helper.setRequestParamsRealPost(new String[][]{
                        {"deliveryST",isDate?date:startDate},
                        {"deliveryET",isDate?"":endDate},
                        {"status", ""},
                        {"buyer", buyer},
                        {"saleRoleUserID", ""},
                        {"pageNumber", pageNumber + ""},
                        {"pageSize", "20"}
                });
                helper.sendPostAutoPaserRealNoDialog(listBean, TradeListBean.class);
                break;
            case "2":
                XUtilsHelper<OverdueListBean> helper1 = new XUtilsHelper<>(this, SystemState.Root_Url_new + SystemState.OVERDUEDEBT_LIST, new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message message) {
                        if (id != searchId) {
                            return true;
                        }
                        loadingMore = false;
                        if (message.what == XUtilsHelper.TAG_SUCCESS) {
                            // Same counter rule as the trade branch: it increments only when
                            // state is true.
                            listBean_overdue = (OverdueListBean) message.obj;
                            if (listBean_overdue != null && listBean_overdue.isState()) {
                                pageNumber++;
                                if (listBean_overdue.getData().size() > 0) {
                                    list_overdue.addAll(listBean_overdue.getData());
                                    adapter_overdue.notifyDataSetChanged();
                                } else {
                                    refresh.finishLoadMoreWithNoMoreData();
                                }
                            }
                        }
                        return true;
                    }
                }));
                // Sends the same buyer with the current pageNumber, which advances only after a
                // reply with state true is handled.
                helper1.setRequestParamsRealPost(new String[][]{
                        {"buyer", buyer},
                        {"saleRoleUserID", ""},
                        {"pageNumber", pageNumber + ""},
                        {"pageSize", "20"}
                });
                helper1.sendPostAutoPaserRealNoDialog(listBean_overdue, OverdueListBean.class);
                break;
        }
    }
}
