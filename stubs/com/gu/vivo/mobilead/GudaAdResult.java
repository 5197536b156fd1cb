package com.gu.vivo.mobilead;

/**
 * Stand-in for the GudaAd ad SDK (served by no registry): the results that an ad reports.
 */
public enum GudaAdResult {
    OPEN, CLICK, CLOSE, ERROR, SHIELD
}
