/*
 * Waits in real time for OtherAd's banner loop and insert loop. It then checks what each loop puts
 * on screen and which events it reports through the "ysj" log.
 */
package com.alsatra.vivoad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class OtherAdLoopsTest extends GameRun {
    @Test
    public void bannerLoopShowsTheFirstBannerAndATapRemovesIt() throws Exception {
        // Child 1 of the content is OtherAd's banner container, the view whose width
        // UnityPlayerActivityTest checks.
        ViewGroup container = (ViewGroup) content.getChildAt(1);
        waitFor(() -> container.getChildCount() > 0, 10);
        assertTrue(events().contains("ADEvent bannerAdPop {state=001}"));

        ((ViewGroup) container.getChildAt(0)).getChildAt(0).performClick();
        idle(0);
        assertEquals(0, container.getChildCount());
        assertTrue(events().contains("ADEvent bannerAdClick {state=002}"));
    }

    @Test
    public void insertLoopHoldsTheOtherInsertsBackWhileItsAdIsOpen() throws Exception {
        waitFor(() -> ShadowDialog.getLatestDialog() != null, 16);
        Dialog insert = ShadowDialog.getLatestDialog();
        assertTrue(insert.isShowing());
        // While the loop's interstitial is open, both wrapper flags are false, so
        // InterstitialActivity and NativeAdActivity loads are held back. Dismissing the
        // interstitial sets both flags back to true.
        assertFalse(InterstitialActivity.setByBADI);
        assertFalse(NativeAdActivity.setByBADN);

        insert.dismiss();
        idle(0);
        assertTrue(InterstitialActivity.setByBADI);
        assertTrue(NativeAdActivity.setByBADN);
        assertTrue(events().contains("ADEvent insertAdClose {state=003}"));
    }
}
