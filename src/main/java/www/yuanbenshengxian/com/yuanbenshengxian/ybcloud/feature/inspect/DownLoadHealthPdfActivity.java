/*
 * Shows a waiting screen while a health report PDF is generated, then offers to open it. initView
 * reads the visit record from the intent and picks one of two request paths. A "BOSS" check type
 * posts to a URL built from the time extra; any other type posts the json extra through the Rx API
 * service. Both paths yield a report GUID that downPdf uses to fetch the report details.
 * isProduceFinished is shared by every exit path: before the PDF is ready, leaving needs
 * confirmation, and afterwards it happens at once.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.inspect;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.ButterKnife;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.widget.HeaderBarView;
import www.yuanbenshengxian.com.yuanbenshengxian.first.bean.BaseCallBackBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.gongyingshang.PdfLookActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DialogUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseResult;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.DefaultObserver;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.RxTransformers;

/**
 * The views come from the ButterKnife binder, and lifecycle work runs through the BaseActivity
 * hooks overridden below.
 */
public class DownLoadHealthPdfActivity extends BaseActivity {

    // bound by DownLoadHealthPdfActivity$$ViewBinder
    HeaderBarView headBar;
    CustomFontTextView btnLiKai;

    /**
     * Carries the visit across screens: it is read from the intent, updated before opening the PDF
     * viewer, and passed on by every exit path.
     */
    private VisitRecordEntity visitRecordEntity;
    private BaseCallBackBean baseCallBackBean;
    /**
     * Kept as a field because the ready-prompt callback reads its URL and file number after the
     * request handler has returned.
     */
    private ReportDetailBean detailBean;
    private BaseCallBackBean bean;
    private String time = "";
    private String json = "";
    /**
     * Set only in downPdf, once a non-empty PDF URL arrives, and never cleared. The three exit
     * paths check it to skip the leave confirmation.
     */
    private boolean isProduceFinished = false;
    /**
     * Holds the most recent leave-confirmation dialog so downPdf can dismiss it when the report
     * becomes ready.
     */
    private AlertDialog liKaiDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_down_load_health_pdf;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills headBar and btnLiKai. setEvent dereferences both, so binding must happen before it
        // runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void doNetWork() {

    }

    @Override
    protected void initView() {
        // getStringExtra returns null when an extra is absent, so time and json hold the caller's
        // values and not their "" defaults.
        time = getIntent().getStringExtra("time");
        json = getIntent().getStringExtra("json");
        visitRecordEntity = (VisitRecordEntity) getIntent().getSerializableExtra("visitRecordEntity");
        // The visitRecordEntity extra is required here, because its check type is read without a
        // null check.
        if ("BOSS".equals(visitRecordEntity.getCheckType())) {
            producePdf();
        } else {
            producePdfXm();
        }
    }

    @Override
    protected void setEvent() {
        // Header back arrow: once the report is ready it goes straight to HealthManageActivity;
        // before that it asks for confirmation first, and the outcome is the same.
        headBar.setLeftIvOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isProduceFinished){
                    Intent intent = new Intent(DownLoadHealthPdfActivity.this, HealthManageActivity.class);
                    intent.putExtra("visitRecordEntity", visitRecordEntity);
                    startActivity(intent);
                    finish();
                }else{
                    liKaiDialog = DialogUtils.showAlertDialog2(DownLoadHealthPdfActivity.this, "确定离开", new DialogUtils.OnCommitListener() {
                        @Override
                        public void onCommit() {
                            Intent intent = new Intent(DownLoadHealthPdfActivity.this, HealthManageActivity.class);
                            intent.putExtra("visitRecordEntity", visitRecordEntity);
                            startActivity(intent);
                            finish();
                        }
                    });
                }


            }
        });
        // Same gate as the header arrow, but this button's destination is
        // EnterpriseInspectionActivity.
        btnLiKai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isProduceFinished){
                    Intent intent = new Intent(DownLoadHealthPdfActivity.this, EnterpriseInspectionActivity.class);
                    intent.putExtra("visitRecordEntity",visitRecordEntity);
                    startActivity(intent);
                    finish();
                }else{
                    liKaiDialog = DialogUtils.showAlertDialog2(DownLoadHealthPdfActivity.this, "确定离开", new DialogUtils.OnCommitListener() {
                        @Override
                        public void onCommit() {
                            Intent intent = new Intent(DownLoadHealthPdfActivity.this, EnterpriseInspectionActivity.class);
                            intent.putExtra("visitRecordEntity",visitRecordEntity);
                            startActivity(intent);
                            finish();
                        }
                    });
                }

            }
        });
    }

    /**
     * The request carries no parameters, since the time value is appended to the URL path. On
     * success, a non-empty data string is taken as the report GUID and passed to downPdf; an empty
     * or failed response stops the flow, and the screen keeps waiting.
     */
    private void producePdf() {
        XUtilsHelper httpRequest = new XUtilsHelper<BaseCallBackBean>(this,
                SystemState.Root_Url_new + SystemState.health_downLoad_pdf + time,
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                            baseCallBackBean = (BaseCallBackBean) msg.obj;
                            if (baseCallBackBean != null && !TextUtils.isEmpty(baseCallBackBean.getData())) {
                                downPdf(baseCallBackBean.getData());
                            }
                        }
                        // Returning false also passes the message on to the Handler's own
                        // handleMessage, which does nothing for a plain Handler.
                        return false;
                    }
                }));
        httpRequest.setRequestParamsRealPost(new String[0][]);
        httpRequest.sendPostAutoPaserNoDialogReal(baseCallBackBean, BaseCallBackBean.class);
    }

    private void producePdfXm(){
        // Sends the raw json extra as a UTF-8 JSON body, and the response's data field is cast to
        // String as the report GUID.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        ApiServiceManager.getLcbApiService()
                .getXmPdfUrl(body)
                .compose(RxTransformers.transform(this))
                .subscribe(new DefaultObserver<BaseResult>(this) {
                    @Override
                    public void onSuccess(BaseResult data) {
                        if (null != data && null != data.getData()) {
                            downPdf((String) data.getData());
                        }
                    }
                });

    }

    /**
     * Looks up the report by GUID, and the PDF counts as ready only when the details and a
     * non-empty URL are all present. Marking the report finished before the isFinishing check
     * means exit paths skip confirmation even if no prompt is shown.
     */
    private void downPdf(final String reportGuid) {
        XUtilsHelper httpRequest = new XUtilsHelper<ReportDetailBean>(this,
                SystemState.Root_Url_new + SystemState.health_detail_pdf + reportGuid,
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                            detailBean = (ReportDetailBean) msg.obj;
                            if (detailBean != null && detailBean.getData() != null
                                    && !TextUtils.isEmpty(detailBean.getData().getUrl())) {
                                isProduceFinished = true;
                                // Skips the prompt on an activity that is already closing, for
                                // example after the user confirmed leaving while the request was
                                // in flight.
                                if (!isFinishing()) {
                                    if (liKaiDialog!=null){
                                        // Closes a pending leave confirmation so it does not stay
                                        // open under the ready prompt. Only the last one stored is
                                        // closed.
                                        liKaiDialog.dismiss();
                                    }
                                    DialogUtils.showAlertDialog2(DownLoadHealthPdfActivity.this, "报告已生成，立即查看", new DialogUtils.OnCommitListener() {
                                        @Override
                                        public void onCommit() {
                                            // Clears fromNext and records the GUID on the entity
                                            // before the PDF viewer receives it.
                                            visitRecordEntity.setFromNext(false);
                                            visitRecordEntity.setReportGuid(reportGuid);
                                            Intent intent = new Intent(DownLoadHealthPdfActivity.this, PdfLookActivity.class);
                                            intent.putExtra("pdf_url", detailBean.getData().getUrl());
                                            intent.putExtra("fromPos", "DownLoadHealthPdfActivity");
                                            intent.putExtra("file_num",detailBean.getData().getFileNum());
                                            intent.putExtra("visitRecordEntity", visitRecordEntity);
                                            startActivity(intent);
                                            finish();
                                        }
                                    });
                                }
                            }
                        }
                        return false;
                    }
                }));
        httpRequest.setRequestParamsRealPost(new String[0][]);
        httpRequest.sendPostAutoPaserNoDialogReal(detailBean, ReportDetailBean.class);
    }

    /**
     * When the user is logged in to Lcb and the record exists and is not marked fromNext, this
     * posts the visit record's fields. A null response or a false state is only logged. Returning
     * true consumes the message in the callback.
     */
    private void maiDianVisit() {
        if (LoginManager.isLcbLogin()) {
            if (visitRecordEntity != null && !visitRecordEntity.isFromNext()) {
                XUtilsHelper xUtilsHelper = new XUtilsHelper<BaseCallBackBean>(this,
                        SystemState.Root_Url_new + SystemState.health_visit_record,
                        new Handler(new Handler.Callback() {
                            @Override
                            public boolean handleMessage(Message msg) {
                                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                                    bean = (BaseCallBackBean) msg.obj;
                                    if (bean == null || !bean.isState()) {
                                        Log.i("visitRecord", String.valueOf(bean == null ? null : bean.getMsg()));
                                    }
                                }
                                return true;
                            }
                        }));
                xUtilsHelper.setRequestParamsRealPost(new String[][]{
                        {"guid", visitRecordEntity.getGuid()},
                        {"enterPlace", visitRecordEntity.getEnterPlace()},
                        {"visitType", visitRecordEntity.getVisitType()},
                        {"checkType", visitRecordEntity.getCheckType()},
                        {"reportGuid", visitRecordEntity.getReportGuid()},
                        {"shareIf", visitRecordEntity.getShareIf()},
                        {"shareType", visitRecordEntity.getShareType()}
                });
                xUtilsHelper.sendPostAutoPaserRealNoDia(bean, BaseCallBackBean.class);
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The record is replaced only on an OK result for request code 11, and the returned intent
        // must carry visitRecordEntity.
        if (resultCode == RESULT_OK && requestCode == 11) {
            visitRecordEntity = (VisitRecordEntity) data
                    .getSerializableExtra("visitRecordEntity");
        }
    }

    @Override
    public void onBackPressed() {
        if (isProduceFinished){
            Intent intent = new Intent(DownLoadHealthPdfActivity.this, HealthManageActivity.class);
            intent.putExtra("visitRecordEntity", visitRecordEntity);
            startActivity(intent);
            finish();
        }else{
            liKaiDialog = DialogUtils.showAlertDialog2(DownLoadHealthPdfActivity.this, "确定离开", new DialogUtils.OnCommitListener() {
                @Override
                public void onCommit() {
                    Intent intent = new Intent(DownLoadHealthPdfActivity.this, HealthManageActivity.class);
                    intent.putExtra("visitRecordEntity", visitRecordEntity);
                    startActivity(intent);
                    finish();
                }
            });
        }

    }
}
