/*
 * Lets Flutter set up its engine first, then adds AppPlugin so the Dart side can reach it.
 */
package cn.dorvazo.midea_taxi

import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine

class MainActivity : FlutterActivity() {

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)
        flutterEngine.plugins.add(AppPlugin())
    }
}
