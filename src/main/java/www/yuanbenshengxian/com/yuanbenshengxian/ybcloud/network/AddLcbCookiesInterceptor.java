/*
 * OkHttp interceptor that puts each lcb cookie string kept by LoginManager on the outgoing request
 * as a separate Cookie header, then passes the rebuilt request on.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;

import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginManager;

/**
 * Same as AddCookiesInterceptor, but with the lcb cookies stored by SaveLcbCookiesInterceptor.
 */
public class AddLcbCookiesInterceptor implements Interceptor {

  @Override
  public okhttp3.Response intercept(Chain chain) throws IOException {
    // newBuilder keeps the original headers, and addHeader appends rather than replaces, so these
    // cookies sit beside any Cookie header already there.
    Request.Builder builder = chain.request().newBuilder();
    for (String cookie : LoginManager.getLcbCookies()) {
      builder.addHeader("Cookie", cookie);
      Log.d("OkHttp", "Adding Header Lcb");
    }
    return chain.proceed(builder.build());
  }
}
