package com.amap.api.navi;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for AMap's navigation map view (its map is drawn by native code): it keeps the show
 * mode and options it is given, which a caller can read. It draws nothing.
 */
public class AMapNaviView extends FrameLayout {
    public int showMode;
    private AMapNaviViewOptions viewOptions = new AMapNaviViewOptions();

    public AMapNaviView(Context context) {
        super(context);
    }

    public void setShowMode(int showMode) {
        this.showMode = showMode;
    }

    public void setViewOptions(AMapNaviViewOptions options) {
        viewOptions = options;
    }

    public AMapNaviViewOptions getViewOptions() {
        return viewOptions;
    }
}
