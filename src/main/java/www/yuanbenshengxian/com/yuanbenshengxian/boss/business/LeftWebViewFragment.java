/*
 * Hosts a MyWebview in a fragment that loads a page from path and, once any page finishes, loads
 * the follow-up address held in data. setPath and setData only store strings. The loads happen
 * later: in onResume (first resume only), in setUserVisibleHint (each time the fragment becomes
 * visible with its view bound) or in LoadCharts. initViews configures webSettings, and onResume
 * and onStop then use it to switch JavaScript on and off with the screen. onDestroyView destroys
 * the WebView before ButterKnife clears the field.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.boss.business;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseFragment;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.MyWebview;

/**
 * Fragment 自定义的Webview
 */
public class LeftWebViewFragment extends BaseFragment {


    //页面加载完成后再加载的地址
    private String data = "";
    /**
     * 地址
     */
    private String path = "";
    private WebSettings webSettings;
    /**
     * Set by ButterKnife.bind in loadLayout and nulled by ButterKnife.unbind in onDestroyView, so
     * code that runs outside that window must check it for null.
     */
    MyWebview webView;

    @Override
    protected void process() {}

    @Override
    protected void setAllClick() {}

    @Override
    protected void initViews(View view) {
        // This reads webView, so it relies on loadLayout having already bound it; the settings
        // object is kept for onResume and onStop.
        webSettings = webView.getSettings();

        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);


        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // onPageFinished can run after the fragment has detached, when getActivity() is
                // null; the check skips the follow-up load in that case.
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        public void run() {
                            //调用js内的方法
                            if (webView != null && !TextUtils.isEmpty(data))
                                webView.loadUrl(data);

                        }
                    });
                }

            }

            //重写此方法，点击的时候不会调起系统的浏览器
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Returning false lets this WebView load every clicked link itself.
                return false;
            }
        });

    }

    @Override
    protected View loadLayout(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_webview, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void loadNetData() {
    }

    private boolean firstIn = true;
    @Override
    public void onDestroy() {
        super.onDestroy();


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // destroy() has to come before unbind, because unbind sets webView to null.
        if (webView != null)
            webView.destroy();
        ButterKnife.unbind(this);
    }

    @JavascriptInterface
    /**
     * 切换到前台
     */
    @Override
    public void onResume() {
        super.onResume();
        //防止多次加载
        if (firstIn && !TextUtils.isEmpty(path)) {
            webSettings.setJavaScriptEnabled(true);
            getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    Log.i("", "onResume>>>>>>" + path+data);
                    webView.loadUrl(path);
                }
            });
        }
        // onStop turns JavaScript off, so every resume turns it back on (a page restored with the
        // screen has its first resume before it is given a path).
        webSettings.setJavaScriptEnabled(true);
        firstIn = false;
    }

    /**
     * 需要请求的数据
     *
     * @param data
     */
    public void setData(String data) {
        this.data = data;

    }

    /**
     * 设置地址
     *
     * @param path
     */
    public void setPath(String path) {
        this.path = path;

    }

    /**
     * 加载页面
     */
    public void LoadCharts() {
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                Log.i("log", "LoadCharts>>>>>>");
                webView.loadUrl(path);
            }
        });
    }

    /**
     * 是否可见
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This reloads path every time the fragment turns visible, not only the first time; before
        // the view is bound, webView is null and the call is skipped.
        if (webView != null && isVisibleToUser)
            getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    Log.i("log", "startLoad>>>>>>");
                    webView.loadUrl(path);
                }
            });
    }

    @Override
    public void onStop() {
        super.onStop();
        //关闭js
        webSettings.setJavaScriptEnabled(false);
    }
}
