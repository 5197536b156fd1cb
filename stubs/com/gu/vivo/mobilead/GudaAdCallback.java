package com.gu.vivo.mobilead;

/**
 * Stand-in for the GudaAd ad SDK (served by no registry): receives an ad's results.
 */
public interface GudaAdCallback {
    void result(GudaAdResult result);
}
