/*
 * Shows a PDF report in a WebView through a bundled HTML viewer page. When the caller is
 * HistoryReportActivity or DownLoadHealthPdfActivity, it also adds a share button and reports
 * visits to a server. The caller passes fromPos, pdf_url, file_num and a VisitRecordEntity in the
 * intent. The share popup changes that one shared entity: it sets the share type and copies in a
 * guid from the last server reply, held in bean. maiDianVisit sends the entity again when the user
 * leaves, and the entity is then either returned to HistoryReportActivity as a result or passed on
 * to a new EnterpriseInspectionActivity.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.gongyingshang;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.functions.Consumer;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.widget.HeaderBarView;
import www.yuanbenshengxian.com.yuanbenshengxian.first.bean.BaseCallBackBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.PDFUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.ScreenUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.ToastUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.inspect.EnterpriseInspectionActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.inspect.VisitRecordEntity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.util.ToastUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.util.UMengShareUtils;

public class PdfLookActivity extends BaseActivity {
    /**
     * Filled by the generated view binder through ButterKnife.bind, and null before that runs.
     */
    HeaderBarView headView;
    WebView webView;
    /**
     * Name of the calling screen. It is overwritten from the intent in initViews and may become
     * null there, which the checks allow because each one calls equals on the literal.
     */
    private String fromPos = "";
    private VisitRecordEntity visitRecordEntity;
    private String pdf_url = "";
    private String file_num = "";
    /**
     * Last successful reply to the visit report. Its data value is copied into the entity's guid
     * before each share action, so later reports carry it.
     */
    private BaseCallBackBean bean;
    @Override
    protected void setAllClick() {
        // The header's left button repeats the onBackPressed logic but ends with finish() instead
        // of super.onBackPressed(), so the two paths must be changed together.
        headView.setLeftIvOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("HistoryReportActivity".equals(fromPos) || "DownLoadHealthPdfActivity".equals(fromPos)) {
                    // maiDianVisit reads the entity's fields at call time, so it must run before
                    // guid is cleared below. Once a share was started (shareIf YES), leaving sends
                    // one more report carrying the chosen shareType.
                    if ("YES".equals(visitRecordEntity.getShareIf())) {
                        maiDianVisit();
                    }
                    // Opens the inspection screen with fromNext set and an empty guid, instead of
                    // returning a result.
                    if ("DownLoadHealthPdfActivity".equals(fromPos)) {
                        Intent intent = new Intent(PdfLookActivity.this, EnterpriseInspectionActivity.class);
                        visitRecordEntity.setFromNext(true);
                        visitRecordEntity.setGuid("");
                        intent.putExtra("visitRecordEntity", visitRecordEntity);
                        startActivity(intent);
                    }
                    // Hands the updated entity back to the caller. setResult comes before finish()
                    // so the result is delivered.
                    if ("HistoryReportActivity".equals(fromPos)) {
                        visitRecordEntity.setFromNext(true);
                        visitRecordEntity.setGuid("");
                        Intent intent = new Intent();
                        intent.putExtra("visitRecordEntity", visitRecordEntity);
                        setResult(RESULT_OK, intent);
                    }
                }
                finish();
            }
        });
    }

    //如果返回操作，需要上报数据
    @Override
    public void onBackPressed() {
        // Same steps as the header's left button, kept in the same order so the report is sent
        // before guid is cleared.
        if ("HistoryReportActivity".equals(fromPos) || "DownLoadHealthPdfActivity".equals(fromPos)) {
            if ("YES".equals(visitRecordEntity.getShareIf())) {
                maiDianVisit();
            }
            if ("DownLoadHealthPdfActivity".equals(fromPos)) {
                Intent intent = new Intent(PdfLookActivity.this, EnterpriseInspectionActivity.class);
                visitRecordEntity.setFromNext(true);
                visitRecordEntity.setGuid("");
                intent.putExtra("visitRecordEntity", visitRecordEntity);
                startActivity(intent);
            }
            if ("HistoryReportActivity".equals(fromPos)) {
                visitRecordEntity.setFromNext(true);
                visitRecordEntity.setGuid("");
                Intent intent = new Intent();
                intent.putExtra("visitRecordEntity", visitRecordEntity);
                setResult(RESULT_OK, intent);
            }
        }
        super.onBackPressed();
    }

    @Override
    protected void loadNetData() {

    }

    @Override
    protected void initViews() {
        // Runs before the intent extras are copied into fields, which is why initWebView reads
        // pdf_url from the intent on its own. webView must already be bound by loadLayout.
        initWebView();
        fromPos = getIntent().getStringExtra("fromPos");
        pdf_url =  getIntent().getStringExtra("pdf_url");
        file_num=getIntent().getStringExtra("file_num");
        visitRecordEntity=(VisitRecordEntity) getIntent().getSerializableExtra("visitRecordEntity");
        // Only the two report screens get the share button, the cloud header colour and the
        // opening visit report.
        if ("HistoryReportActivity".equals(fromPos)||"DownLoadHealthPdfActivity".equals(fromPos)) {
            headView.setRightIv2Drawable(getResources().getDrawable(R.drawable.share_pic));
            headView.setHeadBarBackground(getResources().getColor(R.color.color_primary_cloud));
            headView.setRightIv2OnClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // bean stays null until the first visit report has succeeded. In that case the
                    // entity keeps the guid it came with.
                    if (bean != null) {
                        visitRecordEntity.setGuid(bean.getData());
                    }
                    // shareIf is set to YES as soon as the popup opens, whatever option is picked
                    // afterwards.
                    visitRecordEntity.setShareIf("YES");
                    showSharePopWindow();
                }
            });
            setStatusBarColor(R.color.color_primary_cloud);
            // First report, for opening the report. Its reply fills bean.
            maiDianVisit();
        }
    }

    @Override
    protected void process() {

    }

    private void showSharePopWindow() {
        View contentView = getLayoutInflater().inflate(R.layout.popwindow_share, null);
        int height = getResources().getDisplayMetrics().heightPixels;
        // The height is the screen height plus the status bar height, and clipping is turned off.
        // The popup, anchored at the top of R.id.viewGroup, therefore also covers the status bar
        // area.
        PopupWindow popWindow = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, ScreenUtil.getHeightInPx(PdfLookActivity.this) + ScreenUtil.getStatusHeight(PdfLookActivity.this), true);
        ImageView iv_weixin = (ImageView) contentView.findViewById(R.id.iv_weiXin);
        ImageView iv_download_pdf = (ImageView) contentView.findViewById(R.id.iv_downLoad_pdf);
        ImageView iv_copy_link = (ImageView) contentView.findViewById(R.id.iv_copy_link);
        CustomFontTextView cancel = (CustomFontTextView) contentView.findViewById(R.id.cancel);
        popWindow.setOutsideTouchable(true);
        popWindow.setTouchable(true);
        popWindow.setClippingEnabled(false);
        popWindow.showAtLocation((View) findViewById(R.id.viewGroup), Gravity.TOP, 0, 0);
        iv_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean != null) {
                    visitRecordEntity.setGuid(bean.getData());
                }
                visitRecordEntity.setShareType("WX");
                Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.yuanben_logo);
                // Shares pdf_url with a title that ends in file_num and the app logo as thumbnail.
                // The listener shows a toast only on success or error, and ignores start and
                // cancel.
                UMengShareUtils.shareOrder(PdfLookActivity.this, pdf_url, "企业健康度检查报告" + file_num, thumb, "\n点击查看企业健康度检查报告", new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        ToastUtil.showShort(PdfLookActivity.this, "分享成功!");
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {

                        ToastUtil.showShort(PdfLookActivity.this, "分享失败!");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                    }
                });
                popWindow.dismiss();
            }
        });
        iv_download_pdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The permission answer arrives asynchronously, while the popup is dismissed at
                // once below. The download, and the DOWN share type, happen only when storage
                // permission is granted.
                RxPermissions rxPermission = new RxPermissions(PdfLookActivity.this);
                rxPermission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    if (bean != null) {
                                        visitRecordEntity.setGuid(bean.getData());
                                    }
                                    visitRecordEntity.setShareType("DOWN");
                                    PDFUtil.downLoadPdf(PdfLookActivity.this, pdf_url, "企业健康度检查报告" + file_num);
                                } else {
                                    ToastUtils.getInstance(PdfLookActivity.this).showToast("需要存储权限");
                                }
                            }
                        });
                popWindow.dismiss();
            }
        });
        iv_copy_link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean != null) {
                    visitRecordEntity.setGuid(bean.getData());
                }
                visitRecordEntity.setShareType("COPY");
                ClipboardManager cmb = (ClipboardManager) PdfLookActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
                // Puts pdf_url on the clipboard as plain text under the label clip, and records
                // COPY as the share type.
                cmb.setPrimaryClip(ClipData.newPlainText("clip", pdf_url));
                ToastUtil.showShort(PdfLookActivity.this, "已复制到剪切板");
                popWindow.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
    }

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_pdf_look);
        // Binds headView and webView, which initWebView and initViews use.
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void initWebView() {
        WebSettings settings = webView.getSettings();
        //支持缩放
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setJavaScriptEnabled(true);
        //开启 DOM storage
        settings.setDomStorageEnabled(true);
        //让WebView支持文件访问
        settings.setAllowFileAccess(true);
        //删除缩放控件
        settings.setDisplayZoomControls(false);
        //本地页面需要读取远程的 PDF
        settings.setAllowUniversalAccessFromFileURLs(true);
        // onPageFinished only calls the superclass. Returning true from shouldOverrideUrlLoading
        // cancels every navigation the page starts, so the WebView stays on the viewer page.
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }
        });
        String pdf_url = getIntent().getStringExtra("pdf_url");
        if (pdf_url.contains("http")) {
            String url = "file:///android_asset/pdf/show_pdf.html?" + pdf_url;
            webView.loadUrl(url);
        } else {
            Uri uri = Uri.parse("file://" + pdf_url);
            String url = "file:///android_asset/pdf/show_pdf.html?" + uri;
            webView.loadUrl(url);
        }
        // Gives the WebView focus once the viewer page has been requested.
        webView.setFocusable(true);
        webView.setFocusableInTouchMode(true);
        webView.requestFocus();
    }

    /**
     * 访问了此次报告功能上报一次
     */
    private void maiDianVisit() {
        // Sends nothing unless LoginManager.isLcbLogin() is true and an entity was passed in.
        if (LoginManager.isLcbLogin() && visitRecordEntity != null) {
            // The Handler is created on the calling thread, so handleMessage runs there. On
            // success it stores the reply in bean, which later share actions read. A reply whose
            // state is false only has its message logged.
            XUtilsHelper<BaseCallBackBean> lcbHelper = new XUtilsHelper<BaseCallBackBean>(this, SystemState.Root_Url_new + SystemState.health_visit_record, new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                        bean = (BaseCallBackBean) msg.obj;
                        if (bean != null && !bean.isState()) {
                            Log.i("visitRecord", bean.getMsg());
                        }
                    }
                    return true;
                }
            }));
            // Every value is read from the entity now, so later changes to it, such as clearing
            // guid, do not change this request.
            lcbHelper. setRequestParamsRealPost(new String[][]{
                    {"guid", visitRecordEntity.getGuid()},
                    {"enterPlace", visitRecordEntity.getEnterPlace()},
                    {"visitType", visitRecordEntity.getVisitType()},
                    {"checkType", visitRecordEntity.getCheckType()},
                    {"reportGuid",  visitRecordEntity.getReportGuid()},
                    {"shareIf", visitRecordEntity.getShareIf()},
                    {"shareType", visitRecordEntity.getShareType()}
            });
        // Posts the request built above with BaseCallBackBean as the expected reply type, passing
        // the current bean along.
        lcbHelper. sendPostAutoPaserRealNoDia(bean, BaseCallBackBean. class);
        }
    }
}
