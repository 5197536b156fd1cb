package com.vivo.ad.model;

/**
 * Stand-in for the vivo ad SDK, which no registry serves and which is not rebuilt here: why a request failed.
 */
public class AdError {
    private final String msg;

    public AdError(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return msg;
    }
}
