/*
 * Screen showing an AMap MapView and a button. It forwards the activity's create, resume, pause
 * and destroy calls to the MapView, which that view needs in order to manage its map.
 */
package www.yuanbenshengxian.com.yuanbenshengxian;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;

public class TestActivity extends AppCompatActivity {
    private static final int TIME_INTERVAL = 8;
    private static final double DISTANCE = 0.0001;

    private Marker mMoveMarker;
    private MapView mMapView;
    private AMap mAmap;
    private Button start_button;
    private Polyline mVirtureRoad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        mMapView = (MapView) findViewById(R.id.test_mapView);
        start_button= (Button) findViewById(R.id.start_button);
        // The saved state goes to the MapView's onCreate so it can restore itself, and mAmap is
        // read only after that call.
        mMapView.onCreate(savedInstanceState);
        mAmap=mMapView.getMap();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each lifecycle callback calls super first and then the matching MapView method, keeping
        // the map in step with the activity.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }



}
