/*
 * Shows a full-screen, swipeable series of four guide images and reveals a button only on the last
 * one. initView builds one ImageView per drawable, and a PagerAdapter hands these same instances
 * to the ViewPager. A page listener toggles the button, and setEvent gives it a click action. That
 * action records in the "config" preferences that the guide has been seen, opens the theme chooser
 * and closes this screen. initView and setEvent depend on mViewPager and btn already being bound.
 */
package www.yuanbenshengxian.com.yuanbenshengxian;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.choosethme.ChooseThmeAc;

public class YbCloudGuidActivity extends BaseActivity {
    ViewPager mViewPager;

    private ArrayList<ImageView> mImageViewList;
    /**
     * Page order follows this array, and its length sets the page count, so adding a drawable here
     * adds a page.
     */
    private int[] mImageIds = new int[]{R.drawable.ybcloud_guide1, R.drawable.ybcloud_guide2, R.drawable.ybcloud_guide3, R.drawable.ybcloud_guide4};
    TextView btn;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yb_cloud_guid;
    }

    @Override
    protected void initView() {
        setFullscreen();
        // Each view is created once and reused by the adapter, never rebuilt per page.
        mImageViewList = new ArrayList<>();
        for (int i = 0; i < mImageIds.length; i++) {
            ImageView view = new ImageView(this);
            view.setBackgroundResource(mImageIds[i]);
            mImageViewList.add(view);
        }
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mImageViewList.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                // Returns the prebuilt view for the position, so destroyItem must remove it from
                // the container before the pager can add it again.
                ImageView view = mImageViewList.get(position);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((ImageView) object);

            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // The key returned by instantiateItem is the view itself, so identity comparison
                // is enough.
                return view == object;
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The button shows only on the last index; with four images it appears at position
                // 3 and is hidden again when the user swipes back to 0 to 2.
                btn.setVisibility(position == mImageViewList.size() - 1 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setEvent() {
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is written with apply(), asynchronously, before navigation, so the
                // guide is marked as seen even though this activity finishes right after.
                getSharedPreferences("config", MODE_PRIVATE).edit().putBoolean("isFirstIn", false).apply();//第一次进入
                // Passes the extra "form" with value 1 to ChooseThmeAc.
                startActivity(new Intent(YbCloudGuidActivity.this, ChooseThmeAc.class).putExtra("form", 1));
                // Finishing removes the guide from the back stack, so Back in the theme chooser
                // does not return here.
                finish();
            }
        });
    }

    @Override
    protected void doNetWork() {

    }
}
