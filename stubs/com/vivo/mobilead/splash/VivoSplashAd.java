package com.vivo.mobilead.splash;

/**
 * Stand-in for the vivo ad SDK, which no registry serves and which is not rebuilt here: the splash ad's type, which nothing here shows.
 */
public class VivoSplashAd {
}
