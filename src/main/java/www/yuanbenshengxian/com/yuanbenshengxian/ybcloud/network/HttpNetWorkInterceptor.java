package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Network interceptor: logs each request that really goes on the wire, with its answer code and
 * the time it took. The request and the response pass through unchanged.
 */
public class HttpNetWorkInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        long tookMs = (System.nanoTime() - start) / 1000000L;
        Log.d("OkHttp", request.method() + " " + request.url() + " -> " + response.code() + " (" + tookMs + "ms)");
        return response;
    }
}
