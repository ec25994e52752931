/*
 * Shows a paged, searchable list of goods, split into an on-shelf tab and an off-shelf tab. It
 * offers bulk shelve, unshelve and price-update actions, plus a side drawer for filtering by
 * category. Loads go through mAdapterHandler, where message 110 calls requestData, while typing
 * calls searchData directly. Both post the tab status, search text, category codes and pageNum,
 * then replace or append the rows in GoodsListManagerAdapter depending on isLoadingMore. The
 * shared fields tagNow, pageNum, inputStr and nowTypeCode carry the current query between these
 * paths. The click and refresh listeners dereference adapter, so they work only once process has
 * created it.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.GoodsManager;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.adapter.CommonAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.adapter.ViewHolder;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseBean;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.BaseAdapterHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.QuickAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.customview.LoadingDialog;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.dialog.SureDialog;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.sortlistview.ClearEditText;
import www.yuanbenshengxian.com.yuanbenshengxian.first.GoodsManager.bean.PdtListBigBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.bean.StockTypesBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.TwinklingRefreshLayoutUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.Utils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

/**
 * 商品管理
 */
public class GoodsMangerListActivity extends BaseActivity {

    /**
     * View fields are package-private so GoodsMangerListActivity$$ViewBinder, in the same package,
     * can assign them directly.
     */
    CustomFontTextView activityGoodsManagerYishangjia;
    CustomFontTextView activityGoodsManagerYishangjiaTag;
    LinearLayout activityGoodsManagerYishangjiaLl;
    CustomFontTextView activityGoodsManagerWeishangjia;
    CustomFontTextView activityGoodsManagerWeishangjiaTag;
    LinearLayout activityGoodsManagerWeishangjiaLl;
    ClearEditText activityGoodsManagerEtSearch;
    ListView activityGoodsManagerLv;
    TwinklingRefreshLayout activityGoodsPtrRefresh;
    CustomFontTextView activityGoodsManagerHintNull;
    CustomFontTextView titleBarCommonTvOperate3;
    CustomFontTextView titleBarCommonTvTitle;
    ImageView titleBarCommonIvOperate1;
    ImageView titleBarCommonIvOperate2;
    RelativeLayout titleBarCommonRvViewGroup;
    CustomFontTextView up_down;
    LinearLayout header;
    CustomFontTextView all;
    CustomFontTextView modified;
    TextView btnChoose;
    TextView checkFukucun;
    LinearLayout layoutTop;
    RecyclerView plFatherRecyclerView;
    ListView plSonListView;
    CustomFontTextView plReset;
    CustomFontTextView plSure;
    RelativeLayout plBottom;
    RelativeLayout rightLayout;
    DrawerLayout drawerLayout;
    CheckBox allCheckbox;
    /**
     * Backing list handed to GoodsListManagerAdapter in process. Later loads go through the
     * adapter's clearmDatas, setmDatas and addmDatas rather than through this field.
     */
    ArrayList<PdtListBigBean.DataBean.PdtListBean> dataList = new ArrayList<>();
    GoodsListManagerAdapter adapter;
    /**
     * Last parsed list response. It is also passed to the send calls and read for the page count
     * and the per-tab totals.
     */
    private PdtListBigBean pdtListBean;
    private BaseBean baseBean;
    /**
     * Replaced on every price or shelf action click, and dismissed in that request's callback
     * whether or not the request succeeded.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected void loadLayout() {
        this.setContentView(R.layout.activity_goods_manager_list);
        ButterKnife.bind(this);
    }

    @Override
    protected void loadNetData() {

    }

    @Override
    protected void initViews() {
        titleBarCommonTvTitle.setText("商品管理");
        // Users whose SystemState.groupState is SUBSIDIARY or MAIN get no add button. Any other
        // value, including null, shows it, because the constant is the receiver of equals.
        if ("SUBSIDIARY".equals(SystemState.groupState) || "MAIN".equals(SystemState.groupState)) {
            titleBarCommonTvOperate3.setVisibility(View.GONE);
        } else {
            titleBarCommonTvOperate3.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Wires pull-down refresh and pull-up load-more; both load through message 110 and differ only
     * in isLoadingMore and pageNum.
     */
    private void initTwinklingView() {
        TwinklingRefreshLayoutUtil twinklingRefreshLayoutUtil = new TwinklingRefreshLayoutUtil();
        twinklingRefreshLayoutUtil.getUpdateAndLoadMoreTwinkling(this, activityGoodsPtrRefresh).setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A pull-down always restarts from page 1 and replaces the list, so the append
                // flag is cleared and the adapter emptied first.
                isLoadingMore = false;
                adapter.clearmDatas();
                pageNum = 1;
                Logger.i("onRefresh");
                // The request is posted, not run, so it executes after the setText below. That
                // setText has already reset inputStr to an empty string through the watcher, so
                // the reload carries no search text.
                mAdapterHandler.sendEmptyMessage(110);
                activityGoodsManagerEtSearch.setText("");
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // The last successful load already advanced haveMore and pageNum. Message 110
                // therefore fetches the next page, and with isLoadingMore true, requestData
                // appends it.
                if (haveMore) {
                    isLoadingMore = true;
                    Logger.i("onLoadMore");
                    mAdapterHandler.sendEmptyMessage(110);
                } else {
                    Utils.toast(getApplicationContext(),"没有更多");
                    // With no further page, the spinner must be stopped here, since no request
                    // will run to stop it.
                    activityGoodsPtrRefresh.finishLoadmore();
                }
            }
        });
    }

    @Override
    protected void setAllClick() {
        // Opens the category drawer; its columns exist only after getPLData's callback has run.
        btnChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.openDrawer(rightLayout);
            }
        });
        titleBarCommonIvOperate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        selectorTag();
        titleBarCommonTvOperate3.setText("添加");
        titleBarCommonTvOperate3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GoodsMangerListActivity.this, AddGoodsActivity.class);
                // Request code 222 is matched in onActivityResult.
                startActivityForResult(intent, 222);
            }
        });
        initTwinklingView();
        activityGoodsManagerEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // When the trimmed text is empty, only a change from non-empty text reloads the
                // current tab through setDataByChoice; setting empty text again just drops focus.
                // Example: deleting the last letter of "ab" goes from "a" to "". oldText "a"
                // differs, so the tab reloads.
                if (TextUtils.isEmpty(editable.toString().trim())) {
                    inputStr = "";
                    if (!oldText.equals(editable.toString().trim())) {
                        setDataByChoice(tagNow);
                    } else
                        activityGoodsManagerEtSearch.clearFocus();
                } else {
                    // Every non-empty edit starts a fresh page-1 search. searchData drops
                    // responses whose word no longer matches the box, so the latest edit's result
                    // is the one shown.
                    inputStr = editable.toString().trim();
                    pageNum = 1;
                    searchData();
                }
                // Saved after the branch, so the next edit compares against this edit's trimmed
                // text.
                oldText = editable.toString().trim();
            }
        });
        header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // adapter.isChooseAll is the toggle state. Messages 501 and 502 on the handler
                // also set it, keeping the checkbox and the flag in step.
                if (adapter.isChooseAll) {
                    adapter.chooseAll(false);
                    allCheckbox.setChecked(false);
                } else {
                    adapter.chooseAll(true);
                    allCheckbox.setChecked(true);
                }
            }
        });
        modified.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new dialog is stored in the field so the price request's callback can
                // dismiss it.
                loadingDialog = new LoadingDialog(GoodsMangerListActivity.this);
                loadingDialog.show();
                modifiedPrize();
            }
        });
        up_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // tagNow 1 is the on-shelf tab, so its confirmation asks to take goods off the
                // shelf; tab 2 asks to put them on.
                final SureDialog dialog = new SureDialog(GoodsMangerListActivity.this);
                if (tagNow == 1) {
                    dialog.getTextViewHint().setText("确定下架?");
                    dialog.show();
                } else {
                    dialog.getTextViewHint().setText("确定上架?");
                    dialog.show();
                }
                dialog.getTextViewNo().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.getTextViewYes().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadingDialog = new LoadingDialog(GoodsMangerListActivity.this);
                        loadingDialog.show();
                        // true makes UpDownNet send status OFFSHV, false makes it send SHV.
                        if (tagNow == 1)
                            UpDownNet(true);
                        else
                            UpDownNet(false);
                        dialog.dismiss();
                    }
                });
            }
        });
        activityGoodsManagerLv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Only a finger-driven scroll hides the keyboard; fling and idle states are
                // ignored. getCurrentFocus() returns null when nothing holds focus, and the catch
                // absorbs the resulting exception.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    try {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    } catch (Exception e) {
                        Log.e("TAG", "onScrollStateChanged: " + e.toString());
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    /**
     * Left column of the category drawer, one row per top-level category.
     */
    public class PlFatherAdapter extends QuickAdapter<StockTypesBean.DataBean> {

        public PlFatherAdapter(Context context, int layoutResId, List<StockTypesBean.DataBean> data) {
            super(context, layoutResId, data);
        }


        @Override
        protected void convert(BaseAdapterHelper helper, final StockTypesBean.DataBean item, final int position) {
            helper.setText(R.id.name, item.getTypeName());
            // A row is highlighted only when it is marked chosen and is also the one whose
            // children are shown. Other rows keep their chosen flag but use the background color.
            if (item.isChoosed() && position == nowLeftPos) {
                helper.getView(R.id.tag).setVisibility(View.VISIBLE);
                helper.getView(R.id.pl_father_ll).setBackgroundColor(getResources().getColor(R.color.white));
            } else {
                helper.getView(R.id.tag).setVisibility(View.INVISIBLE);
                helper.getView(R.id.pl_father_ll).setBackgroundColor(getResources().getColor(R.color.background));
            }
            // chooseState is computed by PlSonAdapter from the row's children. 0 (none picked)
            // hides the mark, 1 (some picked) shows the partial icon, and any other value, such as
            // 2 for all picked, shows the full tick.
            if (item.getChooseState() == 0) {
                helper.getImageView(R.id.check_iv).setVisibility(View.INVISIBLE);
            } else if (item.getChooseState() == 1) {
                helper.getImageView(R.id.check_iv).setBackgroundResource(R.drawable.choose_one);
                helper.getImageView(R.id.check_iv).setVisibility(View.VISIBLE);
            } else {
                helper.getImageView(R.id.check_iv).setBackgroundResource(R.drawable.check_true);
                helper.getImageView(R.id.check_iv).setVisibility(View.VISIBLE);
            }
            helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Switches the right column to this category's children. childBeansList is the
                    // list PlSonAdapter's select-all helpers iterate, so it must change together
                    // with setmDatas.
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
     * Right column of the drawer, listing the children of the category at nowLeftPos.
     */
    public class PlSonAdapter extends CommonAdapter<StockTypesBean.DataBean.ChildBean> {

        public PlSonAdapter(Context context, ArrayList<StockTypesBean.DataBean.ChildBean> mData, int itemLayoutId) {
            super(context, mData, itemLayoutId);
        }

        @Override
        public void convert(final ViewHolder helper, final StockTypesBean.DataBean.ChildBean item, int position) {
            helper.setText(R.id.name, item.getTypeName());
            ((CheckBox) helper.getView(R.id.check_cb)).setChecked(item.isChoosed());
            // Each row bind recomputes the parent's chooseState from all of childBeansList and
            // syncs the 全部 header checkbox, then refreshes the left column so its icon matches.
            // Example: with 3 children, 1 chosen gives state 1, all 3 give 2, and none gives 0.
            if (isChooseAll()) {
                ((CheckBox) allView.findViewById(R.id.check_cb)).setChecked(true);
                // The parent index is nowLeftPos, so the state lands on the category whose
                // children are shown.
                stockTypesBean.getData().get(nowLeftPos).setChooseState(2);
            } else {
                ((CheckBox) allView.findViewById(R.id.check_cb)).setChecked(false);
                if (isChooseed()) {
                    stockTypesBean.getData().get(nowLeftPos).setChooseState(1);
                } else {
                    stockTypesBean.getData().get(nowLeftPos).setChooseState(0);
                }
            }
            drawerFatherAdapter.notifyDataSetChanged();
            helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // performClick toggles the row's checkbox and its new state is copied into the
                    // item. notifyDataSetChanged then reruns convert so the parent state is
                    // recomputed.
                    helper.getView(R.id.check_cb).performClick();
                    if (((CheckBox) helper.getView(R.id.check_cb)).isChecked()) {
                        item.setChoosed(true);
                    } else {
                        item.setChoosed(false);
                    }
                    notifyDataSetChanged();
                }
            });
        }

        /**
         * Used by the 全部 header. It marks every child in childBeansList and rebinds, which drives
         * the parent to state 2.
         */
        public void chooseAll() {
            for (int i = 0; i < childBeansList.size(); i++) {
                childBeansList.get(i).setChoosed(true);
            }
            notifyDataSetChanged();
        }

        /**
         * Counterpart of chooseAll for the header; rebinding drives the parent to state 0.
         */
        public void unChooseAll() {
            for (int i = 0; i < childBeansList.size(); i++) {
                childBeansList.get(i).setChoosed(false);
            }
            notifyDataSetChanged();
        }


        /**
         * Returns true for an empty list, since no child fails the check.
         */
        public boolean isChooseAll() {
            for (int i = 0; i < childBeansList.size(); i++) {
                if (!childBeansList.get(i).isChoosed())
                    return false;
            }
            return true;
        }

        /**
         * Returns false for an empty list.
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

    /**
     * Index into stockTypesBean's data of the category whose children fill the right column. It
     * starts at the first, matching getPLData.
     */
    private int nowLeftPos = 0;


    @Override
    protected void process() {
        // The category request goes out before the list adapter exists, but its callback touches
        // only drawer views and fields.
        getPLData();

        adapter = new GoodsListManagerAdapter(this, dataList, R.layout.item_goods_mg_card, mAdapterHandler);
        activityGoodsManagerLv.setAdapter(adapter);
        // Opens on the on-shelf tab.
        setDataByChoice(1);
    }

    /**
     * 1 is the on-shelf tab (pdtStatus SHV), 2 the off-shelf tab (OFFSHV).
     */
    int tagNow = 1;
    /**
     * Page to request next; a successful load advances it when more pages remain.
     */
    int pageNum = 1;
    /**
     * Comma-separated category codes built by the drawer's confirm button; empty when none are
     * chosen.
     */
    String nowTypeCode = "";
    boolean isLoadingMore = false;
    boolean haveMore = false;
    /**
     * Size of the last page received.
     */
    int count = 0;

    /**
     * Resets paging and selection, empties the list, restyles the chosen tab and posts message 110
     * so requestData loads page 1. A choice other than 1 or 2 stops after the reset and loads
     * nothing.
     */
    public void setDataByChoice(int choice) {
        pageNum = 1;
        allCheckbox.setChecked(false);
        adapter.isChooseAll = false;
        adapter.clearmDatas();
        switch (choice) {
            case 1:
                // Both tabs return to unselected colors before the chosen one is highlighted.
                clearAllState();
                up_down.setText("下架");
                up_down.setBackgroundColor(getResources().getColor(R.color.primary_red));
                activityGoodsManagerYishangjia.setTextColor(getResources().getColor(R.color.colorPrimary));
                activityGoodsManagerYishangjiaTag.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                tagNow = 1;
                Logger.i("setDataByChoice1");
                mAdapterHandler.sendEmptyMessage(110);
                break;
            case 2:
                clearAllState();
                up_down.setText("上架");
                up_down.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                activityGoodsManagerWeishangjia.setTextColor(getResources().getColor(R.color.colorPrimary));
                activityGoodsManagerWeishangjiaTag.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                tagNow = 2;
                Logger.i("setDataByChoice2");
                mAdapterHandler.sendEmptyMessage(110);
                break;

        }
    }

    private ArrayList<StockTypesBean.DataBean.ChildBean> childBeansList;
    private PlFatherAdapter drawerFatherAdapter;
    private PlSonAdapter drawerSonAdapter;
    /**
     * Header row 全部 placed above the right column; PlSonAdapter reads and sets its checkbox.
     */
    private View allView;

    /**
     * Loads page 1 for the current tab, search text and category filter without a loading dialog.
     * It differs from requestData in three ways: stale responses are ignored, an empty result
     * leaves the refresh layout visible, and the tab totals and bulk button are left unchanged.
     */
    public void searchData() {
        pageNum = 1;
        final String searchWord = activityGoodsManagerEtSearch.getText().toString().trim();
        // The callback runs on the looper of the thread that creates this Handler, which is the
        // main thread when called from UI events.
        XUtilsHelper xUtilsHelper = new XUtilsHelper(this, SystemState.Root_Url_new + SystemState.pdtList,
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        if (msg.what == XUtilsHelper.TAG_SUCCESS
                                && searchWord.equals(activityGoodsManagerEtSearch.getText().toString().trim())) {
                            pdtListBean = (PdtListBigBean) msg.obj;
                            ArrayList<PdtListBigBean.DataBean.PdtListBean> moreList = (ArrayList<PdtListBigBean.DataBean.PdtListBean>) pdtListBean.getData().getPdtList();
                            // Example: 3 total pages after loading page 1 sets haveMore and moves
                            // pageNum to 2. After page 3, 3 is not greater than 3, so haveMore
                            // becomes false and pageNum stays at 3.
                            if (pdtListBean.getPageObj().getTotalPages() > pageNum) {
                                haveMore = true;
                                pageNum++;
                            } else {
                                haveMore = false;
                            }
                            // isLoadingMore is cleared after every success for the text still
                            // typed, so only a pull-up appends.
                            if (isLoadingMore) {
                                adapter.addmDatas(moreList);
                            } else {
                                adapter.setmDatas(moreList);
                            }
                            isLoadingMore = false;
                            count = moreList.size();
                            if (count == 0) {
                                activityGoodsManagerHintNull.setVisibility(View.VISIBLE);
                                header.setVisibility(View.GONE);
                            } else {
                                activityGoodsManagerHintNull.setVisibility(View.GONE);
                                activityGoodsPtrRefresh.setVisibility(View.VISIBLE);
                                header.setVisibility(View.VISIBLE);
                            }

                            activityGoodsPtrRefresh.finishRefreshing();
                            activityGoodsPtrRefresh.finishLoadmore();
                        }
                        return true;
                    }
                }));
        // The two tabs send the same fields apart from pdtStatus; any other tagNow sends nothing.
        if (tagNow == 1) {
            xUtilsHelper.setRequestParamsRealPost(new String[][]{{"pdtStatus", "SHV"}, {"pdtNameOrCode", inputStr}, {"typeCode", nowTypeCode},
                    {"pageSize", SystemState.pageSize}, {"pageNumber", pageNum + ""}});
            xUtilsHelper.sendPostAutoPaserNoDialogReal(pdtListBean, PdtListBigBean.class);
        } else if (tagNow == 2) {
            xUtilsHelper.setRequestParamsRealPost(new String[][]{{"pdtStatus", "OFFSHV"}, {"typeCode", nowTypeCode}, {"pdtNameOrCode", inputStr},
                    {"pageSize", SystemState.pageSize}, {"pageNumber", pageNum + ""}});
            xUtilsHelper.sendPostAutoPaserNoDialogReal(pdtListBean, PdtListBigBean.class);
        }
    }

    /**
     * Loads the page at pageNum for the current tab, search text and category filter, using the
     * helper's send that shows a dialog, then replaces or appends by isLoadingMore. On success it
     * also rewrites the tab titles with the SHV and OFFSHV totals and hides the bulk button.
     */
    public void requestData() {
        XUtilsHelper xUtilsHelper = new XUtilsHelper(this, SystemState.Root_Url_new + SystemState.pdtList,
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                            pdtListBean = (PdtListBigBean) msg.obj;
                            ArrayList<PdtListBigBean.DataBean.PdtListBean> moreList = (ArrayList<PdtListBigBean.DataBean.PdtListBean>) pdtListBean.getData().getPdtList();
                            if (pdtListBean.getPageObj().getTotalPages() > pageNum) {
                                haveMore = true;
                                pageNum++;
                            } else {
                                haveMore = false;
                            }
                            if (isLoadingMore) {
                                adapter.addmDatas(moreList);
                            } else {
                                adapter.setmDatas(moreList);
                            }
                            isLoadingMore = false;
                            count = moreList.size();
                            if (count == 0) {
                                activityGoodsManagerHintNull.setVisibility(View.VISIBLE);
                                // Unlike searchData, an empty result also hides the refresh
                                // layout.
                                activityGoodsPtrRefresh.setVisibility(View.GONE);
                                header.setVisibility(View.GONE);
                            } else {
                                activityGoodsManagerHintNull.setVisibility(View.GONE);
                                activityGoodsPtrRefresh.setVisibility(View.VISIBLE);
                                header.setVisibility(View.VISIBLE);
                                // Tab totals are rewritten only for a non-empty page, so an empty
                                // result keeps the previous titles.
                                activityGoodsManagerWeishangjia.setText("已下架("+pdtListBean.getData().getOFFSHV()+")");
                                activityGoodsManagerYishangjia.setText("已上架("+pdtListBean.getData().getSHV()+")");
                            }
                            // Hidden after every successful load, whatever the page holds.
                            up_down.setVisibility(View.GONE);
                            activityGoodsPtrRefresh.finishRefreshing();
                            activityGoodsPtrRefresh.finishLoadmore();
                        }
                        return true;
                    }
                }));
        if (tagNow == 1) {
            xUtilsHelper.setRequestParamsRealPost(new String[][]{{"pdtStatus", "SHV"}, {"pdtNameOrCode", inputStr}, {"typeCode", nowTypeCode},
                    {"pageSize", SystemState.pageSize}, {"pageNumber", pageNum + ""}});
            xUtilsHelper.sendPostAutoPaserReal(pdtListBean, PdtListBigBean.class);
        } else if (tagNow == 2) {
            xUtilsHelper.setRequestParamsRealPost(new String[][]{{"pdtStatus", "OFFSHV"}, {"typeCode", nowTypeCode}, {"pdtNameOrCode", inputStr},
                    {"pageSize", SystemState.pageSize}, {"pageNumber", pageNum + ""}});
            xUtilsHelper.sendPostAutoPaserReal(pdtListBean, PdtListBigBean.class);
        }
    }

    /**
     * Tapping the tab already active does nothing. Switching resets count, clears the search box
     * and reloads through setDataByChoice.
     */
    public void selectorTag() {
        activityGoodsManagerYishangjiaLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tagNow != 1) {
                    count = 0;
                    activityGoodsManagerEtSearch.setText("");
                    setDataByChoice(1);
                }
            }
        });
        activityGoodsManagerWeishangjiaLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tagNow != 2) {
                    count = 0;
                    activityGoodsManagerEtSearch.setText("");
                    setDataByChoice(2);
                }
            }
        });
    }


    /**
     * Trimmed search text sent as pdtNameOrCode; assigned only by the search watcher.
     */
    private String inputStr;

    public void clearAllState() {
        activityGoodsManagerYishangjia.setTextColor(getResources().getColor(R.color.colorTextBlank));
        activityGoodsManagerYishangjiaTag.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        activityGoodsManagerWeishangjia.setTextColor(getResources().getColor(R.color.colorTextBlank));
        activityGoodsManagerWeishangjiaTag.setBackgroundColor(getResources().getColor(R.color.colorWhite));
    }

    private StockTypesBean stockTypesBean;

    /**
     * Fetches the category tree and, on success, builds both drawer columns, starting with the
     * first category's children, along with the reset and confirm actions. Any other response
     * leaves the drawer unbuilt and both drawer adapters null.
     */
    private void getPLData() {
        XUtilsHelper xUtilsHelper = new XUtilsHelper(this, SystemState.Root_Url_new + SystemState.caimaiTypes, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    stockTypesBean = (StockTypesBean) msg.obj;
                    layoutTop.setVisibility(View.GONE);

                    // The first category is shown at start, so the response must hold at least
                    // one; get(0) throws on an empty list.
                    childBeansList = (ArrayList<StockTypesBean.DataBean.ChildBean>) stockTypesBean.getData().get(0).getChild();
                    drawerSonAdapter = new PlSonAdapter(GoodsMangerListActivity.this, childBeansList, R.layout.item_pl_lv_son);
                    plSonListView.setAdapter(drawerSonAdapter);
                    allView = LayoutInflater.from(GoodsMangerListActivity.this).inflate(R.layout.item_pl_lv_son, null);
                    CustomFontTextView textView = (CustomFontTextView) allView.findViewById(R.id.name);
                    textView.setText("全部");
                    allView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((CheckBox) allView.findViewById(R.id.check_cb)).performClick();
                            if (((CheckBox) allView.findViewById(R.id.check_cb)).isChecked()) {
                                drawerSonAdapter.chooseAll();
                            } else {
                                drawerSonAdapter.unChooseAll();
                            }
                        }
                    });
                    plSonListView.addHeaderView(allView);
                    stockTypesBean.getData().get(0).setChoosed(true);

                    // The left column gets the full category list, with the first entry already
                    // marked chosen.
                    drawerFatherAdapter = new PlFatherAdapter(GoodsMangerListActivity.this, R.layout.item_pl_rv_father, stockTypesBean.getData());
                    plFatherRecyclerView.setLayoutManager(new LinearLayoutManager(GoodsMangerListActivity.this, LinearLayoutManager.VERTICAL, false));
                    plFatherRecyclerView.setAdapter(drawerFatherAdapter);
                    checkFukucun.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                    plReset.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Clears every child of every category, not only those shown, and sets
                            // each parent's state to 0.
                            for (int i = 0; i < stockTypesBean.getData().size(); i++) {
                                for (int j = 0; j < stockTypesBean.getData().get(i).getChild().size(); j++) {
                                    stockTypesBean.getData().get(i).getChild().get(j).setChoosed(false);
                                }
                                stockTypesBean.getData().get(i).setChooseState(0);

                            }
                            // Both columns are refreshed so the cleared ticks and state icons
                            // redraw.
                            drawerSonAdapter.notifyDataSetChanged();
                            drawerFatherAdapter.notifyDataSetChanged();
                            // With the code cleared, the searchData call below carries no category
                            // filter.
                            nowTypeCode = "";
                            Drawable img = getResources().getDrawable(R.drawable.uncheck_fang);//设置左边图标
                            img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                            checkFukucun.setCompoundDrawables(img, null, null, null);
                            searchData();
                            drawerLayout.closeDrawers();
                        }
                    });
                    plSure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            StringBuffer sb = new StringBuffer("");
                            for (int i = 0; i < stockTypesBean.getData().size(); i++) {
                                // A fully chosen category contributes its own code instead of its
                                // children's; otherwise each chosen child adds its code. Example:
                                // category A fully chosen plus child B1 of B gives "A,B1,", and
                                // removing the trailing comma leaves "A,B1".
                                if (stockTypesBean.getData().get(i).getChooseState() == 2) {
                                    sb.append(stockTypesBean.getData().get(i).getTypeCode());
                                    sb.append(",");
                                } else {
                                    for (int j = 0; j < stockTypesBean.getData().get(i).getChild().size(); j++) {
                                        if (stockTypesBean.getData().get(i).getChild().get(j).isChoosed()) {
                                            sb.append(stockTypesBean.getData().get(i).getChild().get(j).getTypeCode());
                                            sb.append(",");
                                        }
                                    }
                                }
                            }
                            // An empty buffer means nothing was chosen, so the filter is cleared
                            // rather than trimmed.
                            if (sb.length()!=0)
                                nowTypeCode = sb.deleteCharAt(sb.length() - 1).toString();
                            else
                                nowTypeCode = "";
                            searchData();
                            drawerLayout.closeDrawers();
                        }
                    });
                }
                return true;
            }
        })
        );
        xUtilsHelper.sendPostAutoPaserNoDialogReal(stockTypesBean, StockTypesBean.class);
    }

    /**
     * Trimmed text from the previous edit. It tells a real change to empty apart from an empty
     * setText repeated on an already empty box.
     */
    private String oldText = "";

    /**
     * Message 110 loads through requestData. 200 shows the bulk button with the count in arg1,
     * plus the price button on tab 1, and 201 hides them. 501 marks all rows selected and shows
     * the count, and 502 clears select-all. The handler is passed to GoodsListManagerAdapter; this
     * class itself posts 110 and 201.
     */
    public Handler mAdapterHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 110:
                    requestData();
                    break;
                case 200:
                    if (tagNow == 1) {
                        modified.setVisibility(View.VISIBLE);
                        up_down.setText("下架(" + msg.arg1 + ")");
                    } else {
                        modified.setVisibility(View.GONE);
                        up_down.setText("上架(" + msg.arg1 + ")");
                    }
                    up_down.setVisibility(View.VISIBLE);
                    break;
                case 201:
                    up_down.setVisibility(View.GONE);
                    if (tagNow == 1)
                        modified.setVisibility(View.GONE);
                    break;
                case 501:
                    allCheckbox.setChecked(true);
                    adapter.isChooseAll = true;
                    if (tagNow == 1) {
                        modified.setVisibility(View.VISIBLE);
                        up_down.setText("下架(" + msg.arg1 + ")");
                    } else {
                        up_down.setText("上架(" + msg.arg1 + ")");
                    }
                    up_down.setVisibility(View.VISIBLE);
                    break;
                case 502:
                    allCheckbox.setChecked(false);
                    adapter.isChooseAll = false;
                    break;
            }
        }
    };

    /**
     * upOrDown true takes the chosen goods off the shelf (status OFFSHV) and false puts them on
     * (SHV), sending the string from adapter.getPdtString(). On success it shows a toast, resets
     * to page 1 and posts 110 then 201, so the list reloads and the bulk button hides.
     */
    public void UpDownNet(final boolean upOrDown) {
        XUtilsHelper xUtilsHelper = new XUtilsHelper(this, SystemState.Root_Url_new + SystemState.batchpdtstatus, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    baseBean = (BaseBean) msg.obj;
                    if (baseBean.isState()) {
                        Utils.toast(getApplicationContext(),(upOrDown ? "下" : "上") + "架成功!");
                    } else {
                        Utils.toast(getApplicationContext(),baseBean.getMsg() + "");
                    }
                    pageNum = 1;
                    Logger.i("UpDownNet");
                    mAdapterHandler.sendEmptyMessage(110);
                    mAdapterHandler.sendEmptyMessage(201);
                }
                // Runs for every callback, success or not, so the dialog opened by the click
                // always closes and select-all is cleared.
                loadingDialog.dismiss();
                allCheckbox.setChecked(false);
                adapter.isChooseAll = false;
                return true;
            }
        }));
        // status is the target state, so acting from the on-shelf tab sends OFFSHV.
        xUtilsHelper.setRequestParamsRealPost(new String[][]{{"status", (upOrDown ? "OFFSHV" : "SHV")}, {"pdtPrices", adapter.getPdtString()}});
        xUtilsHelper.sendPostAutoPaserNoDialogReal(baseBean, BaseBean.class);
    }

    /**
     * Sends the string from adapter.getPdtString() to the price update endpoint. Success handling
     * mirrors UpDownNet, but select-all is not cleared here.
     */
    public void modifiedPrize() {
        XUtilsHelper xUtilsHelper = new XUtilsHelper(this, SystemState.Root_Url_new + SystemState.updateprice, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    baseBean = (BaseBean) msg.obj;
                    if (baseBean.isState()) {
                        Utils.toast(getApplicationContext(),"修改成功!");
                    } else {
                        Utils.toast(getApplicationContext(),baseBean.getMsg() + "");
                    }
                    pageNum = 1;
                    Logger.i("modifiedPrize");
                    mAdapterHandler.sendEmptyMessage(110);
                    mAdapterHandler.sendEmptyMessage(201);
                }
                loadingDialog.dismiss();
                return true;
            }
        }));
        xUtilsHelper.setRequestParamsRealPost(new String[][]{{"pdtPrices", adapter.getPdtString()}});
        xUtilsHelper.sendPostAutoPaserNoDialogReal(baseBean, BaseBean.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads when the add screen reports success (result code 222). Clearing a non-empty
        // search box also triggers a reload through its watcher.
        if (requestCode == 222) {
            if (resultCode == 222) {
                pageNum = 1;
                activityGoodsManagerEtSearch.setText("");
                requestData();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind needs every bound id to be present, so this call relies on the content view being
        // set by the time super.onCreate returns.
        ButterKnife.bind(this);
    }
}
