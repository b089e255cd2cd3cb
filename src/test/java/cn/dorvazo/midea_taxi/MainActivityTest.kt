package cn.dorvazo.midea_taxi

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** What the Dart side gets back from a method call. */
class Reply : MethodChannel.Result {
    var value: Any? = "no reply"

    override fun success(result: Any?) {
        value = result
    }

    override fun error(errorCode: String?, errorMessage: String?, errorDetails: Any?) {
        value = "error $errorCode"
    }

    override fun notImplemented() {
        value = "not implemented"
    }
}

/** Jobs 2 to 12: MainActivity launched, the Dart side calls its channels through the engine. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun call(channel: String, method: String, arguments: Any? = null) =
        Reply().also { activity.flutterEngine.dartExecutor.send(channel, MethodCall(method, arguments), it) }.value

    @Test
    fun mainScreenStartRegistersTheFourChannels() {
        assertEquals("success", call("cn.dorvazo.midea_taxi/backpressed", "onBackPressed"))
        assertEquals(false, call("cn.dorvazo.midea_taxi/whiteList", "isXiaomi"))
        assertEquals("success", call("com.bianjiechuxing.taxi/tlog", "log", hashMapOf("level" to 2, "model" to "m", "tag" to "t", "message" to "x")))
        assertEquals(false, call("com.bianjiechuxing.taxi/install", "checkInstallPermission"))
    }
}
