package com.alsatra.gusdk;

import android.app.Application;
import android.util.Log;

/**
 * Stand-in for the AlsaTra pay/control SDK, whose work is done by a server that can't be had:
 * the application's start of it, logged.
 */
public class AlsaTraApplication {
    public static void initApp(Application app, String appId, String appKey) {
        Log.i("AlsaTra", "initApp " + app.getPackageName() + " appId=" + appId + " appKey=" + appKey);
    }
}
