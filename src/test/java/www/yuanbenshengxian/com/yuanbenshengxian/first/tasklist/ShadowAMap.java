package www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist;

import android.location.Location;

import com.amap.api.maps.AMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * The map's own "my location" layer under test: the served map starts a location service of its own that asks AMap's
 * location server (a DNS lookup) once the layer is enabled. Here enabling it only sets the flag, and a test hands the fix
 * to the listener the screen registered, as the map would. The rest of the map is the served one.
 */
@Implements(AMap.class)
public class ShadowAMap {
    static AMap.OnMyLocationChangeListener listener;
    private boolean enabled;

    @Implementation
    protected void setMyLocationEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Implementation
    protected boolean isMyLocationEnabled() {
        return enabled;
    }

    @Implementation
    protected void setOnMyLocationChangeListener(AMap.OnMyLocationChangeListener l) {
        listener = l;
    }

    /** The map's fix at lat/lng, handed to the screen that registered last. */
    public static void myLocation(double lat, double lng) {
        Location location = new Location("gps");
        location.setLatitude(lat);
        location.setLongitude(lng);
        listener.onMyLocationChange(location);
    }

    @Resetter
    public static void reset() {
        listener = null;
    }
}
