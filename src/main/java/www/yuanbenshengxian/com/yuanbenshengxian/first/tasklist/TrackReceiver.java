package www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;

import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;

/**
 * Takes the fixes that TrackService broadcasts (registered on LocalBroadcastManager by the screens
 * that bind it) and keeps the latest one as the car's position in SystemState.mLat/mLong.
 */
public class TrackReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Location location = intent.getParcelableExtra(TrackService.EXTRA_LOCATION);
        if (location != null) {
            SystemState.mLat = location.getLatitude();
            SystemState.mLong = location.getLongitude();
        }
    }
}
