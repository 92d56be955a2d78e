// Stand-in for the ad network's AdListener (no ad network here): the callbacks MainActivity overrides.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
