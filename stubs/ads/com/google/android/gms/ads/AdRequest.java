package com.google.android.gms.ads;

/** Stand-in for the ad SDK: no network, no real ads. */
public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
