/*
 * Forwards log lines and upload requests from Flutter to TLogService. "log" maps an integer level
 * to the matching log call with the given model, tag and message, and "uploadLog" starts an upload
 * with a comment.
 */
package cn.dorvazo.midea_taxi

import com.alibaba.ha.adapter.service.tlog.TLogService

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * 日志记录
 *
 * 使用TLogService记录原生日志
 */
class TLogPlugin(val messenger: BinaryMessenger) : MethodChannel.MethodCallHandler {

    companion object {
        private const val CHANNEL_NAME = "com.bianjiechuxing.taxi/tlog"

        /**
         * These are the wire values for the "level" argument, so Dart must send these same
         * integers.
         */
        private const val LEVEL_VERBOSE = 0
        private const val LEVEL_DEBUG = 1
        private const val LEVEL_INFO = 2
        private const val LEVEL_WARN = 3
        private const val LEVEL_ERROR = 4
    }

    init {
        MethodChannel(messenger, CHANNEL_NAME).setMethodCallHandler(this)
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        val params = call.arguments as HashMap<String, Any>?

        when (call.method) {
            "log" -> {
                // Null arguments throw here via !!, and a missing or wrongly typed field throws on
                // its cast, so no success reply is sent.
                val level = params!!["level"] as Int
                val model = params["model"] as String
                val tag = params["tag"] as String
                val message = params["message"] as String

                // A level outside 0..4 matches no branch: nothing is logged, but success is still
                // returned.
                when (level) {
                    LEVEL_VERBOSE -> TLogService.logv(model, tag, message)
                    LEVEL_DEBUG -> TLogService.logd(model, tag, message)
                    LEVEL_INFO -> TLogService.logi(model, tag, message)
                    LEVEL_WARN -> TLogService.logw(model, tag, message)
                    LEVEL_ERROR -> TLogService.loge(model, tag, message)
                }

                result.success("success");
            }

            "uploadLog" -> {
                val comment = params!!["comment"] as String
                TLogService.positiveUploadTlog(comment)
                result.success("success");
            }
        }

    }


}
