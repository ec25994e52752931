/*
 * Shows one news item. Row 0 of a RecyclerView is a WebView that loads the item's page from the
 * API server, and the rows below list first-level comments fetched page by page. Tapping a comment
 * opens a bottom dialog with its paged replies. Fields pass state between callbacks: page and
 * totlePage for the main list, page1, totlePage1, nowList2Id and commentListBean for the dialog,
 * and nowLev, lev1Id and lev3Id for what the dialog's send button posts. addCollect and cancelBeh
 * take a where code that picks the refresh after the server confirms. A JavaScript bridge lets the
 * page open other screens.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.watchnews;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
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
import cn.lemon.view.adapter.Action;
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
import www.yuanbenshengxian.com.yuanbenshengxian.utils.ToastUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.TwinklingRefreshLayoutUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseResult;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.courses.CourseIndexAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.courses.CourseTextIndexAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.courses.CourseVodIndexAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.discuss.DiscussDetailAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.discuss.DiscussMultiItemType;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.discuss.LikeOrBean;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginYbCloudActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.BehaviorHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.DefaultObserver;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.RxTransformers;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.util.SoftKeyBoardListener;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.util.ToastUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.util.UMengShareUtils;

/**
 * The view fields are package-private because the companion ViewBinder assigns them directly;
 * renaming one means changing it in bind and unbind too.
 */
public class WatchNewsDetailAc extends BaseActivity {

    /**
     * Intent extra key for the news guid; the JavaScript bridge also uses it when the page asks to
     * open another news item in a new instance of this screen.
     */
    public static final String NEWS_ID = "newsId";
    ImageButton back;
    CustomFontTextView title;
    ImageButton rightMenu;
    RelativeLayout header;
    RecyclerView recyclerView;
    ConstraintLayout bottomMenu;
    ImageButton starIb;
    ImageButton loveIb;
    ImageButton shareIb;
    CustomFontTextView commit;
    ConstraintLayout bottomPl;
    CustomFontTextView commentBtn;
    EditText commentWord;
    ConstraintLayout contentView;
    TwinklingRefreshLayout refresh;
    /**
     * Adapter for the reply list inside mCommentsPop; its index 0 is always the tapped comment's
     * header row after a reply load.
     */
    private CourseAdapter adapterPop;
    private Dialog mCommentsPop;
    /**
     * Guid of the shown news item; it is the target of first-level comments, likes, collects,
     * reads and shares, and the last part of both page URLs.
     */
    private String questionId = "";
    /**
     * Set when a reply row in the dialog is tapped: lev3Id is that reply's guid and lev1Id its
     * parent's, sent as parentId and targetId when nowLev is 3.
     */
    private String lev3Id = "";
    private String lev1Id = "";
    /**
     * Main list adapter; its data holds a placeholder bean at index 0 for the WebView row,
     * followed by the comments.
     */
    private QuickAdapter<CommentListBean> adapter;
    /**
     * Guid of the first-level comment whose replies the dialog shows; findTwo and the dialog's
     * like button both use it.
     */
    private String nowList2Id = "";
    /**
     * page is the last page of first-level comments loaded, and totlePage the total the server
     * last reported; load-more only requests when totlePage is above page.
     */
    private int page = 1;
    /**
     * page1 and totlePage1 play the same roles for the reply list in the dialog.
     */
    private int page1 = 1;
    private int totlePage = 1;
    private int totlePage1 = 1;
    /**
     * The first-level comment last tapped; it becomes the dialog's header row and supplies the
     * name shown in the reply hint.
     */
    private CommentListBean commentListBean = null;
    /**
     * 2 makes the dialog's send button reply to commentListBean, and 3 makes it reply to a reply.
     * At its starting value of 1 the send button does nothing.
     */
    private int nowLev = 1;
    /**
     * isColl and isLike mirror the server state set by likeOrCollect; the star and heart buttons
     * read them to choose between add and cancel.
     */
    private boolean isColl = false;
    private boolean isLike = false;
    /**
     * Filled by getShareInfo just before addCollect with where 4 reads its title, image and
     * content.
     */
    private ShareInfoBean shareInfoBean = null;
    /**
     * Both URLs are built only when row 0 is bound, so shareH5Url stays empty until the WebView
     * row has been bound at least once.
     */
    private String h5Url = "";
    private String shareH5Url = "";

    /**
     * Sets the header text and builds the refresh layout, the comment list and the reply dialog.
     * The keyboard listener and the comment rows read mCommentsPop, so the dialog has to exist
     * before they fire.
     */
    @Override
    protected void initView() {
        title.setText("刷资讯");
        initTwinklingView();
        initRecyclerView();
        initChooseMediaPop();
    }

    @Override
    protected void setEvent() {
        rightMenu.setVisibility(View.GONE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        commentBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Focusing the input before showing the keyboard puts typing into commentWord; the
                // keyboard-show callback below then swaps the action bar for the comment bar.
                commentWord.requestFocus();
                KeyboardUtils.showSoftInput(WatchNewsDetailAc.this);
            }
        });
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank or whitespace-only text is refused with a centered toast; the trim is used
                // only for this test.
                if (TextUtils.isEmpty(commentWord.getText().toString().trim())) {
                    ToastUtil.showCenter(WatchNewsDetailAc.this, "请写下评论");
                } else {
                    // Posted as a level "1" comment on the news item with no parent. The untrimmed
                    // text is sent, and isFirst true becomes isDel in the reload, so the list may
                    // scroll to the first comment.
                    addComment("1", true, "", "NEWS", questionId, commentWord.getText().toString());
                }
            }
        });
        shareIb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getShareInfo();
            }
        });
        starIb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isColl picks cancel or add; where 1 makes either path call likeOrCollect after
                // the server confirms, so both icons and flags come from the server rather than
                // being flipped locally.
                if (isColl) {
                    cancelBeh(questionId, "NEWS", "COLLECT", 1);
                } else {
                    addCollect(questionId, "NEWS", "COLLECT", 1);
                }
            }
        });
        loveIb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern as the star button, using the LIKED action and isLike.
                if (isLike) {
                    cancelBeh(questionId, "NEWS", "LIKED", 1);
                } else {
                    addCollect(questionId, "NEWS", "LIKED", 1);
                }
            }
        });
        // Keyboard visibility switches between the action bar (collect, like, share) and the
        // comment input bar.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // 键盘显示 获取键盘高度
                bottomMenu.setVisibility(View.GONE);
                bottomPl.setVisibility(View.VISIBLE);
            }

            @Override
            public void keyBoardHide(int height) {
                // 键盘隐藏
                bottomMenu.setVisibility(View.VISIBLE);
                bottomPl.setVisibility(View.GONE);
                // Hiding the keyboard also resets the reply dialog to its action bar, whether or
                // not the dialog is showing.
                mCommentsPop.findViewById(R.id.bottom_menu_cl).setVisibility(View.VISIBLE);
                mCommentsPop.findViewById(R.id.bottom_pl_cl).setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void initData() {
        // getStringExtra gives null when the extra is absent, and questionId then goes into every
        // request and both URLs as null rather than the empty default.
        questionId = getIntent().getStringExtra(NEWS_ID);
        Log.i("questionId", "initData: " + questionId);
    }

    @Override
    protected void doNetWork() {
        //获取一级评论
        getCommentList1(false, false);
        //获取收藏点赞状态
        likeOrCollect(questionId);
        // Records a READ behavior. addCollect sends READ even when logged out, and where 3 matches
        // none of its branches, so nothing is refreshed afterwards.
        addCollect(questionId, "NEWS", "READ", 3);
    }

    private void initTwinklingView() {
        // The refresh layout is only used for pull-up loading here; a fresh reload is started from
        // addComment, not from this listener.
        new TwinklingRefreshLayoutUtil().getLoadMoreTwinkling(this, refresh).setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {//上拉加载
                // When page has reached totlePage no request is made. A ViewView becomes the
                // footer and the load-more state is closed one second later by a Handler on the
                // current thread.
                if (totlePage > page) {
                    //如果还有数据
                    getCommentList1(true, false);
                } else {
                    refreshLayout.setBottomView(new ViewView(WatchNewsDetailAc.this));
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
        DiscussMultiItemType type = new DiscussMultiItemType();
        // Each item binds by position and fatherUiTyoe. Row 0 is the WebView, fatherUiTyoe 2 is
        // the empty-state row, and the rest are comments. DiscussMultiItemType is passed in as the
        // adapter's item type.
        adapter = new QuickAdapter<CommentListBean>(this, type) {
            @SuppressLint("SetJavaScriptEnabled")
            @Override
            protected void convert(final BaseAdapterHelper helper, final CommentListBean item, final int position) {
                // Position 0 is the placeholder bean that getCommentList1 inserts on every fresh
                // load; its fields are not read.
                if (position == 0) {
                    final WebView web = helper.getView(R.id.web_view);
                    web.setWebViewClient(new WebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            // Links whose scheme, host and port match the API server stay in the
                            // WebView. Every other URL goes to an outside app through ACTION_VIEW,
                            // and returning true keeps the WebView from loading it itself.
                            if (isServerUrl(url)) {
                                view.loadUrl(url);
                            } else {
                                try {
                                    WatchNewsDetailAc.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                                } catch (ActivityNotFoundException e) {
                                    Log.w("WatchNewsDetailAc", "no activity for " + url);
                                }
                            }
                            return true;
                        }

                        @Override
                        public void onPageFinished(WebView view, String url) {
                            super.onPageFinished(view, url);
                            // Both branches do the same thing: they hide the progress view, size
                            // the WebView to full width and content height, and register the
                            // Native bridge again.
                            if (url.contains("year")) {
                                helper.setVisible(R.id.web_view_progress, false);
                                ViewGroup.LayoutParams layoutParams = web.getLayoutParams();
                                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                web.setLayoutParams(layoutParams);
                                web.addJavascriptInterface(new JavaScriptObject(), "Native");

                            } else {
                                helper.setVisible(R.id.web_view_progress, false);
                                ViewGroup.LayoutParams layoutParams = web.getLayoutParams();
                                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                web.setLayoutParams(layoutParams);
                                web.addJavascriptInterface(new JavaScriptObject(), "Native");
                            }
                        }
                    });
                    web.setWebChromeClient(new WebChromeClient());
                    //开启JavaScript
                    WebSettings settings = web.getSettings();
                    // JavaScript must be enabled for the page's calls to Native.callMobile to
                    // reach JavaScriptObject; the bridge is added here before the first load as
                    // well as after each page finishes.
                    settings.setJavaScriptEnabled(true);
                    web.addJavascriptInterface(new JavaScriptObject(), "Native");
                    settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                    settings.setLoadWithOverviewMode(true);
                    settings.setDomStorageEnabled(true);
                    // Wide viewport off lays the page out at the WebView's own width, which fits
                    // the single-column layout; zoom controls are off.
                    settings.setUseWideViewPort(false);
                    settings.setBuiltInZoomControls(false);
                    // Both URLs are the API server base, a path and the news guid; h5Url is loaded
                    // here, and shareH5Url is only read by the share branch of addCollect.
                    h5Url = ApiServiceManager.API_SERVER_URL+"html/getNew/" + questionId;
                    shareH5Url = ApiServiceManager.API_SERVER_URL+"html/shareYun/" + questionId;
                    // The page is loaded again each time the adapter binds row 0.
                    web.loadUrl(h5Url);
                } else {
                    // fatherUiTyoe 2 marks the empty-state bean that a fresh load with no comments
                    // puts at index 1; that row only makes its title visible.
                    if (item.getFatherUiTyoe() != 2) {
                        // A bean at row 1 with fatherUiTyoe 0 is the first real comment, so the
                        // "all comments" title is shown above it.
                        if (position == 1 && item.getFatherUiTyoe() == 0) {
                            helper.getView(R.id.head_cl).setVisibility(View.GONE);
                            helper.getView(R.id.discuss_title_cl).setVisibility(View.VISIBLE);
                            helper.getView(R.id.comment_cl).setVisibility(View.VISIBLE);
                            helper.setText(R.id.discuss_title, "全部评论");
                        } else {
                            helper.getView(R.id.head_cl).setVisibility(View.GONE);
                            helper.getView(R.id.discuss_title_cl).setVisibility(View.GONE);
                            helper.getView(R.id.comment_cl).setVisibility(View.VISIBLE);
                            SimpleDraweeView imgHead = helper.getView(R.id.img_head);
                            imgHead.setImageURI(item.getHeadImg());
                        }
                        // Only rows whose isMe is exactly "TRUE" show a delete button; any other
                        // value, null included, hides it.
                        if ("TRUE".equals(item.getIsMe())) {
                            helper.getView(R.id.del).setVisibility(View.VISIBLE);
                            helper.getView(R.id.del).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The row is looked up when the answer lands, not by its
                                    // bind-time position, which an earlier delete may have moved.
                                    delComment(item);
                                }
                            });
                        } else {
                            helper.getView(R.id.del).setVisibility(View.GONE);
                        }
                        // The avatar is set here for every comment row, including row 1, which the
                        // branch above skips.
                        SimpleDraweeView imgHead = helper.getView(R.id.img_head);
                        imgHead.setImageURI(item.getHeadImg());
                        helper.setText(R.id.username, item.getNickName());
                        helper.setText(R.id.comment_tv, item.getContent());
                        helper.setText(R.id.time, item.getCreateTime());
                        helper.setText(R.id.discuss_num, item.getReplyNum() + "");
                        helper.setText(R.id.heart_num, item.getLikeNum() + "");
                        // Tapping a comment makes it the dialog's current comment, shows its reply
                        // count and liked state, resets page1 to 1, requests the first page of
                        // replies and opens the dialog.
                        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                nowList2Id = item.getGuid();
                                ((CustomFontTextView) mCommentsPop.findViewById(R.id.total)).setText("全部 " + item.getReplyNum() + " 条回复");
                                // commentListBean and nowList2Id must be set before
                                // getCommentList2, because its request reads nowList2Id and its
                                // callback uses commentListBean as the header row.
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
                    } else {
                        helper.setVisible(R.id.discuss_title, true);
                    }
                }
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Compares scheme and host case-insensitively and ports exactly with API_SERVER_URL, ignoring
     * the path. Uri.getPort gives -1 when no port is written, so a link spelling out the default
     * port 443 against a base with none compares 443 with -1 and counts as external.
     */
    private boolean isServerUrl(String url) {
        // A null URL counts as external.
        if (url == null) {
            return false;
        }
        Uri target = Uri.parse(url);
        Uri server = Uri.parse(ApiServiceManager.API_SERVER_URL);
        return target.getScheme() != null && target.getScheme().equalsIgnoreCase(server.getScheme())
                && target.getHost() != null && target.getHost().equalsIgnoreCase(server.getHost())
                && target.getPort() == server.getPort();
    }

    /**
     * Builds the full-screen bottom dialog once. It holds the close, send, reply-to-comment and
     * like buttons and the paged reply list, and it is reused for every comment; its content comes
     * from the fields set when a comment row is tapped.
     */
    private void initChooseMediaPop() {
        mCommentsPop = new Dialog(this, R.style.dialogU); // 创建自定义对象
        final Window window = mCommentsPop.getWindow(); // 得到对话框的窗口
        if (window != null) {
            window.setContentView(R.layout.comments_pop);
            window.setGravity(Gravity.BOTTOM); // 设置位置
            window.setWindowAnimations(R.style.mapDialogAnim); // 添加动画
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 设置宽度 填充屏幕
            lp.height = WindowManager.LayoutParams.MATCH_PARENT; // 设置高度 填充屏幕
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
                    // nowLev 2 posts a level "2" reply with an empty parentId and the current
                    // comment as target. nowLev 3 posts a level "2" reply whose parentId is the
                    // tapped reply and whose target is that reply's first-level comment. Either
                    // way addComment reloads the replies from page 1 on success.
                    if (nowLev == 2) {
                        addComment(nowLev + "", false, "", "NEWS", commentListBean.getGuid(), ((EditText) window.findViewById(R.id.comment_word_et)).getText().toString());
                    } else if (nowLev == 3) {
                        addComment("2", false, lev3Id, "NEWS", lev1Id, ((EditText) window.findViewById(R.id.comment_word_et)).getText().toString());
                    }
                }
            });
            initPopRecyclerView((RefreshRecyclerView) mCommentsPop.findViewById(R.id.recycler_view));
            // Opens the input as a reply to the current comment: nowLev becomes 2, old text is
            // cleared, and the hint names the comment's author.
            window.findViewById(R.id.comment_btn_pop).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    window.findViewById(R.id.bottom_menu_cl).setVisibility(View.INVISIBLE);
                    window.findViewById(R.id.bottom_pl_cl).setVisibility(View.VISIBLE);
                    window.findViewById(R.id.comment_word_et).requestFocus();
                    nowLev = 2;
                    ((EditText) window.findViewById(R.id.comment_word_et)).setText("");
                    ((EditText) window.findViewById(R.id.comment_word_et)).setHint("回复 " + commentListBean.getNickName() + ":");
                    KeyboardUtils.showSoftInput(WatchNewsDetailAc.this);
                }
            });
            // Likes or unlikes the current comment with type COMM, using commentListBean's liked
            // flag. where 2 makes the confirmation update the dialog's heart and the header row's
            // count.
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

    /**
     * Wires the dialog's RefreshRecyclerView to adapterPop with a vertical layout manager and a
     * load-more action.
     */
    private void initPopRecyclerView(RefreshRecyclerView refreshRecyclerView) {
        //初始化回复列表适配器
        adapterPop = new CourseAdapter(this);
        //初始化recycleview
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        refreshRecyclerView.setLayoutManager(mLayoutManager);
        refreshRecyclerView.setAdapter(adapterPop);

        // Load-more only requests while page1 is below totlePage1. After that the action does
        // nothing, and getCommentList2 shows the no-more footer when the last page arrives.
        refreshRecyclerView.addLoadMoreAction(new Action() {
            @Override
            public void onAction() {
                //如果还有数据
                if (totlePage1 > page1) {
                    getCommentList2(true);
                }
            }
        });
    }

    /**
     * Decides whether a fresh reload should scroll to the comments. It returns true when only row
     * 0 is visible, or when the list has more than 6 rows and the first visible row is past index
     * 1. Example: 10 rows with rows 3 to 6 on screen gives true; rows 0 to 2 gives false.
     */
    private boolean getViewVis() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstPosition = layoutManager.findFirstVisibleItemPosition();//显示的第一个
        int lastPosition = layoutManager.findLastVisibleItemPosition();//显示的最后一个
        int size = adapter.getData().size();
        if (firstPosition == 0 && lastPosition == 0) {// 如果只显示第0个
            return true;
        } else {
            return size > 6 && firstPosition > 1;
        }
    }


    /**
     * Fetches a page of first-level comments for the news item. A fresh load replaces the list and
     * puts the WebView placeholder back at index 0; a load-more appends. isDel only matters on a
     * fresh load that has comments, where it can scroll to row 1.
     */
    private void getCommentList1(final boolean isLoadMore, final boolean isDel) {
        // Load-more asks for the page after page, which advances only when that page arrives.
        final int nextPage = isLoadMore ? page + 1 : page;
        ApiServiceManager.getApiService().findOne(
                "NEWS",
                questionId,
                nextPage + "",
                SystemState.pageSize
        ).compose(RxTransformers.<BaseResult<ArrayList<CommentListBean>>>transform(WatchNewsDetailAc.this))
                .subscribe(new DefaultObserver<BaseResult<ArrayList<CommentListBean>>>(this, refresh) {
                    @Override
                    public void onSuccess(BaseResult<ArrayList<CommentListBean>> result) {
                        if (result != null) {
                            // page moves only here, so a failed request leaves it unchanged and
                            // the next load-more asks for the same page again.
                            page = nextPage;
                            // totlePage follows the server on every response, including an empty
                            // one.
                            totlePage = result.getPageObj().getTotalPages();
                            if (result.getData().size() != 0) {
                                //如果有数据
                                if (isLoadMore) {
                                    //如果加载更多
                                    adapter.addAll(result.getData());
                                } else {
                                    //如果第一次加载
                                    CommentListBean commentListBean = new CommentListBean();
                                    commentListBean.setFatherUiTyoe(1);
                                    result.getData().add(0, commentListBean);
                                    adapter.replaceAll(result.getData());
                                    //判断当前视图得位置
                                    if (isDel && getViewVis()) {
                                        TopSmoothScroller topSmoothScroller = new TopSmoothScroller(WatchNewsDetailAc.this);
                                        // Position 1 is the first comment row; TopSmoothScroller
                                        // aligns its top with the top of the list.
                                        topSmoothScroller.setTargetPosition(1);
                                        recyclerView.getLayoutManager().startSmoothScroll(topSmoothScroller);
                                    }
                                }
                            } else {
                                // An empty load-more page changes nothing. An empty fresh load
                                // leaves two rows: the WebView placeholder and an empty-state bean
                                // with fatherUiTyoe 2.
                                if (!isLoadMore) {
                                    CommentListBean commentListBean1 = new CommentListBean();
                                    commentListBean1.setFatherUiTyoe(1);
                                    result.getData().add(0, commentListBean1);
                                    CommentListBean commentListBean2 = new CommentListBean();
                                    commentListBean2.setFatherUiTyoe(2);
                                    result.getData().add(1, commentListBean2);
                                    adapter.replaceAll(result.getData());
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Fetches a page of replies to nowList2Id for the dialog. A fresh load rebuilds the list as
     * the header, commentListBean with uiType 2, followed by the replies, the first of them marked
     * uiType 1; a load-more appends replies as they came.
     */
    private void getCommentList2(final boolean isLoadMore) {
        // Load-more asks for the page after page1, which advances only when that page arrives.
        final int nextPage = isLoadMore ? page1 + 1 : page1;
        ApiServiceManager.getApiService().findTwo(
                "NEWS",
                nowList2Id,
                nextPage + "",
                SystemState.pageSize
        ).compose(RxTransformers.<BaseResult<ArrayList<CommentListBean>>>transform(WatchNewsDetailAc.this))
                .subscribe(new DefaultObserver<BaseResult<ArrayList<CommentListBean>>>(this, false) {
                    @Override
                    public void onSuccess(BaseResult<ArrayList<CommentListBean>> result) {
                        if (result != null) {
                            // page1 advances only after a page arrives, so a failed load-more can
                            // be repeated for the same page.
                            page1 = nextPage;
                            totlePage1 = result.getPageObj().getTotalPages();
                            if (result.getData().size() != 0) {
                                //如果有数据
                                if (isLoadMore) {
                                    //如果加载更多
                                    adapterPop.addAll(result.getData());
                                } else {
                                    //如果第一次加载
                                    adapterPop.clear();
                                    // The header is the same bean that was tapped in the main
                                    // list, so setting uiType 2 here changes that bean itself.
                                    commentListBean.setUiType(2);
                                    adapterPop.add(commentListBean);
                                    adapterPop.addAll(result.getData());
                                    // Index 1 is the first reply after the header; uiType 1 makes
                                    // its row show the title bar as well.
                                    adapterPop.getData().get(1).setUiType(1);
                                }
                            } else {
                                // When the page is empty, both branches end with a list holding
                                // the header row alone.
                                if (adapterPop.getData().size() == 0) {
                                    commentListBean.setUiType(2);
                                    adapterPop.add(commentListBean);
                                } else {
                                    adapterPop.clear();
                                    commentListBean.setUiType(2);
                                    adapterPop.add(commentListBean);
                                }
                            }
                            // Once page1 reaches totlePage1 the adapter shows its no-more footer;
                            // e.g. a single page of replies, with page1 1 and totlePage1 1, shows
                            // it straight after the first load.
                            if (totlePage1 <= page1) {
                                adapterPop.showNoMore();
                            }
                        }
                    }
                });
    }


    /**
     * 添加评论
     *
     * @param parentId 父级guid
     * @param targetId 目标guid
     */
    private void addComment(final String level, final boolean isFirst, String parentId, String type, String targetId, String content) {
        // The server call takes parentId first and level second. Everything after it runs only for
        // a non-null result whose state is true; a false state leaves the lists, focus and
        // keyboard as they were.
        ApiServiceManager.getApiService().addCom(parentId, level, type, targetId, content)
                .compose(RxTransformers.<BaseResult>transform(WatchNewsDetailAc.this))
                .subscribe(new DefaultObserver<BaseResult>(this, true) {
                    @Override
                    public void onSuccess(BaseResult result) {
                        if (result != null) {
                            if (result.isState()) {
                                if ("1".equals(level)) {
                                    // Resetting page makes the fresh load ask for page 1, and
                                    // later load-mores count on from there; isFirst is passed as
                                    // isDel so a top-level post may scroll to row 1.
                                    page = 1;
                                    getCommentList1(false, isFirst);
                                    commentWord.clearFocus();
                                } else {
                                    // Any level other than "1" reloads the reply list from
                                    // page 1.
                                    page1 = 1;
                                    getCommentList2(false);
                                }
                                // The keyboard is hidden only after a successful post, so after a
                                // failure the input stays open with its text.
                                KeyboardUtils.hideSoftInput(WatchNewsDetailAc.this);
                            }
                        }
                    }
                });
    }

    //删除评论
    private void delComment(final CommentListBean item) {
        // Deletes a first-level comment by its guid and, once the server answers, removes that
        // bean's current row from the main list.
        ApiServiceManager.getApiService().deleteCom(item.getGuid())
                .compose(RxTransformers.<BaseResult>transform(WatchNewsDetailAc.this))
                .subscribe(new DefaultObserver<BaseResult>(this, true) {
                    @Override
                    public void onSuccess(BaseResult result) {
                        // DefaultObserver calls this only on a true state. The row goes by its
                        // index now; a row a reload has dropped meanwhile is left alone.
                        int position = adapter.getData().indexOf(item);
                        if (result != null && position >= 0) {
                            adapter.removeWithAnims(position);
                            // When the removed row was index 0, the whole list is rebound as well
                            // as animated.
                            if (position == 0) {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }

    //删除评论2
    private void delComment(final String guid, final CommentListBean itemData) {
        ApiServiceManager.getApiService().deleteCom(guid)
                .compose(RxTransformers.<BaseResult>transform(WatchNewsDetailAc.this))
                .subscribe(new DefaultObserver<BaseResult>(this, true) {
                    @Override
                    public void onSuccess(BaseResult result) {
                        if (result != null) {
                            adapterPop.remove(itemData);
                        }
                    }
                });
    }


    /**
     * Records a behavior through BehaviorHelper. READ and SHARE go through even when logged out;
     * any other action from a logged-out user opens the login screen instead. On a true state,
     * where 1 reloads the item's icons, 2 marks the dialog's header liked and adds one to its
     * count, and 4 opens the share sheet; other values such as 3 do nothing more.
     */
    private void addCollect(String QuestionGuid, String type, String action, final int where) {
        if (LoginManager.isLogin() || "READ".equals(action) || "SHARE".equals(action)) {
            BehaviorHelper.addCollect(this, QuestionGuid, type, action, new BehaviorHelper.OnSuccessListener() {
                @Override
                public void onSuccess(BaseResult result) {
                    if (result.isState()) {
                        if (where == 1) {
                            likeOrCollect(questionId);
                        } else if (where == 2) {
                            ((ImageView) mCommentsPop.findViewById(R.id.love_ib)).setImageResource(R.drawable.cloud_heart_red_m);
                            // The isOption check stops a repeated confirmation from counting
                            // twice; the count is stored as text, so "7" becomes "8".
                            if (!adapterPop.getData().get(0).isOption()) {
                                //如果没有点赞
                                adapterPop.getData().get(0).setOption(true);
                                adapterPop.getData().get(0).setLikeNum((Integer.valueOf(adapterPop.getData().get(0).getLikeNum()) + 1) + "");
                                adapterPop.notifyDataSetChanged();
                            }
                        } else if (where == 4) {
                            // shareInfoBean was set by getShareInfo just before this record, and
                            // the shared link is shareH5Url, built when row 0 was bound. Start and
                            // cancel are ignored; result and error each show a toast.
                            UMengShareUtils.share(WatchNewsDetailAc.this,
                                    shareH5Url,
                                    shareInfoBean.getNewsTitle(),
                                    shareInfoBean.getNewsImg(),
                                    shareInfoBean.getNewsContent(),
                                    new UMShareListener() {
                                        @Override
                                        public void onStart(SHARE_MEDIA share_media) {

                                        }

                                        @Override
                                        public void onResult(SHARE_MEDIA share_media) {
                                            ToastUtils.getInstance(WatchNewsDetailAc.this).showToast("分享成功!");
                                        }

                                        @Override
                                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                            ToastUtils.getInstance(WatchNewsDetailAc.this).showToast("分享失败!");
                                        }

                                        @Override
                                        public void onCancel(SHARE_MEDIA share_media) {

                                        }
                                    }
                            );
                        }
                    }
                }
            });
        } else {
            startActivity(new Intent(this, LoginYbCloudActivity.class));
        }
    }

    /**
     * Undoes a behavior; unlike addCollect, every action here needs login. where 1 reloads the
     * item's icons, and where 2 clears the dialog header's liked flag and subtracts one from its
     * text count, so "8" becomes "7".
     */
    private void cancelBeh(String QuestionGuid, String type, String action, final int where) {
        if (LoginManager.isLogin()) {
            BehaviorHelper.cancelCollect(this, QuestionGuid, type, action, new BehaviorHelper.OnSuccessListener() {
                @Override
                public void onSuccess(BaseResult result) {
                    // A null result is ignored here.
                    if (result == null) return;
                    if (result.isState()) {
                        if (where == 1) {
                            likeOrCollect(questionId);
                        } else if (where == 2) {
                            ((ImageView) mCommentsPop.findViewById(R.id.love_ib)).setImageResource(R.drawable.cloud_heart_gray_m);
                            if (adapterPop.getData().get(0).isOption()) {
                                //如果点赞
                                adapterPop.getData().get(0).setOption(false);
                                adapterPop.getData().get(0).setLikeNum((Integer.parseInt(adapterPop.getData().get(0).getLikeNum()) - 1) + "");
                                adapterPop.notifyDataSetChanged();
                            }
                        }
                    }
                }
            });
        } else {
            startActivity(new Intent(this, LoginYbCloudActivity.class));
        }

    }


    /**
     * Reads the item's like and collect state. Any value other than "no", including null, counts
     * as set, and each check updates both an icon and the isLike or isColl flag that the buttons
     * read.
     */
    private void likeOrCollect(String QuestionGuid) {
        ApiServiceManager.getApiService().likeOrCollect(QuestionGuid)
                .compose(RxTransformers.<BaseResult<LikeOrBean>>transform(WatchNewsDetailAc.this))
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

    //获取分享信息后记录分享行为并分享
    private void getShareInfo() {
        ApiServiceManager.getApiService().showAndShare(questionId)
                .compose(RxTransformers.<BaseResult<ShareInfoBean>>transform(WatchNewsDetailAc.this))
                .subscribe(new DefaultObserver<BaseResult<ShareInfoBean>>(this, false) {
                    @Override
                    public void onSuccess(BaseResult<ShareInfoBean> result) {
                        // The share is recorded first with where 4, and the share sheet opens only
                        // once that record succeeds; a failed info request or false state does
                        // nothing.
                        if (result != null && result.isState()) {
                            shareInfoBean = result.getData();
                            addCollect(questionId, "NEWS", "SHARE", 4);
                        }
                    }
                });
    }

    /**
     * Adapter for the dialog's reply list. Every row uses the same holder and layout whatever the
     * view type, and each bean's uiType decides which part of the layout shows.
     */
    class CourseAdapter extends RecyclerAdapter<CommentListBean> {

        public CourseAdapter(Context context) {
            super(context);
        }

        @Override
        public BaseViewHolder<CommentListBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
            return new CourseAdapter.CourseHolder(parent);
        }

        /**
         * Holds the views of one reply-list row; setData shows either the header block or the
         * comment block of the shared layout.
         */
        class CourseHolder extends BaseViewHolder<CommentListBean> {
            CustomFontTextView content;
            CustomFontTextView heartNum;
            SimpleDraweeView imgHead;
            CustomFontTextView time;
            CustomFontTextView username;
            CustomFontTextView reply;
            CustomFontTextView del;
            ConstraintLayout commentCl;
            TextView discussTitle;
            ConstraintLayout discussTitleCl;
            ConstraintLayout headCl;
            SimpleDraweeView topHeadPic;
            CustomFontTextView topUsername;
            CustomFontTextView topContent;
            CustomFontTextView topTime;
            ImageView topHeart;
            ImageView topStar;
            CustomFontTextView topHeartNum;


            public CourseHolder(ViewGroup parent) {
                super(parent, R.layout.c_item_discuss_reply_list);
            }

            @Override
            public void setData(final CommentListBean object) {
                super.setData(object);
                // uiType 2 is the header: the tapped first-level comment with its liked state
                // coloring the heart and count, without delete or tap-to-reply handlers.
                if (object.getUiType() == 2) {
                    headCl.setVisibility(View.VISIBLE);
                    discussTitleCl.setVisibility(View.GONE);
                    commentCl.setVisibility(View.GONE);
                    topHeadPic.setImageURI(object.getHeadImg());
                    topUsername.setText(object.getNickName());
                    topContent.setText(object.getContent());
                    topTime.setText(object.getCreateTime());
                    topHeartNum.setText(object.getLikeNum() + "");
                    if (object.isOption()) {
                        //如果点赞了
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
                    // A reply to a reply has its parent's name and text appended: content ok,
                    // replying to user A who wrote hi, shows "ok   //@A:hi". Both parent content
                    // and reply id must be non-empty.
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
                    // Tapping a reply switches the dialog to reply mode with nowLev 3, storing
                    // this reply's guid and its parent guid for the send button.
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
                            KeyboardUtils.showSoftInput(WatchNewsDetailAc.this);
                        }
                    });
                } else {
                    // Any other uiType is a plain reply row with the same content, delete and tap
                    // handling as uiType 1, but without the title bar.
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
                            KeyboardUtils.showSoftInput(WatchNewsDetailAc.this);
                        }
                    });
                }
            }

            @Override
            public void onInitializeView() {
                super.onInitializeView();
                // setData reads these references, so every id used there must exist in the reply
                // list row layout.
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
            public void onItemViewClick(final CommentListBean object) {
                super.onItemViewClick(object);
            }
        }
    }

    /**
     * Smooth scroller that snaps the target row's start to the start of the list on both axes;
     * getCommentList1 uses it to bring the first comment to the top.
     */
    public class TopSmoothScroller extends LinearSmoothScroller {

        TopSmoothScroller(Context context) {
            super(context);
        }

        @Override
        protected int getHorizontalSnapPreference() {
            return SNAP_TO_START;
        }

        @Override
        protected int getVerticalSnapPreference() {
            return SNAP_TO_START;
        }
    }

    /**
     * Exposed to page script as Native.callMobile(json); WebView calls it on a background thread
     * rather than the UI thread. The JSON's parameters type picks the target: NEWS opens this
     * screen for another guid, PRO a topic, and ATTIC a course whose fileType chooses the video,
     * audio or text screen. An unknown type does nothing.
     */
    public class JavaScriptObject {

        @JavascriptInterface
        public void callMobile(String json) {
            FromJsBean fromJsBean = new Gson().fromJson(json, FromJsBean.class);
            if ("NEWS".equals(fromJsBean.getParameters().getType())) {
                //跳转资讯
                startActivity(new Intent(WatchNewsDetailAc.this, WatchNewsDetailAc.class)
                        .putExtra(WatchNewsDetailAc.NEWS_ID, fromJsBean.getParameters().getGuid()));
            } else if ("PRO".equals(fromJsBean.getParameters().getType())) {
                //跳转话题
                startActivity(new Intent(WatchNewsDetailAc.this, DiscussDetailAc.class)
                        .putExtra("prosId", fromJsBean.getParameters().getGuid()));
            } else if ("ATTIC".equals(fromJsBean.getParameters().getType())) {
                //跳转网课
                //课程文件类型 VIDEO视频 TEXT图文 AUDIO音频
                Intent intent = new Intent();
                // Each known fileType sets both the target screen and the course guid on the same
                // intent.
                if ("VIDEO".equals(fromJsBean.getParameters().getFileType())) {
                    //视频
                    intent.setClass(WatchNewsDetailAc.this, CourseVodIndexAc.class);
                    intent.putExtra("CourseGuid", fromJsBean.getParameters().getGuid());
                } else if ("AUDIO".equals(fromJsBean.getParameters().getFileType())) {
                    //音频
                    intent.setClass(WatchNewsDetailAc.this, CourseIndexAc.class);
                    intent.putExtra("CourseGuid", fromJsBean.getParameters().getGuid());
                    // When the app's binder exists and already holds this course's guid,
                    // isWholeStation is set to true on the intent; otherwise that extra is not
                    // added.
                    if (AppContext.getmMyBinder() != null) {
                        //如果服务已经被启动
                        if (AppContext.getmMyBinder().getGuid().equals(fromJsBean.getParameters().getGuid())) {
                            //如果正在播放的是同一课程
                            intent.putExtra("isWholeStation", true);
                        }
                    }
                } else if ("TEXT".equals(fromJsBean.getParameters().getFileType())) {
                    //图文
                    intent.setClass(WatchNewsDetailAc.this, CourseTextIndexAc.class);
                    intent.putExtra("CourseGuid", fromJsBean.getParameters().getGuid());
                }
                // An unknown or missing fileType leaves the intent without a component, so nothing
                // is started.
                if (intent.getComponent() != null) {
                    startActivity(intent);
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_discuss_detail;
    }
}
