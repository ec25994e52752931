/*
 * Screen where the user enters an SMS code sent to the phone number passed in the intent's "tel"
 * extra. The number is shown partly masked, and a 60-second countdown runs on the resend button. A
 * completed code entry hands the number and the code to LoginHelper.codeLogin. The resend button
 * cannot be clicked while the countdown runs; onFinish re-enables it, and each click disables it
 * again, restarts the countdown and requests a new code. The timer is created and started in
 * setEvent and cancelled in onDestroy.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login;

import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.KeyboardUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseResult;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.customview.verifycodeview.VerifyCodeView;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.DefaultObserver;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.RxTransformers;

public class VerifyCodeActivity extends BaseActivity {

    TextView tvPhoneNumber;
    VerifyCodeView verifyCodeView;
    TextView btnCode;
    ImageView back;

    /**
     * Phone number from the intent, used for the masked display, the code request and the login
     * call.
     */
    private String tel = "";
    private CountDownTimer countDownTimer;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_verify_code;
    }

    @Override
    protected void initView() {
        setStatusBarColor(R.color.colorWhite);
        KeyboardUtils.showSoftInput(this);

        tel = getIntent().getStringExtra("tel");

        // Only an 11-character number is masked, keeping the first three and the last four
        // characters; for example, 13812345678 becomes 138****5678. Other lengths leave the text
        // view as it is.
        if (tel.length() == 11) {
            String start = tel.substring(0, 3);
            String end = tel.substring(7, tel.length());
            tvPhoneNumber.setText("已发送短信验证码至 +86 " + start + "****" + end);
        }
    }

    @Override
    protected void setEvent() {
        btnCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getCode();
            }
        });

        verifyCodeView.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            @Override
            public void inputComplete(String code) {
                LoginHelper.codeLogin(VerifyCodeActivity.this, tel, code);
            }

            @Override
            public void invalidContent() {

            }
        });

        // Counts 60 s down in 1 s steps and starts as soon as the events are wired, so the button
        // opens in its countdown state.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String time = millisUntilFinished / 1000 + "s后重新获取验证码";
                SpannableStringBuilder builder = new SpannableStringBuilder(time);
                // The fixed suffix is 8 characters long, so the first span colours just the
                // seconds and the "s". For example, 59 gives "59s后重新获取验证码" (11 chars), with [0,3)
                // in the primary colour and [3,11) in grey.
                builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_primary_cloud)), 0, time.length() - 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.TextColor99)), time.length() - 8, time.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                btnCode.setText(builder);
            }

            @Override
            public void onFinish() {
                setBtnClickable(true);
            }
        }.start();
    }

    @Override
    protected void initData() {
        setBtnClickable(false);
    }

    @Override
    protected void doNetWork() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from writing to the button after the screen is destroyed.
        countDownTimer.cancel();
    }

    /**
     * Disabling only changes whether the button can be clicked; the label then comes from the
     * countdown ticks. Enabling also resets the label and its colour.
     */
    private void setBtnClickable(boolean clickable) {
        btnCode.setClickable(clickable);

        if (clickable) {
            btnCode.setText("获取验证码");
            btnCode.setTextColor(getResources().getColor(R.color.color_primary_cloud));
        }
    }

    private void getCode() {
        setBtnClickable(false);

        // A click is only accepted once onFinish has re-enabled the button, so this restart
        // follows a countdown that has already finished.
        countDownTimer.start();

        ApiServiceManager.getApiService().getLoginCode(tel)
                .compose(RxTransformers.transform(this))
                .subscribe(new DefaultObserver<BaseResult<BaseResult>>(this) {
                    @Override
                    public void onSuccess(BaseResult<BaseResult> data) {

                    }
                });
    }
}
