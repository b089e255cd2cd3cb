package com.umeng.commonsdk;

import android.content.Context;

/**
 * Stand-in for Umeng's UMConfigure: the served SDK (com.umeng.umsdk:common:9.8.9) holds bytecode
 * that the JVM refuses to verify, so it cannot run here. It keeps what the app pre-initialises it
 * with; nothing is sent to Umeng.
 */
public class UMConfigure {
    public static Context context;
    public static String appKey;
    public static String channel;
    public static boolean logEnabled;

    public static void preInit(Context ctx, String key, String channelName) {
        context = ctx;
        appKey = key;
        channel = channelName;
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }
}
