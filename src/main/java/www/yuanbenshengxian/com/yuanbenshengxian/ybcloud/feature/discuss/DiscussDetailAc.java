/*
 * Shows one discussion question as a scrolling list: row 0 hosts a WebView with the question page,
 * later rows are top-level comments fetched page by page, and a bottom bar offers comment,
 * collect, like and share. Tapping a comment opens a full-screen dialog whose own list shows that
 * comment as a header, followed by its paged replies; there the user can like it or reply to it or
 * to one of its replies. Two page counters, page/totlePage for comments and page1/totlePage1 for
 * replies, advance only when a fetch succeeds. nowLev, commentListBean, lev1Id and lev3Id record
 * which target the dialog's submit button posts to. Network results arrive in DefaultObserver
 * callbacks that rewrite the adapters, and likes, collects, reads and shares go through
 * BehaviorHelper; for the main bar, the state is re-read from the server with likeOrCollect rather
 * than toggled locally.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.discuss;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lemon.view.RefreshRecyclerView;
import cn.lemon.view.adapter.BaseViewHolder;
import cn.lemon.view.adapter.RecyclerAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.boss.ViewView;
import www.yuanbenshengxian.com.yuanbenshengxian.common.AppContext;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.BaseAdapterHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.QuickAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.KeyboardUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.TwinklingRefreshLayoutUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseResult;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.courses.CourseIndexAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.courses.CourseTextIndexAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.courses.CourseVodIndexAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginYbCloudActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.watchnews.CommentListBean;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.watchnews.FromJsBean;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.watchnews.ShareInfoBean;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.watchnews.WatchNewsDetailAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.BehaviorHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.DefaultObserver;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.RxTransformers;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.util.SoftKeyBoardListener;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.util.ToastUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.util.UMengShareUtils;

public class DiscussDetailAc extends BaseActivity {
    
    /**
     * Intent extra key holding the question guid. initData reads it, and JavaScriptObject uses the
     * same literal when it opens another question.
     */
    public static final String PROS_ID = "prosId";
    
    //返回
    ImageButton back;
    /**
     * These package-private view fields are assigned by DiscussDetailAc$$ViewBinder and must keep
     * their names and types to match it.
     */
    CustomFontTextView title;
    ImageButton rightMenu;
    //主要内容区
    RelativeLayout header;
    RecyclerView recyclerView;
    
    //底部内容区
    ConstraintLayout bottomMenu;
    ImageButton starIb;
    ImageButton loveIb;
    ImageButton shareIb;
    
    CustomFontTextView commit;
    ConstraintLayout bottomPl;
    
    
    //刷新控制器
    TwinklingRefreshLayout refresh;
    
    CustomFontTextView commentBtn;
    
    //聊问题id
    private String questionId = "";
    
    /**
     * Adapter for the main list. After each full reload, index 0 holds a blank CommentListBean
     * with fatherUiTyoe 1 whose row shows the WebView, so real comments start at index 1.
     */
    private QuickAdapter<CommentListBean> adapter;
    
    /**
     * Current page of top-level comments. getCommentList1(true, ...) requests the next page and
     * advances it once that page arrives. It is reset to 1 when a top-level comment is posted.
     */
    private int page = 1;
    
    /**
     * Total comment pages from the last successful fetch. onLoadMore requests another page only
     * while this exceeds page.
     */
    private int totlePage = 1;
    
    /**
     * Replies dialog, built once in initChooseMediaPop and reused for every comment. Its inner
     * views are reached by id through findViewById.
     */
    private Dialog mCommentsPop;
    
    //当前回复所在
    private CommentListBean commentListBean = null;
    
    /**
     * Selects what the dialog's submit posts: 2 replies to commentListBean, and 3 replies to the
     * reply recorded in lev3Id/lev1Id. At the initial value 1, a submit click posts nothing.
     */
    private int nowLev = 1;
    
    ConstraintLayout contentView;
    
    /**
     * Guid of the reply being answered, sent as parentId when nowLev is 3.
     */
    private String lev3Id = "";
    
    /**
     * Parent id of that reply, sent as targetId when nowLev is 3, so the new reply is filed under
     * the same top-level comment.
     */
    private String lev1Id = "";
    
    /**
     * Guid of the comment whose replies the dialog shows. findTwo pages by it, and the dialog's
     * heart likes it.
     */
    private String nowList2Id = "";
    
    /**
     * Main-screen input for a top-level comment, submitted by the commit button.
     */
    EditText commentWord;
    
    /**
     * Mirrors the server's collect state as last read by likeOrCollect. The star button uses it to
     * choose between collect and cancel.
     */
    private boolean isColl = false;
    
    /**
     * Mirrors the server's like state as last read by likeOrCollect. The heart button uses it to
     * choose between like and cancel.
     */
    private boolean isLike = false;
    
    /**
     * Filled by getShareInfo just before the SHARE behavior call. The where == 4 branch of
     * addCollect reads its title, image and content.
     */
    private ShareInfoBean shareInfoBean = null;
    
    /**
     * Question page and share page URLs, both set when row 0 is bound. shareH5Url is the one that
     * gets shared.
     */
    private String h5Url = "", shareH5Url = "";
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_discuss_detail;
    }
    
    @Override
    protected void initView() {
        title.setText("聊问题");
        initTwinklingView();
        initRecyclerView();
        // Creates mCommentsPop and, through initPopRecyclerView, adapterPop. The keyboard-hide
        // listener in setEvent and every reply handler read these.
        initChooseMediaPop();
    }
    
    @Override
    protected void setEvent() {
        rightMenu.setVisibility(View.GONE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DiscussDetailAc.this.finish();
            }
        });
        //出现键盘
        commentBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Focusing the input first gives the soft keyboard a target. The keyboard listener
                // below then swaps the bottom bar for the input bar.
                commentWord.requestFocus();
                KeyboardUtils.showSoftInput(DiscussDetailAc.this);
            }
        });
        //提交评论
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Level "1" with an empty parent targets the question itself. needScroll true asks
                // getCommentList1 to bring the first comment to the top after the reload.
                addComment("1", true, "", "PROBLEM", questionId, commentWord.getText().toString());
            }
        });
        //分享
        shareIb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getShareInfo();
            }
        });
        //收藏
        starIb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isColl comes from the last likeOrCollect result. where = 1 makes either call
                // re-read that state once the server accepts it.
                if (isColl) {
                    cancelBeh(questionId, "PROBLEM", "COLLECT", 1);
                } else {
                    addCollect(questionId, "PROBLEM", "COLLECT", 1);
                }
            }
        });
        //点赞
        loveIb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern as collect, using the LIKED behavior and isLike.
                if (isLike) {
                    cancelBeh(questionId, "PROBLEM", "LIKED", 1);
                } else {
                    addCollect(questionId, "PROBLEM", "LIKED", 1);
                }
            }
        });
        //键盘事件
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {//隐藏底部栏，显示评论栏
                // When the keyboard is shown, the action bar gives way to the comment input bar.
                bottomMenu.setVisibility(View.GONE);
                bottomPl.setVisibility(View.VISIBLE);
            }
            
            @Override
            public void keyBoardHide(int height) {//显示底部栏，隐藏评论栏
                bottomMenu.setVisibility(View.VISIBLE);
                bottomPl.setVisibility(View.GONE);
                // Hiding the keyboard also resets the dialog's bottom area to its action bar. This
                // needs mCommentsPop to exist already.
                mCommentsPop.findViewById(R.id.bottom_menu_cl).setVisibility(View.VISIBLE);
                mCommentsPop.findViewById(R.id.bottom_pl_cl).setVisibility(View.GONE);
            }
        });
    }
    
    @Override
    protected void initData() {
        // Replaces the empty default. getStringExtra returns null when the extra is absent.
        questionId = getIntent().getStringExtra(PROS_ID);
    }
    
    @Override
    protected void doNetWork() {
        // Initial load with page still 1, so the first comment page arrives and the WebView row is
        // inserted.
        getCommentList1(false, false);
        likeOrCollect(questionId);
        // Records a READ of the question. addCollect lets READ through without login, and where =
        // 3 matches no branch, so no UI change follows.
        addCollect(questionId, "PROBLEM", "READ", 3);
    }
    
    //初始化头部尾部
    private void initTwinklingView() {
        TwinklingRefreshLayoutUtil twinklingRefreshLayoutUtil = new TwinklingRefreshLayoutUtil();
        twinklingRefreshLayoutUtil.getLoadMoreTwinkling(this, refresh).setOnRefreshListener(new
                                                                                                    RefreshListenerAdapter() {
                                                                                                        @Override
                                                                                                        public void onLoadMore
                                                                                                                (TwinklingRefreshLayout
                                                                                                                         refreshLayout) {
                                                                                                            // Example: with totlePage 3 and page 2, page 3 is
                                                                                                            // fetched. At page 3 nothing is requested; a
                                                                                                            // ViewView is set as the footer and loading is
                                                                                                            // closed after 1000 ms.
                                                                                                            if (totlePage > page) {
                                                                                                                getCommentList1(true, false);
                                                                                                            } else {
                                                                                                                refreshLayout
                                                                                                                        .setBottomView(new
                                                                                                                                ViewView
                                                                                                                                (DiscussDetailAc.this));
                                                                                                                new Handler().postDelayed
                                                                                                                        (new
                                                                                                                                 Runnable() {
                                                                                                                                     
                                                                                                                                     @Override
                                                                                                                                     public
                                                                                                                                     void
                                                                                                                                     run() {
                                                                                                                                         refreshLayout
                                                                                                                                                 .finishLoadmore();
                                                                                                                                     }
                                                                                                                                 }, 1000);
                                                                                                            }
                                                                                                        }
                                                                                                    });
    }
    
    //初始化recyclerview
    private void initRecyclerView() {
        // Choosing a row layout per item is left to DiscussMultiItemType.
        DiscussMultiItemType type = new DiscussMultiItemType();
        adapter = new QuickAdapter<CommentListBean>(this, type) {
            @Override
            protected void convert(final BaseAdapterHelper helper, final CommentListBean item, int position) {
                //如果是第一条数据 需要显示webView
                if (position == 0) {
                    // Row 0 carries the question page. Each time this row is bound, the WebView
                    // gets its clients and settings again and reloads h5Url.
                    final WebView web = (WebView) helper.getView(R.id.web_view);
                    web.setWebViewClient(new WebViewClient() {
                                             @Override
                                             public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                                 // Links to the question server load inside the
                                                 // same WebView; other links open outside the app.
                                                 if (url != null && url.startsWith(ApiServiceManager.API_SERVER_URL)) {
                                                     view.loadUrl(url);
                                                 } else {
                                                     try {
                                                         // When no installed activity can handle the link,
                                                         // ActivityNotFoundException is caught and the tap
                                                         // has no effect.
                                                         startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                                                     } catch (ActivityNotFoundException ignored) {
                                                     }
                                                 }
                                                 // Returning true tells the WebView that this method
                                                 // handled the URL on both paths.
                                                 return true;
                                             }
                                             
                                             @Override
                                             public void onPageFinished(WebView view, String url) {
                                                 super.onPageFinished(view, url);
                                                 // Once the page loads, the progress bar is hidden
                                                 // and the WebView switches to wrap_content height,
                                                 // so the row grows to fit the page's content.
                                                 helper.setVisible(R.id.web_view_progress, false);
                                                 ViewGroup.LayoutParams layoutParams = web.getLayoutParams();
                                                 layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                                                 layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                                 web.setLayoutParams(layoutParams);
                                                 // The Native bridge is registered again after each
                                                 // finished page, in addition to the registration
                                                 // before loading.
                                                 web.addJavascriptInterface(new JavaScriptObject(), "Native");
                                             }
                                         }
                    );
                    web.setWebChromeClient(new WebChromeClient());
                    // JavaScript must be on for the page to call Native.callMobile, which is
                    // routed to JavaScriptObject.
                    web.getSettings().setJavaScriptEnabled(true);
                    web.addJavascriptInterface(new JavaScriptObject(), "Native");
                    // Fits the page to a single column, without a wide viewport or zoom controls.
                    web.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                    web.getSettings().setLoadWithOverviewMode(true);
                    web.getSettings().setUseWideViewPort(false);
                    web.getSettings().setBuiltInZoomControls(false);
                    // Both URLs are the server root plus a path and questionId. For a questionId
                    // of "q1", h5Url ends in html/getProblem/q1.
                    h5Url = ApiServiceManager.API_SERVER_URL + "html/getProblem/" + questionId;
                    shareH5Url = ApiServiceManager.API_SERVER_URL + "html/getShareProblem/" + questionId;
                    web.loadUrl(h5Url);
                } else
                    //不是第一条 是否是无评论占位
                    if (item.getFatherUiTyoe() != 2) {
                        //是否是第一条评论
                        if (position == 1 && item.getFatherUiTyoe() == 0) {
                            // A comment at position 1 whose fatherUiTyoe is 0 is the first
                            // comment, so it also shows the 全部评论 title section.
                            helper.getView(R.id.head_cl).setVisibility(View.GONE);
                            helper.getView(R.id.discuss_title_cl).setVisibility(View.VISIBLE);
                            helper.getView(R.id.comment_cl).setVisibility(View.VISIBLE);
                            helper.setText(R.id.discuss_title, "全部评论");
                        } else {
                            // Later comments hide both the header and title sections and show only
                            // the comment body.
                            helper.getView(R.id.head_cl).setVisibility(View.GONE);
                            helper.getView(R.id.discuss_title_cl).setVisibility(View.GONE);
                            helper.getView(R.id.comment_cl).setVisibility(View.VISIBLE);
                            ((SimpleDraweeView) helper.getView(R.id.img_head)).setImageURI(item.getHeadImg());
                        }
                        
                        //判断是否可以删除
                        if ("TRUE".equals(item.getIsMe())) {
                            // Delete is offered only when the server marks the comment as the
                            // user's own, with isMe equal to "TRUE".
                            helper.getView(R.id.del).setVisibility(View.VISIBLE);
                            helper.getView(R.id.del).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The row's current index is looked up on tap. delComment
                                    // removes whatever row sits at that index when the request
                                    // returns.
                                    delComment(item.getGuid(), adapter.getData().indexOf(item));
                                }
                            });
                        } else {
                            helper.getView(R.id.del).setVisibility(View.GONE);
                        }
                        
                        ((SimpleDraweeView) helper.getView(R.id.img_head)).setImageURI(item.getHeadImg());
                        // Appending "" makes sure setText receives a CharSequence, whatever type
                        // the count getters return.
                        helper.setText(R.id.username, item.getNickName());
                        helper.setText(R.id.comment_tv, item.getContent());
                        helper.setText(R.id.time, item.getCreateTime());
                        helper.setText(R.id.discuss_num, item.getReplyNum() + "");
                        helper.setText(R.id.heart_num, item.getLikeNum() + "");
                        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Opening the replies dialog records the comment, resets reply
                                // paging to page 1 and loads the first page. The heart icon is set
                                // red when isOption is true and gray otherwise.
                                nowList2Id = item.getGuid();
                                ((CustomFontTextView) mCommentsPop.findViewById(R.id.total)).setText("全部 " + item.getReplyNum() + " 条回复");
                                // The tapped bean itself is kept. The reply list's header row and
                                // the reply hints therefore work on the same object the main list
                                // shows.
                                commentListBean = item;
                                page1 = 1;
                                if (commentListBean.isOption()) {
                                    ((ImageView) mCommentsPop.findViewById(R.id.love_ib)).setImageResource(R.drawable.cloud_heart_red_l);
                                } else {
                                    ((ImageView) mCommentsPop.findViewById(R.id.love_ib)).setImageResource(R.drawable.cloud_heart_gray_l);
                                }
                                // The dialog appears at once, and its list fills in when
                                // getCommentList2 succeeds.
                                getCommentList2(false);
                                mCommentsPop.show();
                            }
                        });
                    }
                    //无评论时展示标题
                    else {
                        // The no-comments row (fatherUiTyoe 2) shows only its title.
                        helper.setVisible(R.id.discuss_title, true);
                    }
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }
    
    //初始化评论Pop
    private void initChooseMediaPop() {
        // Built with the dialogU style. The window setup below runs only if the dialog has a
        // window.
        mCommentsPop = new Dialog(DiscussDetailAc.this, R.style.dialogU);
        
        final Window window = mCommentsPop.getWindow();
        if (window != null) {
            // Anchored to the bottom with the mapDialogAnim animation, and sized to fill the
            // screen in both directions.
            window.setContentView(R.layout.comments_pop);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style
                                               .mapDialogAnim);
            
            WindowManager.LayoutParams lp = window.getAttributes();
            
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
                    // Example: with nowLev 2, the reply goes to commentListBean's guid with no
                    // parent. With nowLev 3, it is sent at level "2" under lev1Id, with lev3Id as
                    // parentId. Both paths send a level other than "1", so addComment reloads the
                    // reply list, not the main list.
                    if (nowLev == 2) {
                        addComment(nowLev + "", false, "", "PROBLEM", commentListBean.getGuid(),
                                ((EditText) window.findViewById(R.id.comment_word_et)).getText().toString());
                    } else if (nowLev == 3) {
                        addComment("2", false, lev3Id, "PROBLEM", lev1Id, ((EditText) window.findViewById(R.id.comment_word_et)).getText().toString());
                    }
                }
            });
            // Creates adapterPop, which reply loading and the like handlers index into.
            initPopRecyclerView((RefreshRecyclerView) mCommentsPop.findViewById(R.id.recycler_view));
            // Replying to the opened comment: switch the bottom area to the input bar, set nowLev
            // to 2, clear leftover text and put the comment author's name in the hint.
            window.findViewById(R.id.comment_btn_pop).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    window.findViewById(R.id.bottom_menu_cl).setVisibility(View.INVISIBLE);
                    window.findViewById(R.id.bottom_pl_cl).setVisibility(View.VISIBLE);
                    window.findViewById(R.id.comment_word_et).requestFocus();
                    nowLev = 2;
                    ((EditText) window.findViewById(R.id.comment_word_et)).setText("");
                    ((EditText) window.findViewById(R.id.comment_word_et)).setHint("回复 " + commentListBean.getNickName() + ":");
                    KeyboardUtils.showSoftInput(DiscussDetailAc.this);
                }
            });
            // Likes or unlikes the opened comment as a COMM behavior, and where = 2 updates the
            // dialog heart and header row. The choice follows commentListBean.isOption, while the
            // success handlers update adapterPop's row 0, which a full reply load fills with that
            // same bean.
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
        adapterPop = new CourseAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });
        recyclerView.setAdapter(adapterPop);
        
        // More replies are requested only while totlePage1 exceeds page1. Otherwise the action
        // does nothing.
        recyclerView.addLoadMoreAction(new cn.lemon.view.adapter.Action() {
            @Override
            public void onAction() {
                if (totlePage1 > page1)
                    getCommentList2(true);
            }
        });
    }
    
    /**
     * Current reply page. It is reset to 1 when a comment is opened or a reply is posted, and it
     * advances only after a page arrives.
     */
    private int page1 = 1;
    
    /**
     * Total reply pages from the last fetch. Once page1 reaches it, the list shows its no-more
     * footer.
     */
    private int totlePage1 = 1;
    
    //是否滑动recyclerview
    private boolean getViewVis() {
        // Decides whether to scroll after posting. The result is true when the first and last
        // visible rows are both 0 (only the WebView row is on screen); otherwise it is true only
        // with more than 6 items and the first visible row past 1. Example: 10 items with row 3 at
        // the top gives true, and 5 items with rows 0–2 visible gives false.
        LinearLayoutManager linearLayoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
        int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
        int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
        int totalItemCount = adapter.getData().size();
        return ((firstVisibleItem == 0 && lastVisibleItem == 0) ? true : ((totalItemCount > 6) && firstVisibleItem > 1));
    }
    
    //获取一级评论
    private void getCommentList1(final boolean loadMore, final boolean needScroll) {
        // Example: page 2 with loadMore requests page 3, while without loadMore the current page
        // is requested again. page is updated only in onSuccess, so a failed request leaves it
        // unchanged.
        final int nextPage = loadMore ? page + 1 : page;
        ApiServiceManager.getApiService().findOne("PROBLEM", questionId, nextPage + "", SystemState.pageSize)
                .compose(RxTransformers.<BaseResult<ArrayList<CommentListBean>>>transform(this))
                .subscribe(new DefaultObserver<BaseResult<ArrayList<CommentListBean>>>(this, refresh) {
                    @Override
                    public void onSuccess(BaseResult<ArrayList<CommentListBean>> result) {
                        if (result != null) {
                            // The page counters move only here, after a non-null result.
                            page = nextPage;
                            totlePage = result.getPageObj().getTotalPages();
                            //评论大小不为0
                            if (result.getData().size() != 0) {
                                //如果是加载更多
                                if (loadMore) {
                                    adapter.addAll(result.getData());
                                } else {//如果是刷新评论
                                    // A full reload puts a blank bean with fatherUiTyoe 1 at index
                                    // 0 for the WebView row and replaces the whole list, so
                                    // earlier pages are dropped.
                                    CommentListBean commentListBean = new CommentListBean();
                                    commentListBean.setFatherUiTyoe(1);
                                    result.getData().add(0, commentListBean);
                                    adapter.replaceAll(result.getData());
                                    if (needScroll) {
                                        // Scrolls so that position 1, the first comment, snaps to
                                        // the top, and only when getViewVis says so.
                                        if (getViewVis()) {
                                            TopSmoothScroller smoothScroller = new TopSmoothScroller(DiscussDetailAc.this);
                                            //这里的1是指具体某个位置
                                            smoothScroller.setTargetPosition(1);
                                            recyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
                                        }
                                    }
                                }
                            }
                            //无评论
                            else {
                                // With no comments, the list becomes the WebView row plus a
                                // fatherUiTyoe 2 row that shows the empty title.
                                CommentListBean commentListBean = new CommentListBean();
                                commentListBean.setFatherUiTyoe(1);
                                result.getData().add(0, commentListBean);
                                CommentListBean commentListBean1 = new CommentListBean();
                                commentListBean1.setFatherUiTyoe(2);
                                result.getData().add(1, commentListBean1);
                                adapter.replaceAll(result.getData());
                            }
                        }
                    }
                });
    }
    
    //获取二级评论
    private void getCommentList2(final boolean loadMore) {
        // Same paging scheme as getCommentList1, but it uses page1 and fetches the replies of
        // nowList2Id.
        final int nextPage = loadMore ? page1 + 1 : page1;
        ApiServiceManager.getApiService().findTwo("PROBLEM", nowList2Id, nextPage + "", SystemState.pageSize)
                .compose(RxTransformers.<BaseResult<ArrayList<CommentListBean>>>transform(this))
                .subscribe(new DefaultObserver<BaseResult<ArrayList<CommentListBean>>>(this, false) {
                    @Override
                    public void onSuccess(BaseResult<ArrayList<CommentListBean>> result) {
                        if (result != null) {
                            page1 = nextPage;
                            totlePage1 = result.getPageObj().getTotalPages();
                            if (result.getData().size() != 0) {
                                //加载更多
                                if (loadMore) {
                                    // Further pages are appended after the existing replies.
                                    adapterPop.addAll(result.getData());
                                } else {
                                    // A full load rebuilds the list as commentListBean (uiType 2)
                                    // as the header row, followed by the replies. The first reply
                                    // is set to uiType 1 so it also shows the title section.
                                    // setUiType changes the same bean the main list holds.
                                    adapterPop.clear();
                                    commentListBean.setUiType(2);
                                    adapterPop.add(commentListBean);
                                    adapterPop.addAll(result.getData());
                                    adapterPop.getData().get(1).setUiType(1);
                                }
                            } else {
                                //无数据
                                if (adapterPop.getData().size() == 0) {
                                    commentListBean.setUiType(2);
                                    adapterPop.add(commentListBean);
                                } else {
                                    adapterPop.clear();
                                    commentListBean.setUiType(2);
                                    adapterPop.add(commentListBean);
                                }
                            }
                            // Example: if totlePage1 is 1 after page 1 loads, the no-more footer
                            // shows immediately.
                            if (totlePage1 <= page1) {
                                adapterPop.showNoMore();
                            }
                        }
                    }
                });
    }
    
    //回复评论
    private void addComment(final String level, final boolean needScroll, String parentId, String type,
                            String targetId, String content) {
        // addCom takes parentId before level. targetId names the question for level "1" and the
        // comment for replies.
        ApiServiceManager.getApiService().addCom(parentId, level, type, targetId, content)
                .compose(RxTransformers.<BaseResult>transform(this))
                .subscribe(new DefaultObserver<BaseResult>(this, true) {
                    @Override
                    public void onSuccess(BaseResult result) {
                        if (result != null) {
                            if (result.isState()) {
                                // A top-level comment reloads the main list from page 1 and clears
                                // the main input; any other level reloads the replies from page 1.
                                // In both cases the keyboard is hidden, and all of this happens
                                // only when the server reports success.
                                if ("1".equals(level)) {
                                    page = 1;
                                    getCommentList1(false, needScroll);
                                    commentWord.clearFocus();
                                    commentWord.setText("");
                                } else {
                                    page1 = 1;
                                    getCommentList2(false);
                                }
                                KeyboardUtils.hideSoftInput(DiscussDetailAc.this);
                            }
                        }
                    }
                });
    }
    
    //删除评论 评论
    private void delComment(String id, final int position) {
        // Removes the row at the index captured when delete was tapped, once the server answers
        // with a non-null result.
        ApiServiceManager.getApiService().deleteCom(id)
                .compose(RxTransformers.<BaseResult>transform(this))
                .subscribe(new DefaultObserver<BaseResult>(this, true) {
                    @Override
                    public void onSuccess(BaseResult result) {
                        if (result != null) {
                            adapter.removeWithAnims(position);
                            // Removing row 0 also triggers a full rebind.
                            if (position == 0) {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }
    
    //删除评论 评论
    private void delComment(String id, final CommentListBean object) {
        // Reply-list overload: on a non-null result, it removes the given bean from adapterPop
        // instead of removing by index.
        ApiServiceManager.getApiService().deleteCom(id)
                .compose(RxTransformers.<BaseResult>transform(this))
                .subscribe(new DefaultObserver<BaseResult>(this, true) {
                    @Override
                    public void onSuccess(BaseResult result) {
                        if (result != null) {
                            adapterPop.remove(object);
                        }
                    }
                });
    }
    
    //添加收藏 点赞
    private void addCollect(String id, String type, String behavior, final int where) {
        // Login is required except for READ and SHARE, which are recorded for anyone; otherwise
        // the login screen opens. The single | evaluates both equals calls but gives the same
        // result as ||. where picks the follow-up: 1 re-reads the main bar, 2 marks the dialog's
        // header comment liked, 4 shares, and any other value does nothing.
        if (LoginManager.isLogin() || "READ".equals(behavior) | "SHARE".equals(behavior)) {
            BehaviorHelper.addCollect(this, id, type, behavior, new BehaviorHelper.OnSuccessListener() {
                @Override
                public void onSuccess(BaseResult result) {
                    if (result.isState()) {
                        if (where == 1) {
                            likeOrCollect(questionId);
                        } else if (where == 2) {
                            ((ImageView) mCommentsPop.findViewById(R.id.love_ib)).setImageResource(R.drawable.cloud_heart_red_m);
                            // The guard keeps a repeated success from counting twice. Example:
                            // likeNum "5" becomes "6" through Integer.valueOf and string
                            // concatenation, while a non-numeric count throws
                            // NumberFormatException.
                            if (!adapterPop.getData().get(0).isOption()) {
                                adapterPop.getData().get(0).setOption(true);
                                adapterPop.getData().get(0).setLikeNum(Integer.valueOf(adapterPop.getData().get(0).getLikeNum()) + 1 + "");
                                adapterPop.notifyDataSetChanged();
                            }
                        } else if (where == 4) {
                            // Shares shareH5Url with the title, image and summary from
                            // shareInfoBean, and shows a toast on success or failure. Start and
                            // cancel need no action.
                            UMengShareUtils.share(DiscussDetailAc.this, shareH5Url, shareInfoBean.getNewsTitle(), shareInfoBean.getNewsImg(), shareInfoBean.getNewsContent(),
                                    new UMShareListener() {
                                        @Override
                                        public void onStart(SHARE_MEDIA share_media) {
                                            
                                        }
                                        
                                        @Override
                                        public void onResult(SHARE_MEDIA share_media) {
                                            ToastUtils.getInstance(DiscussDetailAc.this).showToast("分享成功!");
                                            
                                            
                                        }
                                        
                                        @Override
                                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                            ToastUtils.getInstance(DiscussDetailAc.this).showToast("分享失败!");
                                        }
                                        
                                        @Override
                                        public void onCancel(SHARE_MEDIA share_media) {
                                            
                                        }
                                    });
                        }
                    }
                }
            });
        } else {
            startActivity(new Intent(DiscussDetailAc.this, LoginYbCloudActivity.class));
        }
    }
    
    //取消 收藏  点赞
    private void cancelBeh(String id, String type, String behavior, final int where) {
        // Cancelling always needs login. where 1 re-reads the main bar, and where 2 marks the
        // header comment unliked and lowers its count, for example from "6" to "5".
        if (LoginManager.isLogin())
            BehaviorHelper.cancelCollect(this, id, type, behavior, new BehaviorHelper.OnSuccessListener() {
                @Override
                public void onSuccess(BaseResult result) {
                    if (null != result) {
                        if (result.isState()) {
                            if (where == 1) {
                                likeOrCollect(questionId);
                            } else if (where == 2) {
                                ((ImageView) mCommentsPop.findViewById(R.id.love_ib)).setImageResource(R.drawable.cloud_heart_gray_m);
                                // Same guard as when adding, so the count drops at most once.
                                if (adapterPop.getData().get(0).isOption()) {
                                    adapterPop.getData().get(0).setOption(false);
                                    adapterPop.getData().get(0).setLikeNum(Integer.parseInt(adapterPop.getData().get(0).getLikeNum()) - 1 + "");
                                    adapterPop.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                }
            });
        else
            startActivity(new Intent(DiscussDetailAc.this, LoginYbCloudActivity.class));
    }
    
    //获取主动态头部点赞 收藏
    private void likeOrCollect(String id) {
        // Any value other than "no" counts as set. For example, LIKED "yes" turns the heart red
        // and sets isLike, and COLLECT works the same way with the star and isColl.
        ApiServiceManager.getApiService().likeOrCollect(id)
                .compose(RxTransformers.<BaseResult<LikeOrBean>>transform(this))
                .subscribe(new DefaultObserver<BaseResult<LikeOrBean>>(this, false) {
                    @Override
                    public void onSuccess(BaseResult<LikeOrBean> result) {
                        if (result != null) {
                            if (!"no".equals(result.getData().getLIKED())) {
                                loveIb.setImageResource(R.drawable.cloud_heart_red_l);
                                isLike = true;
                            } else {
                                loveIb.setImageResource(R.drawable.cloud_heart_gray_l);
                                isLike = false;
                            }
                            if (!"no".equals(result.getData().getCOLLECT())) {
                                starIb.setImageResource(R.drawable.cloud_star_yellow_l);
                                isColl = true;
                            } else {
                                starIb.setImageResource(R.drawable.cloud_star_gart_l);
                                isColl = false;
                            }
                        }
                    }
                });
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
    
    /**
     * Smooth scroller that ends with the target row aligned to the start (top) edge rather than
     * the nearest edge.
     */
    public class TopSmoothScroller extends LinearSmoothScroller {
        TopSmoothScroller(Context context) {
            super(context);
        }
        
        @Override
        protected int getVerticalSnapPreference() {
            return LinearSmoothScroller.SNAP_TO_START;
        }
        
        @Override
        protected int getHorizontalSnapPreference() {
            return LinearSmoothScroller.SNAP_TO_START;
        }
    }
    
    /**
     * Fetches the title, image and summary for sharing, stores them, then records a SHARE behavior
     * whose success (where = 4) performs the share. Sharing therefore happens only after both
     * calls succeed.
     */
    private void getShareInfo() {
        ApiServiceManager.getApiService().showAndShare(questionId)
                .compose(RxTransformers.<BaseResult<ShareInfoBean>>transform(this))
                .subscribe(new DefaultObserver<BaseResult<ShareInfoBean>>(this, false) {
                    @Override
                    public void onSuccess(BaseResult<ShareInfoBean> result) {
                        if (result != null) {
                            if (result.isState()) {
                                shareInfoBean = result.getData();
                                addCollect(questionId, "PROBLEM", "SHARE", 4);
                            }
                        }
                    }
                });
    }
    
    /**
     * Adapter for the replies dialog. Every row uses CourseHolder and one layout, and setData
     * switches sections by uiType.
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
            
            SimpleDraweeView topHeadPic;
            
            CustomFontTextView topContent;
            CustomFontTextView topTime;
            ImageView topHeart;
            
            TextView discussTitle;
            SimpleDraweeView imgHead;
            CustomFontTextView username;
            CustomFontTextView del;
            CustomFontTextView content;
            CustomFontTextView time;
            CustomFontTextView reply;
            CustomFontTextView heartNum;
            ConstraintLayout commentCl;
            ConstraintLayout headCl;
            ConstraintLayout discussTitleCl;
            CustomFontTextView topUsername;
            ImageView topStar;
            CustomFontTextView topHeartNum;
            
            public CourseHolder(ViewGroup group) {
                super(group, R.layout.c_item_discuss_reply_list);
            }
            
            /**
             * uiType 2 shows the opened comment in the header section with its heart state. uiType
             * 1 shows a reply with the title section above it, and any other value shows a plain
             * reply.
             */
            @Override
            public void setData(final CommentListBean object) {
                super.setData(object);
                if (object.getUiType() == 2) {
                    headCl.setVisibility(View.VISIBLE);
                    discussTitleCl.setVisibility(View.GONE);
                    commentCl.setVisibility(View.GONE);
                    topHeadPic.setImageURI(object.getHeadImg());
                    topUsername.setText(object.getNickName());
                    topContent.setText(object.getContent());
                    topTime.setText(object.getCreateTime());
                    topHeartNum.setText(object.getLikeNum() + "");
                    // isOption drives both the heart image and the count color.
                    if (object.isOption()) {
                        topHeart.setImageResource(R.drawable.cloud_heart_red_m);
                        topHeartNum.setTextColor(getResources().getColor(R.color.color_text_red_cloud));
                    } else {
                        topHeart.setImageResource(R.drawable.cloud_heart_gray_m);
                        topHeartNum.setTextColor(getResources().getColor(R.color.color_text_gary_cloud));
                    }
                } else if (object.getUiType() == 1) {
                    headCl.setVisibility(View.GONE);
                    discussTitleCl.setVisibility(View.VISIBLE);
                    commentCl.setVisibility(View.VISIBLE);
                    imgHead.setImageURI(object.getHeadImg());
                    username.setText(object.getNickName());
                    content.setText(object.getContent());
                    time.setText(object.getCreateTime());
                    heartNum.setText(object.getLikeNum() + "");
                    // A reply to another reply gets "   //@name:text" appended, but only when both
                    // parentContent and replyConId are non-empty.
                    if (!TextUtils.isEmpty(object.getParentContent()) && !TextUtils.isEmpty(object.getReplyConId())) {
                        content.setText(object.getContent() + "   //@" + object.getParentNickName() + ":" + object.getParentContent());
                    }
                    if ("TRUE".equals(object.getIsMe())) {
                        del.setVisibility(View.VISIBLE);
                        del.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                delComment(object.getGuid(), object);
                            }
                        });
                    } else {
                        del.setVisibility(View.GONE);
                    }
                    // Tapping a reply makes it the target: nowLev becomes 3, its guid becomes
                    // lev3Id and its parentId becomes lev1Id. The input then opens with the
                    // author's name in the hint.
                    commentCl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mCommentsPop.findViewById(R.id.bottom_menu_cl).setVisibility(View.INVISIBLE);
                            mCommentsPop.findViewById(R.id.bottom_pl_cl).setVisibility(View.VISIBLE);
                            mCommentsPop.findViewById(R.id.comment_word_et).requestFocus();
                            nowLev = 3;
                            lev3Id = object.getGuid();
                            lev1Id = object.getParentId();
                            ((EditText) mCommentsPop.findViewById(R.id.comment_word_et)).setText("");
                            ((EditText) mCommentsPop.findViewById(R.id.comment_word_et)).setHint("回复 " + object.getNickName() + ":");
                            KeyboardUtils.showSoftInput(DiscussDetailAc.this);
                        }
                    });
                } else {
                    // Same content and handlers as uiType 1, without the title section.
                    headCl.setVisibility(View.GONE);
                    discussTitleCl.setVisibility(View.GONE);
                    commentCl.setVisibility(View.VISIBLE);
                    imgHead.setImageURI(object.getHeadImg());
                    username.setText(object.getNickName());
                    content.setText(object.getContent());
                    time.setText(object.getCreateTime());
                    heartNum.setText(object.getLikeNum() + "");
                    if (!TextUtils.isEmpty(object.getParentContent()) && !TextUtils.isEmpty(object.getReplyConId())) {
                        content.setText(object.getContent() + "   //@" + object.getParentNickName() + ":" + object.getParentContent());
                    }
                    if ("TRUE".equals(object.getIsMe())) {
                        del.setVisibility(View.VISIBLE);
                        del.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                delComment(object.getGuid(), object);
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
                            lev3Id = object.getGuid();
                            lev1Id = object.getParentId();
                            ((EditText) mCommentsPop.findViewById(R.id.comment_word_et)).setText("");
                            ((EditText) mCommentsPop.findViewById(R.id.comment_word_et)).setHint("回复 " + object.getNickName() + ":");
                            KeyboardUtils.showSoftInput(DiscussDetailAc.this);
                        }
                    });
                }
            }
            
            @Override
            public void onInitializeView() {
                super.onInitializeView();
                // Looks up, from c_item_discuss_reply_list, every view that the three setData
                // modes use.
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
            public void onItemViewClick(CommentListBean object) {
                super.onItemViewClick(object);
            }
        }
    }
    
    /**
     * Assigned in initPopRecyclerView, which runs from initView.
     */
    private CourseAdapter adapterPop;
    
    public class JavaScriptObject {
        
        @JavascriptInterface
        public void callMobile(String json) {
            // The page's JSON is parsed into FromJsBean. parameters.type picks the target screen
            // and parameters.guid picks the item.
            FromJsBean fromJsBean = new Gson().fromJson(json, FromJsBean.class);
            if ("NEWS".equals(fromJsBean.getParameters().getType())) {//跳转资讯
                startActivity(new Intent(DiscussDetailAc.this, WatchNewsDetailAc.class).putExtra("newsId", fromJsBean.getParameters().getGuid()));
            } else if ("PRO".equals(fromJsBean.getParameters().getType())) {//跳转问题
                // Opens another instance of this screen for the linked question, using the same
                // key as PROS_ID.
                startActivity(new Intent(DiscussDetailAc.this, DiscussDetailAc.class).putExtra("prosId", fromJsBean.getParameters().getGuid()));
            } else if ("ATTIC".equals(fromJsBean.getParameters().getType())) {//跳转课程
                Intent intent = new Intent();
                // Courses pick a screen by fileType, and each one gets its guid as CourseGuid.
                if ("VIDEO".equals(fromJsBean.getParameters().getFileType())) {//视频
                    intent.setClass(DiscussDetailAc.this, CourseVodIndexAc.class);
                    intent.putExtra("CourseGuid", fromJsBean.getParameters().getGuid());
                } else if ("AUDIO".equals(fromJsBean.getParameters().getFileType())) {//音频
                    intent.setClass(DiscussDetailAc.this, CourseIndexAc.class);
                    intent.putExtra("CourseGuid", fromJsBean.getParameters().getGuid());
                    // For audio, isWholeStation is added only when AppContext's binder exists and
                    // its guid equals the linked course.
                    if (AppContext.getmMyBinder() != null) {
                        if (AppContext.getmMyBinder().getGuid().equals(fromJsBean.getParameters().getGuid())) {
                            intent.putExtra("isWholeStation", true);
                        }
                    }
                } else if ("TEXT".equals(fromJsBean.getParameters().getFileType())) {//图文
                    intent.setClass(DiscussDetailAc.this, CourseTextIndexAc.class);
                    intent.putExtra("CourseGuid", fromJsBean.getParameters().getGuid());
                }
                // An unknown fileType sets no class, so nothing is started.
                if (intent.getComponent() != null) {
                    startActivity(intent);
                }
            }
        }
        
        
    }
    
}
