/*
 * Robolectric tests that drive the discussion screens: the question list, asking a question with
 * its picture picker and draft, a question's answers, the answer editor, an answer's page and the
 * older question page with comment threads. Each test registers canned JSON replies on TestServer
 * by endpoint path, builds the activity, then clicks views and checks both what the screens show
 * and the form bodies or multipart bytes that reached the server. The replies must be registered
 * before the activity is built, because its first requests go out during setup. Login state lives
 * in LoginManager and is set per test. The share result set on UMShareAPI is cleared after every
 * test.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.discuss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.yuanbenshengxian.com.yuanbenshengxian.TestSupport.*;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.umeng.socialize.UMShareAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;
import okhttp3.mockwebserver.RecordedRequest;
import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.TestServer;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginYbCloudActivity;

/** 聊问题: the question list, asking, a question's answers, answering, an answer's page and the older question page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class DiscussJobsTest {
    /**
     * Set in setUp. Used to grant permissions, to find the cache directory for the picked picture
     * files, and as the context for launch intents.
     */
    private Application app;

    @Before
    public void setUp() {
        // The tests treat reset as dropping both the canned replies and the recorded requests.
        // After every mid-test reset, the replies a screen still needs are registered again.
        TestServer.reset();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // Only the share test sets a result. Clearing it here keeps a later test from inheriting a
        // forced share outcome.
        UMShareAPI.setTestShareResult(null);
    }

    /**
     * Builds one question object for a findPros page, with answerNum fixed at "2" and no images.
     * Status is "PASS" or "WAIT" in these tests. The guid and title are pasted in unescaped, so
     * they must not contain quotes or backslashes.
     */
    private static String question(String guid, String title, String status) {
        return "{\"guid\":\"" + guid + "\",\"problemTitle\":\"" + title + "\",\"problemauthor\":\"张师傅\",\"problemContent\":\"\","
                + "\"answerNum\":\"2\",\"checkStatus\":\"" + status + "\",\"problemImg\":[]}";
    }

    @Test
    public void questionListPagesAndOpensAQuestion() {
        // totalPages 2 leaves room for exactly one pull-up page after the first.
        TestServer.reply("pro/findPros", "{\"state\":true,\"pageObj\":{\"totalPages\":2},\"data\":["
                + question("q1", "土豆怎么储存？", "PASS") + "," + question("q2", "冷库多少度？", "WAIT") + "]}");
        DiscussMainAc ac = Robolectric.buildActivity(DiscussMainAc.class).setup().get();
        View root = ac.getWindow().getDecorView();
        // The whole body is compared as one string, so both the parameter order and the page size
        // taken from SystemState must match.
        assertEquals("pageNumber=1&pageSize=" + www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState.pageSize,
                body(TestServer.awaitRequest("pro/findPros")));
        awaitText(root, "土豆怎么储存？");
        // q2 has status WAIT, and its own row, found through its title, is expected to carry the
        // 审核中 label.
        assertNotNull(findText(rowOf(findText(root, "冷库多少度？")), "审核中"));
        // the user pulls up: page 2 is appended
        TestServer.reset();
        TestServer.reply("pro/findPros", "{\"state\":true,\"pageObj\":{\"totalPages\":2},\"data\":[" + question("q3", "葱姜蒜怎么保鲜？", "PASS") + "]}");
        // The page-2 reply is registered before the pull, so the load-more finds it.
        pullUp(ac.findViewById(R.id.refresh));
        assertTrue(body(TestServer.awaitRequest("pro/findPros")).startsWith("pageNumber=2"));
        awaitText(root, "葱姜蒜怎么保鲜？");
        // The first page's rows must survive, which shows that page 2 is appended rather than
        // replacing the list.
        assertNotNull(findText(root, "土豆怎么储存？"));
        // a row opens the question with its answers
        rowOf(findText(root, "冷库多少度？")).performClick();
        // The click is expected to start the answers screen with the row's own guid, q2 here, not
        // the first row's.
        Intent open = shadowOf(ac).getNextStartedActivity();
        assertEquals(DisscussListAc.class.getName(), open.getComponent().getClassName());
        assertEquals("q2", open.getStringExtra("guid"));
        // asking needs a login
        ac.findViewById(R.id.goToAsk).performClick();
        assertEquals(LoginYbCloudActivity.class.getName(), shadowOf(ac).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedLoadMoreOfQuestionsAsksForTheSamePageAgain() {
        // totalPages 3 means page 1 is not the last, so a pull-up must request more.
        TestServer.reply("pro/findPros", "{\"state\":true,\"pageObj\":{\"totalPages\":3},\"data\":[" + question("q1", "土豆怎么储存？", "PASS") + "]}");
        DiscussMainAc ac = Robolectric.buildActivity(DiscussMainAc.class).setup().get();
        View root = ac.getWindow().getDecorView();
        awaitText(root, "土豆怎么储存？");
        TestServer.reset(); // page 2 is not answered
        pullUp(ac.findViewById(R.id.refresh));
        // With no reply registered, this request for page 2 fails.
        assertEquals("2", sent("pro/findPros").get("pageNumber"));
        // The failure shows up only as the 网络问题 toast, so the test waits for that toast before
        // retrying.
        TestServer.await(() -> "网络问题".equals(ShadowToast.getTextOfLatestToast()));
        TestServer.reply("pro/findPros", "{\"state\":true,\"pageObj\":{\"totalPages\":3},\"data\":[" + question("q3", "葱姜蒜怎么保鲜？", "PASS") + "]}");
        // The failed request is kept as a marker, so sentAfter looks only at requests made after
        // it.
        RecordedRequest failed = TestServer.request("pro/findPros");
        pullUp(ac.findViewById(R.id.refresh));
        // Asking again for "2" rather than "3" shows that the failed load did not advance the page
        // counter.
        assertEquals("2", sentAfter("pro/findPros", failed).get("pageNumber"));
        awaitText(root, "葱姜蒜怎么保鲜？");
    }

    @Test
    public void askAQuestionWithThreePicturesAndKeepADraft() throws Exception {
        LoginManager.setLoginState(true);
        // Both permissions are granted up front, and the test then expects the add button to start
        // the picker directly.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TestServer.reply("problem/addProApp", "{\"state\":true}");
        org.robolectric.android.controller.ActivityController<AskActivity> controller = Robolectric.buildActivity(AskActivity.class).setup();
        AskActivity ac = controller.get();
        // a title under 5 characters is refused
        ((EditText) ac.findViewById(R.id.ed_title)).setText("土豆？");
        // The same header view that publishes is used here. With a three-character title it must
        // refuse with the length toast instead of sending anything.
        ac.findViewById(R.id.tv_small_title).performClick();
        assertEquals("请输入问题并以问号结尾（5~49字）", ShadowToast.getTextOfLatestToast());
        // pick three pictures: the add button goes away
        ac.findViewById(R.id.btn_add).performClick();
        // Runs the work posted to the main looper, so the started picker intent is recorded before
        // it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent pick = shadowOf(ac).getNextStartedActivity();
        assertEquals(MultiImageSelectorActivity.class.getName(), pick.getComponent().getClassName());
        // The picker is limited to three pictures, which matches the three paths returned below.
        assertEquals(3, pick.getIntExtra("max_select_count", 0));
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            File f = new File(app.getCacheDir(), "pic" + i + ".jpg");
            // Each picture is a real three-byte file in the cache directory, so its path exists
            // when the activity reads the result.
            java.nio.file.Files.write(f.toPath(), new byte[]{1, 2, 3});
            paths.add(f.getAbsolutePath());
        }
        // The picked paths come back under "select_result" with RESULT_OK, as the picker would
        // return them.
        shadowOf(ac).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // findViewById returns null, so the add button is expected to be removed from the layout
        // rather than merely hidden once three pictures are held.
        assertNull(ac.findViewById(R.id.btn_add));
        // publish: the title gets its question mark, and the three pictures go along
        ((EditText) ac.findViewById(R.id.ed_title)).setText("土豆发芽还能吃吗");
        ((EditText) ac.findViewById(R.id.et_content)).setText("放了一个月");
        ac.findViewById(R.id.tv_small_title).performClick();
        RecordedRequest sent = TestServer.awaitRequest("problem/addProApp");
        String multipart = sent.getBody().readUtf8();
        // The title was typed without a question mark. The multipart body must carry it with a
        // full-width ？ appended.
        assertTrue(multipart.contains("name=\"problemTitle\"") && multipart.contains("土豆发芽还能吃吗？"));
        assertTrue(multipart.contains("放了一个月"));
        // Counts the problemImg parts. With limit -1 no trailing pieces are dropped, so three
        // occurrences give four pieces and 4 − 1 = 3.
        assertEquals(3, multipart.split("name=\"problemImg\"", -1).length - 1);
        // Publishing finishes the activity only after the server's reply, so the test waits
        // instead of asserting at once.
        TestServer.await(ac::isFinishing);
        assertEquals("发布成功！", ShadowToast.getTextOfLatestToast());
        // leaving a half-written question keeps it for next time
        AskActivity again = Robolectric.buildActivity(AskActivity.class).setup().get();
        ((EditText) again.findViewById(R.id.ed_title)).setText("白菜怎么");
        // Backing out of a non-empty title is expected to show a keep-draft dialog instead of
        // closing.
        again.onBackPressed();
        Dialog keep = ShadowDialog.getLatestDialog();
        // tv_commit is the button in that dialog that keeps the draft.
        keep.findViewById(R.id.tv_commit).performClick();
        assertTrue(again.isFinishing());
        AskActivity third = Robolectric.buildActivity(AskActivity.class).setup().get();
        // A brand-new AskActivity must restore the kept title, so the draft outlives the activity
        // that wrote it.
        assertEquals("白菜怎么", ((EditText) third.findViewById(R.id.ed_title)).getText().toString());
    }

    @Test
    public void aQuestionShowsItsAnswersAndItsOwnerDeletesIt() {
        LoginManager.setLoginState(true);
        // The saved user id u1 equals the question's createGuid below, which makes this user the
        // owner and shows the delete button.
        LoginManager.saveUserInfo("1", "u1");
        TestServer.reply("pro/loadDataById", "{\"state\":true,\"data\":{\"checkStatus\":\"PASS\",\"problemTitle\":\"土豆怎么储存？\","
                + "\"problemContent\":\"常温还是冷藏\",\"imgs\":[],\"answerNum\":\"2\",\"createGuid\":\"u1\"}}");
        TestServer.reply("comm/findOne", "{\"state\":true,\"pageObj\":{\"totalPages\":1},\"data\":["
                + "{\"guid\":\"a1\",\"nickName\":\"李师傅\",\"content\":\"阴凉避光\",\"likeNum\":\"3\",\"replyNum\":\"1\",\"deptTypeId\":\"31\"},"
                + "{\"guid\":\"a2\",\"nickName\":\"王经理\",\"content\":\"4度冷藏\",\"likeNum\":\"0\",\"replyNum\":\"0\"}]}");
        TestServer.reply("problem/delProblem", "{\"state\":true}");
        Intent intent = new Intent(app, DisscussListAc.class).putExtra("guid", "q1");
        DisscussListAc ac = Robolectric.buildActivity(DisscussListAc.class, intent).setup().get();
        View root = ac.getWindow().getDecorView();
        // Answers are requested as comments of type PROBLEM whose parent is the question guid,
        // starting at page 1.
        assertEquals("type=PROBLEM&parentId=q1&pageNumber=1&pageSize=" + www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState.pageSize,
                body(TestServer.awaitRequest("comm/findOne")));
        // "2回答" comes from answerNum "2" in the question reply, not from counting the two answer
        // rows.
        awaitText(root, "2回答");
        awaitText(root, "阴凉避光");
        assertNotNull(findText(root, "4度冷藏"));
        // an answer opens its own page
        rowOf(findText(root, "4度冷藏")).performClick();
        Intent answer = shadowOf(ac).getNextStartedActivity();
        assertEquals(DiscussDetailNewAc.class.getName(), answer.getComponent().getClassName());
        // The answer row passes its own guid under the key prosId.
        assertEquals("a2", answer.getStringExtra("prosId"));
        // answering opens the editor with the question
        ac.findViewById(R.id.goToAsk).performClick();
        Intent write = shadowOf(ac).getNextStartedActivity();
        assertEquals(AnwserAc.class.getName(), write.getComponent().getClassName());
        assertEquals("土豆怎么储存？", write.getStringExtra("title"));
        // The editor gets the question's title for display and the guid it will post the answer
        // under.
        assertEquals("q1", write.getStringExtra("questionGuid"));
        // the owner deletes the question after confirming
        ac.findViewById(R.id.del_btn).performClick();
        // Deletion waits for the confirm dialog's positive button. Only after that does delProblem
        // go out.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("guid=q1", body(TestServer.awaitRequest("problem/delProblem")));
        TestServer.await(ac::isFinishing);
        // The screen closes with RESULT_OK after a successful delete.
        assertEquals(Activity.RESULT_OK, shadowOf(ac).getResultCode());
    }

    @Test
    public void aQuestionUnderReviewCannotBeAnswered() {
        LoginManager.setLoginState(true);
        TestServer.reply("pro/loadDataById", "{\"state\":true,\"data\":{\"checkStatus\":\"WAIT\",\"problemTitle\":\"冷库多少度？\","
                + "\"imgs\":[],\"answerNum\":\"0\",\"createGuid\":\"u9\"}}");
        TestServer.reply("comm/findOne", "{\"state\":true,\"pageObj\":{\"totalPages\":1},\"data\":[]}");
        Intent intent = new Intent(app, DisscussListAc.class).putExtra("guid", "q2");
        DisscussListAc ac = Robolectric.buildActivity(DisscussListAc.class, intent).setup().get();
        View root = ac.getWindow().getDecorView();
        awaitText(root, "审核中");
        assertNotNull(findText(root, "暂无回答"));
        assertEquals(View.VISIBLE, ac.findViewById(R.id.no_answer).getVisibility());
        ac.findViewById(R.id.no_answer).performClick();
        // The 暂无回答 view is shown, but tapping it starts nothing while the question is under
        // review.
        assertNull(shadowOf(ac).getNextStartedActivity());
        assertEquals(View.GONE, ac.findViewById(R.id.del_btn).getVisibility());
    }

    @Test
    public void answerAQuestionInTheEditorPage() {
        LoginManager.setLoginState(true);
        TestServer.reply("user/addAnswer", "{\"state\":true}");
        Intent intent = new Intent(app, AnwserAc.class).putExtra("title", "土豆怎么储存？").putExtra("questionGuid", "q1");
        AnwserAc ac = Robolectric.buildActivity(AnwserAc.class, intent).setup().get();
        assertEquals("土豆怎么储存？", ((TextView) ac.findViewById(R.id.question_title)).getText().toString());
        WebView editor = ac.findViewById(R.id.web_view);
        // The editor is a local asset page loaded into the web view.
        assertEquals("file:///android_asset/wangEditor/test/demo.html", shadowOf(editor).getLastLoadedUrl());
        // a link in the content opens outside the app, not in the editor that holds Native
        assertTrue(shadowOf(editor).getWebViewClient().shouldOverrideUrlLoading(editor, "https://www.example.org/offer"));
        // Returning true means the web view itself does not navigate. The link goes out as an
        // activity intent, and the editor page stays loaded.
        assertEquals("https://www.example.org/offer", shadowOf(ac).getNextStartedActivity().getDataString());
        assertEquals("file:///android_asset/wangEditor/test/demo.html", shadowOf(editor).getLastLoadedUrl());
        // 发布 asks the editor page for its html; the page hands it to Native.callMobile
        ac.findViewById(R.id.right_menu_tv).performClick();
        // Publishing runs the page's getHtmlText through a javascript: URL, and the page is
        // expected to answer through the Native interface.
        assertEquals("javascript:getHtmlText()", shadowOf(editor).getLastLoadedUrl());
        // The Native object is taken from the web view, so the test can make the calls the editor
        // page would make.
        AnwserAc.JavaScriptObject page = (AnwserAc.JavaScriptObject) shadowOf(editor).getJavascriptInterface("Native");
        // an empty editor hands over "": nothing is posted and the editor stays open
        page.callMobile("");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // A null request means nothing reached addAnswer for the empty content.
        assertNull(TestServer.request("user/addAnswer"));
        assertFalse(ac.isFinishing());
        page.callMobile("{\"parameters\":{\"content\":\"<p>阴凉通风处</p>\"}}");
        // The html from the page's parameters.content is posted as content, with the question guid
        // as parentId.
        assertEquals("parentId=q1&content=<p>阴凉通风处</p>", body(TestServer.awaitRequest("user/addAnswer")));
        TestServer.await(ac::isFinishing);
    }

    /**
     * Registers every endpoint the answer page calls. Tests call it again after each reset,
     * because the reset drops these replies.
     */
    private void answerPageReplies() {
        // answerNum "5" feeds the 查看5个回答 link. userGuid u1 matches the saved user in the owner
        // test, which enables deleting the answer.
        TestServer.reply("user/get", "{\"state\":true,\"data\":{\"problemTitle\":\"土豆怎么储存？\",\"answerNum\":\"5\",\"parentId\":\"q1\",\"userGuid\":\"u1\"}}");
        TestServer.reply("comm/findOne", "{\"state\":true,\"pageObj\":{\"totalPages\":1},\"data\":["
                + "{\"guid\":\"m1\",\"nickName\":\"老王\",\"content\":\"很有用\",\"replyNum\":\"0\",\"likeNum\":\"2\",\"isMe\":\"FALSE\"},"
                + "{\"guid\":\"m2\",\"nickName\":\"我\",\"content\":\"收藏了\",\"replyNum\":\"0\",\"likeNum\":\"0\",\"isMe\":\"TRUE\"}]}");
        TestServer.reply("comm/findTwo", "{\"state\":true,\"pageObj\":{\"totalPages\":1},\"data\":[]}");
        // Both LIKED and COLLECT start as "no", so the first taps on heart and star add rather
        // than cancel.
        TestServer.reply("user/likeOrCollect", "{\"state\":true,\"data\":{\"COLLECT\":\"no\",\"LIKED\":\"no\"}}");
        TestServer.reply("user/addCollect", "{\"state\":true}");
        TestServer.reply("user/cancelLikeOrCollect", "{\"state\":true}");
        TestServer.reply("comm/add", "{\"state\":true}");
        TestServer.reply("comm/delete", "{\"state\":true}");
        TestServer.reply("news/showAndShare", "{\"state\":true,\"data\":{\"newsTitle\":\"土豆怎么储存？\",\"newsImg\":\"\",\"newsContent\":\"阴凉避光\"}}");
        TestServer.reply("user/deleteAnswer", "{\"state\":true}");
    }

    @Test
    public void anAnswersPageWithCommentsLikeCollectShareAndDeleteOwn() {
        LoginManager.setLoginState(true);
        LoginManager.saveUserInfo("1", "u1");
        answerPageReplies();
        // Forces the share to report success; tearDown clears it.
        UMShareAPI.setTestShareResult(true);
        Intent intent = new Intent(app, DiscussDetailNewAc.class).putExtra("prosId", "a1");
        DiscussDetailNewAc ac = Robolectric.buildActivity(DiscussDetailNewAc.class, intent).setup().get();
        View root = ac.getWindow().getDecorView();
        // reading is recorded, the answer page is shown above its comments
        assertEquals("relationGuid=a1&relationType=ANSWER&behaviorType=READ", body(TestServer.awaitRequest("user/addCollect")));
        awaitText(root, "查看5个回答");
        awaitText(root, "很有用");
        assertNotNull(findText(root, "收藏了"));
        WebView page = ac.findViewById(R.id.web_view);
        // The answer body is a server html page named by the answer guid, shown above the comment
        // list.
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("app/openx/html/getAnswer/a1"));
        // comment on the answer
        ((EditText) ac.findViewById(R.id.comment_word)).setText("学习了");
        ac.findViewById(R.id.commit).performClick();
        // A top-level comment goes out with level 1 and an empty replyConId, attached to the
        // answer as type ANSWER.
        assertEquals("replyConId=&level=1&commentType=ANSWER&parentId=a1&content=学习了", body(TestServer.awaitRequest("comm/add")));
        // like and collect the answer
        TestServer.reset();
        answerPageReplies();
        // This reply reports LIKED yes. The test expects the heart to turn red, which follows this
        // reply rather than the "no" one above.
        TestServer.reply("user/likeOrCollect", "{\"state\":true,\"data\":{\"COLLECT\":\"no\",\"LIKED\":\"yes\"}}");
        ac.findViewById(R.id.love_ib).performClick();
        assertEquals("relationGuid=a1&relationType=ANSWER&behaviorType=LIKED", body(TestServer.awaitRequest("user/addCollect")));
        // The icon is checked by the drawable resource it was created from, since that is the only
        // visible sign of the like.
        TestServer.await(() -> shadowOf(((android.widget.ImageButton) ac.findViewById(R.id.love_ib)).getDrawable()).getCreatedFromResId() == R.drawable.cloud_heart_red_l);
        TestServer.reset();
        answerPageReplies();
        ac.findViewById(R.id.star_ib).performClick();
        assertEquals("relationGuid=a1&relationType=ANSWER&behaviorType=COLLECT", body(TestServer.awaitRequest("user/addCollect")));
        // share: the share is recorded, then the user picks WeChat friends and the stand-in reports it shared
        TestServer.reset();
        answerPageReplies();
        ac.findViewById(R.id.share_ib).performClick();
        // Sharing first fetches the title, image and text for the answer from showAndShare, keyed
        // by the answer guid.
        assertEquals("guid=a1", body(TestServer.awaitRequest("news/showAndShare")));
        // Waits for both the SHARE record and the visible share chooser, since the two arrive in
        // no fixed order the test relies on.
        TestServer.await(() -> TestServer.request("user/addCollect") != null && ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals("relationGuid=a1&relationType=ANSWER&behaviorType=SHARE", body(TestServer.request("user/addCollect")));
        // Picks the first target in the chooser. The forced result set above makes it report
        // success.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("分享成功!", ShadowToast.getTextOfLatestToast());
        // delete one's own comment
        rowOf(findText(root, "收藏了")).findViewById(R.id.del).performClick();
        assertEquals("guid=m2", body(TestServer.awaitRequest("comm/delete")));
        // The row disappears only after the server accepts the delete, so the test waits for it.
        TestServer.await(() -> findText(root, "收藏了") == null);
        // delete one's own answer
        ac.findViewById(R.id.del_btn).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("guid=a1", body(TestServer.awaitRequest("user/deleteAnswer")));
        TestServer.await(ac::isFinishing);
    }

    @Test
    public void guestsAreSentToLoginToLikeAndASessionEndLogsOut() {
        // No login is set, so the heart tap below is expected to go to the login screen instead of
        // posting a like.
        answerPageReplies();
        Intent intent = new Intent(app, DiscussDetailNewAc.class).putExtra("prosId", "a1");
        DiscussDetailNewAc ac = Robolectric.buildActivity(DiscussDetailNewAc.class, intent).setup().get();
        awaitText(ac.getWindow().getDecorView(), "很有用");
        ac.findViewById(R.id.love_ib).performClick();
        assertEquals(LoginYbCloudActivity.class.getName(), shadowOf(ac).getNextStartedActivity().getComponent().getClassName());
        // a session that ended on the server (code 901) logs the user out on the next answer
        LoginManager.setLoginState(true);
        TestServer.reply("comm/add", "{\"state\":false,\"code\":901,\"msg\":\"登录已过期\"}");
        ((EditText) ac.findViewById(R.id.comment_word)).setText("好");
        ac.findViewById(R.id.commit).performClick();
        TestServer.await(ac::isFinishing);
        assertEquals("登录已过期", ShadowToast.getTextOfLatestToast());
        // LoginManager reports logged out after the 901 reply.
        assertTrue(!LoginManager.isLogin());
        assertEquals(LoginYbCloudActivity.class.getName(), shadowOf(ac).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theQuestionPagePagesItsCommentsRepliesToARepliesAndFollowsPageLinks() {
        LoginManager.setLoginState(true);
        // totalPages 2 allows one pull-up. replyNum 1 gives m1 a reply thread to open.
        TestServer.reply("comm/findOne", "{\"state\":true,\"pageObj\":{\"totalPages\":2},\"data\":["
                + "{\"guid\":\"m1\",\"nickName\":\"老王\",\"content\":\"要通风\",\"replyNum\":\"1\",\"likeNum\":\"1\",\"isMe\":\"FALSE\"}]}");
        TestServer.reply("comm/findTwo", "{\"state\":true,\"pageObj\":{\"totalPages\":1},\"data\":["
                + "{\"guid\":\"r1\",\"parentId\":\"m1\",\"nickName\":\"小李\",\"content\":\"多久翻一次\",\"likeNum\":\"0\",\"isMe\":\"FALSE\"}]}");
        TestServer.reply("user/likeOrCollect", "{\"state\":true,\"data\":{\"COLLECT\":\"no\",\"LIKED\":\"no\"}}");
        TestServer.reply("user/addCollect", "{\"state\":true}");
        TestServer.reply("comm/add", "{\"state\":true}");
        Intent intent = new Intent(app, DiscussDetailAc.class).putExtra("prosId", "q1");
        DiscussDetailAc ac = Robolectric.buildActivity(DiscussDetailAc.class, intent).setup().get();
        View root = ac.getWindow().getDecorView();
        awaitText(root, "要通风");
        WebView page = ac.findViewById(R.id.web_view);
        // The question page loads its server html by question guid, the same way the answer page
        // does.
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("app/openx/html/getProblem/q1"));
        // pulling up loads the second page of comments
        TestServer.reply("comm/findOne", "{\"state\":true,\"pageObj\":{\"totalPages\":2},\"data\":["
                + "{\"guid\":\"m5\",\"nickName\":\"赵姐\",\"content\":\"放地窖\",\"replyNum\":\"0\",\"likeNum\":\"0\",\"isMe\":\"FALSE\"}]}");
        // The page-2 reply was registered just before this pull.
        pullUp(ac.findViewById(R.id.refresh));
        awaitText(root, "放地窖");
        assertTrue(body(TestServer.request("comm/findOne")).contains("pageNumber=2"));
        // Page 1's comment is still listed after page 2 arrives.
        assertNotNull(findText(root, "要通风"));
        // open a comment's replies and answer a reply
        rowOf(findText(root, "要通风")).performClick();
        Dialog pop = ShadowDialog.getLatestDialog();
        View popView = pop.getWindow().getDecorView();
        awaitText(popView, "多久翻一次");
        // comment_cl inside a reply row sets the reply target, which shows as the hint 回复 小李:.
        rowOf(findText(popView, "多久翻一次")).findViewById(R.id.comment_cl).performClick();
        assertEquals("回复 小李:", ((EditText) pop.findViewById(R.id.comment_word_et)).getHint().toString());
        ((EditText) pop.findViewById(R.id.comment_word_et)).setText("一周一次");
        pop.findViewById(R.id.commit_pop).performClick();
        // A reply to a reply is level 2. Its parentId is the comment m1, and replyConId names the
        // reply r1 being answered.
        assertEquals("replyConId=r1&level=2&commentType=PROBLEM&parentId=m1&content=一周一次", body(TestServer.awaitRequest("comm/add")));
        pop.dismiss();
        // a course link in the page opens the audio course
        ((DiscussDetailAc.JavaScriptObject) shadowOf(page).getJavascriptInterface("Native"))
                .callMobile("{\"parameters\":{\"type\":\"ATTIC\",\"fileType\":\"AUDIO\",\"guid\":\"c1\"}}");
        // The Native call's work is posted to the main looper, so it must run before the started
        // intent is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent course = shadowOf(ac).getNextStartedActivity();
        // type ATTIC with fileType AUDIO opens the course screen, passing the guid as CourseGuid.
        assertEquals(www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.courses.CourseIndexAc.class.getName(), course.getComponent().getClassName());
        assertEquals("c1", course.getStringExtra("CourseGuid"));
    }

    @Test
    public void aPublishedDraftIsNotOfferedAgain() {
        LoginManager.setLoginState(true);
        TestServer.reply("problem/addProApp", "{\"state\":true}");
        AskActivity first = Robolectric.buildActivity(AskActivity.class).setup().get();
        ((EditText) first.findViewById(R.id.ed_title)).setText("土豆发芽还能吃吗");
        first.onBackPressed();
        // tv_commit in the back-press dialog keeps the draft.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_commit).performClick();
        // the kept draft comes back and is published
        AskActivity second = Robolectric.buildActivity(AskActivity.class).setup().get();
        assertEquals("土豆发芽还能吃吗", ((EditText) second.findViewById(R.id.ed_title)).getText().toString());
        // Publishing the restored draft goes through the same header view as typing a new
        // question.
        second.findViewById(R.id.tv_small_title).performClick();
        TestServer.awaitRequest("problem/addProApp");
        TestServer.await(second::isFinishing);
        AskActivity third = Robolectric.buildActivity(AskActivity.class).setup().get();
        // After a successful publish, a fresh ask screen starts with an empty title, so the draft
        // was cleared.
        assertEquals("", ((EditText) third.findViewById(R.id.ed_title)).getText().toString());
    }

    /**
     * Opens the question page for q1 with one comment on page 1 of 3, and waits until that comment
     * is shown.
     */
    private DiscussDetailAc questionPageWithThreeCommentPages() {
        LoginManager.setLoginState(true);
        TestServer.reply("comm/findOne", "{\"state\":true,\"pageObj\":{\"totalPages\":3},\"data\":["
                + "{\"guid\":\"m1\",\"nickName\":\"老王\",\"content\":\"要通风\",\"replyNum\":\"0\",\"likeNum\":\"1\",\"isMe\":\"FALSE\"}]}");
        TestServer.reply("user/likeOrCollect", "{\"state\":true,\"data\":{\"COLLECT\":\"no\",\"LIKED\":\"no\"}}");
        TestServer.reply("user/addCollect", "{\"state\":true}");
        TestServer.reply("comm/add", "{\"state\":true}");
        Intent intent = new Intent(app, DiscussDetailAc.class).putExtra("prosId", "q1");
        DiscussDetailAc ac = Robolectric.buildActivity(DiscussDetailAc.class, intent).setup().get();
        awaitText(ac.getWindow().getDecorView(), "要通风");
        return ac;
    }

    /**
     * One comment by 赵姐, as a page of a three-page result. guid and content are pasted unescaped.
     */
    private static String commentPage(String guid, String content) {
        return "{\"state\":true,\"pageObj\":{\"totalPages\":3},\"data\":[{\"guid\":\"" + guid + "\",\"nickName\":\"赵姐\",\"content\":\""
                + content + "\",\"replyNum\":\"0\",\"likeNum\":\"0\",\"isMe\":\"FALSE\"}]}";
    }

    @Test
    public void theQuestionPageLoadsItsCommentPagesOneAfterAnother() {
        DiscussDetailAc ac = questionPageWithThreeCommentPages();
        View root = ac.getWindow().getDecorView();
        TestServer.reply("comm/findOne", commentPage("m5", "放地窖"));
        pullUp(ac.findViewById(R.id.refresh));
        awaitText(root, "放地窖");
        TestServer.reply("comm/findOne", commentPage("m9", "别沾水"));
        // The request for page 2 is kept, so sentAfter checks only the request made by the next
        // pull.
        RecordedRequest second = TestServer.request("comm/findOne");
        pullUp(ac.findViewById(R.id.refresh));
        // The second pull-up must ask for page 3, so each successful page moves the counter by
        // one.
        assertEquals("3", sentAfter("comm/findOne", second).get("pageNumber"));
        awaitText(root, "别沾水");
    }

    @Test
    public void aFailedLoadMoreOfCommentsAsksForTheSamePageAgain() {
        DiscussDetailAc ac = questionPageWithThreeCommentPages();
        // The helper gets the comments endpoint, the pull-up view and the reply to serve when the
        // request is made again.
        refusedThenAskedAgain("comm/findOne", ac.findViewById(R.id.refresh), commentPage("m5", "放地窖"));
        awaitText(ac.getWindow().getDecorView(), "放地窖");
    }

    @Test
    public void commentingAfterPagingShowsTheFirstCommentsAgain() {
        DiscussDetailAc ac = questionPageWithThreeCommentPages();
        View root = ac.getWindow().getDecorView();
        TestServer.reply("comm/findOne", commentPage("m5", "放地窖"));
        pullUp(ac.findViewById(R.id.refresh));
        awaitText(root, "放地窖");
        settle();
        TestServer.reply("comm/findOne", "{\"state\":true,\"pageObj\":{\"totalPages\":3},\"data\":["
                + "{\"guid\":\"m0\",\"nickName\":\"我\",\"content\":\"学到了\",\"replyNum\":\"0\",\"likeNum\":\"0\",\"isMe\":\"TRUE\"},"
                + "{\"guid\":\"m1\",\"nickName\":\"老王\",\"content\":\"要通风\",\"replyNum\":\"0\",\"likeNum\":\"1\",\"isMe\":\"FALSE\"}]}");
        // Marks the last paged request, so the check below looks only at what follows the comment.
        RecordedRequest paged = TestServer.request("comm/findOne");
        ((EditText) ac.findViewById(R.id.comment_word)).setText("学到了");
        ac.findViewById(R.id.commit).performClick();
        TestServer.awaitRequest("comm/add");
        // After commenting, the list is fetched from page 1 again, even though page 2 had already
        // been loaded.
        assertEquals("1", sentAfter("comm/findOne", paged).get("pageNumber"));
        awaitText(root, "学到了");
    }

    @Test
    public void aLinkToAnOutsideSiteOpensOutsideTheQuestionPage() {
        DiscussDetailAc ac = questionPageWithThreeCommentPages();
        WebView page = ac.findViewById(R.id.web_view);
        // The URL loaded before the link is tapped. It must be unchanged afterwards.
        String own = shadowOf(page).getLastLoadedUrl();
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://www.example.org/offer"));
        Intent out = shadowOf(ac).getNextStartedActivity();
        // The outside link leaves through an ACTION_VIEW intent carrying the URL as its data.
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals("https://www.example.org/offer", out.getDataString());
        assertEquals(own, shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void writingAnAnswerBeforeTheAnswersQuestionArrivedDoesNothing() {
        LoginManager.setLoginState(true);
        // No user/get reply is registered, so the answer page never learns which question it
        // belongs to.
        TestServer.reply("comm/findOne", "{\"state\":true,\"pageObj\":{\"totalPages\":1},\"data\":[]}");
        Intent intent = new Intent(app, DiscussDetailNewAc.class).putExtra("prosId", "a1");
        DiscussDetailNewAc ac = Robolectric.buildActivity(DiscussDetailNewAc.class, intent).setup().get();
        // Waits only for the request to be made; no reply arrives.
        TestServer.awaitRequest("user/get"); // not answered
        settle();
        ac.findViewById(R.id.reply_tv).performClick();
        ac.findViewById(R.id.check_total).performClick();
        // Both the reply button and the 查看 link need the question from user/get, so neither starts
        // a screen or closes the page.
        assertNull(shadowOf(ac).getNextStartedActivity());
        assertFalse(ac.isFinishing());
    }

    @Test
    public void replyingAfterMoreRepliesLoadedShowsTheFirstRepliesAgain() {
        DiscussDetailAc ac = questionPageWithThreeCommentPages();
        // totalPages 2 for replies, so reaching the end of the reply list must request page 2.
        TestServer.reply("comm/findTwo", "{\"state\":true,\"pageObj\":{\"totalPages\":2},\"data\":["
                + "{\"guid\":\"r1\",\"parentId\":\"m1\",\"nickName\":\"小李\",\"content\":\"多久翻一次\",\"likeNum\":\"0\",\"isMe\":\"FALSE\"}]}");
        rowOf(findText(ac.getWindow().getDecorView(), "要通风")).performClick();
        Dialog pop = ShadowDialog.getLatestDialog();
        awaitText(pop.getWindow().getDecorView(), "多久翻一次");
        // the end of the list asks for the second page of replies
        TestServer.await(() -> TestServer.requests("comm/findTwo").size() == 2);
        assertEquals("2", sent("comm/findTwo").get("pageNumber"));
        settle();
        // The number of replies requests made so far. The first request after the reply is at this
        // index.
        int asked = TestServer.requests("comm/findTwo").size();
        pop.findViewById(R.id.comment_btn_pop).performClick();
        ((EditText) pop.findViewById(R.id.comment_word_et)).setText("谢谢");
        pop.findViewById(R.id.commit_pop).performClick();
        TestServer.awaitRequest("comm/add");
        // the replies are reloaded from the first page
        TestServer.await(() -> TestServer.requests("comm/findTwo").size() > asked);
        // allSent is indexed from zero. With asked = 2, index 2 is the third findTwo request, the
        // reload after the reply, and it must ask for page 1.
        assertEquals("1", allSent("comm/findTwo").get(asked).get("pageNumber"));
    }
}
