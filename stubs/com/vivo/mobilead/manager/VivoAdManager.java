package com.vivo.mobilead.manager;

import android.app.Application;
import android.util.Log;

/**
 * Stand-in for the vivo ad SDK, which no registry serves and which is not rebuilt here: the SDK's start, logged with the app id that it gets.
 */
public class VivoAdManager {
    private static final VivoAdManager INSTANCE = new VivoAdManager();

    public static VivoAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Application app, String appId) {
        Log.i("vivo", "VivoAdManager.init appId=" + appId);
    }
}
