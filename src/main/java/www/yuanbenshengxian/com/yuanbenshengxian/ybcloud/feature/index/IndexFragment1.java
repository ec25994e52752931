package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.index;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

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
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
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
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.MyRefreshView;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseFragment;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseResult;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.courses.CourseIndexAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.courses.CourseTextIndexAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.courses.CourseVodIndexAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.discuss.DiscussDetailAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.discuss.DiscussMainAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.location.LocationActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginYbCloudActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.message.MsgMainAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.search.SearchActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.watchnews.WatchNewsDetailAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.watchnews.WatchNewsMainAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.BehaviorHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.DefaultObserver;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.RxTransformers;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.util.ToastUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.zsx.FoundFreshActivity;

/**
 * 首页1
 */
public class IndexFragment1 extends BaseFragment {
    @Bind(R.id.layout_search)
    RelativeLayout layoutSearch;
    @Bind(R.id.layout_new_msg)
    RelativeLayout layoutNewMsg;
    @Bind(R.id.btn_new_msg)
    LinearLayout btnNewMsg;
    @Bind(R.id.img_new_msg)
    SimpleDraweeView imgNewMsg;
    @Bind(R.id.btn_msg)
    ImageView btnMsg;
    @Bind(R.id.ic_nmz)
    ImageView icNmz;
    @Bind(R.id.tv_title)
    TextView itemNmzTvTitle1;
    @Bind(R.id.img)
    SimpleDraweeView itemNmzImg;
    @Bind(R.id.item_nmz_tv_fb1)
    TextView itemNmzTvFb1;
    @Bind(R.id.item_nmz_tv_time1)
    TextView itemNmzTvTime1;
    @Bind(R.id.item_nmz_tv_title2)
    TextView itemNmzTvTitle2;
    @Bind(R.id.item_nmz_tv_fb2)
    TextView itemNmzTvFb2;
    @Bind(R.id.item_nmz_tv_time2)
    TextView itemNmzTvTime2;
    @Bind(R.id.item_nmz_tv_title3)
    TextView itemNmzTvTitle3;
    @Bind(R.id.item_nmz_tv_fb3)
    TextView itemNmzTvFb3;
    @Bind(R.id.item_nmz_tv_time3)
    TextView itemNmzTvTime3;
    @Bind(R.id.tkl_layout)
    TwinklingRefreshLayout tklLayout;
    @Bind(R.id.tv_daka)
    TextView tvDaka;
    @Bind(R.id.banner)
    Banner banner;
    @Bind(R.id.btn_lwt)
    TextView btnLwt;
    @Bind(R.id.btn_sxw)
    TextView btnSxw;
    @Bind(R.id.tv_jrhq)
    TextView tvJrhq;
    @Bind(R.id.btn_location)
    TextView btnLocation;
    @Bind(R.id.recycler_view_horizontal)
    RecyclerView rvHorizontal;
    @Bind(R.id.recycler_view_vertical)
    RecyclerView rvVertical;

    @Bind(R.id.layout_news0)
    View layoutNews0;
    @Bind(R.id.layout_news1)
    View layoutNews1;
    @Bind(R.id.layout_news2)
    View layoutNews2;
    @Bind(R.id.red_point)
    ImageView redPoint;

    private List<Index1DataBean.NewsEntity> news;
    private List<Index1DataBean.ActivityEntity> bannerList;

    private BaseQuickAdapter<List<?>, BaseViewHolder> vAdapter;
    private List<List<?>> vList;
    private List<Integer> vCurPositions;

    @Bind(R.id.btn_lcb)
    TextView btnLcb;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index_fragment1;
    }

    @Override
    protected void initView() {
        initTklLayout();
        initBanner();
        initRvHorizontal();
        initRvVertical();
        addGuid();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void doNetWork() {
        refreshData();
        readPushInteract();
        readPushCkec();
    }

    @Override
    protected void setEvent() {
    }

    private boolean isResume = false;

    @Override
    public void onStart() {
        super.onStart();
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
        isResume = true;
        readPushInteract();
        readPushCkec();
        startActivity(new Intent(getContext(), BannerH5Ac.class));
    }

    @Override
    public void onPause() {
        super.onPause();
        isResume = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResume) {
            readPushInteract();
            readPushCkec();
        }
    }

    @OnClick({R.id.layout_search, R.id.btn_new_msg, R.id.btn_msg, R.id.btn_xcws, R.id.btn_zsx, R.id.btn_lwt, R.id.btn_sxw, R.id.btn_location, R.id.layout_news0, R.id.layout_news1, R.id.layout_news2, R.id.btn_lcb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_search:
                Intent intent = new Intent(getContext(), SearchActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_new_msg:
                startActivity(new Intent(getContext(), MsgMainAc.class).putExtra("MSG_TYPE", 1));
                break;
            case R.id.btn_msg:
                startActivity(new Intent(getContext(), MsgMainAc.class));
                break;
            case R.id.btn_xcws:
                startActivity(new Intent(getContext(), SchoolMealActivity.class));
                break;
            case R.id.btn_zsx:
                startActivity(new Intent(getContext(), FoundFreshActivity.class));
                break;
            case R.id.btn_lwt:
                startActivity(new Intent(getContext(), DiscussMainAc.class));
                break;
            case R.id.btn_sxw:
                startActivity(new Intent(getContext(), WatchNewsMainAc.class));
                break;
            case R.id.btn_location:
                startActivity(new Intent(getContext(), LocationActivity.class));
                break;
            case R.id.layout_news0:
                if (news != null && news.size() > 0) {
                    startActivity(new Intent(getContext(), WatchNewsDetailAc.class).putExtra("newsId", news.get(0).getGuid()));
                }
                break;
            case R.id.layout_news1:
                if (news != null && news.size() > 1) {
                    startActivity(new Intent(getContext(), WatchNewsDetailAc.class).putExtra("newsId", news.get(1).getGuid()));
                }
                break;
            case R.id.layout_news2:
                if (news != null && news.size() > 2) {
                    startActivity(new Intent(getContext(), WatchNewsDetailAc.class).putExtra("newsId", news.get(2).getGuid()));
                }
                break;
            case R.id.btn_lcb:
                if (LoginManager.isLogin()){
                    if (LoginManager.isLcbLogin()){
                        Intent lcbIntent = new Intent(getActivity(), MainActivity.class);
                        startActivity(lcbIntent);
                    }else {
                        ToastUtils.getInstance(getContext()).showToast("尚未开通\"理菜宝\"");
                    }
                } else {
                    Intent loginIntent = new Intent(getActivity(), LoginYbCloudActivity.class);
                    startActivity(loginIntent);
                }
                break;
        }
    }

    private void initRvHorizontal() {
        rvHorizontal.setLayoutManager(new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false));
        List<String> hList = new ArrayList<>();
        BaseQuickAdapter<String, BaseViewHolder> hAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_index1_horizontal, hList) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {

            }
        };
        rvHorizontal.setAdapter(hAdapter);
        rvHorizontal.setNestedScrollingEnabled(false);
        hAdapter.bindToRecyclerView(rvHorizontal);
        hAdapter.setEmptyView(R.layout.empty_layout_index1_market);
    }

    private void initRvVertical() {
        rvVertical.setLayoutManager(new LinearLayoutManager(getContext()));
        vList = new ArrayList<>();

        vCurPositions = new ArrayList<>();

        vAdapter = new BaseQuickAdapter<List<?>, BaseViewHolder>(R.layout.item_index1_vertical, vList) {
            @Override
            protected void convert(BaseViewHolder h, List<?> list) {
                int position = h.getAdapterPosition();
                switch (position) {
                    case 0:
                        h.setText(R.id.tv_tab, "今日课堂");
                        Index1DataBean.SessionEntity entity_class = ((Index1DataBean.SessionEntity) list.get(vCurPositions.get(0)));
                        List<String> img_class = entity_class.getSurfaceImg();
                        if (img_class != null && img_class.size() > 0) {
                            ((SimpleDraweeView) h.getView(R.id.img)).setImageURI(img_class.get(0));
                        }
                        h.setText(R.id.tv_title, entity_class.getTitle());
                        h.setText(R.id.tv_content, entity_class.getIntro());
                        h.setText(R.id.tv_count, String.valueOf(entity_class.getPayNum()));
                        h.setGone(R.id.college_tag, !("GENERAL".equals(entity_class.getPrivilegeLevel())));
                        h.setVisible(R.id.tv_content, true);
                        Drawable drawable_class;
                        if ("音频".equals(entity_class.getFileType())) {
                            drawable_class = getResources().getDrawable(R.drawable.ic_index1_voice);
                        } else if ("视频".equals(entity_class.getFileType())) {
                            drawable_class = getResources().getDrawable(R.drawable.ic_index1_video);
                        } else {
                            drawable_class = getResources().getDrawable(R.drawable.ic_index1_read);
                        }
                        drawable_class.setBounds(0, 0, drawable_class.getMinimumWidth(), drawable_class.getMinimumHeight());
                        ((TextView) h.getView(R.id.tv_count)).setCompoundDrawables(drawable_class, null, null, null);
                        h.setGone(R.id.tv_exchange, list.size() != 1);
                        break;
                    case 1:
                        h.setText(R.id.tv_tab, "热门讨论");
                        Index1DataBean.DiscussEntity entity_discuss = ((Index1DataBean.DiscussEntity) list.get(vCurPositions.get(1)));
                        List<String> img_discuss = entity_discuss.getProblemImg();
                        if (img_discuss != null && img_discuss.size() > 0) {
                            ((SimpleDraweeView) h.getView(R.id.img)).setImageURI(img_discuss.get(0));
                        }
                        h.setText(R.id.tv_title, entity_discuss.getProblemTitle());
                        h.setText(R.id.tv_content, entity_discuss.getProblemContent());
                        h.setText(R.id.tv_count, String.valueOf(entity_discuss.getCommentNum()));
                        h.setGone(R.id.college_tag, false);
                        h.setVisible(R.id.tv_content, false);
                        Drawable drawable_discuss = getResources().getDrawable(R.drawable.ic_index1_article);
                        drawable_discuss.setBounds(0, 0, drawable_discuss.getMinimumWidth(), drawable_discuss.getMinimumHeight());
                        ((TextView) h.getView(R.id.tv_count)).setCompoundDrawables(drawable_discuss, null, null, null);
                        h.setGone(R.id.tv_exchange, list.size() != 1);
                        break;
                    case 2:
                        h.setText(R.id.tv_tab, "鲜果说");
                        Index1DataBean.SpeakEntity entity_speak = ((Index1DataBean.SpeakEntity) list.get(vCurPositions.get(2)));
                        List<String> img_vernal = entity_speak.getSurfaceImg();
                        if (img_vernal != null && img_vernal.size() > 0) {
                            ((SimpleDraweeView) h.getView(R.id.img)).setImageURI(img_vernal.get(0));
                        }
                        h.setText(R.id.tv_title, entity_speak.getTitle());
                        h.setText(R.id.tv_content, entity_speak.getIntro());
                        h.setText(R.id.tv_count, String.valueOf(entity_speak.getPayNum()));
                        h.setGone(R.id.college_tag, !("GENERAL".equals(entity_speak.getPrivilegeLevel())));
                        h.setVisible(R.id.tv_content, true);
                        Drawable drawable_vernal;
                        if ("音频".equals(entity_speak.getFileType())) {
                            drawable_vernal = getResources().getDrawable(R.drawable.ic_index1_voice);
                        } else if ("视频".equals(entity_speak.getFileType())) {
                            drawable_vernal = getResources().getDrawable(R.drawable.ic_index1_video);
                        } else {
                            drawable_vernal = getResources().getDrawable(R.drawable.ic_index1_read);
                        }
                        drawable_vernal.setBounds(0, 0, drawable_vernal.getMinimumWidth(), drawable_vernal.getMinimumHeight());
                        ((TextView) h.getView(R.id.tv_count)).setCompoundDrawables(drawable_vernal, null, null, null);
                        h.setGone(R.id.tv_exchange, false);
                        break;
                }
                h.addOnClickListener(R.id.tv_exchange);
            }
        };
        rvVertical.setAdapter(vAdapter);
        rvVertical.setNestedScrollingEnabled(false);

        vAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                vCurPositions.set(position, vCurPositions.get(position) + 1);
                if (vCurPositions.get(position) == vList.get(position).size()) {
                    vCurPositions.set(position, 0);
                }
                vAdapter.notifyItemChanged(position);
            }
        });

        vAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int p) {
                Object entity = vList.get(p).get(vCurPositions.get(p));
                switch (p) {
                    case 0:
                        final Index1DataBean.SessionEntity entity0 = (Index1DataBean.SessionEntity) entity;
                        BehaviorHelper.addCollect((RxAppCompatActivity) getActivity(), entity0.getGuid(), "ATTIC", "READ", new BehaviorHelper.OnSuccessListener() {
                            @Override
                            public void onSuccess(BaseResult result) {
                                Intent intent0 = new Intent();
                                intent0.putExtra("CourseGuid", entity0.getGuid());
                                intent0.putExtra("CourseTitle", entity0.getTitle());
                                intent0.putExtra("CoursePlayNum", "" + entity0.getPayNum());
                                if ("音频".equals(entity0.getFileType())) {
                                    intent0.setClass(getContext(), CourseIndexAc.class);
                                    List<String> courseImg = entity0.getSurfaceImg();
                                    if (courseImg != null && courseImg.size() != 0) {
                                        intent0.putExtra("CourseImg", courseImg.get(0));
                                    } else {
                                        intent0.putExtra("CourseImg", "");
                                    }
                                } else if ("视频".equals(entity0.getFileType())) {
                                    intent0.setClass(getContext(), CourseVodIndexAc.class);
                                } else {
                                    intent0.setClass(getContext(), CourseTextIndexAc.class);
                                }
                                // 当前正在播放的就是这节课
                                if (AppContext.getmMyBinder() != null
                                        && AppContext.getmMyBinder().getGuid().equals(entity0.getGuid())) {
                                    intent0.putExtra("isWholeStation", true);
                                }
                                startActivity(intent0);
                            }
                        });
                        break;
                    case 1:
                        final Index1DataBean.DiscussEntity entity1 = (Index1DataBean.DiscussEntity) entity;
                        BehaviorHelper.addCollect((RxAppCompatActivity) getActivity(), entity1.getGuid(), "PROBLEM", "READ", new BehaviorHelper.OnSuccessListener() {
                            @Override
                            public void onSuccess(BaseResult result) {
                                Intent intent1 = new Intent();
                                intent1.setClass(getContext(), DiscussDetailAc.class);
                                intent1.putExtra("prosId", entity1.getGuid());
                                startActivity(intent1);
                            }
                        });
                        break;
                    case 2:
                        final Index1DataBean.SpeakEntity entity2 = (Index1DataBean.SpeakEntity) entity;
                        BehaviorHelper.addCollect((RxAppCompatActivity) getActivity(), entity2.getGuid(), "ATTIC", "READ", new BehaviorHelper.OnSuccessListener() {
                            @Override
                            public void onSuccess(BaseResult result) {
                                Intent intent2 = new Intent();
                                intent2.putExtra("CourseGuid", entity2.getGuid());
                                intent2.putExtra("CourseTitle", entity2.getTitle());
                                intent2.putExtra("CoursePlayNum", "" + entity2.getPayNum());
                                if ("音频".equals(entity2.getFileType())) {
                                    intent2.setClass(getContext(), CourseIndexAc.class);
                                    List<String> courseImg = entity2.getSurfaceImg();
                                    if (courseImg != null && courseImg.size() != 0){
                                        intent2.putExtra("CourseImg", courseImg.get(0));
                                    } else {
                                        intent2.putExtra("CourseImg", "");
                                    }
                                } else if ("视频".equals(entity2.getFileType())) {
                                    intent2.setClass(getContext(), CourseVodIndexAc.class);
                                } else {
                                    intent2.setClass(getContext(), CourseTextIndexAc.class);
                                }
                                startActivity(intent2);
                            }
                        });
                        break;
                }
            }
        });
    }

    private void setOutline(final View img) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            img.setClipToOutline(true);
            img.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(android.view.View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 25);
                }
            });
        }
    }

    private void initBanner() {
        setOutline(banner);
        //设置banner样式（圆形指示器）
        banner.setBannerStyle(1);
        //设置图片加载器
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                DisplayImageOptions options = new DisplayImageOptions.Builder()
                        .cacheInMemory(true).cacheOnDisk(true)
                        .displayer(new RoundedBitmapDisplayer(25))
                        .bitmapConfig(Bitmap.Config.RGB_565)
                        .imageScaleType(ImageScaleType.NONE)
                        .build();
                com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(path.toString(), imageView, options);
            }
        });
        //设置点击事件
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                startActivity(new Intent(getContext(), Index1BannerActivity.class).putExtra("guid", bannerList.get(position).getGuid()));
            }
        });
        //设置图片集合
        List<String> images = new ArrayList<>();
        banner.setImages(images);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置viewpager是否可以滑动
        banner.setViewPagerIsScroll(true);
        //设置轮播时间
        banner.setDelayTime(3000);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    private void initTklLayout() {
        tklLayout.setOverScrollHeight(100);
        tklLayout.setEnableLoadmore(false);
        tklLayout.setEnableRefresh(true);
        tklLayout.setOverScrollBottomShow(true);
        tklLayout.setOverScrollTopShow(true);
        MyRefreshView refreshView = new MyRefreshView(getContext());
        refreshView.setTextColor(getResources().getColor(R.color.colorWhite));
        tklLayout.setHeaderView(refreshView);
        tklLayout.showRefreshingWhenOverScroll(true);
        tklLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                refreshData();
                readPushInteract();
                readPushCkec();
            }
        });
    }

    /**
     * 刷新数据
     */
    public void refreshData() {
        ApiServiceManager.getApiService().getNews()
                .compose(RxTransformers.transform(this))
                .subscribe(new DefaultObserver<BaseResult<Index1DataBean>>(getActivity(), tklLayout) {
                    @Override
                    public void onSuccess(BaseResult<Index1DataBean> result) {
                        Index1DataBean dataBean = result.getData();
                        if (dataBean != null) {
                            news = dataBean.getNews();
                            if (news != null && news.size() == 3) {
                                final Index1DataBean.NewsEntity entity0 = news.get(0);
                                itemNmzImg.setImageURI(entity0.getNewsImg());
                                itemNmzTvTitle1.setText(entity0.getNewsTitle());
                                itemNmzTvFb1.setText(entity0.getNewsAuthor());
                                itemNmzTvTime1.setText(entity0.getCreateTime());
                                layoutNews0.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        startNewsDetail(entity0.getGuid());
                                    }
                                });

                                final Index1DataBean.NewsEntity entity1 = news.get(1);
                                itemNmzTvTitle2.setText(entity1.getNewsTitle());
                                itemNmzTvFb2.setText(entity1.getNewsAuthor());
                                itemNmzTvTime2.setText(entity1.getCreateTime());
                                layoutNews1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        startNewsDetail(entity1.getGuid());
                                    }
                                });

                                final Index1DataBean.NewsEntity entity2 = news.get(2);
                                itemNmzTvTitle3.setText(entity2.getNewsTitle());
                                itemNmzTvFb3.setText(entity2.getNewsAuthor());
                                itemNmzTvTime3.setText(entity2.getCreateTime());
                                layoutNews2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        startNewsDetail(entity2.getGuid());
                                    }
                                });
                            }
                            List<String> imgList = new ArrayList<>();
                            bannerList = dataBean.getActivity();
                            for (int i = 0; i < bannerList.size(); i++) {
                                imgList.add(bannerList.get(i).getImgUrl());
                            }
                            banner.update(imgList);

                            List<Index1DataBean.SessionEntity> c_session = dataBean.getSession();
                            vList.clear();
                            vCurPositions.clear();
                            if (c_session != null && c_session.size() > 0) {
                                vList.add(c_session);
                                List<Index1DataBean.DiscussEntity> c_discuss = dataBean.getDiscuss();
                                if (c_discuss != null && c_discuss.size() > 0) {
                                    vList.add(c_discuss);
                                    List<Index1DataBean.SpeakEntity> c_speak = dataBean.getSpeak();
                                    if (c_speak != null && c_speak.size() > 0) {
                                        vList.add(c_speak);
                                    }
                                }
                            }

                            for (int i = 0; i < vList.size(); i++) {
                                vCurPositions.add(0);
                            }

                            vAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    private void startNewsDetail(final String relationGuid) {
        BehaviorHelper.addCollect((RxAppCompatActivity) getActivity(), relationGuid, "NEWS", "READ", new BehaviorHelper.OnSuccessListener() {
            @Override
            public void onSuccess(BaseResult result) {
                Intent intent = new Intent(getContext(), WatchNewsDetailAc.class);
                intent.putExtra("newsId", relationGuid);
                startActivity(intent);
            }
        });
    }

    /**
     * 未读消息
     */
    private void readPushInteract() {
        if (LoginManager.isLogin()) {
            ApiServiceManager.getApiService().readPushInteract()
                    .compose(RxTransformers.transform(this))
                    .subscribe(new DefaultObserver<BaseResult<PushInteractBean>>(getActivity(), false) {
                        @Override
                        public void onSuccess(BaseResult<PushInteractBean> result) {
                            PushInteractBean dataBean = result.getData();
                            if (dataBean != null) {
                                layoutNewMsg.setVisibility(dataBean.isReadPushCkec() ? View.VISIBLE : View.GONE);
                                imgNewMsg.setImageURI(dataBean.getHeadImg());
                            } else {
                                layoutNewMsg.setVisibility(View.GONE);
                            }
                        }
                    });
        } else {
            layoutNewMsg.setVisibility(View.GONE);
        }
    }

    /**
     * 未读消息红点
     */
    private void readPushCkec() {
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

    private void addGuid() {
        Animation enterAnimation = new AlphaAnimation(0f, 1f);
        enterAnimation.setDuration(600);
        enterAnimation.setFillAfter(true);
        Animation exitAnimation = new AlphaAnimation(1f, 0f);
        exitAnimation.setDuration(600);
        exitAnimation.setFillAfter(true);

        GuidePage guidePage = GuidePage.newInstance()
                .setEnterAnimation(enterAnimation)
                .setExitAnimation(exitAnimation)
                .addHighLight(btnLcb, HighLight.Shape.CIRCLE, 5, 5, new RelativeGuide(R.layout.lcb_guid, 112, 10) {
                    @Override
                    protected void offsetMargin(MarginInfo marginInfo, ViewGroup parent, View component) {
                        int width = component.getWidth();
                        marginInfo.leftMargin -= DensityUtil.dip2px(getContext(), 180);
                    }
                });

        NewbieGuide.with(getActivity())
                .setLabel("lcbGuid")
                .setShowCounts(2)
                .alwaysShow(false)
                .addGuidePage(guidePage).show();
    }
}
