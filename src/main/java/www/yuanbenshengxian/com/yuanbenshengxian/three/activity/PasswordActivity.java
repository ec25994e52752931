/*
 * Changes the signed-in user's password, then logs the user out. Tapping the title's "done" text
 * trims both inputs, rejects empty ones, and posts both MD5 hashes to the change-password endpoint
 * through XUtilsHelper. The reply arrives in a Handler callback. When its JSON "state" is true,
 * the callback opens LoginActivity, clears the local session in clearData, and finishes both this
 * screen and the main screen held in MainActivity.main. loadLayout must run before initViews and
 * setAllClick, which use the bound fields.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.three.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import java.security.NoSuchAlgorithmException;

import org.json.JSONException;
import org.json.JSONObject;

import www.yuanbenshengxian.com.yuanbenshengxian.LoginActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.MainActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.first.FirstFragment1;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.Utils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginManager;

public class PasswordActivity extends BaseActivity {
    CustomFontTextView titleBarCommonTvOperate3;
    CustomFontTextView titleBarCommonTvTitle;
    ImageView titleBarCommonIvOperate1;
    ImageView titleBarCommonIvOperate2;
    RelativeLayout titleBarCommonRvViewGroup;
    CustomFontTextView activityPasswordTvBaozhangren;
    EditText activityPasswordEtPassword;
    EditText activityPasswordEtRepassword;

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_password);
        ButterKnife.bind(this);
    }

    @Override
    protected void setAllClick() {
        titleBarCommonIvOperate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PasswordActivity.this.finish();
            }
        });
        // The third title-bar slot is a text button, labelled "完成" in initViews, and it submits
        // the form.
        titleBarCommonTvOperate3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sureModifyPassword();

            }
        });
    }

    private void sureModifyPassword() {
        String pass = activityPasswordEtPassword.getText().toString().trim();
        String repass = activityPasswordEtRepassword.getText().toString().trim();
        // Both fields must be non-empty after trimming, so an input of only spaces counts as empty
        // and only shows a toast. The two values are not compared with each other here.
        if (!"".equals(pass) && !"".equals(repass)) {
            // The Handler is created on the UI thread inside a click listener, so the response
            // callback also runs on the UI thread and can touch views and start activities.
            XUtilsHelper<String> registerHelper = new XUtilsHelper<String>(this, SystemState.Root_Url_new + SystemState.change_passWord, new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    // Only successful responses are handled. Other message codes fall through with
                    // no feedback to the user.
                    if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                        String result = (String) msg.obj;
                        Log.i("logout","修改密码"+result);
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            boolean state = jsonObject.getBoolean("state");
                            // A false state, or a reply missing the "state" key, which makes
                            // getBoolean throw a JSONException, shows nothing and leaves the user
                            // on this screen.
                            if (state) {
                                Utils.toast(PasswordActivity.this, "修改成功!");
                                startActivity(new Intent(PasswordActivity.this, LoginActivity.class));
                                // The session is cleared after LoginActivity is started but before
                                // this screen and the main screen finish. MainActivity.main must
                                // be non-null at this point, or finishing it fails.
                                PasswordActivity.this.clearData();
                                PasswordActivity.this.finish();
                                MainActivity.main.finish();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    // Returning false lets the Handler's own handleMessage run as well, which does
                    // nothing for a plain Handler.
                    return false;
                }
            }));
            try {
                // Both values are hashed with Utils.getMD5 before sending. If hashing throws
                // NoSuchAlgorithmException, the request is never sent and the user gets no
                // message.
                registerHelper.setRequestParamsRealPost(new String[][]{{"password", Utils.getMD5(pass)}, {"repassword", Utils.getMD5(repass)}});
                registerHelper.sendPostWithKeyRealPost();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }

        } else {
            Utils.toast(this, "输入不能为空");
        }
    }

    @Override
    protected void loadNetData() {

    }

    @Override
    protected void initViews() {
        titleBarCommonTvTitle.setText("修改密码");
        titleBarCommonTvOperate3.setText("完成");
    }

    @Override
    protected void process() {

    }

    public void clearData() {
        // Marks FirstFragment1 to run its first-time setup again, wipes the "UserIF" preferences
        // with a synchronous commit, logs out of LoginManager, and saves empty user info.
        FirstFragment1.isFirst = true;
        SharedPreferences pref =getSharedPreferences("UserIF", MODE_PRIVATE);
        pref.edit().clear().commit();
        LoginManager.logout();
        Utils.saveUserInfo("","");
    }
}
