/*
 * Observer for update-check responses with the same constructor options, dialog and refresh-layout
 * handling, and error-to-toast mapping as DefaultObserver. It differs in onNext. Only a response
 * with state true is passed to onSuccess, and a false state produces no callback and no toast. The
 * login redirect fires on code 901 alone.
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
 * 功能：检测版本更新特用观察者
 */

public abstract class UpdateObserver<T extends BaseResult> implements Observer<T> {

  private final ToastUtils toastUtils;//Toast工具类
  /**
   * By default the loading dialog is shown and the 901 redirect is enabled.
   */
  public UpdateObserver(Activity activity) {
    this.activity = activity;
    toastUtils = ToastUtils.getInstance(activity);
    loadingDialog = new LoadingDialog(activity);
  }
  private final LoadingDialog loadingDialog;
  private Activity activity;
  /**
   * Has an effect only when refreshLayout is null, as in onSubscribe below.
   */
  private boolean isShowDialog = true;
  private boolean isToLogin = true;
  private TwinklingRefreshLayout refreshLayout = null;
  public UpdateObserver(Activity activity, boolean isShowDialog) {
    this.activity = activity;
    toastUtils = ToastUtils.getInstance(activity);
    loadingDialog = new LoadingDialog(activity);
    this.isShowDialog = isShowDialog;
  }

  public UpdateObserver(Activity activity,TwinklingRefreshLayout refreshLayout) {
    this.activity = activity;
    toastUtils = ToastUtils.getInstance(activity);
    loadingDialog = new LoadingDialog(activity);
    this.refreshLayout = refreshLayout;
  }

  public UpdateObserver(Activity activity, TwinklingRefreshLayout refreshLayout, boolean isToLogin) {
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
    // A refresh layout always suppresses the dialog, whatever isShowDialog says.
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
    // There is no else branch, so onFail runs only if a subclass calls it itself.
    if (t.isState()) {
      onSuccess(t);
    }
    // Only code 901 logs out here; a code-500 response never triggers the redirect in this
    // observer.
    if (t.getCode()==901 && isToLogin) {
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
    // Uses the same mapping as DefaultObserver. For example, an UnknownHostException from a host
    // name that cannot be resolved becomes CONNECT_ERROR and shows the connection-error toast.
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
    // A null or empty message is logged instead of being shown.
    String msg = t.getMsg();
    if (msg!=null&&!TextUtils.isEmpty(msg)){
      toastUtils.showToast(msg);
    }else {
      Log.e("http","请求失败，未返回具体的Msg");
    }
  }

  /**
   * Any reason without its own case shows the unknown-error toast; subclasses may override this to
   * change the texts.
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
