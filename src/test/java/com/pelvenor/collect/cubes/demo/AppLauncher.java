/*
 * A manual launcher rather than an assertion test: it passes whenever start-up, the timed run and
 * the screenshot write all complete without throwing.
 */
package com.pelvenor.collect.cubes.demo;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as Android would, in Robolectric: StartApplication from the manifest, then
 * UnityPlayerActivity through its whole start-up. The main looper follows the real clock for
 * -Dseconds (25 by default), the app's log goes to standard output, and at the end a screenshot of
 * the activity's window is saved as target/screenshot.png. Run: mvn -B test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    @Test
    public void run() throws Exception {
        // Lines logged before the stream is set, such as the application's start-up, are printed
        // here first; later lines go straight to System.out.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Log levels 2 to 7 (VERBOSE to ASSERT) index the letters in turn, so a Log.i item,
            // type 4, prints as "I/tag: msg".
            System.out.println("VDIWEA".charAt(item.type - 2) + "/" + item.tag + ": " + item.msg);
        }
        ShadowLog.stream = System.out;
        UnityPlayerActivity activity = Robolectric.setupActivity(UnityPlayerActivity.class);
        // -Dseconds=5 gives a 5000 ms run; without the property the run lasts 25000 ms.
        long end = System.currentTimeMillis() + 1000L * Integer.getInteger("seconds", 25);
        while (System.currentTimeMillis() < end) {
            // Real sleep lets the background threads run, while idleFor runs main-looper work for
            // the same span, keeping the two clocks roughly level.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        View window = activity.getWindow().getDecorView();
        // NATIVE graphics mode makes drawing produce real pixels; the bitmap takes the decor
        // view's laid-out size.
        Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(shot));
        // The path is relative to the working directory, which under Maven is the module folder,
        // so the file lands in its target folder.
        File file = new File("target/screenshot.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file);
    }
}
