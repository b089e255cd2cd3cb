/*
 * Ties channel calls to AMap navigation: with() returns the handler to call, so callers chain
 * straight into onMethodCall.
 */
package me.nordador.amapbase

import com.amap.api.navi.AMapNavi
import com.amap.api.navi.AMapNaviView
import io.flutter.plugin.common.MethodChannel

/**
 * A navigation method handler: its caller hands in the navigation and its view with with(), then
 * delivers the method calls.
 */
interface MapNaviMethodHandler : MethodChannel.MethodCallHandler {
    fun with(aMapNavi: AMapNavi, aMapNaviView: AMapNaviView): MapNaviMethodHandler
}
