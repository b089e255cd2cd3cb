/*
 * Starts GPS updates on the stored AMapNavi from options sent over a Flutter channel. The
 * arguments become field JSON, Gson parses them into UnifiedAMapNaviGPSOptions, and their time and
 * distance values are passed to startGPS.
 */
package me.nordador.amapbase.navi

import android.util.Log
import com.amap.api.navi.AMapNavi
import com.amap.api.navi.AMapNaviView
import com.google.gson.reflect.TypeToken
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import me.nordador.amapbase.MapNaviMethodHandler
import me.nordador.amapbase.common.gson
import me.nordador.amapbase.common.toFieldJson

object StartGPS : MapNaviMethodHandler {
    lateinit var mapNavi: AMapNavi
    lateinit var mapNaviView: AMapNaviView

    override fun with(aMapNavi: AMapNavi, aMapNaviView: AMapNaviView): StartGPS = apply {
        mapNavi = aMapNavi
        mapNaviView = aMapNaviView
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        Log.d("AMapNaviController", "StartGPS::" + call.arguments.toString())
        val gpsOptions: UnifiedAMapNaviGPSOptions? = gson.fromJson(call.arguments.toFieldJson(), object : TypeToken<UnifiedAMapNaviGPSOptions>() {}.type)
        // When parsing yields null, startGPS is skipped. The startGPS return value is only logged,
        // and the caller gets the same success reply either way.
        gpsOptions?.let {
            Log.d("GPS参数", "${it.time},${it.distance}")
            Log.d("GPS结果", "${mapNavi.startGPS(it.time, it.distance)}")
        }
        result.success("调用成功")
    }
}
