package www.yuanbenshengxian.com.yuanbenshengxian.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ServiceConnection;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.PlatformConfig;

import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;
import www.yuanbenshengxian.com.yuanbenshengxian.gaodeLocation.LocationService;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.courses.MediaService;

/**
 * 应用对象：初始化 xUtils (XUtilsHelper)、Fresco (SimpleDraweeView)、Universal-Image-Loader、Logger、极光推送与友盟微信分享/登录，
 * starts the AMap location client (gaodeLocation's LocationService, with its options) that keeps SystemState's position (latitude, longtitude, Address, city) current,
 * and keeps what outlives a single screen: the binder of the course audio service and the open
 * course screens.
 */
public class AppContext extends Application {
    private static AppContext appContext;
    /** 课程音频服务的 Binder 与连接 (set once a course screen has bound the service) */
    private static MediaService.MyBinder mMyBinder;
    private static ServiceConnection mServiceConnection;
    /** 打开着的课程界面 */
    private final List<Activity> courseActivities = new ArrayList<Activity>();

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        x.Ext.init(this);
        Fresco.initialize(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        Logger.addLogAdapter(new AndroidLogAdapter());
        JPushInterface.init(this);
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
        AMapLocationClient locationClient = new LocationService(this).mLocationClient;
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                    SystemState.latitude = aMapLocation.getLatitude();
                    SystemState.longtitude = aMapLocation.getLongitude();
                    SystemState.Address = aMapLocation.getAddress();
                    SystemState.city = aMapLocation.getCity();
                }
            }
        });
        locationClient.startLocation();
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static MediaService.MyBinder getmMyBinder() {
        return mMyBinder;
    }

    public static void setmMyBinder(MediaService.MyBinder myBinder, ServiceConnection serviceConnection) {
        mMyBinder = myBinder;
        mServiceConnection = serviceConnection;
    }

    /** 登记课程界面，finshCourseActivity 时一起关闭 */
    public void addActivity(Activity activity) {
        courseActivities.add(activity);
    }

    /**
     * 关闭所有课程界面。SystemState.isNeedCloseCoureseS tells the closing course screen to unbind
     * the audio service in its onDestroy.
     */
    public void finshCourseActivity() {
        SystemState.isNeedCloseCoureseS = true;
        for (Activity activity : courseActivities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        courseActivities.clear();
    }
}
