package com.alsatra.gusdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the AlsaTra pay/control SDK, whose work is done by a server that can't be had. It
 * sells nothing and reports nothing as bought; the server's switches (BuyInfoCallback) are not
 * sent by it. AlsaTraExit ends the game by finishing the activity that init was given.
 */
public class AlsaTra {
    private static final String TAG = "AlsaTra";
    private static AlsaTra instance;
    private Activity activity;

    public static AlsaTra getInstance() {
        if (instance == null) {
            instance = new AlsaTra();
        }
        return instance;
    }

    public void init(Activity activity, Context context, boolean a, boolean b, BuyInfoCallback callback) {
        this.activity = activity;
        Log.i(TAG, "init " + activity);
    }

    public void AlsaTraExit() {
        Log.i(TAG, "AlsaTraExit");
        activity.finish();
    }

    public void onResume() {
        Log.i(TAG, "onResume");
    }

    public void onPause() {
        Log.i(TAG, "onPause");
    }

    public static void isHome(boolean home) {
        Log.i(TAG, "isHome " + home);
    }
}
