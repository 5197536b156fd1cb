/*
 * Base class for the ad and activity tests. Each test gets a freshly set-up UnityPlayerActivity,
 * advanced by one simulated second. Helpers read back what the player stub and the ad layer
 * logged, under the tags "Unity" and "ysj". Further helpers let tests set private statics and run
 * main-looper work at a chosen simulated time.
 */
package com.alsatra.vivoad;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Looper;
import android.view.ViewGroup;

import com.pelvenor.collect.cubes.demo.UnityPlayerActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the game for each test as Android does: StartApplication from the manifest, then
 * UnityPlayerActivity and its 1 s SDK start-up. Robolectric keeps static fields from test to test,
 * where a new process would start without OtherAd's banner container, so that is cleared first.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameRun {
    protected ActivityController<UnityPlayerActivity> controller;
    protected UnityPlayerActivity activity;
    protected ViewGroup content;

    @Before
    public void startGame() throws Exception {
        // This runs before setup(), because the activity's whole start-up happens inside setup().
        setStatic(OtherAd.class, "mContainer", null);
        controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        activity = controller.get();
        content = activity.findViewById(android.R.id.content);
        // Advances the paused main looper by one simulated second, which runs the SDK start-up
        // that the activity posted with that delay.
        idle(1000);
    }

    @After
    public void stopAdLoops() {
        // The loop threads are static, and Robolectric reuses the process, so without this they
        // would keep running into the next test.
        OtherAd.thread1.interrupt();
        OtherAd.thread2.interrupt();
    }

    protected static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        // A null receiver works only for static fields; an instance field needs the inline
        // reflection that AdWrappersTest uses.
        field.set(null, value);
    }

    /** An activity on a build without the slot files: the system's resources hold none of the game's assets. */
    protected static Activity withoutAssets() {
        return new Activity() {
            @Override
            public Resources getResources() {
                return Resources.getSystem();
            }
        };
    }

    protected static void idle(long millis) {
        // Runs every main-looper task that falls due within the given simulated time; idle(0) runs
        // only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets the main looper follow the real clock until the condition holds: OtherAd's loops sleep in real time. */
    protected static void waitFor(BooleanSupplier condition, long seconds) throws InterruptedException {
        // For example, 10 seconds allows about 200 rounds of 50 ms real sleep plus 50 ms of
        // simulated time before the assertion fails.
        long end = System.currentTimeMillis() + seconds * 1000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Sleeping in real time lets the background loops make progress; idle(50) then runs
            // whatever they posted to the main looper.
            Thread.sleep(50);
            idle(50);
        }
    }

    protected static List<String> log(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /** What the Unity player received, as its stand-in logged it. */
    protected static List<String> unity() {
        return log("Unity");
    }

    /** The ad events that reached the app's receiver. */
    protected static List<String> events() {
        return log("ysj");
    }
}
