/*
 * Lists the user's article messages (NEWS, PROBLEM and course entries) in a pull-to-refresh,
 * load-more list, and each row opens a detail screen when tapped. doNetWork starts a refresh. Its
 * handler sets pageNum to 1 and calls getList(false), while load-more calls getList(true) only
 * while messageBean reports pages beyond pageNum. getList fetches one page of ARTICLE messages
 * and, on success, stores the reply and updates pageNum. It then replaces or appends rows, or
 * shows the empty page. convert fills each row by its relation type, or by its file type for
 * courses, and the click handler picks the screen in the same order.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.message;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.boss.ViewView;
import www.yuanbenshengxian.com.yuanbenshengxian.common.AppContext;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.BaseAdapterHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.QuickAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.LoadMoreView;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.TwinklingRefreshLayoutUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseFragment;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseResult;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.courses.CourseIndexAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.courses.CourseTextIndexAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.courses.CourseVodIndexAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.discuss.DisscussListAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.watchnews.WatchNewsDetailAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.DefaultObserver;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.RxTransformers;

/**
 * The layout must contain recycler_view, refresh and empty_page, which
 * MsgListFragmentZx$$ViewBinder requires in onCreateView.
 */
public class MsgListFragmentZx extends BaseFragment {

    /**
     * This is the 1-based page last loaded. Refresh resets it to 1, and getList increments it
     * when a load-more page arrives.
     */
    private int pageNum = 1;
    /**
     * Holds the last non-null reply, and onLoadMore compares its total page count with pageNum. It
     * stays null until the first success, and until then load-more stops at once.
     */
    private BaseResult<List<MessageListBean>> messageBean = null;

    /**
     * These are filled during onCreateView and set to null in onDestroyView by the binder, so they
     * are valid only while the view exists.
     */
    RecyclerView recyclerView;
    TwinklingRefreshLayout refresh;
    RelativeLayout emptyPage;

    public static MsgListFragmentZx newInstance(Handler handler) {
        return new MsgListFragmentZx();
    }


    /**
     * Attaches the refresh and load-more handlers to the layout configured by
     * TwinklingRefreshLayoutUtil, and also gives the list a white background.
     */
    private void initTwinklingView() {
        new TwinklingRefreshLayoutUtil().getUpdateAndLoadMoreTwinkling(getActivity(), refresh)
                .setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Resetting before getList(false) makes the refresh reload page 1 and replace all
                // rows.
                pageNum = 1;
                getList(false);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // For example, with totalPages 4 and pageNum 4, or with no reply yet, paging ends
                // and no request is made.
                if (messageBean != null && messageBean.getPageObj().getTotalPages() > pageNum) {
                    getList(true);
                } else {
                    // With no more pages the footer becomes a ViewView, and getList(false) puts a
                    // LoadMoreView back on the next refresh.
                    refreshLayout.setBottomView(new ViewView(getContext()));
                    // Finishing after a one-second delay leaves the end-of-list footer visible for
                    // that second.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refreshLayout.finishLoadmore();
                        }
                    }, 1000);
                }
            }
        });
        recyclerView.setBackgroundColor(getResources().getColor(R.color.white));
    }

    /**
     * It is built in initRecyclerView, and getList replaces its rows on refresh and appends to
     * them on load-more.
     */
    private QuickAdapter<MessageListBean> adapter;

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        // The adapter gets this item-type support object in place of the single layout id that
        // MsgListFragmentXt passes. convert then fills views by id.
        MSgZxMultiItemType multiItemTypeSupport = new MSgZxMultiItemType();

        adapter = new QuickAdapter<MessageListBean>(getContext(), multiItemTypeSupport) {
            @Override
            protected void convert(BaseAdapterHelper helper, final MessageListBean item, int position) {

                // NEWS rows show the author, time, title and at most the first image. This branch
                // sets no tag.
                if ("NEWS".equals(item.getRelationType())) {

                    helper.setText(R.id.writer_name, item.getAuthorName());
                    helper.setText(R.id.time, item.getCreateTime());
                    helper.setText(R.id.news_description, item.getTitle());

                    // Only the first image counts: a null or empty img list, or a blank first
                    // entry, hides pic. For example, img ["", "a.jpg"] hides the picture even
                    // though a second URL exists.
                    if (item.getImg() == null || item.getImg().size() == 0) {
                        helper.setVisible(R.id.pic, false);
                    } else {
                        String pic = item.getImg().get(0);
                        if (TextUtils.isEmpty(pic)) {
                            helper.setVisible(R.id.pic, false);
                        } else {
                            ((SimpleDraweeView) helper.getView(R.id.pic)).setImageURI(Uri.parse(pic));
                            helper.setVisible(R.id.pic, true);
                        }
                    }

                } else if ("PROBLEM".equals(item.getRelationType())) {
                    // PROBLEM rows get a fixed tag label with the primary light colour and a blue
                    // background, then the same author, time, title and picture handling as NEWS.
                    helper.setText(R.id.tag, "问题");
                    helper.setTextColorM(R.id.tag, getResources().getColor(R.color.color_primary_light_cloud));
                    helper.setBackgroundRes(R.id.tag, R.drawable.bg_cloud_blue_r4);
                    helper.setText(R.id.writer_name, item.getAuthorName());
                    helper.setText(R.id.time, item.getCreateTime());
                    helper.setText(R.id.news_description, item.getTitle());

                    if (item.getImg() == null || item.getImg().size() == 0) {
                        helper.setVisible(R.id.pic, false);
                    } else {
                        String pic = item.getImg().get(0);
                        if (TextUtils.isEmpty(pic)) {
                            helper.setVisible(R.id.pic, false);
                        } else {
                            ((SimpleDraweeView) helper.getView(R.id.pic)).setImageURI(Uri.parse(pic));
                            helper.setVisible(R.id.pic, true);
                        }
                    }
                } else {
                    // Every other row is treated as a course. Views are reset first because rows
                    // are reused: author and count are shown and time is hidden, and only the TEXT
                    // case flips these.
                    helper.setVisible(R.id.writer_name, true);
                    helper.setVisible(R.id.measure_num, true);
                    helper.setVisible(R.id.measure_icon, true);
                    helper.setVisible(R.id.time, false);
                    // The defaults equal the AUDIO styling, so a course with an unknown file type
                    // gets red styling and an empty label.
                    String labelText = "";
                    int textColor = R.color.color_text_red_light_cloud;
                    int backColor = R.drawable.bg_cloud_red_light_r4;
                    if ("AUDIO".equals(item.getFileType())) {
                        textColor = R.color.color_text_red_light_cloud;
                        backColor = R.drawable.bg_cloud_red_light_r4;
                        labelText = "音频";
                    } else if ("VIDEO".equals(item.getFileType())) {
                        textColor = R.color.color_text_green_light_cloud;
                        backColor = R.drawable.bg_cloud_green_light_r4;
                        labelText = "视频";
                    } else if ("TEXT".equals(item.getFileType())) {
                        textColor = R.color.color_text_blue_light_cloud;
                        backColor = R.drawable.bg_cloud_blue_light_r4;
                        labelText = "图文";
                        // Text courses show their creation time in place of the author and count.
                        helper.setVisible(R.id.writer_name, false);
                        helper.setVisible(R.id.measure_num, false);
                        helper.setVisible(R.id.measure_icon, false);
                        helper.setText(R.id.time, item.getCreateTime());
                        helper.setVisible(R.id.time, true);
                    }
                    helper.setText(R.id.tag, labelText);
                    helper.setTextColorM(R.id.tag, getResources().getColor(textColor));
                    helper.setBackgroundRes(R.id.tag, backColor);

                    // These are set for every course, even when TEXT has hidden the author and
                    // count. The description here comes from getContent, whereas NEWS and PROBLEM
                    // rows use the title.
                    helper.setText(R.id.writer_name, item.getAuthorName());
                    helper.setText(R.id.course_name, item.getTitle());
                    helper.setText(R.id.news_description, item.getContent());
                    helper.setText(R.id.measure_num, item.getVideoNum());

                    // Without a usable first image, the picture is cleared with a null URI rather
                    // than hidden, so a reused row does not keep an older picture.
                    if (item.getImg() != null && item.getImg().size() != 0 && !TextUtils.isEmpty(item.getImg().get(0))) {
                        ((SimpleDraweeView) helper.getView(R.id.pic)).setImageURI(Uri.parse(item.getImg().get(0)));
                    } else {
                        ((SimpleDraweeView) helper.getView(R.id.pic)).setImageURI((Uri) null);
                    }
                }

                // share_num, comment_num and heart_num are hidden on every row type.
                helper.setVisible(R.id.share_num, false);
                helper.setVisible(R.id.comment_num, false);
                helper.setVisible(R.id.heart_num, false);

                // A new listener is set on hot_area on every bind, so a reused view opens the item
                // it currently shows.
                helper.getView(R.id.hot_area).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        // The relation type is checked before the file type, so a NEWS item opens
                        // the news screen whatever its file type. The course screens take the
                        // relation id as CourseGuid.
                        if ("NEWS".equals(item.getRelationType())) {
                            intent.setClass(getContext(), WatchNewsDetailAc.class);
                            intent.putExtra("newsId", item.getRelationId());
                        } else if ("PROBLEM".equals(item.getRelationType())) {
                            intent.setClass(getContext(), DisscussListAc.class);
                            intent.putExtra("guid", item.getRelationId());
                        } else if ("VIDEO".equals(item.getFileType())) {
                            intent.setClass(getContext(), CourseVodIndexAc.class);
                            intent.putExtra("CourseGuid", item.getRelationId());
                        } else if ("AUDIO".equals(item.getFileType())) {
                            intent.setClass(getContext(), CourseIndexAc.class);
                            intent.putExtra("CourseGuid", item.getRelationId());
                            // isWholeStation is added only when AppContext has a binder whose guid
                            // equals this course's relation id. Otherwise the extra is absent.
                            if (AppContext.getmMyBinder() != null &&
                                    AppContext.getmMyBinder().getGuid().equals(item.getRelationId())) {
                                intent.putExtra("isWholeStation", true);
                            }
                        } else if ("TEXT".equals(item.getFileType())) {
                            intent.setClass(getContext(), CourseTextIndexAc.class);
                            intent.putExtra("CourseGuid", item.getRelationId());
                        }
                        // A course of none of these file types has no screen to open.
                        if (intent.getComponent() != null) {
                            startActivity(intent);
                        }
                    }
                });
            }
        };
        recyclerView.clearFocus();
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }


    @Override
    protected void initView() {
        initTwinklingView();
        initRecyclerView();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setEvent() {

    }

    @Override
    protected void doNetWork() {
        // startRefresh fires the onRefresh handler, so the first load goes through getList(false)
        // with pageNum 1.
        refresh.startRefresh();
    }

    @Override
    protected int getLayoutId() {
        // Uses the same layout as MsgListFragmentXt, holding the three views the binder needs.
        return R.layout.activity_hot_rank_list_fragment;
    }

    /**
     * On load-more, the page after pageNum is requested, and pageNum is incremented only when it
     * arrives. On refresh, the footer is reset to LoadMoreView.
     */
    private void getList(final boolean loadMore) {
        // For example, with pageNum 3, load-more requests page 4, and pageNum becomes 4 only when
        // a non-null reply arrives.
        final int page;
        if (loadMore) {
            page = pageNum + 1;
        } else {
            page = pageNum;
            refresh.setBottomView(new LoadMoreView(getContext()));
        }

        // Requests ARTICLE messages with SystemState.pageSize per page, sending the size and page
        // as strings. The observer here is built without the extra false argument that
        // MsgListFragmentXt passes.
        ApiServiceManager.getApiService().getUserMessage("ARTICLE", SystemState.pageSize + "", page + "")
                .compose(RxTransformers.<BaseResult<List<MessageListBean>>>transform(this))
                .subscribe(new DefaultObserver<BaseResult<List<MessageListBean>>>(getActivity(), refresh) {
                    @Override
                    public void onSuccess(BaseResult<List<MessageListBean>> result) {
                        // A null reply leaves messageBean, pageNum and the rows unchanged.
                        if (result != null) {
                            messageBean = result;
                            // Because pageNum moves only here, a failed load-more is retried with
                            // the same page number.
                            pageNum = page;
                            if (result.getData().size() != 0) {
                                if (loadMore) {//底部加载更多
                                    adapter.addAll(result.getData());
                                } else {
                                    recyclerView.setVisibility(View.VISIBLE);
                                    emptyPage.setVisibility(View.GONE);
                                    adapter.replaceAll(result.getData());
                                }
                            } else {
                                // An empty extra page keeps the existing rows. Only an empty page
                                // on refresh shows the empty page.
                                if (loadMore) {//底部加载更多
                                    recyclerView.setVisibility(View.VISIBLE);
                                    emptyPage.setVisibility(View.GONE);
                                } else {
                                    recyclerView.setVisibility(View.GONE);
                                    emptyPage.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the three view fields to the view the base class built.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Sets the view fields to null after the base class tears down the view.
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

}
