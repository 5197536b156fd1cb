package com.vivo.mobilead.video;

import android.app.Activity;

import com.vivo.ad.video.ActivityBridge;
import com.vivo.ad.video.VideoAdListener;
import com.vivo.ad.video.VideoAdResponse;

import standin.Placeholder;

/**
 * Stand-in for the vivo ad SDK, which no registry serves and which is not rebuilt here: a rewarded video request, answered with a placeholder video for any position id but an empty
 * one.
 */
public class VivoVideoAd {
    private final VideoAdParams params;
    private final VideoAdListener listener;
    private final ActivityBridge bridge = new ActivityBridge();

    public VivoVideoAd(Activity activity, VideoAdParams params, VideoAdListener listener) {
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        Placeholder.answer(params.positionId, () -> listener.onAdFailed("no position id: nothing to load"),
                () -> listener.onAdLoad(new VideoAdResponse(params.positionId, listener)));
    }

    public ActivityBridge getActivityBridge() {
        return bridge;
    }
}
