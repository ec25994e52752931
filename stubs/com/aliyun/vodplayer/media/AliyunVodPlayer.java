// Stand-in for AliyunVodPlayer of the Aliyun VOD player SDK, which no registry serves. A player is a device and there is
// no decoder here: this keeps the player's state (prepare/start/pause/stop/seek), reports duration and position from
// it and calls the registered listeners on the main thread. The media length is unknown without a decoder: 0 unless a
// test gives it with setMediaDuration; with a length, playing reaches the end and calls onCompletion (or loops).
package com.aliyun.vodplayer.media;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.SurfaceHolder;

public class AliyunVodPlayer implements IAliyunVodPlayer {
    public static final int ERROR_INVALID_SOURCE = -1;
    private static long mediaDuration;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private PlayerState state = PlayerState.Idle;
    private boolean autoPlay;
    private boolean circlePlay;
    private long duration;
    private long position;
    private long startedAt;
    private SurfaceHolder display;
    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnErrorListener onErrorListener;
    private OnSeekCompleteListener onSeekCompleteListener;

    private final Runnable reachEnd = new Runnable() {
        @Override
        public void run() {
            if (circlePlay) {
                position = 0;
                startedAt = SystemClock.elapsedRealtime();
                handler.postDelayed(this, duration);
                return;
            }
            position = duration;
            state = PlayerState.Completed;
            if (onCompletionListener != null) onCompletionListener.onCompletion();
        }
    };

    /**
     * The context is ignored and no decoder or render engine is created, unlike the SDK.
     */
    public AliyunVodPlayer(Context context) {
    }

    /** Test hook: length in ms of the media the next prepared sources have (0 = unknown). */
    public static void setMediaDuration(long ms) {
        mediaDuration = ms;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setCirclePlay(boolean circlePlay) {
        this.circlePlay = circlePlay;
    }

    public void setDisplay(SurfaceHolder holder) {
        // Only stored: nothing is drawn on the surface, whereas the SDK renders the video onto it.
        display = holder;
    }

    public void setOnPreparedListener(OnPreparedListener l) {
        onPreparedListener = l;
    }

    public void setOnCompletionListener(OnCompletionListener l) {
        onCompletionListener = l;
    }

    public void setOnErrorListener(OnErrorListener l) {
        onErrorListener = l;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener l) {
        onSeekCompleteListener = l;
    }

    public void prepareAsync(AliyunPlayAuth auth) {
        // Valid here means only a non-empty vid and play auth; the SDK also checks the credentials
        // with its service.
        prepare(auth != null && !TextUtils.isEmpty(auth.getVid()) && !TextUtils.isEmpty(auth.getPlayAuth()));
    }

    public void prepareAsync(AliyunLocalSource source) {
        prepare(source != null && !TextUtils.isEmpty(source.getSource()));
    }

    private void prepare(final boolean valid) {
        handler.removeCallbacks(reachEnd);
        state = PlayerState.Idle;
        position = 0;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (state == PlayerState.Released) return;
                if (!valid) {
                    state = PlayerState.Error;
                    if (onErrorListener != null) onErrorListener.onError(ERROR_INVALID_SOURCE, 0, "invalid source");
                    return;
                }
                // Duration comes from the static test value, not from the media as in the SDK, so
                // it stays 0 unless setMediaDuration was called.
                duration = mediaDuration;
                state = PlayerState.Prepared;
                if (onPreparedListener != null) onPreparedListener.onPrepared();
                if (autoPlay) start();
            }
        });
    }

    public void start() {
        if (state != PlayerState.Prepared && state != PlayerState.Paused && state != PlayerState.Completed) return;
        if (state == PlayerState.Completed) position = 0;
        state = PlayerState.Started;
        startedAt = SystemClock.elapsedRealtime();
        scheduleEnd();
    }

    public void resume() {
        start();
    }

    public void pause() {
        if (state != PlayerState.Started) return;
        position = getCurrentPosition();
        state = PlayerState.Paused;
        handler.removeCallbacks(reachEnd);
    }

    public void stop() {
        if (state == PlayerState.Released) return;
        handler.removeCallbacks(reachEnd);
        position = 0;
        state = PlayerState.Stopped;
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        state = PlayerState.Released;
        display = null;
    }

    public void seekTo(int ms) {
        if (state == PlayerState.Idle || state == PlayerState.Released || state == PlayerState.Error) return;
        position = Math.max(0, duration > 0 ? Math.min(ms, duration) : ms);
        if (state == PlayerState.Started) {
            startedAt = SystemClock.elapsedRealtime();
            scheduleEnd();
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onSeekCompleteListener != null) onSeekCompleteListener.onSeekComplete();
            }
        });
    }

    private void scheduleEnd() {
        handler.removeCallbacks(reachEnd);
        if (duration > 0) handler.postDelayed(reachEnd, Math.max(0, duration - position));
    }

    public long getDuration() {
        return duration;
    }

    public long getCurrentPosition() {
        if (state != PlayerState.Started) return position;
        long now = position + SystemClock.elapsedRealtime() - startedAt;
        return duration > 0 ? Math.min(now, duration) : now;
    }

    public boolean isPlaying() {
        return state == PlayerState.Started;
    }

    public PlayerState getPlayerState() {
        return state;
    }
}
