package com.amap.api.navi;

import android.content.Context;

/**
 * Stand-in for AMap's navigation engine (its routing, GPS and voice run in native code and on
 * AMap's servers): each call only changes this object's own state, which a caller can read.
 */
public class AMapNavi {
    private static AMapNavi instance;

    /** Type of the navigation running, 0 when none. */
    public int naviType;
    public boolean gpsStarted;
    public long gpsTime;
    public int gpsDistance;
    public boolean speaking;

    public static synchronized AMapNavi getInstance(Context context) {
        if (instance == null) {
            instance = new AMapNavi();
        }
        return instance;
    }

    public boolean startNavi(int naviType) {
        this.naviType = naviType;
        return true;
    }

    public void stopNavi() {
        naviType = 0;
    }

    public boolean startGPS(long time, int distance) {
        gpsStarted = true;
        gpsTime = time;
        gpsDistance = distance;
        return true;
    }

    public boolean stopGPS() {
        gpsStarted = false;
        return true;
    }

    public void startSpeak() {
        speaking = true;
    }

    public void stopSpeak() {
        speaking = false;
    }
}
