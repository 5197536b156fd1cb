/*
 * When the application is created, this sets up AlsaTraApplication with an app id and key, then
 * otherClass with the application, before any activity starts.
 */
package com.pelvenor.collect.cubes.demo;

import android.app.Application;

import com.alsatra.gusdk.AlsaTraApplication;
import com.alsatra.othersdk.otherClass;

public class StartApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AlsaTraApplication.initApp(this,"YOUR_APP_ID","YOUR_APP_KEY");
        otherClass.getInstance().init(this);

    }
}
