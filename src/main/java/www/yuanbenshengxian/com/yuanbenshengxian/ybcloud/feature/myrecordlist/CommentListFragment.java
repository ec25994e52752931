/*
 * Shows the user's comment history as a paged list with pull-to-refresh and load-more, and lets
 * the user tick rows in an edit mode and delete them. doNetWork starts a refresh, whose listener
 * calls getList. Each successful response replaces or extends the adapter's data and updates
 * pageNum and commentBean, which load-more reads to decide whether another page exists. Selection
 * lives on each CommentBean's isSelect flag. Checkbox changes, refreshes and deletions recount it
 * and send a message to the handler given to newInstance, with what 1 and the count in arg1. The
 * three view fields are set by ButterKnife in onCreateView and cleared in onDestroyView.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.myrecordlist;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseResult;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.courses.CourseIndexAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.courses.CourseTextIndexAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.courses.CourseVodIndexAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.discuss.DiscussDetailAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.discuss.DiscussDetailNewAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.watchnews.WatchNewsDetailAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.DefaultObserver;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.RxTransformers;

public class CommentListFragment extends BaseListFragment {

    /**
     * Holds the rows on screen. Every count, id list and emptiness check below reads its data
     * rather than the last response.
     */
    private QuickAdapter<CommentBean> adapter;
    /**
     * Static, so one edit-mode flag is shared by every instance of this fragment. convert reads it
     * to show or hide each row's checkbox, and row clicks read it to decide whether to toggle that
     * checkbox.
     */
    private static boolean isOpenEdit = false;
    private String select_ids = "";
    /**
     * Static, and overwritten by each newInstance call. It receives the selection-count messages
     * (what 1) and LIST_EMPTY.
     */
    private static Handler mHandler = null;

    /**
     * Page numbers start at 1. Refresh resets this to 1, and load-more advances it once the next
     * page arrives.
     */
    private int pageNum = 1;
    /**
     * Sent as the behavior type of every list request.
     */
    private String behaviorType = "COMM";
    /**
     * Last successful response. onLoadMore reads its total page count from it, and while it is
     * null no further page is requested.
     */
    private BaseResult<List<CommentBean>> commentBean = null; //评论

    /**
     * These three are assigned by the ViewBinder during onCreateView and set back to null in
     * onDestroyView.
     */
    RecyclerView recyclerView;
    TwinklingRefreshLayout refresh;
    RelativeLayout emptyPage;

    /**
     * Returns a fragment with no arguments. The handler is kept in the static field, not in the
     * fragment's Bundle.
     */
    public static CommentListFragment newInstance(Handler handler) {
        CommentListFragment fragment = new CommentListFragment();
        mHandler = handler;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hot_rank_list_fragment;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

        initTwinklingView();
        initRecyclerView();

    }

    @Override
    protected void doNetWork() {
        // Starting the refresh runs the onRefresh listener set in initTwinklingView, so the first
        // page loads through the same path as a pull-to-refresh.
        refresh.startRefresh();

    }

    @Override
    protected void setEvent() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds after the base class has created the view, because the ViewBinder looks the views
        // up inside it.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view is gone.
        ButterKnife.unbind(this);
    }

    @Override
    public void setBehaviorType(String behaviorType) {

    }


    private void initTwinklingView() {

        TwinklingRefreshLayoutUtil tTwinklingRefreshLayoutUtil = new TwinklingRefreshLayoutUtil();
        tTwinklingRefreshLayoutUtil.getUpdateAndLoadMoreTwinkling(getActivity(), refresh)
                .setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {

                // A refresh always starts over from page 1. getList(false) then requests that page
                // and replaces the list.
                pageNum = 1;
                getList(false);

            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {

                // For example, with 3 total pages and pageNum 3, or before any page has arrived,
                // no request is made. The end-of-list footer is shown instead.
                if (commentBean != null && commentBean.getPageObj().getTotalPages() > pageNum) {
                    getList(true);
                } else {
                    // ViewView becomes the footer as the end-of-list indicator. A later refresh
                    // puts LoadMoreView back.
                    refreshLayout.setBottomView(new ViewView(getContext()));

                    // The load-more state is finished after a one-second delay rather than at
                    // once, so the footer stays visible briefly.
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

    private void initRecyclerView() {

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Each row is inflated from c_item_comment and filled by convert for its CommentBean. Row
        // views are reused, so convert has to set every view state it changes.
        adapter = new QuickAdapter<CommentBean>(getContext(), R.layout.c_item_comment) {
            @Override
            protected void convert(BaseAdapterHelper helper, final CommentBean item, int i) {

                if (item.getHeadImg() != null)
                    ((SimpleDraweeView) helper.getView(R.id.head_pic)).setImageURI(Uri.parse(item.getHeadImg()));
                helper.setText(R.id.user_name, item.getNickName());

                helper.setText(R.id.time, item.getCreateTime());

                helper.setText(R.id.comment_tv, item.getCommentContent());

                // tag starts empty and the style starts blue, so a comment type not in the switch
                // gets an empty blue tag.
                String commentType = item.getCommentType(), tag = "";
                int bgRes = R.drawable.bg_cloud_blue_r4;
                int colorRes = R.color.color_primary_cloud;

                // Reset on every bind because the ATTIC case hides these three buttons, and the
                // row view may be reused for another type.
                helper.setVisible(R.id.share_btn, true);
                helper.setVisible(R.id.comment_btn, true);
                helper.setVisible(R.id.heart_btn, true);

                // Maps the server type to a label and a tag style. For ATTIC, the label and colour
                // come from the file type instead; for example, fileType AUDIO gives the red-light
                // style.
                switch (commentType) {

                    case "PROBLEM":
                        commentType = "问题";
                        tag = commentType;
                        break;
                    case "ANSWER":
                        commentType = "问答";
                        tag = commentType;
                        break;
                    case "NEWS":
                        commentType = "资讯";

                        bgRes = R.drawable.bg_cloud_orange_r4;
                        colorRes = R.color.color_text_orange_cloud;
                        tag = commentType;
                        break;
                    case "ATTIC":
                        if ("AUDIO".equals(item.getFileType())) {
                            commentType = "音频";
                            bgRes = R.drawable.bg_cloud_red_light_r4;
                            colorRes = R.color.color_text_red_light_cloud;
                        } else if ("VIDEO".equals(item.getFileType())) {
                            commentType = "视频";
                            bgRes = R.drawable.bg_cloud_green_light_r4;
                            colorRes = R.color.color_text_green_light_cloud;
                        } else if ("TEXT".equals(item.getFileType())) {
                            commentType = "图文";
                            bgRes = R.drawable.bg_cloud_blue_light_r4;
                            colorRes = R.color.color_text_blue_light_cloud;
                        } else {
                            // An unknown ATTIC file type gets an empty label but keeps the default
                            // blue style, and still hides the three buttons.
                            commentType = "";
                        }

                        tag = commentType;
                        helper.setVisible(R.id.share_btn, false);
                        helper.setVisible(R.id.comment_btn, false);
                        helper.setVisible(R.id.heart_btn, false);

                        break;

                }

                helper.setText(R.id.tag, tag);
                // colorRes is a resource id, so it is resolved to a colour before it is set.
                helper.setTextColorM(R.id.tag, getResources().getColor(colorRes));
                helper.setBackgroundRes(R.id.tag, bgRes);

                helper.setText(R.id.news_description, item.getTitle());

                // Only the first image URL is shown. A missing or empty array clears the image.
                if (item.getImg() != null && item.getImg().length != 0)
                    ((SimpleDraweeView) helper.getView(R.id.pic)).setImageURI(Uri.parse(item.getImg()[0]));
                else
                    ((SimpleDraweeView) helper.getView(R.id.pic)).setImageURI((Uri) null);

                helper.setText(R.id.share_btn, item.getShareNum() + "");

                helper.setText(R.id.comment_btn, item.getCommentNum() + "");

                helper.setText(R.id.heart_btn, item.getLikeNum() + "");

                final CheckBox checkBox = (CheckBox) helper.getView(R.id.check_box);
                // The checkbox is shown only in edit mode, but its checked state is bound in
                // either mode.
                helper.setVisible(R.id.check_box, isOpenEdit);

                // Removing the old listener first keeps setChecked from firing a listener that
                // still refers to the item this reused view showed before. That listener would
                // change that item and send a stray message.
                checkBox.setOnCheckedChangeListener(null);
                checkBox.setChecked(item.isSelect());
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                        // The bean, not the view, holds the selection, so it survives scrolling
                        // and is what the counts and the id list read.
                        item.setSelect(isChecked);

                        Message message = Message.obtain();
                        // Recounts across all loaded items, so arg1 is the total number selected,
                        // not just this change.
                        message.arg1 = getNowSelected_num();
                        message.obj = select_ids;
                        message.what = 1;
                        mHandler.sendMessage(message);
                    }
                });

                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Outside edit mode a row click does nothing. Inside it, toggling the
                        // checkbox runs the listener above, so the selection update and message
                        // follow.
                        if (isOpenEdit) {
                            checkBox.setChecked(!checkBox.isChecked());
                        }

                    }
                });

                // Opens the detail screen that matches the comment type, passing the item's guid
                // under a type-specific extra key. For example, a PROBLEM opens DiscussDetailAc
                // with prosId.
                helper.getView(R.id.hot_area).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent();
                        if ("NEWS".equals(item.getCommentType())) {
                            intent.setClass(getContext(), WatchNewsDetailAc.class);
                            intent.putExtra("newsId", item.getGuid());
                        } else if ("PROBLEM".equals(item.getCommentType())) {
                            intent.setClass(getContext(), DiscussDetailAc.class);
                            intent.putExtra("prosId", item.getGuid());
                        } else if ("ANSWER".equals(item.getCommentType())) {
                            intent.setClass(getContext(), DiscussDetailNewAc.class);
                            intent.putExtra("prosId", item.getGuid());
                        } else if ("ATTIC".equals(item.getCommentType())) {
                            // Any ATTIC file type other than VIDEO or AUDIO, including null, opens
                            // the text course screen.
                            if ("VIDEO".equals(item.getFileType())) {
                                intent.setClass(getContext(), CourseVodIndexAc.class);
                                intent.putExtra("CourseGuid", item.getGuid());

                            } else if ("AUDIO".equals(item.getFileType())) {

                                intent.setClass(getContext(), CourseIndexAc.class);
                                intent.putExtra("CourseGuid", item.getGuid());

                                // Marks the course as the one the app-wide binder currently holds,
                                // by comparing guids. Without a binder the extra is left out.
                                if (AppContext.getmMyBinder() != null
                                        && AppContext.getmMyBinder().getGuid().equals(item.getGuid())) {
                                    intent.putExtra("isWholeStation", true);
                                }
                            } else {
                                intent.setClass(getContext(), CourseTextIndexAc.class);
                                intent.putExtra("CourseGuid", item.getGuid());
                            }

                        }

                        // A comment of none of these types has no screen to open.
                        if (intent.getComponent() != null) {
                            startActivity(intent);
                        }
                    }
                });

            }


        };

        recyclerView.clearFocus();
        recyclerView.setAdapter(adapter);

    }


    private void getList(final boolean isLoadMore) {

        // Load-more asks for the next page. A refresh instead restores LoadMoreView, replacing the
        // end-of-list footer set in onLoadMore.
        final int page;
        if (isLoadMore) {
            page = pageNum + 1;
        } else {
            page = pageNum;
            refresh.setBottomView(new LoadMoreView(getContext()));
        }

        // Requests one page of SystemState.pageSize items, sending the page and the size as
        // strings.
        ApiServiceManager.getApiService().getListUserNewHistory(behaviorType, page + "", SystemState.pageSize + "")
                .compose(RxTransformers.<BaseResult<List<CommentBean>>>transform(this))
                .subscribe(new DefaultObserver<BaseResult<List<CommentBean>>>(getActivity(), refresh, false) {
                    @Override
                    public void onSuccess(BaseResult<List<CommentBean>> resultResponse) {

                        // pageNum only advances here, on success. For example, with pageNum 2 a
                        // load-more asks for page 3; if that fails, pageNum stays 2 and the next
                        // load-more asks for page 3 again.
                        if (resultResponse != null) {
                            commentBean = resultResponse;
                            pageNum = page;

                            // An empty page on load-more keeps the list shown. On refresh, an
                            // empty page means there is nothing at all, so the empty view is
                            // shown.
                            if (resultResponse.getData().size() != 0) {
                                if (isLoadMore) {
                                    adapter.addAll(resultResponse.getData());
                                } else {
                                    recyclerView.setVisibility(View.VISIBLE);
                                    emptyPage.setVisibility(View.GONE);
                                    // replaceAll drops the old rows, so the selection count is
                                    // resent right after for the handler to reflect the new data.
                                    adapter.replaceAll(resultResponse.getData());

                                    Message message = Message.obtain();
                                    message.arg1 = getNowSelected_num();
                                    message.obj = select_ids;
                                    message.what = 1;
                                    mHandler.sendMessage(message);
                                }

                            } else {
                                if (isLoadMore) {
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
    public void editOpen(boolean isOpen) {//开启编辑
        // The flag is static, and the full rebind that follows makes every visible row show or
        // hide its checkbox.
        isOpenEdit = isOpen;
        adapter.notifyDataSetChanged();

    }

    @Override
    public void clearAll() {
        // Once everything is removed, the empty view is shown and the handler is sent LIST_EMPTY.
        adapter.removeAllWithAnims();

        if (adapter.getData().size() == 0) {
            recyclerView.setVisibility(View.GONE);
            emptyPage.setVisibility(View.VISIBLE);

            // LIST_EMPTY tells the handler the list has become empty.
            mHandler.sendEmptyMessage(MineListAc.LIST_EMPTY);
        }

    }

    @Override
    public boolean getNowListIsEmpty() {
        // Reads the adapter, so it reflects local deletions as well as loaded pages.
        return adapter.getData().size() == 0;
    }

    @Override
    public String getSelect_ids() {

        if (adapter.getData().size() != 0) {
            // Collects getCommId of each selected item in list order, with a comma after each. For
            // example, selected ids 5 and 9 give "5,9,", and cutting the last character returns
            // "5,9".
            StringBuffer select_ids = new StringBuffer();
            for (CommentBean newsInfoBasic : adapter.getData()) {
                if (newsInfoBasic.isSelect()) {

                    select_ids.append(newsInfoBasic.getCommId());
                    select_ids.append(",");
                    select_ids.toString();
                }
            }
            // With nothing selected the buffer is empty, and cutting one character from a length
            // of zero would throw, so an empty string is returned first.
            if (select_ids.length() == 0)
                return "";
            // drop the trailing comma
            return select_ids.substring(0, select_ids.length() - 1);
        } else
            return "";
    }

    @Override
    public int getNowSelected_num() {
        // Counts the items whose isSelect is set. An empty list gives 0.
        int number = 0;
        if (adapter.getData().size() != 0) {
            for (CommentBean newsInfoBasic : adapter.getData()) {
                if (newsInfoBasic.isSelect()) {
                    number++;
                }
            }
        }
        return number;
    }

    @Override
    public void del() {
        int i = 0;
        // Walks by index while removing. For example, with A and B selected and C not: i=0 removes
        // A; i goes back to 0, so B, now first, is removed; C at index 0 is kept, and the loop
        // ends at i=1.
        for (i = 0; i < adapter.getData().size(); i++) {
            CommentBean newsInfoBasic = adapter.getData().get(i);
            if (newsInfoBasic.isSelect()) {
                adapter.removeWithAnims(i);
                // the next item has moved into this position
                i--;

                // Sent after each removal, so the handler sees the count drop one at a time. The
                // message after the last selected item is removed carries arg1 0.
                Message message = Message.obtain();
                message.what = 1;
                message.arg1 = getNowSelected_num();
                message.obj = select_ids;

                mHandler.sendMessage(message);
            }
        }

        // LIST_EMPTY is sent only when the deletion left no items.
        if (adapter.getData().size() == 0) {
            emptyPage.setVisibility(View.VISIBLE);

            mHandler.sendEmptyMessage(MineListAc.LIST_EMPTY);
        }
    }

}
