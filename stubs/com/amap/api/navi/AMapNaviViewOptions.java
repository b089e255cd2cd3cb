package com.amap.api.navi;

/** Stand-in for AMap's navigation view settings (the SDK runs on native code): a few of them, each kept as set. */
public class AMapNaviViewOptions {
    private boolean layoutVisible = true;
    private boolean trafficLayerEnabled = true;
    private boolean autoLockCar = true;
    private int tilt = 35;

    public void setLayoutVisible(boolean visible) {
        layoutVisible = visible;
    }

    public boolean isLayoutVisible() {
        return layoutVisible;
    }

    public void setTrafficLayerEnabled(boolean enabled) {
        trafficLayerEnabled = enabled;
    }

    public boolean isTrafficLayerEnabled() {
        return trafficLayerEnabled;
    }

    public void setAutoLockCar(boolean autoLock) {
        autoLockCar = autoLock;
    }

    public boolean isAutoLockCar() {
        return autoLockCar;
    }

    public void setTilt(int tilt) {
        this.tilt = tilt;
    }

    public int getTilt() {
        return tilt;
    }
}
