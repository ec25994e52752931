// Stand-in for AgentWeb (com.just.library:agentweb 1.x/2.x old API), which no registry serves: only the members this app calls.
// It wraps a real android.webkit.WebView added to the given parent.
package com.just.library;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Usage: AgentWeb.with(activity).setAgentWebParent(parent, lp)...createAgentWeb().ready().go(url). The WebView (or the
 * IWebLayout's view tree) is put into parent, with a thin progress bar above it when useDefaultIndicator() was called.
 */
public class AgentWeb {

    public enum SecurityType {
        default_check, strict
    }

    private final WebView webView;
    private final View root;
    private final SecurityType securityType;

    private AgentWeb(WebView webView, View root, SecurityType securityType) {
        this.webView = webView;
        this.root = root;
        this.securityType = securityType;
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return new JsInterfaceHolder();
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle();
    }

    /** Goes back one page if the WebView has history; false when there is nothing to go back to. */
    public boolean back() {
        // Only the WebView history is checked here, whereas AgentWeb's back() first lets an open
        // full-screen video view take the back press.
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /** Exposes Java objects to page script. */
    public class JsInterfaceHolder {
        public JsInterfaceHolder addJavaObject(String name, Object object) {
            // addJavascriptInterface is unsafe before API 17, so strict mode refuses it there.
            if (securityType != SecurityType.strict || Build.VERSION.SDK_INT >= 17) {
                webView.addJavascriptInterface(object, name);
            }
            return this;
        }
    }

    /** Forwards the host's lifecycle to the WebView. */
    public class WebLifeCycle {
        public void onResume() {
            webView.onResume();
            webView.resumeTimers();
        }

        public void onPause() {
            webView.onPause();
            webView.pauseTimers();
        }

        public void onDestroy() {
            if (root.getParent() instanceof ViewGroup) {
                ((ViewGroup) root.getParent()).removeView(root);
            }
            webView.stopLoading();
            webView.destroy();
        }
    }

    public static class AgentBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private boolean indicator;
        private ChromeClientCallbackManager.ReceivedTitleCallback titleCallback;
        private WebChromeClient webChromeClient;
        private WebViewClient webViewClient;
        private SecurityType securityType = SecurityType.default_check;
        private IWebLayout webLayout;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        public AgentBuilder useDefaultIndicator() {
            indicator = true;
            return this;
        }

        /** Keeps the progress bar's theme colour. */
        public AgentBuilder defaultProgressBarColor() {
            return this;
        }

        public AgentBuilder setReceivedTitleCallback(ChromeClientCallbackManager.ReceivedTitleCallback callback) {
            titleCallback = callback;
            return this;
        }

        public AgentBuilder setWebChromeClient(WebChromeClient client) {
            webChromeClient = client;
            return this;
        }

        public AgentBuilder setWebViewClient(WebViewClient client) {
            webViewClient = client;
            return this;
        }

        public AgentBuilder setSecutityType(SecurityType type) {
            securityType = type;
            return this;
        }

        public AgentBuilder setWebLayout(IWebLayout layout) {
            webLayout = layout;
            return this;
        }

        /** Builds the WebView and adds it to the parent. */
        public PreAgentWeb createAgentWeb() {
            WebView web = webLayout != null ? webLayout.getWebView() : new WebView(activity);
            View content = webLayout != null ? webLayout.getLayout() : web;
            FrameLayout frame = new FrameLayout(activity);
            frame.addView(content, new FrameLayout.LayoutParams(-1, -1));
            ProgressBar bar = null;
            if (indicator) {
                bar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
                bar.setMax(100);
                int height = (int) (3 * activity.getResources().getDisplayMetrics().density);
                frame.addView(bar, new FrameLayout.LayoutParams(-1, height));
            }
            parent.addView(frame, layoutParams);
            web.setWebViewClient(webViewClient != null ? webViewClient : new WebViewClient());
            // Only onProgressChanged and onReceivedTitle reach the app's WebChromeClient through
            // this wrapper, so the app's other overrides, such as JS dialogs or file choosers, are
            // never called; AgentWeb's own wrapper forwards those callbacks to the app's client as
            // well.
            web.setWebChromeClient(new ChromeClient(webChromeClient, titleCallback, bar));
            return new PreAgentWeb(new AgentWeb(web, frame, securityType));
        }
    }

    public static class PreAgentWeb {
        private final AgentWeb agentWeb;
        private boolean ready;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        /** Applies the default settings to the WebView. */
        public PreAgentWeb ready() {
            if (!ready) {
                WebDefaultSettingsManager.getInstance().toSetting(agentWeb.webView);
                ready = true;
            }
            return this;
        }

        public AgentWeb go(String url) {
            ready();
            agentWeb.webView.loadUrl(url);
            return agentWeb;
        }
    }

    /** Drives the progress bar and the title callback, then hands each event to the app's own WebChromeClient. */
    private static class ChromeClient extends WebChromeClient {
        private final WebChromeClient delegate;
        private final ChromeClientCallbackManager.ReceivedTitleCallback titleCallback;
        private final ProgressBar bar;

        ChromeClient(WebChromeClient delegate, ChromeClientCallbackManager.ReceivedTitleCallback titleCallback, ProgressBar bar) {
            this.delegate = delegate;
            this.titleCallback = titleCallback;
            this.bar = bar;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (bar != null) {
                bar.setProgress(newProgress);
                bar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
            if (delegate != null) {
                delegate.onProgressChanged(view, newProgress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (titleCallback != null) {
                titleCallback.onReceivedTitle(view, title);
            }
            if (delegate != null) {
                delegate.onReceivedTitle(view, title);
            }
        }
    }
}
