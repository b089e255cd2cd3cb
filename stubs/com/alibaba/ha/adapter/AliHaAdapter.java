package com.alibaba.ha.adapter;

import com.alibaba.ha.adapter.service.tlog.TLogService;

import java.io.File;
import java.util.EnumSet;
import java.util.Set;

/**
 * Stand-in for AliHA's adapter (the SDK is not served): it keeps the plugins added and the config
 * it started with; started with Plugin.tlog, it points TLogService at the app's files dir. Nothing
 * is reported to AliHA's servers.
 */
public class AliHaAdapter {
    private static final AliHaAdapter INSTANCE = new AliHaAdapter();

    private final Set<Plugin> plugins = EnumSet.noneOf(Plugin.class);
    public boolean debug;
    public AliHaConfig config;

    public static AliHaAdapter getInstance() {
        return INSTANCE;
    }

    public void addPlugin(Plugin plugin) {
        plugins.add(plugin);
    }

    public void openDebug(boolean open) {
        debug = open;
    }

    public void start(AliHaConfig config) {
        this.config = config;
        if (plugins.contains(Plugin.tlog)) {
            TLogService.start(new File(config.context.getFilesDir(), "tlog"));
        }
    }
}
