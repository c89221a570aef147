// Stand-in for Google's ads SDK, which is not served here: only what Settings calls.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * A full-screen ad that never loads, as there is no ad network here: isLoaded() stays false and
 * the listener is never called.
 */
public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
