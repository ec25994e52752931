/*
 * Records raw fixes for upload without trace correction. Each successful fix updates SystemState,
 * reports the first fix to sendHandler as message 201 and adds moving points to uploadGpsBeans.
 * Every fifth point, the batch moves to pendingGpsBeans and routeJson is re-serialized. Both fixes
 * and a 5-second executor post to handler, which skips while a request is in flight or nothing is
 * pending and otherwise calls uploadRoute; a success removes the points it sent. A trace session
 * started in the constructor and two offset conversions feed only debug logging. Uploads need an
 * id from startUploadGps.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.gaodeLocation;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.amap.api.trace.LBSTraceClient;
import com.amap.api.trace.TraceLocation;
import com.amap.api.trace.TraceStatusListener;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseBean;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.gaodeLocation.bean.UploadGpsBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

public class MyAMapLocationListenerF implements AMapLocationListener {




    private ScheduledExecutorService executorService = null;


    private boolean isFirst = true;
    private String id = "";
    /**
     * Holds the upload guards that uploadRoute lacks, so any other caller of uploadRoute must
     * check uploading and routeJson first. Built with no Looper, it runs on the constructing
     * thread, which must have one.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (uploading || TextUtils.isEmpty(routeJson) || "[]".equals(routeJson)) {
                return;
            }
            uploadRoute(routeJson);
        }
    };
    private boolean uploading = false;
    private Handler sendHandler = null;
    /**
     * Serialized copy of pendingGpsBeans, rewritten at each batch of five and after each
     * successful upload.
     */
    private String routeJson;
    BaseBean baseBean = null;
    public Context context;
    private LBSTraceClient lbsTraceClient;


    public MyAMapLocationListenerF(Context context, Handler handler) {
        this.sendHandler = handler;
        this.context = context;
        uploadGpsBeans = new ArrayList<>();
        lbsTraceClient = LBSTraceClient.getInstance(context);
        // The status callback only logs the raw and processed points; they never reach
        // uploadGpsBeans or the upload.
        lbsTraceClient.startTrace(new TraceStatusListener() {
            @Override
            public void onTraceStatus(List<TraceLocation> list, List<LatLng> list1, String extras) {

                for (int i = 0; i < list.size(); i++) {
                    Log.d("gaode", "list: " + " latitude -> " + list.get(i).getLatitude() + "  longitude -> " + list.get(i).getLongitude() + " time -> " + System.currentTimeMillis());
                }
                for (int i = 0; i < list1.size(); i++) {
                    Log.d("gaode", "list: " + " latitude -> " + list1.get(i).latitude + "  longitude -> " + list1.get(i).longitude + " time -> " + System.currentTimeMillis());
                }
            }
        });
        // Started at once with no delay; its ticks post nothing until an id is set.
        executorService = Executors.newSingleThreadScheduledExecutor();
        //每隔5秒执行
        executorService.scheduleAtFixedRate(new EchoServer(), 0, 5, TimeUnit.SECONDS);
    }

    private ArrayList<UploadGpsBean> uploadGpsBeans;
    private ArrayList<UploadGpsBean> pendingGpsBeans = new ArrayList<>();


    public void startUploadGps(String id) {
        this.id = id;
    }

    /**
     * Only posts; the upload runs on handler's thread. Catching RuntimeException keeps the
     * fixed-rate schedule alive, since a task that throws is not run again.
     */
    class EchoServer implements Runnable {
        public void run() {
            try {

                if (!TextUtils.isEmpty(id)) {

                    handler.sendEmptyMessage(1);
                }
            } catch (RuntimeException ex) {
                System.out.println("RuntimeException catched,can run next");
            }
        }


    }


    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                //获取定位经纬度
                Double lat = aMapLocation.getLatitude();
                Double lng = aMapLocation.getLongitude();
                // Written before any filtering, on every successful fix, so other readers see the
                // latest raw position.
                SystemState.mLat = lat;
                SystemState.mLong = lng;

                // Both converted positions feed only the log line below, and the upload uses the
                // raw coordinates. pianyi takes longitude first; transform takes latitude first.
                LatLng latLng = pianyi(lng, lat);
                double[] doubles = MapFixUtil.transform(lat, lng);
                if (isFirst) {
                    isFirst = false;
                    Message message = Message.obtain();
                    Bundle bundle = message.getData();
                    bundle.putString("latitude", lat + "");
                    bundle.putString("longitude", lng + "");
                    message.what = 201;
                    sendHandler.sendMessage(message);
                }

                Log.d("gaode", "normal: " + aMapLocation.getSpeed() + "  latitude -> " + lat + " jp1 " + latLng.latitude + " jp2 " + doubles[0] + " longitude -> " + lng + " jp1 " + latLng.longitude + " jp2 " + doubles[1] + " time -> " + System.currentTimeMillis());
                // Only fixes with a speed above zero are kept, each stamped with its own fix time.
                if (aMapLocation.getSpeed() > 0f) {
                    uploadGpsBeans.add(new UploadGpsBean(aMapLocation.getLongitude(), aMapLocation.getLatitude(), aMapLocation.getTime()));
                }
                // At exactly 5 points the batch joins the points not yet uploaded, which routeJson
                // holds, and the list is emptied.
                if (uploadGpsBeans.size() == 5) {
                    pendingGpsBeans.addAll(uploadGpsBeans);
                    routeJson = new Gson().toJson(pendingGpsBeans);
                    uploadGpsBeans.clear();
                }
                // Every successful fix also triggers a send; none starts while an upload is in
                // flight, so a pending batch is re-sent only after a failed reply.
                if (!TextUtils.isEmpty(id)) {
                    handler.sendEmptyMessage(1);
                }
            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                Logger.e("AmapError" + "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }


    }

    /**
     * 偏移
     *
     * @param x 经度
     * @param y 纬度
     */
    private LatLng pianyi(double x, double y) {
        double radius = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * Math.PI);
        double angle = Math.atan2(y, x) + 0.000003 * Math.cos(x * Math.PI);

        double x1 = radius * Math.cos(angle) + 0.0065;
        double y1 = radius * Math.sin(angle) + 0.006;

        // LatLng takes latitude first, so y1 comes first.
        return new LatLng(y1, x1);
    }

    /**
     * route is the routeJson value passed in by handler; the snapshot of pendingGpsBeans taken
     * next is what a success removes.
     */
    private void uploadRoute(String route) {
        final ArrayList<UploadGpsBean> sent = new ArrayList<>(pendingGpsBeans);
        XUtilsHelper<BaseBean> xuhGetUpData = new XUtilsHelper(context, SystemState.Root_Url_new + SystemState.route, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                uploading = false;
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    baseBean = (BaseBean) msg.obj;
                    baseBean.getMsg();
                    // The toast shows the full JSON that was sent.
                    Toast.makeText(context.getApplicationContext(), "上传成功 :" + route, Toast.LENGTH_SHORT).show();
                    // Sent points are dropped only on success, so a failed upload is repeated on later messages.
                    pendingGpsBeans.removeAll(sent);
                    routeJson = pendingGpsBeans.isEmpty() ? "" : new Gson().toJson(pendingGpsBeans);
                }
                return true;
            }
        }));
        uploading = true;
        // carNo here is always the literal shown.
        xuhGetUpData.setRequestParamsRealPost(new String[][]{{"recordGuid", id}, {"carNo", "1111"}, {"routeJson", route}});
        xuhGetUpData.sendPostAutoPaserNoDialogReal(baseBean,BaseBean.class);
    }

    /**
     * shutdownNow interrupts a running tick and cancels later ones. Messages already on handler
     * still run, and an upload in flight still reports back.
     */
    public void stop() {
        if (executorService != null) {
            executorService.shutdownNow();
        }
    }
}
