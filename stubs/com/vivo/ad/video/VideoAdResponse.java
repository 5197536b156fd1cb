package com.vivo.ad.video;

import android.app.Activity;
import android.os.SystemClock;

import standin.Placeholder;

/**
 * Stand-in for the vivo ad SDK, which no registry serves and which is not rebuilt here: a loaded placeholder video. It plays as a plain dialog for PLAY_MILLIS of the main looper's
 * clock; closing the dialog before the end reports onVideoClose, after it onVideoCloseAfterComplete.
 */
public class VideoAdResponse {
    private static final long PLAY_MILLIS = 5000;
    private final String positionId;
    private final VideoAdListener listener;
    private boolean completed;

    public VideoAdResponse(String positionId, VideoAdListener listener) {
        this.positionId = positionId;
        this.listener = listener;
    }

    public void playVideoAD(Activity activity) {
        Placeholder.post(() -> {
            long start = SystemClock.uptimeMillis();
            Runnable end = () -> {
                completed = true;
                listener.onVideoCompletion();
            };
            Placeholder.dialog(activity, 0xFFC62828, "vivo 视频广告 " + positionId, null, () -> {
                Placeholder.removeCallbacks(end);
                if (completed) {
                    listener.onVideoCloseAfterComplete();
                } else {
                    listener.onVideoClose((int) (SystemClock.uptimeMillis() - start));
                }
            });
            listener.onVideoStart();
            Placeholder.postDelayed(end, PLAY_MILLIS);
        });
    }
}
