/*
 * Stops GPS updates on the stored AMapNavi, the counterpart of the StartGPS handler. It replies
 * success to the Flutter caller whatever arguments arrive.
 */
package me.nordador.amapbase.navi

import android.util.Log
import com.amap.api.navi.AMapNavi
import com.amap.api.navi.AMapNaviView
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import me.nordador.amapbase.MapNaviMethodHandler

object StopGPS : MapNaviMethodHandler {
    lateinit var mapNavi: AMapNavi
    lateinit var mapNaviView: AMapNaviView

    override fun with(aMapNavi: AMapNavi, aMapNaviView: AMapNaviView): StopGPS = apply {
        mapNavi = aMapNavi
        mapNaviView = aMapNaviView
    }

    /**
     * This depends on with() having run first, because an unset lateinit mapNavi throws before any
     * reply is sent.
     */
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        Log.d("AMapNaviController", "StopGPS::" + call.arguments.toString())
        mapNavi.stopGPS()
        result.success("调用成功")
    }
}
