/*
 * Binds the home feed, where each row is drawn with one of five layouts picked by the item's type
 * number: 0 a theme block, 1 a news list, 2 a single college course, 3 a single problem, 4 a
 * fresh-produce grid. convert sends each row's DTO to a matching init method. The news, produce
 * and theme-hot rows build a fresh inner RecyclerView and adapter on every bind. Every picture
 * goes through showThumb, and theme entries open their screens through startActivityByThemeType.
 * Clicks on courses, problems, news and theme entries also record a READ behavior through
 * BehaviorHelper, which casts mContext to RxAppCompatActivity, so the adapter must be hosted by
 * such an activity.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.index;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.AppContext;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DP2PX;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.choosethme.SingleThemeListAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.courses.CourseIndexAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.courses.CourseTextIndexAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.courses.CourseVodIndexAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.discuss.DiscussDetailAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.discuss.DisscussListAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.watchnews.WatchNewsDetailAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.BehaviorHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.zsx.FoundFreshActivity;

/**
 * Holds no fields of its own; state comes from the library's data list and mContext.
 */
public class NewIndex1ListAdapter extends BaseMultiItemQuickAdapter<NewIndex1ListBean, BaseViewHolder> {

    /**
     * The numbers 0 to 4 must match the item type each NewIndex1ListBean reports, since
     * BaseMultiItemQuickAdapter picks the layout from that type.
     */
    public NewIndex1ListAdapter(List<NewIndex1ListBean> data) {
        super(data);
        addItemType(0, R.layout.item_index_fragment1_new_hot);
        addItemType(1, R.layout.item_index_fragment1_news);
        addItemType(2, R.layout.item_index_fragment1_college);
        addItemType(3, R.layout.item_index_fragment1_pro);
        addItemType(4, R.layout.item_index_fragment1_zsx);

    }

    @Override
    protected void convert(BaseViewHolder helper, NewIndex1ListBean item) {
        // Any view type outside 0 to 4 falls through the switch and binds nothing.
        switch (helper.getItemViewType()) {
            case 0:
                initItemTheme(helper, item.getDto());
                break;
            case 1:
                initItemNews(helper, item.getDto());
                break;
            case 2:
                initItemATTIC(helper, item.getDto());
                break;
            case 3:
                initItemPro(helper, item.getDto());
                break;
            case 4:
                initItemZsx(helper, item.getDto());
                break;
        }
    }

    /**
     * ATTIC 大学
     */
    private void initItemATTIC(BaseViewHolder helper, NewIndex1ListBean.DtoEntity dtoEntity) {
        // Only the first course in the list is shown; an empty list skips all binding for this
        // row.
        List<NewIndex1ListBean.DtoEntity.AtticEntity> atticList = dtoEntity.getAttic();
        if (atticList.size() > 0) {
            final NewIndex1ListBean.DtoEntity.AtticEntity attic = atticList.get(0);
            // setGone with true makes the view visible, so the play icon shows for every fileType
            // except TEXT, a null fileType included.
            helper.setGone(R.id.img_play, !"TEXT".equals(attic.getFileType()));
            helper.setText(R.id.tv_title, attic.getTitle());
            helper.setText(R.id.tv_author, attic.getAuthorName());
            helper.setText(R.id.tv_course_count, attic.getVideoNum());
            showThumb((SimpleDraweeView) helper.getView(R.id.pic), attic.getSurfaceImg());
            // Routing here matches the ATTIC branch of startActivityByThemeType, except that any
            // fileType other than AUDIO or VIDEO, null included, opens the text-course screen
            // instead of nothing.
            helper.getView(R.id.item_college).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("CourseGuid", attic.getGuid());
                    if ("AUDIO".equals(attic.getFileType())) {
                        //音频
                        intent.setClass(mContext, CourseIndexAc.class);
                        // The extra is added only when AppContext holds a binder whose guid equals
                        // this course's guid; for example binder guid "A" and course guid "A" give
                        // true, while a null binder leaves the extra absent.
                        if (AppContext.getmMyBinder() != null && AppContext.getmMyBinder().getGuid().equals(attic.getGuid())) {
                            intent.putExtra("isWholeStation", true);
                        }
                    } else if ("VIDEO".equals(attic.getFileType())) {
                        //视频 视频课
                        intent.setClass(mContext, CourseVodIndexAc.class);
                    } else {
                        //图文课
                        intent.setClass(mContext, CourseTextIndexAc.class);
                    }
                    mContext.startActivity(intent);
                    // Recorded after the screen is started, with the collect type fixed to ATTIC;
                    // the cast throws if mContext is not an RxAppCompatActivity.
                    BehaviorHelper.addCollect(((RxAppCompatActivity) mContext), attic.getGuid(), "ATTIC", "READ", null);
                }
            });
        }
    }

    /**
     * PROBLEM 问题
     */
    private void initItemPro(BaseViewHolder helper, NewIndex1ListBean.DtoEntity dtoEntity) {
        // As with courses, only the first problem is used and an empty list binds nothing.
        List<NewIndex1ListBean.DtoEntity.ProEntity> proList = dtoEntity.getPro();
        if (proList.size() > 0) {
            final NewIndex1ListBean.DtoEntity.ProEntity pro = proList.get(0);
            helper.setText(R.id.tv_title, pro.getProblemTitle());
            helper.setText(R.id.tv_scan, pro.getCommentNum());
            SimpleDraweeView draweeView = helper.getView(R.id.pic);
            String surfaceUrl = pro.getProblemImg();
            // With no image URL the picture view is removed from the layout rather than left
            // blank, so the row shrinks to text only.
            if (surfaceUrl != null && !"".equals(surfaceUrl)) {
                draweeView.setVisibility(View.VISIBLE);
                showThumb(draweeView, surfaceUrl);
            } else {
                draweeView.setVisibility(View.GONE);
            }
            helper.getView(R.id.item_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // The problem's guid goes to the discussion list screen under the key "guid",
                    // unlike theme entries, which open DiscussDetailAc with "prosId".
                    intent.setClass(mContext, DisscussListAc.class);
                    intent.putExtra("guid", pro.getGuid());
                    mContext.startActivity(intent);
                    BehaviorHelper.addCollect((RxAppCompatActivity) mContext, pro.getGuid(), "PROBLEM", "READ", null);
                }
            });
        }
    }

    /**
     * 智生鲜
     */
    private void initItemZsx(BaseViewHolder helper, final NewIndex1ListBean.DtoEntity dtoEntity) {
        RecyclerView recyclerView = helper.getView(R.id.rv_zsx);
        // Turning off nested scrolling lets the inner grid scroll together with the outer feed
        // instead of on its own.
        recyclerView.setNestedScrollingEnabled(false);
        // Two columns; a new layout manager and adapter are built on every bind, so a recycled row
        // never keeps the previous row's inner adapter.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        final List<NewIndex1ListBean.DtoEntity.ZsxListEntity> zsxList = dtoEntity.getZsxList();
        BaseQuickAdapter<NewIndex1ListBean.DtoEntity.ZsxListEntity, BaseViewHolder> adapter = new BaseQuickAdapter<NewIndex1ListBean.DtoEntity.ZsxListEntity, BaseViewHolder>(R.layout.item_index_fragment1_zsx_child, zsxList) {
            @Override
            protected void convert(BaseViewHolder helper, NewIndex1ListBean.DtoEntity.ZsxListEntity item) {
                helper.setText(R.id.tv_name, item.getZsx_pdt_title());
                helper.setText(R.id.tv_address, item.getZsx_pdt_source_place());
                helper.setText(R.id.tv_price, item.getZsx_pdt_price());
                helper.setText(R.id.tv_pay_count, item.getZsx_pdt_deal_num());

                showThumb((SimpleDraweeView) helper.getView(R.id.pic), item.getImg());
            }
        };
        recyclerView.setAdapter(adapter);
        // Every cell opens FoundFreshActivity with no extras; position and the tapped product are
        // not used.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mContext.startActivity(new Intent(mContext, FoundFreshActivity.class));
            }
        });
    }

    /**
     * A null view is skipped. A null or empty URL clears the image, so a recycled view does not
     * keep another item's picture.
     */
    private static void showThumb(SimpleDraweeView draweeView, String url) {
        if (url != null && !"".equals(url)) {
            // A null view with a usable URL returns here; a null view with no URL is caught by the
            // else branch's own null check.
            if (draweeView == null) return;
            // The request is resized to 128 by 84 dp, converted to pixels for this view's screen
            // density, so Fresco decodes a downsized bitmap instead of the full image.
            int width = DP2PX.dip2px(draweeView.getContext(), 128);
            int height = DP2PX.dip2px(draweeView.getContext(), 84);
            ImageRequest request = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse(url))
                    .setResizeOptions(new ResizeOptions(width, height))
                    .build();
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(request)
                    .setOldController(draweeView.getController())
                    .setControllerListener(new BaseControllerListener<ImageInfo>())
                    .build();
            draweeView.setController(controller);
        } else if (draweeView != null) {
            draweeView.setImageURI((Uri) null);
        }
    }

    /**
     * NEWS 新闻
     */
    private void initItemNews(BaseViewHolder helper, NewIndex1ListBean.DtoEntity dtoEntity) {
        RecyclerView recyclerView = helper.getView(R.id.rv_news);
        // Nested scrolling is off for the same reason as the produce grid: the news rows scroll
        // with the outer feed.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        final List<NewIndex1ListBean.DtoEntity.NewsListEntity> newsList = dtoEntity.getNewsList();
        BaseQuickAdapter<NewIndex1ListBean.DtoEntity.NewsListEntity, BaseViewHolder> adapter = new BaseQuickAdapter<NewIndex1ListBean.DtoEntity.NewsListEntity, BaseViewHolder>(R.layout.item_index_fragment1_news_child,
                newsList) {
            @Override
            protected void convert(BaseViewHolder helper, NewIndex1ListBean.DtoEntity.NewsListEntity item) {
                List<String> imgs = item.getSurfaceImg();
                // Exactly three images selects the three-picture layout. Any other count uses the
                // single-picture layout, which shows the first image when there is one.
                if (imgs.size() == 3) {
                    helper.setGone(R.id.layout_pic3, true);
                    helper.setGone(R.id.layout_pic1, false);
                    helper.setText(R.id.tv_pic3_title, item.getNewsTitle());
                    helper.setText(R.id.tv_pic3_author, item.getNewsAuthor());
                    helper.setText(R.id.tv_pic3_count, item.getReadNum());
                    helper.setText(R.id.tv_pic3_date, item.getCreateTime());
                    showThumb((SimpleDraweeView) helper.getView(R.id.img_pic3_1), imgs.get(0));
                    showThumb((SimpleDraweeView) helper.getView(R.id.img_pic3_2), imgs.get(1));
                    showThumb((SimpleDraweeView) helper.getView(R.id.img_pic3_3), imgs.get(2));
                } else {
                    helper.setGone(R.id.layout_pic3, false);
                    helper.setGone(R.id.layout_pic1, true);
                    helper.setText(R.id.tv_pic1_title, item.getNewsTitle());
                    helper.setText(R.id.tv_pic1_author, item.getNewsAuthor());
                    helper.setText(R.id.tv_pic1_count, item.getReadNum());
                    helper.setText(R.id.tv_pic1_date, item.getCreateTime());
                    // An empty image list passes null, which makes showThumb clear the picture;
                    // for example two or four images both use this layout and show only the first
                    // image.
                    showThumb((SimpleDraweeView) helper.getView(R.id.img_pic1_news), imgs.isEmpty() ? null : imgs.get(0));
                }
                // The divider is hidden under the last news entry only; with 3 entries, position 2
                // hides it and positions 0 and 1 show it. The inner adapter adds no header, so the
                // layout position equals the index into newsList.
                if (helper.getLayoutPosition() == newsList.size() - 1) {
                    helper.setGone(R.id.divider, false);
                } else {
                    helper.setGone(R.id.divider, true);
                }
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, WatchNewsDetailAc.class);
                // newsList is the same list given to the inner adapter, so the click position
                // indexes it directly.
                intent.putExtra("newsId", newsList.get(position).getGuid());
                mContext.startActivity(intent);
                BehaviorHelper.addCollect(((RxAppCompatActivity) mContext), newsList.get(position).getGuid(), "NEWS", "READ", null);
            }
        });
    }

    /**
     * THEME 栏目
     */
    private void initItemTheme(BaseViewHolder helper, final NewIndex1ListBean.DtoEntity dto) {
        // Fills the theme header, up to three fixed entry slots, and a three-column grid of hot
        // entries.
        helper.setText(R.id.tv_theme_title, dto.getThemeTitle());
        helper.getView(R.id.btn_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SingleThemeListAc.class);
                // The more button passes the theme's guid and title to SingleThemeListAc under
                // themeId and themeName.
                intent.putExtra("themeId", dto.getThemeGuid());
                intent.putExtra("themeName", dto.getThemeTitle());
                mContext.startActivity(intent);
            }
        });
        //栏目内容
        final List<NewIndex1ListBean.DtoEntity.LaterListEntity> list = dto.getLaterList();
        // The first slot is filled unconditionally, so the theme's later list must hold at least
        // one entry.
        final NewIndex1ListBean.DtoEntity.LaterListEntity item1 = list.get(0);
        helper.setText(R.id.tv_name_new1, item1.getTitle());
        helper.setText(R.id.tv_author_new1, item1.getAuthor());
        helper.setText(R.id.tv_date_new1, item1.getTime());
        helper.setText(R.id.tv_count_new1, item1.getNum());

        showThumb((SimpleDraweeView) helper.getView(R.id.pic_new1), item1.getImgUrl());

        // Runs after the count text is set, and puts the type icon on that same count view.
        showItemThemeByType((TextView) helper.getView(R.id.tv_count_new1), (TextView) helper.getView(R.id.tv_tag_new1)
                , (ImageView) helper.getView(R.id.img_play_new1), item1);

        helper.getView(R.id.item_new1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks go through startActivityByThemeType, so an unknown type or fileType
                // starts nothing and records nothing.
                startActivityByThemeType(item1.getType(), item1.getFileType(), item1.getGuid());
            }
        });
        // The second slot is shown only with two or more entries and the third with three or more;
        // each missing slot is set GONE so it takes no space. Entries beyond the third are not
        // shown.
        if (list.size() > 1) {
            helper.setGone(R.id.item_new2, true);
            final NewIndex1ListBean.DtoEntity.LaterListEntity item2 = list.get(1);
            helper.setText(R.id.tv_name_new2, item2.getTitle());
            helper.setText(R.id.tv_author_new2, item2.getAuthor());
            helper.setText(R.id.tv_date_new2, item2.getTime());
            helper.setText(R.id.tv_count_new2, item2.getNum());
            showThumb((SimpleDraweeView) helper.getView(R.id.pic_new2), item2.getImgUrl());
            showItemThemeByType((TextView) helper.getView(R.id.tv_count_new2), (TextView) helper.getView(R.id.tv_tag_new2)
                    , (ImageView) helper.getView(R.id.img_play_new2), item2);
            helper.getView(R.id.item_new2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivityByThemeType(item2.getType(), item2.getFileType(), item2.getGuid());
                }
            });
        } else {
            helper.setGone(R.id.item_new2, false);
        }
        if (list.size() > 2) {
            helper.setGone(R.id.item_new3, true);
            final NewIndex1ListBean.DtoEntity.LaterListEntity item3 = list.get(2);
            helper.setText(R.id.tv_name_new3, item3.getTitle());
            helper.setText(R.id.tv_author_new3, item3.getAuthor());
            helper.setText(R.id.tv_date_new3, item3.getTime());
            helper.setText(R.id.tv_count_new3, item3.getNum());
            showThumb((SimpleDraweeView) helper.getView(R.id.pic_new3), item3.getImgUrl());
            showItemThemeByType((TextView) helper.getView(R.id.tv_count_new3), (TextView) helper.getView(R.id.tv_tag_new3)
                    , (ImageView) helper.getView(R.id.img_play_new3), item3);
            helper.getView(R.id.item_new3).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivityByThemeType(item3.getType(), item3.getFileType(), item3.getGuid());
                }
            });
        } else {
            helper.setGone(R.id.item_new3, false);
        }
        //热门
        RecyclerView recyclerView = helper.getView(R.id.rv_hot);
        recyclerView.setNestedScrollingEnabled(false);
        // Hot entries show in a grid of three columns that, like the other inner lists, scrolls
        // with the outer feed.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        final List<NewIndex1ListBean.DtoEntity.HotListEntity> hotList = dto.getHotList();
        BaseQuickAdapter<NewIndex1ListBean.DtoEntity.HotListEntity, BaseViewHolder> adapter = new BaseQuickAdapter<NewIndex1ListBean.DtoEntity.HotListEntity, BaseViewHolder>(R.layout.item_index_fragment1_hot,
                hotList) {
            @Override
            protected void convert(BaseViewHolder helper, NewIndex1ListBean.DtoEntity.HotListEntity item) {
                helper.setText(R.id.tv_name, item.getTitle());
                helper.setText(R.id.tv_count_hot, item.getNum());
                showThumb((SimpleDraweeView) helper.getView(R.id.pic_hot), item.getImgUrl());
                //type 种类 ：PROBLEM 问题，ATTIC 大学，NEWS 新闻
                switch (item.getType()) {
                    case "PROBLEM":
                        helper.setGone(R.id.img_play, false);
                        helper.setGone(R.id.tv_hot, true);
                        helper.setText(R.id.tv_hot, "问题");
                        helper.setBackgroundRes(R.id.tv_hot, R.drawable.bg_tag_problem_r3);
                        break;
                    case "NEWS":
                        helper.setGone(R.id.img_play, false);
                        helper.setGone(R.id.tv_hot, true);
                        helper.setText(R.id.tv_hot, "资讯");
                        helper.setBackgroundRes(R.id.tv_hot, R.drawable.bg_tag_news_r3);
                        break;
                    case "ATTIC":
                        //fileType 大学文件种类，AUDIO 音频，VIDEO 视频，TEXT 图文
                        switch (item.getFileType()) {
                            case "AUDIO":
                                helper.setGone(R.id.img_play, true);
                                helper.setGone(R.id.tv_hot, false);
                                break;
                            case "VIDEO":
                                helper.setGone(R.id.img_play, true);
                                helper.setGone(R.id.tv_hot, false);
                                break;
                            case "TEXT":
                                helper.setGone(R.id.img_play, false);
                                helper.setGone(R.id.tv_hot, true);
                                helper.setText(R.id.tv_hot, "图文");
                                helper.setBackgroundRes(R.id.tv_hot, R.drawable.bg_tag_article_r3);
                                break;
                        }
                        break;
                }
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // hotList is the list backing the inner adapter, so the position indexes the
                // tapped entry.
                NewIndex1ListBean.DtoEntity.HotListEntity item = hotList.get(position);
                startActivityByThemeType(item.getType(), item.getFileType(), item.getGuid());
            }
        });
    }

    /**
     * Sets the play icon, the text tag and the icon beside the count for one theme entry. The icon
     * is chosen by type, and for ATTIC by fileType. drawable is assigned only for PROBLEM, NEWS
     * and for ATTIC with AUDIO, VIDEO or TEXT. Otherwise the count is shown without an icon.
     */
    private void showItemThemeByType(TextView tvCount, TextView tvTag, ImageView imgPlay, NewIndex1ListBean.DtoEntity.LaterListEntity item) {
        // Stays null for any type or fileType the switches do not match, which clears the count
        // icon.
        Drawable drawable = null;
        //type 种类 ：PROBLEM 问题，ATTIC 大学，NEWS 新闻
        switch (item.getType()) {
            case "PROBLEM":
                imgPlay.setVisibility(View.GONE);
                drawable = mContext.getResources().getDrawable(R.drawable.ic_index1_read);
                tvTag.setVisibility(View.VISIBLE);
                tvTag.setText("问题");
                tvTag.setBackgroundResource(R.drawable.bg_tag_problem_r3);
                break;
            case "NEWS":
                imgPlay.setVisibility(View.GONE);
                drawable = mContext.getResources().getDrawable(R.drawable.ic_index1_read);
                tvTag.setVisibility(View.VISIBLE);
                tvTag.setText("资讯");
                tvTag.setBackgroundResource(R.drawable.bg_tag_news_r3);
                break;
            case "ATTIC":
                //fileType 大学文件种类，AUDIO 音频，VIDEO 视频，TEXT 图文
                switch (item.getFileType()) {
                    case "AUDIO":
                        imgPlay.setVisibility(View.VISIBLE);
                        drawable = mContext.getResources().getDrawable(R.drawable.ic_index1_voice);
                        tvTag.setVisibility(View.GONE);
                        break;
                    case "VIDEO":
                        imgPlay.setVisibility(View.VISIBLE);
                        drawable = mContext.getResources().getDrawable(R.drawable.ic_index1_video);
                        tvTag.setVisibility(View.GONE);
                        break;
                    case "TEXT":
                        imgPlay.setVisibility(View.GONE);
                        drawable = mContext.getResources().getDrawable(R.drawable.ic_index1_read);
                        tvTag.setVisibility(View.VISIBLE);
                        tvTag.setText("图文");
                        tvTag.setBackgroundResource(R.drawable.bg_tag_article_r3);
                        break;
                }
                break;
        }
        if (drawable != null) {
            // setCompoundDrawables draws a drawable only within the bounds it already has, so its
            // minimum size is set first; without it the icon would not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        // Passing null removes an icon left on a recycled view from an earlier binding.
        tvCount.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Opens the screen for a theme or hot entry and records a READ behavior: PROBLEM opens
     * DiscussDetailAc with prosId, NEWS opens WatchNewsDetailAc with newsId, and ATTIC puts
     * CourseGuid and picks the course screen by fileType, adding isWholeStation for AUDIO under
     * the same binder guid check as college rows.
     */
    private void startActivityByThemeType(String type, String fileType, String guid) {
        Intent intent = new Intent();
        // Set in each branch that also sets a target screen; when no branch matches, the method
        // returns before it is used.
        String collectType = "";
        //type 种类 ：PROBLEM 问题，ATTIC 大学，NEWS 新闻
        switch (type) {
            case "PROBLEM":
                intent.setClass(mContext, DiscussDetailAc.class);
                intent.putExtra("prosId", guid);
                collectType = "PROBLEM";
                break;
            case "NEWS":
                intent.setClass(mContext, WatchNewsDetailAc.class);
                intent.putExtra("newsId", guid);
                collectType = "NEWS";
                break;
            case "ATTIC":
                intent.putExtra("CourseGuid", guid);
                //fileType 大学文件种类，AUDIO 音频，VIDEO 视频，TEXT 图文
                switch (fileType) {
                    case "AUDIO":
                        intent.setClass(mContext, CourseIndexAc.class);
                        if (AppContext.getmMyBinder() != null && AppContext.getmMyBinder().getGuid().equals(guid)) {
                            intent.putExtra("isWholeStation", true);
                        }
                        break;
                    case "VIDEO":
                        intent.setClass(mContext, CourseVodIndexAc.class);
                        break;
                    case "TEXT":
                        intent.setClass(mContext, CourseTextIndexAc.class);
                        break;
                }
                collectType = "ATTIC";
                break;
        }
        // No component is set when the type is unknown or an ATTIC fileType is not AUDIO, VIDEO or
        // TEXT; for example ATTIC with PDF has a CourseGuid extra but no target, so it returns
        // here without starting a screen or recording anything.
        if (intent.getComponent() == null) {
            return;
        }
        mContext.startActivity(intent);
        // Runs only after a screen was started, with a collect type equal to the matched type; it
        // needs mContext to be an RxAppCompatActivity for the cast.
        BehaviorHelper.addCollect(((RxAppCompatActivity) mContext), guid, collectType, "READ", null);
    }
}
