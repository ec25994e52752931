/*
 * Builds a course home screen with a collapsing header. The header holds a Banner carousel filled
 * by the showBanner request, a search box and a history button in a toolbar, and a tabbed pager
 * whose tabs come from the findListModule request. initView wires the header listener, sets up the
 * banner and prepares the empty pager lists; the banner and pager steps each start their own
 * request, and the responses later supply banner images and one CourseItenFragemnt per module. As
 * the app bar changes state, the toolbar background fades in over the banner's height. The search
 * box also animates, becoming a small icon when the bar is expanded and a wide "全局搜索" box when it
 * is collapsed.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.index;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.transition.AutoTransition;
import android.support.transition.TransitionManager;
import android.support.transition.TransitionSet;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.AppContext;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomViewPager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseFragment;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseResult;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.customview.MyTabLayout;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.courses.AppBarStateChangeListener;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.courses.CourseBannerBean;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.courses.CourseIndexAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.courses.CourseItenFragemnt;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.courses.CourseMenuListBean;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.courses.CourseTextIndexAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.courses.CourseVodIndexAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.courses.RecentlyPlayAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.search.SearchActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.DefaultObserver;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.RxTransformers;

public class IndexFragment2 extends BaseFragment {
    /**
     * Assigned by IndexFragment2$$ViewBinder on the view from onCreateView and nulled again in
     * onDestroyView.
     */
    Banner ivImg;
    ImageView back;
    TextView tvSearch;
    LinearLayout llSearch;
    ImageButton btnHistory;
    Toolbar toolbar;
    CollapsingToolbarLayout toolbarLayout;
    MyTabLayout tablayout;
    AppBarLayout appBar;
    CustomViewPager viewPager;

    // ViewPager中的Fragment集合
    private ArrayList<Fragment> fragmentList = null;
    /**
     * Kept in step with fragmentList: the module loop adds one title and one fragment per module,
     * so index i in each list belongs to the same page.
     */
    private ArrayList<String> list_Title = null;

    // banner数据
    private ArrayList<CourseBannerBean> ImgUrls;


    /**
     * Replaced on every beginDelayedTransition call, so it holds only the most recent transition.
     */
    private TransitionSet mSet;
    /**
     * True between onResume and onPause, false otherwise.
     */
    private boolean isResume=false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scrolling;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        initHeader();
        initBanner();
        // initBanner and this step both start requests, so the banner and the tabs fill in as
        // their responses arrive.
        initViewPagerAndTabLayout();
    }

    @Override
    protected void doNetWork() {

    }


    @Override
    protected void setEvent() {

        llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent in = new Intent(getContext(), SearchActivity.class);
                in.putExtra("tab", 3);
                startActivity(in);
            }
        });
        btnHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), RecentlyPlayAc.class));
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back finishes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });

    }

    private void initHeader() {
        //初始化toolbar颜色透明
        toolbarLayout.getBackground().mutate().setAlpha(0);
        // EXPANDED shrinks the search box and COLLAPSED widens it. Any other state only recomputes
        // the toolbar alpha.
        appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                //appbar滑动变化监听改变标题Alpha
                changeToolbarAlpha();
                //当appbar展开时将搜索控件变成较小的样式
                //当appbar折叠时将搜索控件变成较大的“全局搜索”样式
                if (state == State.EXPANDED) {
                    //展开状态
                    reduce();

                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    expand();
                }
            }
        });
    }

    private void initBanner() {
        ivImg.setBannerStyle(1);
        // Starts empty so the click listener has a list to check before any data arrives.
        ImgUrls = new ArrayList<>();
        ivImg.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Clicks made before banner data exists are ignored.
                if (ImgUrls == null || ImgUrls.size() == 0) {
                    return;
                }
                Intent intent = new Intent();
                // The file type picks the screen: VIDEO opens CourseVodIndexAc, AUDIO opens
                // CourseIndexAc, and anything else, including a null type, opens
                // CourseTextIndexAc.
                if ("VIDEO".equals(ImgUrls.get(position).getFileType())) {
                    intent.setClass(getContext(), CourseVodIndexAc.class);
                } else if ("AUDIO".equals(ImgUrls.get(position).getFileType())) {
                    intent.setClass(getContext(), CourseIndexAc.class);
                } else {
                    intent.setClass(getContext(), CourseTextIndexAc.class);
                }
                // The banner's atticId is passed as CourseGuid.
                intent.putExtra("CourseGuid", ImgUrls.get(position).getAtticId());
                // isWholeStation is added only when AppContext has a binder whose guid equals this
                // banner's atticId.
                if (AppContext.getmMyBinder() != null && AppContext.getmMyBinder().getGuid()
                        .equals(ImgUrls.get(position).getAtticId())) {
                    intent.putExtra("isWholeStation", true);
                }
                startActivity(intent);
            }
        });
        ivImg.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Each path is one of the URL strings given to update, parsed and set on the view.
                // createImageView supplies a Fresco SimpleDraweeView to load that URI.
                imageView.setImageURI(Uri.parse((String) path));
            }

            @Override
            public ImageView createImageView(Context context) {
                return new SimpleDraweeView(context);
            }
        });
        //设置播放动画
        ivImg.setBannerAnimation(Transformer.Default);
        //设置轮播时间
        ivImg.isAutoPlay(true);
        ivImg.setViewPagerIsScroll(true);
        // 10000 ms, so each slide stays for ten seconds.
        ivImg.setDelayTime(10000);
        //设置指示器位置（当banner模式中有指示器时）
        ivImg.setIndicatorGravity(6);
        //banner设置方法全部调用完毕时最后调用
        ivImg.start();

        // Requested after start(), so the images reach an already configured banner through
        // update.
        getBannerList();
    }

    //获取banner列表数据
    private void getBannerList() {
        ApiServiceManager.getApiService().showBanner()
                .compose(RxTransformers.transform((RxAppCompatActivity) getActivity()))
                .subscribe(new DefaultObserver<BaseResult<ArrayList<CourseBannerBean>>>(getActivity(), false) {
                    @Override
                    public void onSuccess(BaseResult<ArrayList<CourseBannerBean>> result) {
                        if (result == null) {
                            return;
                        }
                        if (result.getData() == null) {
                            return;
                        }
                        // ImgUrls is replaced before the size check. An empty response therefore
                        // also empties the list that clicks read from, while the banner keeps
                        // whatever it last showed.
                        ImgUrls = result.getData();
                        if (result.getData().size() == 0) {
                            return;
                        }
                        // Only the image URLs go to the banner, in the same order as ImgUrls, so a
                        // click position indexes the bean for that slide.
                        List<String> mImgUrls = new ArrayList<>();
                        for (CourseBannerBean banner : result.getData()) {
                            mImgUrls.add(banner.getImgUrl());
                        }

                        //设置图片网址或地址的集合
                        ivImg.update(mImgUrls);
                    }
                });
    }

    /**
     * @method 修改toolbar透明度变化
     *@params []
     *@return void
     *
     */

    private void changeToolbarAlpha() {
        // The app bar's top is 0 when fully expanded and negative as it scrolls up, so its
        // negation is the scrolled distance. A positive top leaves the background transparent.
        int offset = -appBar.getTop();
        if (offset < 0) {
            toolbarLayout.getBackground().mutate().setAlpha(0);
        } else {
            // Alpha is the scrolled distance over the banner height minus the toolbar height,
            // capped at 1. With a 600px banner and a 150px toolbar, scrolling 225px gives 0.5 and
            // an alpha value of 127, and 450px or more gives 255.
            float alpha = Math.min(1, (offset) / ((1.0f * ivImg.getHeight() - toolbar.getHeight() * 1.0f)));
            toolbarLayout.getBackground().mutate().setAlpha((int) (alpha * 255));
        }
    }

    /**
     * @method 搜索变化
     *@params []
     *@return void
     *
     */
    private void expand() {
        // In the collapsed state the box fills the width, with a 45dp left margin and 10dp on the
        // other sides, and shows the global search label.
        tvSearch.setText("全局搜索");
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) llSearch.getLayoutParams();
        layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
        layoutParams.setMargins(dip2px(45), dip2px(10), dip2px(10), dip2px(10));
        llSearch.setLayoutParams(layoutParams);
        beginDelayedTransition(llSearch);
    }

    private void reduce() {
        tvSearch.setText("");
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) llSearch.getLayoutParams();
        // In the expanded state the label is cleared and the box shrinks to 32dp wide with no left
        // margin.
        layoutParams.width = dip2px(32);
        layoutParams.setMargins(dip2px(0), dip2px(10), dip2px(10), dip2px(10));
        llSearch.setLayoutParams(layoutParams);
        beginDelayedTransition(llSearch);
    }

    //修改视图属性时的渐变过渡
    void beginDelayedTransition(ViewGroup view) {
        // Each call builds a fresh 300 ms AutoTransition, which fades and resizes the changes made
        // within the given view group.
        mSet = new AutoTransition();
        mSet.setDuration(300);
        TransitionManager.beginDelayedTransition(view, mSet);
    }

    //dp转px
    private int dip2px(float dipValue) {
        // Rounds to the nearest pixel: at density 2.75, 45dp gives 123.75 + 0.5 = 124.25, which
        // truncates to 124.
        float scale = getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    //获取模块列表
    private void initViewPagerAndTabLayout() {
        // Both lists start empty and are filled only when the module response arrives.
        fragmentList = new ArrayList<>();
        list_Title = new ArrayList<>();

        getfindListModule();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the view fields from the view that the base class inflated.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the view fields after the base class has torn down the view.
        ButterKnife.unbind(this);
    }

    private void getfindListModule() {
        ApiServiceManager.getApiService().findListModule().compose(RxTransformers.transform((RxAppCompatActivity) getActivity()))
                .subscribe(new DefaultObserver<BaseResult<ArrayList<CourseMenuListBean>>>(getActivity(), false) {
                    @Override
                    public void onSuccess(BaseResult<ArrayList<CourseMenuListBean>> result) {
                        // A null response, missing data or an empty list leaves the pager without
                        // an adapter.
                        if (result == null || result.getData() == null || result.getData().size() == 0)
                            return;
                        for (CourseMenuListBean courseMenuListBean : result.getData()) {
                            list_Title.add(courseMenuListBean.getModuleName());
                            // Each module gets its own page fragment, given the module guid
                            // through setId.
                            CourseItenFragemnt homeFragment = CourseItenFragemnt.newInstance();
                            homeFragment.setId(courseMenuListBean.getGuid());
                            fragmentList.add(homeFragment);
                        }

                        // 创建ViewPager适配器
                        MyPagerAdapter pagerAdapter = new MyPagerAdapter(getChildFragmentManager(), fragmentList, list_Title);
                        viewPager.setAdapter(pagerAdapter);
                        tablayout.setViewPager(viewPager);


                    }
                });
    }

    // 定义FragmentPagerAdapter适配器
    public class MyPagerAdapter extends FragmentPagerAdapter {
        /**
         * Holds the same list objects that were passed in, not copies, so changes to the
         * fragment's lists show through here.
         */
        private List<Fragment> fragmentList;
        private List<String> list_Title;

        public MyPagerAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> list_Title) {
            super(fm);
            this.fragmentList = fragmentList;
            this.list_Title = list_Title;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            // Counts titles; the two lists are filled together, so the count also matches the
            // number of fragments.
            return list_Title.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {

            return list_Title.get(position);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        isResume=true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isResume=false;
    }
}
