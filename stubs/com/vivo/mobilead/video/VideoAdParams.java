package com.vivo.mobilead.video;

/**
 * Stand-in for the vivo ad SDK, which no registry serves and which is not rebuilt here: a video ad request's position id.
 */
public class VideoAdParams {
    final String positionId;

    private VideoAdParams(String positionId) {
        this.positionId = positionId;
    }

    public static class Builder {
        private final String positionId;

        public Builder(String positionId) {
            this.positionId = positionId;
        }

        public VideoAdParams build() {
            return new VideoAdParams(positionId);
        }
    }
}
