/*
 * Activity subclass that only holds static fields for a splash ad, an application and an activity,
 * and declares no methods.
 */
package com.alsatra.othersdk;

import android.app.Activity;
import android.app.Application;

import com.vivo.mobilead.splash.VivoSplashAd;

public class ForTestSplashAd extends Activity {
    private static String Hengshu;
    private static boolean T = true;
    protected VivoSplashAd vivoSplashAd;
    public static Application mA;
    public static Activity mActivity;
}
