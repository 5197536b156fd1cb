package com.vivo.mobilead.interstitial;

import android.app.Activity;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

import standin.Placeholder;

/**
 * Stand-in for the vivo ad SDK, which no registry serves and which is not rebuilt here: an interstitial that loads at once for any position id but an empty one and shows as a
 * plain dialog.
 */
public class VivoInterstitialAd {
    private final Activity activity;
    private final InterstitialAdParams params;
    private final IAdListener listener;

    public VivoInterstitialAd(Activity activity, InterstitialAdParams params, IAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void load() {
        Placeholder.answer(params.positionId,
                () -> listener.onAdFailed(new VivoAdError("no position id: nothing to load")), listener::onAdReady);
    }

    public void showAd() {
        Placeholder.post(() -> {
            Placeholder.dialog(activity, 0xFF00838F, "vivo 插屏广告 " + params.positionId,
                    v -> listener.onAdClick(), listener::onAdClosed);
            listener.onAdShow();
        });
    }
}
