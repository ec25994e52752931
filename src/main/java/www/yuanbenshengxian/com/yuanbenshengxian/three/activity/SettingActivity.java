/*
 * Runs the settings screen. It shows the saved head picture or a placeholder, opens the password
 * screen, lets the user pick a new head picture, and logs out through a bottom popup. Picking a
 * picture goes through SettingActivityPermissionsDispatcher: showCamera runs only once the camera
 * and storage permissions are held. The picker result comes back in onActivityResult, which saves
 * and shows the first chosen path. Logout has two paths. When MobileNetWorkUtils.GetNetworkType
 * returns false, a user_logout request is posted, and the screen leaves only if the reply's
 * "state" is true. Otherwise it leaves at once. Both paths open LoginActivity, run clearData, and
 * finish MainActivity.main and this activity.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.three.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.json.JSONException;
import org.json.JSONObject;

import www.yuanbenshengxian.com.yuanbenshengxian.LoginActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.MainActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.first.FirstFragment1;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.MobileNetWorkUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.Utils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginManager;

public class SettingActivity extends BaseActivity {

    /**
     * The request code for the image picker. onActivityResult matches it; it is separate from the
     * dispatcher's permission request code.
     */
    private static final int REQUEST_IMAGE = 2;
    /**
     * The last confirmed selection. It is sent back to the picker as "default_list" so earlier
     * choices appear preselected, and it is replaced on each successful pick.
     */
    private ArrayList<String> mSelectPath;

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        titleBarCommonTvTitle.setText("设 置");
        titleBarCommonIvOperate3.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void process() {
        if (Utils.isSaveUserHead(SettingActivity.this)) {
            String headUrl = Utils.getSavedUserHead(SettingActivity.this);
            Uri uri = Uri.parse("file://" + headUrl);
            activitySettingIvHeadpic.setImageURI(uri);
        } else {
            activitySettingIvHeadpic.getHierarchy().setPlaceholderImage(R.drawable.headpic);
        }
    }

    @Override
    protected void loadNetData() {

    }

    @Override
    protected void setAllClick() {
        activitySettingLlLoginout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopwindow();
            }
        });
        activitySettingLlPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SettingActivity.this, PasswordActivity.class);
                startActivity(intent);
            }
        });
        titleBarCommonIvOperate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        activitySettingLlHeadpic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes through the dispatcher instead of calling showCamera directly, so the
                // picker opens only after the permissions are held or granted.
                SettingActivityPermissionsDispatcher.showCameraWithCheck(SettingActivity.this);
            }
        });
    }

    /**
     * The popup, its inflated view and its two buttons are created lazily on the first
     * showPopwindow call and reused afterwards.
     */
    PopupWindow popLoginout;
    View popView;
    CustomFontTextView popTvLoginout, popTvCancle;

    public void showPopwindow() {
        // The first call inflates the layout, builds a full-screen focusable window, wires both
        // buttons and shows the popup. Later calls only show the existing window again.
        if (null == popLoginout) {
            popView = getLayoutInflater().inflate(R.layout.popwindow_loginout, null);
            popLoginout = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            initPopView();
            popLoginout.setAnimationStyle(R.style.AnimationFadeBottom2Top);
            popLoginout.setBackgroundDrawable(new BitmapDrawable());
            popLoginout.setFocusable(true);
            if (!popLoginout.isShowing()) {
                // Anchored to the settings root view at the bottom, with zero offsets.
                popLoginout.showAtLocation((View) findViewById(R.id.activity_setting_viewgroup), Gravity.BOTTOM, 0, 0);
            }
            popTvLoginout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A false result from GetNetworkType leads to the server request. Any other
                    // result skips the request and logs out locally.
                    if (!MobileNetWorkUtils.GetNetworkType(SettingActivity.this)) {
                        XUtilsHelper xUtilsHelper = new XUtilsHelper(SettingActivity.this, SystemState.Root_Url_new + SystemState.user_logout, new Handler(new Handler.Callback() {
                            @Override
                            public boolean handleMessage(Message msg) {
                                // Only a successful reply is parsed. A reply without a boolean
                                // "state" throws JSONException, which is printed, and the user
                                // stays on this screen. Returning false lets the Handler's own
                                // handleMessage run as well.
                                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                                    String result = (String) msg.obj;
                                    try {
                                        JSONObject object = new JSONObject(result);
                                        boolean state = object.getBoolean("state");
                                        if (state) {
                                            Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
                                            startActivity(intent);
                                            // Local data is cleared before both screens finish.
                                            // Finishing MainActivity.main through its static
                                            // reference leaves LoginActivity as the screen the
                                            // user returns to.
                                            clearData();
                                            popLoginout.dismiss();
                                            MainActivity.main.finish();
                                            finish();
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                                return false;
                            }
                        }));
                        // The logout request is sent with no parameters of its own.
                        xUtilsHelper.setRequestParamsRealPost(new String[][]{});
                        xUtilsHelper.sendPostWithKeyRealPost();
                    } else {//本地直接退出
                        Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
                        startActivity(intent);
                        clearData();
                        popLoginout.dismiss();
                        MainActivity.main.finish();
                        finish();
                    }
                }
            });
            popTvCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismisses only a showing popup, so a repeated tap does nothing.
                    if (popLoginout.isShowing()) {
                        popLoginout.dismiss();
                    }
                }
            });
        } else {
            popLoginout.showAtLocation((View) findViewById(R.id.activity_setting_viewgroup), Gravity.BOTTOM, 0, 0);
        }
    }

    public void initPopView() {
        // Must run after popView is inflated, because both buttons are looked up inside it.
        popTvLoginout = (CustomFontTextView) popView.findViewById(R.id.popwindow_loginout_tv_loginout);
        popTvCancle = (CustomFontTextView) popView.findViewById(R.id.popwindow_loginout_tv_cancle);
    }
    /**
     * Resets the first-run flag, wipes the "UserIF" preferences, ends the login state
     * (LoginManager.logout) and stores empty user info. commit() writes synchronously, before the
     * activities finish.
     */
    public void clearData(){
        FirstFragment1.isFirst = true;
        SharedPreferences preferences = getSharedPreferences("UserIF", MODE_PRIVATE);
        preferences.edit().clear().commit();
        LoginManager.logout();

        Utils.saveUserInfo("", "");
    }

    /**
     * flags 1 sets "select_count_mode" to 1 and flags 0 sets it to 0. Any other value adds no mode
     * extra, leaving the choice to the picker. The only caller passes 0, with the camera shown and
     * at most 3 selections.
     */
    public void choicePics(int flags) {
        Intent intent = new Intent(this, MultiImageSelectorActivity.class);
        boolean showCamera = true;
        intent.putExtra("show_camera", showCamera);
        int maxNum = 3;
        intent.putExtra("max_select_count", maxNum);
        if (flags == 1) {
            intent.putExtra("select_count_mode", 1);
        } else if (flags == 0) {
            intent.putExtra("select_count_mode", 0);
        }
        // 默认选择
        if (mSelectPath != null && mSelectPath.size() > 0) {
            intent.putExtra("default_list", mSelectPath);
        }
        startActivityForResult(intent, REQUEST_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        GenericDraweeHierarchy hierarchy = activitySettingIvHeadpic.getHierarchy();
        if (requestCode == REQUEST_IMAGE) {
            if (resultCode == RESULT_OK) {
                mSelectPath = data.getStringArrayListExtra("select_result");
                StringBuilder sb = new StringBuilder();
                for (String p : mSelectPath) {
                    sb.append(p);
                    sb.append("\n");
                }
                Utils.saveImageHead(this, true, mSelectPath.get(0));
                Logger.i("已选择的图片路径---->" + sb.toString());
                Uri uri = Uri.parse("file://" + mSelectPath.get(0));
                activitySettingIvHeadpic.setImageURI(uri);

            }
        }
    }

    /**
     * Called by the dispatcher once the camera and storage permissions are held. It opens the
     * picker in mode 0.
     */
    void showCamera() {
        choicePics(0);
    }

    void permissionDenied() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        SettingActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * These fields are package-private so the generated binder in the same package can assign
     * them.
     */
    ImageView titleBarCommonIvOperate3;
    CustomFontTextView titleBarCommonTvTitle;
    ImageView titleBarCommonIvOperate1;
    ImageView titleBarCommonIvOperate2;
    RelativeLayout titleBarCommonRvViewGroup;
    SimpleDraweeView activitySettingIvHeadpic;
    LinearLayout activitySettingLlHeadpic;
    CustomFontTextView activityInfoTvPassWord;
    LinearLayout activitySettingLlPassword;
    CustomFontTextView activitySettingLlLoginout;
    LinearLayout activitySettingViewgroup;
}
