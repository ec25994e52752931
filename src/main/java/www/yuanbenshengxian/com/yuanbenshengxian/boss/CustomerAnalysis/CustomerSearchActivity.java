/*
 * Customer search screen. Every text change or search-key press resets to page 1 and posts a
 * buyer-name query, and pulling up asks for the next page while the last good response reports
 * more pages. Replies come back through a Handler callback. A sequence counter drops replies that
 * belong to an earlier search, and listBean keeps the last usable response for the page check.
 * When a new search returns no rows, the result list is hidden and the tap history written by
 * CustomerListAdapter is shown instead, newest first, or a no-data notice if there is none. The
 * history is also reloaded on every resume.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.boss.CustomerAnalysis;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.boss.ViewView;
import www.yuanbenshengxian.com.yuanbenshengxian.boss.bean.ListBean;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.LoadMoreView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.OverScrollView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.sortlistview.ClearEditText;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.StatusBarUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.TwinklingRefreshLayoutUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.Utils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

public class CustomerSearchActivity extends BaseActivity {

    @Bind(R.id.search_customer_name)
    ClearEditText searchCustomerName;
    @Bind(R.id.cancel)
    CustomFontTextView cancel;
    @Bind(R.id.customer_search_list)
    ListView customerSearchList;
    @Bind(R.id.search_his_list)
    ListView searchHisList;
    @Bind(R.id.customer_search_refresh)
    TwinklingRefreshLayout customerSearchRefresh;
    @Bind(R.id.no_listData)
    CustomFontTextView noListData;
    @Bind(R.id.clear_his)
    ImageButton clearHis;
    @Bind(R.id.his_ll)
    OverScrollView hisLl;

    /**
     * Sent as the pageSize request parameter, so it is kept as a string.
     */
    private static final String PAGE_SIZE = "20";
    /**
     * One-based page of the latest request. It goes up before a load-more request and back down
     * when that request fails.
     */
    private int pageNumber = 1;
    private CustomerListAdapter listAdapter;
    /**
     * Replaced by each response's row list rather than accumulating. The adapter receives rows
     * through setmDatas and addmDatas.
     */
    private ArrayList<ListBean.DataBean> listData = new ArrayList<>();
    private ArrayList<ListBean.DataBean> hisData = new ArrayList<>();
    private CustomerListAdapter hisAdapter;
    private ListBean listBean;
    /**
     * sharedPreferences and editor are only assigned in loadHis. The clear-history button relies
     * on onResume having run loadHis first.
     */
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private String hisStr = "";
    private String name = "";
    /**
     * Bumped only for new searches, not load-more, so a page-2 reply still matches the search it
     * extends.
     */
    private int searchSeq = 0;

    @Override
    protected void setAllClick() {

        StatusBarUtils.setDarkStatusIcon(true, this);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomerSearchActivity.this.finish();
            }
        });

        searchCustomerName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit starts a new search, including clearing the box, which sends an empty
                // buyerName.
                pageNumber = 1;
                name = s.toString().trim();
                getListData(0);
            }
        });

        clearHis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clear removes every key in the "SearchHistory" preferences, not only hisStr.
                editor.clear();
                editor.commit();
                hisAdapter.clearmDatas();
                hisLl.setVisibility(View.GONE);
                noListData.setVisibility(View.VISIBLE);
            }
        });

        searchCustomerName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) searchCustomerName.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // Same reset as the text watcher. Pressing search re-sends the current text
                    // and bumps the sequence, so replies still in flight from earlier requests are
                    // dropped.
                    pageNumber = 1;
                    name = searchCustomerName.getText().toString().trim();
                    getListData(0);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void initViews() {
        listAdapter = new CustomerListAdapter(this, listData, R.layout.item_customer_list);
        customerSearchList.setAdapter(listAdapter);
        initHis();
        initTwinklingView();
    }

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_customer_search);
        // Binding must follow setContentView so the binder can find the views by id.
        ButterKnife.bind(this);
    }

    @Override
    protected void loadNetData() {
    }

    @Override
    protected void process() {
    }

    private void initTwinklingView() {
        TwinklingRefreshLayoutUtil twinklingRefreshLayoutUtil = new TwinklingRefreshLayoutUtil();
        twinklingRefreshLayoutUtil.getLoadMoreTwinkling(this, customerSearchRefresh).setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // For example, with totalPages 3 and pageNumber 3 no request is sent. If listBean
                // is null because no search succeeded, nothing loads either, and the indicator is
                // closed after one second.
                if (listBean != null && listBean.getPageObj().getTotalPages() > pageNumber) {
                    getListData(1);
                } else {
                    // Swaps the footer view. A new search puts a LoadMoreView back in getListData.
                    refreshLayout.setBottomView(new ViewView(CustomerSearchActivity.this));
                    //结束上拉加载更多
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            refreshLayout.finishLoadmore();
                        }
                    }, 1000);
                }
            }
        });
    }

    private void getListData(final int loadMore) {
        if (loadMore == 1) {
            pageNumber++;
        } else {
            // A new search restores the load-more footer in case an earlier end-of-list swapped it
            // out.
            customerSearchRefresh.setBottomView(new LoadMoreView(this));
            searchSeq++;
        }
        // The sequence is captured per request, so the callback can compare it with whatever
        // search is current when the reply arrives.
        final int seq = searchSeq;
        // For example, name "Li" on the second page sends buyerName=Li, pageNumber=2, pageSize=20.
        String[][] params = {{"buyerName", name}, {"pageNumber", pageNumber + ""}, {"pageSize", PAGE_SIZE}};
        Handler.Callback callback = new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Replies to a search older than the current one are dropped.
                if (seq != searchSeq) {
                    return false;
                }
                // listBean holds the latest usable response, and onLoadMore reads its page count.
                ListBean bean = (ListBean) msg.obj;
                // A reply counts as usable only when both the bean and its data list are present.
                // An empty list still goes to fillList.
                if (bean != null && bean.getData() != null) {
                    listBean = bean;
                    fillList(loadMore);
                } else {
                    // A failed load-more gives its page back and keeps listBean, so pulling up asks
                    // for that page again. After a failed search nothing more is loaded.
                    if (loadMore == 1) {
                        pageNumber--;
                    } else {
                        listBean = null;
                    }
                    customerSearchRefresh.finishLoadmore();
                    customerSearchRefresh.finishRefreshing();
                }
                return false;
            }
        };
        XUtilsHelper helper = new XUtilsHelper<ListBean>(this, SystemState.Root_Url_new + SystemState.buyerList, new Handler(callback));
        helper.setRequestParamsRealPost(params);
        helper.sendPostAutoPaserRealNoDialog(listBean, ListBean.class);
    }

    private void fillList(int loadMore) {
        // Non-empty rows replace the list for a new search and are appended for load-more. Either
        // way the result list is shown and the history and no-data views are hidden.
        if (listBean.getData().size() != 0) {
            listData = listBean.getData();
            if (loadMore == 0) {
                listAdapter.clearList();
                listAdapter.setmDatas(listData);
            } else {
                listAdapter.addmDatas(listData);
            }
            if (noListData.getVisibility() != View.GONE){
                noListData.setVisibility(View.GONE);
            }
            if (hisLl.getVisibility() != View.GONE){
                hisLl.setVisibility(View.GONE);
            }
            if (customerSearchList.getVisibility() != View.VISIBLE){
                customerSearchList.setVisibility(View.VISIBLE);
            }
        } else {
            // A new search with zero rows falls back to history. A load-more with zero rows keeps
            // the current list on screen.
            if (loadMore == 0) {
                customerSearchList.setVisibility(View.GONE);
                loadHis();
            } else {
                customerSearchList.setVisibility(View.VISIBLE);
                noListData.setVisibility(View.GONE);
                hisLl.setVisibility(View.GONE);
            }
        }
        // Both indicators are closed whichever gesture started the request.
        customerSearchRefresh.finishLoadmore();
        customerSearchRefresh.finishRefreshing();
    }

    private void initHis() {
        hisAdapter = new CustomerListAdapter(this, hisData, R.layout.item_customer_list);
        searchHisList.setAdapter(hisAdapter);
    }

    private void loadHis() {
        // The preferences and editor are reopened on each call, so the clear button's editor is
        // set once any history load has run.
        sharedPreferences = getSharedPreferences("SearchHistory", MODE_PRIVATE);
        editor = sharedPreferences.edit();
        hisData.clear();
        hisStr = sharedPreferences.getString("hisStr", "");
        Log.d("log", "loadHis>>" + hisStr);
        if (!TextUtils.isEmpty(hisStr) && !"".equals(hisStr)) {
            String[] hisStrs = hisStr.split(",");
            int hisStrLength = hisStrs.length;
            // newest entries first, at most the last ten
            if (hisStrLength >= 10) {
                for (int i = hisStrLength - 1; i >= hisStrLength - 10; i--) {
                    ListBean.DataBean dataBean = new ListBean.DataBean();
                    // Each entry needs at least three "/"-separated parts. String.split drops
                    // trailing empty strings, so an entry with an empty guid has only two parts.
                    dataBean.setBuyerName(hisStrs[i].split("/")[0]);
                    dataBean.setAddress(hisStrs[i].split("/")[1]);
                    dataBean.setByGuid(hisStrs[i].split("/")[2]);
                    hisData.add(dataBean);
                }
            } else {
                for (int i = hisStrLength - 1; i >= 0; i--) {
                    ListBean.DataBean dataBean = new ListBean.DataBean();
                    dataBean.setBuyerName(hisStrs[i].split("/")[0]);
                    dataBean.setAddress(hisStrs[i].split("/")[1]);
                    dataBean.setByGuid(hisStrs[i].split("/")[2]);
                    hisData.add(dataBean);
                }
            }
        }
        if (hisData.size() == 0) {
            hisLl.setVisibility(View.GONE);
            noListData.setVisibility(View.VISIBLE);
        } else {
            // Tapping a history row goes through the same adapter click. The saveHis duplicate
            // check keeps that tap from adding a second copy.
            hisAdapter.clearmDatas();
            hisAdapter.addmDatas(hisData);
            Utils.setListViewHeightBasedOnChildren(searchHisList);
            noListData.setVisibility(View.GONE);
            hisLl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Keeps the first item for each guid in the original order by scanning the kept list for every
     * input, so the cost is quadratic. For example, guids [a,b,a,c] give [a,b,c].
     */
    public static ArrayList distinctByGuid(ArrayList<ListBean.DataBean> arl){
        ArrayList<ListBean.DataBean> list2 = new ArrayList();
        for(ListBean.DataBean s:arl){
            boolean found = false;
            for (int i = 0;i < list2.size();i++){
               if (s.getByGuid().equals(list2.get(i).getByGuid())){
                   found = true;
                   break;
               }
            }
            if (!found){
                list2.add(s);
            }
        }
        Log.d("log", arl.toString());
        Log.d("log", list2.toString());
        return list2;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here shows customers saved by taps on the detail path, and it also initialises
        // the editor that the clear button uses.
        loadHis();
    }
}
