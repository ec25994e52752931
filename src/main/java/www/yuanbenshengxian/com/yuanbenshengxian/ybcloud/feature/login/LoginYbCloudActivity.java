/*
 * Runs a login screen with two modes, account-and-password and SMS code, that switch in place,
 * plus WeChat login through the Umeng social SDK. initView disables both action buttons, and the
 * text watchers from setEvent re-enable them once the input is valid. Every click arrives in
 * onViewClicked and is dispatched by view id. Password login hashes the password with MD5 and
 * sends it through LoginHelper and also, via refresh2, to a separate sorting service whose
 * authorization data is stored in the "sort" shared preferences.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.security.NoSuchAlgorithmException;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.AppContext;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.sortlistview.ClearEditText;
import www.yuanbenshengxian.com.yuanbenshengxian.first.order.bean.SimpleTextWatcher;
import www.yuanbenshengxian.com.yuanbenshengxian.first.sorting.bean.SortAuthorizationBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.KeyboardUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.StatusBarUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.Utils;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseResult;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiService;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.DefaultObserver;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.RxTransformers;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.util.ToastUtils;

public class LoginYbCloudActivity extends BaseActivity {
    // 视图由 LoginYbCloudActivity$$ViewBinder 绑定
    ImageView back;
    ClearEditText etAccount;
    ClearEditText etPassword;
    TextView btnLogin;
    LinearLayout layoutLoginAccount;
    LinearLayout layoutPhone;
    ClearEditText etPhone;
    TextView btnGetCode;
    TextView btnExchange;
    TextView btnAgreementService;
    TextView btnAgreementPrivacy;

    /**
     * Body of the last sorting-service response from refresh2, overwritten on each response and
     * null when the body was empty.
     */
    private SortAuthorizationBean authorizationBean;
    /**
     * Epoch milliseconds of the last back press that showed the exit hint. It starts at 0, so the
     * first press always shows the hint.
     */
    private long firstTime;
    /**
     * Static handle to the live instance, set in initView and cleared in onDestroy, so it is null
     * once the screen is destroyed.
     */
    public static LoginYbCloudActivity mActivity;
    /**
     * Bound like the other views but used only as the long-press target for switching servers.
     */
    TextView test;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_yb_cloud;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        mActivity = this;
        StatusBarUtils.setDarkStatusIcon(true, this);

        // Both buttons start disabled with the grey background until the watchers in setEvent find
        // 11 phone characters, or a non-blank account and password.
        setBtnGetCodeClickable(false);
        setBtnLoginClickale(false);

        //延迟唤起软键盘
        new Handler().postDelayed(new Runnable() {
            // new Handler() binds to the looper of the calling thread, here the main thread, so
            // the keyboard call runs on the UI thread.
            public void run() {
                KeyboardUtils.showSoftInput(LoginYbCloudActivity.this);
            }
        }, 300);
        // When getSwitchEasy() is true, the back arrow is hidden but keeps its space (INVISIBLE
        // rather than GONE), and onBackPressed switches to press-twice-to-exit.
        if(LoginManager.getSwitchEasy()){
            back.setVisibility(View.INVISIBLE);
        }else {
            back.setVisibility(View.VISIBLE);
        }

        // A long press opens a dialog prefilled with SystemState.Root_Url_new. Confirming writes
        // the edited text into both Root_Url_new and ApiServiceManager.API_LCB_URL, so later
        // requests built from those static values go to the new address.
        test.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                final EditText inputServer = new EditText(LoginYbCloudActivity.this);
                inputServer.setText(SystemState.Root_Url_new);
                AlertDialog.Builder builder = new AlertDialog.Builder(LoginYbCloudActivity.this);
                builder.setTitle("切换服务器").setIcon(android.R.drawable.ic_dialog_info)
                        .setView(inputServer)
                        .setNegativeButton("取消", null);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {

                        SystemState.Root_Url_new = inputServer.getText().toString();
                        ApiServiceManager.API_LCB_URL = inputServer.getText().toString();


                        dialog.dismiss();
                    }
                });
                builder.show();

                return false;
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void doNetWork() {

    }

    @Override
    protected void setEvent() {
        etPhone.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button is enabled only at exactly 11 characters, and the raw text is counted
                // without trimming, unlike the account and password checks.
                setBtnGetCodeClickable(s.length() == 11);
            }
        });
        etAccount.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both watchers apply the same rule and read both fields rather than s, so editing
                // either one re-evaluates the pair. Input made only of whitespace keeps the button
                // disabled.
                setBtnLoginClickale(etAccount.getText().toString().trim().length() != 0 && etPassword.getText().toString().trim().length() != 0);
            }
        });
        etPassword.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setBtnLoginClickale(etAccount.getText().toString().trim().length() != 0 && etPassword.getText().toString().trim().length() != 0);
            }
        });

        // Receives the result of the getPlatformInfo request made in onViewClicked. The result
        // reaches it through the onActivityResult forwarding below.
        authListener = new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // Only WEIXIN is handled, and results for any other platform are ignored. The map
                // values iconurl, uid, gender and name go to wxLogin with null as the last
                // argument.
                switch (share_media){
                    case WEIXIN:
                        LoginHelper.wxLogin(LoginYbCloudActivity.this, map.get("iconurl"), map.get("uid"), map.get("gender"), map.get("name"), null);
                        break;
                }

            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                // A toast appears only when the error carries a message; otherwise nothing is
                // shown.
                if(throwable!=null&&throwable.getMessage()!=null)
                ToastUtils.getInstance(LoginYbCloudActivity.this).showToast(throwable.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                ToastUtils.getInstance(LoginYbCloudActivity.this).showToast("已取消");
            }
        };
    }

    public void onViewClicked(View view) {
        // btn_qq and btn_weibo are wired here by the binder but have no case, so their clicks do
        // nothing.
        switch (view.getId()) {
            case R.id.btn_agreement_privacy:
                startActivity(new Intent(this, AgreementActivity.class).putExtra("title", "隐私政策"));
                break;
            case R.id.btn_agreement_service:
                startActivity(new Intent(this, AgreementActivity.class).putExtra("title", "用户协议"));
                break;
            case R.id.btn_wechat:
                UMShareAPI.get(this).getPlatformInfo(this,SHARE_MEDIA.WEIXIN,authListener);
                break;
            //登录
            case R.id.btn_login:
                try {
                    // Each call hashes the trimmed password with Utils.getMD5 and sends the same
                    // trimmed account. If hashing throws NoSuchAlgorithmException here, neither
                    // login call is made.
                    LoginHelper.passwordLogin(this, etAccount.getText().toString().trim(), Utils.getMD5(etPassword.getText().toString().trim()));
                    refresh2(etAccount.getText().toString().trim(),Utils.getMD5(etPassword.getText().toString().trim()));
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }
                break;
            // 切换
            case R.id.btn_exchange:

                // The caption names the mode on offer. Since exchangeState(true) sets it to
                // "账号密码登录", a caption of "短信验证码登录" means password mode is showing and the click
                // switches to SMS.
                String text = btnExchange.getText().toString();
                boolean b = "短信验证码登录".equals(text);
                exchangeState(b);
                break;
            //获取验证码
            case R.id.btn_get_code:
                getLoginCode();

                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden first on every path.
        KeyboardUtils.hideSoftInput(this);
        long currentTimeMillis = System.currentTimeMillis();
        if(LoginManager.getSwitchEasy()){
            // Example: with presses at t=10000 and t=11500 the gap is 1500, not over 2000, so the
            // second press finishes every activity in the task and ends the process. A press after
            // more than 2000 ms shows the hint again and restarts the window.
            if (currentTimeMillis - firstTime > 2000) {
                Utils.toast(this, "再按一次退出程序");
                firstTime = currentTimeMillis;
            } else {
                Log.d("LoginYbCloudAc", "退出应用");
                finishAffinity();
                System.exit(0);
            }
        }else {
            super.onBackPressed();
        }

    }

    private void exchangeState(boolean sms) {
        // 短信验证码 账号密码 互相切换
        layoutLoginAccount.setVisibility(sms ? View.GONE : View.VISIBLE);
        layoutPhone.setVisibility(sms ? View.VISIBLE : View.GONE);
        btnExchange.setText(sms ? "账号密码登录" : "短信验证码登录");
        // 清空输入框
        etAccount.setText("");
        etPassword.setText("");
        etPhone.setText("");
    }

    private void setBtnLoginClickale(boolean clickable) {
        // Turning clickability off stops taps from reaching the listener. The drawable swap is the
        // only visual cue of the state.
        btnLogin.setClickable(clickable);
        btnLogin.setBackground(getResources().getDrawable(clickable ?
                R.drawable.bg_cloud_blue_r8 : R.drawable.bg_cloud_blue_unclick_r8));
    }

    private void setBtnGetCodeClickable(boolean clickable) {
        btnGetCode.setClickable(clickable);

        btnGetCode.setBackground(getResources().getDrawable(clickable ?
                R.drawable.bg_cloud_blue_r8 : R.drawable.bg_cloud_blue_unclick_r8));
    }

    private void getLoginCode() {


            // The trimmed number is captured as final so that the success callback passes the same
            // number that was requested.
            final String tel = etPhone.getText().toString().trim();

        // The call goes through RxTransformers.transform(this) before subscribing. Only onSuccess
        // is overridden, and it opens VerifyCodeActivity with the number as the "tel" extra.
        ApiServiceManager.getApiService().getLoginCode(tel)
                .compose(RxTransformers.transform(this))
                .subscribe(new DefaultObserver<BaseResult<BaseResult>>(this) {

                    @Override
                    public void onSuccess(BaseResult<BaseResult> response) {
                        Intent intent = new Intent(LoginYbCloudActivity.this, VerifyCodeActivity.class);
                        intent.putExtra("tel", tel);
                        startActivity(intent);
                    }
                });

    }

    /**
     * Created in setEvent and passed to getPlatformInfo, so it is null until setEvent has run.
     */
    private UMAuthListener authListener;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mActivity = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMShareAPI must receive the activity result to deliver the WeChat authorization to
        // authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Logs in to the sorting service at SystemState.Root_Url_Sort with its own one-off Retrofit
     * client. The call runs asynchronously, and its result only updates authorizationBean and the
     * "sort" preferences.
     */
    public void refresh2(String username, String password) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        HttpLoggingInterceptor httpLoggingInterceptor2 = new HttpLoggingInterceptor();
        // 不记录请求体，避免密码写入日志
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        // This second interceptor logs headers only; OkHttp runs application interceptors in the
        // order they were added.
        httpLoggingInterceptor2.setLevel(HttpLoggingInterceptor.Level.HEADERS);
        builder.addInterceptor(httpLoggingInterceptor);
        builder.addInterceptor(httpLoggingInterceptor2);

        //创建Retrofit
        Retrofit retrofit = new Retrofit.Builder()
                .client(builder.build())
                .baseUrl(SystemState.Root_Url_Sort)

                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        //通过动态代理，获取网络请求接口的实例
        final ApiService build = retrofit.create(ApiService.class);
        // enqueue runs the request in the background, and on Android Retrofit delivers the
        // callbacks on the main thread.
        build.login(username,password).enqueue(new Callback<SortAuthorizationBean>() {
            @Override
            public void onResponse(Call<SortAuthorizationBean> call, Response<SortAuthorizationBean> response) {
                // body() is null for non-2xx responses, and the null check then skips all storing.
                authorizationBean = response.body();
                if (authorizationBean != null) {
                    if (authorizationBean.isState()) {
                        SortAuthorizationBean.DataBean data = authorizationBean.getData();
                        // Data is stored only when the state is true, success is the string "true"
                        // and grantDate is non-empty. Any other case returns without writing, so
                        // values saved earlier stay in place.
                        if(data != null && "true".equals(data.getSuccess())) {
                            if(data.getGrantDate() != null && !TextUtils.isEmpty(data.getGrantDate())) {

                            }else {
                                return;
                            }

                            SharedPreferences sp = AppContext.getAppContext().getSharedPreferences("sort", MODE_PRIVATE);
                            SharedPreferences.Editor edit = sp.edit();
                            edit.putString("dlrGuid", data.getDlrGuid());
                            edit.putString("realName", data.getRealName());
                            edit.putString("groupName", data.getGroupName());
                            edit.putString("grantDate", data.getGrantDate());
                            edit.putString("userId", data.getUserId());
                            edit.putString("isSort", data.getIsSort());
                            edit.putString("isStock", data.getIsStock());
                            edit.putString("userName", data.getUserName());
                            edit.putBoolean("showSBuyerName", data.isShowSBuyerName());
                            // commit writes all nine values in one synchronous write.
                            edit.commit();

                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<SortAuthorizationBean> call, Throwable t) {

            }
        });

    }
}
