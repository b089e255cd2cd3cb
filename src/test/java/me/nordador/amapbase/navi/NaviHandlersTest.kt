/*
 * Tests each navigation handler, passed as an object, against the shared AMapNavi and a view. Each
 * test hands them in through with(), sends a call with or without an argument map, and then reads
 * the state the navigation or view recorded. Leaving out an argument must fall back to a default
 * or skip the step, never fail the call.
 */
package me.nordador.amapbase.navi

import cn.dorvazo.midea_taxi.Reply
import com.amap.api.navi.AMapNavi
import com.amap.api.navi.AMapNaviView
import io.flutter.plugin.common.MethodCall
import me.nordador.amapbase.MapNaviMethodHandler
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Jobs 13 to 20: a caller hands in the navigation and its view, then delivers the call. */
@RunWith(RobolectricTestRunner::class)
class NaviHandlersTest {
    /**
     * getInstance hands back one shared AMapNavi, so a test that needs a starting state sets it
     * itself first, as the stop and GPS tests do.
     */
    private val navi = AMapNavi.getInstance(RuntimeEnvironment.getApplication())
    /**
     * JUnit makes a new test instance per method, so each test gets a fresh view with default
     * options.
     */
    private val view = AMapNaviView(RuntimeEnvironment.getApplication())

    private fun call(handler: MapNaviMethodHandler, arguments: HashMap<String, Any>? = null) {
        val reply = Reply()
        // The method name sent is the handler's class name, such as StartAMapNavi. Every call,
        // with or without arguments, must end in the same success text.
        handler.with(navi, view).onMethodCall(MethodCall(handler.javaClass.simpleName, arguments), reply)
        assertEquals("调用成功", reply.value)
    }

    @Test
    fun startNaviWithTheGivenType() {
        call(StartAMapNavi, hashMapOf("naviType" to 2))
        assertEquals(2, navi.naviType)
    }

    @Test
    fun startNaviWithoutTypeStartsType1() {
        call(StartAMapNavi)
        // With no arguments the handler must fall back to type 1.
        assertEquals(1, navi.naviType)
    }

    @Test
    fun stopNavi() {
        navi.startNavi(2)
        call(StopAMapNavi)
        assertEquals(0, navi.naviType)
    }

    @Test
    fun startGpsWithTimeAndDistance() {
        call(StartGPS, hashMapOf("time" to 2000, "distance" to 10))
        // The map carries the Int 2000, yet startGPS must receive 2000L, so the handler has to
        // bring the number to the Long the GPS options hold.
        assertEquals(listOf(true, 2000L, 10), listOf(navi.gpsStarted, navi.gpsTime, navi.gpsDistance))
    }

    @Test
    fun startGpsWithNullArgumentsSkipsIt() {
        navi.stopGPS()
        call(StartGPS)
        // Null arguments must skip startGPS, while the call still replies success.
        assertEquals(false, navi.gpsStarted)
    }

    @Test
    fun stopGps() {
        navi.startGPS(1000, 5)
        call(StopGPS)
        assertEquals(false, navi.gpsStarted)
    }

    @Test
    fun startSpeak() {
        navi.stopSpeak()
        call(StartSpeak)
        assertEquals(true, navi.speaking)
    }

    @Test
    fun stopSpeak() {
        navi.startSpeak()
        call(StopSpeak)
        assertEquals(false, navi.speaking)
    }

    @Test
    fun setShowMode() {
        call(SetShowMode, hashMapOf("showMode" to 3))
        assertEquals(3, view.showMode)
    }

    @Test
    fun setShowModeWithoutModeSetsMode1() {
        call(SetShowMode)
        // With no showMode given the view gets mode 1.
        assertEquals(1, view.showMode)
    }

    @Test
    fun setViewOptionsSetsThoseGivenAndLeavesTheOthers() {
        call(SetViewOptions, hashMapOf("layoutVisible" to false, "tilt" to 30))
        val options = view.viewOptions
        // Tilt 30 replaces the default 35, and the two settings not sent stay at their default
        // true.
        assertEquals(listOf(false, 30, true, true), listOf(options.isLayoutVisible, options.tilt, options.isTrafficLayerEnabled, options.isAutoLockCar))
    }
}
