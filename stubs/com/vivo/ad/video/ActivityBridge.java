package com.vivo.ad.video;

import android.util.Log;

/**
 * Stand-in for the vivo ad SDK, which no registry serves and which is not rebuilt here: the video's share of the activity's lifecycle, logged.
 */
public class ActivityBridge {
    public void onResume() {
        Log.i("vivo", "ActivityBridge.onResume");
    }

    public void onPause() {
        Log.i("vivo", "ActivityBridge.onPause");
    }
}
