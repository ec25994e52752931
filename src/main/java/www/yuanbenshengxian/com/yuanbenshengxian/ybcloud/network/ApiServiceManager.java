/*
 * Builds Retrofit ApiService instances on OkHttp clients that all use a 20-second read and connect
 * timeout, body-level logging and HttpNetWorkInterceptor, each aimed at its own base URL.
 * getApiService creates the main-API service once, caches it, and adds the cookie save and add
 * interceptors. getLcbApiService and getNewUpdateService build a new client and Retrofit on every
 * call, the first with the Lcb cookie interceptors and the second with no cookie handling. For the
 * first two, onHttps sets the TLS socket factory from the platform's default trust manager.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiServiceManager {
  private ApiServiceManager() {
  }
  /**
   * Set lazily under the class lock by getApiService and reused by every later call, so its
   * interceptors and base URL are fixed at first use.
   */
  private static ApiService mApiService;
  // 超时时间
  public static final int DEFAULT_TIME = 20;

  /**
   * Taken from the system property app.server when it is set. API_SERVER_URL below is computed
   * from it once, at class initialisation, so assigning HOST later does not change the main API's
   * base URL.
   */
  public static String HOST = System.getProperty("app.server", "https://cloud-api.example/");
  public static final String API_SERVER_URL = HOST + "app/openx/";
  /**
   * Not final and read at each getLcbApiService call, so a new value takes effect on the next
   * call. It reads the same property as HOST, so when the property is set both resolve to the same
   * value.
   */
  public static  String API_LCB_URL = System.getProperty("app.server", "https://saas.example/");
  public static final String H5_AGREEMENT_SERVICE = "app/openx/html/getService";
  public static final String H5_AGREEMENT_PRIVACY = "app/openx/html/getPrivacy";
  public static final String H5_CORPORATE_SERVICE = "app/openx/html/getCorporateService";
  public static final String H5_INDEX1_CORPORATE_SERVICE = "app/openx/html/getAdvertToCorporateService";
  public static final String H5_BANNER_DETAIL = "app/openx/html/getActivity/";
  public static final String H5_MY_ACTIVITY_DETAIL = "app/openx/html/buyDetails/";
  public static final String H5_WX_PAY_SUCCESS = "app/openx/html/success/";
  /**
   * APP_UPDATE and FOUND_FRESH_UPDATE also read app.server, so the property overrides them as
   * well.
   */
  public static final String APP_UPDATE = System.getProperty("app.server", "https://update.example/");  //监测更新
  public static final String FOUND_FRESH_UPDATE = System.getProperty("app.server", "https://fresh.example/");
  private static final long RETRY_TIMES = 1;


  /**
   * synchronized so that concurrent first calls cannot each build a client; only one instance is
   * ever stored.
   */
  public static synchronized ApiService getApiService() {
    if (mApiService == null) {
      OkHttpClient.Builder mBuilder = new OkHttpClient.Builder()
          .readTimeout(DEFAULT_TIME, TimeUnit.SECONDS)
          .connectTimeout(DEFAULT_TIME, TimeUnit.SECONDS)
          .retryOnConnectionFailure(false) //错误重连
          .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
          .addNetworkInterceptor(new HttpNetWorkInterceptor())
          .addNetworkInterceptor(new SaveCookiesInterceptor())
          .addNetworkInterceptor(new AddCookiesInterceptor());
      // Must run before build() so that the socket factory becomes part of the built client.
      onHttps(mBuilder);
      OkHttpClient client = mBuilder.build();
      // Retrofit requires a base URL that ends in "/", which API_SERVER_URL does; the relative
      // paths in ApiService are resolved against it.
      final Retrofit retrofit = new Retrofit.Builder()
          .baseUrl(API_SERVER_URL)
          .client(client)
          .addConverterFactory(GsonConverterFactory.create())
          .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
          .build();
      mApiService = retrofit.create(ApiService.class);
    }

    return mApiService;
  }
  /**
   * Returns a new, uncached service on each call; synchronized only serialises construction. It
   * uses the Lcb cookie interceptors, so its cookies go through a separate LoginManager method.
   */
  public static synchronized ApiService getLcbApiService() {
    OkHttpClient.Builder mBuilder = new OkHttpClient.Builder()
        .readTimeout(DEFAULT_TIME, TimeUnit.SECONDS)
        .connectTimeout(DEFAULT_TIME, TimeUnit.SECONDS)
        .retryOnConnectionFailure(false) //错误重连
        .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
        .addNetworkInterceptor(new HttpNetWorkInterceptor())
        .addNetworkInterceptor(new SaveLcbCookiesInterceptor())
        .addNetworkInterceptor(new AddLcbCookiesInterceptor());
    onHttps(mBuilder);
    OkHttpClient client = mBuilder.build();
    final Retrofit retrofit = new Retrofit.Builder()
        .baseUrl(API_LCB_URL)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build();
    return retrofit.create(ApiService.class);
  }
  /**
   * Has no cookie interceptors and does not call onHttps, so this client keeps OkHttp's default
   * TLS setup.
   */
  public static synchronized ApiService getNewUpdateService() {
    OkHttpClient.Builder mBuilder = new OkHttpClient.Builder()
        .readTimeout(DEFAULT_TIME, TimeUnit.SECONDS)
        .connectTimeout(DEFAULT_TIME, TimeUnit.SECONDS)
        .retryOnConnectionFailure(false) //错误重连
        .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
        .addNetworkInterceptor(new HttpNetWorkInterceptor());
    OkHttpClient client = mBuilder.build();
    final Retrofit retrofit = new Retrofit.Builder()
        .baseUrl(APP_UPDATE)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build();
    return retrofit.create(ApiService.class);
  }

  //  使用系统默认的证书信任管理器
  private static X509TrustManager getTrustManager()
      throws Exception {
    // Initialising with a null KeyStore selects the system's default trusted certificates. The
    // first X509TrustManager found is returned, and if none is present an IllegalStateException is
    // thrown.
    final TrustManagerFactory trustManagerFactory =
        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
    trustManagerFactory.init((KeyStore) null);
    for (TrustManager trustManager : trustManagerFactory.getTrustManagers()) {
      if (trustManager instanceof X509TrustManager) {
        return (X509TrustManager) trustManager;
      }
    }
    throw new IllegalStateException("No X509TrustManager available");
  }

  //  处理https请求
  private static SSLSocketFactory getSSLSocketFactory(X509TrustManager trustManager)
      throws Exception {
    // Null key managers mean no client certificate is offered; only the given trust manager checks
    // the server.
    final SSLContext sslContext = SSLContext.getInstance("TLS");
    sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
    return sslContext.getSocketFactory();
  }

  /**
   * Any exception is printed and the builder is left untouched, so the client is then built with
   * OkHttp's default socket factory.
   */
  private static void onHttps(OkHttpClient.Builder mBuilder) {
    try {
      X509TrustManager trustManager = getTrustManager();
      mBuilder.sslSocketFactory(getSSLSocketFactory(trustManager), trustManager);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

}
