// Stand-in for Google's ads SDK, which is not served here: only what Settings calls.
package com.google.android.gms.ads;

/** A request for one ad; it carries nothing, as Settings sets nothing on it. */
public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
