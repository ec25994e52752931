// Stand-in for IAliyunVodPlayer of the Aliyun VOD player SDK, which no registry serves: the player state and listeners.
package com.aliyun.vodplayer.media;

public interface IAliyunVodPlayer {
    enum PlayerState {Idle, Prepared, Started, Paused, Stopped, Completed, Released, Error}

    interface OnPreparedListener {
        void onPrepared();
    }

    interface OnCompletionListener {
        void onCompletion();
    }

    interface OnErrorListener {
        void onError(int errorCode, int errorEvent, String errorMsg);
    }

    interface OnSeekCompleteListener {
        void onSeekComplete();
    }
}
