/*
 * Drives InterstitialActivity and NativeAdActivity directly on the game that GameRun started. The
 * checks cover what appears on screen and the ad events logged under "ysj". Each test also swaps
 * in withoutAssets() as the host activity, through init or reflection, to reach the error report
 * that a host without slot files gives.
 */
package com.alsatra.vivoad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.alsatra.othersdk.ADInsertCallBack;
import com.pelvenor.collect.cubes.demo.R;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class AdWrappersTest extends GameRun {
    @Test
    public void vivoInterstitialLoadsShowsAndReportsClickAndClose() throws Exception {
        InterstitialActivity.getInstance().loadAD();
        idle(0);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        // Child 0 is clicked for the click event and child 1 for the close event, matching QDstate
        // 002 and then 003 below.
        ViewGroup views = (ViewGroup) ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0);
        views.getChildAt(0).performClick();
        views.getChildAt(1).performClick();
        idle(0);
        assertTrue(events().containsAll(List.of("ADEvent insertAdPop {QDstate=001}",
                "ADEvent insertAdClick {QDstate=002}", "ADEvent insertAdClose {QDstate=003}")));

        // With the flag false, loadAD shows nothing, so the latest dialog is still the earlier
        // one. finally restores true because the flag is static and Robolectric keeps statics
        // between tests.
        InterstitialActivity.setByBADI = false;
        try {
            InterstitialActivity.getInstance().loadAD();
            idle(0);
            assertSame(ad, ShadowDialog.getLatestDialog());
        } finally {
            InterstitialActivity.setByBADI = true;
        }

        // ADInsertCb is a private static. Running init again with the same callback but a host
        // without slot files makes the next load report insertAdError with QDstate 004.
        Field callback = InterstitialActivity.class.getDeclaredField("ADInsertCb");
        callback.setAccessible(true);
        InterstitialActivity.getInstance().init(withoutAssets(), (ADInsertCallBack) callback.get(null));
        InterstitialActivity.getInstance().loadAD();
        idle(0);
        assertTrue(events().contains("ADEvent insertAdError {QDstate=004}"));
    }

    @Test
    public void nativeAdFillsEitherLayoutAndTurnsItsSlotIds() throws Exception {
        View website = activity.findViewById(R.id.website_ad_layout);
        View app = activity.findViewById(R.id.app_layout);
        NativeAdActivity.setByBADN = true;
        // In the expected log, the two loads use slot yc_pos_1 and then yc_pos_2. Either load may
        // fill the website layout or the app layout, so both branches are checked and closed.
        for (int load = 0; load < 2; load++) {
            NativeAdActivity.getInstance().loadAD();
            idle(0);
            if (website.getVisibility() == View.VISIBLE) {
                assertEquals(View.GONE, app.getVisibility());
                website.performClick();
                assertEquals(View.GONE, website.getVisibility());
            } else {
                assertEquals(View.VISIBLE, app.getVisibility());
                // An app-download ad's install button gets the bg_install_btn background.
                assertEquals(R.drawable.bg_install_btn,
                        shadowOf(activity.findViewById(R.id.install_btn).getBackground()).getCreatedFromResId());
                activity.findViewById(R.id.app_ad_close).performClick();
                assertEquals(View.GONE, app.getVisibility());
            }
        }
        assertTrue(events().containsAll(List.of("ADEvent insertAdClick {YSstate=002}",
                "ADEvent insertAdClose {YSstate=003}", "原生插屏ID - yc_pos_1", "原生插屏ID - yc_pos_2")));

        // The flag is set back to true before idle(0) runs, so this shows that loadAD reads it at
        // call time: yc_pos_1 is still logged only once.
        NativeAdActivity.setByBADN = false;
        NativeAdActivity.getInstance().loadAD();
        NativeAdActivity.setByBADN = true;
        idle(0);
        assertEquals(1, Collections.frequency(events(), "原生插屏ID - yc_pos_1"));

        // getPosition reads the slot ids through mActivity. Pointing it at withoutAssets for that
        // one call, then resetting positionIndexYC to 0, makes the next load fail with YSstate
        // 004.
        Field host = NativeAdActivity.class.getDeclaredField("mActivity");
        host.setAccessible(true);
        host.set(NativeAdActivity.getInstance(), withoutAssets());
        NativeAdActivity.getInstance().getPosition();
        host.set(NativeAdActivity.getInstance(), activity);
        setStatic(NativeAdActivity.class, "positionIndexYC", 0);
        NativeAdActivity.getInstance().loadAD();
        idle(0);
        assertTrue(events().contains("ADEvent insertAdError {YSstate=004}"));
        // A failed native load also leaves OtherAd.InsertADClose true.
        assertTrue(OtherAd.InsertADClose);
    }
}
