/*
 * Shows an identity-certificate screen whose only setup is in initView: it sets the large title
 * text and hides the small title. The layout id comes from getLayoutId, and the three view fields
 * are assigned by IDCardCertificateActivity$$ViewBinder.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.certificate;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseActivity;

public class IDCardCertificateActivity extends BaseActivity {


    ImageButton back;
    TextView tvLargeTitle;
    TextView tvSmallTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_idcard_certificate;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        tvLargeTitle.setText("身份认证");
        // GONE rather than INVISIBLE, so the hidden title also gives up its layout space.
        tvSmallTitle.setVisibility(View.GONE);
    }

    @Override
    protected void setEvent() {

    }

    @Override
    protected void doNetWork() {

    }
}
