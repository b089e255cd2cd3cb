package io.flutter.plugin.common;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Flutter's messenger between Dart and the platform (the Flutter host, not served).
 * There is no codec: a caller playing the Dart side sends a MethodCall on a channel name and gets
 * the reply through its Result, from the handler registered there.
 */
public class BinaryMessenger {
    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();

    public void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler) {
        handlers.put(channel, handler);
    }

    public void send(String channel, MethodCall call, MethodChannel.Result callback) {
        MethodChannel.MethodCallHandler handler = handlers.get(channel);
        if (handler == null) {
            callback.notImplemented();
            return;
        }
        try {
            handler.onMethodCall(call, callback);
        } catch (RuntimeException e) {
            // Flutter's method channels also send the stack trace as details; here the details are
            // null.
            callback.error("error", e.getMessage(), null);
        }
    }
}
