package com.google.android.gms.ads;

/** Stand-in for the ad SDK: no network, no real ads. */
public class AdSize {

    public static final AdSize BANNER = new AdSize();
}
