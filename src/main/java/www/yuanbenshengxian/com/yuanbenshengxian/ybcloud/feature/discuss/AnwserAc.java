/*
 * Lets the user write an answer to a question in a bundled HTML editor shown in a WebView and
 * submit it to the server. Tapping the right-hand text runs the page's getHtmlText function.
 * Content the page sends back through the Native bridge's callMobile goes through the main-thread
 * handler to addAnwser, which parses it as JSON and calls addAnswer with the question id from the
 * launching intent, closing the screen on a non-null result. Image picks requested by the page
 * store the WebView's callback in a field until onActivityResult answers it.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.discuss;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseResult;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.DefaultObserver;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.RxTransformers;

public class AnwserAc extends BaseActivity {
    ImageButton back;
    CustomFontTextView title;
    ImageButton rightMenu;
    CustomFontTextView rightMenuTv;
    RelativeLayout header;
    TextView questionTitle;
    WebView webView;

    /**
     * Overwritten in initView from the intent's questionGuid extra, which yields null rather than
     * this empty default when the extra is missing.
     */
    private String questionGuid = "";
    /**
     * Created during construction, so it runs on the main thread; callMobile is invoked on a
     * WebView background thread and hands its content here so the network call and finish happen
     * on the UI thread.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only callMobile posts to this handler, so each message's obj is the raw string from
            // the page, possibly null.
            String value = (String) msg.obj;
            addAnwser(value);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_anwser;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        title.setText("回答");
        rightMenuTv.setVisibility(View.VISIBLE);
        rightMenuTv.setText("发布");
        rightMenu.setVisibility(View.GONE);
        questionTitle.setText(getIntent().getStringExtra("title"));
        questionGuid = getIntent().getStringExtra("questionGuid");

        initWeb();
    }

    @Override
    protected void setEvent() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        rightMenuTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The answer is not submitted here; submission waits until the page passes its
                // content back through callMobile.
                getHtmlCode();

            }
        });
    }

    @Override
    protected void doNetWork() {
    }

    /**
     * Null or empty content is ignored, so nothing is posted and the screen stays open; the text
     * sent to the server is the content inside the parsed bean's parameters.
     */
    private void addAnwser(String content){
        if(!TextUtils.isEmpty(content)){
            HtmlCodeBean bean = new Gson().fromJson(content,HtmlCodeBean.class);
            if(bean != null){
                ApiServiceManager.getApiService().addAnswer(questionGuid,bean.getParameters().getContent())
                        .compose(RxTransformers.<BaseResult>transform(this))
                        .subscribe(new DefaultObserver<BaseResult>(AnwserAc.this,true) {
                            @Override
                            public void onSuccess(BaseResult baseResult) {
                                // Only a non-null result closes the screen; otherwise the user
                                // stays in the editor with their text.
                                if(baseResult != null){
                                    finish();
                                }
                            }
                        });
            }
        }
    }

    private void initWeb(){
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // The editor's own pages load in place; any other link opens outside the app, so
                // no outside page gets the Native bridge.
                if (url != null && url.startsWith("file:///android_asset/")) {
                    view.loadUrl(url);//使WebView本身可以跳转
                } else {
                    try {
                        // Links with no app to open them are silently dropped.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException ignored) {
                    }
                }
                // Returning true in both branches stops the WebView from navigating on its own;
                // asset pages still open because of the explicit loadUrl above.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // An interface added now takes effect from the next page load, so each finished
                // page registers a fresh Native object for the page that follows.
                webView.addJavascriptInterface(new JavaScriptObject(), "Native");
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Every page alert uses this title, whatever its message says.
                AlertDialog.Builder b = new AlertDialog.Builder(view.getContext());
                b.setTitle("选择图片")
                        .setMessage(message)
                        .setPositiveButton("确定", null);
                b.setCancelable(false);
                b.setIcon(R.mipmap.ic_launcher);
                b.create().show();
                // Confirming at once lets the page's script go on without waiting for the dialog's
                // button.
                result.confirm();
                return true;
            }


            // These three overloads carry no @Override because the public WebChromeClient API does
            // not declare them; WebView versions before Android 5.0 call them by signature, and
            // each ignores the accept type and capture hints.
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType){

                openFileChooserImpl(valueCallback);
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback){

                openFileChooserImpl(valueCallback);
            }


            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture){

                openFileChooserImpl(valueCallback);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams){

                // Returning true means this activity now owns the callback and must call
                // onReceiveValue on it, which onActivityResult does even when the user cancels.
                openFileChooserImplForAndroid5(valueCallback);
                return true;
            }

        });

        // Scripts are enabled and Native is registered before the first load so the editor page
        // can use the bridge from the start.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new JavaScriptObject(), "Native");
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);

        webView.getSettings().setUseWideViewPort(false);
        webView.getSettings().setBuiltInZoomControls(false);

        // This asset URL matches the prefix that shouldOverrideUrlLoading keeps inside the
        // WebView.
        webView.loadUrl("file:///android_asset/wangEditor/test/demo.html");

    }
    /**
     * Each field holds the one pending callback for its path; it is set when a picker starts and
     * cleared once a result is delivered.
     */
    private ValueCallback<Uri> mUploadMessage = null;
    private ValueCallback<Uri[]> mUploadMessageForAndroid5 = null;
    /**
     * The two request codes evaluate to 321 and 123; they only need to differ so onActivityResult
     * can tell the two picker paths apart.
     */
    private int FILECHOOSER_RESULTCODE = 1001-680;
    private int FILECHOOSER_RESULTCODE_FOR_ANDROID_5 = 789-666;

    private void openFileChooserImpl(ValueCallback<Uri> uploadMsg){
        // Stored so onActivityResult can answer the WebView after the picker returns.
        mUploadMessage = uploadMsg;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Only image content is offered, whatever the page asked for.
        intent.setType("image/*");
        AnwserAc.this.startActivityForResult(Intent.createChooser(intent, "File Chooser"), FILECHOOSER_RESULTCODE);
    }

    /**
     * 5.0+回调处理
     * @param uploadMsg
     */
    private void openFileChooserImplForAndroid5(ValueCallback<Uri[]> uploadMsg){
        mUploadMessageForAndroid5 = uploadMsg;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");

        // Wrapping the request in ACTION_CHOOSER lets the system show a titled app picker.
        Intent contentSelectionIntent = new Intent(Intent.ACTION_CHOOSER);
        contentSelectionIntent.putExtra(Intent.EXTRA_INTENT, intent);
        contentSelectionIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");

        AnwserAc.this.startActivityForResult(contentSelectionIntent,FILECHOOSER_RESULTCODE_FOR_ANDROID_5);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent i) {
        // Results with any other request code pass through this method without action.
        if (requestCode == FILECHOOSER_RESULTCODE) {
            if (null == mUploadMessage)
                return;
            // A cancelled pick or missing data still answers the WebView, with a null Uri.
            Uri result = i == null || resultCode != RESULT_OK ? null
                    : i.getData();
            mUploadMessage.onReceiveValue(result);
            // Clearing the field makes a repeated result for this code return early at the null
            // check above.
            mUploadMessage = null;
        } else if (requestCode == FILECHOOSER_RESULTCODE_FOR_ANDROID_5) {
            if (null == mUploadMessageForAndroid5)
                return;
            Uri result = (i == null || resultCode != RESULT_OK) ? null
                    : i.getData();
            // The 5.0+ callback gets an array: one picked image gives a one-element array, and
            // backing out gives an empty array rather than null.
            if (result != null) {
                mUploadMessageForAndroid5.onReceiveValue(new Uri[] { result });
            } else {
                mUploadMessageForAndroid5.onReceiveValue(new Uri[] {});
            }
            mUploadMessageForAndroid5 = null;
        }
    }
    // js通信接口
    public class JavaScriptObject {
        /**
         * Page scripts call this as Native.callMobile; because it runs off the main thread, it
         * only forwards the string to the handler.
         */
        @JavascriptInterface
        public void callMobile(String content) {
            // Message.obtain takes a message from the shared pool, so no new one is allocated on
            // each call.
            Message message = Message.obtain();
            message.obj = content;
            handler.sendMessage(message);
        }
    }

    private void getHtmlCode(){
        // Runs the page's getHtmlText function; nothing is returned here, and any content comes
        // back only through callMobile.
        webView.loadUrl("javascript:getHtmlText()");
    }
}
