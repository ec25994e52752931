/*
 * Bound service that keeps a single static player view and plays whatever play auth a client hands
 * it. A client binds, receives MyBinder and calls setAuth with the auth, the item's guid and vid,
 * its title, a saved position as a percentage, and the duration. iniMediaPlayerFile then builds
 * the player if needed, applies the auth and arms a one-time seek. The guid and vid kept in static
 * fields are what updateProgress later reports along with the played percentage, and closeMedia
 * reports before stopping the player.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.courses;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;

import com.aliyun.vodplayer.media.AliyunPlayAuth;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;

import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseResult;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.DefaultObserver;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.RxTransformers;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.util.FloatWindowManager;

/**
 * 用于音频视频播放服务
 */
public class MediaService extends Service {
    /**
     * Set only when an auth is applied, so they name the item last given to the player.
     */
    private static String guid = "";
    private static String mVid = "";
    private MyBinder mBinder = new MyBinder();
    private AliyunPlayAuth mAuth = null;
    /**
     * Static, so one player is shared by every service instance. onUnbind stops and destroys it
     * but leaves the field set; onDestroy also clears the field.
     */
    public static AliyunVodPlayerView mMediaPlayer;
    /**
     * Saved position as a percentage of mDuration. The prepared listener uses it once and then
     * clears it.
     */
    public static String mCoursePlayPos = "";
    public static String mDuration = "";
    public static Context mContext;
    private SharedPreferences sharedPreferences = null;

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        if (mMediaPlayer != null) {
            mMediaPlayer.onStop();
            mMediaPlayer.onDestroy();
        }
        return super.onUnbind(intent);
    }

    private void iniMediaPlayerFile(Context context,String guid,String vid,String musicTitle,String coursePlayPos,String duration) {
        mCoursePlayPos = coursePlayPos;
        mDuration = duration;
        if(context!=null&&mMediaPlayer==null){
            mMediaPlayer = new AliyunVodPlayerView(context);
            mMediaPlayer.setAutoPlay(true);
        }
        if (mMediaPlayer.getmControlView() == null) {
            mMediaPlayer = new AliyunVodPlayerView(context);
            mMediaPlayer.setAutoPlay(true);
        }
        // The current track is paused before the new auth is applied. Without an auth, the
        // existing player keeps its source, and the guid, vid and floating-window title stay
        // unchanged.
        if (mAuth != null&&mMediaPlayer!=null) {
            mMediaPlayer.pause();
            mMediaPlayer.setAuthInfo(mAuth, false);
            MediaService.guid = guid;
            MediaService.mVid=vid;
            FloatWindowManager.setVoiceInfo(musicTitle,guid);
        }
        // Each call replaces any earlier listener. Example: mCoursePlayPos "25" and mDuration
        // "240000" give 25 / 100 * 240000 = 60000, which is passed to seekTo.
        mMediaPlayer.setOnPreparedListener(new IAliyunVodPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                if (mCoursePlayPos != null && !TextUtils.isEmpty(mCoursePlayPos)) {
                    double duration =Double.parseDouble(mDuration);
                    double seekformate = Double.parseDouble(mCoursePlayPos);
                    int pos = (int) (seekformate / 100 * duration);
                    mMediaPlayer.seekTo(pos);
                    // Cleared so that later prepares of the same player do not seek again.
                    mCoursePlayPos = "";
                }
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMediaPlayer != null) {
            mMediaPlayer.onStop();
            mMediaPlayer.onDestroy();
            mMediaPlayer = null;
        }
        // Drops the static reference so the client's context is not held after the service ends.
        mContext = null;
    }

    public class MyBinder extends Binder {

        //更新节目播放进度
        public void updateProgress() {
            // Example: position 30000 of a total of 120000 gives 0.25, reported as 25, and a total
            // of 0 reports 0. The total is sent as the double's string, such as 120000.0.
            double currentPos = getPlayPosition();
            double total = getProgress();
            double pos = 0;
            if (total != 0) {
                pos = currentPos / total;
            }
            int position = (int) (pos * 100);
            ApiServiceManager.getApiService().exit(guid,mVid, position + "",total+"")
                    .compose(RxTransformers.transformWithOutAc())
                    .subscribe(new DefaultObserver<BaseResult<String>>((Activity) mContext, false) {
                        @Override
                        public void onSuccess(BaseResult<String> data) {

                        }
                    });


        }
        //设置mAuth
        public void setAuth(AliyunPlayAuth auth,String guid,String vid,String voinfo,Context context,String coursePlayPos,String duration) {
            mAuth = auth;
            mContext=context;
            iniMediaPlayerFile(context,guid,vid,voinfo,coursePlayPos,duration);
        }

        //上报进度后停止并销毁播放器
        public void closeMedia() {
            // Reports progress while the player still holds its position, then stops and destroys
            // it. The field stays set.
            if (mMediaPlayer != null) {
                updateProgress();
                mMediaPlayer.onStop();
                mMediaPlayer.onDestroy();

            }
        }
        public String getGuid(){
            return guid;
        }

        //得到节目总时长
        public long getProgress() {
            return mMediaPlayer.getDuration();
        }

        //得到当前播放时间
        public long getPlayPosition() {
            return mMediaPlayer.getCurrentPosition();
        }
        //得到播放器
        public AliyunVodPlayerView  getPlayer(){
            return mMediaPlayer;
        }

    }
}
