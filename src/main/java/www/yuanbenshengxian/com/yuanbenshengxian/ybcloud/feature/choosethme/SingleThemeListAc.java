/*
 * Shows the items of one theme as a paged vertical list with pull-to-refresh and load-more; the
 * theme's id and name arrive as intent extras. Opening the screen starts a refresh, and the
 * refresh listener resets the page and calls getList, which fetches one page from the API service
 * and then either replaces or appends the adapter's rows. The listener and getList share
 * listBaseResult and pageNum: the total page count in the last response decides whether load-more
 * asks for another page. The adapter binds each row to a small or a large variant and builds the
 * intent that a tap on the row starts, chosen by the item's type and file type.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.choosethme;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.boss.ViewView;
import www.yuanbenshengxian.com.yuanbenshengxian.common.AppContext;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.BaseAdapterHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.QuickAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.LoadMoreView;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.TwinklingRefreshLayoutUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseResult;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.courses.CourseIndexAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.courses.CourseTextIndexAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.courses.CourseVodIndexAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.discuss.DiscussDetailAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.watchnews.WatchNewsDetailAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.DefaultObserver;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.RxTransformers;

public class SingleThemeListAc extends BaseActivity {

    /**
     * These views are filled by SingleThemeListAc$$ViewBinder, which assigns them directly, so
     * they must stay visible within the package rather than private.
     */
    ImageButton back;
    CustomFontTextView title;
    ImageButton rightMenu;
    RelativeLayout header;
    RecyclerView recyclerView;
    TwinklingRefreshLayout refresh;
    CustomFontTextView discussTitle;
    ImageView noDataIv;
    CustomFontTextView noDataTv;
    RelativeLayout emptyPage;
    /**
     * Holds the last non-null response from getList; while it is null, load-more requests nothing
     * and shows the end footer straight away.
     */
    private BaseResult<ArrayList<ThemeContentBean>> listBaseResult = null;
    /**
     * Created in initRecyclerView; getList writes rows into it and expects it to be set already.
     */
    private QuickAdapter<ThemeContentBean> adapter;

    /**
     * The page counter is 1-based. A refresh resets it to 1, and a load-more raises it when its
     * page arrives.
     */
    private int pageNum = 1;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_single_theme_list;
    }

    @Override
    protected void initView() {
        // The header shows the themeName extra; the matching themeId extra is read again on every
        // request in getList.
        title.setText(getIntent().getStringExtra("themeName"));
        rightMenu.setVisibility(View.GONE);

        // Both helpers work on views that are already bound, and the listener set in
        // initTwinklingView is what the startRefresh call in doNetWork relies on to load the first
        // page.
        initTwinklingView();
        initRecyclerView();
    }

    @Override
    protected void initData() {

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

    @Override
    protected void doNetWork() {
        // Starting the refresh runs the onRefresh callback set in initTwinklingView, so the first
        // page loads through the same path as a pull-down.
        refresh.startRefresh();
    }
    /**
     * ----------------------------------------初始化上拉下拉控件---------------------------------------
     */
    private void initTwinklingView() {
        TwinklingRefreshLayoutUtil twinklingRefreshLayoutUtil = new TwinklingRefreshLayoutUtil();
        // The utility supplies the layout already set up for both pull-down refresh and pull-up
        // load-more; only the listener is attached here.
        twinklingRefreshLayoutUtil.getUpdateAndLoadMoreTwinkling(this, refresh).setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Resetting the counter before the call makes getList(false) request page 1.
                pageNum = 1;
                getList(false);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // More pages remain only while the server's total is above the current page. For
                // example, with totalPages 3 and pageNum 3, or with no response yet, nothing is
                // requested, and the end-of-list footer is shown.
                if (listBaseResult != null && listBaseResult.getPageObj().getTotalPages() > pageNum) {
                    // getList(true) raises pageNum only when onSuccess receives a non-null result,
                    // so a request that never gets there leaves the count unchanged and the next
                    // pull asks for the same page again.
                    getList(true);
                }else {
                    // Swaps the footer for the end-of-list view; getList(false) puts a
                    // LoadMoreView back, so a later refresh restores the normal footer.
                    refreshLayout.setBottomView(new ViewView(SingleThemeListAc.this));
                    // The load-more state is closed after 1000 ms, which leaves the end footer in
                    // view for that time.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refreshLayout.finishLoadmore();
                        }
                    } , 1000);
                }
            }
        });
    }

    private void initRecyclerView() {
        // Each row inflates one layout that holds both a small and a large variant; convert shows
        // one of them and hides the other.
        adapter = new QuickAdapter<ThemeContentBean>(this, R.layout.c_item_single_theme__list) {
            @Override
            protected void convert(BaseAdapterHelper helper, final ThemeContentBean item, int position) {
                // A new intent is made on each bind, filled in by the branches below and captured
                // by the row's click listener, so a recycled row opens the item it currently
                // shows.
                final Intent intent = new Intent();
                // Every third row uses the large variant: positions 2, 5 and 8 leave remainder 2,
                // while position 4 leaves 1 and stays small.
                if (position % 3 == 2) {
                    helper.getView(R.id.cl_small).setVisibility(View.GONE);
                    helper.getView(R.id.cl_big).setVisibility(View.VISIBLE);
                    ((SimpleDraweeView)helper.getView(R.id.img_pic_big)).setImageURI(Uri.parse(item.getImgUrl()));
                    helper.setText(R.id.title_big, item.getTitle());
                    helper.setText(R.id.time_big, item.getTime());
                    helper.setText(R.id.view_num_big, item.getNum());
                    helper.setText(R.id.writer_name_big, item.getAuthor());
                    // The type chooses the tag, the icon beside the view count, and the target
                    // screen with its extra key: ATTIC opens a course screen under CourseGuid,
                    // NEWS opens the news detail under newsId, and PROBLEM opens the discussion
                    // detail under prosId.
                    switch (item.getType()) {
                        case "ATTIC":
                            // For ATTIC items the file type picks the course screen; TEXT shows
                            // the text tag, while VIDEO and AUDIO hide it and show the icon tag
                            // instead.
                            switch (item.getFileType()) {
                                case "TEXT":
                                    helper.setVisible(R.id.tag_iv_big, false);
                                    helper.setVisible(R.id.tag_tv_big, true);
                                    helper.setText(R.id.tag_tv_big, "图文");
                                    helper.setBackgroundRes(R.id.tag_tv_big, R.drawable.bg_tag_article_r3);
                                    // This declaration is also in scope for the VIDEO and AUDIO
                                    // cases below, because all cases of one switch share a block,
                                    // so it must stay in the first case that uses it.
                                    Drawable drawable;
                                    drawable = getResources().getDrawable(R.drawable.ic_index1_read);
                                    // setCompoundDrawables draws using the drawable's bounds, so
                                    // they are set to its minimum size first; with empty bounds
                                    // the icon would be drawn at zero size.
                                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                    ((TextView) helper.getView(R.id.view_num_big)).setCompoundDrawables(drawable, null, null, null);
                                    intent.setClass(SingleThemeListAc.this, CourseTextIndexAc.class);
                                    intent.putExtra("CourseGuid", item.getGuid());
                                    break;
                                case "VIDEO":
                                    helper.setVisible(R.id.tag_iv_big, true);
                                    helper.setVisible(R.id.tag_tv_big, false);
                                    drawable = getResources().getDrawable(R.drawable.ic_index1_video);
                                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                    ((TextView) helper.getView(R.id.view_num_big)).setCompoundDrawables(drawable, null, null, null);
                                    intent.setClass(SingleThemeListAc.this, CourseVodIndexAc.class);
                                    intent.putExtra("CourseGuid", item.getGuid());
                                    break;
                                case "AUDIO":
                                    helper.setVisible(R.id.tag_iv_big, true);
                                    helper.setVisible(R.id.tag_tv_big, false);
                                    drawable = getResources().getDrawable(R.drawable.ic_index1_voice);
                                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                    ((TextView) helper.getView(R.id.view_num_big)).setCompoundDrawables(drawable, null, null, null);
                                    intent.setClass(SingleThemeListAc.this, CourseIndexAc.class);
                                    intent.putExtra("CourseGuid", item.getGuid());
                                    // When the object from AppContext.getmMyBinder exists and its
                                    // guid equals this item's guid, the course screen also
                                    // receives isWholeStation set to true.
                                    if (AppContext.getmMyBinder() != null) {
                                        if (AppContext.getmMyBinder().getGuid().equals(item.getGuid())) {
                                            intent.putExtra("isWholeStation", true);
                                        }
                                    }
                                    break;
                            }
                            break;
                        case "NEWS":
                            helper.setVisible(R.id.tag_iv_big, false);
                            helper.setVisible(R.id.tag_tv_big, true);
                            helper.setText(R.id.tag_tv_big, "资讯");
                            helper.setBackgroundRes(R.id.tag_tv_big, R.drawable.bg_tag_news_r3);
                            // NEWS declares its own variable because it sits in the outer switch,
                            // where the inner switch's variable is out of scope; the PROBLEM case
                            // reuses this one.
                            Drawable drawable = getResources().getDrawable(R.drawable.ic_index1_read);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            ((TextView) helper.getView(R.id.view_num_big)).setCompoundDrawables(drawable, null, null, null);
                            intent.setClass(SingleThemeListAc.this, WatchNewsDetailAc.class);
                            intent.putExtra("newsId", item.getGuid());
                            break;
                        case "PROBLEM":
                            helper.setVisible(R.id.tag_iv_big, false);
                            helper.setVisible(R.id.tag_tv_big, true);
                            helper.setText(R.id.tag_tv_big, "问题");
                            helper.setBackgroundRes(R.id.tag_tv_big, R.drawable.bg_tag_problem_r3);
                            drawable = getResources().getDrawable(R.drawable.ic_index1_read);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            ((TextView) helper.getView(R.id.view_num_big)).setCompoundDrawables(drawable, null, null, null);
                            intent.setClass(SingleThemeListAc.this, DiscussDetailAc.class);
                            intent.putExtra("prosId", item.getGuid());
                            break;
                    }
                } else {
                    // Applies the same type mapping as the large branch, but to the small
                    // variant's views.
                    helper.getView(R.id.cl_small).setVisibility(View.VISIBLE);
                    helper.getView(R.id.cl_big).setVisibility(View.GONE);
                    ((SimpleDraweeView)helper.getView(R.id.img_pic)).setImageURI(Uri.parse(item.getImgUrl()));
                    helper.setText(R.id.title, item.getTitle());
                    helper.setText(R.id.time, item.getTime());
                    helper.setText(R.id.view_num, item.getNum());
                    helper.setText(R.id.writer_name, item.getAuthor());
                    switch (item.getType()) {
                        case "ATTIC":
                            switch (item.getFileType()) {
                                case "TEXT":
                                    helper.setVisible(R.id.tag_iv, false);
                                    helper.setVisible(R.id.tag_tv, true);
                                    helper.setText(R.id.tag_tv, "图文");
                                    helper.setBackgroundRes(R.id.tag_tv, R.drawable.bg_tag_article_r3);
                                    Drawable drawable;
                                    drawable = getResources().getDrawable(R.drawable.ic_index1_read);
                                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                    ((TextView) helper.getView(R.id.view_num)).setCompoundDrawables(drawable, null, null, null);
                                    intent.setClass(SingleThemeListAc.this, CourseTextIndexAc.class);
                                    intent.putExtra("CourseGuid", item.getGuid());
                                    break;
                                case "VIDEO":
                                    helper.setVisible(R.id.tag_iv, true);
                                    helper.setVisible(R.id.tag_tv, false);
                                    drawable = getResources().getDrawable(R.drawable.ic_index1_video);
                                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                    ((TextView) helper.getView(R.id.view_num)).setCompoundDrawables(drawable, null, null, null);
                                    intent.setClass(SingleThemeListAc.this, CourseVodIndexAc.class);
                                    intent.putExtra("CourseGuid", item.getGuid());
                                    break;
                                case "AUDIO":
                                    helper.setVisible(R.id.tag_iv, true);
                                    helper.setVisible(R.id.tag_tv, false);
                                    drawable = getResources().getDrawable(R.drawable.ic_index1_voice);
                                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                    ((TextView) helper.getView(R.id.view_num)).setCompoundDrawables(drawable, null, null, null);
                                    intent.setClass(SingleThemeListAc.this, CourseIndexAc.class);
                                    intent.putExtra("CourseGuid", item.getGuid());
                                    if (AppContext.getmMyBinder() != null) {
                                        if (AppContext.getmMyBinder().getGuid().equals(item.getGuid())) {
                                            intent.putExtra("isWholeStation", true);
                                        }
                                    }
                                    break;
                            }
                            break;
                        case "NEWS":
                            helper.setVisible(R.id.tag_iv, false);
                            helper.setVisible(R.id.tag_tv, true);
                            helper.setText(R.id.tag_tv, "资讯");
                            helper.setBackgroundRes(R.id.tag_tv, R.drawable.bg_tag_news_r3);
                            Drawable drawable = getResources().getDrawable(R.drawable.ic_index1_read);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            ((TextView) helper.getView(R.id.view_num)).setCompoundDrawables(drawable, null, null, null);
                            intent.setClass(SingleThemeListAc.this, WatchNewsDetailAc.class);
                            intent.putExtra("newsId", item.getGuid());
                            break;
                        case "PROBLEM":
                            helper.setVisible(R.id.tag_iv, false);
                            helper.setVisible(R.id.tag_tv, true);
                            helper.setText(R.id.tag_tv, "问题");
                            helper.setBackgroundRes(R.id.tag_tv, R.drawable.bg_tag_problem_r3);
                            drawable = getResources().getDrawable(R.drawable.ic_index1_read);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            ((TextView) helper.getView(R.id.view_num)).setCompoundDrawables(drawable, null, null, null);
                            intent.setClass(SingleThemeListAc.this, DiscussDetailAc.class);
                            intent.putExtra("prosId", item.getGuid());
                            break;
                    }
                }
                // The listener is replaced on every bind, so it always holds the intent from this
                // bind.
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(intent);
                    }
                });
            }
        };
        // Lays the rows out as a vertical, non-reversed list.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    /**
     * 专题相关课程列表
     */
    private void getList(final boolean type) {
        // When type is true this is a load-more, which asks for the page after pageNum; when false
        // it is a refresh, which asks for pageNum itself, and the only caller has just reset that
        // to 1.
        final int page;
        if (type) {
            // The request below asks for the next page; the counter is advanced only when it
            // arrives.
            page = pageNum + 1;
        }else {
            page = pageNum;
            // A refresh restores the normal load-more footer, undoing any end-of-list view that
            // onLoadMore set earlier.
            refresh.setBottomView(new LoadMoreView(this));
        }
        // Requests SystemState.pageSize items of the chosen page for the themeId extra, sending
        // the page number as a string.
        ApiServiceManager.getApiService().getLisyByThemeId(getIntent().getStringExtra("themeId"), SystemState.pageSize, page+"")
                .compose(RxTransformers.<BaseResult<ArrayList<ThemeContentBean>>>transform(this))
                .subscribe(new DefaultObserver<BaseResult<ArrayList<ThemeContentBean>>>(this, refresh) {
                    @Override
                    public void onSuccess(BaseResult<ArrayList<ThemeContentBean>> result) {
                        // Only a non-null result changes state, so pageNum advances only once a
                        // page has arrived; for example, with pageNum 2 a load-more asks for page
                        // 3, and pageNum becomes 3 here.
                        if (result != null) {
                            // Kept for onLoadMore, which compares the total page count in this
                            // result with pageNum.
                            listBaseResult = result;
                            pageNum = page;
                            // A non-empty page is appended on load-more; on a refresh it replaces
                            // every row.
                            if (result.getData().size() != 0) {
                                if (type) {
                                    adapter.addAll(result.getData());
                                }else {
                                    // The list is shown again here in case an earlier empty
                                    // refresh had hidden it.
                                    recyclerView.setVisibility(View.VISIBLE);
                                    emptyPage.setVisibility(View.GONE);
                                    adapter.replaceAll(result.getData());
                                }
                            }else {
                                // An empty page on load-more keeps the existing rows visible,
                                // while an empty refresh hides the list and shows the empty page.
                                if (type) {
                                    recyclerView.setVisibility(View.VISIBLE);
                                    emptyPage.setVisibility(View.GONE);
                                }
                                else {
                                    recyclerView.setVisibility(View.GONE);
                                    emptyPage.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                });
    }
}
