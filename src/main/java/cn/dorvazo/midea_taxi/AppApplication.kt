/*
 * Starts the app's third-party SDKs when the process is created: Umeng is pre-initialized with
 * logging on, and its context is handed to the Umeng Flutter plugin. Then the Ali HA adapter is
 * configured, started with the tlog plugin, and its log level is set to INFO. The HA user nick
 * comes from a UID text file in internal storage, which is read during that setup.
 */
package cn.dorvazo.midea_taxi

import android.util.Log

import com.alibaba.ha.adapter.AliHaAdapter
import com.alibaba.ha.adapter.AliHaConfig
import com.alibaba.ha.adapter.Plugin
import com.alibaba.ha.adapter.service.tlog.TLogLevel
import com.alibaba.ha.adapter.service.tlog.TLogService
import com.umeng.commonsdk.UMConfigure
import com.umeng.umeng_common_sdk.UmengCommonSdkPlugin

import io.flutter.app.FlutterApplication

import java.io.File

class AppApplication : FlutterApplication() {

    override fun onCreate() {
        super.onCreate()
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", "android");
        UMConfigure.setLogEnabled(true)

        UmengCommonSdkPlugin.setContext(this)

        initHa()

    }

    /**
     * Returns the raw text of UID.txt in filesDir. A missing file or the exact text "-1" gives
     * null, and the text is not trimmed.
     */
    private fun loadUID(): String? {
        val file = File(filesDir, "UID.txt")
        if (file.exists()) {
            val uid = file.readText()
            Log.e("loadUID", "uid:$uid")
            return if (uid == "-1") {
                null
            } else {
                uid
            }
        }
        return null
    }

    private fun initHa() {
        val config = AliHaConfig()
        config.appKey = "YOUR_ALIHA_APP_KEY"
        config.appVersion = BuildConfig.VERSION_NAME
        config.appSecret = "YOUR_ALIHA_APP_SECRET"
        config.channel = "taxi_android"
        config.userNick = loadUID()
        config.application = this
        config.context = applicationContext
        config.isAliyunos = false
        config.rsaPublicKey =
            "YOUR_ALIHA_RSA_PUBLIC_KEY"

        AliHaAdapter.getInstance().addPlugin(Plugin.tlog)
        AliHaAdapter.getInstance().openDebug(true)
        AliHaAdapter.getInstance().start(config)

        TLogService.updateLogLevel(TLogLevel.INFO)
    }

}
