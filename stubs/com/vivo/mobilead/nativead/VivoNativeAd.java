package com.vivo.mobilead.nativead;

import android.app.Activity;

import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;

import java.util.Collections;

import standin.Placeholder;

/**
 * Stand-in for the vivo ad SDK, which no registry serves and which is not rebuilt here: a native ad request, answered with one placeholder ad for any position id but an empty one.
 * It serves a website ad (type 1) and an app-download ad (type 2) in turn.
 */
public class VivoNativeAd {
    private static int served = 0;
    private final Activity activity;
    private final NativeAdParams params;
    private final NativeAdListener listener;

    public VivoNativeAd(Activity activity, NativeAdParams params, NativeAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        Placeholder.answer(params.positionId, () -> listener.onNoAD(new AdError("no position id: no ad")),
                () -> listener.onADLoaded(Collections.singletonList(
                        new NativeResponse(activity, params.positionId, served++ % 2 == 0 ? 1 : 2))));
    }
}
