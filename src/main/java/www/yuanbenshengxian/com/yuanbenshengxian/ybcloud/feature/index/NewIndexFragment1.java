/*
 * Builds the home screen: a search bar and message buttons, an image banner, and a horizontal row
 * of shortcut tabs whose scroll position drives a seek bar. Below those sit a news ticker, an
 * optional clue card held in a view stub, a child fragment picked by the user's role, and a paged
 * feed inside a pull-to-refresh layout. initView configures the widgets, setEvent wires the
 * listeners, and doNetWork makes the first requests. Pull-to-refresh reloads the first feed page,
 * the banner, the message badges and the clue, while load-more appends the next feed page.
 * onResume and setUserVisibleHint repeat the badge and role checks, and pageNumber carries the
 * last loaded feed page between calls.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.index;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.ViewStub;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.RelativeGuide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.MainActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.AppContext;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DensityUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.LoadMoreView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.MyRefreshView;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DP2PX;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.GlideUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseFragment;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseResult;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.CustomerCues.CustomerCuesMainAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.choosethme.SingleThemeListAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.companyservice.ERPIntroActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.courses.CourseIndexAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.courses.CourseTextIndexAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.courses.CourseVodIndexAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.discuss.DiscussDetailAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.inspect.EnterpriseInspectionActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.inspect.VisitRecordEntity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.message.MsgMainAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.pricequote.GoodsDetailAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.pricequote.PriceQuoteAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.search.SearchActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.watchnews.WatchNewsDetailAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.watchnews.WatchNewsMainAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.DefaultObserver;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.RxTransformers;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.util.ImageUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.zsx.FoundFreshActivity;

public class NewIndexFragment1 extends BaseFragment {
    /**
     * The view binder sets these and its unbind clears them to null. Code here uses them only in
     * between.
     */
    RelativeLayout layoutSearch;
    ImageView btnMsg;
    ImageView redPoint;
    SimpleDraweeView imgNewMsg;
    LinearLayout btnNewMsg;
    RelativeLayout layoutNewMsg;
    Banner banner;
    RecyclerView rvTop;
    RecyclerView rvContent;
    TwinklingRefreshLayout tklLayout;
    FrameLayout frameLayout;
    ViewStub viewStub;
    SeekBar seekBar;
    RecyclerView rvPriceQuote;
    ViewFlipper viewFlipper;

    /**
     * Stays 0 until the first request. A refresh sets it to 1, and each load-more adds one when its
     * page arrives.
     */
    private int pageNumber = 0;
    /**
     * Holds the banner items in the same order as the images handed to the banner, so a click
     * position indexes straight into it. Each successful banner load replaces it.
     */
    private List<NewIndex1Bannerbean> bannerList;
    private NewIndex1ListAdapter adapterContent;
    /**
     * True from onResume until onPause. setUserVisibleHint checks it before running the badge and
     * role updates.
     */
    private boolean isResume = false;
    private BaseQuickAdapter<PriceBean, BaseViewHolder> adapterPrice;
    /**
     * All three are created in initView. Each is added to the child fragment manager the first
     * time switchFragment shows it, and after that it is only shown or hidden.
     */
    private Child1NewIndexFragment1 child1;
    private Child2NewIndexFragment1 child2;
    private Child3NewIndexFragment1 child3;
    /**
     * The child fragment now showing, or null before the first switch. switchFragment hides it
     * before showing another one, and pull-to-refresh calls its onResume.
     */
    private BaseFragment currentFragment;
    /**
     * These views belong to the clue card and stay null until the view stub inflates. That is why
     * fillClueView checks clueItem before touching any of them.
     */
    private TextView clueTvJoin;
    private TextView clueTvCompanyCount;
    private TextView clueTvPrice;
    private TextView clueTvTime;
    private TextView clueTvTitle;
    private TextView clueTvUnit;
    private ImageView clueIcon;
    private SimpleDraweeView cluePic;
    private View clueItem;
    /**
     * The last clue returned by getClue, or null when none came back. It is kept so the card can
     * be filled whenever the stub inflates.
     */
    private NewIndex1ClueBean clueBean;
    private Handler handler;
    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // Each init call configures a widget bound by the view binder, so this method depends on
        // binding having already run.
        initTklLayout();
        initBanner();
        initRvTab();
        initRvContent();
        // The children are only constructed here. showByUserType decides which one is attached and
        // shown.
        child1 = new Child1NewIndexFragment1();
        child2 = new Child2NewIndexFragment1();
        child3 = new Child3NewIndexFragment1();
    }

    @Override
    protected void setEvent() {
        layoutSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), SearchActivity.class));
            }
        });
        btnMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), MsgMainAc.class));
            }
        });
        btnNewMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the same message screen as the plain message button, but passes MSG_TYPE 1
                // so that screen can tell this entry point apart.
                startActivity(new Intent(getContext(), MsgMainAc.class).putExtra("MSG_TYPE", 1));
            }
        });
        // The listener fires once, when the stub is first made visible. It looks up the card's
        // views in the inflated layout and fills them from any clue that has already arrived.
        viewStub.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub viewStub, View view) {
                clueItem = view.findViewById(R.id.item_khxs);
                clueTvJoin = view.findViewById(R.id.tv_khxs_join);
                clueTvCompanyCount = view.findViewById(R.id.tv_khxs_company_count);
                clueTvPrice = view.findViewById(R.id.tv_khxs_price);
                clueTvTime = view.findViewById(R.id.tv_khxs_time);
                clueTvTitle = view.findViewById(R.id.tv_khxs_title);
                clueTvUnit = view.findViewById(R.id.tv_khxs_unit);
                clueIcon = view.findViewById(R.id.ic_khxs);
                cluePic = view.findViewById(R.id.pic_khxs);
                fillClueView();
                clueItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(getContext(), CustomerCuesMainAc.class));
                    }
                });
            }
        });
        rvTop.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // range is the full pixel width of the tab row's content, extent is the visible
                // part, and offset is how far the row has been scrolled.
                int range = rvTop.computeHorizontalScrollRange();
                int extent = rvTop.computeHorizontalScrollExtent();
                int offset = rvTop.computeHorizontalScrollOffset();
                // thumb width follows the visible share of the tab row
                GradientDrawable drawable = (GradientDrawable)seekBar.getThumb();
                // The thumb width is 40dp scaled by extent/range, multiplying before dividing so
                // integer math keeps precision. For example, with 40dp at 120px, extent 300 and
                // range 900 give 120*300/900 = 40px. The height is fixed at 3dp.
                drawable.setSize(DP2PX.dip2px(getContext(), 40)*extent/range, DP2PX.dip2px(getContext(), 3));
                seekBar.setThumb(drawable);
                // max = range - extent is the largest possible offset, so the progress reaches the
                // end exactly when the row is fully scrolled. With the numbers above, max is 600
                // and an offset of 600 puts the thumb at the far end.
                seekBar.setMax(range-extent);
                seekBar.setProgress(offset);
            }
        });
    }

    @Override
    public void doNetWork() {
        // The first load fetches feed page 1, the banner with a loading indicator, and the trends
        // ticker. The badges, the role fragment and the clue come from onResume instead.
        getInformationList(true);
        loadBanner(true);
        loadTrends();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_index_fragment1;
    }

    /**
     * Chooses a child from isLcbLogin and the main role code. Any of the three RF codes gives
     * child3, RP3151 gives child1, and anything else, including not being logged in there, gives
     * child2.
     */
    public void showByUserType(){
        String role = LoginManager.getTypeMainRole();
        if (LoginManager.isLcbLogin() && ("RF3102".equals(role) || "RF3105".equals(role) || "RF3103".equals(role))) {
            // Every branch makes the frame visible, so only the choice of child differs between
            // them.
            frameLayout.setVisibility(View.VISIBLE);
            switchFragment(child3);
        } else if(LoginManager.isLcbLogin() && ("RP3151".equals(role))) {
            frameLayout.setVisibility(View.VISIBLE);
            switchFragment(child1);
        } else {
            //其他角色
            frameLayout.setVisibility(View.VISIBLE);
            switchFragment(child2);
        }
    }

    public void switchFragment(BaseFragment currentFragment) {
        // One transaction hides the old child and then adds or shows the new one, and frame_layout
        // receives each fragment only once. If the fragment passed in is already showing, it is
        // hidden and shown again in the same transaction, so it stays visible.
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        if (this.currentFragment != null) {
            fragmentTransaction.hide(this.currentFragment);
        }
        if (!currentFragment.isAdded()) {
            fragmentTransaction.add(R.id.frame_layout, currentFragment).commit();
        } else {
            fragmentTransaction.show(currentFragment).commit();
        }
        // Stored after the commit so that the next call knows which child to hide.
        this.currentFragment = currentFragment;
    }

    private void initBanner() {
        bannerList = new ArrayList<>();
        // Clips the banner to a rounded outline on API 21 and later. Older devices skip the
        // clipping.
        setOutline(banner);
        banner.setBannerStyle(1);
        //设置图片加载器
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                new DisplayImageOptions.Builder()
                        .cacheInMemory(true)
                        .cacheOnDisk(true)
                        .displayer(new RoundedBitmapDisplayer(25))
                        .showImageOnLoading(R.drawable.img_banner_default)
                        .bitmapConfig(Bitmap.Config.RGB_565)
                        .imageScaleType(ImageScaleType.NONE)
                        .build();
                // Each path is the image URL taken from a banner item, and GlideUtil loads it into
                // that page's view.
                GlideUtil.setCircleImage(context, path.toString(), imageView,10);
            }
        });
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // An empty list means no banner has loaded, so a click does nothing. Otherwise
                // position indexes bannerList, which matches the image order.
                if(bannerList.size()>0){
                    NewIndex1Bannerbean bean = bannerList.get(position);
                    String relationGuid = bean.getRelationGuid();
                    // relationType chooses the target screen, and relationGuid is passed to it
                    // under a per-screen key. An unlisted type does nothing.
                    switch (bean.getRelationType()) {
                        case "VIDEO"://视频课
                            startActivity(new Intent(getContext(), CourseVodIndexAc.class)
                                    .putExtra("CourseGuid",relationGuid));
                            break;
                        case "AUDIO"://音频课
                            Intent aIntent = new Intent(getContext(), CourseIndexAc.class);
                            aIntent.putExtra("CourseGuid",relationGuid);
                            // The isWholeStation extra is added only when the app-wide binder
                            // exists and its guid equals this course's guid.
                            if (AppContext.getmMyBinder() != null && AppContext.getmMyBinder().getGuid().equals(relationGuid)) {
                                aIntent.putExtra("isWholeStation", true);
                            }
                            startActivity(aIntent);
                            break;
                        case "TEXT"://图文课
                            startActivity(new Intent(getContext(), CourseTextIndexAc.class)
                                    .putExtra("CourseGuid",relationGuid));
                            break;
                        case "NEWS":
                            startActivity(new Intent(getContext(), WatchNewsDetailAc.class)
                                    .putExtra("newsId",relationGuid));
                            break;
                        case "PROBLEM":
                            startActivity(new Intent(getContext(), DiscussDetailAc.class)
                                    .putExtra("prosId",relationGuid));
                            break;
                        case "ACTIVITY":
                            startActivity(new Intent(getContext(), Index1BannerActivity.class).putExtra("guid",relationGuid));
                            break;
                        case "BILL":
                            // BILL opens its screen without passing any guid.
                            startActivity(new Intent(getContext(), BannerH5Ac.class));
                            break;
                        case "THEME":
                            startActivity(new Intent(getContext(), SingleThemeListAc.class)
                                            .putExtra("themeId",relationGuid)
                                            .putExtra("themeName", bean.getTitle())
                            );
                            break;
                        default:
                            break;
                    }
                }
            }
        });
        // The banner starts with no images. loadBanner fills it through update once data arrives.
        banner.setImages(new ArrayList<>());
        banner.setBannerAnimation(Transformer.Default);
        banner.isAutoPlay(true);//设置自动轮播
        banner.setViewPagerIsScroll(true);
        banner.setDelayTime(3000);//设置轮播时间
        banner.setIndicatorGravity(6);//设置指示器位置
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    private void setOutline(View view) {
        // Outline clipping exists only from Lollipop on. On older versions the whole call is
        // skipped and the view keeps its plain shape.
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP) {
            view.setClipToOutline(true);
            view.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // Width and height are read each time the outline is requested, so the 25px
                    // corner radius follows the view's current size.
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 25);
                }});
        }
    }

    private void initRvTab() {
        rvTop.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The labels are the only input. convert matches each label to an icon and a click target,
        // so a label added here needs a matching case below.
        List<String> bottomList = new ArrayList<>();
        bottomList.add("企业检查");
        bottomList.add("刷资讯");
        bottomList.add("食材采购");
        bottomList.add("理菜宝");
        bottomList.add("源本学院");
        bottomList.add("校餐卫士");

        rvTop.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_index_fragment1_top, bottomList) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                TextView textView = helper.getView(R.id.text_view);
                Drawable drawable = null;
                switch (item) {
                    case "源本学院":
                        drawable = getResources().getDrawable(R.drawable.icon_ybxy_cloud);
                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                startActivity(new Intent(mContext, YbCollegeActivity.class));
                            }
                        });
                        break;
                    case "找生鲜":
                        drawable = getResources().getDrawable(R.drawable.icon_zsx_cloud);
                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                startActivity(new Intent(mContext, FoundFreshActivity.class));
                            }
                        });
                        break;
                    case "价格行情":
                        drawable = getResources().getDrawable(R.drawable.icon_jghq_cloud);
                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                startActivity(new Intent(getContext(), PriceQuoteAc.class));
                            }
                        });
                        break;
                    case "刷资讯":
                        drawable = getResources().getDrawable(R.drawable.icon_sxw_cloud);
                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                startActivity(new Intent(mContext, WatchNewsMainAc.class));
                            }
                        });
                        break;
                    case "食材采购":
                        drawable = getResources().getDrawable(R.drawable.icon_khxs_cloud);
                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                startActivity(new Intent(mContext, CustomerCuesMainAc.class));
                            }
                        });
                        break;
                    case "企业检查":
                        drawable = getResources().getDrawable(R.drawable.icon_inspect);
                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Tells the inspection screen that the visit started from HOME,
                                // passed as a VisitRecordEntity extra.
                                Intent intent = new Intent(getContext(),EnterpriseInspectionActivity.class);
                                VisitRecordEntity visitRecordEntity = new VisitRecordEntity();
                                visitRecordEntity.setEnterPlace("HOME");
                                intent.putExtra("visitRecordEntity",visitRecordEntity);
                                startActivity(intent);
                            }
                        });
                        break;
                    case "理菜宝":
                        drawable = getResources().getDrawable(R.drawable.ic_index1_lcb);
                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Opens the main screen when isLcbLogin is true, and the intro
                                // screen otherwise.
                                if(LoginManager.isLcbLogin()){
                                    startActivity(new Intent(mContext, MainActivity.class));
                                }else {
                                    startActivity(new Intent(getContext(), ERPIntroActivity.class));
                                }
                            }
                        });
                        break;
                    case "校餐卫士":
                        drawable = getResources().getDrawable(R.drawable.icon_xcws_cloud);
                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                startActivity(new Intent(mContext, SchoolMealActivity.class));
                            }
                        });
                        break;
                }

                // setCompoundDrawables uses the drawable's bounds as given, so they must be set
                // first. Using the minimum size keeps the icon at its natural size above the text.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                textView.setCompoundDrawables(null, drawable, null, null);
                textView.setText(item);
            }
        });
    }

    private void initTklLayout() {
        // Enables both pull directions with an over-scroll of 100: pulling down calls onRefresh
        // and pulling up calls onLoadMore.
        tklLayout.setOverScrollHeight(100);
        tklLayout.setEnableLoadmore(true);
        tklLayout.setEnableRefresh(true);
        tklLayout.setOverScrollBottomShow(true);
        tklLayout.setOverScrollTopShow(true);
        // A custom header and footer replace the defaults, and the header's text is set to
        // colorWhite.
        MyRefreshView headerView = new MyRefreshView(getContext());
        headerView.setTextColor(getResources().getColor(R.color.colorWhite));
        tklLayout.setHeaderView(headerView);
        tklLayout.setBottomView(new LoadMoreView(getContext()));
        tklLayout.showRefreshingWhenOverScroll(true);
        tklLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A refresh reloads feed page 1, the banner without a loading dialog, both message
                // badges and the clue.
                getInformationList(true);
                loadBanner(false);
                readPushInteract();
                readPushCkec();
                showPrice();
                getClue();
                // The current child's onResume is called directly so that it runs its resume work
                // again. Before the first switchFragment there is no child, and nothing happens.
                if (currentFragment != null) {
                    currentFragment.onResume();
                }
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // false requests the page after pageNumber and appends it to the list.
                getInformationList(false);
            }
        });
    }

    private void initRvPriceQuote() {
        rvPriceQuote.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        adapterPrice = new BaseQuickAdapter<PriceBean, BaseViewHolder>(R.layout.rv_index1_price_quote, new ArrayList<PriceBean>()) {
            @Override
            protected void convert(BaseViewHolder helper, PriceBean item) {
                helper.setText(R.id.tv_name, item.getBreed());
                helper.setText(R.id.tv_price, item.getAve_price());
                helper.setText(R.id.tv_unit, item.getUnit());
                String rate = item.getRate();
                helper.setText(R.id.tv_rate, rate);
                Resources resources = getResources();
                if (rate.contains("+")) {
                    helper.setTextColor(R.id.tv_rate, resources.getColor(R.color.color_price_red));
                    helper.setTextColor(R.id.tv_percent, resources.getColor(R.color.color_price_red));
                    helper.setImageDrawable(R.id.img, resources.getDrawable(R.drawable.icon_price_up));
                } else if (rate.contains("-")) {
                    helper.setTextColor(R.id.tv_rate, resources.getColor(R.color.color_price_green));
                    helper.setTextColor(R.id.tv_percent, resources.getColor(R.color.color_price_green));
                    helper.setImageDrawable(R.id.img, resources.getDrawable(R.drawable.icon_price_down));
                } else {
                    helper.setTextColor(R.id.tv_rate, resources.getColor(R.color.color_price_blue));
                    helper.setTextColor(R.id.tv_percent, resources.getColor(R.color.color_price_blue));
                    helper.setImageDrawable(R.id.img, resources.getDrawable(R.drawable.icon_price_no_exchange));
                }
            }
        };
        rvPriceQuote.setAdapter(adapterPrice);
        adapterPrice.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PriceBean bean = adapterPrice.getData().get(position);
                startActivity(new Intent(getActivity(), GoodsDetailAc.class)
                        .putExtra("id", bean.getGuid())
                        .putExtra("name", bean.getBreed())
                        .putExtra("city", LoginManager.getCurCity())
                );
            }
        });
        View foot = View.inflate(getContext(), R.layout.rv_index1_price_footer, null);
        foot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), PriceQuoteAc.class));
            }
        });
        adapterPrice.addFooterView(foot, -1, LinearLayout.HORIZONTAL);
    }

    private void initRvContent() {
        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        // Turns off nested scrolling for the feed list, so it does not dispatch nested scroll
        // events to its scrolling parents.
        rvContent.setNestedScrollingEnabled(false);
        // The adapter starts empty. getInformationList later replaces or appends its data.
        adapterContent = new NewIndex1ListAdapter(new ArrayList<NewIndex1ListBean>());
        rvContent.setAdapter(adapterContent);
    }

    private void loadBanner(boolean showLoading) {
        // showLoading is passed to DefaultObserver: it is true on the first load and false on
        // pull-to-refresh.
        ApiServiceManager.getApiService().loadBanner()
                .compose(RxTransformers.transform(this))
                .subscribe(new DefaultObserver<BaseResult<List<NewIndex1Bannerbean>>>(getActivity(), showLoading) {
                    @Override
                    public void onSuccess(BaseResult<List<NewIndex1Bannerbean>> result) {
                        // bannerList is replaced before the image list is rebuilt, which keeps
                        // click positions in step with the images.
                        bannerList = result.getData();
                        List<String> images = new ArrayList<>();
                        for (int i = 0; i < bannerList.size(); i++) {
                            images.add(bannerList.get(i).getImgUrl());
                        }
                        banner.update(images);
                    }
                });
    }

    private void loadTrends() {
        ApiServiceManager.getApiService().loadTrends()
                .compose(RxTransformers.transform(this))
                .subscribe(new DefaultObserver<BaseResult<List<TrendsBean>>>(getActivity(),false) {
                    @Override
                    public void onSuccess(BaseResult<List<TrendsBean>> result) {
                        List<TrendsBean> data = result.getData();
                        // A null or empty result hides the ticker. Otherwise one inflated row is
                        // added per item and flipping starts.
                        if (data==null||data.size()==0){
                            viewFlipper.setVisibility(View.GONE);
                        }else {
                            viewFlipper.setVisibility(View.VISIBLE);
                            for (int i = 0; i < data.size(); i++) {
                                // Kept final so each row's click listener holds its own item and
                                // opens that item's news guid.
                                final TrendsBean bean = data.get(i);
                                View view = View.inflate(getContext(), R.layout.item_view_switcher, null);
                                TextView tvTitle = view.findViewById(R.id.tv_title);
                                tvTitle.setText(bean.getNewsTitle());
                                SimpleDraweeView pic = view.findViewById(R.id.pic);
                                ImageUtils.compressDrawee(pic, bean.getNewsImg(), 42f, 28f);
                                view.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        startActivity(new Intent(getContext(), WatchNewsDetailAc.class).putExtra("newsId",bean.getGuid()));
                                    }
                                });
                                viewFlipper.addView(view);
                            }
                            viewFlipper.startFlipping();
                        }
                    }
                });
    }

    /**
     * refresh=true loads page 1 and replaces the list. false loads the next page and appends. A
     * refresh sets the page number before the request is sent, a load-more when its page arrives.
     */
    private void getInformationList(boolean refresh) {
        // A refresh resets pageNumber to 1 right away, before its reply arrives.
        if (refresh) {
            pageNumber = 1;
        }
        // Example: after a refresh succeeds, pageNumber is 1. The next load-more asks for page 2
        // and sets pageNumber to 2 only on success, so a failed load-more asks for page 2 again.
        final int page = refresh ? 1 : pageNumber + 1;
        // Theme ids come from the config preferences under themeIds, defaulting to an empty
        // string, and are sent with the page number on every request.
        String str = getContext().getSharedPreferences("config", Context.MODE_PRIVATE).getString("themeIds", "");
        ApiServiceManager.getApiService().getInformationList(page,str)
                .compose(RxTransformers.transform(this))
                .subscribe(new DefaultObserver<BaseResult<List<NewIndex1ListBean>>>(getActivity(), tklLayout) {
                    @Override
                    public void onSuccess(BaseResult<List<NewIndex1ListBean>> result) {
                        // Updated only on success, which is why a failed page is requested again
                        // next time.
                        pageNumber = page;
                        List<NewIndex1ListBean> data = result.getData();
                        for (int i = 0; i < data.size(); i++) {
                            NewIndex1ListBean bean = data.get(i);
                            // Maps each item's dto type to the adapter's item type: theme is 0,
                            // news 1, attic 2, pro 3 and zsx 4. Any other type leaves the bean's
                            // item type as it was.
                            switch (bean.getDto().getType()) {
                                case "theme":
                                    bean.setItemType(0);
                                    break;
                                case "news":
                                    bean.setItemType(1);
                                    break;
                                case "attic":
                                    bean.setItemType(2);
                                    break;
                                case "pro":
                                    bean.setItemType(3);
                                    break;
                                case "zsx":
                                    bean.setItemType(4);
                                    break;
                            }
                        }
                        // refresh is captured from the enclosing call. Page 1 replaces the whole
                        // list, and later pages are appended.
                        if (refresh) {
                            adapterContent.replaceData(data);
                        } else {
                            adapterContent.addData(data);
                        }
                    }
                });
    }

    private void readPushInteract() {
        // Only logged-in users trigger a request. Otherwise the new-message strip is hidden
        // without asking the server.
        if (LoginManager.isLogin()) {
            ApiServiceManager.getApiService().readPushInteract()
                    .compose(RxTransformers.transform(this))
                    .subscribe(new DefaultObserver<BaseResult<PushInteractBean>>(getActivity(), false) {
                        @Override
                        public void onSuccess(BaseResult<PushInteractBean> result) {
                            PushInteractBean data = result.getData();
                            if (data != null) {
                                // The strip shows only when isReadPushCkec is true, and the avatar
                                // is set from headImg whenever data came back.
                                layoutNewMsg.setVisibility(data.isReadPushCkec() ? View.VISIBLE : View.GONE);
                                imgNewMsg.setImageURI(data.getHeadImg());
                            } else {
                                // A reply with no data also hides the strip.
                                layoutNewMsg.setVisibility(View.GONE);
                            }
                        }
                    });
        } else {
            layoutNewMsg.setVisibility(View.GONE);
        }
    }

    private void readPushCkec() {
        // Logged-out users get no red dot and no request. Otherwise the server's boolean decides
        // whether the dot is visible.
        if (LoginManager.isLogin()) {
            ApiServiceManager.getApiService().readPushCkec()
                    .compose(RxTransformers.transform(this))
                    .subscribe(new DefaultObserver<BaseResult<Boolean>>(getActivity(), false) {
                        @Override
                        public void onSuccess(BaseResult<Boolean> result) {
                            redPoint.setVisibility(result.getData() ? View.VISIBLE : View.GONE);
                        }
                    });
        } else {
            redPoint.setVisibility(View.GONE);
        }
    }

    private void showPrice() {
    }

    @Override
    public void onStart() {
        super.onStart();
        // Autoplay runs only while the fragment is started, and onStop stops it again.
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    @Override
    public void onResume() {
        super.onResume();
        // isResume is set before the refresh calls. Every resume rechecks the badges, picks the
        // child fragment and reloads the clue.
        isResume = true;
        readPushInteract();
        readPushCkec();
        showByUserType();
        getClue();
        showPrice();
    }

    @Override
    public void onPause() {
        super.onPause();
        isResume = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint that arrives before onResume or after onPause is ignored here, because onResume
        // runs the same checks itself.
        if (isVisibleToUser && isResume) {
            readPushInteract();
            readPushCkec();
            showByUserType();
        }
    }

    private void addGuid() {
        AlphaAnimation enterAnimation = new AlphaAnimation(0f, 1f);
        enterAnimation.setDuration(600);
        enterAnimation.setFillAfter(true);

        AlphaAnimation exitAnimation = new AlphaAnimation(1f, 0f);
        exitAnimation.setDuration(600);
        exitAnimation.setFillAfter(true);
        NewbieGuide.with(getActivity())
                .setLabel("lcbGuid")
                .setShowCounts(2)
                .alwaysShow(false)
                .addGuidePage(GuidePage.newInstance()
                        .setEnterAnimation(enterAnimation)
                        .setExitAnimation(exitAnimation)
                        .addHighLight(rvTop.getChildAt(2), HighLight.Shape.CIRCLE, 4, 4,
                                new RelativeGuide(R.layout.lcb_guid, Gravity.TOP, 5) {
                                    @Override
                                    protected void offsetMargin(MarginInfo marginInfo, ViewGroup viewGroup, View view) {
                                        marginInfo.leftMargin -= DensityUtil.dip2px(getContext(),140);
                                    }
                                }))
                .show();
    }



    private void getClue() {
        ApiServiceManager.getApiService().getClue()
                .compose(RxTransformers.transform(this))
                .subscribe(new DefaultObserver<BaseResult<NewIndex1ClueBean>>(getActivity(),false) {
                    @Override
                    public void onSuccess(BaseResult<NewIndex1ClueBean> o) {
                        // clueBean is stored before the stub is made visible. Making a ViewStub
                        // visible inflates it the first time and fires the inflate listener, and
                        // that listener's fillClueView needs the new data already in place.
                        clueBean = o.getData();
                        viewStub.setVisibility(clueBean == null ? View.GONE : View.VISIBLE);
                        // Handles later calls, when the stub has already inflated and the inflate
                        // listener does not fire again.
                        fillClueView();
                    }
                });
    }

    private void fillClueView() {
        // Does nothing until the card has inflated and a clue has arrived. Whichever of the two
        // happens second triggers the fill.
        if (clueItem != null && clueBean!=null) {
            // When status is true, the card uses the zb icon and the first time prefix, and shows
            // the join view. When false, it uses the bm icon and the other prefix, and hides the
            // join view.
            if (clueBean.isStatus() == true) {
                clueIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_index1_khxs_zb));
                clueTvTime.setText("中标通知时间：" + clueBean.getTime());
                clueTvJoin.setVisibility(View.VISIBLE);
            } else {
                clueIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_index1_khxs_bm));
                clueTvTime.setText("截至报名时间："+ clueBean.getTime());
                clueTvJoin.setVisibility(View.GONE);
            }
            cluePic.setImageURI(clueBean.getImgUrl());
            clueTvTitle.setText(clueBean.getCustomerName());
            clueTvPrice.setText(clueBean.getPurchaseVolume());
            clueTvUnit.setText(clueBean.getVolume());
            clueTvCompanyCount.setText(clueBean.getEnterpriseNum());
        }
    }
}
