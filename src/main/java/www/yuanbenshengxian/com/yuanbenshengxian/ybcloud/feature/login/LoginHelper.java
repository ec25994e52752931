/*
 * Signs a user in by password, SMS code or WeChat profile, then runs one shared success step. Each
 * entry point sends its request and hands the successful result to commonSetting. commonSetting
 * stores the role, login flag, department type and account id through LoginManager, and binds a
 * push alias to the account id. It also uploads any pending theme ids kept in the "config"
 * preferences. It then opens the next screen and finishes the calling activity. For department
 * types 30, 31 and 33, it first logs in to the second service, and only opens the next screen once
 * that login succeeds.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;

import www.yuanbenshengxian.com.yuanbenshengxian.MainActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.KeyboardUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseResult;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.config.YbCloudConfig;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.index.YbCloudMainAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.DefaultObserver;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.RxTransformers;

/**
 * desc:LoginHelper
 */
public class LoginHelper {

    /**
     * 密码登录
     *
     * @param activity    activity
     * @param phoneOrName 手机号/用户名
     * @param password    密码
     */
    public static void passwordLogin(RxAppCompatActivity activity, String phoneOrName, String password) {
        // The keyboard is hidden as soon as the call is made, before the request runs and whatever
        // its outcome.
        KeyboardUtils.hideSoftInput(activity);
        // Only the success path is written here; onSuccess hands the result to commonSetting, the
        // same step the code and WeChat routes use.
        ApiServiceManager.getApiService()
                .passwordLogin(phoneOrName, password)
                .compose(RxTransformers.transform(activity))
                .subscribe(new DefaultObserver<BaseResult<LoginResultBean>>(activity) {
                    @Override
                    public void onSuccess(BaseResult<LoginResultBean> result) {
                        commonSetting(activity, result);
                    }
                });
    }

    /**
     * 验证码登录
     *
     * @param activity activity
     * @param phone    手机号
     * @param code     验证码
     */
    public static void codeLogin(RxAppCompatActivity activity, String phone, String code) {
        // Same flow as passwordLogin; only the request differs.
        KeyboardUtils.hideSoftInput(activity);
        ApiServiceManager.getApiService()
                .codeLogin(phone, code)
                .compose(RxTransformers.transform(activity))
                .subscribe(new DefaultObserver<BaseResult<LoginResultBean>>(activity) {
                    @Override
                    public void onSuccess(BaseResult<LoginResultBean> result) {
                        commonSetting(activity, result);
                    }
                });
    }

    /**
     * 微信登录
     *
     * @param activity activity
     * @param headImg  头像
     * @param unionId  唯一id
     * @param sex      性别
     * @param nickname 昵称
     * @param listener 登录成功回调
     */
    public static void wxLogin(RxAppCompatActivity activity, String headImg, String unionId, String sex, String
            nickname, OnLoginListener listener) {
        try {
            HashMap<String, String> map = new HashMap<>();

            // All four arguments are URL-decoded as UTF-8 and must be non-null, since
            // URLDecoder.decode throws on null; for example "a%20b" or "a+b" both become "a b".
            map.put("unionid", URLDecoder.decode(unionId, "UTF-8"));
            // Sex is sent as a code: a decoded value of exactly "男" gives "1", and anything else,
            // including an empty string, gives "2".
            map.put("sex", "男".equals(URLDecoder.decode(sex, "UTF-8")) ? "1" : "2");
            map.put("nickName", URLDecoder.decode(nickname, "UTF-8"));
            map.put("headImg", URLDecoder.decode(headImg, "UTF-8"));
            ApiServiceManager.getApiService()
                    .wxLogin(map)
                    .compose(RxTransformers.transform(activity))
                    .subscribe(new DefaultObserver<BaseResult<LoginResultBean>>(activity) {
                        @Override
                        public void onSuccess(BaseResult<LoginResultBean> result) {
                            commonSetting(activity, result);
                            // The listener is optional and runs after commonSetting, which may
                            // already have started the next activity and finished this one.
                            if (listener != null) {
                                listener.onNext();
                            }
                        }
                    });
        } catch (UnsupportedEncodingException e) {
            // Reached only if UTF-8 is unsupported, which every Java platform must support; in
            // that case no request is sent and nothing else happens.
            e.printStackTrace();
        }
    }

    /**
     * 接口
     */
    public interface OnLoginListener {
        /**
         * onNext
         */
        void onNext();
    }

    /**
     * 公共处理是否成功
     *
     * @param activity activity
     * @param result   result
     */
    private static void commonSetting(RxAppCompatActivity activity, BaseResult<LoginResultBean> result) {
        // A null data object ends the method: nothing is saved, no alias is bound and the user
        // stays on the current screen.
        LoginResultBean loginResultBean = result.getData();
        if (loginResultBean != null) {
            String accountId = loginResultBean.getAccountId();
            String deptType = loginResultBean.getDeptType();

            // Role, alias, login flag and user info are all written before any navigation, so the
            // next screen can read them from LoginManager.
            LoginManager.setTypeMainRole(loginResultBean.getMainRole());
            // 绑定推送设置
            JPushInterface.setAlias(activity, YbCloudConfig.JPUSH_SEQUENCE++, accountId);
            LoginManager.setLoginState(true);
            LoginManager.saveUserInfo(deptType, accountId);
            // 主题
            if (!TextUtils.isEmpty(activity.getSharedPreferences("config", Context.MODE_PRIVATE).getString("themeIds",
                    ""))) {
                // Theme ids saved before login are sent only when the stored string is non-empty;
                // the stored value is read again here instead of being cached.
                ApiServiceManager.getApiService()
                        .addThemes(activity.getSharedPreferences("config", Context.MODE_PRIVATE).getString("themeIds",
                                ""))
                        .compose(RxTransformers.transform(activity))
                        .subscribe(new DefaultObserver<BaseResult>(activity, false) {
                            @Override
                            public void onSuccess(BaseResult result) {
                                // The pending ids are cleared with a synchronous commit only when
                                // the server reports success, so after a failure they stay stored
                                // and are sent again on the next login.
                                if (result != null && result.isState()) {
                                    activity.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putString
                                            ("themeIds", "").commit();
                                }
                            }
                        });
            }
            // 中转站
            if ("31".equals(deptType) || "33".equals(deptType) || "30".equals(deptType)) {
                // This chain sets its own schedulers, running the request on the io scheduler and
                // the callback on the main thread, instead of using RxTransformers. For these
                // types, navigation happens only inside this onSuccess.
                ApiServiceManager.getLcbApiService().lcbLogin(accountId).subscribeOn(Schedulers
                        .io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultObserver<BaseResult>
                        (activity, false) {
                    @Override
                    public void onSuccess(BaseResult result) {
                        LoginManager.setLcbLoginState(true);
                        // The switch flag picks the screen: true opens MainActivity, and false
                        // (the default when never set) opens YbCloudMainAc.
                        if (LoginManager.getSwitchEasy()) {
                            Intent intent = new Intent(activity, MainActivity.class);
                            activity.startActivity(intent);
                            activity.finish();
                        } else {
                            Intent intent = new Intent(activity, YbCloudMainAc.class);
                            activity.startActivity(intent);
                            activity.finish();
                        }
                    }
                });
            } else {
                // Every other department type goes straight to YbCloudMainAc, and the second
                // service's login flag is left untouched.
                Intent intent = new Intent(activity, YbCloudMainAc.class);
                activity.startActivity(intent);
                activity.finish();
            }
        }
    }

    /**
     * 销毁
     *
     * @param activity activity
     */
    private static void finishActivity(Activity activity) {
        // When the given activity is not the main screen, it finishes that activity and also the
        // login page held in LoginYbCloudActivity.mActivity, if one is set.
        if (!(activity instanceof YbCloudMainAc)) {
            activity.finish();
            // 关闭登录注册页面
            if (LoginYbCloudActivity.mActivity != null) {
                LoginYbCloudActivity.mActivity.finish();
            }
        }
    }
}
