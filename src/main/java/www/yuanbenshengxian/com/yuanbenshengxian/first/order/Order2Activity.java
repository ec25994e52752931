/*
 * Shows a paged list of orders under two tabs, tab 1 for today and tab 2 for history, with keyword
 * search, pull-to-refresh and load-more at the bottom of the list. Every network load goes through
 * requestData or searchData, which post the current page number for the active tab and then
 * advance it; the response handler uses the flags isChanged, isLoadingMore and isPullRefresh to
 * decide whether to replace or append rows. Scrolling the footer into view while the list is idle
 * sends message 0 to mHandler, which asks for the next page. loadLayout must have bound the views
 * and initViews must have inflated the footer before setAllClick and process run, as both use
 * them.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.order;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.adapter.CommonAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.adapter.ViewHolder;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.sortlistview.ClearEditText;
import www.yuanbenshengxian.com.yuanbenshengxian.first.order.bean.Order2Bean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.Utils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.common.ScanActivity;

/**
 * 今日订单/历史订单
 */

public class Order2Activity extends BaseActivity implements AbsListView.OnScrollListener {

    /**
     * Assigned by Order2Activity$$ViewBinder, which is why these fields keep package access; they
     * stay null until loadLayout has run.
     */
    ImageView titleBarCommonIvOperate3;
    CustomFontTextView titleBarCommonTvTitle;
    ImageView titleBarCommonIvOperate1;
    ImageView titleBarCommonIvOperate2;
    RelativeLayout titleBarCommonRvViewGroup;
    CustomFontTextView activityOrder2TvDaishouli;
    CustomFontTextView activityOrder2TvGapDaishouli;
    LinearLayout activityOrder2LlDaishouli;
    CustomFontTextView activityOrder2TvDaifahuo;
    CustomFontTextView activityOrder2TvGapDaifahuo;
    LinearLayout activityOrder2LlDaifahuo;
    ListView activityOrder2LvOrderlist;
    PtrFrameLayout activity_order2_ptr_refresh;
    ClearEditText activity_order2_et_search;
    CustomFontTextView activity_order2_hint_null;

    /**
     * Holds the last parsed response; each successful request overwrites it, and it is also passed
     * into the next send call.
     */
    private Order2Bean order2Bean;
    CommonAdapter<Order2Bean.RowsBean> adapter;
    /**
     * The list the adapter starts with; later pages reach the adapter through setmDatas and
     * addmDatas.
     */
    ArrayList<Order2Bean.RowsBean> dataList = new ArrayList<>();
    //加载更多footview
    private View loadMoreView;

    //正加载更多提示
    CustomFontTextView lodingMoreText;
    //加载更多进度条
    ProgressBar lodingMoreProgress;

    //当前点击到哪个标(1-今日订单 2-历史订单）
    int tagNow = 1;
    //今日订单下一页
    int pageToday = 1;
    //历史订单下一页
    int pageHis = 1;

    //判断是否需要清空数据
    boolean isChanged = false;
    //判断是否正在搜索
    boolean isOnSearch = false;
    //某一种订单的数量
    int count = 0;
    //当前可见得最后一个item
    int lastItem = 0;
    //最近一次加载更多返回的条数
    int requestCount = 0;
    //判断是否是从订单详情返回
    boolean isOnResult = false;
    //判断是否是加载更多
    boolean isLoadingMore = false;
    //判断是否是下拉刷新
    boolean isPullRefresh = false;

    /**
     * The layout must be set before binding, because the binder searches the activity's content
     * for each id and would find none of them otherwise.
     */
    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_order2);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        titleBarCommonTvTitle.setText("订 单");
        titleBarCommonIvOperate3.setImageResource(R.drawable.saoyisao);
        // The footer is inflated without a parent and attached to the list in process; its text
        // also serves as the end-of-list marker that onScrollStateChanged reads.
        loadMoreView = getLayoutInflater().inflate(R.layout.layout_loadmore, null);
        lodingMoreText = (CustomFontTextView) loadMoreView.findViewById(R.id.layout_loadmore_tv);
        lodingMoreProgress = (ProgressBar) loadMoreView.findViewById(R.id.layout_loadmore_progress);
    }

    //记录搜索到的词条
    private String inputStr;

    @Override
    protected void setAllClick() {
        titleBarCommonIvOperate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        selectorTag();

        titleBarCommonIvOperate3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(Order2Activity.this,ScanActivity.class);
                intent.putExtra("choice",1);
                startActivity(intent);
            }
        });

        //搜索功能
        activity_order2_et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //点击搜索按钮
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏键盘
                    InputMethodManager manager = ((InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
                    if (manager.isActive()) {
                        manager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    // The text is trimmed, so a query made only of spaces counts as empty.
                    inputStr = activity_order2_et_search.getText().toString().trim();
                    lodingMoreText.setText("正在加载更多");
                    // An empty query leaves search mode and reloads page 1 of the current tab;
                    // isChanged makes requestData's handler replace the rows instead of appending
                    // them.
                    if ("".equals(inputStr)) {
                        isChanged = true;
                        isOnSearch = false;
                        //显示改变数据
                        if (tagNow == 1) {
                            pageToday = 1;
                        } else {
                            pageHis = 1;
                        }
                        //请求数据
                        requestData();
                    } else {
                        // A non-empty query hides the footer, enters search mode and restarts
                        // paging at 1 for the current tab; later load-more calls reuse inputStr as
                        // the keyword.
                        loadMoreView.setVisibility(View.GONE);
                        isOnSearch = true;
                        if (tagNow == 1) {
                            pageToday = 1;
                        } else {
                            pageHis = 1;
                        }
                        searchData(inputStr);
                    }
                }
                // Returns true for every action id, so the editor consumes actions other than
                // search too.
                return true;
            }
        });


    }

    @Override
    protected void process() {
        // count starts at the size of the still-empty dataList; onScrollStateChanged relies on
        // count matching the number of rows in the adapter.
        count = dataList.size();
        //添加加载更多footview
        activityOrder2LvOrderlist.addFooterView(loadMoreView);
        //适配
        adapter = new CommonAdapter<Order2Bean.RowsBean>(this, dataList, R.layout.item_order2) {
            @Override
            public void convert(ViewHolder holder, Order2Bean.RowsBean bean, int position) {
                //通过订单状态判断该操作是什么
                holder.setText(R.id.item_order2_tv_operate, bean.getSTATUS());

                holder.setText(R.id.item_order2_tv_name, "买家名称：" + bean.getBUYERNAME());
                holder.setText(R.id.item_order2_tv_order_num, "订单编号：" + bean.getORDERNUM());
                holder.setText(R.id.item_order2_tv_order_money, "订单金额：" + bean.getOrdertotalamount());
                holder.setText(R.id.item_order2_tv_goods_num, "商品数量：" + bean.getNum());

                //商品名称用StringBuilder拼接
                StringBuilder sb = new StringBuilder();
                // Each name is followed by a comma, so names A and B build "A,B," and the
                // substring below cuts it to "A,B".
                for (int i = 0; i < bean.getNameArrayList().size(); i++) {
                    sb.append(bean.getNameArrayList().get(i) + ",");
                }
                //除去末尾的逗号
                if (bean.getNameArrayList().size() > 0) {
                    holder.setText(R.id.item_order2_tv_goods_class, "商品品种：" + sb.substring(0, sb.length() - 1));
                } else {
                    holder.setText(R.id.item_order2_tv_goods_class, "商品品种：");
                }

                holder.setText(R.id.item_order2_tv_order_time, "下单时间：" + bean.getInittime());
                holder.setText(R.id.item_order2_tv_send_time, "配送日期：" + bean.getDltime());
            }
        };
        activityOrder2LvOrderlist.setAdapter(adapter);

        activityOrder2LvOrderlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //点击的是加载更多footview
                if (position >= adapter.mDatas.size()) {
                    return;
                }
                Intent intent=new Intent(Order2Activity.this,OrderDetailActivity.class);
                intent.putExtra("orderGuid",adapter.mDatas.get(position).getGuid());
                // Request code 101; onActivityResult looks only at the result code, not at this
                // code.
                startActivityForResult(intent,101);
            }
        });

        //监听滚动位置
        activityOrder2LvOrderlist.setOnScrollListener(this);

        //下拉刷新
        PtrClassicDefaultHeader header=new PtrClassicDefaultHeader(this);
        activity_order2_ptr_refresh.setHeaderView(header);
        // The header is both set as the header view and registered as a UI handler, so it can show
        // pull and refresh progress.
        activity_order2_ptr_refresh.addPtrUIHandler(header);
        activity_order2_ptr_refresh.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting the footer text lets load-more work again after an earlier end of
                // list; page 1 of the current tab is requested with isPullRefresh set, so the
                // response replaces the rows and closes the header.
                lodingMoreText.setText("正在加载更多");
                if (tagNow == 1) {
                    //下拉刷新
                    isPullRefresh = true;
                    pageToday = 1;
                    requestData();
                } else {
                    //下拉刷新
                    isPullRefresh = true;
                    pageHis = 1;
                    requestData();
                }
                // Search mode is left and the box cleared after the request is sent; requestData
                // does not read isOnSearch, so this order does not change what is requested.
                isOnSearch = false;
                activity_order2_et_search.setText("");
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // The pull is allowed only when the content cannot scroll further up, so it does
                // not take over normal scrolling of the list.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });
        activity_order2_ptr_refresh.setResistance(4);                                   //阻尼系数
        // With a header 100 px tall, the pull must pass 120 px before releasing starts a refresh.
        activity_order2_ptr_refresh.setRatioOfHeaderHeightToRefresh(1.2f);      //下拉系数
        activity_order2_ptr_refresh.setDurationToClose(200);                     //回弹到刷新高度的时间
        activity_order2_ptr_refresh.setDurationToCloseHeader(2000);             //头部回弹时间
        activity_order2_ptr_refresh.setPullToRefresh(false);                    //下拉到位时不刷新，释放时才刷新
        activity_order2_ptr_refresh.setKeepHeaderWhenRefresh(true);            //刷新时是否让头部一直停留

        // The first load takes the isChanged path, so page 1 replaces the empty list and the empty
        // hint shows if no rows come back.
        isChanged = true;
        tagNow = 1;
        lodingMoreText.setText("正在加载更多");

        setDataByChoice(1);
    }


    /**
     * tagNow is not changed here; callers must set it first, because requestData picks the date
     * parameter and the page counter from tagNow. Values other than 1 and 2 do nothing.
     */
    public void setDataByChoice(int choice) {
        switch (choice) {
            //今日订单
            case 1:
                clearAllState();
                activityOrder2TvDaishouli.setTextColor(getResources().getColor(R.color.colorPrimary));
                activityOrder2TvGapDaishouli.setBackgroundColor(getResources().getColor(R.color.colorPrimary));

                pageToday=1;
                requestData();
                break;
            //历史订单
            case 2:
                clearAllState();
                activityOrder2TvDaifahuo.setTextColor(getResources().getColor(R.color.colorPrimary));
                activityOrder2TvGapDaifahuo.setBackgroundColor(getResources().getColor(R.color.colorPrimary));

                pageHis=1;
                requestData();
                break;
            default:
                break;
        }
    }

    /**
     * 搜索数据
     */
    public void searchData(final String key) {
        // The handler appends when isLoadingMore is set and otherwise replaces the rows with the
        // first page of results; isChanged and isPullRefresh are not read here.
        XUtilsHelper<Order2Bean> requestHelper = new XUtilsHelper<>(this, SystemState.Root_Url_new + SystemState.orderBydate, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {

                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    order2Bean = (Order2Bean) msg.obj;
                    if (isLoadingMore) {
                        //加载更多
                        ArrayList<Order2Bean.RowsBean> data = order2Bean.getRows();
                        adapter.addmDatas(data);
                        loadMoreView.setVisibility(View.GONE);
                        isLoadingMore = false;
                        count += data.size();
                        requestCount = data.size();
                        // A short page ends paging: with a page size of 20, a reply of 13 rows
                        // sets the end-of-list text, and onScrollStateChanged then stops asking
                        // for more. SystemState.pageSize is a string and must parse as an int.
                        if (requestCount < Integer.parseInt(SystemState.pageSize)) {
                            lodingMoreText.setText("没有更多了");
                        } else {
                            lodingMoreText.setText("正在加载更多");
                        }
                    } else {
                        //搜索第一次加载使用
                        ArrayList<Order2Bean.RowsBean> data = order2Bean.getRows();
                        adapter.setmDatas(data);
                        // The first search page sets count to the result size so footer detection
                        // matches the new list; the footer stays hidden and its text stays as the
                        // search action set it.
                        count = data.size();
                        if (count == 0) {
                            activity_order2_hint_null.setVisibility(View.VISIBLE);
                        } else {
                            activity_order2_hint_null.setVisibility(View.GONE);
                        }
                        loadMoreView.setVisibility(View.GONE);
                    }
                } else {
                    // On failure only isLoadingMore is cleared, so the next idle scroll to the
                    // footer tries again.
                    isLoadingMore = false;
                }

                return true;
            }
        }));
        if (tagNow == 1) {
            //发出请求
            requestHelper.setRequestParamsRealPost(new String[][]{{"date", Utils.getTodayStr()}, {"keyword", key}, {"pageNumber", "" + pageToday}, {"pageSize", SystemState.pageSize}});
            requestHelper.sendPostAutoPaserNoDialogReal(order2Bean, Order2Bean.class);
            // The counter advances as soon as the request is sent, so it always holds the next
            // page to ask for: a first search posts page 1 and leaves 2.
            pageToday++;
        } else if (tagNow == 2) {
            requestHelper.setRequestParamsRealPost(new String[][]{{"date", ""}, {"pageNumber", "" + pageHis}, {"keyword", key}, {"pageSize", SystemState.pageSize}});
            requestHelper.sendPostAutoPaserNoDialogReal(order2Bean, Order2Bean.class);
            pageHis++;
        }
    }

    @Override
    protected void loadNetData() {

    }

    /**
     * 请求数据
     */
    public void requestData() {
        // A new helper and Handler are made on each call; the Handler uses the calling thread's
        // looper, and every caller here runs on the UI thread, so the callback can update views.
        XUtilsHelper<Order2Bean> requestHelper = new XUtilsHelper<>(this, SystemState.Root_Url_new + SystemState.orderBydate, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {

                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    order2Bean = (Order2Bean) msg.obj;
                    // Branch priority is isChanged, then isLoadingMore, then isPullRefresh. A
                    // response is handled by the first flag that is set, and only that flag is
                    // cleared. A failed request clears isChanged and isLoadingMore and closes a
                    // pending pull-to-refresh.
                    if (isChanged) {
                        //第一次加载使用改变数据显示使用
                        ArrayList<Order2Bean.RowsBean> data = order2Bean.getRows();
                        // Replaces the rows and resyncs count; the footer becomes INVISIBLE, so it
                        // keeps its space in the list. requestCount is left as it was.
                        adapter.setmDatas(data);
                        count = data.size();
                        isChanged = false;

                        loadMoreView.setVisibility(View.INVISIBLE);
                        if (count == 0) {
                            activity_order2_hint_null.setVisibility(View.VISIBLE);
                        } else {
                            activity_order2_hint_null.setVisibility(View.GONE);
                        }
                    } else if (isLoadingMore) {
                        //加载更多
                        ArrayList<Order2Bean.RowsBean> data = order2Bean.getRows();
                        adapter.addmDatas(data);
                        loadMoreView.setVisibility(View.GONE);
                        isLoadingMore = false;
                        count += data.size();
                        requestCount = data.size();
                        // Same end-of-list rule as in searchData: a reply with fewer rows than the
                        // page size sets the end text.
                        if (requestCount < Integer.parseInt(SystemState.pageSize)) {
                            lodingMoreText.setText("没有更多了");
                        } else {
                            lodingMoreText.setText("正在加载更多");
                        }
                    } else if (isPullRefresh) {
                        //下拉刷新使用
                        ArrayList<Order2Bean.RowsBean> data = order2Bean.getRows();
                        adapter.setmDatas(data);
                        // refreshComplete closes the pull header; the failure branch below calls
                        // it as well, so the header never stays open after a pull.
                        activity_order2_ptr_refresh.refreshComplete();
                        isPullRefresh = false;
                        count = data.size();
                        requestCount = data.size();
                        if (count == 0) {
                            activity_order2_hint_null.setVisibility(View.VISIBLE);
                        } else {
                            activity_order2_hint_null.setVisibility(View.GONE);
                        }
                        // The counter is set to 2 because page 1 was just shown, so the next
                        // load-more asks for page 2.
                        if (tagNow == 1) {
                            pageToday = 2;
                        } else {
                            pageHis = 2;
                        }
                    }
                } else {
                    isChanged = false;
                    isLoadingMore = false;
                    if (isPullRefresh) {
                        activity_order2_ptr_refresh.refreshComplete();
                        isPullRefresh = false;
                    }
                }

                return true;
            }
        }));
        if (tagNow == 1) {
            // Tab 1 sends today's date and tab 2 an empty date, both without a keyword; the page
            // counter advances right after sending, as in searchData.
            requestHelper.setRequestParamsRealPost(new String[][]{{"date", Utils.getTodayStr()}, {"pageNumber", "" + pageToday}, {"pageSize", SystemState.pageSize}});
            requestHelper.sendPostAutoPaserNoDialogReal(order2Bean, Order2Bean.class);
            pageToday++;
        } else if (tagNow == 2) {
            requestHelper.setRequestParamsRealPost(new String[][]{{"date", ""}, {"pageNumber", "" + pageHis}, {"pageSize", SystemState.pageSize}});
            requestHelper.sendPostAutoPaserNoDialogReal(order2Bean, Order2Bean.class);
            pageHis++;
        }
    }

    /**
     * 标签选择
     */
    public void selectorTag() {

        //今日订单
        activityOrder2LlDaishouli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the tab already shown does nothing; switching resets count and search
                // state, clears the box and sets isChanged so the new tab's first page replaces
                // the old rows.
                if (tagNow != 1) {
                    tagNow = 1;
                    isChanged = true;
                    count = 0;

                    isOnSearch = false;

                    // Resetting the footer text means a list that reached its end under the other
                    // tab does not block load-more here.
                    lodingMoreText.setText("正在加载更多");
                    activity_order2_et_search.setText("");
                    setDataByChoice(1);
                }

            }
        });

        //历史订单
        activityOrder2LlDaifahuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tagNow != 2) {
                    tagNow = 2;
                    isChanged = true;
                    count = 0;

                    isOnSearch = false;

                    lodingMoreText.setText("正在加载更多");
                    activity_order2_et_search.setText("");
                    setDataByChoice(2);
                }

            }
        });
    }

    /**
     * 清空所有状态（选不中）
     */
    public void clearAllState() {
        // Both tabs are painted unselected; setDataByChoice then highlights only the chosen one.
        activityOrder2TvDaishouli.setTextColor(getResources().getColor(R.color.colorTextBlank));
        activityOrder2TvGapDaishouli.setBackgroundColor(getResources().getColor(R.color.colorWhite));

        activityOrder2TvDaifahuo.setTextColor(getResources().getColor(R.color.colorTextBlank));
        activityOrder2TvGapDaifahuo.setBackgroundColor(getResources().getColor(R.color.colorWhite));
    }


    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        Logger.i("scrollState=" + scrollState);
        // A load starts only when the last visible index equals count (the footer's position), the
        // list is idle (state 0), no load is running and the footer does not show the end text.
        // With 20 rows the footer is index 20, so lastItem reaching 20 starts a load.
        if (lastItem == count && scrollState == 0 && !isLoadingMore
                && !"没有更多了".equals(lodingMoreText.getText().toString())) {
            Logger.i("拉到最底部");
            loadMoreView.setVisibility(View.VISIBLE);
            // The load goes through mHandler's message queue, so it runs after this callback
            // returns.
            mHandler.sendEmptyMessage(0);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        Logger.i("firstVisibleItem=" + firstVisibleItem + "\nvisibleItemCount=" + visibleItemCount + "\ntotalItemCount" + totalItemCount);
        // Index of the last visible item: first item 15 with 6 visible gives 20.
        lastItem = firstVisibleItem + visibleItemCount - 1;
    }


    /**
     * Message 0 sets isLoadingMore before the call, so the response appends rows; search mode
     * reuses inputStr as the keyword. The tab is chosen inside requestData and searchData, so both
     * branches run the same code.
     */
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                if (tagNow == 1) {
                    //加载更多
                    isLoadingMore = true;
                    if (isOnSearch) {
                        searchData(inputStr);
                    } else {
                        requestData();
                    }
                } else {
                    //加载更多
                    isLoadingMore = true;
                    if (isOnSearch) {
                        searchData(inputStr);
                    } else {
                        requestData();
                    }
                }
            }
            return true;
        }
    });

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only sets isOnResult when the result is RESULT_OK; requestCode is not checked.
        if (resultCode==RESULT_OK){
            //从订单详情返回
            isOnResult=true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
