/*
 * Handles a Flutter channel call that changes the navigation view's show mode. with() stores the
 * navigator and view, then onMethodCall reads the "showMode" argument, applies it to the stored
 * view and replies success.
 */
package me.nordador.amapbase.navi

import android.util.Log
import com.amap.api.navi.AMapNavi
import com.amap.api.navi.AMapNaviView
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import me.nordador.amapbase.MapNaviMethodHandler

object SetShowMode : MapNaviMethodHandler {
    lateinit var mapNavi: AMapNavi
    lateinit var mapNaviView: AMapNaviView

    override fun with(aMapNavi: AMapNavi, aMapNaviView: AMapNaviView): SetShowMode = apply {
        mapNavi = aMapNavi
        mapNaviView = aMapNaviView
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        Log.d("AMapNaviController", "SetShowMode::" + call.arguments.toString())
        val mode = call.argument<Int>("showMode")
        // A missing or null showMode argument falls back to 1.
        mapNaviView.setShowMode(mode ?: 1)
        result.success("调用成功")
    }
}
