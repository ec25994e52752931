/*
 * Hosts one AliyunVodPlayer per service instance, built in onCreate with autoplay off and looping
 * on, then stopped and released in onDestroy. MyBinder exposes the MyOperation controls over that
 * player: setPlayAuth prepares a source and the play methods start it. MyConn stores the binder it
 * receives in the static myBinder, so every MyConn forwards setPlayAuth to the binder that
 * connected last.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.courses;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;

import com.aliyun.vodplayer.media.AliyunPlayAuth;
import com.aliyun.vodplayer.media.AliyunVodPlayer;

/**
 * 专辑音频播放服务
 */

public class CourseAudioService extends Service {
    /**
     * Static, so it is shared by all MyConn instances; it stays null until onServiceConnected
     * first runs.
     */
    private static MyBinder myBinder;
    private boolean isStopThread;
    private AliyunVodPlayer aliyunVodPlayer;
    private AliyunPlayAuth auth;

    public CourseAudioService() {
    }

    public CourseAudioService(AliyunVodPlayer avp, AliyunPlayAuth auth, boolean isStopThread,
                              Context con) {
        super();
        this.aliyunVodPlayer = avp;
        this.auth = auth;
        this.isStopThread = isStopThread;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        aliyunVodPlayer = new AliyunVodPlayer(getApplicationContext());
        // With autoplay off, prepareAsync in setPlayAuth only prepares the source, and playback
        // waits for play, moveon or rePlay; circle play restarts the source when it ends.
        aliyunVodPlayer.setAutoPlay(false);
        aliyunVodPlayer.setCirclePlay(true);
    }

    @Override
    public void onDestroy() {
        // Stop comes before release so playback ends before the player's resources are freed.
        aliyunVodPlayer.stop();
        aliyunVodPlayer.release();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public class MyBinder extends Binder implements MyOperation {
        private AliyunPlayAuth mAuth;

        @Override
        public void play() {
            aliyunVodPlayer.start();
        }

        @Override
        public void pause() {
            // Pauses only while playing, so a call on a stopped or unprepared player does nothing.
            if (aliyunVodPlayer.isPlaying()) {
                aliyunVodPlayer.pause();
            }
        }

        @Override
        public void moveon() {
            aliyunVodPlayer.start();
        }

        @Override
        public void rePlay() {
            aliyunVodPlayer.start();
        }

        @Override
        public void setPlayAuth(AliyunPlayAuth auth) {
            mAuth = auth;
            aliyunVodPlayer.prepareAsync(mAuth);
        }

        @Override
        public void seekToPosition(int progress) {
            aliyunVodPlayer.seekTo(progress);
        }

        @Override
        public long getCurrentPosition() {
            return 0;
        }

    }

    interface MyOperation {
        void play();

        void pause();

        void moveon();

        void rePlay();

        void setPlayAuth(AliyunPlayAuth auth);

        void seekToPosition(int progress);

        long getCurrentPosition();

    }

    /**
     * 与CourseAudioService绑定
     */
    public static class MyConn implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            myBinder = (MyBinder) iBinder;

        }

        public void setPlayAuth(AliyunPlayAuth auth) {
            // Call this only after onServiceConnected; until then myBinder is null.
            myBinder.setPlayAuth(auth);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    }
}
