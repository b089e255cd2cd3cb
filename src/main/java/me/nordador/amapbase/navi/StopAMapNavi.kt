/*
 * Stops the current navigation on the stored AMapNavi when invoked from Flutter, then replies with
 * a fixed success string. The call's arguments are logged but never read.
 */
package me.nordador.amapbase.navi

import android.util.Log
import com.amap.api.navi.AMapNavi
import com.amap.api.navi.AMapNaviView
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import me.nordador.amapbase.MapNaviMethodHandler

object StopAMapNavi : MapNaviMethodHandler {
    /**
     * This object is a singleton, so its state is shared: each with() call replaces the navigator
     * used by all later calls.
     */
    lateinit var mapNavi: AMapNavi
    lateinit var mapNaviView: AMapNaviView

    override fun with(aMapNavi: AMapNavi, aMapNaviView: AMapNaviView): StopAMapNavi = apply {
        mapNavi = aMapNavi
        mapNaviView = aMapNaviView
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        Log.d("AMapNaviController", "StopAMapNavi::" + call.arguments.toString())
        mapNavi.stopNavi()
        result.success("调用成功")
    }
}
