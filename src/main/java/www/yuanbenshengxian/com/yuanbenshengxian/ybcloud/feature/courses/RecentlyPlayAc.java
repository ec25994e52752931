/*
 * Shows the user's recently played course history as a paged, pull-to-refresh list, with a
 * long-press popup that deletes one entry or clears them all. The refresh layout drives all
 * loading: doNetWork resets pageNum and starts a refresh, onRefresh calls getList(false) to
 * replace the rows, and onLoadMore advances pageNum and calls getList(true) to append. getList
 * updates totalPage from the server's page info, and load-more compares it against pageNum. A long
 * press stores the row's guid in nowId, which the popup's delete button then sends. Both delete
 * paths restart the refresh from page one on success.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.courses;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.boss.ViewView;
import www.yuanbenshengxian.com.yuanbenshengxian.common.AppContext;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.BaseAdapterHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.QuickAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DensityUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.ToastUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.TwinklingRefreshLayoutUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseResult;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.DefaultObserver;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.RxTransformers;

public class RecentlyPlayAc extends BaseActivity {
    ImageButton back;
    CustomFontTextView title;
    ImageButton rightMenu;
    RelativeLayout header;
    RecyclerView recyclerView;
    TwinklingRefreshLayout refresh;
    ImageView noDataIv;
    CustomFontTextView noDataTv;
    RelativeLayout emptyPage;
    private QuickAdapter<HistoryCourseBean> adapter;
    /**
     * Starts at 1, so load-more requests nothing until a response reports the real page count.
     */
    private int totalPage = 1;
    /**
     * 1-based page number, sent to the server as a string.
     */
    private int pageNum = 1;
    /**
     * Built once in initPop; showPop and the popup buttons assume it is already set.
     */
    private EasyPopup delPop = null;
    /**
     * Guid of the most recently long-pressed row; the single-delete request sends whatever value
     * it holds.
     */
    private String nowId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recently_play;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        initHeader();
        initRefeshAndRecyclerView();
        initPop();
    }

    @Override
    protected void setEvent() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Only resets the page and starts the refresh animation. The request itself comes from
     * onRefresh in the listener installed by initRefeshAndRecyclerView.
     */
    @Override
    protected void doNetWork() {
        pageNum = 1;
        refresh.startRefresh();
    }

    private void initHeader() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title.setText("最近播放");
        rightMenu.setVisibility(View.GONE);
    }

    /**
     * Wires pull-to-refresh and load-more to getList, and builds the adapter whose rows open a
     * course on tap and open the delete popup on long press.
     */
    private void initRefeshAndRecyclerView() {
        TwinklingRefreshLayoutUtil twinklingRefreshLayoutUtil = new TwinklingRefreshLayoutUtil();
        twinklingRefreshLayoutUtil.getUpdateAndLoadMoreTwinkling(this, refresh)
                .setOnRefreshListener(new RefreshListenerAdapter() {
                    @Override
                    public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                        // Example: with totalPage 3 and pageNum 3, no request is made. The layout
                        // gets a ViewView as its footer, and the load-more spinner is stopped one
                        // second later.
                        if (totalPage > pageNum) {
                            pageNum++;
                            getList(true);
                        } else {
                            refreshLayout.setBottomView(new ViewView(RecentlyPlayAc.this));
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    refreshLayout.finishLoadmore();
                                }
                            }, 1000);
                        }
                    }

                    @Override
                    public void onRefresh(TwinklingRefreshLayout layout) {
                        // Reset before the request so that a refresh always asks for page one,
                        // whatever page load-more had reached.
                        pageNum = 1;
                        getList(false);

                    }
                });
        adapter = new QuickAdapter<HistoryCourseBean>(this, R.layout.c_item_course_renctly_play_list) {
            @Override
            protected void convert(final BaseAdapterHelper helper, final HistoryCourseBean item, int position) {
                SimpleDraweeView simpleDraweeView = helper.getView(R.id.img_pic);
                simpleDraweeView.setImageURI(Uri.parse(item.getSurfaceImg()));
                helper.setText(R.id.tv_course_title, item.getDetailtitle());
                helper.setText(R.id.course_description, item.getAttictitle());
                helper.setText(R.id.time, item.getVideoTime());
                // Label reads "Played: N%", using the server's percentage as is.
                helper.setText(R.id.tv_measure_num, "已播： " + item.getPlayPercent() + "%");
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        // Picks the screen by file type: "VIDEO" opens CourseVodIndexAc, "AUDIO"
                        // opens CourseIndexAc, and any other value, including null, opens
                        // CourseTextIndexAc.
                        if ("VIDEO".equals(item.getFileType())) {
                            intent.setClass(RecentlyPlayAc.this, CourseVodIndexAc.class);
                        } else if ("AUDIO".equals(item.getFileType())) {
                            intent.setClass(RecentlyPlayAc.this, CourseIndexAc.class);
                        } else {
                            intent.setClass(RecentlyPlayAc.this, CourseTextIndexAc.class);
                        }
                        intent.putExtra("CourseGuid", item.getAtticId());
                        // The binder is null-checked first, so getGuid is only called when one
                        // exists. isWholeStation is added only when the binder's guid matches this
                        // row's atticId.
                        if (AppContext.getmMyBinder() != null && AppContext.getmMyBinder().getGuid().equals(item.getAtticId())) {
                            intent.putExtra("isWholeStation", true);
                        }
                        startActivity(intent);
                    }
                });
                helper.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // Stores the row's guid, not the atticId used for navigation, as the id
                        // the delete request will send.
                        nowId = item.getGuid();
                        showPop(helper.getConvertView());
                        // Returning true consumes the long press, so the tap listener does not
                        // also open the course.
                        return true;
                    }
                });
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    /**
     * With isClear true, calls deleteAtticsLogs to remove the whole history; otherwise deletes
     * only the entry in nowId. Either way, a non-null result resets to page one, restarts the
     * refresh and shows a success toast.
     */
    private void delSingleItem(boolean isClear) {
        if (isClear) {
            ApiServiceManager.getApiService().deleteAtticsLogs()
                    .compose(RxTransformers.<BaseResult<String>>transform(this))
                    .subscribe(new DefaultObserver<BaseResult<String>>(this, false) {
                        @Override
                        public void onSuccess(BaseResult<String> result) {
                            // A null result leaves the list as it was and shows no toast.
                            if (result != null) {
                                pageNum = 1;
                                refresh.startRefresh();
                                ToastUtil.show(RecentlyPlayAc.this, "清空成功！", 0);
                            }
                        }
                    });
        } else {
            ApiServiceManager.getApiService().deleteAtticsLog(nowId)
                    .compose(RxTransformers.<BaseResult<String>>transform(this))
                    .subscribe(new DefaultObserver<BaseResult<String>>(this, false) {
                        @Override
                        public void onSuccess(BaseResult<String> result) {
                            if (result != null) {
                                pageNum = 1;
                                refresh.startRefresh();
                                ToastUtil.show(RecentlyPlayAc.this, "删除成功！", 0);
                            }
                        }
                    });

        }

    }

    /**
     * Fetches page pageNum of the history. isLoadMore decides whether the rows are appended or
     * replace the list, and whether an empty page shows the empty view.
     */
    private void getList(final boolean isLoadMore) {
        ApiServiceManager.getApiService().getAtticDetailsHistory(SystemState.pageSize, pageNum + "")
                .compose(RxTransformers.<BaseResult<ArrayList<HistoryCourseBean>>>transform(this))
                .subscribe(new DefaultObserver<BaseResult<ArrayList<HistoryCourseBean>>>(this, false) {
                    @Override
                    public void onSuccess(BaseResult<ArrayList<HistoryCourseBean>> result) {
                        // With no result or no data, the rows stay unchanged, but the refresh and
                        // load-more indicators are still stopped below.
                        if (result != null && result.getData() != null) {
                            // Without page info, totalPage keeps its previous value, so load-more
                            // keeps using the last known count.
                            if (result.getPageObj() != null) {
                                totalPage = result.getPageObj().getTotalPages();
                            }
                            if (result.getData().size() != 0) {
                                emptyPage.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                                // Load-more appends to the existing rows; a refresh replaces them,
                                // so stale rows from later pages are dropped.
                                if (isLoadMore) {
                                    adapter.addAll(result.getData());
                                } else {
                                    adapter.replaceAll(result.getData());
                                }
                            } else {
                                // An empty load-more page leaves the current rows visible. Only an
                                // empty first page switches to the empty view.
                                if (!isLoadMore) {
                                    emptyPage.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.GONE);
                                }
                            }
                        }
                        // Both indicators are stopped on every successful response, whichever
                        // action started the request.
                        refresh.finishRefreshing();
                        refresh.finishLoadmore();
                    }
                });
    }

    /**
     * Builds the delete popup once: 200 by 80 dp converted to pixels, dimming the activity's
     * content view. Its two buttons call delSingleItem and then dismiss the popup.
     */
    private void initPop() {
        delPop = EasyPopup.create()
                .setContentView(this, R.layout.history_del_pop)
                .setAnimationStyle(R.style.pickerview_dialogAnim)
                //是否允许点击PopupWindow之外的地方消失
                .setFocusAndOutsideEnable(true)
                //设置宽高
                .setWidth(DensityUtil.dip2px(this, 200))
                .setHeight(DensityUtil.dip2px(this, 80))
                //是否允许背景变暗
                .setBackgroundDimEnable(true)
                //变暗的透明度(0-1)，0为完全透明
                .setDimValue(0.4f)
                //变暗的背景颜色
                .setDimColor(Color.BLACK)
                .setOutsideTouchable(false)
                //指定View，该View所在window会被设置成变暗
                .setDimView((ViewGroup) findViewById(android.R.id.content))
                //构建，一定要在设置完参数之后调用
                .apply();
        CustomFontTextView del = delPop.findViewById(R.id.del);
        CustomFontTextView clearAll = delPop.findViewById(R.id.clear_all);
        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes only the entry whose guid was stored in nowId by the last long press.
                delSingleItem(false);
                delPop.dismiss();
            }
        });
        clearAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the whole history, whichever row was pressed.
                delSingleItem(true);
                delPop.dismiss();
            }
        });
    }

    /**
     * Anchors the popup below the pressed row, offset by 150 horizontally and -30 vertically.
     * These offsets are raw values, not converted from dp like the popup's size.
     */
    private void showPop(View view) {
        delPop.showAsDropDown(view, 150, -30, Gravity.CENTER_HORIZONTAL);
    }

}
