/*
 * Presents the college privilege details: a fixed list of four privilege entries, an image banner,
 * and a button that moves on to YbCollegeActivity. initView styles the title bar, then builds the
 * list and the banner. The list data is written inline and bound by a BaseQuickAdapter whose rows
 * load their icons through Fresco's SimpleDraweeView. The banner loads each image through
 * Universal Image Loader. initData and doNetWork are empty, so nothing on this page is fetched.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.privilege;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.index.YbCollegeActivity;

/**
 * 学院特权详情页
 */
public class CollegeDetailActivity extends BaseActivity {

    ImageButton back;
    TextView tvLargeTitle;
    TextView tvSmallTitle;
    ConstraintLayout layoutCommonTitleBar;
    LinearLayout layoutPrivilegeTitle;
    RecyclerView rvPrivilege;
    Banner banner;
    TextView btn;
    RelativeLayout layoutBottomBtn;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_college_detail;
    }

    @Override
    protected void initView() {
        setStatusBarColor(R.color.color_privilege_college);
        layoutCommonTitleBar.setBackgroundColor(getResources().getColor(R.color.color_privilege_college));
        tvLargeTitle.setText("学院特权");
        tvSmallTitle.setVisibility(View.INVISIBLE);

        initRecyclerView();
        initBanner();
    }

    @Override
    protected void initData() {


    }

    @Override
    protected void setEvent() {
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish only marks this activity to close, so the startActivity after it still
                // runs, and the detail page does not stay behind the new screen.
                finish();
                startActivity(new Intent(CollegeDetailActivity.this, YbCollegeActivity.class));
            }
        });

    }


    private void initRecyclerView() {
        rvPrivilege.setLayoutManager(new LinearLayoutManager(this));
        // With nested scrolling disabled, the list does not take part in nested scrolling with a
        // scrolling parent.
        rvPrivilege.setNestedScrollingEnabled(false);

        List<PrivilegeItemBean> beans = new ArrayList<>();
        beans.add(new PrivilegeItemBean(Uri.parse("res://www.yuanbenshengxian.com.yuanbenshengxian/2131231552"), "大师课程", "您将有机会聆听行业大佬、业界专家的线上线下课程"));
        beans.add(new PrivilegeItemBean(Uri.parse("res://www.yuanbenshengxian.com.yuanbenshengxian/2131231554"), "精华资讯", "给您最新鲜最有价值的资讯内容"));
        beans.add(new PrivilegeItemBean(Uri.parse("res://www.yuanbenshengxian.com.yuanbenshengxian/2131231555"), "线下讲座", "定期开办线下讲座、沙龙，邀请大家名师分享智慧经验"));
        beans.add(new PrivilegeItemBean(Uri.parse("res://www.yuanbenshengxian.com.yuanbenshengxian/2131231553"), "司董会服务", "邀请同行，现场问诊，共享经验与资源，共筑行业壁垒"));

        // convert is called for each row with the bean at its position. It fills the title, the
        // intro and the icon, and reuses the views of the holder.
        rvPrivilege.setAdapter(new BaseQuickAdapter<PrivilegeItemBean, BaseViewHolder>(R.layout.item_privilege, beans) {
            @Override
            protected void convert(BaseViewHolder helper, PrivilegeItemBean item) {
                helper.setText(R.id.tv_title, item.getTitle());
                helper.setText(R.id.tv_intro, item.getIntro());
                SimpleDraweeView img = helper.getView(R.id.img);
                img.setImageURI(item.getImgUrl());
            }
        });
    }

    @Override
    protected void doNetWork() {


    }


    private void initBanner() {
        //设置banner样式
        banner.setBannerStyle(1);
        //设置图片加载器
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // getInstance returns the shared Universal Image Loader, which must already be
                // initialized with a configuration before displayImage is called.
                com.nostra13.universalimageloader.core.ImageLoader loader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
                // Options are rebuilt for every image. RGB_565 uses two bytes per pixel instead of
                // ARGB_8888's four, images are not scaled, and corners are rounded with a radius
                // of 25 pixels.
                DisplayImageOptions options = new DisplayImageOptions.Builder()
                        .cacheInMemory(true)
                        .cacheOnDisk(true)
                        .bitmapConfig(Bitmap.Config.RGB_565)
                        .imageScaleType(ImageScaleType.NONE)
                        .displayer(new RoundedBitmapDisplayer(25))
                        .build();
                // Each banner entry may be any object whose string form is an image URI, since
                // only path.toString() is used.
                loader.displayImage(path.toString(), imageView, options);
            }
        });
        //setOnBannerListener监听banner事件
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

            }
        });
        //轮播图片地址
        List<Object> imgUrls = new ArrayList<>();

        //设置轮播图片地址
        banner.setImages(imgUrls);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置自动轮播
        banner.isAutoPlay(true);
        // Lets the user swipe between pages as well as letting them advance automatically.
        banner.setViewPagerIsScroll(true);
        //banner停留时间
        banner.setDelayTime(3000);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }
}
