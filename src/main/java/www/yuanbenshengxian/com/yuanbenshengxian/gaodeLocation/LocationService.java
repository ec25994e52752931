/*
 * Owns one AMapLocationClient, configured once in the constructor for continuous high-accuracy
 * fixes every 1000 ms, and routes its fixes to a MyAMapLocationListener that it replaces on each
 * start. The expected order is: construct, call startLocationServiceAndReturn with the handler
 * that receives the first fix, then call startUploadGps with a record id. stopLocationService or
 * onDestroy ends location and stops the listener's upload timer.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.gaodeLocation;

import android.content.Context;
import android.os.Handler;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;

public class LocationService {
    /**
     * 定位客户端
     */
    public AMapLocationClient mLocationClient = null;

    Context context;
    public  AMapLocationClientOption mLocationOption = null;
    /**
     * Null until the first start; the id-forwarding and stop methods check it, so calling them
     * early does nothing to a listener.
     */
    MyAMapLocationListener mapLocationListener;

    /**
     * Only configures the client; no fixes arrive until startLocationServiceAndReturn registers a
     * listener and starts it.
     */
    public LocationService( Context context) {
        this.context = context;
        mLocationClient = new AMapLocationClient(context);
        initLocationOptions();

    }




    /**
     * Each call installs a new listener, which starts its own 5-second upload timer;
     * any earlier listener is stopped and unregistered first.
     */
    public void startLocationServiceAndReturn(Handler handler) {

        if (mapLocationListener!=null){
            mapLocationListener.stop();
            mLocationClient.unRegisterLocationListener(mapLocationListener);
        }
        mapLocationListener=new MyAMapLocationListener(context,  handler);
        mLocationClient.setLocationListener(mapLocationListener);

        mLocationClient.startLocation();
    }


    /**
     * The id goes only to the current listener. Before the first start it is dropped, and each
     * restart builds a listener with an empty id, so this must be called again after every start
     * for uploads to resume.
     */
    public void   startUploadGps(String id){
        if (mapLocationListener!=null){
            mapLocationListener.startUploadGps(id);
        }
    }



    /**
     * The listener's executor is shut down and cannot be restarted, so resuming needs
     * startLocationServiceAndReturn, which builds a new listener.
     */
    public void stopLocationService() {
        mLocationClient.stopLocation();
        if (mapLocationListener!=null){
            mapLocationListener.stop();
        }

    }

    public void onDestroy() {
        mLocationClient.onDestroy();
        if (mapLocationListener!=null){
            mapLocationListener.stop();
        }

    }

    /**
     * 初始化定位
     */
    private void initLocationOptions() {
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
        // Replaced by the later setGpsFirst(false) call; the option keeps the last value set
        // before setLocationOption applies it.
        mLocationOption.setGpsFirst(true);
        //设置是否只定位一次
        mLocationOption.setOnceLocation(false);
        //设置是否强制刷新WIFI
        mLocationOption.setWifiActiveScan(true);
        //设置是否允许模拟位置
        mLocationOption.setMockEnable(false);
        // 设置定位间隔,单位毫秒
        mLocationOption.setInterval(1000);

        // 不优先使用GPS
        mLocationOption.setGpsFirst(false);
        // 设置联网超时时间
        mLocationOption.setHttpTimeOut(30000);
        mLocationOption.setOnceLocationLatest(false);
        // 设置协议，http or https
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        //设置是否使用传感器。
        mLocationOption.setSensorEnable(false);
        //设置是否开启wifi扫描
        mLocationOption.setWifiScan(true);
        //设置是否开启缓存
        mLocationOption.setLocationCacheEnable(true);

        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
    }
}
