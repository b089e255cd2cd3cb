package com.alibaba.ha.adapter;

/** Stand-in for AliHA's plugin names (the SDK is not served). */
public enum Plugin {
    tlog
}
