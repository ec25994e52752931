/*
 * Shows an about screen with the large title, the logo and a version line, plus links to two
 * agreement pages. The base class hooks split the work: loadLayout inflates the layout and binds
 * every view field, initViews fills them, and setAllClick wires the back button and the two links.
 * loadNetData and process do nothing. loadLayout has to run before the other two, because they use
 * the fields it assigns.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.three.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.AgreementActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.util.APKVersionUtils;

/**
 * 关于我们 (from GuanyuActivity): the logo, the app's version, and the user agreement and privacy policy pages.
 */
public class AboutUsActivity extends BaseActivity {
    ImageButton back;
    TextView tvLargeTitle;
    TextView tvSmallTitle;
    SimpleDraweeView imgLogo;
    TextView tvVersion;
    TextView btnAgreementService;
    TextView btnAgreementPrivacy;

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_about_ybcloud);
        back = (ImageButton) findViewById(R.id.back);
        tvLargeTitle = (TextView) findViewById(R.id.tv_large_title);
        tvSmallTitle = (TextView) findViewById(R.id.tv_small_title);
        imgLogo = (SimpleDraweeView) findViewById(R.id.img_logo);
        tvVersion = (TextView) findViewById(R.id.tv_version);
        btnAgreementService = (TextView) findViewById(R.id.btn_agreement_service);
        btnAgreementPrivacy = (TextView) findViewById(R.id.btn_agreement_privacy);
    }

    @Override
    protected void initViews() {
        tvLargeTitle.setText("关于我们");
        // The small title is hidden with GONE, which also frees its space in the header.
        tvSmallTitle.setVisibility(View.GONE);
        imgLogo.setImageResource(R.drawable.about_icon);
        // Prefixes the installed version name from APKVersionUtils with "Version ".
        tvVersion.setText("Version " + APKVersionUtils.getVersionName(this));
    }

    @Override
    protected void setAllClick() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back only closes this screen and returns to whatever started it.
                finish();
            }
        });
        btnAgreementService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both links open AgreementActivity and differ only in the "title" extra: 用户协议
                // here and 隐私政策 below.
                startActivity(new Intent(AboutUsActivity.this, AgreementActivity.class).putExtra("title", "用户协议"));
            }
        });
        btnAgreementPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AboutUsActivity.this, AgreementActivity.class).putExtra("title", "隐私政策"));
            }
        });
    }

    @Override
    protected void loadNetData() {
    }

    @Override
    protected void process() {
    }
}
