/*
 * Keeps one process-wide holder, built when the class loads, whose Context is null until
 * setAppContext runs.
 */
package com.bytedance.ttgame.sdk.module.core.internal;

import android.content.Context;

/**
 * Holds the application Context that the game hands to the SDK.
 */
public class SdkCoreData {
    private static final SdkCoreData INSTANCE = new SdkCoreData();
    /**
     * Each setAppContext call replaces the previous value, and nothing here checks for null.
     */
    private Context appContext;

    public static SdkCoreData getInstance() {
        return INSTANCE;
    }

    public Context getAppContext() {
        return appContext;
    }

    public void setAppContext(Context appContext) {
        this.appContext = appContext;
    }
}
