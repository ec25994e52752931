/*
 * Checks the scan screen by feeding decoded frames straight into its ZXingView. A decoded code is
 * returned to the caller under "result" with RESULT_OK and the screen finishes, while a null
 * decode shows a toast and keeps scanning. Reports of a dark camera add a flash tip to the scan
 * box once, and a bright report restores the tip as it was.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.bingoogolapple.qrcode.zxing.ZXingView;
import www.yuanbenshengxian.com.yuanbenshengxian.R;

/** The scan screen: the camera is a device, so a decoded frame is handed in through the scanner view. */
@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {

    @Test
    public void aDecodedCodeGoesBackToTheCaller() {
        // Opened with choice 1; the decoded text comes back in the result intent under "result".
        ScanActivity activity = Robolectric.buildActivity(ScanActivity.class, new Intent().putExtra("choice", 1)).setup().get();
        ZXingView scanner = activity.findViewById(R.id.zxingview);
        scanner.onFrameDecoded("6901234567892");
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("6901234567892", shadowOf(activity).getResultIntent().getStringExtra("result"));
    }

    @Test
    public void nothingRecognisedKeepsScanningAndDarknessAddsATip() {
        ScanActivity activity = Robolectric.buildActivity(ScanActivity.class).setup().get();
        ZXingView scanner = activity.findViewById(R.id.zxingview);
        // A null decode stands for a frame with no code in it.
        scanner.onFrameDecoded(null);
        assertEquals("没有识别到二维码信息", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        String tip = scanner.getScanBoxView().getTipText();
        activity.onCameraAmbientBrightnessChanged(true);
        // The second dark report does not add the tip twice.
        activity.onCameraAmbientBrightnessChanged(true);
        assertEquals(tip + "环境过暗，请打开闪光灯", scanner.getScanBoxView().getTipText());
        activity.onCameraAmbientBrightnessChanged(false);
        assertEquals(tip, scanner.getScanBoxView().getTipText());
    }

    @Test
    public void aTapOnTheTitleBarsRightIconLeavesTheScreenAsItIs() {
        ScanActivity activity = Robolectric.buildActivity(ScanActivity.class).setup().get();
        // A click on the right-hand title icon does not finish the screen.
        activity.findViewById(R.id.iv_right).performClick();
        assertFalse(activity.isFinishing());
    }
}
