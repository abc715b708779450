package com.google.android.gms.ads;

/*
 * Stand-in for Google Mobile Ads (not served by Maven Central; an ad service is not rebuilt here):
 * only the members AdManager calls. No ad is fetched or shown.
 */
public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
