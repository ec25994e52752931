// Stand-in for AgentWeb's IWebLayout (com.just.library:agentweb 1.x/2.x), which no registry serves: only the members this app uses.
package com.just.library;

import android.view.ViewGroup;
import android.webkit.WebView;

/** A custom layout for AgentWeb: the view tree to add to the parent, and the WebView inside it that AgentWeb drives. */
public interface IWebLayout {
    ViewGroup getLayout();

    WebView getWebView();
}
