/*
 * Starts navigation on the stored AMapNavi when the Flutter side invokes this handler. The
 * navigation type comes from the call's "naviType" argument.
 */
package me.nordador.amapbase.navi

import android.util.Log
import com.amap.api.navi.AMapNavi
import com.amap.api.navi.AMapNaviView
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import me.nordador.amapbase.MapNaviMethodHandler

object StartAMapNavi : MapNaviMethodHandler {
    lateinit var mapNavi: AMapNavi
    lateinit var mapNaviView: AMapNaviView

    override fun with(aMapNavi: AMapNavi, aMapNaviView: AMapNaviView): StartAMapNavi = apply {
        mapNavi = aMapNavi
        mapNaviView = aMapNaviView
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        Log.d("AMapNaviController", "StartAMapNavi::" + call.arguments.toString())
        val naviType = call.argument<Int>("naviType")
        // Without a naviType argument, type 1 is used. The success reply is sent without checking
        // what startNavi returns.
        mapNavi.startNavi(naviType ?: 1)
        result.success("调用成功")
    }
}
