/*
 * Turns a stream of AMap fixes into corrected route uploads. onLocationChanged reports the first
 * good fix to sendHandler as message 201 and keeps moving points in mTraceList; once the list
 * holds 9, it hands a copy to LBSTraceClient. onFinished (corrected points) or onRequestFailed
 * (the raw copy) appends them to pendingGpsBeans and re-serializes routeJson. A 5-second executor
 * and those callbacks post to handler, which calls uploadRoute; a success removes the sent points.
 * Nothing is uploaded until startUploadGps supplies a non-empty id, and the uploading flag keeps
 * at most one request in flight.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.gaodeLocation;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.amap.api.trace.LBSTraceClient;
import com.amap.api.trace.TraceListener;
import com.amap.api.trace.TraceLocation;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseBean;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.TaskListActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.gaodeLocation.bean.UploadGpsBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

public class MyAMapLocationListener implements AMapLocationListener, TraceListener {

    private LBSTraceClient mTraceClient;
    private ArrayList<TraceLocation> mTraceList = new ArrayList<>();
    /**
     * The batch last sent for correction. onRequestFailed reads it, so a new batch replaces the
     * list instead of clearing it.
     */
    private ArrayList<TraceLocation> mTraceNowList = new ArrayList<>();
    private ScheduledExecutorService executorService = null;
    /**
     * Fixes whose reported speed is at or below this value are not recorded, which drops points
     * taken while standing still.
     */
    private double SPEED = 0.5;
    //轨迹点超过8个时纠偏上传一次
    private int POINT_SIZE = 8;
    /**
     * Only the first successful fix in this listener's life is reported to sendHandler; a new
     * listener reports again.
     */
    private boolean isFirst = true;
    private String id = "";
    /**
     * Created with no Looper, so it binds to the constructing thread's Looper, and this object
     * must be built on a thread that has one. Uploads therefore run on that thread even when the
     * executor posts the message.
     */
    private  Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            uploadRoute(routeJson);
        }
    };
    /**
     * Set just before a request and cleared on its reply, success or not; while it is true,
     * uploadRoute returns at once.
     */
    private boolean uploading = false;
    private Handler sendHandler = null;
    private String routeJson;
    BaseBean baseBean = null;
    public Context context;

    /**
     * The timer starts at once with no delay, but its ticks do nothing until an id is set.
     */
    public MyAMapLocationListener(Context context, Handler handler) {
        this.sendHandler = handler;
        this.context = context;
        uploadGpsBeans = new ArrayList<>();
        mTraceClient = LBSTraceClient.getInstance(context.getApplicationContext());
        executorService = Executors.newSingleThreadScheduledExecutor();
        //每隔5秒执行
        executorService.scheduleAtFixedRate(new EchoServer(), 0, 5, TimeUnit.SECONDS);
    }

    /**
     * Scratch list: filled from one correction result, copied into pendingGpsBeans and emptied in
     * the same callback.
     */
    private ArrayList<UploadGpsBean> uploadGpsBeans;
    /**
     * Holds every point not yet confirmed as uploaded. It shrinks only on a successful reply, so
     * it keeps growing while requests fail.
     */
    private ArrayList<UploadGpsBean> pendingGpsBeans = new ArrayList<>();

    @Override
    public void onRequestFailed(int i, String s) {
        // Falls back to the uncorrected batch; each point is stamped with the callback time, not
        // its fix time.
        for (TraceLocation point : mTraceNowList) {
            UploadGpsBean bean = new UploadGpsBean(point.getLongitude(), point.getLatitude(), System.currentTimeMillis());
            uploadGpsBeans.add(bean);
        }
        pendingGpsBeans.addAll(uploadGpsBeans);
        routeJson = new Gson().toJson(pendingGpsBeans);
        // Cleared right after serializing; batches not yet uploaded stay in pendingGpsBeans.
        uploadGpsBeans.clear();
        if (!TextUtils.isEmpty(id)) {
            handler.sendEmptyMessage(1);
        }
    }

    @Override
    public void onFinished(int i, List<LatLng> list, int i1, int i2) {
        // Corrected points carry no time of their own, so all of them get nearly the same callback
        // timestamp.
        for (LatLng point : list) {
            UploadGpsBean bean = new UploadGpsBean(point.longitude, point.latitude, System.currentTimeMillis());
            uploadGpsBeans.add(bean);
        }
        pendingGpsBeans.addAll(uploadGpsBeans);
        routeJson = new Gson().toJson(pendingGpsBeans);
        uploadGpsBeans.clear();
        if (!TextUtils.isEmpty(id)) {
            handler.sendEmptyMessage(1);
        }
    }

    @Override
    public void onTraceProcessing(int i, int i1, List<LatLng> list) {

    }

    public void startUploadGps(String id) {
        this.id = id;
    }

    /**
     * Runs on the executor thread and only posts a message, leaving the upload to handler's
     * thread. The catch matters because a scheduleAtFixedRate task that throws is never run again.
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
        // A null fix is ignored; a non-zero error code is only logged and changes no state.
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                //获取定位经纬度
                Double lat = aMapLocation.getLatitude();
                Double lng = aMapLocation.getLongitude();
                if (isFirst) {
                    isFirst = false;
                    // The first fix is sent whether or not an id is set, as strings under
                    // "latitude" and "longitude" in the message's data bundle.
                    Message message = Message.obtain();
                    Bundle bundle = message.getData();
                    bundle.putString("latitude", lat + "");
                    bundle.putString("longitude", lng + "");
                    message.what = 201;
                    sendHandler.sendMessage(message);
                }
                //过滤飘移点
                if (aMapLocation.getSpeed() > SPEED) {
                    // A point is kept only when both coordinates differ from the stored position;
                    // a match in either one drops it.
                    if (SystemState.mLat != lat && SystemState.mLong != lng) {
                        TraceLocation trace = new TraceLocation();
                        trace.setLatitude(aMapLocation.getLatitude());
                        trace.setLongitude(aMapLocation.getLongitude());
                        trace.setSpeed(aMapLocation.getSpeed());
                        trace.setTime(aMapLocation.getTime());
                        trace.setBearing(aMapLocation.getBearing());
                        mTraceList.add(trace);
                    }
                }
                // Updated on every successful fix, slow ones included, so the check above compares
                // against the previous fix.
                SystemState.mLat = lat;
                SystemState.mLong = lng;
                if (mTraceList.size() > POINT_SIZE) {
                    // Cloned before clearing, so new fixes cannot change the batch sent for
                    // correction; the result comes back through onFinished or onRequestFailed.
                    mTraceNowList = (ArrayList<TraceLocation>) mTraceList.clone();
                    mTraceList.clear();
                    mTraceClient.queryProcessedTrace(11, mTraceNowList, 1, this);
                }

            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                Logger.e("AmapError" + "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }

    private void uploadRoute(String route) {
        // Nothing is sent while a request is in flight, or when routeJson is empty or is the JSON
        // of an empty list.
        if (uploading || TextUtils.isEmpty(routeJson) || "[]".equals(routeJson)) {
            return;
        }
        // A copy of what this request carries, taken now so that points added while it is in
        // flight stay pending after removeAll.
        final ArrayList<UploadGpsBean> sent = new ArrayList<>(pendingGpsBeans);
        XUtilsHelper<BaseBean> xuhGetUpData = new XUtilsHelper(context, SystemState.Root_Url_new + SystemState.route, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Cleared on every reply, so the next message can start a request.
                uploading = false;
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    baseBean = (BaseBean) msg.obj;
                    baseBean.getMsg();
                    // Sent points are dropped only on success, so a failed upload is repeated on later ticks.
                    pendingGpsBeans.removeAll(sent);
                    // An empty string is stored when nothing remains, and the guard above skips
                    // it.
                    routeJson = pendingGpsBeans.isEmpty() ? "" : new Gson().toJson(pendingGpsBeans);
                }
                return true;
            }
        }));
uploading = true;
// route is the routeJson value passed in by handler, sent with the id from startUploadGps and
// TaskListActivity.CAR_NO.
xuhGetUpData.setRequestParamsRealPost(new String[][]{{"recordGuid", id}, {"carNo", TaskListActivity.CAR_NO}, {"routeJson", route}});
xuhGetUpData.sendPostAutoPaserNoDialogReal(baseBean,BaseBean.class);
    }

    /**
     * 结束后停止定位
     */
    public void stop() {
        // shutdown lets a tick that is already running finish but starts no more. Messages already
        // queued on handler can still upload; nothing else flushes the pending points.
        mTraceClient.stopTrace();
        executorService.shutdown();
    }
}
