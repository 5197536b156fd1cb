/*
 * Tests UnityPlayerActivity end to end on the game that GameRun starts. It covers the views and
 * SDK start-up the activity adds and the rewarded-video award messages. It also covers lifecycle
 * and input forwarding to the player, the methods Unity calls, the quit dialog, and the server
 * switch that shows the more-games button. Every Unity-bound call is seen as a "Unity" log line of
 * the player stub.
 */
package com.pelvenor.collect.cubes.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.alsatra.vivoad.GameRun;
import com.alsatra.vivoad.OtherAd;

import java.lang.reflect.Method;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class UnityPlayerActivityTest extends GameRun {
    /**
     * Prefix of the ADAward message. Tests append the argument and ")" to match a whole log line.
     */
    private static final String AWARD = "UnitySendMessage UICommunicator.ADAward(";

    @Test
    public void startAddsTheAdViewsAndStartsTheAdSdk() {
        // The banner container at content child 1 is half the screen width.
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels / 2,
                content.getChildAt(1).getLayoutParams().width);
        assertEquals(View.GONE, activity.findViewById(R.id.website_ad_layout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.app_layout).getVisibility());
        // The first "vivo" line ends with the app id the SDK was started with.
        assertTrue(ShadowLog.getLogsForTag("vivo").get(0).msg.endsWith("appId=YOUR_VIVO_APP_ID"));
    }

    @Test
    public void rewardedVideoRewardsOnlyAVideoWatchedToTheEnd() throws Exception {
        OtherAd.getVideoAD();
        // After ten simulated seconds the dismissal sends ADAward(2); the next case, dismissed
        // after one second, sends ADAward(22) and shows a toast instead.
        idle(10000);
        ShadowDialog.getLatestDialog().dismiss();
        List<String> unity = unity();
        assertEquals(AWARD + "2)", unity.get(unity.size() - 1));

        OtherAd.getVideoAD();
        idle(1000);
        ShadowDialog.getLatestDialog().dismiss();
        idle(0);
        assertTrue(unity().contains(AWARD + "22)"));
        assertEquals("广告加载失败无法获得奖励", ShadowToast.getTextOfLatestToast());

        // Clearing the log makes the final check exact: only the lines from the failing load
        // remain.
        ShadowLog.clear();
        // getPositionVideo is private. Calling it while mActivity has no assets, then resetting
        // the index to 0, makes the next getVideoAD fail at once and send only ADAward(22).
        setStatic(OtherAd.class, "mActivity", withoutAssets());
        Method readPositions = OtherAd.class.getDeclaredMethod("getPositionVideo");
        readPositions.setAccessible(true);
        readPositions.invoke(null);
        setStatic(OtherAd.class, "mActivity", activity);
        setStatic(OtherAd.class, "positionIndexVideo", 0);
        OtherAd.getVideoAD();
        idle(0);
        assertEquals(List.of(AWARD + "22)"), unity());
    }

    @Test
    public void lifecycleAndInputReachTheUnityPlayer() {
        OtherAd.getVideoAD();
        idle(0);
        ShadowDialog.getLatestDialog().dismiss();
        ShadowLog.clear();
        // onLowMemory and the two onTrimMemory calls produce only two lowMemory lines in the
        // expected list, so only one of the trim levels 10 and 15 reaches the player.
        controller.pause().stop();
        activity.onLowMemory();
        activity.onTrimMemory(10);
        activity.onTrimMemory(15);
        controller.restart().resume();
        activity.onWindowFocusChanged(true);
        // Each of these two input events is passed to injectEvent, which gives the count of two
        // below.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));

        List<String> unity = unity();
        assertEquals(List.of("pause", "stop", "lowMemory", "lowMemory", "start", "resume", "windowFocusChanged true"),
                unity.subList(0, 7));
        assertEquals(2, unity.stream().filter(m -> m.startsWith("injectEvent")).count());
        // onResume also reaches the vivo SDK's ActivityBridge, as its log line shows.
        assertTrue(ShadowLog.getLogsForTag("vivo").stream().anyMatch(l -> l.msg.equals("ActivityBridge.onResume")));
    }

    @Test
    public void unityCallsReachUICommunicatorAndQuitAsksFirst() {
        // Each of these becomes one UnitySendMessage to UICommunicator; DisplayAD passes its
        // argument to ADAward unchanged.
        activity.GamePause();
        activity.GameContinue();
        activity.DisplayAD("5");
        List<String> unity = unity();
        assertEquals(List.of("UnitySendMessage UICommunicator.GamePause()",
                "UnitySendMessage UICommunicator.GameContinue()", AWARD + "5)"), unity.subList(unity.size() - 3, unity.size()));

        // QuitGame shows an alert: cancelling keeps the activity running, and confirming finishes
        // it.
        activity.QuitGame();
        idle(0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertFalse(activity.isFinishing());
        activity.QuitGame();
        idle(0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void serverSwitchShowsTheMoreGamesEntryThatOpensTheConfiguredApp() {
        // otherClass.init adds the more-games button to the content last, so it is the last child.
        View moreGame = content.getChildAt(content.getChildCount() - 1);
        // The first argument works the switch: 1 and 2 both show the button, and 0 hides it.
        PayClass.setBuyInfoCallback.setKong(1, 0, 0, 0);
        idle(0);
        assertEquals(View.VISIBLE, moreGame.getVisibility());
        PayClass.setBuyInfoCallback.setKong(2, 0, 0, 0);
        idle(0);
        assertEquals(View.VISIBLE, moreGame.getVisibility());

        moreGame.performClick();
        // Nothing starts until the configured package has an activity registered, because both
        // appIsExist and getLaunchIntentForPackage must find it.
        assertNull(shadowOf(activity).getNextStartedActivity());
        ComponentName main = new ComponentName("com.example.moregames", "com.example.moregames.Main");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // getLaunchIntentForPackage looks for this MAIN/LAUNCHER filter.
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(main, launcher);
        moreGame.performClick();
        assertEquals(main, shadowOf(activity).getNextStartedActivity().getComponent());

        PayClass.setBuyInfoCallback.setKong(0, 0, 0, 0);
        idle(0);
        assertEquals(View.GONE, moreGame.getVisibility());
    }
}
