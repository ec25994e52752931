/*
 * Works the same way as SaveCookiesInterceptor but passes the Set-Cookie values to
 * LoginManager.saveLcbCookies. It is the cookie saver for the client built by getLcbApiService.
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

public class SaveLcbCookiesInterceptor implements Interceptor {
  @Override
  public Response intercept(Chain chain) throws IOException {
    final Request request = chain.request();

    Response response = chain.proceed(request);
    // 保存返回的Cookie
    List<String> originalCookies = response.headers("Set-Cookie");
    // Responses without Set-Cookie make no save call, and duplicate values collapse in the
    // HashSet.
    if (!originalCookies.isEmpty()) {
      HashSet<String> cookies = new HashSet<>(originalCookies);
      LoginManager.saveLcbCookies(cookies);
      Log.d("OkHttp", "Saving Header Lcb: " + cookies.size() + " cookie(s)");
    }
    return response;
  }
}
