// Stand-in for AMapTrackClient of the AMap track (Falcon) SDK, which no registry serves: only the members this app calls.
// There is no track server here: the client keeps the service/gather state and answers the listener at once with the
// status codes the app checks (2005 started, 2007 already started, 2014 stopped, 2010 gathering, 2009 already
// gathering, 2013 gather stopped). No points are uploaded.
package com.amap.api.track;

import android.content.Context;

public class AMapTrackClient {
    public static final int START_TRACK_SUCCEED = 2005;
    public static final int TRACK_ALREADY_STARTED = 2007;
    public static final int START_GATHER_ALREADY_STARTED = 2009;
    public static final int START_GATHER_SUCCEED = 2010;
    public static final int STOP_GATHER_SUCCEED = 2013;
    public static final int STOP_TRACK_SUCCEED = 2014;

    private final Context context;
    private int gatherInterval;
    private int packInterval;
    private int cacheSize;
    private int locationMode;
    private long trackId;
    private TrackParam trackParam;
    private boolean gathering;

    public AMapTrackClient(Context context) {
        this.context = context;
    }

    public void setInterval(int gatherIntervalSeconds, int packIntervalSeconds) {
        gatherInterval = gatherIntervalSeconds;
        packInterval = packIntervalSeconds;
    }

    public void setCacheSize(int sizeMb) {
        cacheSize = sizeMb;
    }

    public void setLocationMode(int mode) {
        locationMode = mode;
    }

    public void setTrackId(long trackId) {
        this.trackId = trackId;
    }

    public long getTrackId() {
        return trackId;
    }

    public boolean isTrackStarted() {
        return trackParam != null;
    }

    public boolean isGathering() {
        return gathering;
    }

    public void startTrack(TrackParam param, OnTrackLifecycleListener listener) {
        boolean already = trackParam != null && trackParam.getServiceId() == param.getServiceId()
                && trackParam.getTerminalId() == param.getTerminalId();
        trackParam = param;
        trackId = param.getTrackId();
        listener.onStartTrackCallback(already ? TRACK_ALREADY_STARTED : START_TRACK_SUCCEED,
                already ? "track service already started" : "track service started");
    }

    public void stopTrack(TrackParam param, OnTrackLifecycleListener listener) {
        trackParam = null;
        gathering = false;
        listener.onStopTrackCallback(STOP_TRACK_SUCCEED, "track service stopped");
    }

    public void startGather(OnTrackLifecycleListener listener) {
        boolean already = gathering;
        gathering = true;
        listener.onStartGatherCallback(already ? START_GATHER_ALREADY_STARTED : START_GATHER_SUCCEED,
                already ? "gather already started" : "gather started");
    }

    public void stopGather(OnTrackLifecycleListener listener) {
        gathering = false;
        listener.onStopGatherCallback(STOP_GATHER_SUCCEED, "gather stopped");
    }
}
