// Stand-in for AgentWeb's WebDefaultSettingsManager (com.just.library:agentweb 1.x/2.x), which no registry serves: only the members this app uses.
package com.just.library;

import android.webkit.WebSettings;
import android.webkit.WebView;

/** The default WebView settings: JavaScript and DOM storage on, page fitted to the screen, no zoom. */
public class WebDefaultSettingsManager implements AgentWebSettings {

    public static WebDefaultSettingsManager getInstance() {
        return new WebDefaultSettingsManager();
    }

    @Override
    public AgentWebSettings toSetting(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDefaultTextEncodingName("utf-8");
        return this;
    }
}
