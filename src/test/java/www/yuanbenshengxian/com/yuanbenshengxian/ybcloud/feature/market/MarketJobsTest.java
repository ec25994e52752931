/*
 * Checks the market screen, which shows fixed content without server data. Tapping the informant
 * button yields a dial intent for the shown number, both when the call permission is granted up
 * front and when it is denied on request. The add button opens the market editor, which lists a
 * seafood category. The main looper is idled after clicks so that posted work runs before the test
 * inspects started activities or permission requests.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.market;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static www.yuanbenshengxian.com.yuanbenshengxian.TestSupport.*;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.TestServer;

/** The market prototype (no server data): call the recommended informant, and open the market editor. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class MarketJobsTest {

    @Before
    public void setUp() {
        TestServer.reset();
    }

    @Test
    public void callTheInformantAndOpenTheMarketEditor() {
        // With CALL_PHONE granted up front, the click should not need to ask for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        MarketMainActivity ac = Robolectric.buildActivity(MarketMainActivity.class).setup().get();
        TextView call = ac.findViewById(R.id.btn_call);
        assertEquals("推荐情报员 4001234567", call.getText().toString());
        call.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent dial = shadowOf(ac).getNextStartedActivity();
        // Even with the permission granted the screen starts ACTION_DIAL, so the number is put in
        // the dialler rather than called directly.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4001234567", dial.getDataString());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ac.findViewById(R.id.btn_add).performClick();
        assertEquals(MarketEditActivity.class.getName(), shadowOf(ac).getNextStartedActivity().getComponent().getClassName());
        // The editor is built on its own with no extras, so its categories do not depend on the
        // main screen's intent.
        MarketEditActivity edit = Robolectric.buildActivity(MarketEditActivity.class).setup().get();
        awaitText(edit.getWindow().getDecorView(), "海鲜类");
    }

    @Test
    public void theInformantIsDialledWhenTheCallPermissionIsDenied() {
        // No grant here, so the click asks for CALL_PHONE instead of dialling at once.
        MarketMainActivity ac = Robolectric.buildActivity(MarketMainActivity.class).setup().get();
        ac.findViewById(R.id.btn_call).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(ac).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, asked.requestedPermissions[0]);
        // Robolectric records the request but does not answer it, so the denial is delivered by
        // hand with the same request code and permissions.
        ac.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent dial = shadowOf(ac).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // A denial still ends in the same dial intent for the same number.
        assertEquals("tel:4001234567", dial.getDataString());
    }
}
