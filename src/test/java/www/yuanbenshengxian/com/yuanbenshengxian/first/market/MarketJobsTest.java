/*
 * Robolectric tests drive the promotion screen and its settings screen, with server answers
 * registered per path through TestServer.reply before each screen is built. The promotion test
 * loads the page, fetches share data, picks a target from the chooser and checks the built link
 * and the toast. The settings tests check that the switch is the inverse of the server's flag,
 * both when it is shown and when it is saved. Share result and ShareAction.last are static, so
 * they are cleared after every test.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.yuanbenshengxian.com.yuanbenshengxian.TestSupport.*;

import android.app.AlertDialog;
import android.view.View;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import www.yuanbenshengxian.com.yuanbenshengxian.TestServer;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;

/** 营销推广 (menu AP017): the promotion page, sharing it, and the on/off switch. */
@RunWith(RobolectricTestRunner.class)
public class MarketJobsTest {
    @Before
    public void setUp() {
        // Clears the replies and recorded requests of the previous test, so a reply left over from
        // an earlier test cannot answer this one.
        TestServer.reset();
    }

    @After
    public void tearDown() {
        // Both values are static and survive between tests; without clearing them the next test
        // would inherit this share outcome and this last action.
        UMShareAPI.setTestShareResult(null);
        ShareAction.last = null;
    }

    @Test
    public void thePromotionPageIsShownAndShared() {
        TestServer.reply("market/share", ok("{dlrGuid:'d1',refId:'7',title:'元本鲜享',description:'新鲜直供',imgUrl:'http://img/logo.png'}"));
        // A true result makes the share end in the "分享成功!" toast checked below.
        UMShareAPI.setTestShareResult(true);
        MarketPromotionAc a = Robolectric.buildActivity(MarketPromotionAc.class).setup().get();
        String page = SystemState.Root_Url_new + SystemState.MarketLoad;
        // The web view loads the root URL plus MarketLoad during setup, before any button is used.
        assertEquals(page, shadowOf(a.webView).getLastLoadedUrl());

        a.share.performClick();
        // The share button asks for share data first, and the chooser dialog only appears after
        // that reply lands, so the test waits for both.
        TestServer.awaitRequest("market/share");
        TestServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The user picks 微信好友.
        AlertDialog choose = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(choose).clickOnItem(0);
        assertEquals(page + "/d1/7", ShareAction.last.web.url);
        assertEquals("元本鲜享", ShareAction.last.web.title);
        assertEquals("新鲜直供", ShareAction.last.web.description);
        assertEquals("分享成功!", ShadowToast.getTextOfLatestToast());

        // On this screen the setting button only starts SetteingAc; nothing is sent to the server.
        a.setting.performClick();
        assertEquals(SetteingAc.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theSwitchShowsTheSettingAndSavesItsChange() {
        TestServer.reply("market/check", ok("{res:'TRUE'}"));
        SetteingAc a = Robolectric.buildActivity(SetteingAc.class).setup().get();
        // The opening check sends an empty isUsed, which reads the flag instead of saving it.
        assertEquals("", sent("market/check").get("isUsed"));
        // The switch stays hidden until the check reply has arrived.
        TestServer.await(() -> a.swNeed.getVisibility() == View.VISIBLE);
        // res "TRUE" shows the switch off.
        assertFalse(a.swNeed.isChecked());

        // Switching on sends FALSE (the server's flag is the opposite of the switch); "1" means saved.
        TestServer.reply("market/check", ok("{res:'1'}"));
        a.swNeed.performClick();
        assertTrue(a.swNeed.isChecked());
        // On the settings screen the button named share saves; the screen finishes once the save
        // reply is handled.
        a.share.performClick();
        TestServer.await(a::isFinishing);
        assertEquals("FALSE", sent("market/check").get("isUsed"));
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedSaveSaysSoAndAnOffSettingShowsTheSwitchOn() {
        // res "FALSE" shows the switch on, the mirror case of the test above.
        TestServer.reply("market/check", ok("{res:'FALSE'}"));
        SetteingAc a = Robolectric.buildActivity(SetteingAc.class).setup().get();
        TestServer.await(() -> a.swNeed.getVisibility() == View.VISIBLE);
        assertTrue(a.swNeed.isChecked());
        TestServer.reply("market/check", ok("{res:'0'}"));
        a.swNeed.performClick();
        a.share.performClick();
        TestServer.await(a::isFinishing);
        assertEquals("TRUE", sent("market/check").get("isUsed"));
        // res "0" is not "1", so the save counts as failed, and the screen still finishes.
        assertEquals("保存失败！", ShadowToast.getTextOfLatestToast());
    }
}
