/*
 * Applies view options sent over a Flutter channel. The call's arguments are turned into field
 * JSON and parsed by Gson into UnifiedAMapNaviViewOptions. They are then converted to the SDK's
 * option object and set on the view that with() stored.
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

object SetViewOptions : MapNaviMethodHandler {
    lateinit var mapNavi: AMapNavi
    lateinit var mapNaviView: AMapNaviView

    override fun with(aMapNavi: AMapNavi, aMapNaviView: AMapNaviView): SetViewOptions = apply {
        mapNavi = aMapNavi
        mapNaviView = aMapNaviView
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        Log.d("AMapNaviController", "ResetNaviViewOptions::" + call.arguments.toString())
        // The anonymous TypeToken gives Gson the full target type, so it builds the unified
        // options class from the JSON.
        val options: UnifiedAMapNaviViewOptions = gson.fromJson(
                call.arguments.toFieldJson(),
                object : TypeToken<UnifiedAMapNaviViewOptions>() {}.type
        )
        mapNaviView.setViewOptions(options.toAMapNaviViewOption())
        result.success("调用成功")
    }
}
