/*
 * Runs a swipeable guide of four image pages with a row of indicator dots. Page changes can come
 * from two directions. A swipe in the SwitchLayout reports a new index to MOnViewChangeListener,
 * and a tap on a dot goes through MOnClickListener. Both paths update the shared mCurSel through
 * setCurPoint. Swiping past the last page clears the shared BitmapCache and closes the screen.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.three.activity;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BitmapCache;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.OnViewChangedListener;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.SwitchLayout;

public class Guide2Activity extends BaseActivity {

    SimpleDraweeView guide1;
    SimpleDraweeView guide2;
    SimpleDraweeView guide3;
    SimpleDraweeView guide4;
    SwitchLayout switchLayoutID;
    LinearLayout linerLayoutID;
    /**
     * mViewCount is the number of pages, mCurSel is the index of the page shown, and mImageViews
     * holds the dot for each page, in the same order as the pages.
     */
    int mViewCount;
    int mCurSel;
    ImageView[] mImageViews;
    BitmapCache bitmapCache = BitmapCache.getInstance();

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_guide2);
        ButterKnife.bind(this);
    }

    @Override
    protected void setAllClick() {

    }

    @Override
    protected void loadNetData() {

    }

    @Override
    protected void initViews() {
        Uri g1Uri = Uri.parse("res://www.yuanbenshengxian.com.yuanbenshengxian/2131231385");
        Uri g2Uri = Uri.parse("res://www.yuanbenshengxian.com.yuanbenshengxian/2131231386");
        Uri g3Uri = Uri.parse("res://www.yuanbenshengxian.com.yuanbenshengxian/2131231387");
        Uri g4Uri = Uri.parse("res://www.yuanbenshengxian.com.yuanbenshengxian/2131231388");
        guide1.setImageURI(g1Uri);
        guide2.setImageURI(g2Uri);
        guide3.setImageURI(g3Uri);
        guide4.setImageURI(g4Uri);
        // The page count comes from the switcher's children. The indicator row must have at least
        // that many children, each one an ImageView, or the cast or the array access fails.
        mViewCount = switchLayoutID.getChildCount();
        mImageViews = new ImageView[mViewCount];
        for (int i = 0; i < mViewCount; i++) {
            mImageViews[i] = (ImageView) linerLayoutID.getChildAt(i);
            // Every dot starts enabled, and only the dot for the current page is disabled. The tag
            // stores the dot's index so the click listener can tell which page to show.
            mImageViews[i].setEnabled(true);
            mImageViews[i].setOnClickListener(new MOnClickListener());
            mImageViews[i].setTag(i);
        }
        mCurSel = 0;
        // Page 0 is marked current before the change listener is attached.
        mImageViews[mCurSel].setEnabled(false);
        switchLayoutID.setOnViewChangeListener(new MOnViewChangeListener());
    }

    @Override
    protected void process() {

    }

    private class MOnViewChangeListener implements OnViewChangedListener {

        @Override
        public void onViewChange(int view) {
            System.out.println("view:--" + view);
            // Negative indexes and repeats of the current page are ignored.
            if (view < 0)
                return;
            if (mCurSel == view)
                return;
            // scrolling past the last page closes the guide
            if (view > mViewCount - 1) {
                System.out.println("finish activity");
                bitmapCache.clearCache();
                Guide2Activity.this.finish();
            }
            setCurPoint(view);
        }
    }

    private void setCurPoint(int postion) {
        // Indexes out of range, or equal to the current page, leave the dots unchanged. Otherwise
        // the old dot is enabled again, the new dot is disabled, and mCurSel moves to the new
        // index.
        if (postion < 0 || postion > mViewCount - 1 || mCurSel == postion)
            return;
        mImageViews[mCurSel].setEnabled(true);
        mImageViews[postion].setEnabled(false);
        mCurSel = postion;
    }

    private class MOnClickListener implements View.OnClickListener {
        public void onClick(View v) {
            // The dot index is read back from the tag set in initViews. The dots are updated
            // first, so if the switcher then reports the same index, onViewChange returns early
            // because it matches mCurSel.
            int pos = (Integer) (v.getTag());
            System.out.println("pos:--" + pos);
            setCurPoint(pos);
            switchLayoutID.snapToScreen(pos);
        }
    }
}
