/*
 * Drives the finance screens under Robolectric. FinanceActivity is built twice: once with a
 * linkUrl extra, and once without, in which case its WebView must load the financeUrl from the
 * finance-list reply. NewFinanceActivity is clicked through to its detail screen, whose button
 * must leave the app with a view intent. Each test starts from PortalTestSupport.reset().
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.finance;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.PortalTestSupport.ok;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.TestServer;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.PortalTestSupport;

/** Finance pages: the credit-loan page (from the entry notice, or the server's finance link) and the bank-card offer. */
@RunWith(RobolectricTestRunner.class)
public class FinanceTest {

    @Before
    public void setUp() {
        PortalTestSupport.reset();
    }

    @Test
    public void loanPageShowsTheNoticeLinkOrTheServersFinanceLink() {
        // With the extra present, the page URL comes straight from the intent. So it is asserted
        // right after setup, with no server reply queued.
        Intent fromNotice = new Intent(RuntimeEnvironment.getApplication(), FinanceActivity.class).putExtra("linkUrl", "http://127.0.0.1/loan");
        FinanceActivity notice = Robolectric.buildActivity(FinanceActivity.class, fromNotice).setup().get();
        assertEquals("http://127.0.0.1/loan", shadowOf((WebView) notice.findViewById(R.id.web_view)).getLastLoadedUrl());

        // The reply is queued before the second activity is built because, without the extra,
        // setup is what sends the finance-list request.
        TestServer.reply("app/openx/finance/list", ok("{\"financeUrl\":\"http://127.0.0.1/credit\"}"));
        FinanceActivity activity = Robolectric.buildActivity(FinanceActivity.class).setup().get();
        TestServer.awaitRequest("app/openx/finance/list");
        WebView web = activity.findViewById(R.id.web_view);
        // Polled rather than asserted once, since this load follows the server's answer and not
        // setup itself.
        TestServer.await(() -> "http://127.0.0.1/credit".equals(shadowOf(web).getLastLoadedUrl()));
    }

    @Test
    public void bankCardOfferOpensTheBanksPage() {
        NewFinanceActivity activity = Robolectric.buildActivity(NewFinanceActivity.class).setup().get();
        activity.findViewById(R.id.btn_finance).performClick();
        // getNextStartedActivity hands over the recorded intent, so the detail screen is built
        // from exactly what the button produced, extras included.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewFinanceDetailActivity.class.getName(), next.getComponent().getClassName());

        NewFinanceDetailActivity detail = Robolectric.buildActivity(NewFinanceDetailActivity.class, next).setup().get();
        detail.findViewById(R.id.btn).performClick();
        Intent bank = shadowOf(detail).getNextStartedActivity();
        // Only the action and the host are checked: the detail button opens the bank's page
        // outside the app.
        assertEquals(Intent.ACTION_VIEW, bank.getAction());
        assertEquals("ecard.citicbank.com", bank.getData().getHost());
    }
}
