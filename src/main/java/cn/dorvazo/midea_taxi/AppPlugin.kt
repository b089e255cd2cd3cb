/*
 * Registers this app's method-channel handlers once an activity is attached, using the messenger
 * kept from the engine binding. The detach and config-change callbacks do nothing.
 */
package cn.dorvazo.midea_taxi

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding

class AppPlugin : FlutterPlugin, ActivityAware {

    var binding: FlutterPlugin.FlutterPluginBinding? = null

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        this.binding = binding;
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
    }

    /**
     * Nothing is registered if no engine binding was stored. Each call builds new handlers, which
     * replace any handlers already set on the same channel names.
     */
    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        this.binding?.binaryMessenger?.let {
            WhiteListPlugin(binding.activity, it)
            BackPressedPlugin(binding.activity, it)
            TLogPlugin (it)
            InstallPlugin(binding.activity, it)
        }
    }

    override fun onDetachedFromActivityForConfigChanges() {
    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
    }

    override fun onDetachedFromActivity() {
    }

}
