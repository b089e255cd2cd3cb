/*
 * Answers Flutter calls about keeping the app alive in the background: querying and requesting
 * exemption from battery optimizations, and opening manufacturer-specific settings screens. The
 * constructor registers this object on a named method channel and builds one WhiteListUtils around
 * the activity, which every branch delegates to. Each branch wraps its work in a try, turns any
 * Throwable into an error result and returns early, so each recognised method name gets one reply.
 */
package cn.dorvazo.midea_taxi;

import android.app.Activity;
import android.os.Build;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class WhiteListPlugin implements MethodChannel.MethodCallHandler {

    private WhiteListUtils mWhiteListUtils;

    private static final String CHANNEL_WHITELIST = "cn.dorvazo.midea_taxi/whiteList";
    private static final String TAG = "WhiteListPlugin";

    public WhiteListPlugin(Activity activity, BinaryMessenger binaryMessenger) {
        final MethodChannel channel = new MethodChannel(binaryMessenger, CHANNEL_WHITELIST);
        channel.setMethodCallHandler(this);

        mWhiteListUtils = new WhiteListUtils(activity);

    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if (call.method.equals("isIgnoringBatteryOptimizations")) {
            // Set from the helper only on API 23 and above; otherwise the branch returns an error
            // before success is sent.
            boolean isIgnoring = false;
            try {
                // Below API level 23 (M), Dart receives an error result rather than false.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    isIgnoring = mWhiteListUtils.isIgnoringBatteryOptimizations();
                } else {
                    result.error("暂不支持该手机", null, null);
                    return;
                }

            } catch (Throwable e) {
                e.printStackTrace();
                result.error(e.getMessage(), null, null);
                return;
            }

            result.success(isIgnoring);
        }

        // Success here only means the helper call returned without throwing; it carries no answer
        // from the user.
        if (call.method.equals("requestIgnoreBatteryOptimizations")) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    mWhiteListUtils.requestIgnoreBatteryOptimizations();

                } else {
                    result.error("暂不支持该手机", null, null);
                    return;
                }
            } catch (Throwable e) {
                e.printStackTrace();
                result.error(e.getMessage(), null, null);
                return;
            }

            result.success("success");
        }

        // Manufacturers are checked in this fixed order and only the first match's settings screen
        // is opened, so the order matters if more than one check could be true.
        if (call.method.equals("quickSetup")) {
            try {
                if (mWhiteListUtils.isHuawei()) {
                    mWhiteListUtils.goHuaweiSetting();
                } else if (mWhiteListUtils.isXiaomi()) {
                    mWhiteListUtils.goXiaomiSetting();
                } else if (mWhiteListUtils.isOPPO()) {
                    mWhiteListUtils.goOPPOSetting();
                } else if (mWhiteListUtils.isVIVO()) {
                    mWhiteListUtils.goVIVOSetting();
                } else if (mWhiteListUtils.isMeizu()) {
                    mWhiteListUtils.goMeizuSetting();
                } else if (mWhiteListUtils.isSamsung()) {
                    mWhiteListUtils.goSamsungSetting();
                } else if (mWhiteListUtils.isLeTV()) {
                    mWhiteListUtils.goLetvSetting();
                } else if (mWhiteListUtils.isSmartisan()) {
                    mWhiteListUtils.goSmartisanSetting();
                } else if (mWhiteListUtils.is360()) {
                    mWhiteListUtils.go360Setting();
                } else if (mWhiteListUtils.isOnePlus()) {
                    mWhiteListUtils.goOnePlusSetting();
                } else if (mWhiteListUtils.isNokia()) {
                    mWhiteListUtils.goNokiaSetting();
                } else {
                    // The same fixed message is sent as code, message and details, both here and
                    // when any check or settings call throws.
                    result.error("暂不支持该手机", "暂不支持该手机", "暂不支持该手机");
                    return;
                }
            } catch (Throwable e) {
                e.printStackTrace();
                result.error("暂不支持该手机", "暂不支持该手机", "暂不支持该手机");
                return;
            }

            result.success("success");
        }

        // Unlike the battery query, this check has no API-level gate; any failure becomes an error
        // with the exception message as its code.
        if (call.method.equals("isXiaomi")) {

            boolean xiaomi = false;
            try {
                xiaomi = mWhiteListUtils.isXiaomi();

            } catch (Throwable e) {
                e.printStackTrace();
                result.error(e.getMessage(), null, null);
                return;
            }

            result.success(xiaomi);
        }

        // No manufacturer or API-level check is made before calling the helper, so the result
        // depends only on whether the call throws.
        if (call.method.equals("goXiaomiBatteryStrategy")) {
            try {
                mWhiteListUtils.goXiaomiBatteryStrategy();
            } catch (Throwable e) {
                e.printStackTrace();
                result.error(e.getMessage(), null, null);
                return;
            }

            result.success("success");
        }
    }
}
