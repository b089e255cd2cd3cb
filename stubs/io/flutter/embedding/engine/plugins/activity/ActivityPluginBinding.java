package io.flutter.embedding.engine.plugins.activity;

import android.app.Activity;

/** Stand-in for Flutter's binding of a plugin to the activity (the Flutter host, not served). */
public interface ActivityPluginBinding {
    /**
     * Flutter's binding also registers result and permission listeners.
     */
    Activity getActivity();
}
