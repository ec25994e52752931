/*
 * Implements both service connection callbacks with empty bodies, so binding through it keeps no
 * reference to the binder and reacts to no disconnect.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.courses;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public class CourseAudioConn implements ServiceConnection {
    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {

    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {

    }
}
