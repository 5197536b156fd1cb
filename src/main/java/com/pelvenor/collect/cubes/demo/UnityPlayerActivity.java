/*
 * Hosts a UnityPlayer as the whole content view and forwards lifecycle, memory, configuration,
 * focus, key and motion events to it. It also relays lifecycle calls to PayClass and initialises
 * PayClass with itself one second after creation. DisplayAD, ADAward, GamePause and GameContinue
 * send messages to the Unity object UICommunicator through UnitySendMessage, and QuitGame starts
 * the SDK exit through PayClass.
 */
package com.pelvenor.collect.cubes.demo;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import com.alsatra.gusdk.AlsaTra;
import com.unity3d.player.UnityPlayer;

public class UnityPlayerActivity extends Activity {
    private int CountS = 0;
    protected UnityPlayer mUnityPlayer;



    @Override
    protected void onCreate(Bundle bundle) {
        // It has to be requested before any content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(bundle);
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        mUnityPlayer.requestFocus();



        // The Handler is created on the main thread, so PayClass.init runs there about 1000 ms
        // after onCreate, and until then PayClass holds no activity.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                PayClass.getInstance().init(UnityPlayerActivity.this,UnityPlayerActivity.this);

            }
        },1000);


    }


    @Override
    protected void onNewIntent(Intent intent) {
        // Stores the new intent so later getIntent calls return it instead of the launch intent.
        setIntent(intent);
    }


    @Override
    protected void onDestroy() {
        // Unity quits first, then the SDKs are destroyed, with super last.
        mUnityPlayer.quit();
        PayClass.getInstance().onDestroy();
        super.onDestroy();
    }


    @Override
    protected void onPause() {

        super.onPause();
        mUnityPlayer.pause();
        PayClass.getInstance().onPause();
    }


    @Override
    protected void onResume() {
        super.onResume();
        mUnityPlayer.resume();
        // AlsaTra.isHome(true) is set before PayClass passes resume to otherClass and then to
        // AlsaTra.
        AlsaTra.isHome(true);
        PayClass.getInstance().onResume();

    }


    @Override
    protected void onStart() {
        super.onStart();
        mUnityPlayer.start();
    }


    @Override
    protected void onStop() {
        super.onStop();
        mUnityPlayer.stop();
    }


    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mUnityPlayer.lowMemory();
    }


    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Other trim levels are not passed on to Unity.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL) {
            mUnityPlayer.lowMemory();
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only ACTION_MULTIPLE events go straight to Unity; the rest take the normal path, where
        // onKeyDown and onKeyUp inject them as well.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE) {
            return mUnityPlayer.injectEvent(event);
        }
        return super.dispatchKeyEvent(event);
    }


    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Returns Unity's result, so Unity decides whether the key counts as handled.
        return mUnityPlayer.injectEvent(event);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return mUnityPlayer.injectEvent(event);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {

        return mUnityPlayer.injectEvent(event);
    }


    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        return mUnityPlayer.injectEvent(event);
    }


    /**
     * Logs the string, then passes it unchanged to ADAward.
     */
    public void DisplayAD(String str) {
        Log.i("apple", "apple-DisplayAD-str=" + str);
        ADAward(str);
    }

    public void ADAward(String str) {
        Log.i("apple", "apple-ADAward-str=" + str);
        // Sends str to the ADAward method of UICommunicator; PayClass sends "2" for a granted ad
        // reward and "22" for a failed load.
        UnityPlayer.UnitySendMessage("UICommunicator", "ADAward", str);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Logs every touch dispatch, not only ACTION_UP.
        Log.d("@#@", " 点击 ");
        // The raw coordinates are read but unused, and every event still goes to super.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            event.getRawX();
            event.getRawY();
        }

        return super.dispatchTouchEvent(event);
    }

    public void QuitGame() {
        Log.i("apple", "apple-QuitGame");
        // Starts the exit through PayClass, which posts otherClass.otherExit to the UI thread.
        PayClass.getInstance().exit();

    }

    public void GamePause() {
        Log.i("apple", "apple-GamePause");
        // GamePause and GameContinue both pass an empty string as the message argument.
        UnityPlayer.UnitySendMessage("UICommunicator", "GamePause", "");
    }

    public void GameContinue() {
        Log.i("apple", "apple-GameContinue");
        UnityPlayer.UnitySendMessage("UICommunicator", "GameContinue", "");
    }
}
