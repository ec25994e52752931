/*
 * Runs the college course screens in Robolectric against TestServer: audio courses in
 * CourseIndexAc, video in CourseVodIndexAc and text in CourseTextIndexAc, plus comments, study
 * history and a module's list. The player, the playing binder, AliyunVodPlayer's media duration
 * and the college VIP flag are static, so setUp and tearDown clear them; setUp also builds a
 * MediaService and registers its binder for bindService. courseReplies seeds the five replies a
 * course screen asks for, and tests call it again after each TestServer.reset. Checks read request
 * form bodies, texts found in the view tree and started intents.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.courses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.yuanbenshengxian.com.yuanbenshengxian.TestSupport.*;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.AppBarLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.aliyun.vodplayer.media.AliyunVodPlayer;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.RecordedRequest;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.TestServer;
import www.yuanbenshengxian.com.yuanbenshengxian.common.AppContext;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.config.YbCloudConfig;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginYbCloudActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.privilege.CollegePrivilegeActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.util.FloatWindowManager;

/** 源本学院 courses: audio, video and text courses (lists, playing, progress), collect, comments, study history, a module's list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class CoursesJobsTest {
    /**
     * Set in each setUp from RuntimeEnvironment.
     */
    private Application app;

    @Before
    public void setUp() {
        TestServer.reset();
        app = RuntimeEnvironment.getApplication();
        // Clears the static media player a previous test may have left set.
        MediaService.mMediaPlayer = null;
        AppContext.setmMyBinder(null, null);
        // the host starts MediaService when the course screen binds it
        MediaService service = Robolectric.buildService(MediaService.class).create().get();
        // Robolectric starts no service on bindService, so the screen's binding to MediaService is
        // handed this service's binder directly.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MediaService.class), service.onBind(null));
    }

    @After
    public void tearDown() {
        // the answers still on their way land before the player and its binder below are gone
        settle();
        // the player, the playing binder and the college flag are static: the next test starts without them
        AliyunVodPlayer.setMediaDuration(0);
        MediaService.mMediaPlayer = null;
        AppContext.setmMyBinder(null, null);
        YbCloudConfig.IS_COLLEGE_VIP = false;
    }

    /**
     * level becomes privilegeLevel: GENERAL courses play for anyone, while the MEMBER tests expect
     * a login and the college privilege. The details reply holds two lessons on one page, play
     * auth is AUTH for every lesson and the comment list is empty.
     */
    private void courseReplies(String level) {
        TestServer.reply("attic/getAttic", "{\"state\":true,\"data\":{\"title\":\"冷链保鲜课\",\"privilegeLevel\":\"" + level
                + "\",\"surfaceImg\":\"\",\"detailsId\":\"\",\"playPercent\":\"\",\"duration\":\"\"}}");
        TestServer.reply("user/likeOrCollect", "{\"state\":true,\"data\":{\"COLLECT\":\"no\",\"LIKED\":\"no\"}}");
        TestServer.reply("attic/getAtticDetails", "{\"state\":true,\"pageObj\":{\"totalPages\":1},\"data\":["
                + "{\"guid\":\"d1\",\"videoId\":\"v1\",\"atticTitle\":\"第一讲 入库\",\"detailPayNum\":\"12\"},"
                + "{\"guid\":\"d2\",\"videoId\":\"v2\",\"atticTitle\":\"第二讲 出库\",\"detailPayNum\":\"8\"}]}");
        TestServer.reply("attic/getVideoPlayAuth", "{\"state\":true,\"data\":{\"playAuth\":\"AUTH\"}}");
        TestServer.reply("comm/findOne", "{\"state\":true,\"pageObj\":{\"totalPages\":1},\"data\":[]}");
    }

    private CourseIndexAc openAudioCourse() {
        Intent intent = new Intent(app, CourseIndexAc.class).putExtra("CourseGuid", "c1");
        // setup runs the activity through create, start and resume, which starts its first loads.
        return Robolectric.buildActivity(CourseIndexAc.class, intent).setup().get();
    }

    @Test
    public void audioCoursePlaysItsListNextPreviousSeekAndReportsProgress() {
        LoginManager.setLoginState(true);
        // Every lesson lasts 180000 ms, 3:00, as the player reports it.
        AliyunVodPlayer.setMediaDuration(180000);
        courseReplies("GENERAL");
        CourseIndexAc ac = openAudioCourse();
        // the list shows both lessons and the first one is asked to play
        assertTrue(body(TestServer.awaitRequest("attic/getVideoPlayAuth")).contains("videoId=v1"));
        // The wait needs the binder in AppContext, its player and playback all present, since
        // binding and the play-auth answer both come later than setup.
        TestServer.await(() -> AppContext.getmMyBinder() != null && AppContext.getmMyBinder().getPlayer() != null
                && AppContext.getmMyBinder().getPlayer().isPlaying());
        View root = ac.getWindow().getDecorView();
        assertNotNull(findText(root, "第一讲 入库"));
        assertNotNull(findText(root, "第二讲 出库"));
        // next lesson
        TestServer.reset();
        courseReplies("GENERAL");
        // right_iv is next and left_iv is previous; each asks for play auth with the new lesson's
        // videoId.
        ac.findViewById(R.id.right_iv).performClick();
        assertTrue(body(TestServer.awaitRequest("attic/getVideoPlayAuth")).contains("videoId=v2"));
        awaitLoaded();
        TestServer.await(() -> AppContext.getmMyBinder().getPlayer().isPlaying());
        // previous lesson
        TestServer.reset();
        courseReplies("GENERAL");
        ac.findViewById(R.id.left_iv).performClick();
        assertTrue(body(TestServer.awaitRequest("attic/getVideoPlayAuth")).contains("videoId=v1"));
        awaitLoaded();
        TestServer.await(() -> AppContext.getmMyBinder().getPlayer().isPlaying());
        // the user drags the seek bar to 1:00 of the 3:00 lesson
        SeekBar seekBar = ac.findViewById(R.id.musicSeekBar);
        // The seek bar's max is the media duration in milliseconds.
        assertEquals(180000, seekBar.getMax());
        seekBar.setProgress(60000);
        // setProgress alone does not seek; calling the listener's onStopTrackingTouch, as a lifted
        // finger would, moves the player to 60000.
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        assertEquals(60000, AppContext.getmMyBinder().getPlayer().getCurrentPosition());
        // closing the floating player reports how far the lesson was heard
        FloatWindowManager.getBtnPlay().getRootView().findViewById(R.id.btn_close).performClick();
        // 60000 of 180000 is one third, reported as playPercent=33 together with the course c1 and
        // the playing lesson d1.
        String exit = body(TestServer.awaitRequest("attic/exit"));
        assertTrue(exit, exit.contains("atticId=c1") && exit.contains("detailsId=d1") && exit.contains("playPercent=33"));
    }

    @Test
    public void courseCommentsListPostReplyLikeAndDeleteOwn() throws InterruptedException {
        LoginManager.setLoginState(true);
        courseReplies("GENERAL");
        // m1 belongs to someone else, with one reply and five likes; m2 and m3 are the user's own
        // (isMe TRUE), so their rows have a delete button.
        TestServer.reply("comm/findOne", "{\"state\":true,\"pageObj\":{\"totalPages\":1},\"data\":["
                + "{\"guid\":\"m1\",\"nickName\":\"老王\",\"content\":\"讲得好\",\"replyNum\":\"1\",\"likeNum\":\"5\",\"isMe\":\"FALSE\"},"
                + "{\"guid\":\"m2\",\"nickName\":\"我\",\"content\":\"学到了\",\"replyNum\":\"0\",\"likeNum\":\"0\",\"isMe\":\"TRUE\"},"
                + "{\"guid\":\"m3\",\"nickName\":\"我\",\"content\":\"再听一遍\",\"replyNum\":\"0\",\"likeNum\":\"0\",\"isMe\":\"TRUE\"}]}");
        TestServer.reply("comm/findTwo", "{\"state\":true,\"pageObj\":{\"totalPages\":1},\"data\":["
                + "{\"guid\":\"r1\",\"parentId\":\"m1\",\"nickName\":\"小李\",\"content\":\"同意\",\"likeNum\":\"0\",\"isMe\":\"FALSE\"}]}");
        TestServer.reply("comm/add", "{\"state\":true}");
        TestServer.reply("comm/delete", "{\"state\":true}");
        TestServer.reply("user/addCollect", "{\"state\":true}");
        CourseIndexAc ac = openAudioCourse();
        // Course comments are asked for with type ATTIC, the course as parent and page 1.
        assertTrue(body(TestServer.awaitRequest("comm/findOne")).contains("type=ATTIC&parentId=c1&pageNumber=1"));
        CourseCommentFragment comments = null;
        for (android.support.v4.app.Fragment f : ac.getSupportFragmentManager().getFragments()) {
            if (f instanceof CourseCommentFragment) comments = (CourseCommentFragment) f;
        }
        // The fragment's own view is searched, so texts on other pages of the screen cannot match.
        View page = comments.getView();
        TestServer.await(() -> findText(page, "讲得好") != null);
        assertNotNull(findText(page, "学到了"));
        // post a comment on the course
        ((EditText) page.findViewById(R.id.comment_word)).setText("很实用");
        page.findViewById(R.id.commit).performClick();
        // A comment on the course is level 1, with the course as parent and an empty replyConId.
        assertEquals("replyConId=&level=1&commentType=ATTIC&parentId=c1&content=很实用", body(TestServer.awaitRequest("comm/add")));
        // open a comment's replies
        rowOf(findText(page, "讲得好")).performClick();
        assertTrue(body(TestServer.awaitRequest("comm/findTwo")).contains("parentId=m1"));
        // Tapping the m1 row opens a dialog of its replies, loaded from comm/findTwo.
        Dialog pop = ShadowDialog.getLatestDialog();
        View popView = pop.getWindow().getDecorView();
        TestServer.await(() -> findText(popView, "同意") != null);
        assertEquals("全部 1 条回复", ((TextView) pop.findViewById(R.id.total)).getText().toString());
        // reply to the comment
        TestServer.reset();
        // comment_btn_pop opens the input, and commit_pop posts a level-2 reply with m1 as parent.
        pop.findViewById(R.id.comment_btn_pop).performClick();
        ((EditText) pop.findViewById(R.id.comment_word_et)).setText("谢谢");
        pop.findViewById(R.id.commit_pop).performClick();
        assertEquals("replyConId=&level=2&commentType=ATTIC&parentId=m1&content=谢谢", body(TestServer.awaitRequest("comm/add")));
        // like it: the header's count goes from 5 to 6
        TestServer.reply("user/addCollect", "{\"state\":true}");
        pop.findViewById(R.id.love_ib).performClick();
        // A like on a comment uses relationType COMM and behaviorType LIKED.
        assertEquals("relationGuid=m1&relationType=COMM&behaviorType=LIKED", body(TestServer.awaitRequest("user/addCollect")));
        TestServer.await(() -> findText(popView, "6") != null);
        pop.dismiss();
        // delete one's own two comments, the second (the loading dialog closed with back) before the first answer is handled
        TestServer.reply("comm/delete", "{\"state\":true}");
        rowOf(find(page, "学到了")).findViewById(R.id.del).performClick();
        Thread.sleep(300); // its answer waits on the main looper
        dialog().onBackPressed();
        rowOf(find(page, "再听一遍")).findViewById(R.id.del).performClick();
        TestServer.await(() -> findText(page, "学到了") == null && findText(page, "再听一遍") == null);
        // Both rows go, and the first delete request carries m2, the row tapped first.
        assertEquals("guid=m2", body(TestServer.requests("comm/delete").get(0)));
        assertNotNull(findText(page, "讲得好"));
    }

    @Test
    public void aFailedLoadMoreOfCourseCommentsAsksForTheSamePageAgain() {
        courseReplies("GENERAL");
        // totalPages 3 lets the list load more after page 1.
        TestServer.reply("comm/findOne", "{\"state\":true,\"pageObj\":{\"totalPages\":3},\"data\":["
                + "{\"guid\":\"m1\",\"nickName\":\"老王\",\"content\":\"讲得好\",\"replyNum\":\"0\",\"likeNum\":\"5\",\"isMe\":\"FALSE\"}]}");
        CourseIndexAc ac = openAudioCourse();
        TestServer.awaitRequest("comm/findOne");
        CourseCommentFragment comments = null;
        for (android.support.v4.app.Fragment f : ac.getSupportFragmentManager().getFragments()) {
            if (f instanceof CourseCommentFragment) comments = (CourseCommentFragment) f;
        }
        View page = comments.getView();
        TestServer.await(() -> findText(page, "讲得好") != null);
        settle();
        // Toasts from the first load are cleared, so only the failure of page 2 can meet the wait
        // below.
        ShadowToast.reset();
        TestServer.reset(); // page 2 is not answered
        pullUp(page.findViewById(R.id.refresh));
        // pageNumber is read from the form body of the request sent.
        assertEquals("2", sent("comm/findOne").get("pageNumber"));
        TestServer.await(() -> "网络问题".equals(ShadowToast.getTextOfLatestToast()));
        TestServer.reply("comm/findOne", "{\"state\":true,\"pageObj\":{\"totalPages\":3},\"data\":["
                + "{\"guid\":\"m3\",\"nickName\":\"小张\",\"content\":\"第二页的心得\",\"replyNum\":\"0\",\"likeNum\":\"0\",\"isMe\":\"FALSE\"}]}");
        // The failed request is kept, so sentAfter looks only at requests sent after it.
        RecordedRequest failed = TestServer.request("comm/findOne");
        pullUp(page.findViewById(R.id.refresh));
        // The failure did not advance the page: the retry asks for page 2 again and shows its row.
        assertEquals("2", sentAfter("comm/findOne", failed).get("pageNumber"));
        TestServer.await(() -> findText(page, "第二页的心得") != null);
    }

    private static <F> F fragmentOf(CourseIndexAc ac, Class<F> type) {
        for (android.support.v4.app.Fragment f : ac.getSupportFragmentManager().getFragments()) {
            // A fragment counts only when it is added and has a view, so a detached or viewless
            // instance of the type is passed over; null when none matches.
            if (type.isInstance(f) && f.isAdded() && f.getView() != null) return type.cast(f);
        }
        return null;
    }

    /**
     * totalPages 2 lets one load-more follow the page holding 老王's 讲得好.
     */
    private static final String ONE_COMMENT = "{\"state\":true,\"pageObj\":{\"totalPages\":2},\"data\":["
            + "{\"guid\":\"m1\",\"nickName\":\"老王\",\"content\":\"讲得好\",\"replyNum\":\"2\",\"likeNum\":\"5\",\"isMe\":\"FALSE\"}]}";

    @Test
    public void refreshingCourseCommentsAfterLoadingMoreAsksForPageOne() {
        courseReplies("GENERAL");
        TestServer.reply("comm/findOne", ONE_COMMENT);
        CourseIndexAc ac = openAudioCourse();
        TestServer.awaitRequest("comm/findOne");
        View page = fragmentOf(ac, CourseCommentFragment.class).getView();
        TestServer.await(() -> findText(page, "讲得好") != null);
        settle();
        TestServer.reply("comm/findOne", "{\"state\":true,\"pageObj\":{\"totalPages\":2},\"data\":["
                + "{\"guid\":\"m3\",\"nickName\":\"小张\",\"content\":\"第二页的心得\",\"replyNum\":\"0\",\"likeNum\":\"0\",\"isMe\":\"FALSE\"}]}");
        // first marks the page-1 request, so the check reads the load-more request sent after it.
        RecordedRequest first = TestServer.request("comm/findOne");
        pullUp(page.findViewById(R.id.refresh));
        assertEquals("2", sentAfter("comm/findOne", first).get("pageNumber"));
        TestServer.await(() -> findText(page, "第二页的心得") != null);
        // pulling down shows the first page again
        TestServer.reply("comm/findOne", ONE_COMMENT);
        RecordedRequest more = TestServer.request("comm/findOne");
        ((TwinklingRefreshLayout) page.findViewById(R.id.refresh)).startRefresh();
        // startRefresh acts as a pull down: page 1 is asked for, and its answer replaces the
        // second-page row.
        assertEquals("1", sentAfter("comm/findOne", more).get("pageNumber"));
        TestServer.await(() -> findText(page, "讲得好") != null && findText(page, "第二页的心得") == null);
    }

    @Test
    public void aReplyPostedAfterMoreRepliesWereLoadedReloadsTheFirstReplies() {
        LoginManager.setLoginState(true);
        courseReplies("GENERAL");
        TestServer.reply("comm/findOne", ONE_COMMENT);
        // Two pages of replies, so opening them leads to a second findTwo request once their end
        // comes into view.
        TestServer.reply("comm/findTwo", "{\"state\":true,\"pageObj\":{\"totalPages\":2},\"data\":["
                + "{\"guid\":\"r1\",\"parentId\":\"m1\",\"nickName\":\"小李\",\"content\":\"同意\",\"likeNum\":\"0\",\"isMe\":\"FALSE\"}]}");
        TestServer.reply("comm/add", "{\"state\":true}");
        CourseIndexAc ac = openAudioCourse();
        TestServer.awaitRequest("comm/findOne");
        View page = fragmentOf(ac, CourseCommentFragment.class).getView();
        TestServer.await(() -> findText(page, "讲得好") != null);
        rowOf(findText(page, "讲得好")).performClick();
        // the end of the first replies comes into view: their second page is asked for
        TestServer.await(() -> TestServer.requests("comm/findTwo").size() == 2);
        assertEquals("2", form(TestServer.requests("comm/findTwo").get(1)).get("pageNumber"));
        settle();
        // Of the shown dialogs, the last one holding comment_btn_pop is kept.
        Dialog pop = null; // the replies' dialog, not a loading dialog shown after it
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown.findViewById(R.id.comment_btn_pop) != null) pop = shown;
        }
        pop.findViewById(R.id.comment_btn_pop).performClick();
        ((EditText) pop.findViewById(R.id.comment_word_et)).setText("谢谢");
        pop.findViewById(R.id.commit_pop).performClick();
        TestServer.awaitRequest("comm/add");
        // the replies are shown again from their first page
        TestServer.await(() -> TestServer.requests("comm/findTwo").size() >= 3);
        // The third findTwo request, sent after the reply was posted, starts again at page 1.
        assertEquals("1", form(TestServer.requests("comm/findTwo").get(2)).get("pageNumber"));
    }

    @Test
    public void previousOnALessonOfTheSecondPagePlaysTheLessonBeforeIt() {
        AliyunVodPlayer.setMediaDuration(180000);
        courseReplies("GENERAL");
        // the stand-in server answers the same two lessons for page 1 and page 2
        TestServer.reply("attic/getAtticDetails", LESSONS_OF_TWO_PAGES);
        CourseIndexAc ac = openAudioCourse();
        TestServer.awaitRequest("attic/getAtticDetails");
        View lessons = fragmentOf(ac, MearsureItemFragemnt.class).getView();
        android.support.v7.widget.RecyclerView rows = (android.support.v7.widget.RecyclerView) rowOf(awaitText(lessons, "第一讲 入库")).getParent();
        // Two lessons from each of the two pages make four rows, and the adapter counts one item
        // more.
        TestServer.await(() -> rows.getAdapter().getItemCount() == 5);
        settle();
        awaitLoaded();
        // the third row is the first lesson of page 2; previous plays the row above it
        rows.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Adapter position 2 is numbered 3 and is the first lesson of page 2, so previous must
        // play position 1, which is lesson v2.
        assertEquals("3", text(rows.findViewHolderForAdapterPosition(2).itemView, R.id.number));
        settle();
        awaitLoaded();
        TestServer.reset();
        courseReplies("GENERAL");
        ac.findViewById(R.id.left_iv).performClick();
        assertTrue(body(TestServer.awaitRequest("attic/getVideoPlayAuth")).contains("videoId=v2"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void loadingMoreLessonsKeepsTheChosenLessonPlaying() {
        AliyunVodPlayer.setMediaDuration(180000);
        courseReplies("GENERAL");
        // a first page of ten lessons, longer than a phone's screen, of a course with two pages
        StringBuilder page = new StringBuilder();
        for (int i = 1; i <= 10; i++) {
            // Ten lessons d1 to d10 with videoIds v1 to v10, joined with commas after the first.
            page.append(i == 1 ? "" : ",").append("{\"guid\":\"d" + i + "\",\"videoId\":\"v" + i + "\",\"atticTitle\":\"第" + i + "讲\"}");
        }
        TestServer.reply("attic/getAtticDetails", "{\"state\":true,\"pageObj\":{\"totalPages\":2},\"data\":[" + page + "]}");
        CourseIndexAc ac = openAudioCourse();
        View lessons = fragmentOf(ac, MearsureItemFragemnt.class).getView();
        android.support.v7.widget.RecyclerView rows = (android.support.v7.widget.RecyclerView) rowOf(awaitText(lessons, "第2讲")).getParent();
        settle();
        awaitLoaded();
        // On the 640dp screen the end of ten rows is out of view, so page 2 has not been asked for
        // yet.
        assertEquals(1, TestServer.requests("attic/getAtticDetails").size());
        // the user plays the second lesson, then scrolls to the list's end: page 2 is added below
        RecordedRequest firstPlayed = TestServer.request("attic/getVideoPlayAuth");
        rowOf(findText(lessons, "第2讲")).performClick();
        // sentAfter skips the automatic first play, so the check sees the tap's request for v2.
        assertEquals("v2", sentAfter("attic/getVideoPlayAuth", firstPlayed).get("videoId"));
        settle();
        awaitLoaded();
        // Scrolling to position 10 brings the list's end into view, which loads page 2.
        rows.scrollToPosition(10);
        // The same ten lessons answered again make twenty rows, and the adapter counts one item
        // more.
        TestServer.await(() -> rows.getAdapter().getItemCount() == 21);
        settle();
        assertEquals("2", form(TestServer.request("attic/getAtticDetails")).get("pageNumber"));
        // the second lesson still plays: the first is not asked for again
        assertEquals("v2", sent("attic/getVideoPlayAuth").get("videoId"));
        assertEquals(2, fragmentOf(ac, MearsureItemFragemnt.class).currentPlayPos);
    }

    /**
     * totalPages 2 with two lessons; answered for both pages, it gives the list the same two
     * lessons twice.
     */
    private static final String LESSONS_OF_TWO_PAGES = "{\"state\":true,\"pageObj\":{\"totalPages\":2},\"data\":["
            + "{\"guid\":\"d1\",\"videoId\":\"v1\",\"atticTitle\":\"第一讲 入库\",\"detailPayNum\":\"12\"},"
            + "{\"guid\":\"d2\",\"videoId\":\"v2\",\"atticTitle\":\"第二讲 出库\",\"detailPayNum\":\"8\"}]}";

    @Test
    public void comingBackToAnAudioCourseListsItsLessonsFromPageOne() {
        AliyunVodPlayer.setMediaDuration(180000);
        courseReplies("GENERAL");
        TestServer.reply("attic/getAtticDetails", LESSONS_OF_TWO_PAGES);
        ActivityController<CourseIndexAc> controller = Robolectric.buildActivity(CourseIndexAc.class,
                new Intent(app, CourseIndexAc.class).putExtra("CourseGuid", "c1")).setup();
        TestServer.awaitRequest("attic/getAtticDetails");
        View lessons = fragmentOf(controller.get(), MearsureItemFragemnt.class).getView();
        android.support.v7.widget.RecyclerView rows = (android.support.v7.widget.RecyclerView) rowOf(awaitText(lessons, "第一讲 入库")).getParent();
        TestServer.await(() -> rows.getAdapter().getItemCount() == 5);
        settle();
        awaitLoaded();
        // the user leaves the screen and comes back: the first request asks for page 1
        int asked = TestServer.requests("attic/getAtticDetails").size();
        // A full stop and restart, as when the user leaves and comes back; the first lessons
        // request after it must be for page 1.
        controller.pause().stop().restart().start().resume();
        TestServer.await(() -> TestServer.requests("attic/getAtticDetails").size() > asked);
        assertEquals("1", form(TestServer.requests("attic/getAtticDetails").get(asked)).get("pageNumber"));
    }

    @Test
    public void comingBackToATextCourseListsItsLessonsFromPageOne() {
        courseReplies("GENERAL");
        TestServer.reply("attic/getAtticDetails", LESSONS_OF_TWO_PAGES);
        ActivityController<CourseTextIndexAc> controller = Robolectric.buildActivity(CourseTextIndexAc.class,
                new Intent(app, CourseTextIndexAc.class).putExtra("CourseGuid", "c1")).setup();
        View root = controller.get().getWindow().getDecorView();
        android.support.v7.widget.RecyclerView rows = (android.support.v7.widget.RecyclerView) rowOf(awaitText(root, "第一讲 入库")).getParent();
        TestServer.await(() -> rows.getAdapter().getItemCount() == 5);
        settle();
        // the user leaves the screen and comes back: the first request asks for page 1
        int asked = TestServer.requests("attic/getAtticDetails").size();
        controller.pause().stop().restart().start().resume();
        TestServer.await(() -> TestServer.requests("attic/getAtticDetails").size() > asked);
        // The text course screen keeps the same rule as the audio one: after a restart its first
        // lessons request is for page 1.
        assertEquals("1", form(TestServer.requests("attic/getAtticDetails").get(asked)).get("pageNumber"));
    }

    @Test
    public void previousAndNextOnAMemberCourseWithoutThePrivilegeDoNothing() {
        LoginManager.setLoginState(true);
        // MEMBER with IS_COLLEGE_VIP false, as tearDown leaves it, so the privilege popup shows.
        courseReplies("MEMBER");
        CourseIndexAc ac = openAudioCourse();
        TestServer.await(() -> shadowOf(app).getLatestPopupWindow() != null && shadowOf(app).getLatestPopupWindow().isShowing());
        ac.findViewById(R.id.right_iv).performClick();
        ac.findViewById(R.id.left_iv).performClick();
        // Neither button asks for play auth.
        assertNull(TestServer.request("attic/getVideoPlayAuth"));
    }

    @Test
    public void anotherCourseReachingAMemberCourseWithoutThePrivilegeIsLoaded() {
        LoginManager.setLoginState(true);
        courseReplies("MEMBER");
        ActivityController<CourseIndexAc> controller = Robolectric.buildActivity(CourseIndexAc.class,
                new Intent(app, CourseIndexAc.class).putExtra("CourseGuid", "c1")).setup();
        TestServer.await(() -> shadowOf(app).getLatestPopupWindow() != null && shadowOf(app).getLatestPopupWindow().isShowing());
        TestServer.reset();
        courseReplies("GENERAL");
        // newIntent delivers a second course to the same activity; c2 is GENERAL, so its course
        // and lessons load despite the popup shown for c1.
        controller.newIntent(new Intent(app, CourseIndexAc.class).putExtra("CourseGuid", "c2"));
        assertEquals("atticId=c2", body(TestServer.awaitRequest("attic/getAttic")));
        assertTrue(body(TestServer.awaitRequest("attic/getAtticDetails")).startsWith("atticId=c2"));
    }

    @Test
    public void anotherCourseOnTheOpenCourseScreenPlaysItsOwnNextLesson() {
        AliyunVodPlayer.setMediaDuration(180000);
        courseReplies("GENERAL");
        ActivityController<CourseIndexAc> controller = Robolectric.buildActivity(CourseIndexAc.class,
                new Intent(app, CourseIndexAc.class).putExtra("CourseGuid", "c1")).setup();
        CourseIndexAc ac = controller.get();
        assertTrue(body(TestServer.awaitRequest("attic/getVideoPlayAuth")).contains("videoId=v1"));
        settle();
        awaitLoaded();
        // another course reaches the open screen (singleTask)
        TestServer.reset();
        courseReplies("GENERAL");
        // The second course's lessons have their own ids, e1 with w1 and e2 with w2.
        String otherLessons = "{\"state\":true,\"pageObj\":{\"totalPages\":1},\"data\":["
                + "{\"guid\":\"e1\",\"videoId\":\"w1\",\"atticTitle\":\"果蔬分级\",\"detailPayNum\":\"3\"},"
                + "{\"guid\":\"e2\",\"videoId\":\"w2\",\"atticTitle\":\"果蔬包装\",\"detailPayNum\":\"2\"}]}";
        TestServer.reply("attic/getAtticDetails", otherLessons);
        controller.newIntent(new Intent(app, CourseIndexAc.class).putExtra("CourseGuid", "c2"));
        assertEquals("atticId=c2", body(TestServer.awaitRequest("attic/getAttic")));
        // fragmentOf is called again on each check, since the lesson fragment can change with the
        // new course.
        TestServer.await(() -> fragmentOf(ac, MearsureItemFragemnt.class) != null
                && findText(fragmentOf(ac, MearsureItemFragemnt.class).getView(), "果蔬包装") != null);
        settle();
        awaitLoaded();
        TestServer.reset();
        courseReplies("GENERAL");
        TestServer.reply("attic/getAtticDetails", otherLessons);
        ac.findViewById(R.id.right_iv).performClick();
        // Next from c2's first lesson plays w2, not the first course's v2.
        assertTrue(body(TestServer.awaitRequest("attic/getVideoPlayAuth")).contains("videoId=w2"));
    }

    @Test
    public void aTextCourseReachingTheScreenBeforeTheFirstOneLoadedIsShown() {
        // the first course's attic/getAttic is not answered
        ActivityController<CourseTextIndexAc> controller = Robolectric.buildActivity(CourseTextIndexAc.class,
                new Intent(app, CourseTextIndexAc.class).putExtra("CourseGuid", "c1")).setup();
        // Only the request is awaited; with no answer, c1 is still unloaded when c2 arrives.
        TestServer.awaitRequest("attic/getAttic");
        settle();
        courseReplies("GENERAL");
        // c2's replies are seeded before newIntent, so its lessons appear.
        controller.newIntent(new Intent(app, CourseTextIndexAc.class).putExtra("CourseGuid", "c2"));
        View root = controller.get().getWindow().getDecorView();
        TestServer.await(() -> findText(root, "第二讲 出库") != null);
        assertTrue(body(TestServer.request("attic/getAtticDetails")).startsWith("atticId=c2"));
    }

    @Test
    public void aThirdTextCourseOnTheOpenScreenAsksOnlyForItsOwnLessons() {
        courseReplies("GENERAL");
        ActivityController<CourseTextIndexAc> controller = Robolectric.buildActivity(CourseTextIndexAc.class,
                new Intent(app, CourseTextIndexAc.class).putExtra("CourseGuid", "c1")).setup();
        View root = controller.get().getWindow().getDecorView();
        TestServer.await(() -> findText(root, "第二讲 出库") != null);
        RecordedRequest first = TestServer.request("attic/getAttic");
        controller.newIntent(new Intent(app, CourseTextIndexAc.class).putExtra("CourseGuid", "c2"));
        // atticId is checked on the getAttic request sent after the one for c1.
        assertEquals("c2", sentAfter("attic/getAttic", first).get("atticId"));
        settle();
        // a third course reaches the open screen: its list asks for its own lessons only
        int asked = TestServer.requests("attic/getAtticDetails").size();
        RecordedRequest second = TestServer.request("attic/getAttic");
        controller.newIntent(new Intent(app, CourseTextIndexAc.class).putExtra("CourseGuid", "c3"));
        assertEquals("c3", sentAfter("attic/getAttic", second).get("atticId"));
        TestServer.await(() -> TestServer.requests("attic/getAtticDetails").size() > asked);
        settle();
        java.util.List<RecordedRequest> lists = TestServer.requests("attic/getAtticDetails");
        // Every lessons request made since the third course arrived starts with atticId=c3; none
        // asks for c1 or c2.
        for (RecordedRequest list : lists.subList(asked, lists.size())) {
            assertTrue(body(list), body(list).startsWith("atticId=c3"));
        }
    }

    @Test
    public void longPressingAStudyRecordOpensOnlyItsDeletePopup() {
        LoginManager.setLoginState(true);
        TestServer.reply("attic/getAtticDetailsHistory", "{\"state\":true,\"pageObj\":{\"totalPages\":1},\"data\":["
                + "{\"guid\":\"h1\",\"atticId\":\"c1\",\"fileType\":\"AUDIO\",\"detailtitle\":\"第一讲 入库\",\"attictitle\":\"冷链保鲜课\",\"playPercent\":\"45\",\"surfaceImg\":\"\"}]}");
        RecentlyPlayAc ac = Robolectric.buildActivity(RecentlyPlayAc.class).setup().get();
        View row = rowOf(awaitText(ac.getWindow().getDecorView(), "第一讲 入库"));
        // the finger stays down past the long-press time, then lifts
        long down = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // idleFor moves the main looper's clock 200 ms past the long-press timeout, so the pending
        // long press fires.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
        row.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(app).getLatestPopupWindow().isShowing());
        // The lift after the long press starts no activity, so the row's click did not run as
        // well.
        assertNull(shadowOf(ac).getNextStartedActivity());
    }

    @Test
    public void collectAndUncollectACourse() {
        LoginManager.setLoginState(true);
        courseReplies("GENERAL");
        TestServer.reply("user/addCollect", "{\"state\":true}");
        TestServer.reply("user/cancelLikeOrCollect", "{\"state\":true}");
        CourseIndexAc ac = openAudioCourse();
        TestServer.awaitRequest("user/likeOrCollect");
        TestServer.reset();
        courseReplies("GENERAL");
        TestServer.reply("user/addCollect", "{\"state\":true}");
        // likeOrCollect is answered with the state each step leads to: COLLECT yes after the add,
        // no after the cancel.
        TestServer.reply("user/likeOrCollect", "{\"state\":true,\"data\":{\"COLLECT\":\"yes\"}}");
        ImageButton star = ac.findViewById(R.id.star_button);
        star.performClick();
        assertEquals("relationGuid=c1&relationType=ATTIC&behaviorType=COLLECT", body(TestServer.awaitRequest("user/addCollect")));
        // The star's drawable turns to cloud_star_yellow_l once collected, and back to
        // cloud_star_white_m after the cancel.
        TestServer.await(() -> shadowOf(star.getDrawable()).getCreatedFromResId() == R.drawable.cloud_star_yellow_l);
        // a second tap cancels it
        TestServer.reply("user/cancelLikeOrCollect", "{\"state\":true}");
        TestServer.reply("user/likeOrCollect", "{\"state\":true,\"data\":{\"COLLECT\":\"no\"}}");
        star.performClick();
        // The cancel request has the same body as the add.
        assertEquals("relationGuid=c1&relationType=ATTIC&behaviorType=COLLECT", body(TestServer.awaitRequest("user/cancelLikeOrCollect")));
        TestServer.await(() -> shadowOf(star.getDrawable()).getCreatedFromResId() == R.drawable.cloud_star_white_m);
    }

    @Test
    public void memberCoursesNeedLoginAndTheCollegePrivilege() {
        // a guest is sent to login, and cannot collect either
        YbCloudConfig.IS_COLLEGE_VIP = false;
        courseReplies("MEMBER");
        CourseIndexAc guest = openAudioCourse();
        // A guest opening a MEMBER course is sent to LoginYbCloudActivity and the course screen
        // finishes.
        TestServer.await(() -> guest.isFinishing());
        assertEquals(LoginYbCloudActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());
        // a member without the privilege sees the popup and nothing plays; closing it closes the course
        LoginManager.setLoginState(true);
        CourseIndexAc member = openAudioCourse();
        TestServer.await(() -> shadowOf(app).getLatestPopupWindow() != null && shadowOf(app).getLatestPopupWindow().isShowing());
        View pop = shadowOf(app).getLatestPopupWindow().getContentView();
        // The popup's text starts with the privilege notice.
        assertTrue(((TextView) pop.findViewById(R.id.content)).getText().toString().startsWith("该音频仅限星河书院特权用户播放"));
        // open leads to CollegePrivilegeActivity; cancel then closes the course, and no lesson
        // list was ever asked for.
        pop.findViewById(R.id.open).performClick();
        assertEquals(CollegePrivilegeActivity.class.getName(), shadowOf(member).getNextStartedActivity().getComponent().getClassName());
        pop.findViewById(R.id.cancel).performClick();
        assertTrue(member.isFinishing());
        assertNull(TestServer.request("attic/getAtticDetails"));
        // with the privilege the course plays
        YbCloudConfig.IS_COLLEGE_VIP = true;
        openAudioCourse();
        // With the flag set, the same course asks for play auth for v1.
        assertTrue(body(TestServer.awaitRequest("attic/getVideoPlayAuth")).contains("videoId=v1"));
    }

    @Test
    public void textCourseOpensALessonPageAndANewCourseReplacesTheList() {
        courseReplies("GENERAL");
        // The cover URL points at TestServer through the app.server system property, so loading it
        // shows up as a request for img/c1.jpg.
        TestServer.reply("attic/getAttic", "{\"state\":true,\"data\":{\"title\":\"食品安全手册\",\"privilegeLevel\":\"GENERAL\","
                + "\"surfaceImg\":\"" + System.getProperty("app.server") + "img/c1.jpg\"}}");
        Intent intent = new Intent(app, CourseTextIndexAc.class).putExtra("CourseGuid", "c1");
        org.robolectric.android.controller.ActivityController<CourseTextIndexAc> controller =
                Robolectric.buildActivity(CourseTextIndexAc.class, intent).setup();
        CourseTextIndexAc ac = controller.get();
        View root = ac.getWindow().getDecorView();
        TestServer.await(() -> findText(root, "第二讲 出库") != null);
        // the header shows the course's own cover (blurred behind the title)
        TestServer.awaitRequest("img/c1.jpg");
        rowOf(findText(root, "第二讲 出库")).performClick();
        Intent lesson = shadowOf(ac).getNextStartedActivity();
        assertEquals(CourseTextImgH5Ac.class.getName(), lesson.getComponent().getClassName());
        // A text lesson opens CourseTextImgH5Ac with its videoId, v2, as guid, not its own guid
        // d2.
        assertEquals("v2", lesson.getStringExtra("guid"));
        // another course reaches the open screen (singleTask): its lessons replace the list
        TestServer.reset();
        courseReplies("GENERAL");
        TestServer.reply("attic/getAtticDetails", "{\"state\":true,\"pageObj\":{\"totalPages\":1},\"data\":["
                + "{\"guid\":\"e1\",\"videoId\":\"w1\",\"atticTitle\":\"果蔬分级\"}]}");
        controller.newIntent(new Intent(app, CourseTextIndexAc.class).putExtra("CourseGuid", "c2"));
        assertEquals("atticId=c2", body(TestServer.awaitRequest("attic/getAttic")));
        TestServer.await(() -> findText(root, "果蔬分级") != null);
        // The list request for the new course names c2.
        assertTrue(body(TestServer.request("attic/getAtticDetails")).startsWith("atticId=c2"));
    }

    @Test
    public void videoCoursePlaysInItsOwnViewAndReportsProgressOnClose() {
        // 200000 ms of media, so the seek to 50000 below is a quarter.
        AliyunVodPlayer.setMediaDuration(200000);
        courseReplies("GENERAL");
        Intent intent = new Intent(app, CourseVodIndexAc.class).putExtra("CourseGuid", "c9");
        org.robolectric.android.controller.ActivityController<CourseVodIndexAc> controller =
                Robolectric.buildActivity(CourseVodIndexAc.class, intent).setup();
        AliyunVodPlayerView video = controller.get().findViewById(R.id.video_view);
        assertTrue(body(TestServer.awaitRequest("attic/getVideoPlayAuth")).contains("videoId=v1"));
        TestServer.await(video::isPlaying);
        video.seekTo(50000);
        // Destroying the screen sends attic/exit with playPercent 25 and the duration 200000.
        controller.pause().stop().destroy();
        String exit = body(TestServer.awaitRequest("attic/exit"));
        assertTrue(exit, exit.contains("atticId=c9&detailsId=d1&playPercent=25&duration=200000"));
    }

    @Test
    public void studyHistoryOpensACourseDeletesOneAndClearsAll() {
        LoginManager.setLoginState(true);
        TestServer.reply("attic/getAtticDetailsHistory", "{\"state\":true,\"pageObj\":{\"totalPages\":1},\"data\":["
                + "{\"guid\":\"h1\",\"atticId\":\"c1\",\"fileType\":\"AUDIO\",\"detailtitle\":\"第一讲 入库\",\"attictitle\":\"冷链保鲜课\",\"playPercent\":\"45\",\"surfaceImg\":\"\"},"
                + "{\"guid\":\"h2\",\"atticId\":\"c7\",\"fileType\":\"VIDEO\",\"detailtitle\":\"刀工\",\"attictitle\":\"后厨课\",\"playPercent\":\"10\",\"surfaceImg\":\"\"}]}");
        TestServer.reply("attic/deleteAtticsLog", "{\"state\":true}");
        TestServer.reply("attic/deleteAtticsLogs", "{\"state\":true}");
        RecentlyPlayAc ac = Robolectric.buildActivity(RecentlyPlayAc.class).setup().get();
        View root = ac.getWindow().getDecorView();
        TestServer.await(() -> findText(root, "刀工") != null);
        // playPercent 45 is shown as 已播： 45%.
        assertNotNull(findText(root, "已播： 45%"));
        rowOf(findText(root, "刀工")).performClick();
        Intent open = shadowOf(ac).getNextStartedActivity();
        assertEquals(CourseVodIndexAc.class.getName(), open.getComponent().getClassName());
        // A VIDEO record opens CourseVodIndexAc with the record's atticId as CourseGuid.
        assertEquals("c7", open.getStringExtra("CourseGuid"));
        // long press a row, then delete it
        rowOf(findText(root, "第一讲 入库")).performLongClick();
        View pop = shadowOf(app).getLatestPopupWindow().getContentView();
        pop.findViewById(R.id.del).performClick();
        // The delete in the popup sends the record's guid, h1.
        assertEquals("guid=h1", body(TestServer.awaitRequest("attic/deleteAtticsLog")));
        TestServer.await(() -> "删除成功！".equals(ShadowToast.getTextOfLatestToast()));
        // clear all
        rowOf(findText(root, "刀工")).performLongClick();
        // clear_all sits in the same long-press popup and sends deleteAtticsLogs.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.clear_all).performClick();
        TestServer.awaitRequest("attic/deleteAtticsLogs");
        TestServer.await(() -> "清空成功！".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theHeaderBackgroundFadesInWithTheScroll() throws Exception {
        courseReplies("GENERAL");
        CourseIndexAc ac = openAudioCourse();
        TestServer.awaitRequest("attic/getAtticDetails");
        View header = ac.findViewById(R.id.toolbar_layout);
        // range is the header's collapsible height: its full height less the toolbar's.
        int range = header.getHeight() - ac.findViewById(R.id.toolbar).getHeight();
        assertTrue(range > 0);
        // The background is fully transparent before any offset.
        assertEquals(0, header.getBackground().getAlpha());
        // the app bar is offset half way up (it is moved, not scrolled): the header's background is half opaque
        ac.findViewById(R.id.app_bar).offsetTopAndBottom(-range / 2);
        // dispatchOffsetUpdates is private, so reflection calls it to hand the offset to the app
        // bar's listeners, which moving the view does not notify.
        java.lang.reflect.Method offsetChanged = AppBarLayout.class.getDeclaredMethod("dispatchOffsetUpdates", int.class);
        offsetChanged.setAccessible(true);
        offsetChanged.invoke(ac.findViewById(R.id.app_bar), -range / 2);
        int alpha = header.getBackground().getAlpha();
        // Half the range should give about half of the full alpha of 255, near 127; the test
        // accepts 111 to 139.
        assertTrue("alpha " + alpha, alpha > 110 && alpha < 140);
    }

    /** Stands for the college home that holds a module's list. */
    public static class ListHost extends com.trello.rxlifecycle2.components.support.RxAppCompatActivity {
        @Override
        protected void onCreate(android.os.Bundle savedInstanceState) {
            // The theme is set before super.onCreate, so the AppCompat activity starts with it.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }
    }

    @Test
    public void aModulesCourseListPagesAndOpensEachKindOfCourse() {
        TestServer.reply("attic/findListAttic", "{\"state\":true,\"pageObj\":{\"totalPages\":2},\"data\":["
                + "{\"guid\":\"a1\",\"title\":\"冷链保鲜课\",\"fileType\":\"AUDIO\",\"privilegeLevel\":\"MEMBER\",\"payNum\":\"120\",\"videoNum\":\"8\"},"
                + "{\"guid\":\"v1\",\"title\":\"刀工入门\",\"fileType\":\"VIDEO\",\"privilegeLevel\":\"GENERAL\",\"payNum\":\"30\",\"videoNum\":\"4\"},"
                + "{\"guid\":\"t1\",\"title\":\"食品安全手册\",\"fileType\":\"TEXT\",\"privilegeLevel\":\"GENERAL\"}]}");
        // the college home shows one such list per module (its host, the college page, passes the module id)
        ListHost host = Robolectric.buildActivity(ListHost.class).setup().get();
        CourseItenFragemnt list = CourseItenFragemnt.newInstance();
        // setId passes the module id, m1, which the request sends as moduleId.
        list.setId("m1");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        View root = list.getView();
        assertTrue(body(TestServer.awaitRequest("attic/findListAttic")).startsWith("moduleId=m1"));
        awaitText(root, "冷链保鲜课");
        assertNotNull(findText(rowOf(findText(root, "冷链保鲜课")), "音频"));
        // AUDIO rows are labelled 音频 and VIDEO rows 视频.
        assertNotNull(findText(rowOf(findText(root, "刀工入门")), "视频"));
        // reaching the list's end asks for page 2, whose rows are added below (the stand-in server answers the same rows)
        android.support.v7.widget.RecyclerView rows = (android.support.v7.widget.RecyclerView) rowOf(findText(root, "冷链保鲜课")).getParent();
        // Page 2 is answered with the same three courses, making six rows, and the adapter counts
        // one item more.
        TestServer.await(() -> rows.getAdapter().getItemCount() == 7);
        assertTrue(body(TestServer.request("attic/findListAttic")).endsWith("pageNumber=2"));
        // each kind opens its own course screen
        rowOf(findText(root, "冷链保鲜课")).performClick();
        Intent audio = shadowOf(host).getNextStartedActivity();
        assertEquals(CourseIndexAc.class.getName(), audio.getComponent().getClassName());
        assertEquals("a1", audio.getStringExtra("CourseGuid"));
        rowOf(findText(root, "刀工入门")).performClick();
        assertEquals(CourseVodIndexAc.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        rowOf(findText(root, "食品安全手册")).performClick();
        // fileType picks the screen: AUDIO opens CourseIndexAc with the guid as CourseGuid, VIDEO
        // opens CourseVodIndexAc, TEXT opens CourseTextIndexAc.
        assertEquals(CourseTextIndexAc.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
