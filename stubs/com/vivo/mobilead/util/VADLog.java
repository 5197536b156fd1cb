package com.vivo.mobilead.util;

import android.util.Log;

/**
 * Stand-in for the vivo ad SDK, which no registry serves and which is not rebuilt here: its debug log.
 */
public class VADLog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
