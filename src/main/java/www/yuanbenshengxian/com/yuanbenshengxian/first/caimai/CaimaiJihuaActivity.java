/*
 * Shows a paged list of task cards in two tabs, tag 1 and tag 2, fetched by POST with taskType
 * "NO" or "YES" and a page number kept per tab. Tab clicks and onResume go through
 * setDataByChoice, which highlights the tab and calls requestData; pulling down and scrolling to
 * the footer also call requestData. Three flags, isChanged, isLoadingMore and isPullRefresh, tell
 * the response handler whether rows replace or extend the adapter's data, checked in that order.
 * requestData advances the tab's page counter as soon as it sends, so a counter holds the next
 * page to ask for, and a failed load-more steps it back.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.caimai;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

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
import www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.bean.JihuaBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.Utils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

public class CaimaiJihuaActivity extends BaseActivity implements AbsListView.OnScrollListener {
    CustomFontTextView titleBarCommonTvOperate3;
    CustomFontTextView titleBarCommonTvTitle;
    ImageView titleBarCommonIvOperate1;
    ImageView titleBarCommonIvOperate2;
    RelativeLayout titleBarCommonRvViewGroup;
    CustomFontTextView activityCaimaijihuaTvJinrirenwu;
    CustomFontTextView activityCaimaijihuaTvGapJinrirenwu;
    LinearLayout activityCaimaijihuaLlJinrirenwu;
    CustomFontTextView activityCaimaijihuaTvLishirenwu;
    CustomFontTextView activityCaimaijihuaTvGapLishirenwu;
    LinearLayout activityCaimaijihuaLlLishirenwu;
    ListView activityCaimaijihuaLvJihua;
    /**
     * Footer row inflated in initViews and added in process, so initViews must run first. It is
     * shown while a load-more is in flight and hidden after each response.
     */
    private View loadMoreView;
    PtrFrameLayout activity_caimaijiahua_ptr_refresh;
    CustomFontTextView activity_caimaijihua_hint_null;

    //当前的tag
    int tagNow = 0;
    /**
     * Number of data rows the adapter holds, kept in step with each replace or append.
     * onScrollStateChanged compares it with the last visible position to detect the footer.
     */
    int count = 0;
    /**
     * Size of the latest page received. A value below SystemState.pageSize means the server has no
     * further rows.
     */
    int requestCount = 0;
    /**
     * Next page number to request for tag 1 (pageToday) and for tag 2 (pageHis), starting at 1.
     */
    int pageToday = 1;
    int pageHis = 1;
    /**
     * These flags record why a request was sent. Only one branch of the response handler runs: if
     * more than one flag is set, isChanged wins, then isLoadingMore.
     */
    boolean isChanged = false;
    boolean isLoadingMore = false;
    boolean isPullRefresh = false;
    //请求结果集
    JihuaBean jihuaBean = new JihuaBean();
    //当前数据集
    ArrayList<JihuaBean.RowsBean> nowDatas = new ArrayList<>();

    @Override
    protected void loadLayout() {
        // ButterKnife.bind must come after setContentView, because the binder looks the views up
        // in the layout just set.
        setContentView(R.layout.activity_caimai_jihua);
        ButterKnife.bind(this);
    }

    @Override
    protected void loadNetData() {
    }



    /**
     * Set when a started activity returns RESULT_OK. onResume then skips its reload, so the list
     * keeps its data.
     */
    private boolean isOnResult=false;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode==RESULT_OK){
            isOnResult=true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Otherwise every resume resets both page counters and reloads tag 1 as a fresh tab
        // change.
        if (!isOnResult){
            pageToday = 1;
            pageHis = 1;
            isChanged = true;
            tagNow = 1;
            setDataByChoice(tagNow);
        }
    }

    @Override
    protected void process() {
        // count mirrors the size of nowDatas, the list the adapter starts with, so the footer
        // check has a value before any response.
        count = nowDatas.size();

        // The footer is added before setAdapter, since ListView on platform versions before API 19
        // throws if a footer is added after an adapter is set. Its position equals count.
        activityCaimaijihuaLvJihua.addFooterView(loadMoreView);
        adapter = new CommonAdapter<JihuaBean.RowsBean>(CaimaiJihuaActivity.this, nowDatas, R.layout.item_caimaijihua_card) {
            @Override
            public void convert(ViewHolder holder, final JihuaBean.RowsBean item, int position) {
                // A card's colours and tap target follow the tab current when the row is bound.
                // Tag 1 cards use the primary colour and open CaimaiRenwuActivity with the row's
                // task guid; tag 2 cards use gray and open ShengchengZhangdanActivity with no
                // extras.
                if (tagNow == 1) {
                    holder.setBackgroundResource(R.id.item_caimaijihua_ll, R.drawable.kapian_bg);
                    holder.setBackgroundResource(R.id.item_caimaijihua_tv_caitiao, R.color.colorPrimary);
                    holder.setImageResource(R.id.image_pinzhong, R.drawable.tags);
                    holder.setImageResource(R.id.image_jingdu, R.drawable.create);
                    holder.setImageResource(R.id.image_tiaozhuan, R.drawable.come_icon);
                    holder.setTextColor(R.id.item_caimaijihua_tv_pinzhong_num, R.color.colorPrimary);
                    holder.setTextColor(R.id.item_caimaijihua_tv_jingdu_num, R.color.colorPrimary);
                    holder.setTextColor(R.id.item_caimaijihua_tv_caigoupinzhong, R.color.colorPrimary);
                    holder.setViewClick(R.id.item_caimaijihua_ll, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //跳转采购任务
                            Intent intent = new Intent(CaimaiJihuaActivity.this, CaimaiRenwuActivity.class);
                            intent.putExtra("taskGuid",item.getTASKGUID());
                            startActivity(intent);
                        }
                    });
                } else if (tagNow == 2) {
                    holder.setBackgroundResource(R.id.item_caimaijihua_ll, R.drawable.kapian_bgheibai);
                    holder.setBackgroundResource(R.id.item_caimaijihua_tv_caitiao, R.color.colorTextGray);
                    holder.setImageResource(R.id.image_pinzhong, R.drawable.tag_heibai);
                    holder.setImageResource(R.id.image_jingdu, R.drawable.create_heibai);
                    holder.setImageResource(R.id.image_tiaozhuan, R.drawable.come_heibai);
                    holder.setTextColor(R.id.item_caimaijihua_tv_pinzhong_num, R.color.colorTextGray);
                    holder.setTextColor(R.id.item_caimaijihua_tv_jingdu_num, R.color.colorTextGray);
                    holder.setTextColor(R.id.item_caimaijihua_tv_caigoupinzhong, R.color.colorTextGray);
                    holder.setViewClick(R.id.item_caimaijihua_ll, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(CaimaiJihuaActivity.this,ShengchengZhangdanActivity.class);
                            startActivity(intent);
                        }
                    });
                }

                holder.setText(R.id.item_caimaijihua_tv_time, item.getTASKDATE());
                holder.setText(R.id.item_caimaijihua_tv_pinzhong_num, item.getPDTCOUNT());
                // Progress reads as done over total: PROGRESS 3 and PDTCOUNT 8 give "3/8".
                holder.setText(R.id.item_caimaijihua_tv_jingdu_num, item.getPROGRESS() + "/" + item.getPDTCOUNT());
                holder.setText(R.id.item_caimaijihua_tv_pingzhong, item.getPDTNAME());
            }
        };
        activityCaimaijihuaLvJihua.setAdapter(adapter);
        activityCaimaijihuaLvJihua.setOnScrollListener(this);
        final PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(this);
        activity_caimaijiahua_ptr_refresh.setHeaderView(header);
        activity_caimaijiahua_ptr_refresh.addPtrUIHandler(header);
        // A pull resets only the current tab's counter to 1 and reloads it. The handler's
        // isPullRefresh branch then replaces the rows and ends the refresh animation.
        activity_caimaijiahua_ptr_refresh.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A refresh may start only when the list is scrolled to its top, as
                // PtrDefaultHandler checks.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                if (tagNow == 1) {
                    isPullRefresh = true;
                    pageToday = 1;
                    requestData();
                } else {
                    isPullRefresh = true;
                    pageHis = 1;
                    requestData();
                }
            }
        });
        // Gesture tuning: a resistance of 4 moves the header a quarter of the finger distance, and
        // the pull must reach 1.2 times the header height. The closing animations take 200 ms and
        // 2000 ms.
        activity_caimaijiahua_ptr_refresh.setResistance(4.0F);
        activity_caimaijiahua_ptr_refresh.setRatioOfHeaderHeightToRefresh(1.2F);
        activity_caimaijiahua_ptr_refresh.setDurationToClose(200);
        activity_caimaijiahua_ptr_refresh.setDurationToCloseHeader(2000);
        // With pull-to-refresh off, the refresh fires when the finger is released past the
        // threshold. The header then stays visible until refreshComplete is called.
        activity_caimaijiahua_ptr_refresh.setPullToRefresh(false);
        activity_caimaijiahua_ptr_refresh.setKeepHeaderWhenRefresh(true);
    }

    @Override
    protected void setAllClick() {
        titleBarCommonIvOperate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        selectorTag();
    }

    @Override
    protected void initViews() {
        titleBarCommonTvTitle.setText("采买任务");
        titleBarCommonTvOperate3.setText("");

        // Inflated with a null parent, so the layout_ parameters on the footer's XML root are not
        // applied.
        loadMoreView = getLayoutInflater().inflate(R.layout.layout_loadmore, null);
    }

    /**
     * Tapping the tab that is already selected does nothing. Otherwise isChanged tells the
     * response handler to replace the whole list with the new page.
     */
    public void selectorTag() {
        activityCaimaijihuaLlJinrirenwu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tagNow != 1) {
                    pageHis = 1;
                    tagNow = 1;
                    isChanged = true;
                    setDataByChoice(tagNow);
                }
            }
        });
        activityCaimaijihuaLlLishirenwu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tagNow != 2) {
                    pageToday = 1;
                    tagNow = 2;
                    isChanged = true;
                    setDataByChoice(tagNow);

                }
            }
        });
    }

    /**
     * clearAllState first greys both tabs, then only the chosen one gets the primary colour. A tag
     * other than 1 or 2 changes nothing and sends no request.
     */
    public void setDataByChoice(int tag) {
        switch (tag) {
            case 1:
                clearAllState();
                activityCaimaijihuaTvJinrirenwu.setTextColor(getResources().getColor(R.color.colorPrimary));
                activityCaimaijihuaTvGapJinrirenwu.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                requestData();
                break;
            case 2:
                clearAllState();
                activityCaimaijihuaTvLishirenwu.setTextColor(getResources().getColor(R.color.colorPrimary));
                activityCaimaijihuaTvGapLishirenwu.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                requestData();
                break;
        }

    }

    /**
     * Builds a POST for the current tab, sends it without a progress dialog, then advances that
     * tab's page counter, so the page in flight is one less than the counter. The callback Handler
     * binds to the calling thread's looper, here the main thread, which lets the response update
     * views directly.
     */
    public void requestData() {
        XUtilsHelper<JihuaBean> xUtilsHelper = new XUtilsHelper<>(this, SystemState.Root_Url + SystemState.caimaijihua,
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message message) {
                        if (message.what == XUtilsHelper.TAG_SUCCESS) {
                            // The parsed response replaces jihuaBean, which is also handed to the
                            // next request.
                            jihuaBean = (JihuaBean) message.obj;
                            // A tab change or resume replaces the whole list. A null or empty rows
                            // list shows the empty hint and clears the adapter; the footer is
                            // hidden either way.
                            if (isChanged) {
                                ArrayList<JihuaBean.RowsBean> rows = jihuaBean.getRows();
                                if (rows == null || rows.size() == 0) {
                                    activity_caimaijihua_hint_null.setVisibility(View.VISIBLE);
                                    adapter.setmDatas(new ArrayList<JihuaBean.RowsBean>());
                                    count = 0;
                                } else {
                                    activity_caimaijihua_hint_null.setVisibility(View.GONE);
                                    adapter.setmDatas(rows);
                                    count = rows.size();
                                }
                                loadMoreView.setVisibility(View.GONE);
                                isChanged = false;
                            } else if (isLoadingMore) {
                                ArrayList<JihuaBean.RowsBean> rows = jihuaBean.getRows();
                                if (rows != null) {
                                    adapter.addmDatas(rows);
                                    count += rows.size();
                                    requestCount = rows.size();
                                }
                                loadMoreView.setVisibility(View.GONE);
                                isLoadingMore = false;
                                // A short page ends paging: if pageSize were "10", a response of 7
                                // rows shows the toast. When rows is null, requestCount keeps the
                                // size from the previous page.
                                if (requestCount < Integer.parseInt(SystemState.pageSize)) {
                                    Utils.toast(CaimaiJihuaActivity.this, "没有更多了");
                                }
                                // the page number was already advanced when the request was sent
                            } else if (isPullRefresh) {
                                ArrayList<JihuaBean.RowsBean> rows = jihuaBean.getRows();
                                if (rows == null || rows.size() == 0) {
                                    activity_caimaijihua_hint_null.setVisibility(View.VISIBLE);
                                    adapter.setmDatas(new ArrayList<JihuaBean.RowsBean>());
                                    count = 0;
                                } else {
                                    activity_caimaijihua_hint_null.setVisibility(View.GONE);
                                    adapter.setmDatas(rows);
                                    count = rows.size();
                                    requestCount = rows.size();
                                }
                                activity_caimaijiahua_ptr_refresh.refreshComplete();
                                isPullRefresh = false;
                                // After page 1 is reloaded the next page is 2, set directly here.
                                // requestData had already advanced the counter to the same value
                                // when it sent.
                                if (tagNow == 1) {
                                    pageToday = 2;
                                } else {
                                    pageHis = 2;
                                }
                            }
                        } else {
                            // A failed load more gives back its page number, so the next one asks
                            // for that page again.
                            if (isLoadingMore) {
                                if (tagNow == 1) {
                                    pageToday--;
                                } else {
                                    pageHis--;
                                }
                            }
                            // On failure every mode flag is cleared and both the refresh header
                            // and the footer are reset, so a later scroll or pull can start a new
                            // request.
                            activity_caimaijiahua_ptr_refresh.refreshComplete();
                            loadMoreView.setVisibility(View.GONE);
                            isChanged = false;
                            isLoadingMore = false;
                            isPullRefresh = false;
                        }
                        return true;
                    }
                }));

        //今日任务
        if (tagNow == 1) {
            // pageNumber is the tab's current counter. For example, the first load of tag 1 sends
            // 1 and leaves pageToday at 2.
            xUtilsHelper.setRequestParamsRealPost(new String[][]{
                    {"taskType", "NO"},
                    {"pageNumber", pageToday + ""},
                    {"pageSize", SystemState.pageSize},
            });
            xUtilsHelper.sendPostAutoPaserNoDialogReal(jihuaBean, JihuaBean.class);
            pageToday++;
        }
        else if (tagNow == 2) {
            xUtilsHelper.setRequestParamsRealPost(new String[][]{
                    {"taskType", "YES"},
                    {"pageNumber", pageHis + ""},
                    {"pageSize", SystemState.pageSize},
            });
            xUtilsHelper.sendPostAutoPaserNoDialogReal(jihuaBean, JihuaBean.class);
            pageHis++;
        }
    }

    /**
     * Resets both tabs to their unselected colours; setDataByChoice then colours the chosen one.
     */
    public void clearAllState() {
        activityCaimaijihuaTvJinrirenwu.setTextColor(getResources().getColor(R.color.colorTextBlank));
        activityCaimaijihuaTvGapJinrirenwu.setBackgroundColor(getResources().getColor(R.color.TopBar));
        activityCaimaijihuaTvLishirenwu.setTextColor(getResources().getColor(R.color.colorTextBlank));
        activityCaimaijihuaTvGapLishirenwu.setBackgroundColor(getResources().getColor(R.color.TopBar));
    }

    CommonAdapter<JihuaBean.RowsBean> adapter;
    /**
     * Adapter position of the last visible row, kept current by onScroll.
     */
    private int lastItem = 0;

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        Logger.i("scrollState=" + scrollState);
        // The footer sits at position count, right after the data rows, so lastItem == count means
        // it is on screen. With 10 rows, first visible 3 and 8 visible, lastItem is 10, so once
        // scrolling stops a load-more begins unless one is already running.
        if (lastItem == count && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && !isLoadingMore) {
            Logger.i("拉到最底部");
            loadMoreView.setVisibility(View.VISIBLE);
            mHandler.sendEmptyMessage(0);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        Logger.i("firstVisibleItem=" + firstVisibleItem + "\n" +
                "visibleItemCount=" + visibleItemCount + "\n" +
                "totalItemCount" + totalItemCount);
        // Called on every scroll frame, so lastItem is up to date when the scroll goes idle.
        lastItem = firstVisibleItem + visibleItemCount - 1;
    }

    /**
     * Message 0 from onScrollStateChanged starts a load-more. isLoadingMore routes the response to
     * the append branch and blocks further triggers until the handler clears it. Both tabs take
     * the same path, since requestData picks the page counter from tagNow.
     */
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                if (tagNow == 1) {
                    isLoadingMore = true;
                    requestData();
                } else {
                    isLoadingMore = true;
                    requestData();
                }

            }
            return true;
        }
    });
}
