package www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The GPS under test: the served AMap location client asks AMap's location server (a DNS lookup) as soon as it starts, so
 * under the tests a client only keeps what the app gives it (option, listener, started) and a test hands the fix to the
 * listeners the app registered, as the device would.
 */
@Implements(AMapLocationClient.class)
public class ShadowAMapLocationClient {
    private static final List<ShadowAMapLocationClient> clients = new CopyOnWriteArrayList<>();

    AMapLocationListener listener;
    AMapLocationClientOption option;
    boolean started;

    @Implementation
    protected void __constructor__(Context context) {
        clients.add(this);
    }

    @Implementation
    protected void __constructor__(Context context, Intent intent) {
        clients.add(this);
    }

    @Implementation
    protected void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    @Implementation
    protected void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    @Implementation
    protected void unRegisterLocationListener(AMapLocationListener listener) {
        if (this.listener == listener) this.listener = null;
    }

    @Implementation
    protected void startLocation() {
        started = true;
    }

    @Implementation
    protected void stopLocation() {
        started = false;
    }

    @Implementation
    protected boolean isStarted() {
        return started;
    }

    @Implementation
    protected AMapLocation getLastKnownLocation() {
        return null;
    }

    @Implementation
    protected void enableBackgroundLocation(int id, Notification notification) {
    }

    @Implementation
    protected void disableBackgroundLocation(boolean removeNotification) {
    }

    @Implementation
    protected void onDestroy() {
        started = false;
        listener = null;
    }

    @Implementation
    protected static void setApiKey(String key) {
    }

    /** The started clients' listeners, oldest first. */
    public static List<AMapLocationListener> startedListeners() {
        List<AMapLocationListener> listeners = new ArrayList<>();
        for (ShadowAMapLocationClient c : clients) {
            if (c.started && c.listener != null) listeners.add(c.listener);
        }
        return listeners;
    }

    /** A good fix (error code 0) at lat/lng moving at speed m/s, handed to every started client's listener. */
    public static void fix(double lat, double lng, float speed) {
        for (AMapLocationListener l : startedListeners()) {
            AMapLocation location = new AMapLocation("gps");
            location.setLatitude(lat);
            location.setLongitude(lng);
            location.setSpeed(speed);
            location.setTime(System.currentTimeMillis());
            location.setErrorCode(0);
            l.onLocationChanged(location);
        }
    }

    @Resetter
    public static void reset() {
        clients.clear();
    }
}
