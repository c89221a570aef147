// Stand-in for Google's ads SDK, which is not served here: only what Settings calls.
package com.google.android.gms.ads;

/** Receives an ad's events; the stand-in never sends any. */
public class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
