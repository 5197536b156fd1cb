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
    public static void showBanner(final Activity activity, final ViewGroup container, final GudaAdCallback callback,
                                  String tag) {
        Placeholder.post(new Runnable() {
            @Override
            public void run() {
                if (app == null || activity.isFinishing()) {
                    callback.result(GudaAdResult.ERROR);
                    return;
                }
                banner = Placeholder.ad(activity, 0xFF1565C0, "横幅广告", LinearLayout.HORIZONTAL,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                callback.result(GudaAdResult.CLICK);
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                callback.result(GudaAdResult.CLOSE);
                            }
                        });
                container.addView(banner);
                callback.result(GudaAdResult.OPEN);
            }
        });
    }

    public static void closeBanner() {
        if (banner != null && banner.getParent() != null) {
            ((ViewGroup) banner.getParent()).removeView(banner);
        }
        banner = null;
    }

    /** Shows an interstitial dialog: OPEN; tapping it CLICK, dismissing it CLOSE. */
    public static void showInsert(final Activity activity, final GudaAdCallback callback, String tag) {
        Placeholder.post(new Runnable() {
            @Override
            public void run() {
                if (app == null || activity.isFinishing()) {
                    callback.result(GudaAdResult.ERROR);
                    return;
                }
                Placeholder.dialog(activity, 0xFF6A1B9A, "GudaAd 插屏广告", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callback.result(GudaAdResult.CLICK);
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        callback.result(GudaAdResult.CLOSE);
                    }
                });
                callback.result(GudaAdResult.OPEN);
            }
        });
    }

    public static long getBannerLoopTime() {
        return 20000;
    }

    public static long getInsertRefreshTime() {
        return 30000;
    }
}
