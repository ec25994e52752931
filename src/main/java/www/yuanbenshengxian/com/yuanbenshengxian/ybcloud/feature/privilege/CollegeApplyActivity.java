/*
 * Shows the college privilege application form, fills it in from the signed-in user's profile, and
 * submits it to the server. The overridden BaseActivity hooks split the work. initView styles the
 * title bar, sets the aligned labels and copies the nickName intent extra into the account field;
 * setEvent wires the two buttons; doNetWork requests profile data only when LoginManager reports a
 * login. commit checks the three inputs, posts them, and on success swaps the form panel for the
 * success panel.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.privilege;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Random;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.sortlistview.ClearEditText;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseResult;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.index.YbCloudMainAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.watchnews.WatchNewsMainAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.DefaultObserver;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.RxTransformers;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.util.AlignedTextUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.util.ToastUtils;

/**
 * 学院特权申请页
 */
public class CollegeApplyActivity extends BaseActivity {

    ImageButton back;
    TextView tvLargeTitle;
    TextView tvSmallTitle;
    ConstraintLayout layoutCommonTitleBar;
    TextView tvNickname;
    TextView etNickname;
    TextView tvRealName;
    ClearEditText etRealName;
    TextView tvTel;
    ClearEditText etTel;
    TextView tvCompany;
    ClearEditText etCompany;
    TextView btn;
    LinearLayout layoutInputInfo;
    LinearLayout layoutCommitSuccess;
    TextView btnNewsQuestion;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_college_apply;
    }

    @Override
    protected void initView() {
        setStatusBarColor(R.color.color_privilege_college);
        layoutCommonTitleBar.setBackgroundColor(getResources().getColor(R.color.color_privilege_college));
        tvLargeTitle.setText("学院特权");
        tvSmallTitle.setVisibility(View.INVISIBLE);

        tvNickname.setText(AlignedTextUtils.formatText("源本云账号"));
        tvRealName.setText(AlignedTextUtils.formatText("姓　　名"));
        tvTel.setText(AlignedTextUtils.formatText("联系电话"));
        tvCompany.setText(AlignedTextUtils.formatText("公司名称"));

        // getStringExtra returns null when the extra is absent, and TextView shows a null text as
        // empty.
        String nickName = getIntent().getStringExtra("nickName");
        etNickname.setText(nickName);
    }

    @Override
    protected void initData() {


    }

    @Override
    protected void setEvent() {
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });

        btnNewsQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // nextInt(10) yields 0 to 9, so values 0 to 4 (five of ten) open YbCloudMainAc and
                // values 5 to 9 open WatchNewsMainAc. Both branches call setCurrentItem on the
                // static YbCloudMainAc.mActivity, so that instance has to be set.
                boolean isWatchNews = new Random().nextInt(10) < 5;
                if (isWatchNews) {
                    startActivity(new Intent(CollegeApplyActivity.this, YbCloudMainAc.class));
                    YbCloudMainAc.mActivity.setCurrentItem(1);
                } else {
                    startActivity(new Intent(CollegeApplyActivity.this, WatchNewsMainAc.class));
                    YbCloudMainAc.mActivity.setCurrentItem(0);
                }
                // Closes this page and the static CollegePrivilegeActivity.mActivity, so neither
                // remains in the back stack behind the newly started screen.
                finish();
                CollegePrivilegeActivity.mActivity.finish();
            }
        });
    }

    @Override
    protected void doNetWork() {
        // Without a login no request is made, and the three inputs keep whatever the layout gives
        // them.
        if (LoginManager.isLcbLogin())
            getLcbUserInfo();
    }

    /**
     * Reads the three inputs trimmed, so a value made only of spaces counts as empty and blocks
     * the submit with the first toast.
     */
    private void commit() {
        String realName = etRealName.getText().toString().trim();
        String company = etCompany.getText().toString().trim();
        String tel = etTel.getText().toString().trim();
        if (realName.isEmpty() || company.isEmpty() || tel.isEmpty()) {
            ToastUtils.getInstance(this).showToast("请完整填写信息");
            return;
        }

        // Only the length is checked. A trimmed value of 11 characters passes, such as
        // 13800000000, while a 10-character value shows the phone toast and sends nothing.
        if (tel.length() != 11) {
            ToastUtils.getInstance(this).showToast("请正确填写手机号码");
            return;
        }

        // The argument order is name, phone, company. This differs from the order of the input
        // fields, so keep it aligned with collegeApplyAdd if either changes.
        ApiServiceManager.getApiService().collegeApplyAdd(realName, tel, company)
                .compose(RxTransformers.transform(this))
                .subscribe(new DefaultObserver<BaseResult>(this) {
                    @Override
                    public void onSuccess(BaseResult result) {
                        // Only success is handled here; failures go to whatever DefaultObserver
                        // does. Nothing switches the panels back, so the page stays in the success
                        // state.
                        layoutInputInfo.setVisibility(View.GONE);
                        layoutCommitSuccess.setVisibility(View.VISIBLE);
                    }
                });
    }


    private void getLcbUserInfo() {
        ApiServiceManager.getApiService().getLcbUserInfo()
                .compose(RxTransformers.transform(this))
                .subscribe(new DefaultObserver<BaseResult<LcbUserInfoBean>>(this, true) {
                    @Override
                    public void onSuccess(BaseResult<LcbUserInfoBean> result) {
                        LcbUserInfoBean data = result.getData();
                        // A response without data leaves all three fields unchanged.
                        if (data != null) {
                            String realName = data.getRealName();
                            etRealName.setText(realName);
                            // Moves the cursor to the end of the prefilled name, which is
                            // empty when getRealName returns null.
                            etRealName.setSelection(etRealName.length());
                            // The department name fills the company field and the mobile number
                            // fills the phone field, replacing any text already typed there.
                            etCompany.setText(data.getDeptName());
                            etTel.setText(data.getMobile());
                        }
                    }

                });
    }

}
