/*
 * Keeps the session in one private SharedPreferences file, "login_config", always opened through
 * the application context. It holds the login flags for both services, account id and type, user
 * name, roles, city, the switch flag and two cookie sets. Setters write with apply, except
 * setSwitchEasy, which uses commit. Getters fall back to "", false or a new empty set. logout
 * clears the session keys, but user name, city and the switch flag are kept. It then removes the
 * push alias and resets the notification settings. syncCookie copies a stored cookie set into the
 * WebView cookie store for one URL.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import cn.jpush.android.api.JPushInterface;

import java.util.HashSet;
import java.util.Set;

import www.yuanbenshengxian.com.yuanbenshengxian.common.AppContext;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.NotificationsUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.config.YbCloudConfig;

/**
 * Has no fields of its own. Every method reopens the same preferences file, so values written by
 * one caller are seen by every other in the process.
 */
public class LoginManager {
    /**
     * 登录信息
     */
    private static final String SP_LOGIN_CONFIG = "login_config";
    /**
     * 登录状态
     */
    private static final String SP_IS_KEY_LOGIN = "is_login";

    /**
     * 登录状态 中转站
     */
    private static final String SP_IS_KEY_LCB_LOGIN = "is_lcb_login";

    /**
     * cookies
     */
    private static final String SP_KEY_COOKIES = "cookies";

    /**
     * lcb cookies
     */
    private static final String SP_KEY_LCB_COOKIES = "lcb_cookies";
    /**
     * 账号id
     */
    private static final String SP_KEY_USER_ID = "user_id";
    /**
     * 用户名称
     */
    private static final String SP_KEY_USER_NAME = "user_name";

    /**
     * 账号类型
     */
    private static final String SP_KEY_USER_TYPE = "user_type";
    /**
     * 城市
     */
    private static final String SP_KEY_CITY = "city";

    /**
     * 主数据账号角色
     */
    public static final String TYPE_MAIN_ROLE = "type_main_role";

    /**
     * 打开备货单主数据角色
     */
    public static final String TYPE_OPEN_STOCK_BATCH_ROLE = "type_openStockBatch";

    /**
     * 是否切换版本
     */
    private static final String SP_IS_KEY_SWITCH_EASY = "is_switch_easy";

    /**
     * 设置切换版本
     *
     * @param isSwitch 是否切换版本
     */
    public static void setSwitchEasy(boolean isSwitch) {
        // Written with a synchronous commit, so the value is on disk when this returns, unlike the
        // apply-based setters.
        AppContext.getAppContext().getSharedPreferences(SP_LOGIN_CONFIG, Context.MODE_PRIVATE)
                .edit()
                .putBoolean(SP_IS_KEY_SWITCH_EASY, isSwitch)
                .commit();
    }

    /**
     * 获取 是否切换版本
     *
     * @return 获取 是否切换版本
     */
    public static boolean getSwitchEasy() {
        // Defaults to false, so until it is set, LoginHelper sends the special department types to
        // YbCloudMainAc.
        return AppContext.getAppContext().getSharedPreferences(SP_LOGIN_CONFIG, Context.MODE_PRIVATE)
                .getBoolean(SP_IS_KEY_SWITCH_EASY, false);
    }

    /**
     * 设置登录状态
     *
     * @param isLogin 是否登录
     */
    public static void setLoginState(boolean isLogin) {
        // apply updates the in-memory copy at once and writes to disk later, so isLogin sees the
        // new value immediately in this process.
        AppContext.getAppContext().getSharedPreferences(SP_LOGIN_CONFIG, Context.MODE_PRIVATE)
                .edit()
                .putBoolean(SP_IS_KEY_LOGIN, isLogin)
                .apply();
    }

    /**
     * 设置登录状态 中转站
     *
     * @param isLogin 是否登录
     */
    public static void setLcbLoginState(boolean isLogin) {
        // Set by LoginHelper only after the second service's login succeeds; read back by
        // isLcbLogin.
        AppContext.getAppContext().getSharedPreferences(SP_LOGIN_CONFIG, Context.MODE_PRIVATE)
                .edit()
                .putBoolean(SP_IS_KEY_LCB_LOGIN, isLogin)
                .apply();
    }

    /**
     * 保存账号信息
     *
     * @param type      type
     * @param accountId accountId
     */
    public static void saveUserInfo(String type, String accountId) {
        // Two separate edits, each applied; a null argument is stored as a removal of that key, so
        // getUserId would then return "".
        SharedPreferences sharedPreferences =
                AppContext.getAppContext().
                        getSharedPreferences(SP_LOGIN_CONFIG, Context.MODE_PRIVATE);
        sharedPreferences.edit().putString(SP_KEY_USER_TYPE, type).apply();
        sharedPreferences.edit().putString(SP_KEY_USER_ID, accountId).apply();
    }

    /**
     * 保存user name
     *
     * @param userName userName
     */
    public static void saveUserName(String userName) {
        AppContext.getAppContext()
                .getSharedPreferences(SP_LOGIN_CONFIG, Context.MODE_PRIVATE)
                .edit()
                .putString(SP_KEY_USER_NAME, userName)
                .apply();
    }

    /**
     * 保存打开备货单 主数据角色
     *
     * @param openStockBatch 打开备货单主数据角色
     */
    public static void saveOpenStockBatch(String openStockBatch) {
        AppContext.getAppContext()
                .getSharedPreferences(SP_LOGIN_CONFIG, Context.MODE_PRIVATE)
                .edit()
                .putString(TYPE_OPEN_STOCK_BATCH_ROLE, openStockBatch)
                .apply();
    }

    /**
     * 获取打开备货单 主数据角色
     *
     * @return 打开备货单主数据角色
     */
    public static String getOpenStockBatch() {
        // Returns "" when nothing is stored or after logout cleared it.
        return AppContext.getAppContext()
                .getSharedPreferences(SP_LOGIN_CONFIG, Context.MODE_PRIVATE)
                .getString(TYPE_OPEN_STOCK_BATCH_ROLE, "");
    }

    /**
     * 获取username
     *
     * @return 用户名称
     */
    public static String getUserName() {
        return AppContext.getAppContext()
                .getSharedPreferences(SP_LOGIN_CONFIG, Context.MODE_PRIVATE)
                .getString(SP_KEY_USER_NAME, "");
    }

    /**
     * 设置主数据账号角色
     *
     * @param role 主数据账号角色
     */
    public static void setTypeMainRole(String role) {
        AppContext.getAppContext()
                .getSharedPreferences(SP_LOGIN_CONFIG, Context.MODE_PRIVATE)
                .edit()
                .putString(TYPE_MAIN_ROLE, role)
                .apply();
    }

    /**
     * 获取主数据账号角色
     *
     * @return 获取主数据账号角色
     */
    public static String getTypeMainRole() {
        return AppContext.getAppContext()
                .getSharedPreferences(SP_LOGIN_CONFIG, Context.MODE_PRIVATE)
                .getString(TYPE_MAIN_ROLE, "");
    }

    /**
     * 获取账号信息  账号ID
     *
     * @return 账号ID
     */
    public static String getUserId() {
        return AppContext.getAppContext()
                .getSharedPreferences(SP_LOGIN_CONFIG, Context.MODE_PRIVATE)
                .getString(SP_KEY_USER_ID, "");
    }

    /**
     * 获取当前城市
     *
     * @return 获取当前城市
     */
    public static String getCurCity() {
        // City is written only by saveCurCity and survives logout.
        return AppContext.getAppContext()
                .getSharedPreferences(SP_LOGIN_CONFIG, Context.MODE_PRIVATE)
                .getString(SP_KEY_CITY, "");
    }

    /**
     * 保存城市
     *
     * @param city 城市
     */
    public static void saveCurCity(String city) {
        AppContext.getAppContext()
                .getSharedPreferences(SP_LOGIN_CONFIG, Context.MODE_PRIVATE)
                .edit()
                .putString(SP_KEY_CITY, city)
                .apply();
    }

    /**
     * 保存cookies
     *
     * @param cookies cookies
     */
    public static void saveCookies(Set<String> cookies) {
        // Stored under its own key, apart from the second service's cookies; getCookies reads it
        // back.
        AppContext.getAppContext()
                .getSharedPreferences(SP_LOGIN_CONFIG, Context.MODE_PRIVATE)
                .edit()
                .putStringSet(SP_KEY_COOKIES, cookies)
                .apply();
    }

    /**
     * 获取cookies
     */
    public static Set<String> getCookies() {
        // The empty default means callers never get null, even before any cookies are saved.
        return AppContext.getAppContext()
                .getSharedPreferences(SP_LOGIN_CONFIG, Context.MODE_PRIVATE)
                .getStringSet(SP_KEY_COOKIES, new HashSet<String>());
    }

    /**
     * 保存lcb cookies
     *
     * @param cookies lcb cookies
     */
    public static void saveLcbCookies(Set<String> cookies) {
        AppContext.getAppContext()
                .getSharedPreferences(SP_LOGIN_CONFIG, Context.MODE_PRIVATE)
                .edit()
                .putStringSet(SP_KEY_LCB_COOKIES, cookies)
                .apply();
    }

    /**
     * 获取lcb cookies
     */
    public static Set<String> getLcbCookies() {
        return AppContext.getAppContext()
                .getSharedPreferences(SP_LOGIN_CONFIG, Context.MODE_PRIVATE)
                .getStringSet(SP_KEY_LCB_COOKIES, new HashSet<String>());
    }

    /**
     * 退出
     */
    public static void logout() {
        // Each key is cleared with its own edit and apply. Strings become "", sets become empty
        // and flags become false, so the getters return the same values as on a fresh install.
        SharedPreferences sharedPreferences =
                AppContext.getAppContext().
                        getSharedPreferences(SP_LOGIN_CONFIG, Context.MODE_PRIVATE);
        sharedPreferences.edit().putStringSet(SP_KEY_COOKIES, new HashSet<String>()).apply();
        sharedPreferences.edit().putStringSet(SP_KEY_LCB_COOKIES, new HashSet<String>()).apply();
        sharedPreferences.edit().putString(SP_KEY_USER_ID, "").apply();
        sharedPreferences.edit().putString(SP_KEY_USER_TYPE, "").apply();
        sharedPreferences.edit().putBoolean(SP_IS_KEY_LOGIN, false).apply();
        sharedPreferences.edit().putBoolean(SP_IS_KEY_LCB_LOGIN, false).apply();
        sharedPreferences.edit().putString(TYPE_MAIN_ROLE, "").apply();
        sharedPreferences.edit().putString(TYPE_OPEN_STOCK_BATCH_ROLE, "").apply();
        // 极光移除别名
        JPushInterface.deleteAlias(AppContext.getAppContext(), YbCloudConfig.JPUSH_SEQUENCE++);
        // 重置通知设置
        NotificationsUtils.saveNotificationsEnabled(true);
        // Both notification settings return to enabled, whatever the user had chosen before
        // logging out.
        NotificationsUtils.saveNotificationsListenerEnabled(true);
    }

    /**
     * 是否登录
     *
     * @return 是否登录
     */
    public static boolean isLogin() {
        return AppContext.getAppContext().getSharedPreferences(SP_LOGIN_CONFIG, Context.MODE_PRIVATE)
                .getBoolean(SP_IS_KEY_LOGIN, false);
    }

    /**
     * 是否登录 中转站
     *
     * @return 是否登录
     */
    public static boolean isLcbLogin() {
        // Defaults to false; logout resets it together with the main login flag.
        return AppContext.getAppContext().getSharedPreferences(SP_LOGIN_CONFIG, Context.MODE_PRIVATE)
                .getBoolean(SP_IS_KEY_LCB_LOGIN, false);
    }

    /**
     * webview cookies同步
     *
     * @param ctx     ctx
     * @param url     url
     * @param cookies cookies
     */
    public static void syncCookie(Context ctx, String url, Set<String> cookies) {
        // Every cookie in the WebView store is removed, for all sites and not only for this URL,
        // before the given set is written. Any exception, including the one from a null set, is
        // only logged, which leaves the store partly updated.
        try {
            CookieSyncManager.createInstance(ctx);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.removeSessionCookie();// 移除
            cookieManager.removeAllCookie();
            // Each cookie is set in its own call, since the cookie store reads one cookie per call.
            for (String cookie : cookies) {
                cookieManager.setCookie(url, cookie);
            }
            // This flushes the cookie store so the new values are kept.
            CookieSyncManager.getInstance().sync();
        } catch (Exception e) {
            Log.e("==异常==", e.toString());
        }
    }
}
