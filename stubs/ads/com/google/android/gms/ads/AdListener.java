package com.google.android.gms.ads;

/** Stand-in for the ad SDK: no network, no real ads. */
public abstract class AdListener {

    /**
     * Only onAdClosed is here; the real class has more callbacks.
     */
    public void onAdClosed() {
    }
}
