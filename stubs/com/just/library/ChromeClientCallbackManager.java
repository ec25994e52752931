// Stand-in for AgentWeb's ChromeClientCallbackManager (com.just.library:agentweb 1.x/2.x), which no registry serves: only the members this app uses.
package com.just.library;

import android.webkit.WebView;

public class ChromeClientCallbackManager {

    /** Told the title of each page the WebView loads. */
    public interface ReceivedTitleCallback {
        void onReceivedTitle(WebView view, String title);
    }
}
