/*
 * Change-password screen that uses an SMS code sent to the phone number passed in the intent.
 * Tapping get-code disables the button, starts a 60-second countdown and requests a code for that
 * number. Tapping save checks the code and both password entries in a fixed order, then sends the
 * phone, the MD5 of the password and the code. On success the screen closes. The countdown is
 * created in setEvent, used by getCode and cancelled in onDestroy, so setEvent must run before
 * either of the other two.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.setting;

import android.os.CountDownTimer;
import android.text.InputFilter;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import java.security.NoSuchAlgorithmException;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.sortlistview.ClearEditText;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.Utils;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseResult;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.DefaultObserver;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.RxTransformers;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.util.InputFilterUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.util.ToastUtils;

/**
 * 修改密码
 */

public class SetPasswordActivity extends BaseActivity {

    ImageButton back;
    TextView tvLargeTitle;
    TextView tvSmallTitle;
    TextView tvPhone;
    TextView btnGetCode;
    ClearEditText etCode;
    ClearEditText etPassword1;
    ClearEditText etPassword2;

    /**
     * Built once in setEvent and restarted on each get-code tap.
     */
    private CountDownTimer countDownTimer;

    /**
     * Taken from the intent and used both for the masked display and for every request.
     */
    private String phone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_password;
    }

    @Override
    protected void initView() {
        tvLargeTitle.setText("修改密码");
        tvSmallTitle.setText("保存");

        phone = getIntent().getStringExtra("phone");
        // A missing or empty number leaves the phone text unchanged, but later requests still send
        // that value.
        if (phone != null && !"".equals(phone)) {
            String phone1 = phone.substring(0, 3);
            // The first three and last four digits are kept, so "13812345678" shows as
            // "138****5678". A number shorter than four characters makes substring throw.
            String phone2 = phone.substring(phone.length() - 4, phone.length());
            tvPhone.setText(phone1 + "****" + phone2);
        }

        etPassword1.setFilters(new InputFilter[]{new InputFilterUtils.SpaceFilter()});
        etPassword2.setFilters(new InputFilter[]{new InputFilterUtils.SpaceFilter()});
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setEvent() {
        // 验证码倒计时60秒
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // 每隔1000毫秒会调用这里
                btnGetCode.setText("已发送(" + (millisUntilFinished / 1000) + ")");
            }

            // Re-enabling also restores the button's label, background and text colour.
            @Override
            public void onFinish() {
                // 完成时调用这里
                setBtnClickable(true);
            }
        };
    }

    @Override
    protected void doNetWork() {
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_get_code: // 获取验证码
                getCode();
                break;
            case R.id.tv_small_title: // 保存
                checkPwd();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from writing to the button after the activity is gone.
        super.onDestroy();
        // 取消查询倒计时
        countDownTimer.cancel();
    }

    // 获取验证码
    private void getCode() {
        // 不可点击
        setBtnClickable(false);
        // 开始计时
        countDownTimer.start();
        // 获取验证码
        getUpdatePwdCode();
    }

    // 设置按钮能否点击
    private void setBtnClickable(boolean clickable) {
        // setClickable(false) blocks taps while the countdown runs. The label is reset only when
        // re-enabling, because during the countdown onTick owns the text.
        btnGetCode.setClickable(clickable);
        btnGetCode.setBackground(getResources().getDrawable(clickable ? R.drawable.bg_cloud_blue_r3 : R.drawable.bg_cloud_gray_r3));
        btnGetCode.setTextColor(getResources().getColor(clickable ? R.color.colorWhite : R.color.TextColor99));
        if (clickable) {
            btnGetCode.setText("获取验证码");
        }
    }

    // 获取验证码
    private void getUpdatePwdCode() {
        // The countdown has already started before this request goes out, and a successful result
        // is not used here.
        ApiServiceManager.getApiService().getUpdatePwdCode(phone)
                .compose(RxTransformers.<BaseResult>transform(this))
                .subscribe(new DefaultObserver<BaseResult>(this) {
                    @Override
                    public void onSuccess(BaseResult result) {
                    }
                });
    }

    // 保存
    private void checkPwd() {
        // Checks run in order: code, then both passwords present, then length, then match. The
        // first failure shows a toast and stops.
        String code = etCode.getText().toString();
        String pwd1 = etPassword1.getText().toString();
        String pwd2 = etPassword2.getText().toString();

        if ("".equals(code)) {
            ToastUtils.getInstance(this).showToast("请输入验证码");
            return;
        }

        if ("".equals(pwd1) || "".equals(pwd2)) {
            ToastUtils.getInstance(this).showToast("请输入密码");
            return;
        }

        // Only pwd1 is length-checked, which is enough because pwd2 must then equal it. A
        // 5-character "abc12" is rejected here.
        if (pwd1.length() < 6 || pwd1.length() > 16) {
            ToastUtils.getInstance(this).showToast("请输入6~16位密码");
            return;
        }

        if (!pwd1.equals(pwd2)) {
            ToastUtils.getInstance(this).showToast("两次密码不一致");
            return;
        }

        updatePwd(pwd1, code);
    }

    // 修改密码保存
    private void updatePwd(String pwd, String code) {
        try {
            // The password is passed through Utils.getMD5 before sending, together with the phone
            // and code as typed.
            ApiServiceManager.getApiService().updatePwd(phone, Utils.getMD5(pwd), code)
                    .compose(RxTransformers.<BaseResult>transform(this))
                    .subscribe(new DefaultObserver<BaseResult>(this) {
                        @Override
                        public void onSuccess(BaseResult result) {
                            ToastUtils.getInstance(SetPasswordActivity.this).showToast("修改成功！");
                            // The screen closes only after the server reports success; on failure
                            // the entered values stay for another attempt.
                            finish();
                        }
                    });
        } catch (NoSuchAlgorithmException e) {
            // If the digest algorithm is unavailable, nothing is sent and no message is shown.
            e.printStackTrace();
        }
    }
}
