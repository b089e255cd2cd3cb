/*
 * Drives MainActivity's channels the way the Dart side would: each call sends a MethodCall through
 * the engine's messenger and reads what the handler answered from a Reply. Robolectric's shadows
 * play the device. They set the build brand, the power manager's exemptions and the package
 * manager's activities and install permission, and they record the activities started, which each
 * test reads after its call. The messenger runs a handler at once, so a call's value is final when
 * call returns. A handler that answered later would leave the starting text.
 */
package cn.dorvazo.midea_taxi

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.PowerManager
import android.provider.Settings
import com.alibaba.ha.adapter.service.tlog.TLogLevel
import com.alibaba.ha.adapter.service.tlog.TLogService
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import java.io.File

/** What the Dart side gets back from a method call. */
class Reply : MethodChannel.Result {
    /**
     * Starts as text no handler sends, so a handler that never answers is told apart from one
     * answering null.
     */
    var value: Any? = "no reply"

    override fun success(result: Any?) {
        value = result
    }

    override fun error(errorCode: String?, errorMessage: String?, errorDetails: Any?) {
        // Only the code is kept. A handler that throws comes here through the messenger with code
        // error, giving "error error".
        value = "error $errorCode"
    }

    override fun notImplemented() {
        value = "not implemented"
    }
}

/**
 * These must match the names the plugin registers; a name with no handler makes the call reply
 * "not implemented".
 */
private const val WHITE_LIST = "cn.dorvazo.midea_taxi/whiteList"
private const val TLOG = "com.bianjiechuxing.taxi/tlog"
private const val INSTALL = "com.bianjiechuxing.taxi/install"

/** Jobs 2 to 12: MainActivity launched, the Dart side calls its channels through the engine. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * setup() runs create, start and resume, so onCreate has made the engine and
     * configureFlutterEngine has added AppPlugin before any test body runs.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val packageManager = shadowOf(activity.packageManager)
    /**
     * The folder TLogService writes to once AliHaAdapter has started with the tlog plugin.
     */
    private val logDir = File(activity.filesDir, "tlog")

    /**
     * Reading value right after send works only because the messenger calls the handler
     * synchronously.
     */
    private fun call(channel: String, method: String, arguments: Any? = null) =
        Reply().also { activity.flutterEngine.dartExecutor.send(channel, MethodCall(method, arguments), it) }.value

    /**
     * The message is the level as text, so each log line ends in its level digit, which the level
     * test reads back.
     */
    private fun log(level: Int) =
        call(TLOG, "log", hashMapOf("level" to level, "model" to "m", "tag" to "t", "message" to "$level"))

    @Test
    fun mainScreenStartRegistersTheFourChannels() {
        // Each channel must answer something other than "not implemented", which shows a handler
        // is registered for it.
        assertEquals("success", call("cn.dorvazo.midea_taxi/backpressed", "onBackPressed"))
        assertEquals(false, call(WHITE_LIST, "isXiaomi"))
        assertEquals("success", log(2))
        // Only the type is checked, since the answer depends on the install permission the shadow
        // package manager reports.
        assertTrue(call(INSTALL, "checkInstallPermission") is Boolean)
    }

    // backpressed

    @Test
    fun backPressedMovesTheTaskToBack() {
        assertEquals("success", call("cn.dorvazo.midea_taxi/backpressed", "onBackPressed"))
        assertTrue(shadowOf(activity).isTaskMovedToBack)
    }

    // whiteList

    @Test
    fun batteryExemptionIsWhatPowerManagerSays() {
        val powerManager = shadowOf(activity.getSystemService(PowerManager::class.java))
        // Exemption is kept per package, so this must be the app's own name, the one
        // activity.packageName gives.
        powerManager.setIgnoringBatteryOptimizations("cn.dorvazo.midea_taxi", true)
        assertEquals(true, call(WHITE_LIST, "isIgnoringBatteryOptimizations"))
        powerManager.setIgnoringBatteryOptimizations("cn.dorvazo.midea_taxi", false)
        assertEquals(false, call(WHITE_LIST, "isIgnoringBatteryOptimizations"))
    }

    @Test
    fun requestExemptionOpensTheSystemRequest() {
        assertEquals("success", call(WHITE_LIST, "requestIgnoreBatteryOptimizations"))
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, intent.action)
        assertEquals("package:cn.dorvazo.midea_taxi", intent.dataString)
    }

    @Test
    fun quickSetupOpensTheVendorScreen() {
        // With this on, starting a component the package manager does not know throws
        // ActivityNotFoundException, so each screen must be added before it is opened.
        shadowOf(activity.application).checkActivities(true)
        val screens = mapOf(
            "HUAWEI" to ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"),
            "Xiaomi" to ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"),
            "vivo" to ComponentName("com.iqoo.secure", "com.iqoo.secure.MainActivity")
        )
        for ((brand, screen) in screens) {
            // Only BRAND changes; isBrand accepts a match on either brand or manufacturer.
            ShadowBuild.setBrand(brand)
            packageManager.addActivityIfNotPresent(screen)
            // The MAIN/LAUNCHER filter lets getLaunchIntentForPackage find vivo's screen, which is
            // named only by package. HUAWEI and Xiaomi name their component outright and need no
            // filter.
            packageManager.addIntentFilterForActivity(screen, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
            assertEquals("success", call(WHITE_LIST, "quickSetup"))
            assertEquals(screen, shadowOf(activity).nextStartedActivity.component)
        }
    }

    @Test
    fun quickSetupFailsForAnUnknownBrandOrAMissingScreen() {
        shadowOf(activity.application).checkActivities(true)
        // Acme matches no brand. OPPO matches, but its screen was never added, so starting it
        // fails. Both must end in the same error code.
        for (brand in listOf("Acme", "OPPO")) {
            ShadowBuild.setBrand(brand)
            assertEquals("error 暂不支持该手机", call(WHITE_LIST, "quickSetup"))
        }
    }

    @Test
    fun isXiaomiForXiaomiAndRedmi() {
        // Redmi has to count as Xiaomi, and an unrelated brand must not.
        for ((brand, xiaomi) in listOf("Xiaomi" to true, "Redmi" to true, "samsung" to false)) {
            ShadowBuild.setBrand(brand)
            assertEquals(xiaomi, call(WHITE_LIST, "isXiaomi"))
        }
    }

    @Test
    fun xiaomiBatteryStrategyOpensMiuiBatterySaverForThisApp() {
        // checkActivities is off here, so the unknown MIUI component still counts as started and
        // is recorded.
        assertEquals("success", call(WHITE_LIST, "goXiaomiBatteryStrategy"))
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals("com.miui.powerkeeper", intent.component!!.packageName)
        assertEquals("cn.dorvazo.midea_taxi", intent.getStringExtra("package_name"))
    }

    // tlog

    @Test
    fun logReachesTheMatchingLevelAndKeepsInfoAndUp() {
        (0..4).forEach { log(it) }
        // Levels 0 to 4 map to V, D, I, W and E. The first round keeps only I2, W3 and E4, at the
        // level start-up set. After VERBOSE all five are kept, making the eight entries.
        TLogService.updateLogLevel(TLogLevel.VERBOSE)
        (0..4).forEach { log(it) }
        // Each entry is a line's first character, the level letter, followed by its last, the
        // level digit.
        assertEquals("I2 W3 E4 V0 D1 I2 W3 E4", File(logDir, "tlog.log").readLines().joinToString(" ") { it[0] + it.last().toString() })
    }

    @Test
    fun logOfAnUnknownLevelKeepsNothing() {
        // An unknown level still replies success but writes nothing, so the log file is never
        // created.
        assertEquals("success", log(9))
        assertFalse(File(logDir, "tlog.log").exists())
    }

    @Test
    fun uploadLogPutsTheLogAndCommentInTheUploadFolder() {
        log(4)
        assertEquals("success", call(TLOG, "uploadLog", hashMapOf("comment" to "late car")))
        // log(4) wrote E/m/t: 4, and uploadLog must copy that file unchanged and store the comment
        // beside it.
        assertEquals("E/m/t: 4\n", File(logDir, "upload/tlog.log").readText())
        assertEquals("late car", File(logDir, "upload/comment.txt").readText())
    }

    // install

    @Test
    fun checkInstallPermissionOpensSettingsWhenNotAllowed() {
        // With installs not allowed the answer is false, and the settings screen for this package
        // is started for a result.
        packageManager.setCanRequestPackageInstalls(false)
        assertEquals(false, call(INSTALL, "checkInstallPermission"))
        val request = shadowOf(activity).nextStartedActivityForResult
        // The request code is compared as is, so the plugin must send exactly 10086.
        assertEquals(10086, request.requestCode)
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, request.intent.action)
        assertEquals("package:cn.dorvazo.midea_taxi", request.intent.dataString)
        packageManager.setCanRequestPackageInstalls(true)
        assertEquals(true, call(INSTALL, "checkInstallPermission"))
    }

    @Test
    fun installApkOpensTheInstallerWhenAllowedElseSettings() {
        val apk = File(activity.filesDir, "taxi.apk").apply { writeText("apk") }
        packageManager.setCanRequestPackageInstalls(false)
        assertEquals("success", call(INSTALL, "installApk", hashMapOf("path" to apk.path)))
        // While installs are not allowed, installApk replies success but opens the settings screen
        // instead of the installer.
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, shadowOf(activity).nextStartedActivity.action)
        packageManager.setCanRequestPackageInstalls(true)
        assertEquals("success", call(INSTALL, "installApk", hashMapOf("path" to apk.path)))
        val intent = shadowOf(activity).nextStartedActivity
        // The data is a content URI with authority <package>.fileprovider, not a file path, so the
        // installer reads the APK through the app's FileProvider. FLAG_GRANT_READ_URI_PERMISSION
        // gives it that read access.
        assertEquals("content://cn.dorvazo.midea_taxi.fileprovider/files/taxi.apk", intent.dataString)
        assertEquals("application/vnd.android.package-archive", intent.type)
        assertTrue(intent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        // A call with no path at all must still reply success; what it starts then is not checked.
        assertEquals("success", call(INSTALL, "installApk"))
    }
}
