/*
 * Wraps one shared AMapTrackClient so the app can start and stop track uploading and location
 * gathering for a single service, terminal and track id set. initTrack must run first: it keeps
 * the Activity, reads the last saved ids from the "data" SharedPreferences, configures the client
 * and builds the lifecycle listener that every SDK call reuses. startTrack saves new ids, starts
 * the track service (with a foreground notification on 8.0+) and asks for exemption from
 * background limits. The listener then starts gathering once the track-start callback arrives.
 * stopTrack stops gathering, then the track, and zeroes the saved ids.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.Log;

import com.amap.api.track.AMapTrackClient;
import com.amap.api.track.OnTrackLifecycleListener;
import com.amap.api.track.TrackParam;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DialogUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.PhoneSetToWhiteUtil;

/**
 * 轨迹上传封装类
 * 功能1：初始化 并获取 设置上传 serviceId terminalId trackId
 * 功能2：根据 serviceId terminalId trackId 开启轨迹上传服务
 * 功能3：开启或者停止定位信息上传
 * 功能关闭服务
 */
public class TrackUploadService {
    /**
     * Uses the runtime class name as the log tag for every Log call in this class.
     */
    private final String TAG = this.getClass().getName();
    private static final String CHANNEL_ID_SERVICE_RUNNING ="CHANNEL_ID_SERVICE_RUNNING" ;
    /**
     * Stays null until initTrack runs; every start and stop method dereferences it, so calling
     * them earlier throws NullPointerException.
     */
    private AMapTrackClient aMapTrackClient = null;
    /**
     * Rebuilt on each initTrack and passed to every SDK call, so all start and stop results arrive
     * in the callbacks defined there.
     */
    private OnTrackLifecycleListener onTrackListener = null;
    /**
     * Kept for later preference access, the notification intent and the dialogs; each initTrack
     * replaces it, and this process-wide singleton holds the reference.
     */
    private Activity context;
    private TrackUploadService trackUploadService;
    /**
     * Ids of the current track, loaded from preferences in initTrack and overwritten by
     * startTrack; 0 means nothing was saved.
     */
    private long serviceId = 0;
    private long terminalId = 0;
    private long trackId = 0;
    /**
     * Limits onStartGatherCallback to one automatic retry after a failed gather start.
     */
    private boolean gatherRetried = false;

    /**
     * 私有化构造
     */
    private TrackUploadService(){
    }

    /**
     * 单例对象
     */
    private static class Singleton{
        /**
         * Holder idiom: the instance is created when Singleton is first loaded, which is the first
         * getInstance call, and JVM class initialization makes that happen only once even across
         * threads.
         */
        private final static TrackUploadService instance = new TrackUploadService();
    }

    /**
     * 获取单例对象
     */
    public static TrackUploadService getInstance(){
        return Singleton.instance;
    }

    /**
     * 开启上传定位信息
     */
    public void startGather(){
        // The track id is set again before each start, so a gather begun from a callback or a
        // retry uses the id most recently stored.
        aMapTrackClient.setTrackId(trackId);
        aMapTrackClient.startGather(onTrackListener);
    }

    /**
     * 停止上传定位信息
     */
    public void stopGather(){
        // Passes the shared listener, so the result arrives in onStopGatherCallback.
        aMapTrackClient.stopGather(onTrackListener);
    }


    /**
     * 初始化配置 轨迹上传 回调监听
     */
    public void initTrack(Activity context) {
        this.context = context;
        SharedPreferences preferences = context.getSharedPreferences("data", Context.MODE_PRIVATE);
        // Missing keys read as 0, which is also what stopTrack writes, so a fresh install and a
        // stopped track look the same here.
        serviceId = preferences.getLong("serviceId",0);
        terminalId = preferences.getLong("terminalId",0);
        trackId = preferences.getLong("trackId",0);
        //1.初始化轨迹服务
        if (aMapTrackClient == null) {
            // The client is created once with the application context and then reused, while the
            // settings below are applied again on every initTrack call.
            aMapTrackClient = new AMapTrackClient(context.getApplicationContext());
        }
        //2.设置轨迹服务默认配置
        // 设置采集间隔与打包间隔
        aMapTrackClient.setInterval(2, 10);
        aMapTrackClient.setCacheSize(20);
        aMapTrackClient.setLocationMode(1);

        //3.监听轨迹的回调
        onTrackListener = new OnTrackLifecycleListener() {
            //绑定服务的回调
            @Override
            public void onBindServiceCallback(int status, String msg) {
                // Only logs the result; binding does not trigger any further step.
                Log.w(TAG, "onBindServiceCallback, status: " + status + ", msg: " + msg);
                long tempServiceId = serviceId;
                long tempTrackId = trackId;
                long terminalId2 = terminalId;
            }
            //启动轨迹服务的回调
            @Override
            public void onStartTrackCallback(int status, String msg) {
                long tempServiceId = serviceId;
                long tempTrackId = trackId;
                long terminalId2 = terminalId;
                // Every branch calls startGather, so gathering is attempted after success, after a
                // repeated start and after an error alike; the error branch only logs first.
                if (status == 2005 || status == 2006) {
                    // 成功启动
                    Log.d(TAG, "启动轨迹上传服务——启动--启动启动--成功");
                    startGather();
                } else if (status == 2007) {
                    // 重复启动
                    Log.d(TAG, "轨迹上传服务——已经--已经--已经启动");
                    startGather();
                } else {
                    Log.e(TAG, "error onStartTrackCallback, status: " + status + ", msg: " + msg);
                    startGather();
                }
            }

            // Logs the outcome of the stopTrack request; nothing else reacts to it.
            @Override
            public void onStopTrackCallback(int status, String msg) {
                long tempServiceId = serviceId;
                long tempTrackId = trackId;
                long terminalId2 = terminalId;
                if (status == 2014) {
                    // 成功停止
                    Log.d(TAG, "轨迹上传服务——停止--停止停止服务成功");
                } else {
                    Log.e(TAG, "error onStopTrackCallback, status: " + status + ", msg: " + msg);
                }
            }

            @Override
            public void onStartGatherCallback(int status, String msg) {
                long tempServiceId = serviceId;
                long tempTrackId = trackId;
                long terminalId2 = terminalId;
                if (status == 2010) {
                    // 启动定位采集
                    Log.d(TAG, "定位采集开启 --开启--开启成功");
                    // Clearing the flag on success lets a later failure get its own retry.
                    gatherRetried = false;
                } else if (status == 2009) {
                    // 重复启动定位采集
                    Log.d(TAG, "定位采集已经开启--已经开启--已经开启");
                    gatherRetried = false;
                } else {
                    // 未正确启动定位采集，重试
                    Log.e(TAG, "error onStartGatherCallback, status: " + status + ", msg: " + msg);
                    // Trace: the first failure sets the flag and calls startGather again; if that
                    // retry also fails, the flag is cleared and no further call is made. A failure
                    // from a later, fresh startGather then retries once more.
                    if (!gatherRetried) {
                        gatherRetried = true;
                        startGather();
                    } else {
                        gatherRetried = false;
                    }
                }

            }

            // Logs only; stopping gathering has no follow-up step.
            @Override
            public void onStopGatherCallback(int status, String msg) {
                long tempServiceId = serviceId;
                long tempTrackId = trackId;
                long terminalId2 = terminalId;
                if (status == 2013) {
                    // 停止定位采集
                    Log.d(TAG, "定位采集停止--停止--停止成功");
                } else {
                    Log.e(TAG, "error onStopGatherCallback, status: " + status + ", msg: " + msg);
                }
            }
        };
    }

    /**
     * 开启轨迹上传服务
     */
    public void startTrack(long serviceId,long terminalId,long trackId) {
        //1.赋值服务 并保存到本地
        this.serviceId = serviceId;
        this.terminalId = terminalId;
        this.trackId = trackId;
        SharedPreferences preferences = context.getSharedPreferences("data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("serviceId",serviceId);
        editor.putLong("terminalId",terminalId);
        editor.putLong("trackId",trackId);
        // commit writes synchronously, so the ids are on disk before the service starts and
        // initTrack can read them back after a process restart.
        editor.commit();

        //2.开始服务轨迹上传
        TrackParam trackParam = new TrackParam(serviceId, terminalId);
        // 8.0及以上设置notification
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A notification is supplied only on 8.0+, and createNotification also creates the
            // channel it needs there.
            trackParam.setNotification(createNotification());
        }
        trackParam.setTrackId(trackId);
        // The result comes back in onStartTrackCallback, which then calls startGather.
        aMapTrackClient.startTrack(trackParam, onTrackListener);
        // Runs on every startTrack call, but addWhite does nothing when the app is already exempt
        // from battery optimization.
        addWhite(context);
        // The background-run dialog appears only while this flag is missing or true; it is set to
        // false right after the dialog is requested, so it shows once unless app data is cleared,
        // whatever the user chooses.
        boolean setPhoneWhite = preferences.getBoolean("setPhoneWhite",true);
        if (setPhoneWhite) {
            DialogUtils.grantPermissions(context, "设置后台长时间运行",
                    "如果已设置，请忽略!",
                    "不同手机厂商对app后台运行进行了不同的限制，如果没有设置，将可能导致轨迹距离减少，轨迹无法记录等问题。\n\n" +
                            "设置方法：\n" +
                            "设置>应用管理>app>耗电管理(类似)，选择允许后台活动",
                    new DialogUtils.OnConfirmListener() {
                        @Override
                        public void onConfirm(String text) {
                            // Confirm hands off to PhoneSetToWhiteUtil.goAppSettingDetail; cancel
                            // does nothing.
                            new PhoneSetToWhiteUtil(context).goAppSettingDetail();
                        }
                    }, new DialogUtils.OnCancelListener() {
                        @Override
                        public void onCancel() {
                        }
                    });
            editor.putBoolean("setPhoneWhite",false);
            editor.commit();
        }

    }

    /**
     * 关闭轨迹上传服务
     */
    public void stopTrack() {
        Log.d(TAG, "轨迹上传服务——停止停止-- 服务成功");
        // Gathering is stopped before the track itself, and both results report through the shared
        // listener.
        stopGather();
        aMapTrackClient.stopTrack(new TrackParam(serviceId, terminalId), onTrackListener);
        SharedPreferences preferences = context.getSharedPreferences("data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Zeroes the saved ids so the next initTrack loads 0; the in-memory fields keep their
        // values until initTrack or startTrack replaces them.
        editor.putLong("serviceId",0);
        editor.putLong("terminalId",0);
        editor.putLong("trackId",0);
        editor.commit();
    }


    /**
     * 创建Notification通知
     * 8.0使用Notification前必须创建channel，否则无法显示通知
     */
    public Notification createNotification() {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ONE_ID = "CHANNEL_ID_SERVICE_RUNNING";
            String CHANNEL_ONE_NAME = "app service";
            NotificationChannel notificationChannel = null;
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // IMPORTANCE_LOW gives a notice without sound; creating a channel with an id that
            // already exists does not add a second one, so repeated calls are harmless.
            notificationChannel = new NotificationChannel(CHANNEL_ONE_ID, CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(notificationChannel);
            builder = new Notification.Builder(context.getApplicationContext(), CHANNEL_ONE_ID);
        } else {
            builder = new Notification.Builder(context.getApplicationContext());
        }
        // Tapping the notification reopens the Activity class passed to initTrack; SINGLE_TOP with
        // CLEAR_TOP brings back an existing instance and removes activities above it instead of
        // creating a new one.
        Intent nfIntent = new Intent(context, context.getClass());
        nfIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        builder.setContentIntent(PendingIntent.getActivity(context, 0, nfIntent, 0))// 设置PendingIntent
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("猎鹰轨迹上传运行中")
                .setContentText("猎鹰轨迹上传运行中");
        return builder.build();
    }

    /**
     * 请求忽略电池优化，保持在后台运行
     * @param context
     */
    public void addWhite(Activity context){
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // isIgnoringBatteryOptimizations and the request action exist only from API 23, so older
        // devices skip the whole check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean isIgnoring = powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
            if (!isIgnoring) {
                try {
                    Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                    intent.setData(Uri.parse("package:" + context.getPackageName()));
                    context.startActivity(intent);
                } catch (Exception e) {
                    // A failure to open the system request is only printed, so startTrack goes on
                    // to the next step.
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * 按手机厂商跳转到对应的后台运行设置页
     */
    public void addPhoneWhite(){
        // Needs initTrack first for context. The checks run in a fixed order, and at most one
        // vendor settings page is opened; on an unmatched device nothing happens.
        PhoneSetToWhiteUtil phoneSetToWhiteUtil = new PhoneSetToWhiteUtil(context);
            if (phoneSetToWhiteUtil.isHuawei()) {
                phoneSetToWhiteUtil.goHuaweiSetting();
            } else if (phoneSetToWhiteUtil.isLeTV()) {
                phoneSetToWhiteUtil.goLetvSetting();
            } else if (phoneSetToWhiteUtil.isMeizu()) {
                phoneSetToWhiteUtil.goMeizuSetting();
            } else if (phoneSetToWhiteUtil.isOPPO()) {
                phoneSetToWhiteUtil.goOPPOSetting();
            } else if (phoneSetToWhiteUtil.isSamsung()) {
                phoneSetToWhiteUtil.goSamsungSetting();
            } else if (phoneSetToWhiteUtil.isVIVO()) {
                phoneSetToWhiteUtil.goVIVOSetting();
            } else if (phoneSetToWhiteUtil.isSmartisan()) {
                phoneSetToWhiteUtil.goSmartisanSetting();
            } else if (phoneSetToWhiteUtil.isXiaomi()) {
                phoneSetToWhiteUtil.goXiaomiSetting();
            }
    }
}
