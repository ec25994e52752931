package www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist;

import android.location.Location;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.autonavi.amap.mapcore.interfaces.IMarker;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.lang.reflect.Array;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * The map's own "my location" layer under test: the served map starts a location service of its own that asks AMap's
 * location server (a DNS lookup) once the layer is enabled. Here enabling it only sets the flag, and a test hands the fix
 * to the listener the screen registered, as the map would. Markers: the served map draws them with native code (its icons
 * are null here), so a map here keeps the markers it is given (position, title, snippet, info window shown) and hands a
 * test's tap to the marker-click listener the screen registered. The rest of the map is the served one.
 */
@Implements(AMap.class)
public class ShadowAMap {
    static AMap.OnMyLocationChangeListener listener;
    private boolean enabled;
    private final List<Marker> markers = new ArrayList<>();
    private AMap.OnMarkerClickListener markerClickListener;
    private LatLng target;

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

    @Implementation
    protected Marker addMarker(MarkerOptions options) {
        MarkerState state = new MarkerState(options);
        state.marker = new Marker(state.proxy());
        markers.add(state.marker);
        return state.marker;
    }

    /** Keeps the camera's target, where a marker placed by pixels (the screens' map centre) then sits. */
    @Implementation
    protected void moveCamera(CameraUpdate update) {
        CameraPosition position = update.getCameraUpdateFactoryDelegate().cameraPosition;
        if (position != null) target = position.target;
    }

    @Implementation
    protected void clear() {
        markers.clear();
    }

    @Implementation
    protected void setOnMarkerClickListener(AMap.OnMarkerClickListener l) {
        markerClickListener = l;
    }

    /** The markers on this map, in the order they were added since the last clear. */
    public List<Marker> markers() {
        return new ArrayList<>(markers);
    }

    /** The user taps marker: the screen's marker-click listener gets it, as from the map. */
    public boolean tap(Marker marker) {
        return markerClickListener.onMarkerClick(marker);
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

    /** What a marker on this map holds; the app reads and changes it through the served Marker. */
    private final class MarkerState {
        Marker marker;
        LatLng position;
        String title;
        String snippet;
        boolean windowShown;

        MarkerState(MarkerOptions options) {
            position = options.getPosition();
            title = options.getTitle();
            snippet = options.getSnippet();
        }

        IMarker proxy() {
            return (IMarker) Proxy.newProxyInstance(IMarker.class.getClassLoader(), new Class<?>[]{IMarker.class}, (self, m, args) -> {
                switch (m.getName()) {
                    case "getPosition": return position;
                    case "setPosition": position = (LatLng) args[0]; return null;
                    case "setPositionByPixels": position = target; return null;
                    case "getTitle": return title;
                    case "setTitle": title = (String) args[0]; return null;
                    case "getSnippet": return snippet;
                    case "setSnippet": snippet = (String) args[0]; return null;
                    case "showInfoWindow": windowShown = true; return null;
                    case "hideInfoWindow": windowShown = false; return null;
                    case "isInfoWindowShown": return windowShown;
                    case "equalsRemote": case "equals": return self == args[0];
                    case "hashCodeRemote": case "hashCode": return System.identityHashCode(self);
                    case "remove": markers.remove(marker); return true;
                    case "destroy": markers.remove(marker); return null;
                    default: return m.getReturnType().isPrimitive() && m.getReturnType() != void.class ? Array.get(Array.newInstance(m.getReturnType(), 1), 0) : null;
                }
            });
        }
    }
}
