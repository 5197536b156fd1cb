package com.vivo.ad.video;

/**
 * Stand-in for the vivo ad SDK, which no registry serves and which is not rebuilt here: a rewarded video's events.
 */
public interface VideoAdListener {
    void onAdLoad(VideoAdResponse response);

    void onAdFailed(String msg);

    void onVideoStart();

    void onVideoCompletion();

    void onVideoClose(int position);

    void onVideoCloseAfterComplete();

    void onVideoError(String msg);

    void onFrequency();

    void onNetError(String msg);

    void onRequestLimit();
}
