package www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist;

import com.amap.api.trace.LBSTraceClient;
import com.amap.api.trace.TraceListener;
import com.amap.api.trace.TraceLocation;
import com.amap.api.trace.TraceStatusListener;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.ArrayList;
import java.util.List;

/**
 * AMap's trace correction under test: the served client sends the points to AMap's server; here it keeps the last query
 * so that a test answers it as the server would (TraceListener.onFinished / onRequestFailed).
 */
@Implements(LBSTraceClient.class)
public class ShadowLBSTraceClient {
    static TraceListener lastListener;
    static List<TraceLocation> lastPoints;

    @Implementation
    protected void queryProcessedTrace(int lineId, List<TraceLocation> points, int type, TraceListener listener) {
        lastPoints = new ArrayList<>(points);
        lastListener = listener;
    }

    @Implementation
    protected void startTrace(TraceStatusListener listener) {
    }

    @Implementation
    protected void stopTrace() {
    }

    @Implementation
    protected void destroy() {
    }

    @Resetter
    public static void reset() {
        lastListener = null;
        lastPoints = null;
    }
}
