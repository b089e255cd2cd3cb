package com.alibaba.ha.adapter.service.tlog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Stand-in for AliHA's TLog (the SDK is not served): once AliHaAdapter has started with the tlog
 * plugin, each line at or above the level is appended to tlog.log in its folder under the files
 * dir. positiveUploadTlog, in place of the upload to AliHA's console, copies that file and the
 * comment into the folder's upload folder.
 */
public class TLogService {
    private static File dir;
    private static TLogLevel level = TLogLevel.VERBOSE;

    public static void start(File logDir) {
        dir = logDir;
    }

    public static void updateLogLevel(TLogLevel logLevel) {
        level = logLevel;
    }

    public static void logv(String model, String tag, String message) {
        log(TLogLevel.VERBOSE, model, tag, message);
    }

    public static void logd(String model, String tag, String message) {
        log(TLogLevel.DEBUG, model, tag, message);
    }

    public static void logi(String model, String tag, String message) {
        log(TLogLevel.INFO, model, tag, message);
    }

    public static void logw(String model, String tag, String message) {
        log(TLogLevel.WARN, model, tag, message);
    }

    public static void loge(String model, String tag, String message) {
        log(TLogLevel.ERROR, model, tag, message);
    }

    private static void log(TLogLevel lineLevel, String model, String tag, String message) {
        if (dir == null || lineLevel.compareTo(level) < 0) {
            return;
        }
        dir.mkdirs();
        try (Writer writer = new FileWriter(new File(dir, "tlog.log"), StandardCharsets.UTF_8, true)) {
            writer.write(lineLevel.name().charAt(0) + "/" + model + "/" + tag + ": " + message + "\n");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void positiveUploadTlog(String comment) {
        if (dir == null) {
            return;
        }
        File upload = new File(dir, "upload");
        File log = new File(dir, "tlog.log");
        try {
            Files.createDirectories(upload.toPath());
            if (log.exists()) {
                Files.copy(log.toPath(), new File(upload, log.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            Files.write(new File(upload, "comment.txt").toPath(), comment.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
