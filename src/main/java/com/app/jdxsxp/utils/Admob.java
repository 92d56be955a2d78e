/*
 * Holds one interstitial in a static field. adShowInsert creates it and starts loading it, and
 * adshow() shows it later only once loading has finished, doing nothing before that. Each call to
 * adShowInsert replaces the previous interstitial. Banners are loaded into the AdView the caller
 * passes in.
 */
package com.app.jdxsxp.utils;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Asks for the interstitial and banner ads; adshow() shows the interstitial once it has loaded.
 */
public class Admob {
    private static InterstitialAd interstitialAd;

    public static void adShowInsert(Activity activity) {
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public static void adshowbanner(Activity activity, AdView adView) {
        adView.loadAd(new AdRequest.Builder().build());
    }

    public static void adshow() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
}
