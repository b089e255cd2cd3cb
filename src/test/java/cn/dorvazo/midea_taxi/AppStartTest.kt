/*
 * Checks what the application's start-up leaves behind. Umeng is pre-initialised with the app, key
 * and channel, with logging on. Umeng's Flutter plugin gets the app as its context. AliHA's user
 * nick comes from UID.txt in the files dir. TLog keeps only INFO and above.
 */
package cn.dorvazo.midea_taxi

import com.alibaba.ha.adapter.AliHaAdapter
import com.alibaba.ha.adapter.service.tlog.TLogService
import com.umeng.commonsdk.UMConfigure
import com.umeng.umeng_common_sdk.UmengCommonSdkPlugin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** Job 1: Android has created AppApplication from the manifest, as it does at start. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val app = RuntimeEnvironment.getApplication() as AppApplication

    @Test
    fun startsUmengAndAliHaWithTheUserOfUidFile() {
        assertEquals(listOf(app, "YOUR_UMENG_APP_KEY", "android"), listOf(UMConfigure.context, UMConfigure.appKey, UMConfigure.channel))
        assertTrue(UMConfigure.logEnabled)
        assertSame(app, UmengCommonSdkPlugin.getContext())
        // The first nick comes from the start Robolectric already ran, before the loop writes
        // UID.txt.
        val nicks = mutableListOf(AliHaAdapter.getInstance().config.userNick)
        for (uid in listOf("-1", "42")) {
            File(app.filesDir, "UID.txt").writeText(uid)
            // Each onCreate reruns the whole start-up, so the file is read again. Uid -1 must
            // leave no nick, while 42 becomes the nick.
            app.onCreate()
            nicks += AliHaAdapter.getInstance().config.userNick
        }
        assertEquals(listOf(null, null, "42"), nicks)
    }

    @Test
    fun tlogKeepsInfoAndUp() {
        // The stub starts at VERBOSE, so this passes only if start-up raised the level above
        // DEBUG. A file holding just the INFO line also shows that start-up itself wrote nothing
        // kept.
        TLogService.logd("app", "start", "dropped")
        TLogService.logi("app", "start", "kept")
        assertEquals("I/app/start: kept\n", File(app.filesDir, "tlog/tlog.log").readText())
    }
}
