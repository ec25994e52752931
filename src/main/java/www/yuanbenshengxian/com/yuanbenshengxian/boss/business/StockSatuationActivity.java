/*
 * Shows a stock overview screen: a header of totals fetched once from statForStock, and a paged,
 * sortable list fetched from stockList inside a pull-to-refresh layout. Three sort tags share
 * sortWay and rtCol; each click resets the other tags and the page number, then reloads the list
 * from its first page. Pulling down reloads page one, and pulling up asks for the next page only
 * while the last good reply reports more total pages than pageNumber. Replies arrive through
 * Handler callbacks, and a successful reply is stored in stockListBean before fillList replaces or
 * appends adapter rows.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.boss.business;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.boss.ViewView;
import www.yuanbenshengxian.com.yuanbenshengxian.boss.adapter.StockListAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.boss.bean.StockHeadBean;
import www.yuanbenshengxian.com.yuanbenshengxian.boss.bean.StockListBean;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.LoadMoreView;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.StatusBarUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.TwinklingRefreshLayoutUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.Utils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

public class StockSatuationActivity extends BaseActivity {

    ImageView back;
    CustomFontTextView title;
    CustomFontTextView dqkc;
    CustomFontTextView tag1;
    CustomFontTextView tag2Tv;
    ImageView tag2Iv;
    LinearLayout tag2;
    CustomFontTextView tag3Tv;
    ImageView tag3Iv;
    LinearLayout tag3;
    CustomFontTextView tag4Tv;
    ImageView tag4Iv;
    LinearLayout tag4;
    LinearLayout tagsFatherLl;
    ListView listView;
    CustomFontTextView pzNum;
    CustomFontTextView cbNum;
    CustomFontTextView zhpdTime;
    CustomFontTextView customFontTextView3;
    TwinklingRefreshLayout refresh;
    CustomFontTextView report;

    /**
     * Holds the last header reply; it is also handed to the request helper when the header is
     * fetched.
     */
    private StockHeadBean stockHeadBean = null;
    /**
     * Sent as sortWay: "DESC" or "ASC" once a tag is clicked, empty before that.
     */
    private String sortWay = "";
    /**
     * Sent as sortCol: "PRICE", "WEIGHT" or "AMOUNT", depending on which tag was clicked last.
     */
    private String rtCol = "";

    /**
     * One-based page to request. Load-more raises it before sending and lowers it again if the
     * reply fails.
     */
    private int pageNumber = 1;
    private static final String PAGE_SIZE = "20";

    /**
     * Starts as the list given to the adapter; fillList later reassigns it to the data of the
     * latest page.
     */
    private ArrayList<StockListBean.DataBean> List = new ArrayList<>();

    private StockListAdapter listAdapter;
    /**
     * Last successful list reply; its page object decides whether pulling up fetches another page.
     */
    private StockListBean stockListBean = null;

    //排序标签状态：0 未选中，1 升序，2 降序
    private int tag2State;
    /**
     * Like tag2State, this starts at 0, so the first click on the tag always takes the unselected
     * branch.
     */
    private int tag3State;
    private int tag4State = 0;

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_stock_satuation);
        // Binding must come after setContentView, because the required lookups search the views
        // that were just inflated.
        ButterKnife.bind(this);
    }

    @Override
    protected void process() {
        getHeadData();
    }

    @Override
    protected void setAllClick() {
        //返回
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //跳转报表
        report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(StockSatuationActivity.this, ReportWebViewActivity.class);
                startActivity(intent);
            }
        });
        initTwinklingView();
        setTagsClick();
    }


    @Override
    protected void initViews() {
        title.setText("库存情况");
        StatusBarUtils.setDarkStatusIcon(true, this);

        // The adapter starts with the List field and receives later pages through clearList and
        // addmDatas.
        listAdapter = new StockListAdapter(this, List, R.layout.item_stock_list);
        listView.setAdapter(listAdapter);

    }

    @Override
    protected void loadNetData() {
        // Passing 0 makes the first load replace rows rather than append, using the default page 1
        // and empty sort values.
        getListData(0);
    }


    private void initTwinklingView() {
        TwinklingRefreshLayoutUtil utils = new TwinklingRefreshLayoutUtil();
        // onRefresh sets pageNumber back to 1 itself, because getListData(0) leaves the page
        // number unchanged.
        utils.getUpdateAndLoadMoreTwinkling(this, refresh).setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                pageNumber = 1;
                getListData(0);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // Example: with totalPages 3 and pageNumber 3 the check fails, so the footer
                // changes to ViewView and the load-more indicator closes after 1000 ms. A null
                // stockListBean, as after a failed refresh, takes the same path.
                if (stockListBean != null && stockListBean.getPageObj() != null
                        && stockListBean.getPageObj().getTotalPages() > pageNumber) {
                    getListData(1);
                } else {
                    //初始化底部显示布局
                    refresh.setBottomView(new ViewView(StockSatuationActivity.this));
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //结束加载
                            refresh.finishLoadmore();
                        }
                    }, 1000);
                }
            }
        });
    }

    /**
     * Each tag cycles its state: the first click highlights it and sorts DESC (state 2), then
     * clicks alternate 2 to 1 (ASC) and 1 to 2 (DESC). Three clicks on tag2 therefore give DESC,
     * ASC, DESC on PRICE.
     */
    private void setTagsClick() {
        tag2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clearTags must run first so the other two tags return to state 0 and the page
                // resets to 1 before the new request is built.
                clearTags(2);
                if (tag2State == 0) {
                    tag2Tv.setTextColor(getResources().getColor(R.color.boss_blue));
                    tag2Iv.setImageResource(R.drawable.jiantou_g2);
                    tag2State = 2;
                    sortWay = "DESC";

                } else if (tag2State == 1) {
                    tag2Iv.setImageResource(R.drawable.jiantou_g2);
                    tag2State = 2;
                    sortWay = "DESC";

                } else if (tag2State == 2) {
                    tag2Iv.setImageResource(R.drawable.jiantou_g);
                    tag2State = 1;
                    sortWay = "ASC";

                }
                // rtCol is set after the branch, so every click, whichever state it came from,
                // requests the column for this tag.
                rtCol = "PRICE";
                getListData(0);
            }
        });

        tag3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearTags(3);

                if (tag3State == 0) {
                    tag3Tv.setTextColor(getResources().getColor(R.color.boss_blue));
                    tag3Iv.setImageResource(R.drawable.jiantou_g2);
                    tag3State = 2;
                    sortWay = "DESC";

                } else if (tag3State == 1) {
                    tag3Iv.setImageResource(R.drawable.jiantou_g2);
                    tag3State = 2;
                    sortWay = "DESC";

                } else if (tag3State == 2) {
                    tag3Iv.setImageResource(R.drawable.jiantou_g);
                    tag3State = 1;
                    sortWay = "ASC";

                }
                rtCol = "WEIGHT";
                getListData(0);
            }
        });

        tag4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearTags(4);
                if (tag4State == 0) {
                    tag4Tv.setTextColor(getResources().getColor(R.color.boss_blue));
                    tag4Iv.setImageResource(R.drawable.jiantou_g2);
                    tag4State = 2;
                    sortWay = "DESC";

                } else if (tag4State == 1) {
                    tag4Iv.setImageResource(R.drawable.jiantou_g2);
                    tag4State = 2;
                    sortWay = "DESC";

                } else if (tag4State == 2) {
                    tag4Iv.setImageResource(R.drawable.jiantou_g);
                    tag4State = 1;
                    sortWay = "ASC";

                }
                rtCol = "AMOUNT";
                getListData(0);
            }
        });

    }

    /**
     * Resets the two tags other than the one passed in to state 0, with black text and the
     * jiantou_b2 arrow. Any value other than 2, 3 or 4 resets all three. The clicked tag is left
     * for its own handler to update, and tag1 is never touched.
     */
    private void clearTags(int tag) {
        if (tag == 2) {
            tag3State = 0;
            tag4State = 0;
            tag3Tv.setTextColor(getResources().getColor(R.color.text_black));
            tag3Iv.setImageResource(R.drawable.jiantou_b2);
            tag4Tv.setTextColor(getResources().getColor(R.color.text_black));
            tag4Iv.setImageResource(R.drawable.jiantou_b2);
        } else if (tag == 3) {
            tag2State = 0;
            tag4State = 0;
            tag2Tv.setTextColor(getResources().getColor(R.color.text_black));
            tag2Iv.setImageResource(R.drawable.jiantou_b2);
            tag4Tv.setTextColor(getResources().getColor(R.color.text_black));
            tag4Iv.setImageResource(R.drawable.jiantou_b2);
        } else if (tag == 4) {
            tag3State = 0;
            tag2State = 0;
            tag3Tv.setTextColor(getResources().getColor(R.color.text_black));
            tag3Iv.setImageResource(R.drawable.jiantou_b2);
            tag2Tv.setTextColor(getResources().getColor(R.color.text_black));
            tag2Iv.setImageResource(R.drawable.jiantou_b2);
        } else {
            tag3State = 0;
            tag2State = 0;
            tag4State = 0;
            tag3Tv.setTextColor(getResources().getColor(R.color.text_black));
            tag3Iv.setImageResource(R.drawable.jiantou_b2);
            tag2Tv.setTextColor(getResources().getColor(R.color.text_black));
            tag2Iv.setImageResource(R.drawable.jiantou_b2);
            tag4Tv.setTextColor(getResources().getColor(R.color.text_black));
            tag4Iv.setImageResource(R.drawable.jiantou_b2);
        }

        // Setting page 1 here means the getListData(0) call that follows starts the new sort order
        // from its first page.
        pageNumber = 1;
    }


    //头部统计数据
    private void getHeadData() {
        XUtilsHelper mhelper = new XUtilsHelper<>(this, SystemState.Root_Url_new + SystemState.statForStock, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // A null bean, or one with null data, leaves the three header texts as they were.
                stockHeadBean = (StockHeadBean) msg.obj;

                if (stockHeadBean != null) {
                    if (stockHeadBean.getData() != null) {
                        pzNum.setText(stockHeadBean.getData().getPdtNum());
                        cbNum.setText(stockHeadBean.getData().getAmount());
                        zhpdTime.setText(stockHeadBean.getData().getCheckTime());
                    }
                }
                return false;
            }
        }));

        // The header request sends no parameters.
        mhelper.setRequestParamsRealPost(new String[][]{});
        mhelper.sendPostAutoPaserNoDialogReal(stockHeadBean, StockHeadBean.class);

    }

    /**
     * loadMore 1 appends the next page, and any other value reloads. Example: pageNumber 2 with
     * loadMore 1 sends pageNumber 3. A reload restores the LoadMoreView footer, replacing the
     * ViewView footer set when the end was reached.
     */
    private void getListData(final int loadMore) {
        if (loadMore == 1) {
            pageNumber++;
        } else {
            refresh.setBottomView(new LoadMoreView(this));
        }
        // Before any tag is clicked, sortWay and sortCol are sent as empty strings.
        String[][] infos = new String[][]{
                {"sortWay", sortWay.toString()},
                {"sortCol", rtCol.toString()},
                {"pageSize", PAGE_SIZE},
                {"pageNumber", pageNumber + ""}};

        Log.i("log", "getListData > " + Arrays.deepToString(infos));

        XUtilsHelper mhelper = new XUtilsHelper<>(this, SystemState.Root_Url_new + SystemState.stockList, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                StockListBean bean = (StockListBean) msg.obj;

                // A reply with state false or null data skips fillList, so the rows stay and the
                // refresh indicators are finished in the else branch. A failed load-more gives its
                // page back and keeps stockListBean, so pulling up asks for that page again.
                if (bean != null && bean.isState() && bean.getData() != null) {
                    stockListBean = bean;
                    fillList(loadMore);
                } else {
                    if (loadMore == 1) {
                        pageNumber--;
                    } else {
                        stockListBean = null;
                    }
                    refresh.finishLoadmore();
                    refresh.finishRefreshing();
                }

                return false;
            }
        }));

        mhelper.setRequestParamsRealPost(infos);
        // Unlike the header fetch, this call uses the helper variant without NoDialog in its name
        // and passes the previous stockListBean.
        mhelper.sendPostAutoPaserReal(stockListBean, StockListBean.class);

    }

    /**
     * An empty data list leaves the adapter and visibility unchanged, but both indicators are
     * still finished below.
     */
    private void fillList(int loadMore) {

        if (stockListBean.getData().size() != 0) {
            ArrayList<StockListBean.DataBean> data = stockListBean.getData();
            List = data;
            // A reload clears old rows before adding, while a load-more adds the new page after
            // the rows already shown.
            if (loadMore == 0) {
                listAdapter.clearList();
                listAdapter.addmDatas(List);
            } else {
                listAdapter.addmDatas(data);
            }
            listAdapter.notifyDataSetChanged();

            // The list height is recomputed from its children after every change in rows.
            Utils.setListViewHeightBasedOnChildren(listView);
            // The refresh layout is set visible only once a non-empty page has arrived.
            refresh.setVisibility(View.VISIBLE);
        }

        // Both indicators are finished whichever gesture started the request, so a pull-down or a
        // pull-up never stays open.
        refresh.finishLoadmore();
        refresh.finishRefreshing();

    }


    @Override
    protected void onDestroy() {
        // Adds nothing beyond the base class's own teardown.
        super.onDestroy();
    }
}
