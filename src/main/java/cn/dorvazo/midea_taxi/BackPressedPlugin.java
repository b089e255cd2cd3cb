/*
 * Lets the Flutter side handle a back press by sending the app's task to the background instead of
 * finishing the activity. The constructor registers this object on a named method channel, so the
 * activity and messenger must be supplied before Dart calls arrive.
 */
package cn.dorvazo.midea_taxi;

import android.app.Activity;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class BackPressedPlugin implements MethodChannel.MethodCallHandler {
    private static final String CHANNEL_BACKPRESSED = "cn.dorvazo.midea_taxi/backpressed";
    private Activity mActivity;

    public BackPressedPlugin(Activity activity, BinaryMessenger binaryMessenger) {
        mActivity = activity;
        final MethodChannel channel = new MethodChannel(binaryMessenger, CHANNEL_BACKPRESSED);
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if (call.method.equals("onBackPressed")) {
            try {
                // With false, the task is moved back only when this activity is its root; the
                // returned boolean is ignored.
                mActivity.moveTaskToBack(false);
            } catch (Throwable e) {
                e.printStackTrace();
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success("success");
        }
    }
}
