/*
 * Tests of the settings screen, its about page and the password change screen, all run against
 * canned replies after a reset and a login. setUp answers user-info with a nickname and a phone
 * number. openSettings builds the screen with empty extras and waits until the nickname from that
 * reply is shown, so each test starts from loaded data. confirmDialog clicks a button in the
 * latest dialog and then drains the main looper, so the work that click posts is done before the
 * checks. The tests cover the simple-mode switch, nickname edits and length limits, refused and
 * expired replies, avatar pick and crop, cache clearing, the update check, logout and the SMS
 * password change.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.yuanbenshengxian.com.yuanbenshengxian.TestSupport.*;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.nio.file.Files;

import okhttp3.mockwebserver.RecordedRequest;
import www.yuanbenshengxian.com.yuanbenshengxian.MainActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.TestServer;
import www.yuanbenshengxian.com.yuanbenshengxian.YbCloudGuidActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.PortalTestSupport;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.index.YbCloudMainAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginYbCloudActivity;

/** The settings screen (reached from 我的 with the cached nickname) and the password change by SMS. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    /**
     * A success body with code 200, state true and no message. It is used for calls whose reply
     * data the tests never read.
     */
    private static final String OK = "{\"code\":200,\"state\":true,\"msg\":\"\"}";

    @Before
    public void setUp() {
        PortalTestSupport.reset();
        PortalTestSupport.logIn();
        // Registered in setUp because every openSettings waits on this reply. A test can replace
        // it later, as the expired-session test does before building a second screen.
        TestServer.reply("userinfo/getLoginUserInfo",
                "{\"code\":200,\"state\":true,\"data\":{\"nickName\":\"老王\",\"mobile\":\"13812345678\",\"headImg\":\"\"}}");
    }

    private SettingActivity openSettings() {
        // The nickname extra is empty, so the label can only read 老王 once the server reply has
        // been applied. The await below relies on that.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)
                .putExtra("nickname", "").putExtra("headImg", "");
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        TestServer.await(() -> "老王".equals(((TextView) activity.findViewById(R.id.tv_nickname)).getText().toString()));
        return activity;
    }

    private static void confirmDialog(int buttonId) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(buttonId).performClick();
        // Idling the main looper runs whatever the click posted to the main thread, so callers can
        // assert right after this returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void switchingToSimpleModeStoresItAndBackClosesThePortal() {
        // The portal is built first so that it is alive when the mode changes and can be seen to
        // finish.
        YbCloudMainAc portal = Robolectric.buildActivity(YbCloudMainAc.class).setup().get();
        SettingActivity activity = openSettings();
        TextView label = activity.findViewById(R.id.tv_switch_easy);
        assertEquals("标准模式(当前)", label.getText().toString());

        // The label starts at standard mode. The tap opens a confirmation dialog, and its
        // tv_commit button confirms the switch.
        tap(activity.findViewById(R.id.btn_switch_easy));
        confirmDialog(R.id.tv_commit);
        // The choice is stored through LoginManager, and the label moves its current-mode mark to
        // simple mode.
        assertTrue(LoginManager.getSwitchEasy());
        assertEquals("极简模式(当前)", label.getText().toString());

        // Back after a switch starts MainActivity, and the portal built at the start finishes.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue("the portal hears switchEasy and closes", portal.isFinishing());
    }

    @Test
    public void nicknameChangeIsSentAndShown() {
        SettingActivity activity = openSettings();
        // The reply is registered before the dialog is confirmed, since confirming sends the
        // update.
        TestServer.reply("userinfo/updateUserInfo", OK);
        tap(activity.findViewById(R.id.btn_nickname));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_nickname)).setText("小王");
        confirmDialog(R.id.btn_confirm);

        RecordedRequest request = TestServer.awaitRequest("userinfo/updateUserInfo");
        // Only the nickName field is checked, as the URL-encoded UTF-8 of the new name.
        assertTrue(request.getBody().readUtf8().contains("nickName=%E5%B0%8F%E7%8E%8B"));
        // The new name is shown only after the server accepts it.
        TestServer.await(() -> "小王".equals(((TextView) activity.findViewById(R.id.tv_nickname)).getText().toString()));
    }

    @Test
    public void nicknameFieldDropsSpacesAndCountsAReplacedSelectionInItsTwelveUnits() {
        SettingActivity activity = openSettings();
        tap(activity.findViewById(R.id.btn_nickname));
        EditText field = (EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_nickname);
        // Replacing the whole text with a spaced string drops the space, so "ab cd" is stored as
        // abcd.
        field.getText().replace(0, field.length(), "ab cd");
        assertEquals("abcd", field.getText().toString());

        // 一二三四五六 fills the field to its limit. When x replaces 三四, that frees room, but only two
        // of 七八九 fit into the room left, which gives 一二七八五六.
        field.setText("一二三四五六");
        field.getText().replace(2, 4, "x");
        assertEquals("一二x五六", field.getText().toString());
        field.getText().replace(2, 3, "七八九");
        assertEquals("一二七八五六", field.getText().toString());
    }

    @Test
    public void refusedAnswerShowsItsMessageAndAnExpiredSessionClosesTheScreen() {
        SettingActivity activity = openSettings();
        // A refused reply has state false. Its msg becomes the toast, the shown nickname stays 老王,
        // and the login is kept.
        TestServer.reply("userinfo/updateUserInfo", "{\"code\":500,\"state\":false,\"msg\":\"昵称已被使用\"}");
        tap(activity.findViewById(R.id.btn_nickname));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_nickname)).setText("小王");
        confirmDialog(R.id.btn_confirm);
        TestServer.await(() -> "昵称已被使用".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("老王", ((TextView) activity.findViewById(R.id.tv_nickname)).getText().toString());
        assertTrue(LoginManager.isLogin());

        // With this user-info reply, as the test name says, the session has expired: the next
        // screen logs out, finishes and opens the login screen.
        TestServer.reply("userinfo/getLoginUserInfo", "{\"code\":901,\"state\":false,\"msg\":\"\"}");
        // This screen is built without extras, unlike openSettings, because only the expiry
        // reaction is checked.
        SettingActivity expired = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TestServer.await(() -> expired.isFinishing());
        assertFalse(LoginManager.isLogin());
        assertEquals(LoginYbCloudActivity.class.getName(), shadowOf(expired).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void avatarPickedFromTheAlbumIsCroppedAndUploaded() throws Exception {
        SettingActivity activity = openSettings();
        // Storage permission is granted before the tap, so choosing the album goes straight on to
        // the picker in the test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(activity.findViewById(R.id.btn_head));
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult album = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());

        // The picked file is only needed for its Uri and its file name, which later shows up in
        // the upload body.
        File picked = new File(RuntimeEnvironment.getApplication().getFilesDir(), "picked.jpg");
        Files.write(picked.toPath(), new byte[]{1, 2, 3});
        // Returning the picked Uri makes the screen start the crop step, which uses UCrop's
        // REQUEST_CROP request code.
        shadowOf(activity).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);

        TestServer.reply("userinfo/uploadUserHeadImg", "{\"code\":200,\"state\":true,\"data\":{\"urlPath\":\"http://127.0.0.1/head.jpg\"}}");
        // The crop output points to the same file, so the multipart upload carries picked.jpg as
        // the filename of the bsLic part.
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(picked)));
        String upload = TestServer.awaitRequest("userinfo/uploadUserHeadImg").getBody().readUtf8();
        assertTrue(upload, upload.contains("name=\"bsLic\"; filename=\"picked.jpg\""));
    }

    @Test
    public void aFailedCropShowsItsError() {
        SettingActivity activity = openSettings();
        // onActivityResult is called directly with UCrop's error code, and the toast shows the
        // message of the attached throwable.
        activity.onActivityResult(UCrop.REQUEST_CROP, UCrop.RESULT_ERROR,
                new Intent().putExtra(UCrop.EXTRA_ERROR, new IllegalStateException("图片无法裁剪")));
        assertEquals("图片无法裁剪", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clearingTheCacheEmptiesItAndShowsTheNewSize() throws Exception {
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img.cache");
        // The cache file is written before the screen opens, so the first size label already
        // counts its 4096 bytes.
        Files.write(cached.toPath(), new byte[4096]);
        SettingActivity activity = openSettings();
        TextView size = activity.findViewById(R.id.tv_cache);
        String before = size.getText().toString();
        tap(activity.findViewById(R.id.btn_clear_cache));
        confirmDialog(R.id.btn_confirm);
        // Confirming the dialog deletes the cache file. Only a change in the label is checked, not
        // its new value.
        assertFalse(cached.exists());
        assertFalse(before.equals(size.getText().toString()));
    }

    @Test
    public void aboutShowsTheVersionChecksForUpdatesAndOpensTheGuide() {
        SettingActivity settings = openSettings();
        tap(settings.findViewById(R.id.btn_about_yb_cloud));
        // The about page is built from the intent that the settings screen started, so it opens
        // with the same extras.
        AboutYbCloudActivity about = Robolectric.buildActivity(AboutYbCloudActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        assertEquals("Version 1.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());

        tap(about.findViewById(R.id.btn_update));
        String body = TestServer.awaitRequest("version/new").getBody().readUtf8();
        // The update check sends the version shown on the page, 1.0, to version/new.
        assertTrue(body, body.contains("version=1.0"));
        tap(about.findViewById(R.id.btn_welcome));
        assertEquals(YbCloudGuidActivity.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logoutClearsTheLoginAndOpensTheLoginScreen() {
        SettingActivity activity = openSettings();
        // Both logout paths get a success reply before the exit tap, since the confirmation sends
        // the logout.
        TestServer.reply("user/logout", OK);
        TestServer.reply("app/user/logout", OK);
        tap(activity.findViewById(R.id.btn_exit));
        confirmDialog(R.id.btn_confirm);

        // After logging out the screen finishes, the login is cleared and the login screen is
        // started.
        TestServer.await(() -> activity.isFinishing());
        assertFalse(LoginManager.isLogin());
        assertEquals(LoginYbCloudActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void passwordChangeSendsTheSmsCodeAndTheHashedPassword() {
        SettingActivity settings = openSettings();
        tap(settings.findViewById(R.id.btn_password));
        Intent next = shadowOf(settings).getNextStartedActivity();
        // The phone number from the user-info reply is passed to the password screen as its phone
        // extra.
        assertEquals("13812345678", next.getStringExtra("phone"));

        SetPasswordActivity activity = Robolectric.buildActivity(SetPasswordActivity.class, next).setup().get();
        // The phone is shown masked: the first three and the last four digits are kept, and the
        // four in between become asterisks.
        assertEquals("138****5678", ((TextView) activity.findViewById(R.id.tv_phone)).getText().toString());
        TestServer.reply("userinfo/updatePwdCode", OK);
        TestServer.reply("userinfo/updatePwd", OK);
        tap(activity.findViewById(R.id.btn_get_code));
        // The code request sends the unmasked phone number as tel.
        assertTrue(TestServer.awaitRequest("userinfo/updatePwdCode").getBody().readUtf8().contains("tel=13812345678"));

        ((EditText) activity.findViewById(R.id.et_code)).setText("4321");
        ((EditText) activity.findViewById(R.id.et_password1)).setText("abc123");
        ((EditText) activity.findViewById(R.id.et_password2)).setText("abc124");
        // tv_small_title serves as the submit control. The two passwords differ, abc123 against
        // abc124, so it only shows the mismatch toast.
        tap(activity.findViewById(R.id.tv_small_title));
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.et_password2)).setText("abc123");
        activity.findViewById(R.id.tv_small_title).performClick();
        String body = TestServer.awaitRequest("userinfo/updatePwd").getBody().readUtf8();
        // md5("abc123")
        assertTrue(body, body.contains("password=e9a5b934db6905019371cfe0d9a9ede8"));
        // The SMS code is sent as yzm, next to the hashed password.
        assertTrue(body.contains("yzm=4321"));
        // On success the screen finishes and shows a toast saying the change worked.
        TestServer.await(() -> activity.isFinishing());
        assertEquals("修改成功！", ShadowToast.getTextOfLatestToast());
    }
}
