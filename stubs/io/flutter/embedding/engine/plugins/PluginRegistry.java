package io.flutter.embedding.engine.plugins;

/** Stand-in for Flutter's plugin registry of an engine (the Flutter host, not served). */
public interface PluginRegistry {
    /**
     * Flutter's registry also has get, has and remove.
     */
    void add(FlutterPlugin plugin);
}
