package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;

import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginManager;

/**
 * Description : 添加 cookies
 * Each cookie stored by SaveCookiesInterceptor becomes its own "Cookie" header. An empty set adds
 * none.
 */
public class AddCookiesInterceptor implements Interceptor {

  @Override
  public okhttp3.Response intercept(Chain chain) throws IOException {
    Request.Builder builder = chain.request().newBuilder();
    for (String cookie : LoginManager.getCookies()) {
      builder.addHeader("Cookie", cookie);
      Log.d("OkHttp", "Adding Header Yby");
    }
    return chain.proceed(builder.build());
  }
}
