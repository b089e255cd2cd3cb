package com.alibaba.ha.adapter.service.tlog;

/** Stand-in for AliHA's TLog levels (the SDK is not served), lowest first. */
public enum TLogLevel {
    VERBOSE, DEBUG, INFO, WARN, ERROR
}
