package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' AdListener (not the real SDK). InterstitialAd.show calls
 * onAdOpened.
 */
public abstract class AdListener {

    public void onAdOpened() {
    }
}
