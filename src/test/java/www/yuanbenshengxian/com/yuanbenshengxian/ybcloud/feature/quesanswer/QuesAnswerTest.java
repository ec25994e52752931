/*
 * Tests of the user's own questions-and-answers screen, whose two tabs are fragments told apart by
 * a title argument. tab() walks the fragment manager to find a tab's view by that title. Both tabs
 * load from the same user/selectAnswers path, so one canned reply fills both lists. The first test
 * checks how rows render, which screen each tap opens, and that a deletion result from the
 * question page removes a row. The second test checks that a refused load-more page is requested
 * again.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.quesanswer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static www.yuanbenshengxian.com.yuanbenshengxian.TestSupport.*;
import static www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.PortalTestSupport.layOut;
import static www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.PortalTestSupport.ok;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.TestServer;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.PortalTestSupport;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.discuss.AnwserAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.discuss.DiscussDetailNewAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.discuss.DisscussListAc;

/** 我的 → 问答 (QuesAnswerActivity): my questions and my answers. */
@RunWith(RobolectricTestRunner.class)
public class QuesAnswerTest {

    @Before
    public void setUp() {
        PortalTestSupport.reset();
        PortalTestSupport.logIn();
    }

    /**
     * Returns the view of the first fragment whose title argument matches. If none matches, the
     * AssertionError names the missing tab.
     */
    private static View tab(QuesAnswerActivity activity, String title) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (title.equals(fragment.getArguments().getString("title"))) return fragment.getView();
        }
        throw new AssertionError("no tab " + title);
    }

    @Test
    public void myQuestionsAndAnswersAreListedAndOpen() {
        // one answer serves both tabs (same path): questions read problemTitle/answerNum/checkStatus, answers content/likeNum
        TestServer.reply("user/selectAnswers", ok("["
                + "{\"guid\":\"q1\",\"problemTitle\":\"冷库温度多少\",\"answerNum\":\"0\",\"checkStatus\":\"WAIT\",\"content\":\"零下18度\",\"likeNum\":\"3\",\"replyNum\":\"1\",\"createTime\":\"05-01\"},"
                + "{\"guid\":\"q2\",\"problemTitle\":\"蔬菜怎么分拣\",\"answerNum\":\"5\",\"checkStatus\":\"PASS\",\"content\":\"按等级\",\"likeNum\":\"0\",\"replyNum\":\"0\",\"createTime\":\"05-02\"}]"));
        QuesAnswerActivity activity = Robolectric.buildActivity(QuesAnswerActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);

        View questions = tab(activity, "提问");
        RecyclerView qList = questions.findViewById(R.id.recycler_view);
        // The questions list fills once the shared reply arrives, giving one row per item, so two
        // rows here.
        TestServer.await(() -> qList.getAdapter().getItemCount() == 2);
        // The count label shows the number of items loaded, so two items give 共2条.
        assertEquals("共2条", text(questions, R.id.tv_count));
        // Rows are read as child views, so the list is laid out first; an unlaid-out RecyclerView
        // has no children for getChildAt to return.
        layOut(qList);
        // q1 has answerNum 0, so it shows the no-answers text, and its WAIT status shows the check
        // marker. q2, with 5 answers and PASS, shows 5回答 and hides the marker.
        assertEquals("暂无回答", text(qList.getChildAt(0), R.id.tv_answer_count));
        assertEquals(View.VISIBLE, qList.getChildAt(0).findViewById(R.id.tv_check).getVisibility());
        assertEquals("5回答", text(qList.getChildAt(1), R.id.tv_answer_count));
        assertEquals(View.GONE, qList.getChildAt(1).findViewById(R.id.tv_check).getVisibility());

        // The answer button on a row opens the answer screen with that row's guid as questionGuid
        // and its problemTitle as title.
        qList.getChildAt(1).findViewById(R.id.btn_answer).performClick();
        Intent answer = started(activity, AnwserAc.class);
        assertEquals("q2", answer.getStringExtra("questionGuid"));
        assertEquals("蔬菜怎么分拣", answer.getStringExtra("title"));

        // the question page reports a deleted question back: its row goes
        qList.getChildAt(0).performClick();
        // Tapping the row body opens the question list screen for a result, passing the guid and
        // the row's position.
        ShadowActivity.IntentForResult opened = shadow.getNextStartedActivityForResult();
        assertEquals(DisscussListAc.class.getName(), opened.intent.getComponent().getClassName());
        assertEquals("q1", opened.intent.getStringExtra("guid"));
        // Sending RESULT_OK back with the same position makes the tab drop that row, so two rows
        // become one.
        shadow.receiveResult(opened.intent, Activity.RESULT_OK, new Intent().putExtra("position", opened.intent.getIntExtra("position", -1)));
        assertEquals(1, qList.getAdapter().getItemCount());

        View answers = tab(activity, "回答");
        RecyclerView aList = answers.findViewById(R.id.recycler_view);
        // The answers tab is filled by the same reply, so it still lists both items even though
        // the questions tab dropped one.
        TestServer.await(() -> aList.getAdapter().getItemCount() == 2);
        layOut(aList);
        // The info line joins likeNum, replyNum and createTime: 3, 1 and 05-01 give the text
        // shown.
        assertEquals("3赞·1评论    05-01", text(aList.getChildAt(0), R.id.tv_info));
        aList.getChildAt(0).performClick();
        // An answer row opens the discussion detail and passes its guid as prosId.
        assertEquals("q1", started(activity, DiscussDetailNewAc.class).getStringExtra("prosId"));
    }

    @Test
    public void aFailedLoadMoreOfMyQuestionsAsksForTheSamePageAgain() {
        TestServer.reply("user/selectAnswers", ok("[{\"guid\":\"q1\",\"problemTitle\":\"冷库温度多少\",\"answerNum\":\"0\",\"checkStatus\":\"PASS\",\"content\":\"零下18度\",\"likeNum\":\"3\",\"replyNum\":\"1\",\"createTime\":\"05-01\"}]"));
        QuesAnswerActivity activity = Robolectric.buildActivity(QuesAnswerActivity.class).setup().get();
        View questions = tab(activity, "提问");
        RecyclerView qList = questions.findViewById(R.id.recycler_view);
        TestServer.await(() -> qList.getAdapter().getItemCount() == 1);
        // The test settles before staging the refusal, so the first load has fully finished before
        // load-more is driven.
        settle();
        // The helper gets the path, the refresh layout found by type that drives load-more, and
        // the reply to give on the retry. Afterwards the retried page must be appended, so one row
        // becomes two.
        refusedThenAskedAgain("user/selectAnswers", find(questions, TwinklingRefreshLayout.class),
                ok("[{\"guid\":\"q2\",\"problemTitle\":\"蔬菜怎么分拣\",\"answerNum\":\"5\",\"checkStatus\":\"PASS\"}]"));
        TestServer.await(() -> qList.getAdapter().getItemCount() == 2);
    }
}
