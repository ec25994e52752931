/*
 * Shows one business category, picked by curPage among "销售", "采购", "毛利", "损耗" and "退货", as two
 * chart pages in a ViewPager above a paged, sortable list. setCurPage (through setCurThings)
 * chooses the chart URLs, list URLs and sort-tag labels for a left and a right side. startHttp
 * then sends both chart requests and the first list request, and onResume calls it once if this
 * fragment's curPage equals curPageTag. Chart replies raise finishFlag and post it to mHandler,
 * which runs fillData when the count reaches 2; list replies reach mHandler as what 3, and
 * fillList replaces or appends rows. Swiping the pager or tapping a sort tag resets sorting state
 * and reloads the list from page 1, and pulling up loads the next page while more pages remain.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.boss.business;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.boss.ViewView;
import www.yuanbenshengxian.com.yuanbenshengxian.boss.adapter.BusinessListAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.boss.bean.ListBean;
import www.yuanbenshengxian.com.yuanbenshengxian.boss.bean.PieBean;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseFragment;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.LoadMoreView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.ViewPagerIndicator;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DateTime;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.TwinklingRefreshLayoutUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.Utils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

public class BusinessStatusFragment extends BaseFragment {

    @Bind(R.id.viewPager)
    ViewPager viewPager;
    @Bind(R.id.viewPager_zsq_stockstatus)
    LinearLayout viewPagerZsq;
    @Bind(R.id.listview_business)
    ListView recyclerView;
    @Bind(R.id.amount)
    CustomFontTextView amount;
    @Bind(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @Bind(R.id.tag2_tv)
    CustomFontTextView tag2Tv;
    @Bind(R.id.tag2_iv)
    ImageView tag2Iv;
    @Bind(R.id.tag2)
    LinearLayout tag2;
    @Bind(R.id.tags_father_ll)
    LinearLayout tagsFather;
    @Bind(R.id.tag3_tv)
    CustomFontTextView tag3Tv;
    @Bind(R.id.tag3_iv)
    ImageView tag3Iv;
    @Bind(R.id.tag3)
    LinearLayout tag3;
    @Bind(R.id.tag4_tv)
    CustomFontTextView tag4Tv;
    @Bind(R.id.tag4_iv)
    ImageView tag4Iv;
    @Bind(R.id.tag4)
    LinearLayout tag4;
    @Bind(R.id.no_listData)
    CustomFontTextView noListData;
    @Bind(R.id.tv_tips)
    CustomFontTextView tvTips;

    private FragmentPagerAdapter fragmentPagerAdapter;

    private BusinessListAdapter listAdapter;

    /**
     * Month sent with every chart and list request. It defaults to the current month in YYYYMM
     * form and is changed only through setCurMonth, which does not reload by itself.
     */
    private String curMonth = DateTime.getCurrentDate_YYYYMM();
    /**
     * Category label that setCurThings switches on; onResume calls startHttp only while it equals
     * curPageTag.
     */
    private String curPage = "";
    private String curPageTag = "";
    private String leftChartUrl = "";
    private String leftUrl = "";
    private PieBean leftPieBean = null;
    private ListBean leftListBean = null;
    private String rightChartUrl = "";
    private String rightUrl = "";
    private PieBean rightPieBean = null;
    /**
     * Chart pages backing the pager adapter. The list is empty until the first fillData adds the
     * left and right fragments, so the pager shows no pages before both chart replies succeed.
     */
    private ArrayList<Fragment> webViewFragments = new ArrayList<>();
    private LeftWebViewFragment leftWebView = null;
    private LeftWebViewFragment rightWebView = null;
    /**
     * Lets onResume start loading only on the first resume; later reloads depend on callers
     * invoking startHttp.
     */
    private boolean firstIn = true;
    private ArrayList<ListBean.DataBean> listData = new ArrayList<>();
    private String tag2textLeft, tag3textLeft, tag2textRight, tag3textRight;
    private String tag4textLeft = "", tag4textRight = "";
    /**
     * Each tag state is 0 when unselected, 2 when sorting descending and 1 when ascending.
     */
    private int tag4State = 0;
    private int tag2State, tag3State;
    /**
     * URL of the list currently shown; list requests go to it, and replies for any other URL are
     * dropped.
     */
    private String nowUrl = "";
    /**
     * Sent as sortWay ("DESC", "ASC" or empty), with rtCol sent as sortCol; both are cleared on a
     * page swap.
     */
    private String sortWay = "";
    private String rtCol = "";

    private static final String PAGE_SIZE = "20";
    /**
     * Page of the list last requested. It starts at 1, is reset to 1 by clearTags, is raised by a
     * load-more and is lowered back if that request fails.
     */
    private int pageNumber = 1;

    /**
     * Counts successful chart replies in the current round; mHandler treats the value 2 as both
     * charts being ready.
     */
    private int finishFlag = 0;
    private int finishFlagList = 0;

    /**
     * Changing the page also reselects URLs and tag labels, but does not touch views or reload
     * data.
     */
    public void setCurPage(String curPage) {
        this.curPage = curPage;
        setCurThings();
    }

    public void setCurPageTag(String curPageTag) {
        this.curPageTag = curPageTag;
    }

    public void setCurMonth(String curMonth) {
        this.curMonth = curMonth;
    }

    /**
     * Sends the two chart requests and a fresh list request for nowUrl, so curMonth and curPage
     * must be set first.
     */
    public void startHttp() {
        getDataHttp();
        getListData(0);
    }

    @Override
    protected void loadNetData() {
    }

    @Override
    protected void setAllClick() {
        // Switching pages resets all sort tags, sortWay, rtCol and the page number, then reloads
        // the list for that side.
        viewPager.addOnPageChangeListener(new ViewPagerIndicator(getContext(), viewPager, viewPagerZsq, 4, 32, 15, 0, 0) {
            // Position 0 lists from leftUrl with the left labels, and position 1 lists from
            // rightUrl with the right labels. clearTags(0) also puts pageNumber back to 1 before
            // the reload.
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                clearTags(0);
                sortWay = "";
                rtCol = "";
                if (position == 0) {
                    nowUrl = leftUrl;
                    getListData(0);
                    setTags(tag2textLeft, tag3textLeft, tag4textLeft);
                } else if (position == 1) {
                    nowUrl = rightUrl;
                    getListData(0);
                    setTags(tag2textRight, tag3textRight, tag4textRight);
                }
            }
        });
        initTwinklingView();
        setTagsClick();
    }

    @Override
    protected void initViews(View convertView) {
        // Recomputed here so URLs and labels match curPage even if it was set before the view
        // existed. nowUrl then starts on the left list, matching pager position 0.
        setCurThings();
        nowUrl = leftUrl;
        setTags(tag2textLeft, tag3textLeft, tag4textLeft);
        // Pages come straight from webViewFragments, so the adapter must be notified whenever
        // fillData adds to that list.
        fragmentPagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return webViewFragments.get(position);
            }

            @Override
            public int getCount() {
                return webViewFragments.size();
            }
        };
        viewPager.setAdapter(fragmentPagerAdapter);
        listAdapter = new BusinessListAdapter(getContext(), listData, R.layout.item_bussiness_list);
        recyclerView.setAdapter(listAdapter);
    }

    @Override
    protected View loadLayout(LayoutInflater inflater) {
        // Inflated without a parent. ButterKnife.bind then fills every @Bind field and must run
        // before initViews touches any of them.
        View view = inflater.inflate(R.layout.fragment_stockstatus, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void process() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The request only starts if this fragment's category is the one given by curPageTag.
        // firstIn is cleared either way, so a fragment skipped on its first resume is not loaded
        // by later resumes.
        if (firstIn) {
            if (curPage.equals(curPageTag))
                startHttp();
        }
        firstIn = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; mHandler checks refreshLayout for null afterwards, so late
        // replies do nothing.
        ButterKnife.unbind(this);
    }

    private void initTwinklingView() {
        TwinklingRefreshLayoutUtil twinklingRefreshLayoutUtil = new TwinklingRefreshLayoutUtil();
        // The returned layout gets the listener; pull-down refresh does nothing, and only
        // load-more is handled.
        TwinklingRefreshLayout tkRefreshLayout = twinklingRefreshLayoutUtil.getLoadMoreTwinkling(getActivity(), refreshLayout);
        tkRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // More pages exist when totalPages is above pageNumber: with 3 pages and
                // pageNumber 2, page 3 is requested, and at pageNumber 3 the else branch runs. A
                // null leftListBean, after a failed first load, also ends in the else branch.
                if (leftListBean != null && leftListBean.getPageObj().getTotalPages() > pageNumber) {
                    getListData(1);
                } else {
                    // The end-of-list footer replaces the loading footer, and load-more is
                    // finished after 1000 ms; a later getListData(0) puts the loading footer back.
                    refreshLayout.setBottomView(new ViewView(getContext()));
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refreshLayout.finishLoadmore();
                        }
                    }, 1000);
                }
            }
        });
    }

    private void setTagsClick() {
        // Each tag click cycles 0 to 2 (DESC), 2 to 1 (ASC) and 1 back to 2 (DESC), so clicking a
        // tag never returns it to unselected. Only clearTags from another tag or a page swap
        // resets it.
        tag2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the other two tags and pageNumber, so only one tag is active and the
                // sorted list starts from page 1.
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
                // The sort column comes from the tag's shown label, so labels set in setCurThings
                // must match a case in getTagsParmas.
                getTagsParmas(tag2Tv.getText().toString());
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
                getTagsParmas(tag3Tv.getText().toString());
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
                getTagsParmas(tag4Tv.getText().toString());
                getListData(0);
            }
        });
    }

    /**
     * Maps a tag label to the sortCol value sent with the list request; a label with no case
     * leaves rtCol at its previous value.
     */
    private void getTagsParmas(String text) {
        switch (text) {
            case "毛利率":
                rtCol = "RATE";
                break;
            case "销售均价":
                rtCol = "PRICE";
                break;
            case "销售金额":
                rtCol = "AMOUNT";
                break;
            case "采购金额":
                rtCol = "AMOUNT";
                break;
            case "采购均价":
                rtCol = "PRICE";
                break;
            case "品种数":
                rtCol = "PDTNUM";
                break;
            case "毛利":
                rtCol = "AMOUNT";
                break;
            case "损耗金额":
                rtCol = "AMOUNT";
                break;
            case "损耗率":
                rtCol = "RATE";
                break;
            case "退货金额":
                rtCol = "AMOUNT";
                break;
            case "退货率":
                rtCol = "RATE";
                break;
            case "损耗数量":
                rtCol = "WEIGHT";
                break;
        }
    }

    /**
     * i is the tag just clicked (2, 3 or 4), and that tag is left as it is. Any other value, such
     * as 0 from a page swap, resets all three tags to unselected.
     */
    private void clearTags(int i) {
        if (i == 2) {
            tag3State = 0;
            tag4State = 0;
            tag3Tv.setTextColor(getResources().getColor(R.color.text_black));
            tag3Iv.setImageResource(R.drawable.jiantou_b2);
            tag4Tv.setTextColor(getResources().getColor(R.color.text_black));
            tag4Iv.setImageResource(R.drawable.jiantou_b2);
        } else if (i == 3) {
            tag2State = 0;
            tag4State = 0;
            tag2Tv.setTextColor(getResources().getColor(R.color.text_black));
            tag2Iv.setImageResource(R.drawable.jiantou_b2);
            tag4Tv.setTextColor(getResources().getColor(R.color.text_black));
            tag4Iv.setImageResource(R.drawable.jiantou_b2);
        } else if (i == 4) {
            tag3State = 0;
            tag2State = 0;
            tag3Tv.setTextColor(getResources().getColor(R.color.text_black));
            tag3Iv.setImageResource(R.drawable.jiantou_b2);
            tag2Tv.setTextColor(getResources().getColor(R.color.text_black));
            tag2Iv.setImageResource(R.drawable.jiantou_b2);
        } else {
            tag3State = 0;
            tag4State = 0;
            tag2State = 0;
            tag3Tv.setTextColor(getResources().getColor(R.color.text_black));
            tag3Iv.setImageResource(R.drawable.jiantou_b2);
            tag2Tv.setTextColor(getResources().getColor(R.color.text_black));
            tag2Iv.setImageResource(R.drawable.jiantou_b2);
            tag4Tv.setTextColor(getResources().getColor(R.color.text_black));
            tag4Iv.setImageResource(R.drawable.jiantou_b2);
        }
        // Every reset goes back to the first page, since a new sort or side makes the pages loaded
        // so far stale.
        pageNumber = 1;
    }

    /**
     * Empty or null labels hide their tag, so a side with fewer sort options shows fewer tags. For
     * example, the "采购" left side shows only tag2 and tag3.
     */
    private void setTags(String textLeft, String textCenter, String textRight) {
        if (TextUtils.isEmpty(textLeft)) {
            tag2.setVisibility(View.GONE);
        } else {
            tag2Tv.setText(textLeft);
            tag2.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(textCenter)) {
            tag3.setVisibility(View.GONE);
        } else {
            tag3Tv.setText(textCenter);
            tag3.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(textRight)) {
            tag4.setVisibility(View.GONE);
        } else {
            tag4Tv.setText(textRight);
            tag4.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A curPage matching no case leaves URLs and labels as they were, which at first are empty
     * strings and null labels.
     */
    public void setCurThings() {
        switch (curPage) {
            case "销售":
                leftChartUrl = SystemState.salesForChartsPDT;
                rightChartUrl = SystemState.salesForChartsBUYER;
                leftUrl = SystemState.salesForListPDT;
                rightUrl = SystemState.salesForListBUYER;
                tag2textLeft = "毛利率";
                tag3textLeft = "销售均价";
                tag4textLeft = "销售金额";
                tag2textRight = "毛利率";
                tag3textRight = "销售金额";
                tag4textRight = "";
                break;
            case "采购":
                leftChartUrl = SystemState.purchaseForChartsPDT;
                rightChartUrl = SystemState.purchaseForChartsSUPPLIER;
                leftUrl = SystemState.purchaseForListPDT;
                rightUrl = SystemState.purchaseForListSUPPLIER;
                tag2textLeft = "采购均价";
                tag3textLeft = "采购金额";
                tag4textLeft = "";
                tag2textRight = "品种数";
                tag3textRight = "采购金额";
                tag4textRight = "";
                break;
            case "毛利":
                leftChartUrl = SystemState.maoriForChartsPDT;
                rightChartUrl = SystemState.maoriForChartsBUYER;
                leftUrl = SystemState.maoriForListPDT;
                rightUrl = SystemState.maoriForListBUYER;
                tag2textLeft = "毛利";
                tag3textLeft = "毛利率";
                tag4textLeft = "";
                tag2textRight = "毛利";
                tag3textRight = "";
                tag4textRight = "";
                break;
            case "损耗":
                leftChartUrl = SystemState.lossForChartsPDT;
                rightChartUrl = SystemState.lossForChartsTYPE;
                leftUrl = SystemState.lossForListPDT;
                rightUrl = SystemState.lossForListTYPE;
                tag2textLeft = "损耗数量";
                tag3textLeft = "损耗金额";
                tag4textLeft = "损耗率";
                tag2textRight = "损耗数量";
                tag3textRight = "损耗金额";
                tag4textRight = "损耗率";
                break;
            case "退货":
                leftChartUrl = SystemState.returnForChartsPDT;
                rightChartUrl = SystemState.returnForChartsBUYER;
                leftUrl = SystemState.returnForListPDT;
                rightUrl = SystemState.returnForListBUYER;
                tag2textLeft = "退货金额";
                tag3textLeft = "退货率";
                tag4textLeft = "";
                tag2textRight = "退货金额";
                tag3textRight = "退货率";
                tag4textRight = "";
                break;
        }
    }

    /**
     * type 0 reloads at the current pageNumber and restores the loading footer; type 1 asks for
     * the next page.
     */
    private void getListData(final int type) {
        if (type == 1) {
            pageNumber++;
        } else
            refreshLayout.setBottomView(new LoadMoreView(getContext()));

        // Every request sends month, sort direction, sort column, a page size of 20 and the page
        // number, all as strings; empty sortWay and rtCol mean no sort was chosen.
        String[][] params = {{"month", curMonth}, {"sortWay", sortWay.toString()}, {"sortCol", rtCol.toString()}, {"pageSize", PAGE_SIZE}, {"pageNumber", "" + pageNumber}};

        // Captured so the reply handler can compare the URL it asked for with the current nowUrl.
        final String requestUrl = nowUrl;
        final XUtilsHelper helper = new XUtilsHelper(getContext(), (SystemState.Root_Url_new + requestUrl), new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // A reply for a list that is no longer shown is dropped.
                if (!requestUrl.equals(nowUrl))
                    return false;
                ListBean bean = (ListBean) msg.obj;
                // Only a reply with state true and non-null data reaches fillList. Otherwise a
                // requested extra page is given back (leftListBean is kept, so pulling up asks for
                // it again) and the refresh layout is finished here.
                if (bean != null && bean.isState() && bean.getData() != null) {
                        // Stored before mHandler runs fillList, which reads the rows from this
                        // field, as the load-more check reads the page count.
                        leftListBean = bean;
                        Message message = Message.obtain();
                        message.what = 3;
                        message.arg1 = type;
                        // The URL the request was sent to is stamped by fillList on the first
                        // row as that row's bean type.
                        message.obj = requestUrl;
                        mHandler.sendMessage(message);

                } else {
                    // Undoing the increment makes the next pull-up ask for the same page again.
                    if (type == 1)
                        pageNumber--;
                    else
                        leftListBean = null;
                    // Checked because the reply may arrive after the views are unbound.
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadmore();
                        refreshLayout.finishRefreshing();
                    }
                }
                return false;
            }
        }));
        helper.setRequestParamsRealPost(params);
        helper.sendPostAutoPaserReal(leftListBean, ListBean.class);
    }

    /**
     * beanType is the request URL, and type is 0 for a replacement or 1 for an appended page;
     * leftListBean must already hold the reply.
     */
    private void fillList(String beanType, int type) {
        if (leftListBean.getData().size() != 0) {
            leftListBean.getData().get(0).setBeanType(beanType);
            listData = leftListBean.getData();
            // A reload clears the adapter's rows before adding the new page; a load-more only
            // appends.
            if (type == 0) {
                listAdapter.clearList();
                listAdapter.addmDatas(listData);
            } else {
                listAdapter.addmDatas(listData);
            }
            listAdapter.notifyDataSetChanged();
            Utils.setListViewHeightBasedOnChildren(recyclerView);
            noListData.setVisibility(View.GONE);
            tagsFather.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            // An empty first page shows the no-data text and hides tags and list; an empty extra
            // page keeps the rows already shown.
            if (type == 0) {
                noListData.setVisibility(View.VISIBLE);
                tagsFather.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                noListData.setVisibility(View.GONE);
                tagsFather.setVisibility(View.VISIBLE);
            }
        }
        refreshLayout.finishLoadmore();
        refreshLayout.finishRefreshing();
    }

    /**
     * Sends two independent requests, each posting the running finishFlag to mHandler on success.
     * If either fails, the count stops below 2 and the charts are not drawn for that round.
     */
    private void getDataHttp() {
        finishFlag = 0;
        XUtilsHelper helper = new XUtilsHelper(getContext(), (SystemState.Root_Url_new + leftChartUrl), new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // The two replies can arrive in either order; each raises the shared count, so the
                // second success posts 2.
                leftPieBean = (PieBean) msg.obj;
                if (leftPieBean != null && leftPieBean.isState()) {
                    finishFlag = finishFlag + 1;
                    mHandler.sendEmptyMessage(finishFlag);
                }
                return false;
            }
        }));
        helper.setRequestParamsRealPost(new String[][]{{"month", curMonth}});
        helper.sendPostAutoPaserNoDialogReal(leftPieBean, PieBean.class);

        XUtilsHelper helper2 = new XUtilsHelper(getContext(), (SystemState.Root_Url_new + rightChartUrl), new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                rightPieBean = (PieBean) msg.obj;
                if (rightPieBean != null && rightPieBean.isState()) {
                    finishFlag = finishFlag + 1;
                    mHandler.sendEmptyMessage(finishFlag);
                }
                return false;
            }
        }));
        helper2.setRequestParamsRealPost(new String[][]{{"month", curMonth}});
        helper2.sendPostAutoPaserNoDialogReal(rightPieBean, PieBean.class);
    }

    /**
     * Needs both leftPieBean and rightPieBean non-null, which holds because it runs only from
     * mHandler after both chart replies succeeded.
     */
    private void fillData() {
        if (leftPieBean.getData() != null)
            if (leftPieBean.getData().getCharts() != null) {
                // The amount text comes from the left reply only, and only when that reply has
                // chart data.
                amount.setText(Utils.keep1(leftPieBean.getData().getAmount()));
            }
        // Both chart fragments are made on the first call and reused on later ones.
        if (leftWebView == null && rightWebView == null) {
            leftWebView = findOrCreateWebView(0);
            rightWebView = findOrCreateWebView(1);
        }
        // A reply without data (a month without records) draws its chart with null charts.
        Object leftCharts = leftPieBean.getData() == null ? null : leftPieBean.getData().getCharts();
        Object rightCharts = rightPieBean.getData() == null ? null : rightPieBean.getData().getCharts();
        // "毛利" draws bar charts and shows the tip text, while every other category draws pie
        // charts. Each script call passes the chart URL and the chart data converted by
        // beanToJson.
        if (!"毛利".equals(curPage)) {
            leftWebView.setData("javascript:pieChart(\"" + leftChartUrl + "\"," + new Utils().beanToJson(leftCharts) + ")");
            leftWebView.setPath("file:///android_asset/echarts/pie.html");
            rightWebView.setData("javascript:pieChart(\"" + rightChartUrl + "\"," + new Utils().beanToJson(rightCharts) + ")");
            rightWebView.setPath("file:///android_asset/echarts/pie.html");
        } else {
            leftWebView.setData("javascript:barChart(\"" + leftChartUrl + "\"," + new Utils().beanToJson(leftCharts) + ")");
            leftWebView.setPath("file:///android_asset/echarts/bar.html");
            rightWebView.setData("javascript:barChart(\"" + rightChartUrl + "\"," + new Utils().beanToJson(rightCharts) + ")");
            rightWebView.setPath("file:///android_asset/echarts/bar.html");
            tvTips.setVisibility(View.VISIBLE);
        }
        // The first round adds the two fragments to the pager list; later rounds call LoadCharts
        // on the existing fragments instead.
        if (webViewFragments.size() < 2) {
            webViewFragments.add(leftWebView);
            webViewFragments.add(rightWebView);
        } else {
            rightWebView.LoadCharts();
            leftWebView.LoadCharts();
        }
        fragmentPagerAdapter.notifyDataSetChanged();
        // Cleared so the next round cannot draw with replies from this one.
        leftPieBean = null;
        rightPieBean = null;
    }

    /**
     * Returns the chart fragment the child fragment manager restored for this pager position, or a
     * new one.
     */
    private LeftWebViewFragment findOrCreateWebView(int i) {
        // The tag follows the android:switcher:viewId:position form that FragmentPagerAdapter
        // gives its pages, so fragments kept by the fragment manager are reused instead of
        // duplicated.
        Fragment f = getChildFragmentManager().findFragmentByTag("android:switcher:" + viewPager.getId() + ":" + i);
        return f instanceof LeftWebViewFragment ? (LeftWebViewFragment) f : new LeftWebViewFragment();
    }

    // what == 2: both chart requests have returned; what == 3: list data has returned
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Replies that arrive after the views were unbound are dropped.
            if (refreshLayout == null)
                return;
            // finishFlag is set back to 0 after drawing, as getDataHttp also does at the start of
            // a round. A message with what 1 means only one chart is ready and is ignored.
            if (msg.what == 2) {
                fillData();
                finishFlag = 0;
            } else if (msg.what == 3) {
                // arg1 carries the getListData type: 0 for replace and 1 for append.
                fillList((String) msg.obj, msg.arg1);
            }
        }
    };
}
