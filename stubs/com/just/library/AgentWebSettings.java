// Stand-in for AgentWeb's AgentWebSettings (com.just.library:agentweb 1.x/2.x), which no registry serves: only the members this app uses.
package com.just.library;

import android.webkit.WebView;

/** Applies settings to the WebView that AgentWeb creates. */
public interface AgentWebSettings {
    AgentWebSettings toSetting(WebView webView);
}
