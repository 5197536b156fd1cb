/*
 * Robolectric tests of the package lookups that the more-games path depends on,
 * TelephoneUtils.getStrValue and SystemHelper.appIsExist, and of SystemHelper.setTopApp. The
 * context is the application built from the manifest, so the first expected value must be present
 * in that manifest's meta-data.
 */
package com.alsatra.othersdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;

import com.alsatra.vivoad.SystemHelper;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PackageLookupsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void metaDataValuesComeBackAndAMissingNameGivesEmpty() {
        // otherClass's button launches this same package, which UnityPlayerActivityTest checks.
        assertEquals("com.example.moregames", TelephoneUtils.getStrValue(context, "pakeActicityName"));
        assertEquals("", TelephoneUtils.getStrValue(context, "noSuchName"));
    }

    @Test
    public void appIsExistFindsOnlyInstalledPackagesAndNeverABlankName() {
        // A name of only spaces counts as not installed, just like an unknown package.
        assertFalse(SystemHelper.appIsExist(context, "  "));
        assertFalse(SystemHelper.appIsExist(context, "com.example.missing"));
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.installed";
        // Once the shadow package manager has the package, the same lookup finds it.
        shadowOf(context.getPackageManager()).installPackage(installed);
        assertTrue(SystemHelper.appIsExist(context, "com.example.installed"));
    }

    @Test
    public void setTopAppMovesThisAppsTaskToTheFrontWhenItIsInTheBackground() {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
                context.getPackageName(), 1, new String[0]);
        // IMPORTANCE_CACHED puts this app's process in the background, the case named by the test.
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf(manager).setProcesses(List.of(process));
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        // The id 7 reappears in the expected log line "setTopApp1 - 7", which shows that this task
        // was the one chosen.
        task.id = 7;
        task.topActivity = new ComponentName(context, "com.pelvenor.collect.cubes.demo.UnityPlayerActivity");
        shadowOf(manager).setTasks(List.of(task));
        SystemHelper.setTopApp(context);
        // The result is seen only through SystemHelper's log under the tag "@#@".
        assertTrue(ShadowLog.getLogsForTag("@#@").stream().anyMatch(l -> l.msg.equals("setTopApp1 - 7")));
    }
}
