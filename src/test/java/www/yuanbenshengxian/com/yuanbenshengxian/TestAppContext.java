package www.yuanbenshengxian.com.yuanbenshengxian;

import www.yuanbenshengxian.com.yuanbenshengxian.common.AppContext;

/** The app's Application under Robolectric: SoLoader (Fresco) needs a native library dir, and every base URL points at TestServer. */
public class TestAppContext extends AppContext {
    @Override
    public void onCreate() {
        TestServer.start();
        getApplicationInfo().nativeLibraryDir = System.getProperty("java.io.tmpdir");
        super.onCreate();
    }
}
