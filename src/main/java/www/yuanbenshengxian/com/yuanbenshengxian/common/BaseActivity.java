package www.yuanbenshengxian.com.yuanbenshengxian.common;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.customview.LoadingDialog;
import www.yuanbenshengxian.com.yuanbenshengxian.first.sorting.UnauthorizedActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.first.sorting.bean.SortAuthorizationBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.ToastUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginManager;

/**
 * 业务模块 (理菜宝) 的基类界面。onCreate runs loadLayout (the subclass sets its layout and binds
 * its views there), then initViews, onCreateMap, setAllClick, process and loadNetData, in that order
 * (CaimaiTianjiaActivity.loadNetData fills the list and adapter that its process() creates). It is an
 * RxAppCompatActivity so that requests can be bound to its lifecycle (RxTransformers.transform(this)).
 */
public abstract class BaseActivity extends RxAppCompatActivity {
    /** 提示加载框，由 initLoadingDialog 创建 */
    protected LoadingDialog tipLoadingDialog;
    /** The screen's handler; its pending messages are dropped when the screen is destroyed. */
    private Handler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadLayout();
        initViews();
        onCreateMap(savedInstanceState);
        setAllClick();
        process();
        loadNetData();
    }

    /** 设置布局 (setContentView, then bind the views) */
    protected abstract void loadLayout();

    /** 地图界面在此创建 MapView (after initViews, before setAllClick and loadNetData); 默认无地图 */
    public void onCreateMap(Bundle savedInstanceState) {
    }

    /** 初始化界面 */
    protected abstract void initViews();

    /** 设置点击事件 */
    protected abstract void setAllClick();

    /** 请求网络数据 */
    protected abstract void loadNetData();

    /** 执行业务逻辑 */
    protected abstract void process();

    @Override
    protected void onDestroy() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (tipLoadingDialog != null && tipLoadingDialog.isShowing()) {
            tipLoadingDialog.dismiss();
        }
        super.onDestroy();
    }

    /** 登记界面的 Handler */
    public void setMHandler(Handler handler) {
        this.mHandler = handler;
    }

    /**
     * 全屏：内容延伸到状态栏下面，状态栏透明 (the layout leaves room for the bar itself)
     */
    protected void setFullscreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 设置状态栏颜色
     *
     * @param colorRes 颜色资源 id
     */
    protected void setStatusBarColor(int colorRes) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, colorRes));
        }
    }

    /** 打开界面 (bundle may be null) */
    public void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /** 打开界面并关闭当前界面 */
    public void openActivityAndCloseThis(Class<?> cls) {
        openActivityAndCloseThis(cls, null);
    }

    /** 打开界面并关闭当前界面 (bundle may be null) */
    public void openActivityAndCloseThis(Class<?> cls, Bundle bundle) {
        openActivity(cls, bundle);
        finish();
    }

    /** 创建提示加载框 */
    protected void initLoadingDialog() {
        tipLoadingDialog = new LoadingDialog(this);
    }

    protected void loadingDialogShow() {
        if (tipLoadingDialog != null && !tipLoadingDialog.isShowing()) {
            tipLoadingDialog.show();
        }
    }

    protected void loadingDialogDismiss() {
        if (tipLoadingDialog != null && tipLoadingDialog.isShowing()) {
            tipLoadingDialog.dismiss();
        }
    }

    /**
     * 分拣接口返回失败 (code) 后调用：重新检查分拣授权。
     * <ul>
     * <li>Still authorized: the grant is saved to the "sort" prefs as on the home screen. When the
     * grant date changed (the failure came from a stale grant) and refresh is true, the screen is
     * recreated so it loads again with the new grant; otherwise the failure is shown with its code
     * and the screen stays as it was.</li>
     * <li>No grant date any more: UnauthorizedActivity opens (with isSortManager) and this screen
     * closes.</li>
     * <li>Refused (success is not "true"): the server message is shown.</li>
     * <li>No sorting right any more (isSort is not "TRUE"): "没有权限" and this screen closes.</li>
     * </ul>
     */
    protected void checkCodeAndRefresh(final String code, final boolean refresh) {
        final SharedPreferences sp = getSharedPreferences("sort", MODE_PRIVATE);
        final String oldGrantDate = sp.getString("grantDate", "");
        XUtilsHelper<SortAuthorizationBean> helper = new XUtilsHelper<SortAuthorizationBean>(this,
                SystemState.Root_Url_Sort + SystemState.checkSortAuthorization, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what != XUtilsHelper.TAG_SUCCESS || msg.obj == null) {
                    return true;
                }
                // A false state has already been shown by XUtilsHelper and never arrives here.
                SortAuthorizationBean.DataBean data = ((SortAuthorizationBean) msg.obj).getData();
                if (data == null) {
                    return true;
                }
                if (!"TRUE".equals(data.getIsSort())) {
                    ToastUtil.showCenter(BaseActivity.this, "没有权限");
                    finish();
                } else if (!"true".equals(data.getSuccess())) {
                    ToastUtil.showCenter(BaseActivity.this, data.getMsg());
                } else if (TextUtils.isEmpty(data.getGrantDate())) {
                    Intent intent = new Intent(BaseActivity.this, UnauthorizedActivity.class);
                    intent.putExtra("isSortManager", data.getIsSortManager());
                    startActivity(intent);
                    finish();
                } else {
                    sp.edit()
                            .putString("dlrGuid", data.getDlrGuid())
                            .putString("realName", data.getRealName())
                            .putString("groupName", data.getGroupName())
                            .putString("grantDate", data.getGrantDate())
                            .putString("userId", data.getUserId())
                            .putString("isSort", data.getIsSort())
                            .putString("isStock", data.getIsStock())
                            .putString("userName", data.getUserName())
                            .putString("showGrantDateSetting", data.getShowGrantDateSetting())
                            .putBoolean("showSBuyerName", data.isShowSBuyerName())
                            .putString("grantDateList", new Gson().toJson(data.getGrantDateList()))
                            .commit();
                    if (refresh && !data.getGrantDate().equals(oldGrantDate)) {
                        recreate();
                    } else {
                        ToastUtil.showCenter(BaseActivity.this, "操作失败(" + code + ")");
                    }
                }
                return true;
            }
        }));
        helper.setRequestParamsRealPost(new String[][]{{"userId", LoginManager.getUserId()}});
        helper.sendPostAutoPaserRealNoDialog(null, SortAuthorizationBean.class);
    }
}
