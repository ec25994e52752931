package www.yuanbenshengxian.com.yuanbenshengxian;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The app's servers: one MockWebServer on 127.0.0.1 for the whole test run; the system property app.server points every
 * base URL of the app at it. A test says what a path answers (by the path's end) and reads what the app sent.
 */
public final class TestServer {
    private static MockWebServer server;
    private static final Map<String, String> replies = new ConcurrentHashMap<>();
    private static final List<RecordedRequest> requests = new ArrayList<>();

    private TestServer() {
    }

    static synchronized void start() {
        // Each Robolectric sandbox (e.g. a test class with its own @Config(shadows)) loads this class anew with its own server,
        // and the property is JVM-wide: every test start points it back at this sandbox's server.
        if (server != null) {
            System.setProperty("app.server", server.url("/").toString());
            return;
        }
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // the answer is chosen before the request shows as sent, so a test that awaits the request may change the replies
                MockResponse response = new MockResponse().setResponseCode(404);
                String path = request.getPath().split("\\?")[0];
                for (Map.Entry<String, String> e : replies.entrySet()) {
                    if (path.endsWith(e.getKey())) {
                        response = new MockResponse().setHeader("Content-Type", "application/json;charset=UTF-8").setBody(e.getValue());
                        break;
                    }
                }
                synchronized (requests) {
                    requests.add(request);
                }
                return response;
            }
        });
        try {
            server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("app.server", server.url("/").toString());
    }

    /** The path that ends with pathEnd answers json from now on. */
    public static void reply(String pathEnd, String json) {
        replies.put(pathEnd, json);
    }

    /** Forgets the replies and the recorded requests. */
    public static void reset() {
        replies.clear();
        synchronized (requests) {
            requests.clear();
        }
    }

    /** The last request whose path ends with pathEnd, or null. */
    public static RecordedRequest request(String pathEnd) {
        synchronized (requests) {
            for (int i = requests.size() - 1; i >= 0; i--) {
                if (requests.get(i).getPath().split("\\?")[0].endsWith(pathEnd)) return requests.get(i);
            }
        }
        return null;
    }

    /** Every request so far whose path ends with pathEnd, oldest first. */
    public static List<RecordedRequest> requests(String pathEnd) {
        List<RecordedRequest> out = new ArrayList<>();
        synchronized (requests) {
            for (RecordedRequest r : requests) {
                if (r.getPath().split("\\?")[0].endsWith(pathEnd)) out.add(r);
            }
        }
        return out;
    }

    /** Runs the main looper until the condition holds (network answers arrive from other threads), 30 s at most. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the app has sent a request whose path ends with pathEnd, and returns it. */
    public static RecordedRequest awaitRequest(String pathEnd) {
        await(() -> request(pathEnd) != null);
        return request(pathEnd);
    }
}
