package www.yuanbenshengxian.com.yuanbenshengxian.diyview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The ViewPager of the order and customer lists (tabs through TabPageIndicator). The support
 * ViewPager already leaves a swipe to a child that can scroll sideways, so nothing is added.
 */
public class ViewPagerCompat extends ViewPager {

    public ViewPagerCompat(Context context) {
        super(context);
    }

    public ViewPagerCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
