/*
 * Drives the insurance list under Robolectric. It builds the activity, lays out its recycler so
 * rows exist as child views, then clicks the middle tier and checks the intent that click started.
 * It then builds the web page activity from that same intent and checks the page's title and the
 * URL its WebView loaded.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.insurance;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static www.yuanbenshengxian.com.yuanbenshengxian.TestSupport.*;
import static www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.PortalTestSupport.layOut;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.PortalTestSupport;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager;

/** Insurance (InsuranceActivity): three tiers; a tier opens its page. */
@RunWith(RobolectricTestRunner.class)
public class InsuranceTest {

    @Before
    public void setUp() {
        PortalTestSupport.reset();
    }

    @Test
    public void tierOpensItsInsurancePage() {
        InsuranceActivity activity = Robolectric.buildActivity(InsuranceActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // A RecyclerView has no attached children until it has been laid out, so without this pass
        // getChildCount would be zero.
        layOut(list);
        assertEquals(3, list.getChildCount());
        assertEquals("发票免费寄送  |  每人次限额30万", text(list.getChildAt(1), R.id.tv_description));
        list.getChildAt(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(InsuranceWebActivity.class.getName(), next.getComponent().getClassName());
        // Index 1 is the second tier, and the page receives that index as the "tag" extra; the -1
        // default makes a missing extra fail the check.
        assertEquals(1, next.getIntExtra("tag", -1));

        // Building the page from the captured intent means it sees exactly the extras the list
        // set.
        InsuranceWebActivity page = Robolectric.buildActivity(InsuranceWebActivity.class, next).setup().get();
        assertEquals("每人次限额30万", text(page.getWindow().getDecorView(), R.id.tv_large_title));
        // The loaded URL ends in the tier's limit, 30, which matches the description checked on
        // row 1.
        assertEquals(ApiServiceManager.HOST + "app/openx/html/getInsurance/30", shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
