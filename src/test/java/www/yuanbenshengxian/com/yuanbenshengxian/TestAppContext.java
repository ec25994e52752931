package www.yuanbenshengxian.com.yuanbenshengxian;

import www.yuanbenshengxian.com.yuanbenshengxian.common.AppContext;

/**
 * The app's Application under Robolectric: SoLoader (Fresco) needs a native library dir, and every base URL points at TestServer.
 * ButterKnife's click debounce re-enables clicks from a runnable on the main looper, which a test that ends right after a tap
 * never runs, and EventUtil's one-second guard counts wall time across tests: each test starts with clicks enabled again.
 */
public class TestAppContext extends AppContext {
    @Override
    public void onCreate() {
        TestServer.start();
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            java.lang.reflect.Field last = www.yuanbenshengxian.com.yuanbenshengxian.utils.EventUtil.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        getApplicationInfo().nativeLibraryDir = System.getProperty("java.io.tmpdir");
        super.onCreate();
    }

    /** Robolectric ends every test here: the answers still on their way land in this test, not in the next one's start. */
    @Override
    public void onTerminate() {
        TestSupport.settle();
        super.onTerminate();
    }
}
