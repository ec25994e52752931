/*
 * Runs the account settings screen: avatar, nickname, password, cache size, version, an about
 * page, logout and the switch between standard and easy mode. initView fills the labels from
 * intent extras and local state. doNetWork then either replaces them with the server's account
 * info or sends the user to login. onViewClicked dispatches row clicks to dialogs or other
 * screens. An avatar change runs gallery or camera, then uCrop, then an upload, all chained
 * through onActivityResult. Logout is two requests in sequence, and leaving the screen posts a
 * mode string on EventBus for the screen it returns to.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.setting;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.model.GuidePage;
import com.facebook.drawee.view.SimpleDraweeView;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.yuanbenshengxian.com.yuanbenshengxian.MainActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseResult;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.index.LoginUserInfoBean;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.index.YbCloudMainAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginYbCloudActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.DefaultObserver;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.RxTransformers;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.util.APKVersionUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DialogUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.util.FileUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.util.ImageUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.util.InputFilterUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.util.ToastUtils;

public class SettingActivity extends BaseActivity {


    /**
     * ButterKnife.bind assigns these through the binder. They are null until bind runs and again
     * after unbind.
     */
    ImageButton back;
    TextView tvLargeTitle;
    TextView tvSmallTitle;
    SimpleDraweeView imgHead;
    LinearLayout btnHead;
    TextView tvNickname;
    LinearLayout btnNickname;
    LinearLayout btnPassword;
    TextView tvCache;
    LinearLayout btnClearCache;
    TextView tvVersion;
    LinearLayout btnAboutYbCloud;
    TextView btnExit;
    TextView tvSwitchEasy;
    LinearLayout btnSwitchEasy;

    /**
     * Last known nickname, set from the intent and later from the server. The nickname dialog
     * compares against it to skip a request that would change nothing.
     */
    private String nickname = "";
    /**
     * Passed to the password screen. It stays empty until getLoginUserInfo succeeds, so an early
     * tap on that row sends an empty string.
     */
    private String phone = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns every view field, so it must run before any code reads them.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting2;
    }

    @Override
    protected void initView() {
        tvLargeTitle.setText("设置");
        tvSmallTitle.setVisibility(View.GONE);
        // The cache size text comes from FileUtils and is recomputed after a clear in
        // showCacheDialog.
        tvCache.setText(FileUtils.getTotalCacheSize(this));
        // The extras give an immediate avatar and nickname, and getLoginUserInfo overwrites both
        // once the server answers.
        imgHead.setImageURI(getIntent().getStringExtra("headImg"));
        nickname = getIntent().getStringExtra("nickname");
        tvNickname.setText(nickname);
        tvVersion.setText(String.valueOf("版本" + APKVersionUtils.getVersionName(this)));
        // The label always names the mode in effect. Every switch path rewrites it together with
        // the stored flag.
        if (LoginManager.getSwitchEasy()) {
            tvSwitchEasy.setText("极简模式(当前)");
        } else {
            tvSwitchEasy.setText("标准模式(当前)");
        }
        // Paired with the unregister in onDestroy. EventBus registration needs at least one
        // @Subscribe method, which getSwitchChange provides.
        EventBus.getDefault().register(this);
        if (LoginManager.isLogin() && LoginManager.isLcbLogin()) {
            //两边都已登录时才显示极简模式切换新手引导
            initSwitchEasyGuide();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void setEvent() {

    }

    @Override
    protected void doNetWork() {
        // Without a login the screen closes at once and the user lands on the login page. finish
        // keeps Back from returning here.
        if (LoginManager.isLogin()) {
            getLoginUserInfo();//获取账号基本信息
        } else {
            startActivity(new Intent(this, LoginYbCloudActivity.class));
            finish();
        }
    }

    private void initSwitchEasyGuide() {
        try {
            // The guide spotlights the mode-switch row and cannot be dismissed by tapping outside,
            // so the tips image is its only exit.
            GuidePage page = GuidePage.newInstance()
                    .setLayoutRes(R.layout.view_guide_setting)
                    .setEverywhereCancelable(false)//不可点击空白处取消
                    .addHighLight(btnSwitchEasy)
                    .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                        @Override
                        public void onLayoutInflated(View view, final Controller controller) {
                            view.findViewById(R.id.iv_tips).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The guide closes whether or not the user then confirms.
                                    // Cancelling the dialog leaves the mode unchanged.
                                    controller.remove();
                                    DialogUtils.showAlertDialog(SettingActivity.this, "切换至极简模式后,首次进入APP将默认进入业务模块页面,确认切换吗?", new DialogUtils.OnConfirmListener() {
                                        @Override
                                        public void onConfirm(String password) {
                                            LoginManager.setSwitchEasy(true);
                                            tvSwitchEasy.setText("极简模式(当前)");
                                        }
                                    });
                                }
                            });
                        }
                    });
            // The label identifies this guide to NewbieGuide. Any exception while building or
            // showing it is swallowed, so the screen still opens without the guide.
            NewbieGuide.with(this)
                    .setLabel("SettingActivity")
                    .addGuidePage(page)
                    .show();
        } catch (Exception e) {
            //新手引导启动异常
        }
    }

    public void onViewClicked(View view) {
        // The ids arrive from the binder's listeners, and an id with no case here is ignored.
        switch (view.getId()) {
            case R.id.btn_head:
                DialogUtils.showDialogSelectImage(SettingActivity.this);
                break;
            case R.id.btn_nickname:
                showNicknameDialog(SettingActivity.this, tvNickname.getText().toString());
                break;
            case R.id.btn_password:
                Intent intent1 = new Intent(SettingActivity.this, SetPasswordActivity.class);
                intent1.putExtra("phone", phone);
                startActivity(intent1);
                break;
            case R.id.btn_clear_cache:
                showCacheDialog(SettingActivity.this);
                break;
            case R.id.btn_about_yb_cloud:
                startActivity(new Intent(SettingActivity.this, AboutYbCloudActivity.class));
                break;
            case R.id.btn_exit:
                showExitDialog(SettingActivity.this);
                break;
            // This toggles in both directions: the stored flag picks which confirmation appears,
            // and only confirming changes the flag and the label. For example, with easy mode on,
            // confirming sets the flag false and shows the standard-mode label.
            case R.id.btn_switch_easy:
                if (LoginManager.getSwitchEasy()) {
                    DialogUtils.showAlertDialog(this, "确认切换至标准模式吗?", new DialogUtils.OnConfirmListener() {
                        @Override
                        public void onConfirm(String password) {
                            LoginManager.setSwitchEasy(false);
                            tvSwitchEasy.setText("标准模式(当前)");
                        }
                    });
                } else {
                    DialogUtils.showAlertDialog(this, "切换至极简模式后,首次进入APP将默认进入业务模块页面,确认切换吗?", new DialogUtils.OnConfirmListener() {
                        @Override
                        public void onConfirm(String password) {
                            LoginManager.setSwitchEasy(true);
                            tvSwitchEasy.setText("极简模式(当前)");
                        }
                    });
                }
                break;
        }
    }

    /**
     * The binder calls this right after onViewClicked(View) for the mode-switch row. It has no
     * body, so the switch logic lives only in the View overload.
     */
    public void onViewClicked() {
    }

    /**
     * 接收EventBus字符串通知，目前不做处理
     *
     * @param msg
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSwitchChange(String msg) {
    }

    @Override
    public void onBackPressed() {
        //极简模式是用mainActivity作为主中转页的，标准模式是用ybcloudMainAc作为主中转页的
        Intent intent = null;
        // The posted string ('switchEasy' or 'switchStand') follows the same flag, so the target
        // screen and the subscribers agree on the mode. This activity is still registered at this
        // point, so its own getSwitchChange receives the string too.
        if (LoginManager.getSwitchEasy()) {
            intent = new Intent(this, MainActivity.class);
            EventBus.getDefault().post("switchEasy");
        } else {
            intent = new Intent(this, YbCloudMainAc.class);
            EventBus.getDefault().post("switchStand");
        }
        // finish removes this screen, so Back from the target does not come back here.
        startActivity(intent);
        finish();
    }

    //处理相册选图、拍照和裁剪的结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results and crop errors are handled. Codes 101 and 102 must match the request codes the
        // picker dialog starts with.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // A gallery result carries the picked image's Uri in data, and a null data skips
                // cropping.
                case 102: //相册选图
                    if (data != null) {
                        ImageUtils.startUCrop(SettingActivity.this, data.getData(), true);
                    }
                    break;
                case 101: //拍照
                    // The camera wrote to the Uri kept by ImageUtils, so data is not read here and
                    // may be null.
                    ImageUtils.startUCrop(SettingActivity.this, ImageUtils.getCameraImgUri(), true);
                    break;
                case UCrop.REQUEST_CROP: //裁剪完成
                    if (data != null) {
                        // The cropped file's Uri goes straight to the upload. Cancelling any step
                        // gives a result code other than RESULT_OK, so nothing is uploaded.
                        uploadUserHeadImg(UCrop.getOutput(data));
                    }
                    break;
            }
        } else if (resultCode == UCrop.RESULT_ERROR && requestCode == UCrop.REQUEST_CROP) {
            if (data != null) {
                // getError reads the Throwable that uCrop put into data, and its message is shown
                // as a toast.
                final Throwable cropError = UCrop.getError(data);
                ToastUtils.getInstance(SettingActivity.this).showToast(cropError.getMessage());
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /******************************* data *******************************************/
    private void setNickname(final String nickname) {
        // The label and the stored nickname change only in onSuccess, so a failed request leaves
        // the old name on screen.
        ApiServiceManager.getApiService()
                .setNickname(nickname)
                .compose(RxTransformers.transform(this))
                .subscribe(new DefaultObserver<BaseResult>(this) {
                    @Override
                    public void onSuccess(BaseResult result) {
                        SettingActivity.this.nickname = nickname;
                        tvNickname.setText(nickname);
                    }
                });
    }

    private void uploadUserHeadImg(Uri uri) {
        try {
            // The Uri text goes through java.net.URI so that a File can be built from it.
            // File(URI) accepts only file: URIs, so the crop output must be a local file. A
            // malformed string lands in the catch and shows an error toast.
            File file = new File(new URI(uri.toString()));
            RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
            // The image is sent as multipart field 'bsLic', with the file's own name and an
            // image/jpeg body.
            MultipartBody.Part part = MultipartBody.Part.createFormData("bsLic", file.getName(), fileBody);
            ApiServiceManager.getApiService()
                    .uploadUserHeadImg(part)
                    .compose(RxTransformers.transform(this))
                    .subscribe(new DefaultObserver<BaseResult<UploadImgResultBean>>(this) {
                        @Override
                        public void onSuccess(BaseResult<UploadImgResultBean> result) {
                            UploadImgResultBean uploadImgResultBean = result.getData();
                            // The avatar is replaced with the server's URL only when the response
                            // carries data. Otherwise the old image stays.
                            if (uploadImgResultBean != null) {
                                imgHead.setImageURI(uploadImgResultBean.getUrlPath());
                            }
                        }
                    });
        } catch (URISyntaxException e) {
            e.printStackTrace();
            ToastUtils.getInstance(SettingActivity.this).showToast("糟糕，出错了(^_^)");
        }
    }

    /******************************* dialog *******************************************/
    private void showCacheDialog(Context context) {
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialogU).create();
        // show comes first because content set on the window afterwards replaces the layout that
        // AlertDialog installs while showing.
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            // This reuses the exit dialog's layout. Only its confirm and cancel ids are wired, and
            // here the two buttons mean clear the cache or keep it.
            window.setContentView(R.layout.dialog_cloud_exit);
            window.setGravity(Gravity.BOTTOM);  //dialog显示在底部
            window.setWindowAnimations(R.style.mapDialogAnim); //添加动画
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT; //宽度
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT; //高度
            window.setAttributes(lp);
            window.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // The cache is cleared first and then measured again, so the label shows what
                    // actually remains instead of assuming zero.
                    FileUtils.clearAllCache(SettingActivity.this);
                    tvCache.setText(FileUtils.getTotalCacheSize(SettingActivity.this));
                    dialog.dismiss();
                }
            });
            window.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }

    private void showExitDialog(Context context) {
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialogU).create();
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_cloud_exit);
            window.setGravity(Gravity.BOTTOM);  //dialog显示在底部
            window.setWindowAnimations(R.style.mapDialogAnim); //添加动画
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT; //宽度
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT; //高度
            window.setAttributes(lp);
            window.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // The dialog closes at once. logout runs asynchronously and leaves this screen
                    // only when its requests complete.
                    logout();
                    dialog.dismiss();
                }
            });
            window.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }

    private void showNicknameDialog(Context context, String nickname) {
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialogU).create();
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_cloud_set_nickname);
            // Outside taps do not close this dialog, so the typed input is dropped only through
            // cancel or Back.
            dialog.setCanceledOnTouchOutside(false);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT; //宽度
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT; //高度
            window.setAttributes(lp);
            final EditText etNickname = (EditText)window.findViewById(R.id.et_nickname);
            etNickname.setText(nickname);
            // The cursor goes to the end of the current name. The caller passes the label text,
            // which toString never makes null.
            etNickname.setSelection(nickname.length());
            InputFilter[] emojiFilters = {new InputFilterUtils.SpaceFilter(), new InputFilterUtils.LengthFilter()};
            // setFilters replaces every filter on the field, including any length limit from the
            // layout, with these two.
            etNickname.setFilters(emojiFilters);
            window.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // The trimmed input decides the outcome. Empty input keeps the dialog open and
                    // shows a toast. Input equal to the stored nickname closes the dialog without
                    // a request; for example, stored 'abc' and input ' abc ' trims to 'abc' and
                    // sends nothing.
                    String nickname = etNickname.getText().toString().trim();
                    if ("".equals(nickname)) {
                        ToastUtils.getInstance(SettingActivity.this).showToast("昵称不能为空");
                    } else if (SettingActivity.this.nickname.equals(nickname)) {
                        dialog.dismiss();
                    } else {
                        // The dialog closes before the reply arrives, and the label updates later
                        // in setNickname's onSuccess.
                        setNickname(nickname);
                        dialog.dismiss();
                    }
                }
            });
            window.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            //弹出键盘对话框
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            // Clearing FLAG_ALT_FOCUSABLE_IM lets the EditText take input focus in an AlertDialog
            // window. ALWAYS_VISIBLE opens the keyboard as soon as the dialog appears.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /******************************* logout data *******************************************/
    private void logout() {
        //先退出登录
        ApiServiceManager.getApiService()
                .logout()
                .compose(RxTransformers.transform(this))
                .subscribe(new DefaultObserver<BaseResult>(this){
                    @Override
                    public void onSuccess(BaseResult result) {
                        // Local login state is cleared only after the server accepts the logout.
                        // The second request starts only from here, so a failed first request
                        // leaves the screen open.
                        LoginManager.logout();
                        lcbLogout();//再请求lcb后台退出
                    }
                });
    }

    /******************************* lcb data *******************************************/
    private void lcbLogout() {
        // Success, server failure and error all run the same steps. The user therefore reaches the
        // login page whenever the first logout has succeeded.
        ApiServiceManager.getLcbApiService()
                .lcbLogout()
                .compose(RxTransformers.transform(this))
                .subscribe(new DefaultObserver<BaseResult>(this, false) {
                    @Override
                    public void onSuccess(BaseResult result) {
                        //只有切换到极简模式的时候退出登录，首页是进入极简模式页面,需要给极简模式页面发通知让它切换回标准模式
                        if(LoginManager.getSwitchEasy()){
                            EventBus.getDefault().post("switchStand");
                        }
                        // finish drops the settings screen, so Back from the login page does not
                        // return to it.
                        startActivity(new Intent(SettingActivity.this, LoginYbCloudActivity.class));
                        finish();
                    }

                    @Override
                    public void onFail(BaseResult result) {
                        super.onFail(result);
                        //只有切换到极简模式的时候退出登录，首页是进入极简模式页面,需要给极简模式页面发通知让它切换回标准模式
                        if(LoginManager.getSwitchEasy()){
                            EventBus.getDefault().post("switchStand");
                        }
                        startActivity(new Intent(SettingActivity.this, LoginYbCloudActivity.class));
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        //只有切换到极简模式的时候退出登录，首页是进入极简模式页面,需要给极简模式页面发通知让它切换回标准模式
                        if(LoginManager.getSwitchEasy()){
                            EventBus.getDefault().post("switchStand");
                        }
                        startActivity(new Intent(SettingActivity.this, LoginYbCloudActivity.class));
                        finish();
                    }
                });
    }

    private void getLoginUserInfo() {
        // This runs on each doNetWork call while logged in. It also supplies the phone that the
        // password row passes on.
        ApiServiceManager.getApiService().getLoginUserInfo()
                .compose(RxTransformers.transform(this))
                .subscribe(new DefaultObserver<BaseResult<LoginUserInfoBean>>(this) {
                    @Override
                    public void onSuccess(BaseResult<LoginUserInfoBean> result) {
                        LoginUserInfoBean loginUserInfoBean = result.getData();
                        // A response without data leaves the intent-supplied avatar and nickname
                        // in place, and phone stays empty.
                        if (loginUserInfoBean != null) {
                            nickname = loginUserInfoBean.getNickName();
                            phone = loginUserInfoBean.getMobile();
                            imgHead.setImageURI(loginUserInfoBean.getHeadImg());
                            tvNickname.setText(loginUserInfoBean.getNickName());
                        }
                    }
                });
    }
}
