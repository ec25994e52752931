/*
 * Base RxJava observer for BaseResult responses that handles the UI around one request. On
 * subscribe it shows a LoadingDialog unless a refresh layout was given or the dialog was turned
 * off. On next or error it closes the dialog or ends the layout's refresh and load-more. A true
 * state goes to the abstract onSuccess and a false one to onFail, which toasts the server message.
 * Thrown errors are mapped to an ExceptionReason and toasted by onException, and certain response
 * codes log the user out and open the login screen.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonParseException;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.HttpException;

import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseResult;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.customview.LoadingDialog;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.index.YbCloudMainAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginYbCloudActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.util.ToastUtils;

/**
 * 功能：默认观察者
 */

public abstract class DefaultObserver<T extends BaseResult> implements Observer<T> {

  private final ToastUtils toastUtils;//Toast工具类
  private final LoadingDialog loadingDialog;
  private Activity activity;
  /**
   * Has an effect only when refreshLayout is null; with a layout the dialog is never shown.
   */
  private boolean isShowDialog = true;
  /**
   * Only the three-argument constructor can set this to false, which stops the logout redirect.
   */
  private boolean isToLogin = true;
  private TwinklingRefreshLayout refreshLayout = null;

  public DefaultObserver(Activity activity) {
    this.activity = activity;
    toastUtils = ToastUtils.getInstance(activity);
    loadingDialog = new LoadingDialog(activity);
  }

  public DefaultObserver(Activity activity, boolean isShowDialog) {
    this.activity = activity;
    toastUtils = ToastUtils.getInstance(activity);
    loadingDialog = new LoadingDialog(activity);
    this.isShowDialog = isShowDialog;
  }

  public DefaultObserver(Activity activity,TwinklingRefreshLayout refreshLayout) {
    this.activity = activity;
    toastUtils = ToastUtils.getInstance(activity);
    loadingDialog = new LoadingDialog(activity);
    this.refreshLayout = refreshLayout;
  }

  public DefaultObserver(Activity activity, TwinklingRefreshLayout refreshLayout, boolean isToLogin) {
    this.activity = activity;
    toastUtils = ToastUtils.getInstance(activity);
    loadingDialog = new LoadingDialog(activity);
    this.isToLogin = isToLogin;
    this.refreshLayout = refreshLayout;
  }

  public enum ExceptionReason {
    /**
     * 解析数据失败
     */
    PARSE_ERROR,
    /**
     * 网络问题
     */
    BAD_NETWORK,
    /**
     * 连接错误
     */
    CONNECT_ERROR,
    /**
     * 连接超时
     */
    CONNECT_TIMEOUT,
    /**
     * 未知错误
     */
    UNKNOWN_ERROR,
  }

  @Override
  public void onSubscribe(Disposable d) {
    // Shown only when there is no refresh layout and isShowDialog is true; every other combination
    // leaves the dialog hidden.
    if (refreshLayout == null && isShowDialog) {
      loadingDialog.show();
    }
  }

  public abstract void onSuccess(T result);

  @Override
  public void onNext(T t) {
    if(isShowDialog) {
      loadingDialog.dismiss();
    }
    if(refreshLayout == null) {
      loadingDialog.dismiss();
    }else {
      refreshLayout.finishLoadmore();
      refreshLayout.finishRefreshing();
    }
    // onSuccess or onFail always runs before the code check below, so a subclass's handler still
    // runs before the logout redirect.
    if (t.isState()) {
      onSuccess(t);
    } else {
      onFail(t);
    }
    // Logs out on code 901, or on code 500 only when the message is exactly that text. For
    // example, code 500 with any other message just reaches onFail and shows its toast.
    if ((t.getCode()==901 || (t.getCode()==500 && "此用户不存在！".equals(t.getMsg()))) && isToLogin) {
      LoginManager.logout();
      activity.startActivity(new Intent(activity, LoginYbCloudActivity.class));
      //首页不关闭
      if(!(activity instanceof YbCloudMainAc)) {
        activity.finish();
      }
    }
  }

  @Override
  public void onError(final Throwable e) {
    if(isShowDialog) {
      loadingDialog.dismiss();
    }
    if(refreshLayout == null) {
      loadingDialog.dismiss();
    }else {
      refreshLayout.finishLoadmore();
      refreshLayout.finishRefreshing();
    }
    // The order of checks matters. SocketTimeoutException is a subclass of InterruptedIOException,
    // so read and connect timeouts become CONNECT_TIMEOUT, while a non-2xx response raised by
    // Retrofit as HttpException becomes BAD_NETWORK.
    if (e instanceof HttpException) {
      onException(ExceptionReason.BAD_NETWORK);
    } else if (e instanceof ConnectException
        || e instanceof UnknownHostException) {
      onException(ExceptionReason.CONNECT_ERROR);
    } else if (e instanceof InterruptedIOException) {
      onException(ExceptionReason.CONNECT_TIMEOUT);
    } else if (e instanceof JsonParseException
        || e instanceof JSONException
        || e instanceof ParseException) {
      onException(ExceptionReason.PARSE_ERROR);
    } else {
      onException(ExceptionReason.UNKNOWN_ERROR);
    }
  }

  @Override
  public void onComplete() {
  }

  /**
   * 请求失败（后台处理错误）
   */
  public void onFail(T t) {
    // A null or empty message shows no toast and is only logged.
    String msg = t.getMsg();
    if (msg!=null&&!TextUtils.isEmpty(msg)){
      toastUtils.showToast(msg);
    }else {
      Log.e("http","请求失败，未返回具体的Msg");
    }
  }

  /**
   * Subclasses can override this to replace the fixed toast texts; any reason not listed falls
   * through to the unknown-error toast.
   */
  public void onException(ExceptionReason reason) {
    //reason :错误类型
    switch (reason){
      case CONNECT_ERROR:
        toastUtils.showToast("连接错误");
        break;
      case CONNECT_TIMEOUT:
        toastUtils.showToast("连接超时");
        break;
      case BAD_NETWORK:
        toastUtils.showToast("网络问题");
        break;
      case PARSE_ERROR:
        toastUtils.showToast("解析数据失败");
        break;
      case UNKNOWN_ERROR:
      default:
        toastUtils.showToast("未知错误");
        break;
    }
  }
}
