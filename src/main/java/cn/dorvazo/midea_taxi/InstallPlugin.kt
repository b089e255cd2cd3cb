/*
 * Serves the install channel for Flutter: installApk opens the system installer for an APK path,
 * and checkInstallPermission reports whether this app may install packages. On Android O and
 * later, both first check canRequestPackageInstalls. When that is false, they send the user to the
 * unknown-sources settings screen with request code CODE_REQUEST_INSTALL instead of installing.
 * The result of that screen is not handled here, so Dart has to call again afterwards.
 */
package cn.dorvazo.midea_taxi

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log

import androidx.core.content.FileProvider

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

import java.io.File

class InstallPlugin(val activity: Activity, messenger: BinaryMessenger) : MethodChannel.MethodCallHandler {

    companion object {
        private const val CHANNEL_NAME = "com.bianjiechuxing.taxi/install"
        const val CODE_REQUEST_INSTALL = 10086
    }

    init {
        MethodChannel(messenger, CHANNEL_NAME).setMethodCallHandler(this)
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        // Arguments are cast unchecked to a map. Null arguments make installApk skip the install,
        // yet it still replies success.
        val params = call.arguments as HashMap<String, Any>?
        when (call.method) {
            "installApk" -> {
                params?.let {
                    // A missing or non-string path throws here, so no success reply is sent.
                    val path = it["path"] as String
                    this.installApk(path)
                }
                result.success("success")
            }
            "checkInstallPermission" -> result.success(checkInstallPermission())
        }
    }

    /**
     * Returns true below O or when installs are already allowed. Otherwise it launches the
     * settings screen and returns false at once, before the user has decided.
     */
    fun checkInstallPermission(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return true
        }

        if (activity.packageManager.canRequestPackageInstalls()) {
            return true;
        }

        var packageURI: Uri = Uri.parse("package:" + activity.packageName);
        var intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        activity.startActivityForResult(intent, CODE_REQUEST_INSTALL);
        return false
    }

    /**
     * 安装apk
     */
    fun installApk(apkPath: String) {
        Log.e("TAG", "installApk:" + apkPath)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!activity.packageManager.canRequestPackageInstalls()) {
                var packageURI: Uri = Uri.parse("package:" + activity.packageName);
                var intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                activity.startActivityForResult(intent, CODE_REQUEST_INSTALL);
            } else {
                install(activity, apkPath)
            }
        } else {
            install(activity, apkPath)
        }
    }

    /**
     * 安装apk
     */
    fun install(activity: Activity, path: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // From N on, a content URI from FileProvider is used, with authority packageName plus
            // ".fileprovider"; for package a.b that is "a.b.fileprovider". getUriForFile throws if
            // no provider with that authority covers the path.
            if (Build.VERSION_CODES.N <= Build.VERSION.SDK_INT) {
                intent.setDataAndType(
                    FileProvider.getUriForFile(
                        activity, activity.applicationContext.packageName
                                + ".fileprovider", File(path)
                    ), "application/vnd.android.package-archive"
                )
            } else {
                intent.setDataAndType(Uri.fromFile(File(path)), "application/vnd.android.package-archive")
            }
            activity.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            // Rethrown so that the channel replies with an error instead of success.
            throw e
        }
    }

}
