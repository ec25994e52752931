/*
 * Shows a paged, pull-to-refresh list of suppliers loaded from the server, with a name search and
 * a footer that loads the next page when the list is scrolled to its end. Every fetch goes through
 * requestData or search. Their response handlers read the shared flags isPullRefresh and
 * isLoadingMore to decide whether the returned rows replace the list or are appended, then move
 * page and count forward. onStart reloads page one in the current mode, a pull clears the search
 * and reloads the full list, and the scroll listener posts message 0 to mHandler to fetch the next
 * page.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.gongyingshang;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.ImageView;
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
import www.yuanbenshengxian.com.yuanbenshengxian.first.gongyingshang.bean.GHSBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

//供应商
public class GongyingshangGuanliActivity extends BaseActivity implements AbsListView.OnScrollListener {

    CustomFontTextView titleBarCommonIvOperate3;
    CustomFontTextView titleBarCommonTvTitle;
    ImageView titleBarCommonIvOperate1;
    ImageView titleBarCommonIvOperate2;
    RelativeLayout titleBarCommonRvViewGroup;
    ListView activityGgLvGonghuoshang;
    ClearEditText activity_gys_et_search;
    PtrFrameLayout activity_gg_ptr_refresh;

    /**
     * Footer row, inflated in initViews and attached in process. It is shown while a next page
     * loads and hidden after every response, and its text tells whether more pages are expected.
     */
    private View loadMoreView;
    CustomFontTextView lodingMoreText;
    ProgressBar lodingMoreProgress;

    GHSBean ghsBean = new GHSBean();
    CommonAdapter<GHSBean.RowsBean> adapter;
    /**
     * Backing list handed to the adapter; process takes the starting value of count from it.
     */
    ArrayList<GHSBean.RowsBean> dataList = new ArrayList<>();
    /**
     * Trimmed text from the last search action, reused by onStart and by load-more while
     * isOnsearch is true.
     */
    private String inputStr;



    /**
     * 当前第几页，默认第一页
     */
    int page = 1;
    /**
     * 数据的总量，默认为0
     */
    int count = 0;
    /**
     * 最后一个item，默认0
     */
    int lastItem = 0;
    /**
     * 每次请求返回条目数
     */
    int requestCount = 0;

    /**
     * 是否请求返回
     */
    boolean isOnResult = false;

    /**
     * 是否在加载更多
     */
    boolean isLoadingMore = false;
    /**
     * 是否在下拉刷新
     */
    boolean isPullRefresh = false;

    /**
     * 是否正在查询
     */
    boolean isOnsearch = false;

    /**
     * Created with the activity, so its messages run on the thread that built it. Message 0 sets
     * isLoadingMore before the request, which makes the response append rows instead of replacing
     * them. Other message codes do nothing but are still reported as handled.
     */
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    //正在加载更多
                    isLoadingMore = true;
                    // The next page follows the current mode, so a search result is extended with
                    // more matches for the same inputStr rather than with the full list.
                    if (isOnsearch) {//模糊查询中
                        search(inputStr);
                    } else {
                        requestData();
                    }
                    break;
            }
            return true;
        }
    });

    @Override
    protected void process() {
        // count mirrors the number of data rows; the scroll check compares it with the index of
        // the last visible row.
        count = dataList.size();
        // The footer is added before setAdapter, which older ListView versions require. From here
        // on the footer sits at index count, one past the last data row.
        activityGgLvGonghuoshang.addFooterView(loadMoreView);
        adapter = new CommonAdapter<GHSBean.RowsBean>(this, dataList, R.layout.item_ghs_card) {
            @Override
            public void convert(ViewHolder holder, final GHSBean.RowsBean item, int position) {
                // Runs for each row as it is drawn. item is final so that the click listeners
                // below keep the supplier of the row they were created for.
                holder.setText(R.id.item_ghs_tv_name, item.getSOURCENAME());
                holder.setText(R.id.item_ghs_tv_suoshu, "");
                holder.setText(R.id.item_ghs_tv_leixing, item.getSOURCETYPENAME());
                holder.setText(R.id.item_ghs_tv_suoshu, item.getMARKETNAME());
                holder.setText(R.id.item_ghs_tv_phonenum, item.getTEL() + "");
                holder.setText(R.id.item_ghs_tv_quyu, item.getSOURCEADDRESS() + "");
                holder.setLayoutClick(R.id.item_ghs_ll_dianhua, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ACTION_CALL dials at once and needs the CALL_PHONE permission. When that
                        // permission is not granted the tap does nothing, and no permission is
                        // requested.
                        Intent call = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + item.getTEL()));
                        if (ActivityCompat.checkSelfPermission(GongyingshangGuanliActivity.this, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        startActivity(call);
                    }
                });
                holder.setLayoutClick(R.id.item_ghs_card_viewgroup, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the supplier form filled from this card. The id, type, market,
                        // contact, area name and id, phone, address, name, and the product names
                        // and ids all travel as extras.
                        Intent i = new Intent(GongyingshangGuanliActivity.this, AddGonghuoshangActivity.class);
                        //供应商id
                        i.putExtra("guid", item.getGUID());
                        // The extra opatate is set to 1 only on this path; the title-bar add
                        // button starts the same activity with no extras.
                        i.putExtra("opatate", 1);
                        //传入供应商类型
                        i.putExtra("SOURCETYPE", item.getSOURCETYPE());

                        i.putExtra("SOURCETYPENAME", item.getSOURCETYPENAME());
                        //传入批发市场
                        i.putExtra("pifashichang", item.getMARKETNAME());
                        //负责人
                        i.putExtra("fuzeren", item.getLINKMAN());
                        //传入地址城市名字
                        i.putExtra("AREANAME", item.getAREANAME());
                        //传入负责人电话
                        i.putExtra("phone", item.getTEL());
                        //传入地址城市代号
                        i.putExtra("citycode", item.getAREAID());
                        //传入详细地址
                        i.putExtra("address", item.getSOURCEADDRESS());
                        //传入该供货商名字
                        i.putExtra("ghs_name", item.getSOURCENAME());
                        //传入零售名字集合
                        i.putExtra("lsname", item.getPDTNAMES());
                        //传入零售id集合
                        i.putExtra("lsguid", item.getPDTIDS());
                        startActivity(i);
                    }
                });
            }
        };
        activityGgLvGonghuoshang.setAdapter(adapter);
        activityGgLvGonghuoshang.setOnScrollListener(this);
        // 添加Header
         PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(this);
        activity_gg_ptr_refresh.setHeaderView(header);
        activity_gg_ptr_refresh.addPtrUIHandler(header);

        // 设置一些事项
        activity_gg_ptr_refresh.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull always returns to the full list from page one. The search box and
                // isOnsearch are cleared, and isPullRefresh makes the response replace the rows
                // and close the header.
                isPullRefresh = true;
                page = 1;
                lodingMoreText.setText("正在加载更多");
                isOnsearch = false;
                activity_gys_et_search.setText("");
                requestData();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });
        // A resistance of 4 slows the header against the finger, and a refresh fires only after
        // the user pulls 1.2 times the header height. The closing animations last 200 ms and 2000
        // ms.
        activity_gg_ptr_refresh.setResistance(4);
        activity_gg_ptr_refresh.setRatioOfHeaderHeightToRefresh(1.2f);
        activity_gg_ptr_refresh.setDurationToClose(200);
        activity_gg_ptr_refresh.setDurationToCloseHeader(2000);
         //松手后才触发刷新
        activity_gg_ptr_refresh.setPullToRefresh(false);
        // 刷新是保持Header
        activity_gg_ptr_refresh.setKeepHeaderWhenRefresh(true);
    }

    @Override
    protected void setAllClick() {
        titleBarCommonIvOperate3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(GongyingshangGuanliActivity.this, AddGonghuoshangActivity.class);
                startActivity(i);
            }
        });

        titleBarCommonIvOperate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        activity_gys_et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the keyboard's search action is handled and consumed. Other actions return
                // false, so the view keeps its default behaviour.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    inputStr = activity_gys_et_search.getText().toString().trim();
                    // An empty query goes back to the full list: isPullRefresh is set so that
                    // requestData's response replaces the search results on screen. A non-empty
                    // query restarts at page one in search mode.
                    if ("".equals(inputStr)) {
                        page = 1;
                        isPullRefresh = true;
                        isOnsearch = false;
                        requestData();
                    } else {
                        page = 1;
                        isOnsearch = true;
                        search(inputStr);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Loads one page of suppliers whose name matches inputStr. A response with isLoadingMore false
     * always replaces the list, whatever isPullRefresh holds. Any other message clears the flags
     * as in requestData.
     */
    private void search(String inputStr) {
        // The response handler is built per request on the calling thread. It reads isLoadingMore
        // when the response arrives, not when the request was sent.
        XUtilsHelper<GHSBean> helper = new XUtilsHelper<>(this, SystemState.Root_Url_new + SystemState.ghs_list, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case XUtilsHelper.TAG_SUCCESS:
                        ghsBean = (GHSBean) msg.obj;
                        if (isLoadingMore) {
                            ArrayList<GHSBean.RowsBean> rows = ghsBean.getRows();
                            adapter.addmDatas(rows);
                            isLoadingMore = false;
                            loadMoreView.setVisibility(View.GONE);
                            page++;
                            count += rows.size();
                            requestCount = rows.size();
                            // A short page marks the end: with a page size of 10, a reply of 7
                            // rows sets the footer text to no more. pageSize must parse as an
                            // integer, or parseInt throws here.
                            if (requestCount < Integer.parseInt(SystemState.pageSize)) {
                                lodingMoreText.setText("没有更多了");
                            } else {
                                lodingMoreText.setText("正在加载更多");
                            }
                        } else {
                            ArrayList<GHSBean.RowsBean> rows = ghsBean.getRows();

                            isPullRefresh = false;
                            adapter.setmDatas(rows);
                            activity_gg_ptr_refresh.refreshComplete();

                            // After a replacing load the first page is on screen, so page becomes
                            // 2 for the next load-more and count restarts at the number of rows
                            // now shown. The footer text is left as it was.
                            page = 2;
                            count = rows.size();
                            requestCount = rows.size();

                            loadMoreView.setVisibility(View.GONE);

                        }
                        break;
                    default:
                        isLoadingMore = false;
                        isPullRefresh = false;
                        loadMoreView.setVisibility(View.GONE);
                        activity_gg_ptr_refresh.refreshComplete();
                        break;
                }
                return true;
            }
        }));

        // Sends the page number, the name filter and the page size as POST parameters. page is
        // read now, before any response changes it.
        helper.setRequestParamsRealPost(new String[][]{{"pageNumber", page + ""}, {"sourcename", inputStr}, {"pageSize", SystemState.pageSize}});
        helper.sendPostAutoPaserNoDialogReal(ghsBean, GHSBean.class);
    }

    @Override
    protected void initViews() {
        titleBarCommonIvOperate3.setText("添加");
        titleBarCommonTvTitle.setText("供货商");

        loadMoreView = getLayoutInflater().inflate(R.layout.layout_loadmore, null);
        lodingMoreText = (CustomFontTextView) loadMoreView.findViewById(R.id.layout_loadmore_tv);
        lodingMoreProgress = (ProgressBar) loadMoreView.findViewById(R.id.layout_loadmore_progress);
    }

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_gongyingshang_guanli);
        // Must follow setContentView so that the generated binder finds the views in this layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void loadNetData() {
        //第一次加载
        isPullRefresh = true;
        // Uses lodingMoreText, so initViews must already have run. No request is sent here;
        // onStart sends the first one.
        lodingMoreText.setText("正在加载更多");

    }

    // 滑到最后一条且停止滚动时加载更多
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        Logger.i("scrollState=" + scrollState);
        // Fires only when the last visible index equals count, which is the footer's index, and no
        // load is in progress. Example: with 20 rows and rows 12 to 20 on screen, onScroll set
        // lastItem to 12 + 9 - 1 = 20 = count, so stopping there shows the footer and posts
        // message 0.
        if (lastItem == count && !isLoadingMore) {
            if (scrollState == SCROLL_STATE_IDLE) {
                Logger.i("拉到最底部");
                loadMoreView.setVisibility(View.VISIBLE);
                mHandler.sendEmptyMessage(0);
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        Logger.i("firstVisibleItem=" + firstVisibleItem + "\n" + "visibleItemCount=" + visibleItemCount + "\n" + "totalItemCount" + totalItemCount);
        // Index of the last visible item, with the footer counted; with the first visible at 5 and
        // 8 items visible, lastItem is 12.
        lastItem = firstVisibleItem + visibleItemCount - 1;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the screen becomes visible, including on return from the supplier form.
        // It reloads page one in the current mode so that added or edited suppliers appear.
        isPullRefresh = true;
        page = 1;
        if (isOnsearch) {
            search(inputStr);
        } else {
            requestData();
        }
    }


    /**
     * Loads one page of the full supplier list. Any message other than TAG_SUCCESS clears the
     * loading flags, hides the footer and closes the refresh header.
     */
    public void requestData() {
        XUtilsHelper<GHSBean> helper = new XUtilsHelper<>(this, SystemState.Root_Url_new + SystemState.ghs_list, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case XUtilsHelper.TAG_SUCCESS:
                        // Rows are read once for both branches. A success that arrives while
                        // neither isLoadingMore nor isPullRefresh is set leaves the list
                        // untouched.
                        ghsBean = (GHSBean) msg.obj;
                        ArrayList<GHSBean.RowsBean> rows = ghsBean.getRows();
                        if (isLoadingMore) {
                            adapter.addmDatas(rows);
                            isLoadingMore = false;
                            loadMoreView.setVisibility(View.GONE);
                            page++;
                            count += rows.size();
                            requestCount = rows.size();
                            if (requestCount < Integer.parseInt(SystemState.pageSize)) {
                                lodingMoreText.setText("没有更多了");
                            } else {
                                lodingMoreText.setText("正在加载更多");
                            }
                        } else {
                            if (isPullRefresh) {
                                isPullRefresh = false;
                                adapter.setmDatas(rows);
                                activity_gg_ptr_refresh.refreshComplete();
                                // The replaced list holds one page, so the next load-more asks for
                                // page 2. count and the footer text are reset from this page's
                                // size, as in the append branch.
                                page = 2;
                                loadMoreView.setVisibility(View.GONE);
                                count = rows.size();
                                requestCount = rows.size();
                                if (requestCount < Integer.parseInt(SystemState.pageSize)) {
                                    lodingMoreText.setText("没有更多了");
                                } else {
                                    lodingMoreText.setText("正在加载更多");
                                }
                            }
                        }
                        break;
                    default:
                        isLoadingMore = false;
                        isPullRefresh = false;
                        loadMoreView.setVisibility(View.GONE);
                        activity_gg_ptr_refresh.refreshComplete();
                        break;
                }
                return true;
            }
        }));
        helper.setRequestParamsRealPost(new String[][]{{"pageNumber", page + ""}, {"pageSize", SystemState.pageSize}});
        helper.sendPostAutoPaserNoDialogReal(ghsBean, GHSBean.class);
    }
}
