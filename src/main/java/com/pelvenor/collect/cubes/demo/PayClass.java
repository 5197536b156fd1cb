/*
 * Connects the Unity activity to the AlsaTra and otherClass SDK singletons. init stores the
 * activity and context, registers a shared static callback with AlsaTra, and has otherClass ad
 * result codes sent back to Unity as ADAward messages through the activity. Lifecycle calls go to
 * otherClass first and then to AlsaTra. exit hands gameExitCallback to otherClass.otherExit on the
 * UI thread, and that callback's exitGame calls AlsaTraExit.
 */
package com.pelvenor.collect.cubes.demo;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.alsatra.gusdk.BuyInfoCallback;
import com.alsatra.gusdk.AlsaTra;
import com.alsatra.othersdk.ADInsertCallBack;
import com.alsatra.othersdk.AlsaTraOtherExitCallback;
import com.alsatra.othersdk.otherClass;

/**
 * Single holder that links the Unity activity to the AlsaTra and otherClass SDKs. Its static fields
 * are set only by init.
 */
public class PayClass {
    private static Context mContext;
    /**
     * These are static, so each init call replaces them for every caller; they stay null until
     * init runs.
     */
    private static UnityPlayerActivity mActivity;
    private static PayClass mPayClass;

    /**
     * Creates the one instance lazily; the second null check inside the lock stops two threads
     * that both passed the first check from each creating an instance.
     */
    public static PayClass getInstance() {
        if (mPayClass == null) {
            synchronized (PayClass.class) {
                if (mPayClass == null) {
                    mPayClass = new PayClass();
                }
            }
        }
        return mPayClass;
    }
    private PayClass(){
    }
    public void init(final UnityPlayerActivity activity,Context context){

        mActivity=activity;
        mContext = context;
        // The same static callback object goes to AlsaTra, so its state is shared across repeated
        // init calls.
        AlsaTra.getInstance().init(mActivity,context, true, true,setBuyInfoCallback);
        // The first callback ignores both of its arguments; the second turns ad result codes into
        // reward messages for Unity.
        otherClass.getInstance().init(context,activity, (s, m) -> {
        }, new ADInsertCallBack() {
            @Override
            public void ADControl(int i) {
                // 11 grants the reward; 12 and 30 report a failed ad load
                if(i==11){
                    // Sends "2" to Unity; any code other than 11, 12 or 30 sends nothing.
                    mActivity.ADAward("2");
                }
                else if(i==12){
                    // Both failure codes send "22" and show the same short toast.
                    mActivity.ADAward("22");
                    Toast.makeText(mContext,"广告加载失败无法获得奖励",Toast.LENGTH_SHORT).show();
                }
                else if(i==30){
                    mActivity.ADAward("22");
                    Toast.makeText(mContext,"广告加载失败无法获得奖励",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onPress(int i) {

            }
        });
    }

    /**
     * Only setdrop and setKong do anything here; setdrop just logs its three values.
     */
    public static BuyInfoCallback setBuyInfoCallback = new BuyInfoCallback() {
        int flag = 1;

        @Override
        public void setSound(boolean b) {

        }

        @Override
        public void setMonth(int a) {
        }

        @Override
        public void setHappiness(int a, int b, int c) {
        }

        @Override
        public void setdrop(int a, int b, int c) {
            Log.d("@#@", "setdrop - A :" + a + " /B:" + b + " /C:" + c);
        }

        @Override
        public void setOtherKong(String s, String s1, String s2) {
        }

        @Override
        public void setMyDlog(int i) {
        }

        @Override
        public void setKong(int k, int b, int i, int p) {
            Log.e("@#@", "in kong(k/b/i/p) - " + k + "/" + b + "/" + i + "/" + p);

            // A k of 0 passes false to showMoreGame and a k of 1 passes true; any other value is
            // only logged.
            if (k == 0) {
                otherClass.getInstance().showMoreGame(false);
            }
            if (k == 1) {
                otherClass.getInstance().showMoreGame(true);
            }
        }

        @Override
        public void setMianFei(int a) {
        }

        @Override
        public void onCreateAfter() {

        }
    };

    public void exit(){
        // The SDK exit call is posted to the activity's UI thread, so exit can be called from
        // another thread once init has set mActivity.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                otherClass.getInstance().otherExit(gameExitCallback);
            }
        });
    }

    /**
     * Called by otherClass from otherExit. AlsaTra shuts down only through this callback.
     */
    public static AlsaTraOtherExitCallback gameExitCallback =new AlsaTraOtherExitCallback() {
        @Override
        public void exitGame() {
            AlsaTra.getInstance().AlsaTraExit();
        }
    };

    public void onResume(){

        otherClass.getInstance().onResume();
        // otherClass resumes first. An exception from AlsaTra's resume is swallowed so it cannot
        // stop the activity's onResume.
        try {
            AlsaTra.getInstance().onResume();
        }catch (Exception e){

        }

    }


    public void onPause(){
       //首先会经过otherClass
        otherClass.getInstance().onPause();
        // Uses the same order and error handling as onResume.
        try {
            AlsaTra.getInstance().onPause();
        }catch (Exception e){

        }

    }

    public void onDestroy(){
        // Only otherClass gets a destroy call.
        otherClass.getInstance().onDestroy();

    }


}
