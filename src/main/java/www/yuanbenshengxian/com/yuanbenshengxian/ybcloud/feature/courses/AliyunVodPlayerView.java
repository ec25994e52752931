/*
 * Wraps the player and its controls so that every state change goes through updatePlayState.
 * Start, pause, stop, prepare, completion and error each refresh the buttons and the seek bar,
 * then restart the half-second progress loop only while the player reports playing. The progress
 * loop and the refresh after preparation are posted to a main-looper Handler, and onDestroy clears
 * every pending post before it releases the player. ControlView is an inner class, so its button
 * and seek bar handlers call this view's start, pause and seekTo.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.courses;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.aliyun.vodplayer.media.AliyunPlayAuth;
import com.aliyun.vodplayer.media.AliyunVodPlayer;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;

import java.util.Locale;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.util.FloatWindowManager;

/**
 * 播放器视图: an AliyunVodPlayer drawing on a SurfaceView, with a ControlView that drives the
 * play/pause buttons and the seek bar given to it by the screens. Used on the video course page
 * (from XML) and, without a parent, by MediaService as the audio player. After onDestroy the
 * player is released and getmControlView() returns null, which tells MediaService to make a new
 * view.
 */
public class AliyunVodPlayerView extends RelativeLayout {
    /** seek bar refresh while playing, in ms */
    private static final int PROGRESS_INTERVAL = 500;
    /**
     * Bound to the main looper, so posted progress and state updates run on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AliyunVodPlayer mAliyunVodPlayer;
    private ControlView mControlView;
    /**
     * The screen's own prepared callback, called before the internal state refresh; a later
     * setOnPreparedListener replaces the earlier one.
     */
    private IAliyunVodPlayer.OnPreparedListener mOutPreparedListener;

    /**
     * Refreshes the seek bar and re-posts itself 500 ms later while playing, so the loop ends by
     * itself once playback stops.
     */
    private final Runnable mProgressUpdater = new Runnable() {
        @Override
        public void run() {
            if (mControlView != null) {
                mControlView.updateProgress();
            }
            if (isPlaying()) {
                mHandler.postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    /**
     * Lets the prepared callback put the state refresh on a later turn of the main thread.
     */
    private final Runnable mStateUpdater = new Runnable() {
        @Override
        public void run() {
            updatePlayState();
        }
    };

    public AliyunVodPlayerView(Context context) {
        this(context, null);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initVideoView();
    }

    private void initVideoView() {
        SurfaceView surfaceView = new SurfaceView(getContext());
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mAliyunVodPlayer = new AliyunVodPlayer(getContext());
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // The null check covers a surface created after onDestroy has released the player.
                if (mAliyunVodPlayer != null) {
                    mAliyunVodPlayer.setDisplay(holder);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
            }
        });
        mAliyunVodPlayer.setOnPreparedListener(new IAliyunVodPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                // The screen's listener runs first, so a seek it starts, such as a resume
                // position, is issued before the play state is refreshed.
                if (mOutPreparedListener != null) {
                    mOutPreparedListener.onPrepared();
                }
                // with auto play the player starts right after this callback
                mHandler.post(mStateUpdater);
            }
        });
        mAliyunVodPlayer.setOnCompletionListener(new IAliyunVodPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                updatePlayState();
            }
        });
        mAliyunVodPlayer.setOnErrorListener(new IAliyunVodPlayer.OnErrorListener() {
            @Override
            public void onError(int errorCode, int errorEvent, String errorMsg) {
                updatePlayState();
            }
        });
        mAliyunVodPlayer.setOnSeekCompleteListener(new IAliyunVodPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete() {
                if (mControlView != null) {
                    mControlView.updateProgress();
                }
            }
        });
        // Created last, after the player and its listeners. Only onDestroy sets it back to null.
        mControlView = new ControlView();
    }

    public void setAutoPlay(boolean autoPlay) {
        mAliyunVodPlayer.setAutoPlay(autoPlay);
    }

    /**
     * Prepares the video given by its id and play credential; with auto play on, it starts once
     * prepared. circlePlay replays the item from the start when it ends.
     */
    public void setAuthInfo(AliyunPlayAuth aliyunPlayAuth, boolean circlePlay) {
        // After onDestroy the player is null and the call is ignored.
        if (mAliyunVodPlayer == null) {
            return;
        }
        mAliyunVodPlayer.setCirclePlay(circlePlay);
        // prepareAsync returns at once. The refresh below shows the not-yet-playing state until
        // onPrepared posts another refresh.
        mAliyunVodPlayer.prepareAsync(aliyunPlayAuth);
        updatePlayState();
    }

    public void setOnPreparedListener(IAliyunVodPlayer.OnPreparedListener listener) {
        mOutPreparedListener = listener;
    }

    public ControlView getmControlView() {
        return mControlView;
    }

    public void start() {
        if (mAliyunVodPlayer != null) {
            mAliyunVodPlayer.start();
            updatePlayState();
        }
    }

    public void pause() {
        if (mAliyunVodPlayer != null) {
            mAliyunVodPlayer.pause();
            updatePlayState();
        }
    }

    public boolean isPlaying() {
        return mAliyunVodPlayer != null && mAliyunVodPlayer.isPlaying();
    }

    public void seekTo(int position) {
        if (mAliyunVodPlayer != null) {
            // No state refresh happens here; the seek-complete listener refreshes the progress
            // once the player has moved.
            mAliyunVodPlayer.seekTo(position);
        }
    }

    public long getDuration() {
        // Returns 0 once the player is released, so updateProgress then shows 0:00 and sets the
        // bar's max to 0.
        return mAliyunVodPlayer == null ? 0 : mAliyunVodPlayer.getDuration();
    }

    public long getCurrentPosition() {
        return mAliyunVodPlayer == null ? 0 : mAliyunVodPlayer.getCurrentPosition();
    }

    public void onStop() {
        if (mAliyunVodPlayer != null) {
            mAliyunVodPlayer.stop();
            updatePlayState();
        }
    }

    public void onDestroy() {
        // Both runnables are cleared first so that no pending post reaches the released player.
        mHandler.removeCallbacksAndMessages(null);
        if (mAliyunVodPlayer != null) {
            mAliyunVodPlayer.release();
            mAliyunVodPlayer = null;
        }
        mControlView = null;
    }

    private void updatePlayState() {
        // Removing before re-posting keeps repeated state changes from stacking several progress
        // loops.
        mHandler.removeCallbacks(mProgressUpdater);
        if (mControlView != null) {
            mControlView.updatePlayBtn();
            mControlView.updateProgress();
        }
        if (isPlaying()) {
            mHandler.postDelayed(mProgressUpdater, PROGRESS_INTERVAL);
        }
        // Every state change also refreshes the floating window's visibility.
        FloatWindowManager.setFloatWindowVisible();
    }

    /**
     * Minutes are not wrapped into hours: 3725000 ms is 3725 s, shown as 62:05.
     */
    private static String formatTime(long ms) {
        long seconds = ms / 1000;
        return String.format(Locale.CHINA, "%d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * The player's controls: the screen's play/pause button, the floating window's play button and
     * the seek bar with its total and current time labels.
     */
    public class ControlView {
        /**
         * The screens attach these views after construction. Any of them may be null, and each
         * update skips the null ones.
         */
        private ImageView mPlayBtn;
        private ImageView mPopPlayBtn;
        private SeekBar mSeekBar;
        private TextView mTotalTime;
        private TextView mNowTime;
        /**
         * True while the user drags the thumb, so the progress loop does not pull the thumb or the
         * current-time label back to the playing position.
         */
        private boolean isSeeking = false;

        public ImageView getmPlayBtn() {
            return mPlayBtn;
        }

        /**
         * With null no listener is set. Either way the icon is refreshed at once to match the
         * current state.
         */
        public void setPlayBtn(ImageView playBtn) {
            mPlayBtn = playBtn;
            if (mPlayBtn != null) {
                mPlayBtn.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switchPlayState();
                    }
                });
            }
            updatePlayBtn();
        }

        public void setPopPlayBtn(ImageView popPlayBtn) {
            mPopPlayBtn = popPlayBtn;
            if (mPopPlayBtn != null) {
                mPopPlayBtn.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switchPlayState();
                    }
                });
            }
            updatePlayBtn();
        }

        public void setSeekBar(SeekBar seekBar, TextView totalTime, TextView nowTime) {
            mSeekBar = seekBar;
            mTotalTime = totalTime;
            mNowTime = nowTime;
            if (mSeekBar != null) {
                mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        if (fromUser && mNowTime != null) {
                            // While dragging, the current-time label follows the thumb. Progress
                            // is in ms because the bar's max is set to the duration in ms.
                            mNowTime.setText(formatTime(progress));
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                        isSeeking = true;
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        isSeeking = false;
                        // The seek happens only on release, using the thumb position in ms.
                        seekTo(seekBar.getProgress());
                    }
                });
            }
            updateProgress();
        }

        private void switchPlayState() {
            if (isPlaying()) {
                pause();
            } else {
                start();
            }
        }

        void updatePlayBtn() {
            boolean playing = isPlaying();
            if (mPlayBtn != null) {
                mPlayBtn.setImageResource(playing ? R.drawable.ic_float_stop : R.drawable.ic_float_play);
            }
            if (mPopPlayBtn != null) {
                mPopPlayBtn.setImageResource(playing ? R.drawable.ic_float_stop : R.drawable.ic_float_play);
            }
        }

        void updateProgress() {
            long duration = getDuration();
            long position = getCurrentPosition();
            if (mSeekBar != null && !isSeeking) {
                // Duration and position are cast to int, so the bar counts milliseconds. The max
                // is set again on every update because the duration is known only after prepare.
                mSeekBar.setMax((int) duration);
                mSeekBar.setProgress((int) position);
            }
            if (mTotalTime != null) {
                // The total time is written even while dragging; only the position fields wait for
                // the drag to end.
                mTotalTime.setText(formatTime(duration));
            }
            if (mNowTime != null && !isSeeking) {
                mNowTime.setText(formatTime(position));
            }
        }
    }
}
