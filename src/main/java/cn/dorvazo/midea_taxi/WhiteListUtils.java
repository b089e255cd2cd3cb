/*
 * Reads and opens, through the one activity it is built with, the settings that let this app run
 * in the background: whether this package is exempt from battery optimization, the system request
 * to exempt it, which vendor the device reports, and each vendor's auto-start or security screen.
 * Every brand check goes through isBrand, and every vendor screen through one of the two
 * showActivity overloads. Because of this, a screen the device lacks fails the same way whether it
 * is named by component or by package. Nothing is cached: each call reads Build and the package
 * manager again, so the calls may come in any order.
 */
package cn.dorvazo.midea_taxi;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

/**
 * Battery-optimization exemption, and each vendor's own screen where the user lets the app start
 * and run in the background. Opening a screen that the device lacks throws
 * ActivityNotFoundException.
 */
public class WhiteListUtils {

    /**
     * Supplies the package name, the power service, the package manager and the startActivity
     * calls for every method below.
     */
    private final Activity mActivity;

    public WhiteListUtils(Activity activity) {
        mActivity = activity;
    }

    /**
     * PowerManager.isIgnoringBatteryOptimizations exists from API 23 on, so this needs Android 6.0
     * or later.
     */
    public boolean isIgnoringBatteryOptimizations() {
        PowerManager powerManager = (PowerManager) mActivity.getSystemService(Context.POWER_SERVICE);
        return powerManager.isIgnoringBatteryOptimizations(mActivity.getPackageName());
    }

    public void requestIgnoreBatteryOptimizations() {
        Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
        // The dialog concerns one package only, named by its package: URI; for package
        // cn.dorvazo.midea_taxi the data is package:cn.dorvazo.midea_taxi. If no activity handles
        // the action, startActivity throws ActivityNotFoundException.
        intent.setData(Uri.parse("package:" + mActivity.getPackageName()));
        mActivity.startActivity(intent);
    }

    /**
     * Matching is on whole strings, ignoring case, against both brand and manufacturer: a device
     * reporting brand Redmi counts for isXiaomi through its second name. With no names the result
     * is false.
     */
    private static boolean isBrand(String... names) {
        for (String name : names) {
            // The literal is the receiver, so a null Build field gives false instead of throwing.
            if (name.equalsIgnoreCase(Build.BRAND) || name.equalsIgnoreCase(Build.MANUFACTURER)) {
                return true;
            }
        }
        return false;
    }

    public boolean isHuawei() {
        return isBrand("huawei", "honor");
    }

    public boolean isXiaomi() {
        return isBrand("xiaomi", "redmi");
    }

    public boolean isOPPO() {
        return isBrand("oppo");
    }

    public boolean isVIVO() {
        return isBrand("vivo");
    }

    public boolean isMeizu() {
        return isBrand("meizu");
    }

    public boolean isSamsung() {
        return isBrand("samsung");
    }

    public boolean isLeTV() {
        return isBrand("letv");
    }

    public boolean isSmartisan() {
        return isBrand("smartisan");
    }

    public boolean is360() {
        return isBrand("360");
    }

    public boolean isOnePlus() {
        return isBrand("oneplus");
    }

    public boolean isNokia() {
        return isBrand("nokia");
    }

    /** Opens the given activity of another app. */
    private void showActivity(String packageName, String activityName) {
        // The intent is explicit, so nothing checks it beforehand. A missing app or activity makes
        // startActivity throw ActivityNotFoundException, and an activity not exported to other
        // apps makes it throw SecurityException, in both cases to the go method's caller.
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(packageName, activityName));
        mActivity.startActivity(intent);
    }

    /** Opens another app at its launcher screen. */
    private void showActivity(String packageName) {
        // Null when the package is not installed or has no launcher activity.
        Intent intent = mActivity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            // Turns that null into the same exception a missing component gives, so callers handle
            // one failure for both overloads.
            throw new ActivityNotFoundException(packageName);
        }
        mActivity.startActivity(intent);
    }

    /**
     * No go method checks the brand itself, so the caller picks the one whose is check holds; on
     * any other device the screen is normally absent and the start throws.
     */
    public void goHuaweiSetting() {
        showActivity("com.huawei.systemmanager",
                "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity");
    }

    public void goXiaomiSetting() {
        showActivity("com.miui.securitycenter",
                "com.miui.permcenter.autostart.AutoStartManagementActivity");
    }

    public void goOPPOSetting() {
        showActivity("com.coloros.safecenter",
                "com.coloros.safecenter.permission.startup.StartupAppListActivity");
    }

    /**
     * The vivo, Meizu, Samsung, Smartisan and 360 methods name only a package, so that app opens
     * at whatever its launcher screen is.
     */
    public void goVIVOSetting() {
        showActivity("com.iqoo.secure");
    }

    public void goMeizuSetting() {
        showActivity("com.meizu.safe");
    }

    public void goSamsungSetting() {
        showActivity("com.samsung.android.sm_cn");
    }

    public void goLetvSetting() {
        showActivity("com.letv.android.letvsafe",
                "com.letv.android.letvsafe.AutobootManageActivity");
    }

    public void goSmartisanSetting() {
        showActivity("com.smartisanos.security");
    }

    public void go360Setting() {
        showActivity("com.qihoo360.mobilesafe");
    }

    public void goOnePlusSetting() {
        showActivity("com.oneplus.security",
                "com.oneplus.security.chainlaunch.view.ChainLaunchAppListActivity");
    }

    public void goNokiaSetting() {
        showActivity("com.evenwell.powersaving.g3",
                "com.evenwell.powersaving.g3.exception.PowerSaverExceptionActivity");
    }

    /** MIUI's battery saver settings for this app. */
    public void goXiaomiBatteryStrategy() {
        // As with the go methods, nothing checks for MIUI here: without that component
        // startActivity throws.
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.miui.powerkeeper",
                "com.miui.powerkeeper.ui.HiddenAppsConfigActivity"));
        intent.putExtra("package_name", mActivity.getPackageName());
        // loadLabel gives a CharSequence, so this extra goes in as one, unlike the String
        // package_name.
        intent.putExtra("package_label", mActivity.getApplicationInfo().loadLabel(mActivity.getPackageManager()));
        mActivity.startActivity(intent);
    }
}
