/*
 * Login screen: it skips straight to MainActivity when a saved key exists, and otherwise lets the
 * user type a username and password. The password is hashed with MD5 and both values go to
 * LoginHelper.passwordLogin. process and setAllClick use fields that ButterKnife.bind fills in
 * loadLayout, so they rely on loadLayout having run first. Location, storage and camera
 * permissions are requested through LoginActivityPermissionsDispatcher, which calls back
 * requestLocation or onDeniedLocation. Pressing Back twice within two seconds ends the process.
 */
package www.yuanbenshengxian.com.yuanbenshengxian;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import java.security.NoSuchAlgorithmException;

import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.Utils;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginHelper;

public class LoginActivity extends BaseActivity {
    ImageView activityLoginIvLogo;
    EditText activityLoginEtUsername;
    EditText activityLoginEtPassword;
    CustomFontTextView activityLoginBtnLogin;
    ImageView activityLoginIvSeepass;
    SimpleDraweeView activity_login_background;
    CustomFontTextView activityLoginBtnLearnUs;

    /**
     * Value of the launching intent's "tag" extra, 0 when it is absent; it is only forwarded to
     * MainActivity.
     */
    private int tag = 0;

    @Override
    protected void initViews() {
        // tag is read before the key check so that the redirect below can pass it on.
        Intent intent = getIntent();
        if (intent != null) {
            tag = intent.getIntExtra("tag", 0);
        }
        // "default" is the fallback for a missing "Key" entry in the "UserIF" preferences, so it
        // marks the not-logged-in case.
        SharedPreferences preferences = getSharedPreferences("UserIF", MODE_PRIVATE);
        String key = preferences.getString("Key", "default");
        Log.i("key", "key" + key);
        // A stored key means the user is already logged in: go straight to the main screen
        if (key != null && !"default".equals(key)) {
            Intent intent1 = new Intent(LoginActivity.this, MainActivity.class);
            intent1.putExtra("tag", tag);
            startActivity(intent1);
            finish();
        }
        // Either calls requestLocation at once when the permissions are already held, or shows the
        // system request; the answer comes back through onRequestPermissionsResult.
        LoginActivityPermissionsDispatcher.requestLocationWithCheck(LoginActivity.this);
    }

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
    }

    /**
     * Called by the dispatcher once all requested permissions are held or granted; it does
     * nothing.
     */
    void requestLocation() {

    }

    /**
     * Called by the dispatcher when a permission is refused, or when they are still missing on a
     * target SDK below 23; it shows a short toast.
     */
    void onDeniedLocation() {
        Toast.makeText(this, "您拒绝了相关权限，可能导致某些功能无法正常使用", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void loadNetData() {
    }

    @Override
    protected void process() {
        Uri uri = Uri.parse("res://www.yuanbenshengxian.com.yuanbenshengxian/2131231678");
        activity_login_background.setImageURI(uri);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Lets the dispatcher match its own request code and call requestLocation or
        // onDeniedLocation; any other code is ignored there.
        LoginActivityPermissionsDispatcher.onRequestPermissionsResult(LoginActivity.this, requestCode, grantResults);
    }

    @Override
    protected void setAllClick() {
        activityLoginIvSeepass.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The password shows as plain text only while the icon is held: ACTION_DOWN
                // reveals it and ACTION_UP masks it again. Returning false leaves the touch
                // unconsumed.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    activityLoginEtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    activityLoginEtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                return false;
            }
        });
        activityLoginBtnLearnUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, LearnUsActivity.class));
            }
        });
        activityLoginBtnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Both inputs are trimmed, and only the MD5 hash of the password is passed on.
                    // If MD5 is unavailable, the exception is caught and no login call is made.
                    LoginHelper.passwordLogin(LoginActivity.this, activityLoginEtUsername.getText().toString().trim(), Utils.getMD5(activityLoginEtPassword.getText().toString().trim()));
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }
            }
        });
        activityLoginIvLogo.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returns false, so the long press is not consumed and has no effect.
                return false;
            }
        });
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // First Back shows a toast, records the time and consumes the key; a second Back within
        // 2000 ms calls System.exit(0). Example: firstTime is 10000 and Back comes at 11500, so
        // 1500 is not greater than 2000 and the app exits. At 12500 the gap is 2500, so the toast
        // shows again and firstTime becomes 12500.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long secondTime = System.currentTimeMillis();
            if (secondTime - firstTime > 2000) {
                Utils.toast(this, "再按一次退出程序");
                firstTime = secondTime;
                return true;
            } else {
                System.exit(0);
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Time in ms of the last Back that showed the toast. It starts at 0, so the first press always
     * gives the toast.
     */
    private long firstTime = 0;
}
