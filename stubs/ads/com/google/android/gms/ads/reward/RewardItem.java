package com.google.android.gms.ads.reward;

/** Stand-in for the ad SDK: no network, no real ads. */
public interface RewardItem {
}
