package com.umeng.umeng_common_sdk;

import android.content.Context;

/**
 * Stand-in for the Android class of Umeng's common SDK Flutter plugin (not served): it keeps the
 * context that setContext gives, for the plugin's calls.
 */
public class UmengCommonSdkPlugin {
    private static Context context;

    public static void setContext(Context ctx) {
        context = ctx;
    }

    public static Context getContext() {
        return context;
    }
}
