package io.flutter.embedding.engine;

import android.app.Activity;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.PluginRegistry;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.plugin.common.BinaryMessenger;

/**
 * Stand-in for Flutter's engine (the Flutter host, not served): it attaches each plugin added to
 * itself and then, once the engine is attached to an activity, to that activity, as Flutter does.
 * Its dartExecutor is the messenger through which a caller plays the Dart side.
 */
public class FlutterEngine {
    private final BinaryMessenger dartExecutor = new BinaryMessenger();
    private Activity activity;

    public BinaryMessenger getDartExecutor() {
        return dartExecutor;
    }

    public PluginRegistry getPlugins() {
        // Each add attaches again, even a duplicate class, which Flutter's registry skips with a
        // warning.
        return plugin -> {
            plugin.onAttachedToEngine(new FlutterPlugin.FlutterPluginBinding(dartExecutor));
            if (activity != null && plugin instanceof ActivityAware) {
                ((ActivityAware) plugin).onAttachedToActivity(() -> activity);
            }
        };
    }

    public void attachToActivity(Activity activity) {
        this.activity = activity;
    }
}
