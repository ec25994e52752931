/*
 * Vertical LinearLayout that builds its children in code, so it needs no layout file: a 48 dp
 * title bar, a 2 dp progress bar and a WebView filling the rest. The WebChromeClient set in
 * initWebView links them: progress callbacks drive the bar's visibility and value, and title
 * callbacks fill the title view unless hasTitle is set. loadUrl passes straight to the inner
 * WebView; callers needing more, such as a JavaScript interface, take it from getmWebView.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

/**
 * A web page with a title bar (back arrow + title) and a thin progress bar that fills while the
 * page loads and disappears when it is done. JavaScript is on, since the H5 pages call back
 * through addJavascriptInterface (getmWebView()). Without a title given by setTitle, the bar
 * shows the page's own title.
 */
public class ProgressWebView extends LinearLayout {

    private TextView mTitleView;
    private ProgressBar mProgressBar;
    private WebView mWebView;
    /**
     * True once setTitle was called: the page title then no longer replaces it.
     */
    private boolean hasTitle;

    public ProgressWebView(Context context) {
        this(context, null);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        // The order of these calls is the order of the children from top to bottom, since each one
        // adds its view to this vertical layout; initWebView must also come after initProgressBar
        // and initTitleBar because its callbacks use mProgressBar and mTitleView.
        initTitleBar(context);
        initProgressBar(context);
        initWebView(context);
    }

    /**
     * Converts dp to pixels and truncates; at density 3.0, dp(48) is 144 px and dp(2) is 6 px.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void initTitleBar(final Context context) {
        RelativeLayout titleBar = new RelativeLayout(context);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, dp(48)));

        ImageView back = new ImageView(context);
        back.setImageResource(R.drawable.cloud_back);
        back.setScaleType(ImageView.ScaleType.CENTER);
        RelativeLayout.LayoutParams backParams = new RelativeLayout.LayoutParams(dp(48), RelativeLayout.LayoutParams.MATCH_PARENT);
        backParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        titleBar.addView(back, backParams);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an Activity context can be finished; with any other context the back arrow
                // does nothing.
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });

        mTitleView = new TextView(context);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTitleView.setTextColor(Color.BLACK);
        mTitleView.setSingleLine(true);
        mTitleView.setEllipsize(TextUtils.TruncateAt.END);
        mTitleView.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Margins equal to the 48 dp back button on both sides keep the centered title in the
        // middle of the bar and clear of the arrow; a long title is cut with an ellipsis at the
        // end.
        titleParams.leftMargin = dp(48);
        titleParams.rightMargin = dp(48);
        titleBar.addView(mTitleView, titleParams);
    }

    private void initProgressBar(Context context) {
        // The horizontal style gives a bar instead of a spinner, and a max of 100 matches the 0 to
        // 100 range of onProgressChanged.
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mProgressBar.setMax(100);
        addView(mProgressBar, new LayoutParams(LayoutParams.MATCH_PARENT, dp(2)));
    }

    private void initWebView(Context context) {
        mWebView = new WebView(context);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // With a WebViewClient set, links and redirects load inside this WebView instead of being
        // handed to another app.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Below 100 the bar is made visible again each time, so a new page load after a
                // finished one shows progress again.
                if (newProgress >= 100) {
                    mProgressBar.setVisibility(GONE);
                } else {
                    mProgressBar.setVisibility(VISIBLE);
                    mProgressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Once setTitle has been called the page titles are ignored for the rest of this
                // view's life, since hasTitle is never reset.
                if (!hasTitle) {
                    mTitleView.setText(title);
                }
            }
        });
        // Height 0 with weight 1 gives the WebView all the height left under the title and
        // progress bars.
        addView(mWebView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    public WebView getmWebView() {
        return mWebView;
    }

    public void loadUrl(String url) {
        mWebView.loadUrl(url);
    }

    /**
     * Setting the flag before the text means a page title arriving later cannot overwrite this
     * one.
     */
    public void setTitle(String title) {
        hasTitle = true;
        mTitleView.setText(title);
    }
}
