package www.yuanbenshengxian.com.yuanbenshengxian.boss;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

/** What the boss screens' tests do beside the shared TestSupport: the charts' web pages, a row's cells. */
public final class BossTestSupport {
    private BossTestSupport() {
    }

    /** The page finished loading (Robolectric's WebView loads nothing), and what the app then handed to it. */
    public static String afterPageFinished(WebView web) {
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(web).getLastLoadedUrl();
    }

    public static String lastUrl(WebView web) {
        return shadowOf(web).getLastLoadedUrl();
    }

    /** The texts of the text views directly under group, each followed by "|". */
    public static String childTexts(ViewGroup group) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof TextView) sb.append(((TextView) group.getChildAt(i)).getText()).append('|');
        }
        return sb.toString();
    }
}
