package io.flutter.app;

import android.app.Application;

/**
 * Stand-in for Flutter's FlutterApplication (the Flutter host's embedding, not served). The host's
 * one loads the Flutter engine's native code; this one is a plain Application.
 */
public class FlutterApplication extends Application {
}
