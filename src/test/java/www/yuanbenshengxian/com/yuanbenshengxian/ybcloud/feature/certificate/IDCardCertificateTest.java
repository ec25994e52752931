/*
 * Opens the 我的 tab of YbCloudMainAc, taps its person button and checks that the
 * IDCardCertificateActivity it starts shows only a large title.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.certificate;

import static org.junit.Assert.assertEquals;
import static www.yuanbenshengxian.com.yuanbenshengxian.TestSupport.*;

import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.PortalTestSupport;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.index.YbCloudMainAc;

/** 我的 → 个人身份认证: the screen only sets its title bar (no upload form in the code). */
@RunWith(RobolectricTestRunner.class)
public class IDCardCertificateTest {

    @Before
    public void setUp() {
        PortalTestSupport.reset();
    }

    @Test
    public void meTabOpensTheCertificationScreen() {
        YbCloudMainAc portal = Robolectric.buildActivity(YbCloudMainAc.class).setup().get();
        // Index 3 is the fourth page of the portal, the one holding btn_person; reset leaves the
        // user logged out.
        portal.setCurrentItem(3);
        tap(portal.findViewById(R.id.btn_person));
        Intent intent = started(portal, IDCardCertificateActivity.class);

        // Built from the intent the tap started, as the system would build it.
        IDCardCertificateActivity activity = Robolectric.buildActivity(IDCardCertificateActivity.class, intent).setup().get();
        assertEquals("身份认证", text(activity.getWindow().getDecorView(), R.id.tv_large_title));
        // The small title is hidden, so only 身份认证 shows in the title bar.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_small_title).getVisibility());
    }
}
