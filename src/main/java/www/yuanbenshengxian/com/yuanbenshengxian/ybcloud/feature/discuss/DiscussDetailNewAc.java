/*
 * Shows one answer in a discussion. A collapsing header carries the question title and the answer
 * count. The list's first row is a WebView loading the answer's HTML page, and the remaining rows
 * are first-level comments; a bottom dialog lists the replies to one chosen comment. questionId,
 * read from the launching intent, drives every request: doNetWork fetches the answer detail, the
 * first comment page and the like/collect state, and records a read. Tapping a comment row sets
 * nowList2Id and commentListBean, which the reply list, reply posting and comment liking then
 * reuse. Paging state is kept apart per list (page/totlePage versus page1/totlePage1), and a
 * soft-keyboard listener swaps the action bars for input panels in both the screen and the dialog.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.discuss;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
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
import android.widget.TextView;

import cn.lemon.view.RefreshRecyclerView;
import cn.lemon.view.adapter.BaseViewHolder;
import cn.lemon.view.adapter.RecyclerAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.AppContext;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.BaseAdapterHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.QuickAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.KeyboardUtils;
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
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DialogUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.util.SoftKeyBoardListener;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.util.ToastUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.util.UMengShareUtils;

/**
 * Fills in BaseActivity's hooks (getLayoutId, initView, setEvent, initData, doNetWork). The view
 * fields below are assigned by the generated binder, so they must stay non-private.
 */
public class DiscussDetailNewAc extends BaseActivity {

    Toolbar toolbar;
    CollapsingToolbarLayout toolbarLayout;
    RecyclerView recyclerView;
    TextView answerContent;
    TextView replyTv;
    TextView checkTotal;
    TextView answerNum;
    AppBarLayout appBar;
    EditText commentWord;
    CustomFontTextView commit;
    ConstraintLayout bottomPl;
    CustomFontTextView commentBtn;
    ImageButton starIb;
    ImageButton loveIb;
    ImageButton shareIb;
    ConstraintLayout bottomMenu;

    /**
     * Main list adapter. Index 0 always holds a placeholder bean that convert turns into the
     * WebView row, so real comments start at index 1.
     */
    private QuickAdapter<CommentListBean> adapter;
    /**
     * Bottom dialog for the reply thread of one comment. It is created once in initChooseMediaPop
     * and reused, and its child views are found by id each time they are needed.
     */
    private Dialog mCommentsPop;
    private CourseAdapter adapterPop;
    /**
     * Intent extra key holding the answer id. JavaScriptObject uses the same literal "prosId" when
     * it opens another answer.
     */
    public static final String PROS_ID = "prosId";
    private String questionId = "";//回答的ID
    /**
     * Set when a reply inside the dialog is tapped: lev3Id becomes that reply's guid and is sent
     * as parentId, and lev1Id becomes the reply's parentId and is sent as the target. Both are
     * read only when nowLev is 3.
     */
    private String lev3Id = "";//三级
    private String lev1Id = "";//一级

    /**
     * Guid of the comment whose replies the dialog shows; it is used for the reply request and for
     * liking or unliking that comment.
     */
    private String nowList2Id = "";//当前第一层的ID；
    /**
     * page and totlePage page the first-level comments; page1 and totlePage1 page the dialog's
     * replies. All four start at 1.
     */
    private int page = 1;
    private int page1 = 1;
    private int totlePage = 1;
    private int totlePage1 = 1;
    /**
     * Holds the same object as the tapped row's item. setUiType(2) in getCommentList2 and the like
     * changes made through adapterPop index 0 therefore also change the bean in the main list.
     */
    private CommentListBean commentListBean = null;//第二层一条数据的数据源
    /**
     * 2 means replying to the dialog's comment and 3 means replying to a reply; the dialog's send
     * button ignores any other value. It starts at 1, so sending before either reply entry point
     * has been tapped posts nothing.
     */
    private int nowLev = 1;//当前输入框等级
    /**
     * Mirror the server state loaded by likeOrCollect, and decide whether a tap on the star or
     * heart button adds the behavior or cancels it.
     */
    private boolean isColl = false;
    private boolean isLike = false;
    /**
     * Filled by getShareInfo just before addCollect with actionType 4 reads its title, image and
     * content.
     */
    private ShareInfoBean shareInfoBean = null;

    /**
     * Both this and shareH5Url are assigned only when row 0 is bound, so they stay empty until the
     * WebView row has been shown.
     */
    private String h5Url = "";//传给h5地址
    private String shareH5Url = "";//要分享的地址

    /**
     * 回答内容
     */
    private AnswerDetailBean answerDetailBean = null;
    /**
     * Delete button inside row 0. It is null until that row is bound, which is why initDel checks
     * it.
     */
    View delBtn;

    /**
     * The dialog is created here; listeners that touch mCommentsPop, such as keyBoardHide and the
     * comment row clicks, need it to exist before they fire.
     */
    @Override
    protected void initView() {
        initTwinklingView();
        initRecyclerView();
        initChooseMediaPop();
    }

    @Override
    protected void setEvent() {
        // Looked up again by id, replacing the reference the binder set, before the back icon and
        // its finish handler are attached.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.cloud_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsingToolbar);
        // The title is a single space; the answer count is shown through answerNum instead.
        toolbarLayout.setTitle(" ");
        final AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.app_bar);
        // Tracks three states in state and acts only when the state changes, so text and
        // visibility are not reset on every scroll frame. Example with a total scroll range of
        // 300: offset 0 is EXPANDED, -300 or beyond is COLLAPSED and shows "N个回答", and -120 is
        // INTERNEDIATE.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset == 0) {
                    if (state != CollapsingToolbarLayoutState.EXPANDED) {
                        state = CollapsingToolbarLayoutState.EXPANDED;//修改状态标记为展开
                        answerNum.setVisibility(View.INVISIBLE);
                    }
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    if (state != CollapsingToolbarLayoutState.COLLAPSED) {
                        // The detail request may not have returned yet; in that case answerNum
                        // keeps whatever text it already had.
                        if (answerDetailBean != null) {
                            answerNum.setText(answerDetailBean.getAnswerNum() + "个回答");
                        }
                        answerNum.setVisibility(View.VISIBLE);
                        state = CollapsingToolbarLayoutState.COLLAPSED;//修改状态标记为折叠
                    }
                } else {
                    if (state != CollapsingToolbarLayoutState.INTERNEDIATE) {
                        if (state == CollapsingToolbarLayoutState.COLLAPSED) {
                        }
                        answerNum.setVisibility(View.INVISIBLE);
                        state = CollapsingToolbarLayoutState.INTERNEDIATE;//修改状态标记为中间
                    }
                }
            }
        });
        // Only focuses the input and raises the keyboard; the switch from menu bar to input bar
        // happens in keyBoardShow.
        commentBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentWord.requestFocus();
                KeyboardUtils.showSoftInput(DiscussDetailNewAc.this);
            }
        });
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts a first-level comment on the answer: level "1", no parent, and questionId
                // as the target. isScroll true asks getCommentList1 to bring the comment section
                // into view after reloading.
                addComment("1", true, "", "ANSWER", questionId, commentWord.getText().toString());

            }
        });
        shareIb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getShareInfo();
            }
        });
        // isColl picks add or cancel. actionType 1 makes either path call likeOrCollect on
        // success, so the icon and flag come back from the server rather than being toggled
        // locally.
        starIb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isColl) {
                    cancelBeh(questionId, "ANSWER", "COLLECT", 1);
                } else {
                    addCollect(questionId, "ANSWER", "COLLECT", 1);
                }
            }
        });
        loveIb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLike) {
                    cancelBeh(questionId, "ANSWER", "LIKED", 1);
                } else {
                    addCollect(questionId, "ANSWER", "LIKED", 1);
                }

            }
        });
        // Shows the input bar while the keyboard is up and the action menu otherwise. keyBoardHide
        // also resets the dialog's two bars, so a dialog left showing its input bar returns to its
        // menu.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                bottomMenu.setVisibility(View.GONE);
                bottomPl.setVisibility(View.VISIBLE);
            }

            @Override
            public void keyBoardHide(int height) {
                bottomMenu.setVisibility(View.VISIBLE);
                bottomPl.setVisibility(View.GONE);
                mCommentsPop.findViewById(R.id.bottom_menu_cl).setVisibility(View.VISIBLE);
                mCommentsPop.findViewById(R.id.bottom_pl_cl).setVisibility(View.GONE);
            }
        });
        // Opens the full answer list for the question, passing answerDetailBean's parentId as
        // "guid". The tap is ignored until the detail has loaded.
        checkTotal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answerDetailBean == null) {
                    return;
                }
                Intent intent = new Intent(DiscussDetailNewAc.this, DisscussListAc.class);
                intent.putExtra("guid", answerDetailBean.getParentId());
                startActivity(intent);

            }
        });
        answerNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answerDetailBean == null) {
                    return;
                }
                Intent intent = new Intent(DiscussDetailNewAc.this, DisscussListAc.class);
                intent.putExtra("guid", answerDetailBean.getParentId());
                startActivity(intent);
            }
        });
        // Writing a new answer requires login, and logged-out users are sent to the login screen.
        // A logged-in tap before the detail loads does nothing.
        replyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginManager.isLogin()) {
                    if (answerDetailBean == null) {
                        return;
                    }
                    Intent intent = new Intent(DiscussDetailNewAc.this, AnwserAc.class);
                    intent.putExtra("title", answerDetailBean.getProblemTitle());
                    intent.putExtra("questionGuid", answerDetailBean.getParentId());
                    startActivity(intent);
                } else {
                    startActivity(new Intent(DiscussDetailNewAc.this, LoginYbCloudActivity.class));
                }
            }
        });
    }


    @Override
    protected void initData() {
        // questionId is set only here. Without a PROS_ID extra, getStringExtra returns null.
        questionId = getIntent().getStringExtra(PROS_ID);
    }

    @Override
    protected void doNetWork() {
        // Four independent requests whose callbacks arrive in no fixed order. The READ record may
        // be sent without login and uses actionType 3, for which addCollect's success branch does
        // nothing.
        getAnwserDetail();
        getCommentList1(false, false);
        likeOrCollect(questionId);
        addCollect(questionId, "ANSWER", "READ", 3);
    }

    private void initRecyclerView() {
        DiscussMultiItemTypeNew discussMultiItemType = new DiscussMultiItemTypeNew();
        // DiscussMultiItemTypeNew supplies the row layouts. convert branches on position and
        // fatherUiTyoe: position 0 is the WebView, fatherUiTyoe 2 is the empty-list marker, and
        // every other row is a comment.
        adapter = new QuickAdapter<CommentListBean>(this, discussMultiItemType) {
            @Override
            protected void convert(BaseAdapterHelper helper, final CommentListBean item, final int position) {
                if (position == 0) {//第一项永远是内容webView
                    final WebView webView = helper.getView(R.id.web_view);

                    // Links on the same server (matching scheme, host and port) load inside this
                    // WebView. Any other link is handed to an external app via ACTION_VIEW, and is
                    // dropped if no app can open it. Returning true means the WebView never loads
                    // the link on its own.
                    webView.setWebViewClient(new WebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            if (isServerUrl(url)) {
                                view.loadUrl(url);
                            } else {
                                try {
                                    DiscussDetailNewAc.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                                } catch (ActivityNotFoundException e) {
                                    // no application can open this link
                                }
                            }
                            return true;
                        }

                        @Override
                        public void onPageFinished(WebView view, String url) {
                            super.onPageFinished(view, url);

                            // Hides the progress indicator, then resets the WebView to full width
                            // and wrap-content height so the row grows to the loaded page's
                            // height.
                            helper.setVisible(R.id.web_view_progress, false);
                            ViewGroup.LayoutParams params = webView.getLayoutParams();
                            params.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
                            params.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
                            webView.setLayoutParams(params);

                            webView.addJavascriptInterface(new JavaScriptObject(), "Native");


                        }
                    });
                    webView.setWebChromeClient(new WebChromeClient());
                    // JavaScript must be enabled for the page to call Native.callMobile. The
                    // interface is added before loadUrl, so it is present for the first page.
                    webView.getSettings().setJavaScriptEnabled(true);// 可用JS
                    webView.addJavascriptInterface(new JavaScriptObject(), "Native");
                    webView.getSettings().setLayoutAlgorithm
                            (WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                    //设置加载进来的页面自适应手机屏幕
                    webView.getSettings().setLoadWithOverviewMode(true);
                    webView.getSettings().setUseWideViewPort(false);
                    webView.getSettings().setBuiltInZoomControls(false);

                    // Both URLs are API_SERVER_URL + "html/getAnswer/" + questionId; for example,
                    // id abc gives ".../html/getAnswer/abc". The page is reloaded each time row 0
                    // is bound.
                    h5Url = ApiServiceManager.API_SERVER_URL + "html/getAnswer/" + questionId;
                    shareH5Url = ApiServiceManager.API_SERVER_URL + "html/getAnswer/" + questionId;
                    webView.loadUrl(h5Url);
                    // Rebinds delBtn to this row's view and applies the delete rule.
                    // getAnwserDetail also calls initDel, so the button ends up correct whichever
                    // of the two finishes last.
                    delBtn = helper.getView(R.id.del_btn);
                    initDel();
                } else {
                    if (item.getFatherUiTyoe() != 2) {
                        // The first server comment (position 1, fatherUiTyoe 0) also shows the
                        // "全部评论" section title; later rows show only the comment body.
                        if (position == 1 && item.getFatherUiTyoe() == 0) {
                            helper.getView(R.id.head_cl).setVisibility(View.GONE);
                            helper.getView(R.id.discuss_title_cl).setVisibility(View.VISIBLE);
                            helper.getView(R.id.comment_cl).setVisibility(View.VISIBLE);
                            helper.setText(R.id.discuss_title, "全部评论");
                        } else {
                            helper.getView(R.id.head_cl).setVisibility(View.GONE);
                            helper.getView(R.id.discuss_title_cl).setVisibility(View.GONE);
                            helper.getView(R.id.comment_cl).setVisibility(View.VISIBLE);
                            ((SimpleDraweeView) helper.getView(R.id.img_head)).setImageURI(item.getHeadImg());
                        }
                        // Only the current user's own comments get a delete button. The row index
                        // is looked up with indexOf at click time, so it reflects any rows removed
                        // since this row was bound.
                        if ("TRUE".equals(item.getIsMe())) {
                            helper.getView(R.id.del).setVisibility(View.VISIBLE);
                            helper.getView(R.id.del).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    delComment(item.getGuid(), adapter.getData().indexOf(item));
                                }
                            });
                        } else {
                            helper.getView(R.id.del).setVisibility(View.GONE);
                        }


                        ((SimpleDraweeView) helper.getView(R.id.img_head)).setImageURI(item.getHeadImg());
                        helper.setText(R.id.username, item.getNickName());
                        helper.setText(R.id.comment_tv, item.getContent());
                        helper.setText(R.id.time, item.getCreateTime());
                        helper.setText(R.id.discuss_num, item.getReplyNum() + "");
                        helper.setText(R.id.heart_num, item.getLikeNum() + "");
                        // Prepares the shared dialog for this comment: stores its guid and bean,
                        // resets reply paging to page 1, sets the heart from isOption, requests
                        // the first reply page, then shows the dialog. The reply list is replaced
                        // only when that request succeeds, so the previous comment's replies stay
                        // visible until then.
                        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                nowList2Id = item.getGuid();
                                ((CustomFontTextView) mCommentsPop.findViewById(R.id.total)).setText("全部 " + item.getReplyNum() + " 条回复");
                                commentListBean = item;
                                page1 = 1;
                                if (commentListBean.isOption()) {
                                    ((ImageView) mCommentsPop.findViewById(R.id.love_ib)).setImageResource(R.drawable.cloud_heart_red_l);
                                } else {
                                    ((ImageView) mCommentsPop.findViewById(R.id.love_ib)).setImageResource(R.drawable.cloud_heart_gray_l);
                                }
                                getCommentList2(false);
                                mCommentsPop.show();
                            }
                        });
                    } else {
                        // Marker row that getCommentList1 adds when there are no comments; only
                        // its title is made visible.
                        helper.setVisible(R.id.discuss_title, true);
                    }
                }
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

    }

    /**
     * Adapter for the dialog's reply list. Every row uses one layout with three sections, and
     * uiType picks which one shows: 2 is the header for the comment being replied to, 1 is the
     * first reply with the section title above it, and any other value is a plain reply.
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
            CustomFontTextView topUsername;
            ImageView topStar;
            CustomFontTextView topContent;
            CustomFontTextView topTime;
            ImageView topHeart;
            CustomFontTextView topHeartNum;
            ConstraintLayout headCl;
            TextView discussTitle;
            ConstraintLayout discussTitleCl;
            SimpleDraweeView imgHead;
            CustomFontTextView username;
            CustomFontTextView del;
            CustomFontTextView content;
            CustomFontTextView time;
            CustomFontTextView reply;
            CustomFontTextView heartNum;
            ConstraintLayout commentCl;

            public CourseHolder(ViewGroup parent) {
                super(parent, R.layout.c_item_discuss_reply_list);
            }

            @Override
            public void setData(final CommentListBean data) {
                super.setData(data);
                // Header row. Its heart icon and count colour follow isOption, which addCollect
                // and cancelBeh flip through adapterPop index 0.
                if (data.getUiType() == 2) {
                    headCl.setVisibility(View.VISIBLE);
                    discussTitleCl.setVisibility(View.GONE);
                    commentCl.setVisibility(View.GONE);
                    topHeadPic.setImageURI(data.getHeadImg());
                    topUsername.setText(data.getNickName());
                    topContent.setText(data.getContent());
                    topTime.setText(data.getCreateTime());
                    topHeartNum.setText(data.getLikeNum() + "");
                    if (data.isOption()) {
                        topHeart.setImageResource(R.drawable.cloud_heart_red_m);
                        topHeartNum.setTextColor(getResources().getColor(R.color.color_text_red_cloud));
                    } else {
                        topHeart.setImageResource(R.drawable.cloud_heart_gray_m);
                        topHeartNum.setTextColor(getResources().getColor(R.color.color_text_gary_cloud));
                    }
                } else {
                    if (data.getUiType() == 1) {
                        headCl.setVisibility(View.GONE);
                        discussTitleCl.setVisibility(View.VISIBLE);
                        commentCl.setVisibility(View.VISIBLE);
                        imgHead.setImageURI(data.getHeadImg());
                        username.setText(data.getNickName());
                        content.setText(data.getContent());
                        time.setText(data.getCreateTime());
                        heartNum.setText(data.getLikeNum() + "");
                        // When the reply answers another reply (parentContent and replyConId both
                        // non-empty), the quoted text is appended. For example, content "ok",
                        // parent nick "userA" and parent content "hi" become "ok   //@userA:hi".
                        if (!TextUtils.isEmpty(data.getParentContent()) && !TextUtils.isEmpty(data.getReplyConId())) {
                            content.setText(data.getContent() + "   //@" + data.getParentNickName() + ":" + data.getParentContent());
                        }
                        // Deleting here removes the bean from adapterPop by identity rather than
                        // by position.
                        if ("TRUE".equals(data.getIsMe())) {
                            del.setVisibility(View.VISIBLE);
                            del.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    delComment(data.getGuid(), data);
                                }
                            });
                        } else {
                            del.setVisibility(View.GONE);
                        }
                        // Tapping a reply switches the dialog to its input bar and sets level 3.
                        // The send button then posts with this reply's guid as parent and its
                        // parentId as target.
                        commentCl.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mCommentsPop.findViewById(R.id.bottom_menu_cl).setVisibility(View.INVISIBLE);
                                mCommentsPop.findViewById(R.id.bottom_pl_cl).setVisibility(View.VISIBLE);
                                mCommentsPop.findViewById(R.id.comment_word_et).requestFocus();
                                nowLev = 3;//属于第三级
                                lev3Id = data.getGuid();
                                lev1Id = data.getParentId();
                                ((EditText) mCommentsPop.findViewById(R.id.comment_word_et)).setText("");
                                ((EditText) mCommentsPop.findViewById(R.id.comment_word_et)).setHint("回复 " + data.getNickName() + ":");
                                KeyboardUtils.showSoftInput(DiscussDetailNewAc.this);
                            }
                        });
                    } else {
                        // Same as the uiType 1 branch, except that the section title stays hidden.
                        headCl.setVisibility(View.GONE);
                        discussTitleCl.setVisibility(View.GONE);
                        commentCl.setVisibility(View.VISIBLE);
                        imgHead.setImageURI(data.getHeadImg());
                        username.setText(data.getNickName());
                        content.setText(data.getContent());
                        time.setText(data.getCreateTime());
                        heartNum.setText(data.getLikeNum() + "");
                        if (!TextUtils.isEmpty(data.getParentContent()) && !TextUtils.isEmpty(data.getReplyConId())) {
                            content.setText(data.getContent() + "   //@" + data.getParentNickName() + ":" + data.getParentContent());
                        }
                        if ("TRUE".equals(data.getIsMe())) {
                            del.setVisibility(View.VISIBLE);
                            del.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    delComment(data.getGuid(), data);
                                }
                            });
                        } else {
                            del.setVisibility(View.GONE);
                        }
                        commentCl.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mCommentsPop.findViewById(R.id.bottom_menu_cl).setVisibility(View.INVISIBLE);
                                mCommentsPop.findViewById(R.id.bottom_pl_cl).setVisibility(View.VISIBLE);
                                mCommentsPop.findViewById(R.id.comment_word_et).requestFocus();
                                nowLev = 3;//属于第三级
                                lev3Id = data.getGuid();
                                lev1Id = data.getParentId();
                                ((EditText) mCommentsPop.findViewById(R.id.comment_word_et)).setText("");
                                ((EditText) mCommentsPop.findViewById(R.id.comment_word_et)).setHint("回复 " + data.getNickName() + ":");
                                KeyboardUtils.showSoftInput(DiscussDetailNewAc.this);
                            }
                        });
                    }
                }
            }

            /**
             * Resolves the holder's views once; setData reads these fields on every bind.
             */
            @Override
            public void onInitializeView() {
                super.onInitializeView();
                topHeadPic = ((SimpleDraweeView) findViewById(R.id.top_head_pic));
                topUsername = ((CustomFontTextView) findViewById(R.id.top_username));
                topStar = ((ImageView) findViewById(R.id.top_star));
                topContent = ((CustomFontTextView) findViewById(R.id.top_content));
                topTime = ((CustomFontTextView) findViewById(R.id.top_time));
                topHeart = ((ImageView) findViewById(R.id.top_heart));
                topHeartNum = ((CustomFontTextView) findViewById(R.id.top_heart_num));
                headCl = ((ConstraintLayout) findViewById(R.id.head_cl));
                discussTitle = ((TextView) findViewById(R.id.discuss_title));
                discussTitleCl = ((ConstraintLayout) findViewById(R.id.discuss_title_cl));
                imgHead = ((SimpleDraweeView) findViewById(R.id.img_head));
                username = ((CustomFontTextView) findViewById(R.id.username));
                del = ((CustomFontTextView) findViewById(R.id.del));
                content = ((CustomFontTextView) findViewById(R.id.content));
                time = ((CustomFontTextView) findViewById(R.id.time));
                reply = ((CustomFontTextView) findViewById(R.id.reply));
                heartNum = ((CustomFontTextView) findViewById(R.id.heart_num));
                commentCl = ((ConstraintLayout) findViewById(R.id.comment_cl));
            }

            @Override
            public void onItemViewClick(CommentListBean data) {
                super.onItemViewClick(data);
            }
        }

    }

    /**
     * Builds the reply dialog once: full width and height, anchored to the bottom, with its own
     * window animation. Handlers are attached only when the dialog has a window, and later
     * findViewById calls on mCommentsPop rely on the content view set here.
     */
    private void initChooseMediaPop() {
        mCommentsPop = new Dialog(this, R.style.dialogU);
        final Window window = mCommentsPop.getWindow();
        if (window != null) {
            window.setContentView(R.layout.comments_pop);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.mapDialogAnim);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);
            window.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCommentsPop.dismiss();
                }
            });
            // Sends the dialog's text according to nowLev. Level 2 targets the dialog's comment
            // with no parent. Level 3 is sent as level "2", with the tapped reply as parent and
            // that reply's parentId as target, so both kinds land in the same reply list.
            window.findViewById(R.id.commit_pop).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (nowLev == 2) {
                        addComment(nowLev + "", false, "", "ANSWER", commentListBean.getGuid(), ((EditText) window.findViewById(R.id.comment_word_et)).getText().toString());
                    } else {
                        if (nowLev == 3) {
                            addComment("2", false, lev3Id, "ANSWER", lev1Id, ((EditText) window.findViewById(R.id.comment_word_et)).getText().toString());

                        }
                    }
                }
            });
            RefreshRecyclerView recyclerView = (RefreshRecyclerView) mCommentsPop.findViewById(R.id.recycler_view);
            initPopRecyclerView(recyclerView);
            // Reply to the dialog's comment itself: clears the text, shows "回复 <nickname>:" as the
            // hint and sets nowLev to 2. It needs commentListBean, which the row click that opened
            // the dialog has set.
            window.findViewById(R.id.comment_btn_pop).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    window.findViewById(R.id.bottom_menu_cl).setVisibility(View.INVISIBLE);
                    window.findViewById(R.id.bottom_pl_cl).setVisibility(View.VISIBLE);
                    window.findViewById(R.id.comment_word_et).requestFocus();
                    nowLev = 2;
                    ((EditText) window.findViewById(R.id.comment_word_et)).setText("");
                    ((EditText) window.findViewById(R.id.comment_word_et)).setHint("回复 " + commentListBean.getNickName() + ":");
                    KeyboardUtils.showSoftInput(DiscussDetailNewAc.this);
                }
            });
            // Likes or unlikes the dialog's comment (type COMM) with actionType 2; isOption on
            // commentListBean decides which.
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
     * Load-more asks for the next reply page only while totlePage1 > page1. For example, with 3
     * total pages and page1 at 3, nothing is requested. getCommentList2 calls showNoMore once the
     * last page has been reached.
     */
    private void initPopRecyclerView(final RefreshRecyclerView recyclerView) {
        adapterPop = new CourseAdapter(DiscussDetailNewAc.this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapterPop);
        recyclerView.addLoadMoreAction(() -> {
            if (totlePage1 > page1) {
                getCommentList2(true);
            }
        });
    }

    private static boolean isServerUrl(String url) {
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
     * Decides whether a reload should scroll to the comments. The result is true when only row 0
     * (the WebView) is on screen, or when the list holds more than 6 rows and the first visible
     * row is past index 1. Example: with 10 rows and rows 3–5 visible, first is 3 > 1, so true;
     * with rows 0–2 visible, it is false.
     */
    private boolean getViewVis() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        int totalItemCount = adapter.getData().size();
        boolean visible = firstVisibleItem == 0 && lastVisibleItem == 0;
        if (visible || (totalItemCount > 6 && (firstVisibleItem > 1))) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * A load-more bumps page before the request; otherwise the current page is reloaded. Results
     * either replace or extend adapter, and the placeholder at index 0 that becomes the WebView
     * row is kept in place.
     */
    private void getCommentList1(boolean isLoadMore, final boolean isScroll) {
        if (isLoadMore) {
            page++;
        }
        ApiServiceManager.getApiService().findOne("ANSWER", questionId, "" + page, SystemState.pageSize)
                .compose(RxTransformers.transform(DiscussDetailNewAc.this))
                .subscribe(new DefaultObserver<BaseResult<ArrayList<CommentListBean>>>(DiscussDetailNewAc.this, false) {
                    @Override
                    public void onSuccess(BaseResult<ArrayList<CommentListBean>> baseResult) {
                        if (baseResult != null) {
                            totlePage = baseResult.getPageObj().getTotalPages();
                            // No comments: the list becomes the placeholder plus a fatherUiTyoe 2
                            // marker, two rows in all, so the WebView and the empty-section title
                            // still appear.
                            if (baseResult.getData().size() == 0) {//没有数据
                                CommentListBean commentListBean = new CommentListBean();
                                commentListBean.setFatherUiTyoe(1);
                                baseResult.getData().add(0, commentListBean);
                                CommentListBean commentListBean1 = new CommentListBean();
                                commentListBean1.setFatherUiTyoe(2);
                                baseResult.getData().add(1, commentListBean1);
                                adapter.replaceAll(baseResult.getData());
                            } else {
                                if (isLoadMore) {
                                    adapter.addAll(baseResult.getData());
                                } else {
                                    // A fresh page gets the placeholder prepended, which puts the
                                    // server's first comment at index 1, where convert treats it
                                    // as the first comment.
                                    CommentListBean commentListBean = new CommentListBean();
                                    commentListBean.setFatherUiTyoe(1);
                                    baseResult.getData().add(0, commentListBean);
                                    adapter.replaceAll(baseResult.getData());
                                    // Scrolls with TopSmoothScroller so row 1 lands at the top,
                                    // but only when getViewVis allows it.
                                    if (isScroll) {
                                        if (getViewVis()) {
                                            LinearSmoothScroller linearSmoothScroller = new TopSmoothScroller(DiscussDetailNewAc.this);
                                            linearSmoothScroller.setTargetPosition(1);
                                            recyclerView.getLayoutManager().startSmoothScroll(linearSmoothScroller);
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Computes the requested page without touching page1, and stores it only on success. For
     * example, with page1 at 1, a load-more asks for page 2, and page1 becomes 2 when the response
     * arrives.
     */
    private void getCommentList2(boolean isLoadMore) {
        final int nextPage = isLoadMore ? page1 + 1 : page1;
        ApiServiceManager.getApiService().findTwo("ANSWER", nowList2Id, "" + nextPage, SystemState.pageSize)
                .compose(RxTransformers.transform(DiscussDetailNewAc.this))
                .subscribe(new DefaultObserver<BaseResult<ArrayList<CommentListBean>>>(DiscussDetailNewAc.this, false) {
                    @Override
                    public void onSuccess(BaseResult<ArrayList<CommentListBean>> baseResult) {
                        if (baseResult != null) {
                            page1 = nextPage;
                            totlePage1 = baseResult.getPageObj().getTotalPages();
                            // No replies: the dialog shows only the comment itself, as the uiType
                            // 2 header row, whether or not rows were there before.
                            if (baseResult.getData().size() == 0) {
                                if (adapterPop.getData().size() == 0) {
                                    commentListBean.setUiType(2);
                                    adapterPop.add(commentListBean);
                                } else {
                                    adapterPop.clear();
                                    commentListBean.setUiType(2);
                                    adapterPop.add(commentListBean);
                                }
                            } else {
                                if (isLoadMore) {
                                    adapterPop.addAll(baseResult.getData());
                                } else {
                                    // First page: the header comment goes at index 0 and the
                                    // replies follow it. The first reply (index 1) is marked
                                    // uiType 1 so it carries the section title.
                                    adapterPop.clear();
                                    commentListBean.setUiType(2);
                                    adapterPop.add(commentListBean);
                                    adapterPop.addAll(baseResult.getData());
                                    adapterPop.getData().get(1).setUiType(1);
                                }

                            }
                            // Stops further load-more once the page just loaded is the last one,
                            // e.g. page1 2 of totlePage1 2.
                            if (totlePage1 <= page1) {
                                adapterPop.showNoMore();
                            }
                        }
                    }
                });
    }

    /**
     * 新增评论
     *
     * @param level     评论等级
     * @param isScroll  是否滚动到评论列表
     * @param parentId  父ID
     * @param comType   评论类别
     * @param targetId1 目标ID
     * @param content   评论内容
     */
    private void addComment(String level, final boolean isScroll, String parentId, String comType, String targetId1, String content) {
        // On a success state, level "1" reloads the first-level list and may scroll to it, while
        // any other level resets to reply page 1 and reloads the dialog. Either way the keyboard
        // is then hidden.
        ApiServiceManager.getApiService().addCom(parentId, level, comType, targetId1, content).compose(RxTransformers.transform(DiscussDetailNewAc.this))
                .subscribe(new DefaultObserver<BaseResult>(DiscussDetailNewAc.this, true) {
                    @Override
                    public void onSuccess(BaseResult baseResult) {
                        if (baseResult != null) {
                            if (baseResult.isState()) {
                                if ("1".equals(level)) {
                                    getCommentList1(false, isScroll);
                                    commentWord.clearFocus();
                                } else {
                                    page1 = 1;
                                    getCommentList2(false);
                                }
                                KeyboardUtils.hideSoftInput(DiscussDetailNewAc.this);
                            }
                        }
                    }
                });
    }

    /**
     * Runs only after the user confirms. On success, RESULT_OK is returned with the
     * original intent, and the screen closes.
     */
    private void delAnswer() {
        DialogUtils.showSureDelDialog(this, "确定删除该回答?", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Deletes the answer this screen shows, identified by questionId.
                ApiServiceManager.getApiService().deleteAnswer(questionId)
                        .compose(RxTransformers.transform(DiscussDetailNewAc.this))
                        .subscribe(new DefaultObserver<BaseResult>(DiscussDetailNewAc.this, true) {
                            @Override
                            public void onSuccess(BaseResult baseResult) {
                                if (baseResult != null) {
                                    setResult(RESULT_OK, getIntent());
                                    finish();
                                }
                            }
                        });
            }
        });
    }

    /**
     * 删除评论
     */
    private void delComment(String guid, final int position) {
        // Removes the row at the index captured when delete was tapped; at index 0 the whole list
        // is also refreshed.
        ApiServiceManager.getApiService().deleteCom(guid).compose(RxTransformers.transform(DiscussDetailNewAc.this))
                .subscribe(new DefaultObserver<BaseResult>(DiscussDetailNewAc.this, true) {
                    @Override
                    public void onSuccess(BaseResult baseResult) {
                        if (baseResult != null) {
                            adapter.removeWithAnims(position);
                            if (position == 0) {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }

    private void delComment(String guid, final CommentListBean comment) {
        ApiServiceManager.getApiService().deleteCom(guid).compose(RxTransformers.transform(DiscussDetailNewAc.this))
                .subscribe(new DefaultObserver<BaseResult>(DiscussDetailNewAc.this, true) {
                    @Override
                    public void onSuccess(BaseResult baseResult) {
                        if (baseResult != null) {
                            // Removed by identity, so the reply's position in the list does not
                            // matter.
                            adapterPop.remove(comment);
                        }
                    }
                });
    }

    /**
     * Records a behavior (COLLECT, LIKED, READ, SHARE) through BehaviorHelper. READ and SHARE work
     * without login; the others send logged-out users to the login screen. On a success state,
     * actionType picks the follow-up: 1 refreshes the answer's star and heart, 2 marks the
     * dialog's comment as liked, 4 opens the share sheet, and 3 does nothing.
     */
    private void addCollect(String guid, String type, String behavior, int actionType) {
        if (LoginManager.isLogin() || "READ".equals(behavior) || "SHARE".equals(behavior)) {
            BehaviorHelper.addCollect(this, guid, type, behavior, new BehaviorHelper.OnSuccessListener() {
                @Override
                public void onSuccess(BaseResult baseResult) {
                    if (baseResult.isState()) {
                        if (actionType == 1) {
                            //刷新点赞或者收藏
                            likeOrCollect(questionId);
                        } else {
                            if (actionType == 2) {
                                ((ImageView) mCommentsPop.findViewById(R.id.love_ib)).setImageResource(R.drawable.cloud_heart_red_m);
                                // The guard keeps a repeated success from counting twice. likeNum
                                // is held as a string that must parse as an integer; for example,
                                // "4" becomes "5".
                                if (!adapterPop.getData().get(0).isOption()) {
                                    adapterPop.getData().get(0).setOption(true);
                                    adapterPop.getData().get(0).setLikeNum((Integer.valueOf(adapterPop.getData().get(0).getLikeNum()) + 1) + "");
                                    adapterPop.notifyDataSetChanged();
                                }
                            } else {
                                if (actionType == 4) {//分享
                                    // Shares shareH5Url with the title, image and summary from
                                    // shareInfoBean. Only result and error show a toast; start and
                                    // cancel are silent.
                                    UMengShareUtils.share(DiscussDetailNewAc.this, shareH5Url, shareInfoBean.getNewsTitle(), shareInfoBean.getNewsImg(), shareInfoBean.getNewsContent(), new UMShareListener() {
                                        @Override
                                        public void onStart(SHARE_MEDIA win_media) {
                                        }


                                        @Override
                                        public void onResult(SHARE_MEDIA win_media) {
                                            ToastUtils.getInstance(DiscussDetailNewAc.this).showToast("分享成功!");
                                        }

                                        @Override
                                        public void onError(SHARE_MEDIA win_media, Throwable throwable) {
                                            ToastUtils.getInstance(DiscussDetailNewAc.this).showToast("分享失败!");
                                        }

                                        @Override
                                        public void onCancel(SHARE_MEDIA win_media) {

                                        }
                                    });
                                }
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
     * Reverse of addCollect, but login is required for every behavior. actionType 1 refreshes the
     * answer's icons, 2 clears the dialog comment's like and lowers its count (e.g. "5" to "4"),
     * and any other value does nothing.
     */
    private void cancelBeh(String guid, String type, String behavior, int actionType) {
        if (LoginManager.isLogin()) {
            BehaviorHelper.cancelCollect(this, guid, type, behavior, new BehaviorHelper.OnSuccessListener() {
                @Override
                public void onSuccess(BaseResult baseResult) {
                    if (baseResult != null) {
                        if (baseResult.isState()) {
                            if (actionType == 1) {
                                //刷新点赞或者收藏
                                likeOrCollect(questionId);
                            } else {
                                if (actionType == 2) {
                                    ((ImageView) mCommentsPop.findViewById(R.id.love_ib)).setImageResource(R.drawable.cloud_heart_gray_m);
                                    if (adapterPop.getData().get(0).isOption()) {
                                        adapterPop.getData().get(0).setOption(false);
                                        adapterPop.getData().get(0).setLikeNum((Integer.parseInt(adapterPop.getData().get(0).getLikeNum()) - 1) + "");
                                        adapterPop.notifyDataSetChanged();
                                    }
                                }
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
     * Shows the delete button only when both the row-0 button and the answer detail exist and the
     * answer's userGuid equals the logged-in user id. Otherwise the button is hidden if it exists.
     * Each call reapplies the rule, so repeated calls are fine.
     */
    private void initDel() {
        if (delBtn != null && answerDetailBean != null) {
            if (answerDetailBean.getUserGuid().equals(LoginManager.getUserId())) {
                delBtn.setVisibility(View.VISIBLE);
                delBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        delAnswer();
                    }
                });
            } else {
                delBtn.setVisibility(View.GONE);
            }
            return;
        }
        if (delBtn != null) {
            delBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the detail that the header, the collapse listener and the list and reply buttons
     * read. It fills the title and both answer-count texts (7 gives "查看7个回答" and "7个回答"), then
     * reapplies the delete-button rule.
     */
    private void getAnwserDetail() {
        ApiServiceManager.getApiService().getAnwserDetail(questionId).compose(RxTransformers.transform(DiscussDetailNewAc.this))
                .subscribe(new DefaultObserver<BaseResult<AnswerDetailBean>>(DiscussDetailNewAc.this, false) {
                    @Override
                    public void onSuccess(BaseResult<AnswerDetailBean> baseResult) {
                        if (baseResult != null) {
                            answerDetailBean = baseResult.getData();
                            answerContent.setText(answerDetailBean.getProblemTitle());
                            checkTotal.setText("查看" + answerDetailBean.getAnswerNum() + "个回答");
                            answerNum.setText(answerDetailBean.getAnswerNum() + "个回答");
                            initDel();
                        }
                    }
                });
    }


    /**
     * For both LIKED and COLLECT, any value other than the exact string "no", null included,
     * counts as on. The flags set here decide whether the next tap adds or cancels.
     */
    private void likeOrCollect(String targetId) {
        ApiServiceManager.getApiService().likeOrCollect(targetId).compose(RxTransformers.transform(DiscussDetailNewAc.this))
                .subscribe(new DefaultObserver<BaseResult<LikeOrBean>>(DiscussDetailNewAc.this, false) {
                    @Override
                    public void onSuccess(BaseResult<LikeOrBean> baseResult) {
                        if (baseResult != null) {
                            if (!"no".equals(baseResult.getData().getLIKED())) {
                                loveIb.setImageResource(R.drawable.cloud_heart_red_l);
                                isLike = true;
                            } else {
                                loveIb.setImageResource(R.drawable.cloud_heart_gray_l);
                                isLike = false;
                            }
                            if (!"no".equals(baseResult.getData().getCOLLECT())) {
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

    public class JavaScriptObject {
        /**
         * 由H5页面调用，按类型打开对应页面
         *
         * @param json JSON格式的参数
         */
        @JavascriptInterface
        public void callMobile(String json) {
            // json is JSON mapped to FromJsBean. The type picks the screen: NEWS, PRO (another
            // answer) or ATTIC (a course whose fileType is VIDEO, AUDIO or TEXT).
            FromJsBean fromJsBean = new Gson().fromJson(json, FromJsBean.class);
            if ("NEWS".equals(fromJsBean.getParameters().getType())) {
                startActivity(new Intent(DiscussDetailNewAc.this, WatchNewsDetailAc.class)
                        .putExtra("newsId", fromJsBean.getParameters().getGuid()));
            } else {
                if ("PRO".equals(fromJsBean.getParameters().getType())) {
                    // PRO opens a new instance of this screen for that answer, passing the id
                    // through the "prosId" extra.
                    startActivity(new Intent(DiscussDetailNewAc.this, DiscussDetailNewAc.class)
                            .putExtra("prosId", fromJsBean.getParameters().getGuid()));
                } else {
                    if ("ATTIC".equals(fromJsBean.getParameters().getType())) {
                        Intent intent = new Intent();
                        if ("VIDEO".equals(fromJsBean.getParameters().getFileType())) {//视频
                            intent.setClass(DiscussDetailNewAc.this, CourseVodIndexAc.class);
                            intent.putExtra("CourseGuid", fromJsBean.getParameters().getGuid());
                        } else {
                            if ("AUDIO".equals(fromJsBean.getParameters().getFileType())) {//音频
                                intent.setClass(DiscussDetailNewAc.this, CourseIndexAc.class);
                                intent.putExtra("CourseGuid", fromJsBean.getParameters().getGuid());
                                // isWholeStation is added only when AppContext's binder exists and
                                // its guid equals the requested course guid.
                                if (AppContext.getmMyBinder() != null&&AppContext.getmMyBinder().getGuid().equals(fromJsBean.getParameters().getGuid())) {
                                    intent.putExtra("isWholeStation", true);
                                }
                            } else {
                                if ("TEXT".equals(fromJsBean.getParameters().getFileType())) {//文章
                                    intent.setClass(DiscussDetailNewAc.this, CourseTextIndexAc.class);
                                    intent.putExtra("CourseGuid", fromJsBean.getParameters().getGuid());
                                }
                            }
                        }
                        // An ATTIC link with any other fileType leaves the intent without a
                        // component, so nothing is started; unrecognised top-level types are
                        // ignored as well.
                        if (intent.getComponent() != null) {
                            startActivity(intent);
                        }
                    }
                }
            }

        }
    }

    /**
     * Fetches the share metadata first, then records a SHARE behavior with actionType 4, whose
     * success callback opens the share sheet. A false state stops before anything is recorded.
     */
    private void getShareInfo() {
        ApiServiceManager.getApiService().showAndShare(questionId).compose(RxTransformers.transform(DiscussDetailNewAc.this))
                .subscribe(new DefaultObserver<BaseResult<ShareInfoBean>>(DiscussDetailNewAc.this, false) {
                    @Override
                    public void onSuccess(BaseResult<ShareInfoBean> baseResult) {
                        if (baseResult != null) {
                            if (baseResult.isState()) {
                                shareInfoBean = baseResult.getData();
                                addCollect(questionId, "ANSWER", "SHARE", 4);
                            }
                        }
                    }
                });
    }

    /**
     * SNAP_TO_START aligns the target row's start with the list's start, so the comment section
     * begins at the top instead of scrolling only as far as needed.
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

    private void initTwinklingView() {
    }


    /**
     * The layout must contain every id the generated binder requires, or binding fails.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_discuss_detail_new_copy;
    }

    /**
     * Starts as null, so the first offset callback always records a state; it is only compared
     * with != and ==.
     */
    private CollapsingToolbarLayoutState state;

    private enum CollapsingToolbarLayoutState {
        EXPANDED,
        COLLAPSED,
        INTERNEDIATE
    }
}
