/*
 * Shows the comment thread for one course: a pull-to-refresh list of top-level comments, an input
 * box for posting a new one, and a full-screen dialog that opens on a tapped comment to list its
 * replies, like it and answer it. Each server call goes through ApiServiceManager, and its success
 * handler updates the matching adapter directly. The top list pages with page and totlePage, and
 * the dialog list with page1 and totlePage1. nowList2Id and commentListBean name the comment open
 * in the dialog. nowLev, lev3Id and lev1Id record what the dialog's send button answers.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.courses;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.lemon.view.RefreshRecyclerView;
import cn.lemon.view.adapter.BaseViewHolder;
import cn.lemon.view.adapter.RecyclerAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.boss.ViewView;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.BaseAdapterHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.QuickAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.KeyboardUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.TwinklingRefreshLayoutUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseFragment;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseResult;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginYbCloudActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.watchnews.CommentListBean;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.BehaviorHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.DefaultObserver;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.RxTransformers;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.util.SoftKeyBoardListener;

public class CourseCommentFragment extends BaseFragment {
    /**
     * Type code sent with every listing, posting and reply request made from this fragment.
     */
    private static final String TYPE_COURSE = "ATTIC";
    /**
     * Package-visible so CourseCommentFragment$$ViewBinder can assign it. Like the other
     * unmodified view fields, it is null before ButterKnife.bind in onCreateView and after
     * onDestroyView.
     */
    RecyclerView recyclerView;
    TwinklingRefreshLayout refresh;
    EditText commentWord;
    CustomFontTextView commit;
    ConstraintLayout bottomPl;
    CustomFontTextView discussTitle;
    private QuickAdapter<CommentListBean> adapter;
    private CourseAdapter adapterPop;
    private Dialog mCommentsPop;
    /**
     * Course whose top-level comments are listed and under which new top-level comments are
     * posted. It is read each time a request runs, so setCourseGuid affects the next request.
     */
    private String CourseGuid = "";
    /**
     * When true, onResume skips the automatic reload.
     */
    private boolean isWholeStation=false;
    /**
     * Last page of top-level comments received. A load-more fetches the next page only while
     * totlePage, the server's page total, is greater than this.
     */
    private int page = 1;
    /**
     * Same paging pair for the replies in the dialog. Opening a comment resets page1 to 1 before
     * its replies load.
     */
    private int page1 = 1;
    private int totlePage = 1;
    private int totlePage1 = 1;
    /**
     * Filled when a reply row in the dialog is tapped: lev3Id holds that reply's guid and lev1Id
     * its parent id. Both are used only when nowLev is 3.
     */
    private String lev3Id = "";
    private String lev1Id = "";
    /**
     * Guid of the comment open in the dialog. getCommentList2 and the heart button act on it.
     */
    private String nowList2Id = "";
    /**
     * Comment open in the dialog. It heads every reloaded reply list and is the target of nowLev 2
     * replies, and it stays null until a top-level row is tapped.
     */
    private CommentListBean commentListBean = null;
    ImageView noDataIv;
    CustomFontTextView noDataTv;
    RelativeLayout emptyPage;
    /**
     * Selects what the dialog's send button posts: 2 answers the open comment, 3 answers a tapped
     * reply, and any other value makes the button do nothing.
     */
    private int nowLev = 1;

    public static CourseCommentFragment newInstance() {
        return new CourseCommentFragment();
    }


    public void setCourseGuid(String courseGuid) {
        CourseGuid = courseGuid;
    }

    public void setWholeStation(boolean wholeStation) {
        isWholeStation = wholeStation;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.course_comment_fragment;
    }


    @Override
    protected void initView() {
        initTwinklingView();
        initRecyclerView();
        initChooseMediaPop();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void doNetWork() {

    }

    @Override
    protected void setEvent() {
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts a level "1" comment with an empty parent id against CourseGuid. needScroll
                // is true, so the reload that follows a successful post may scroll the list.
                addComment("1", true, "", TYPE_COURSE, CourseGuid, commentWord.getText().toString());
            }
        });
        //监听键盘弹出和隐藏
        SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {

            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {
                // When the keyboard closes, the dialog goes back from its input bar to its bottom
                // menu, undoing the swap made by the reply taps.
                mCommentsPop.findViewById(R.id.bottom_menu_cl).setVisibility(View.VISIBLE);
                mCommentsPop.findViewById(R.id.bottom_pl_cl).setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the fields bound in onCreateView once the view is destroyed.
        ButterKnife.unbind(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class supplies the inflated view, and binding it here fills the package-visible
        // view fields through the generated ViewBinder.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the refresh on every return to the fragment, so its listener reloads page 1
        // unless isWholeStation is set.
        if (!isWholeStation) {
            refresh.startRefresh();
        }
    }

    private void initTwinklingView() {
        new TwinklingRefreshLayoutUtil().getUpdateAndLoadMoreTwinkling(getActivity(), refresh).
                setOnRefreshListener(new RefreshListenerAdapter() {
                    @Override
                    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                        // A pull-down always reloads page 1 with no scroll.
                        getCommentList1(false, false);
                    }

                    @Override
                    public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                        // Example: with totlePage 3 and page 2, page 3 is fetched. Once page is 3,
                        // the else branch installs a ViewView footer and ends the load-more after
                        // 1000 ms without any request.
                        if (totlePage > page) {
                            getCommentList1(true, false);
                        } else {
                            refreshLayout.setBottomView(new ViewView(getContext()));
                            new Handler().postDelayed(new Runnable() {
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
        // Top-level rows reuse the shared comment item layout with its header and section-title
        // parts hidden, so only the comment body shows.
        adapter = new QuickAdapter<CommentListBean>(getContext(), R.layout.c_item_discuss_comment_list) {
            @Override
            protected void convert(final BaseAdapterHelper helper, final CommentListBean item, final int position) {
                helper.getView(R.id.head_cl).setVisibility(View.GONE);
                helper.getView(R.id.discuss_title_cl).setVisibility(View.GONE);
                helper.getView(R.id.comment_cl).setVisibility(View.VISIBLE);
                ((SimpleDraweeView) helper.getView(R.id.img_head)).setImageURI(item.getHeadImg());
                // Only comments whose isMe is exactly "TRUE" get a visible delete button with a
                // listener. Otherwise the button is hidden, so a recycled row does not show an
                // earlier comment's button.
                if ("TRUE".equals(item.getIsMe())) {
                    helper.getView(R.id.del).setVisibility(View.VISIBLE);
                    helper.getView(R.id.del).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The row is looked up when the answer lands, not by its bind-time
                            // position, which an earlier delete may have moved.
                            delComment(item);
                        }
                    });
                } else {
                    helper.getView(R.id.del).setVisibility(View.GONE);
                }
                ((SimpleDraweeView) helper.getView(R.id.img_head)).setImageURI(item.getHeadImg());
                helper.setText(R.id.username, item.getNickName());
                helper.setText(R.id.comment_tv, item.getContent());
                helper.setText(R.id.time, item.getCreateTime());
                // Concatenating with "" turns each count into a string before setText.
                helper.setText(R.id.discuss_num, "" + item.getReplyNum());
                helper.setText(R.id.heart_num, "" + item.getLikeNum());
                // A tap opens the reply dialog for this comment. It stores the comment's id and
                // object, resets page1, sets the reply total and the heart state, and requests
                // page 1 of replies. The dialog is shown at once, while that request may still be
                // running.
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        nowList2Id = item.getGuid();
                        ((CustomFontTextView) mCommentsPop.findViewById(R.id.total)).setText("全部 " + item.getReplyNum() + " 条回复");
                        commentListBean = item;
                        page1 = 1;
                        if (commentListBean.isOption()) {
                            ((ImageView) mCommentsPop.findViewById(R.id.love_ib)).setImageResource(R.drawable.cloud_heart_red_m);
                        } else {
                            ((ImageView) mCommentsPop.findViewById(R.id.love_ib)).setImageResource(R.drawable.cloud_heart_gray_m);
                        }
                        getCommentList2(false);
                        mCommentsPop.show();
                    }
                });
            }
        };
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    private void initChooseMediaPop() {
        // The dialog is built once and reused for every opened comment; only its texts, heart icon
        // and list contents change per comment.
        mCommentsPop = new Dialog(getContext(), R.style.dialogU);
        final Window window = mCommentsPop.getWindow();
        // If the dialog has no window, none of its content, sizing or listeners is installed.
        if (window != null) {
            window.setContentView(R.layout.comments_pop);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.mapDialogAnim);
            WindowManager.LayoutParams lp = window.getAttributes();
            // MATCH_PARENT for both width and height makes the dialog fill the screen.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            window.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCommentsPop.dismiss();
                }
            });
            window.findViewById(R.id.commit_pop).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: after comment_btn_pop, nowLev is 2 and the reply targets
                    // commentListBean's guid with no parent id. After a reply row is tapped,
                    // nowLev is 3, and the answer is still sent as level 2, with lev3Id as parent
                    // id and lev1Id as target.
                    if (nowLev == 2) {
                        addComment("" + nowLev, false, "", TYPE_COURSE, commentListBean.getGuid(), ((EditText) window.findViewById(R.id.comment_word_et)).getText().toString());
                    } else if (nowLev == 3) {
                        addComment("" + 2, false, lev3Id, TYPE_COURSE, lev1Id, ((EditText) window.findViewById(R.id.comment_word_et)).getText().toString());
                    }
                }
            });
            // Must run after setContentView, since it looks up the dialog's list view.
            initPopRecyclerView((RefreshRecyclerView) mCommentsPop.findViewById(R.id.recycler_view));
            // Opens the input bar to answer the open comment itself. It sets nowLev 2, clears the
            // old text, builds the hint from the comment author's nickname and shows the keyboard.
            window.findViewById(R.id.comment_btn_pop).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    window.findViewById(R.id.bottom_menu_cl).setVisibility(View.INVISIBLE);
                    window.findViewById(R.id.bottom_pl_cl).setVisibility(View.VISIBLE);
                    window.findViewById(R.id.comment_word_et).requestFocus();
                    nowLev = 2;
                    ((EditText) window.findViewById(R.id.comment_word_et)).setText("");
                    ((EditText) window.findViewById(R.id.comment_word_et)).setHint("回复 " + commentListBean.getNickName() + ":");
                    KeyboardUtils.showSoftInput(getActivity());
                }
            });
            // The heart toggles on the open comment's isOption flag. If it is liked, cancelBeh
            // runs; otherwise addCollect runs. Both send a COMM/LIKED behaviour for nowList2Id.
            window.findViewById(R.id.love_ib).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (commentListBean.isOption()) {
                        cancelBeh(nowList2Id, "COMM", "LIKED", 2);
                    } else {
                        addCollect(nowList2Id, "COMM", "LIKED", 2);
                    }
                }
            });
        }
    }

    private void initPopRecyclerView(RefreshRecyclerView recyclerView) {
        // The dialog's replies use a RefreshRecyclerView. Its load-more action requests the next
        // page only while totlePage1 is greater than page1; at equality nothing is fetched.
        adapterPop = new CourseAdapter(getContext());
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {

            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapterPop);
        recyclerView.addLoadMoreAction(new cn.lemon.view.adapter.Action() {
            @Override
            public void onAction() {
                if (totlePage1 > page1) {
                    getCommentList2(true);
                }
            }
        });
    }

    /**
     * Posts a comment or reply; level "1" marks a top-level post, and any other level marks a
     * reply. Only when the result's state is true does it reload the affected list from page 1
     * (the top list or the dialog list) and hide the keyboard.
     */
    private void addComment(final String level, final boolean needScroll, String parentId, String type, String targetId, String content) {
        ApiServiceManager.getApiService()
                .addCom(parentId, level, type, targetId, content)
                .compose(RxTransformers.transform((RxAppCompatActivity) getActivity()))
                .subscribe(new DefaultObserver<BaseResult>(getActivity(), true) {
                    @Override
                    public void onSuccess(BaseResult result) {
                        if (result != null && result.isState()) {
                            if("1".equals(level)){
                                getCommentList1(false,needScroll);
                                // Takes the cursor out of the top-level input box after a
                                // successful post.
                                commentWord.clearFocus();
                            }else{
                                getCommentList2(false);
                            }
                            KeyboardUtils.hideSoftInput(getActivity());
                        }
                    }
                });
    }

    /**
     * Deletes a top-level comment by its guid and removes its row from adapter once the server
     * answers.
     */
    private void delComment(final CommentListBean item) {
        ApiServiceManager.getApiService()
                .deleteCom(item.getGuid())
                .compose(RxTransformers.transform((RxAppCompatActivity) getActivity()))
                .subscribe(new DefaultObserver<BaseResult>(getActivity(), true) {
                    @Override
                    public void onSuccess(BaseResult result) {
                        // DefaultObserver calls this only on a true state. The row goes by its
                        // index now (a row a reload has dropped is left alone); removing row 0
                        // is followed by a full rebind of the list.
                        int position = adapter.getData().indexOf(item);
                        if (result != null && position >= 0) {
                            adapter.removeWithAnims(position);
                            if (position == 0) {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }

    /**
     * Deletes a reply shown in the dialog. On a non-null result, it removes that same object from
     * adapterPop, so the row's current index does not matter.
     */
    private void delComment(String guid, final CommentListBean commentListBean) {
        ApiServiceManager.getApiService()
                .deleteCom(guid)
                .compose(RxTransformers.transform((RxAppCompatActivity) getActivity()))
                .subscribe(new DefaultObserver<BaseResult>(getActivity(), true) {
                    @Override
                    public void onSuccess(BaseResult result) {
                        if (result != null) {
                            adapterPop.remove(commentListBean);
                        }
                    }
                });
    }

    /**
     * Marks the open comment as liked. Behaviours other than READ and SHARE need a login, so a
     * logged-out user is sent to LoginYbCloudActivity and no request is made. The only caller here
     * passes LIKED.
     */
    private void addCollect(String behId, String behTargetType, String behaviorType, int classification) {
        if (!LoginManager.isLogin() && !"READ".equals(behaviorType) && !"SHARE".equals(behaviorType)) {
            startActivity(new Intent(getContext(), LoginYbCloudActivity.class));
            return;
        }
        BehaviorHelper.addCollect((RxAppCompatActivity) getActivity(), behId, behTargetType, behaviorType, new BehaviorHelper.OnSuccessListener() {

            @Override
            public void onSuccess(BaseResult result) {

                // On success, the header row at index 0 of adapterPop, where getCommentList2
                // places the open comment, is set to liked and its count is raised by one, e.g.
                // "12" becomes "13". The isOption check keeps a repeated success from counting
                // twice.
                if (result.isState()) {
                    ((ImageView) mCommentsPop.findViewById(R.id.love_ib)).setImageResource(R.drawable.cloud_heart_red_l);
                    if (!adapterPop.getData().get(0).isOption()) {
                        adapterPop.getData().get(0).setOption(true);
                        adapterPop.getData().get(0).setLikeNum((Integer.valueOf(adapterPop.getData().get(0).getLikeNum()) + 1) + "");
                        adapterPop.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Reverse of addCollect, except that any logged-out user goes to login first, whatever the
     * behaviour type.
     */
    private void cancelBeh(String behId, String behTargetType, String behaviorType, int classification) {
        if (!LoginManager.isLogin()) {
            startActivity(new Intent(getContext(), LoginYbCloudActivity.class));
            return;
        }
        BehaviorHelper.cancelCollect((RxAppCompatActivity) getActivity(), behId, behTargetType, behaviorType, new BehaviorHelper.OnSuccessListener() {
            @Override
            public void onSuccess(BaseResult result) {
                // A successful cancel greys the heart and lowers the header row's count by one,
                // e.g. "13" becomes "12", only if that row was still marked liked.
                if (null != result && result.isState()) { // 取消收藏成功之后
                    ((ImageView) mCommentsPop.findViewById(R.id.love_ib)).setImageResource(R.drawable.cloud_heart_gray_m);
                    if (adapterPop.getData().get(0).isOption()) {
                        adapterPop.getData().get(0).setOption(false);
                        adapterPop.getData().get(0).setLikeNum((Integer.parseInt(adapterPop.getData().get(0).getLikeNum()) - 1) + "");
                        adapterPop.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Decides whether the scroll after a post should run. It returns true when the first and last
     * visible positions are both 0, or when the list has more than 6 rows and the first visible
     * position is past 1. Example: 10 rows with row 4 at the top gives true; 5 rows with row 3 at
     * the top, or 10 rows with row 1 at the top, gives false.
     */
    private boolean getViewVis() {
        LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = mLayoutManager.findLastVisibleItemPosition();
        int headerSize = adapter.getData().size();
        boolean flag = false;
        if (firstVisibleItemPosition == 0 && lastVisibleItemPosition == 0) {
            flag = true;
        } else {
            if (headerSize > 6 && firstVisibleItemPosition > 1) {
                flag = true;
            }
        }
        return flag;
    }

    private void getCommentList1(final boolean loadMore, final boolean needScroll) {
        // A load-more asks for the next page and a refresh for page 1; page becomes the page asked
        // for only when it arrives.
        final int pageToLoad = loadMore ? page + 1 : 1;
        ApiServiceManager.getApiService()
                .findOne(TYPE_COURSE, CourseGuid, pageToLoad + "", SystemState.pageSize)
                .compose(RxTransformers.transform((RxAppCompatActivity) getActivity()))
                .subscribe(new DefaultObserver<BaseResult<ArrayList<CommentListBean>>>(getActivity(), refresh) {
                    @Override
                    public void onSuccess(BaseResult<ArrayList<CommentListBean>> result) {
                        // A null getView() means the fragment's views are gone, so a late answer
                        // is dropped instead of touching released fields.
                        if (result != null && getView() != null) {
                            totlePage = result.getPageObj().getTotalPages();
                            page = pageToLoad;
                            // Example: a refresh that returns rows replaces the list and hides the
                            // empty page. A refresh that returns none clears the list and shows
                            // the empty page with its text. A load-more that returns none changes
                            // only page and totlePage.
                            if (result.getData().size() != 0) {
                                if (loadMore) {
                                    adapter.addAll(result.getData());
                                } else {
                                    emptyPage.setVisibility(View.GONE);
                                    adapter.replaceAll(result.getData());
                                    // needScroll is true only after a successful post from the
                                    // commit button. When getViewVis agrees, row 1 is brought to
                                    // the top of the list by TopSmoothScroller.
                                    if (needScroll&&getViewVis()) {
                                        RecyclerView.SmoothScroller topSmoothScroller = new
                                                TopSmoothScroller(getActivity());
                                        topSmoothScroller.setTargetPosition(1);
                                        recyclerView.getLayoutManager().startSmoothScroll(topSmoothScroller);
                                    }
                                }
                            } else {
                                if (!loadMore) {
                                    adapter.clear();
                                    emptyPage.setVisibility(View.VISIBLE);
                                    noDataTv.setText("暂无人分享心得");
                                }
                            }
                        }
                    }
                });
    }

   /**
    * Smooth scroller that stops with the target row's start edge aligned to the list's start,
    * rather than scrolling just far enough to reveal the row.
    */
   public class TopSmoothScroller extends LinearSmoothScroller {

        TopSmoothScroller(Context context) {super(context);}

        @Override
        protected int getVerticalSnapPreference() {
            return LinearSmoothScroller.SNAP_TO_START;
        }

        @Override
        protected int getHorizontalSnapPreference() {
            return LinearSmoothScroller.SNAP_TO_START;
        }
    }

    private void getCommentList2(final boolean loadMore) {
        // A load-more asks for the next page and a reload for page 1; page1 becomes the page asked
        // for only when it arrives.
        final int pageToLoad = loadMore ? page1 + 1 : 1;
        ApiServiceManager.getApiService()
                .findTwo(TYPE_COURSE, nowList2Id, pageToLoad + "", SystemState.pageSize)
                .compose(RxTransformers.transform((RxAppCompatActivity) getActivity()))
                .subscribe(new DefaultObserver<BaseResult<ArrayList<CommentListBean>>>(getActivity(), false) {
                    @Override
                    public void onSuccess(BaseResult<ArrayList<CommentListBean>> result) {
                        // On a reload, the reply list is rebuilt around the open comment:
                        // commentListBean first as a uiType 2 header, then the replies, with the
                        // first reply set to uiType 1 so it also shows the section title. A
                        // load-more with rows only appends them.
                        if (result != null) {
                            totlePage1 = result.getPageObj().getTotalPages();
                            page1 = pageToLoad;
                            if (result.getData().size() != 0) {
                                if (loadMore) {
                                    adapterPop.addAll(result.getData());
                                } else {
                                    adapterPop.clear();
                                    commentListBean.setUiType(2);
                                    adapterPop.add(commentListBean);
                                    adapterPop.addAll(result.getData());
                                    adapterPop.getData().get(1).setUiType(1);
                                }
                            } else {
                                // When the answer has no replies, the list ends up holding only
                                // the header row, whether or not it held rows before.
                                if (adapterPop.getData().size() == 0) {
                                    commentListBean.setUiType(2);
                                    adapterPop.add(commentListBean);
                                } else {
                                    adapterPop.clear();
                                    commentListBean.setUiType(2);
                                    adapterPop.add(commentListBean);
                                }
                            }
                            // Once the last page is reached, e.g. totlePage1 2 and page1 2, the
                            // list shows its no-more footer.
                            if (totlePage1 <= page1) {
                                adapterPop.showNoMore();
                            }
                        }
                    }
                });
    }


    /**
     * Adapter for the dialog's reply list. Every row is a CourseHolder, and each row's uiType
     * chooses which part of the shared layout shows.
     */
    class CourseAdapter extends RecyclerAdapter<CommentListBean> {

        public CourseAdapter(Context context) {
            super(context);
        }

        @Override
        public BaseViewHolder<CommentListBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
            return new CourseHolder(parent);
        }

        class CourseHolder extends BaseViewHolder<CommentListBean> {
            SimpleDraweeView imgHead;
            CustomFontTextView username;
            CustomFontTextView del;
            CustomFontTextView content;
            CustomFontTextView time;
            CustomFontTextView reply;
            CustomFontTextView heartNum;
            ConstraintLayout commentCl;
            ConstraintLayout headCl;
            SimpleDraweeView topHeadPic;
            CustomFontTextView topUsername;
            ImageView topStar;
            CustomFontTextView topContent;
            CustomFontTextView topTime;
            ImageView topHeart;
            CustomFontTextView topHeartNum;
            ConstraintLayout discussTitleCl;
            TextView discussTitle;

            public CourseHolder(ViewGroup parent) {
                super(parent, R.layout.c_item_discuss_reply_list);
            }

            @Override
            public void onInitializeView() {
                super.onInitializeView();
                topHeadPic = (SimpleDraweeView) findViewById(R.id.top_head_pic);
                topUsername = (CustomFontTextView) findViewById(R.id.top_username);
                topStar = (ImageView) findViewById(R.id.top_star);
                topContent = (CustomFontTextView) findViewById(R.id.top_content);
                topTime = (CustomFontTextView) findViewById(R.id.top_time);
                topHeart = (ImageView) findViewById(R.id.top_heart);
                topHeartNum = (CustomFontTextView) findViewById(R.id.top_heart_num);
                headCl = (ConstraintLayout) findViewById(R.id.head_cl);
                discussTitle = (TextView) findViewById(R.id.discuss_title);
                discussTitleCl = (ConstraintLayout) findViewById(R.id.discuss_title_cl);
                imgHead = (SimpleDraweeView) findViewById(R.id.img_head);
                username = (CustomFontTextView) findViewById(R.id.username);
                del = (CustomFontTextView) findViewById(R.id.del);
                content = (CustomFontTextView) findViewById(R.id.content);
                time = (CustomFontTextView) findViewById(R.id.time);
                reply = (CustomFontTextView) findViewById(R.id.reply);
                heartNum = (CustomFontTextView) findViewById(R.id.heart_num);
                commentCl = (ConstraintLayout) findViewById(R.id.comment_cl);
            }

            @Override
            public void setData(final CommentListBean bean) {
                super.setData(bean);
                // uiType 2 is the open comment shown as the header. Only its head section is
                // visible, with the heart and count turned red or grey by isOption.
                if (bean.getUiType() == 2) {
                    headCl.setVisibility(View.VISIBLE);
                    discussTitleCl.setVisibility(View.GONE);
                    commentCl.setVisibility(View.GONE);
                    topHeadPic.setImageURI(bean.getHeadImg());
                    topUsername.setText(bean.getNickName());
                    topContent.setText(bean.getContent());
                    topTime.setText(bean.getCreateTime());
                    topHeartNum.setText(bean.getLikeNum() + "");
                    if (bean.isOption()) {
                        topHeart.setImageResource(R.drawable.cloud_heart_red_m);
                        topHeartNum.setTextColor(getResources().getColor(R.color.color_text_red_cloud));
                    } else {
                        topHeart.setImageResource(R.drawable.cloud_heart_gray_m);
                        topHeartNum.setTextColor(getResources().getColor(R.color.color_text_gary_cloud));
                    }
                } else if (bean.getUiType() == 1) {
                    headCl.setVisibility(View.GONE);
                    discussTitleCl.setVisibility(View.VISIBLE);
                    commentCl.setVisibility(View.VISIBLE);
                    // uiType 1 is the first reply. It shows the section title above the same reply
                    // body that other rows use.
                    imgHead.setImageURI(bean.getHeadImg());
                    username.setText(bean.getNickName());
                    content.setText(bean.getContent());
                    time.setText(bean.getCreateTime());
                    heartNum.setText(bean.getLikeNum() + "");
                    // A reply to another reply gets the parent's nickname and text appended after
                    // "   //@", but only when both parentContent and replyConId are non-empty.
                    if (!TextUtils.isEmpty(bean.getParentContent()) && !TextUtils.isEmpty(bean.getReplyConId())) {
                        content.setText(bean.getContent() + "   //@" + bean.getParentNickName() + ":" + bean.getParentContent());
                    }
                    if (bean.getIsMe().equals("TRUE")) {
                        del.setVisibility(View.VISIBLE);
                        del.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                delComment(bean.getGuid(), bean);
                            }
                        });
                    } else {
                        del.setVisibility(View.GONE);
                    }
                    // Tapping a reply sets nowLev 3 and stores the reply's guid and parent id, so
                    // the dialog's send button posts the answer into the same thread.
                    commentCl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mCommentsPop.findViewById(R.id.bottom_menu_cl).setVisibility(View.INVISIBLE);
                            mCommentsPop.findViewById(R.id.bottom_pl_cl).setVisibility(View.VISIBLE);
                            mCommentsPop.findViewById(R.id.comment_word_et).requestFocus();
                            nowLev = 3;
                            lev3Id = bean.getGuid();
                            lev1Id = bean.getParentId();
                            ((EditText) mCommentsPop.findViewById(R.id.comment_word_et)).setText("");
                            ((EditText) mCommentsPop.findViewById(R.id.comment_word_et)).setHint("回复 " + bean.getNickName() + ":");
                            KeyboardUtils.showSoftInput(getActivity());

                        }
                    });
                } else {
                    // Rows with any other uiType draw the reply body without the section title.
                    // Their text, delete button and tap behave as in the uiType 1 branch.
                    headCl.setVisibility(View.GONE);
                    discussTitleCl.setVisibility(View.GONE);
                    commentCl.setVisibility(View.VISIBLE);
                    imgHead.setImageURI(bean.getHeadImg());
                    username.setText(bean.getNickName());
                    content.setText(bean.getContent());
                    time.setText(bean.getCreateTime());
                    heartNum.setText(bean.getLikeNum() + "");
                    if (!TextUtils.isEmpty(bean.getParentContent()) && !TextUtils.isEmpty(bean.getReplyConId())) {
                        content.setText(bean.getContent() + "   //@" + bean.getParentNickName() + ":" + bean.getParentContent());
                    }
                    if (bean.getIsMe().equals("TRUE")) {
                        del.setVisibility(View.VISIBLE);
                        del.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                delComment(bean.getGuid(), bean);
                            }
                        });
                    } else {
                        del.setVisibility(View.GONE);
                    }
                    commentCl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mCommentsPop.findViewById(R.id.bottom_menu_cl).setVisibility(View.INVISIBLE);
                            mCommentsPop.findViewById(R.id.bottom_pl_cl).setVisibility(View.VISIBLE);
                            mCommentsPop.findViewById(R.id.comment_word_et).requestFocus();
                            nowLev = 3;
                            lev3Id = bean.getGuid();
                            lev1Id = bean.getParentId();
                            ((EditText) mCommentsPop.findViewById(R.id.comment_word_et)).setText("");
                            ((EditText) mCommentsPop.findViewById(R.id.comment_word_et)).setHint("回复 " + bean.getNickName() + ":");
                            KeyboardUtils.showSoftInput(getActivity());

                        }
                    });
                }
            }

            @Override
            public void onItemViewClick(CommentListBean bean) {
                super.onItemViewClick(bean);
            }
        }
    }

}
