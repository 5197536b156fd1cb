package com.gu.vivo.mobilead;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import standin.Placeholder;

/**
 * Stand-in for the GudaAd ad SDK, which no registry serves and which is not rebuilt here: plain
 * placeholder banners and interstitials, shown on the UI thread, that report their results on the
 * main looper. The loop times are fixed here; the ad server would set them.
 */
public class GudaAd {
    private static Application app;
    private static View banner;

    public static void init(Application application) {
        app = application;
    }

    /** Puts a banner into the container: OPEN; tapping it CLICK, its close word CLOSE. */
    public static void showBanner(Activity activity, ViewGroup container, GudaAdCallback callback, String tag) {
        show(activity, callback, () -> {
            banner = Placeholder.ad(activity, 0xFF1565C0, "横幅广告", LinearLayout.HORIZONTAL,
                    v -> callback.result(GudaAdResult.CLICK), v -> callback.result(GudaAdResult.CLOSE));
            container.addView(banner);
        });
    }

    public static void closeBanner() {
        if (banner != null && banner.getParent() != null) {
            ((ViewGroup) banner.getParent()).removeView(banner);
        }
        banner = null;
    }

    /** Shows an interstitial dialog: OPEN; tapping it CLICK, dismissing it CLOSE. */
    public static void showInsert(Activity activity, GudaAdCallback callback, String tag) {
        show(activity, callback, () -> Placeholder.dialog(activity, 0xFF6A1B9A, "GudaAd 插屏广告",
                v -> callback.result(GudaAdResult.CLICK), () -> callback.result(GudaAdResult.CLOSE)));
    }

    /** On the UI thread: ERROR before init or on a finishing activity, else the ad is shown and OPEN. */
    private static void show(Activity activity, GudaAdCallback callback, Runnable ad) {
        Placeholder.post(() -> {
            if (app == null || activity.isFinishing()) {
                callback.result(GudaAdResult.ERROR);
                return;
            }
            ad.run();
            callback.result(GudaAdResult.OPEN);
        });
    }

    public static long getBannerLoopTime() {
        return 20000;
    }

    public static long getInsertRefreshTime() {
        return 30000;
    }
}
