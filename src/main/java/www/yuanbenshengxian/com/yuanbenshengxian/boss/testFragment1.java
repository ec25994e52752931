/*
 * Fragment with a four-image pager and four text tabs, each with an underline tag, kept in step in
 * both directions. onCreateView inflates and binds the layout, then setSm installs the adapter, a
 * page listener and the tab click handlers. choseTag is the single place where highlighting
 * changes, and both swipes and taps call it. Views are unbound in onDestroyView.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.boss;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;

public class testFragment1 extends Fragment {

    CustomFontTextView item1Tv;
    View item1Tag;
    CustomFontTextView item2Tv;
    View item2Tag;
    CustomFontTextView item3Tv;
    View item3Tag;
    CustomFontTextView item4Tv;
    View item4Tag;
    ViewPager viewPager;

    /**
     * Image order matches tabs 1 to 4 and pager positions 0 to 3.
     */
    private int[] images = new int[]{R.drawable.item1, R.drawable.item2,
            R.drawable.item3, R.drawable.item4};
    private ArrayList<Fragment> fragments = new ArrayList();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_boss_item1, null);
        // Binding has to come before setSm, because setSm uses the bound pager and tab views.
        ButterKnife.bind(this, view);
        setSm();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     *  Called when the Fragment is visible to the user.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    private void setSm(){
        PagerAdapter adapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return images.length;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                SimpleDraweeView imageView = new SimpleDraweeView(getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setImageURI(Uri.parse("res://www.yuanbenshengxian.com.yuanbenshengxian/" + images[position]));
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the view itself, so identity is the match test.
                return view == object;
            }
        };
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping moves the highlight to the new page's tab.
                choseTag(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        item1Tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The highlight is set before moving the pager. When the page really changes,
                // onPageSelected calls choseTag again with the same index, which has no further
                // effect.
                choseTag(0);
                viewPager.setCurrentItem(0);
            }
        });
        item2Tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                choseTag(1);
                viewPager.setCurrentItem(1);
            }
        });
        item3Tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                choseTag(2);
                viewPager.setCurrentItem(2);
            }
        });
        item4Tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                choseTag(3);
                viewPager.setCurrentItem(3);
            }
        });
    }

    /**
     * Resets all four tabs to gray text and white tags, then colors only the tab at i. An index
     * outside 0 to 3 leaves every tab unhighlighted. Until the first call, the layout's own colors
     * are shown.
     */
    private void choseTag(int i){
        item1Tv.setTextColor(getResources().getColor(R.color.gray136));
        item2Tv.setTextColor(getResources().getColor(R.color.gray136));
        item3Tv.setTextColor(getResources().getColor(R.color.gray136));
        item4Tv.setTextColor(getResources().getColor(R.color.gray136));
        item1Tag.setBackgroundColor(getResources().getColor(R.color.white));
        item2Tag.setBackgroundColor(getResources().getColor(R.color.white));
        item3Tag.setBackgroundColor(getResources().getColor(R.color.white));
        item4Tag.setBackgroundColor(getResources().getColor(R.color.white));
        switch (i){
            case 0:
                item1Tv.setTextColor(getResources().getColor(R.color.colorPrimary_Boss));
                item1Tag.setBackgroundColor(getResources().getColor(R.color.colorPrimary_Boss));
                break;
            case 1:
                item2Tv.setTextColor(getResources().getColor(R.color.colorPrimary_Boss));
                item2Tag.setBackgroundColor(getResources().getColor(R.color.colorPrimary_Boss));
                break;
            case 2:
                item3Tv.setTextColor(getResources().getColor(R.color.colorPrimary_Boss));
                item3Tag.setBackgroundColor(getResources().getColor(R.color.colorPrimary_Boss));
                break;
            case 3:
                item4Tv.setTextColor(getResources().getColor(R.color.colorPrimary_Boss));
                item4Tag.setBackgroundColor(getResources().getColor(R.color.colorPrimary_Boss));
                break;
        }


    }

}
