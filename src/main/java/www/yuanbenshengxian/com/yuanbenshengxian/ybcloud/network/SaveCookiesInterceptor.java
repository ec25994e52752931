/*
 * OkHttp network interceptor that forwards each request unchanged. When the response has
 * Set-Cookie headers, it stores their values as a set through LoginManager.saveCookies and then
 * returns the response.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network;

import android.util.Log;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginManager;

/**
 * Description : 缓存 cookies
 */
public class SaveCookiesInterceptor implements Interceptor {

  @Override
  public Response intercept(Chain chain) throws IOException {
    final Request request = chain.request();

    Response response = chain.proceed(request);
    // 保存返回的Cookie
    List<String> originalCookies = response.headers("Set-Cookie");
    // With no Set-Cookie header nothing is saved. The HashSet drops repeated header values before
    // saving.
    if (!originalCookies.isEmpty()) {
      HashSet<String> cookies = new HashSet<>(originalCookies);
      LoginManager.saveCookies(cookies);
      Log.d("OkHttp", "Saving Header Yby: " + cookies.size() + " cookie(s)");
    }
    return response;
  }
}
