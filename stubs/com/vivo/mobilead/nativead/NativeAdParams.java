package com.vivo.mobilead.nativead;

/**
 * Stand-in for the vivo ad SDK, which no registry serves and which is not rebuilt here: a native ad request's position id.
 */
public class NativeAdParams {
    final String positionId;

    private NativeAdParams(String positionId) {
        this.positionId = positionId;
    }

    public static class Builder {
        private final String positionId;

        public Builder(String positionId) {
            this.positionId = positionId;
        }

        public NativeAdParams build() {
            return new NativeAdParams(positionId);
        }
    }
}
