package www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * 轨迹定位服务。TaskListActivity, MainActivity and YbCloudMainAc bind it and call
 * requestLocationUpdates once connected: the service then keeps running (it starts itself) and
 * sends every good AMap fix on LocalBroadcastManager with ACTION_BROADCAST, the fix under
 * EXTRA_LOCATION, where TrackReceiver takes it. removeLocationUpdates stops the fixes and the
 * service.
 */
public class TrackService extends Service {
    public static final String ACTION_BROADCAST = "www.yuanbenshengxian.com.yuanbenshengxian.broadcast";
    public static final String EXTRA_LOCATION = "location";

    private final IBinder mBinder = new LocalBinder();
    private AMapLocationClient locationClient;

    public class LocalBinder extends Binder {
        public TrackService getService() {
            return TrackService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    /**
     * 开始定位 (every 2 s, the gather interval of TrackUploadService)
     */
    public void requestLocationUpdates() {
        startService(new Intent(getApplicationContext(), TrackService.class));
        if (locationClient == null) {
            locationClient = new AMapLocationClient(getApplicationContext());
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            option.setInterval(2000);
            locationClient.setLocationOption(option);
            locationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation location) {
                    if (location != null && location.getErrorCode() == 0) {
                        Intent intent = new Intent(ACTION_BROADCAST);
                        intent.putExtra(EXTRA_LOCATION, location);
                        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
                    }
                }
            });
        }
        locationClient.startLocation();
    }

    /**
     * 停止定位
     */
    public void removeLocationUpdates() {
        if (locationClient != null) {
            locationClient.stopLocation();
        }
        stopSelf();
    }

    @Override
    public void onDestroy() {
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
        super.onDestroy();
    }
}
