/*
 * About screen that shows the app version and a logo and offers four actions. initView fills the
 * title bar and version text. Clicks arrive from the binder's listeners at onViewClicked, which
 * opens the welcome guide, starts a version check, or opens the agreement screen with a title for
 * the user agreement or the privacy policy.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.setting;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.YbCloudGuidActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.UpdateAppUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.AgreementActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.util.APKVersionUtils;

/**
 * 关于
 */

public class AboutYbCloudActivity extends BaseActivity {

    ImageButton back;
    TextView tvLargeTitle;
    TextView tvSmallTitle;
    SimpleDraweeView imgLogo;
    TextView tvVersion;
    LinearLayout btnWelcome;
    LinearLayout btnUpdate;
    TextView btnAgreementService;
    TextView btnAgreementPrivacy;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_ybcloud;
    }

    @Override
    protected void initView() {
        tvLargeTitle.setText("关于");
        // Only the large title is used on this screen, so the small title slot is hidden.
        tvSmallTitle.setVisibility(View.GONE);

        // The version name is read at runtime through APKVersionUtils and shown after the "Version
        // " prefix.
        tvVersion.setText("Version " + APKVersionUtils.getVersionName(this));
        imgLogo.setImageResource(R.drawable.about_icon);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setEvent() {
    }

    @Override
    protected void doNetWork() {
    }

    /**
     * Ids not listed below fall through and do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_welcome: // 欢迎页
                startActivity(new Intent(AboutYbCloudActivity.this, YbCloudGuidActivity.class));
                break;
            case R.id.btn_update: // 检查更新
                // The check runs through UpdateAppUtils with this activity as its context; this
                // screen keeps no state for it.
                UpdateAppUtils.checkVersionNewHttp(this);
                break;
            case R.id.btn_agreement_service: // 用户协议
                // AgreementActivity is reused for both documents, and only the "title" extra
                // decides which one is shown.
                startActivity(new Intent(AboutYbCloudActivity.this, AgreementActivity.class).putExtra("title", "用户协议"));
                break;
            case R.id.btn_agreement_privacy: // 隐私政策
                startActivity(new Intent(AboutYbCloudActivity.this, AgreementActivity.class).putExtra("title", "隐私政策"));
                break;
        }
    }
}
