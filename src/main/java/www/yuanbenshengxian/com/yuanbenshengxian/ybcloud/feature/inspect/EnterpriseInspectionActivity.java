/*
 * Shows the inspection entry screen: it displays the logged-in user name and, after login checks,
 * sends the user either to HistoryReportActivity or, following a server check of the user's role,
 * to HealthManageActivity. A VisitRecordEntity is the shared state across screens. It arrives with
 * the launch intent or in onNewIntent, has its visit type, check type and fromNext flag set before
 * each launch with request code 11, and is replaced by the copy a child returns in
 * onActivityResult. On leaving through the header arrow or the back key, maiDianVisit posts that
 * record's fields to the visit-record endpoint.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.inspect;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import java.util.ArrayList;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.widget.HeaderBarView;
import www.yuanbenshengxian.com.yuanbenshengxian.first.bean.BaseCallBackBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.bean.FunctionBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.bean.IndexBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.ToastUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginManager;

/**
 * 体检主页、标准、企业入口
 */
public class EnterpriseInspectionActivity extends BaseActivity {

    /**
     * Filled by the generated ViewBinder, which is why these fields are package-private rather
     * than private.
     */
    CustomFontTextView userName;
    RelativeLayout layoutBaoGao;
    RelativeLayout layoutXiangMu;
    HeaderBarView headBar;
    public static final String STANDARD = "STANDARD";
    public static final String PROFESSION = "PROFESSION";
    public static final String ENTERPRISE = "ENTERPRISE";

    /**
     * Holds the last index response; both request methods overwrite it from the handler's message.
     */
    private IndexBean indexBean;
    private BaseCallBackBean bean;
    /**
     * The record passed to and from the child screens under the extra key "visitRecordEntity"; it
     * is replaced on new intents and on successful results.
     */
    private VisitRecordEntity visitRecordEntity;

    private static final String KUCUN_CODE = "AP011";
    private static final String SONGHUO_CODE = "AP010";
    private static final String BEIHUO_CODE = "SUP001";
    private static final String PEISONGDANHUISHOU_CODE = "AP020";
    private static final String ORDER_CODE = "AP001";
    private static final String DINGDANLURU_CODE = "AP018";
    private static final String BUY_CODE = "AP002";
    private static final String CAIGOUXUNJIA_CODE = "AP016";
    private static final String CAIMAIQUEREN_CODE = "AP008";
    private static final String GOOD_MANAGER_CODE = "AP004";
    private static final String SUPPLIER_MANAGE_CODE = "AP003";
    private static final String CLIENT_MANAGER_CODE = "AP006";
    private static final String XIAOSHOUTONGJI_CODE = "AP009";
    private static final String XIAOSHOUZHUSHOU_CODE = "AP021";
    private static final String PANDIAN_CODE = "AP007";
    private static final String FENGXIAN_CODE = "AP013";
    private static final String YINGXIAOTUIGUANG_CODE = "AP017";
    private static final String ZHANGKUAN_CODE = "AP015";
    private static final String SHUJU_CODE = "AP012";
    private static final String FENJIANJIANKONG_CODE = "AP019";
    private static final String BOSS_CODE = "AP005";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_enterprise_inspection;
    }

    @Override
    protected void initView() {
        // The name is set only when a non-empty name is stored; otherwise the layout's own text
        // stays.
        if (LoginManager.getUserName() != null && !TextUtils.isEmpty(LoginManager.getUserName())) {
            userName.setText(LoginManager.getUserName());
        }

        visitRecordEntity = (VisitRecordEntity) getIntent().getSerializableExtra("visitRecordEntity");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // super.onNewIntent does not update getIntent(), so the new record must be read from the
        // parameter, or a later visit post would use the old one.
        visitRecordEntity = (VisitRecordEntity) intent.getSerializableExtra("visitRecordEntity");
    }

    @Override
    protected void setEvent() {
        headBar.setLeftIvOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The visit is posted before finishing, so it carries the record as it stands when
                // the user leaves.
                maiDianVisit();
                finish();
            }
        }).setRightIv2OnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both isLogin and isLcbLogin must hold; each failed check only shows a toast.
                if (LoginManager.isLogin()) {
                    if (LoginManager.isLcbLogin()) {
                        Intent intent = new Intent(EnterpriseInspectionActivity.this, HistoryReportActivity.class);
                        // The record is marked as a history visit with fromNext cleared before
                        // being handed on; request code 11 makes onActivityResult take back the
                        // child's copy.
                        visitRecordEntity.setVisitType("HIS");
                        visitRecordEntity.setFromNext(false);
                        intent.putExtra("visitRecordEntity", visitRecordEntity);
                        startActivityForResult(intent, 11);
                    } else {
                        ToastUtil.showShort(EnterpriseInspectionActivity.this, "没有权限");
                    }
                } else {
                    ToastUtil.showShort(EnterpriseInspectionActivity.this, "未登录，请登录");
                }
            }
        });
        layoutXiangMu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginManager.isLogin()) {

                    if (LoginManager.isLcbLogin()) {
                        // The local login checks only decide whether to ask the server; the
                        // manager check itself happens in requestIndexData_xm.
                        requestIndexData_xm();
                    } else {
                        ToastUtil.showShort(EnterpriseInspectionActivity.this,"企业管理员可检查哦~");
                    }

                } else {
                    ToastUtil.showShort(EnterpriseInspectionActivity.this, "未登录，请登录");
                }
            }
        });
        layoutBaoGao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginManager.isLogin()) {

                    if (LoginManager.isLcbLogin()) {
                        // Passing these checks still requires the server's BOSS check in
                        // requestIndexData.
                        requestIndexData();
                    } else {
                        ToastUtil.showShort(EnterpriseInspectionActivity.this,"企业BOSS可检查哦~");
                    }
                } else {
                    ToastUtil.showShort(EnterpriseInspectionActivity.this, "未登录，请登录");
                }
            }
        });
    }

    /**
     * Posts the code list to the index endpoint and, on success, allows entry when mainUser is
     * "TRUE" or any menu entry is named "BOSS". For example, mainUser "FALSE" with a menu
     * containing "BOSS" sets has_boss, so HealthManageActivity opens with check type BOSS.
     */
    private void requestIndexData() {
        XUtilsHelper<IndexBean> instance = new XUtilsHelper<>(this, SystemState.Root_Url_new + SystemState.index,
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        // Only TAG_SUCCESS is handled; any other message, or a response whose
                        // state is false, ends silently with no toast.
                        if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                            indexBean = (IndexBean) msg.obj;
                            if (indexBean != null && indexBean.isState()) {
                                if (indexBean.getData() != null) {

                                    ArrayList<FunctionBean> menuList = indexBean.getData().getMenuList();
                                    boolean has_boss = false;
                                    for (int i = 0; i < menuList.size(); i++) {
                                        // Putting the literal first keeps a null menu name from
                                        // throwing, and the loop stops at the first match.
                                        if ("BOSS".equals(menuList.get(i).getMenuName())) {
                                            has_boss = true;
                                            break;
                                        }
                                    }
                                    // The comparison is case-sensitive, so a mainUser of "true"
                                    // would not count as the main user.
                                    if (!"TRUE".equals(indexBean.getData().getMainUser()) && !has_boss) {
                                        ToastUtil.showShort(EnterpriseInspectionActivity.this,"企业BOSS可检查哦~");
                                    } else {

                                        Intent intent = new Intent(EnterpriseInspectionActivity.this, HealthManageActivity.class);

                                        // Check type BOSS tells HealthManageActivity which check
                                        // this is; fromNext is cleared before launching, as in
                                        // every launch from this screen.
                                        visitRecordEntity.setVisitType("NEW");
                                        visitRecordEntity.setCheckType("BOSS");
                                        visitRecordEntity.setFromNext(false);
                                        intent.putExtra("visitRecordEntity", visitRecordEntity);
                                        startActivityForResult(intent, 11);
                                    }

                                } else {
                                    ToastUtil.showShort(EnterpriseInspectionActivity.this,"企业BOSS可检查哦~");
                                }
                            }
                        }

                        // Returning true marks the message as handled by this callback.
                        return true;
                    }
                }));
        // Both request methods send the same single parameter, a comma-separated list of app
        // codes.
        instance.setRequestParamsRealPost(new String[][]{{"appUniqueCodes","AP012,AP013,AP015,AP016,AP017,AP021"}});
                        // The response is read from msg.obj in the handler, not from the bean
                        // argument passed here.
                        instance.sendPostAutoPaserNoDialogReal(indexBean, IndexBean.class);
    }

    /**
     * Sends the same request as requestIndexData but gates only on isManager; mainUser and the
     * menu list are not consulted. A pass launches HealthManageActivity with check type CUSTOM.
     */
    private void requestIndexData_xm() {
        XUtilsHelper<IndexBean> instance = new XUtilsHelper<>(this, SystemState.Root_Url_new + SystemState.index,
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                            indexBean = (IndexBean) msg.obj;
                            if (indexBean != null && indexBean.isState()) {
                                if (indexBean.getData() != null ) {

                                    if (indexBean.getData().isManager()){

                                        Intent intent = new Intent(EnterpriseInspectionActivity.this, HealthManageActivity.class);

                                        visitRecordEntity.setVisitType("NEW");
                                        visitRecordEntity.setCheckType("CUSTOM");
                                        visitRecordEntity.setFromNext(false);
                                        intent.putExtra("visitRecordEntity", visitRecordEntity);
                                        startActivityForResult(intent, 11);
                                    }else {
                                        ToastUtil.showShort(EnterpriseInspectionActivity.this,"企业管理员可检查哦~");
                                    }

                                } else {
                                    // A successful response with no data gets the same toast as a
                                    // non-manager.
                                    ToastUtil.showShort(EnterpriseInspectionActivity.this,"企业管理员可检查哦~");
                                }
                            }
                        }

                        return true;
                    }
                }));
        instance.setRequestParamsRealPost(new String[][]{{"appUniqueCodes","AP012,AP013,AP015,AP016,AP017,AP021"}});
        instance.sendPostAutoPaserNoDialogReal(indexBean, IndexBean.class);
    }

    /**
     * No loading happens when the screen opens; both network requests start only from clicks or on
     * exit.
     */
    @Override
    protected void doNetWork() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after the base onCreate and assigns the four view fields through the generated
        // binder.
        ButterKnife.bind(this);
    }

    /**
     * Posts seven fields of the current record to the visit-record endpoint, only for an
     * isLcbLogin user with a record whose fromNext is false. The result only matters on failure: a
     * response with state false is logged under the tag "visitRecord" and nothing is shown to the
     * user.
     */
    private void maiDianVisit() {
        if (LoginManager.isLcbLogin()) {
            // Every launch from this screen clears fromNext, so after a child returns it is the
            // child's copy of the record that decides whether this screen posts.
            if (visitRecordEntity != null && !visitRecordEntity.isFromNext()) {
                XUtilsHelper<BaseCallBackBean> instance = new XUtilsHelper<>(this, SystemState.Root_Url_new + SystemState.health_visit_record,
                        new Handler(new Handler.Callback() {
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
                instance.setRequestParamsRealPost(new String[][]{
                        {"guid", visitRecordEntity.getGuid()},
                        {"enterPlace", visitRecordEntity.getEnterPlace()},
                        {"visitType", visitRecordEntity.getVisitType()},
                        {"checkType", visitRecordEntity.getCheckType()},
                        {"reportGuid", visitRecordEntity.getReportGuid()},
                        {"shareIf", visitRecordEntity.getShareIf()},
                        {"shareType", visitRecordEntity.getShareType()}
                });
                instance.sendPostAutoPaserRealNoDia(bean, BaseCallBackBean.class);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request code 11 replaces the record. For example, a child
        // closed with RESULT_CANCELED leaves the copy held here, whose visit type was already set
        // to HIS or NEW by the click.
        if (resultCode == Activity.RESULT_OK && requestCode == 11) {
            visitRecordEntity = (VisitRecordEntity) data.getSerializableExtra("visitRecordEntity");
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The back key records the visit just as the header arrow does, after the base back
        // handling has run.
        maiDianVisit();
        finish();
    }
}
