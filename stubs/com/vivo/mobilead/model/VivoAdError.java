package com.vivo.mobilead.model;

/**
 * Stand-in for the vivo ad SDK, which no registry serves and which is not rebuilt here: why a request failed.
 */
public class VivoAdError {
    private final String msg;

    public VivoAdError(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return msg;
    }
}
