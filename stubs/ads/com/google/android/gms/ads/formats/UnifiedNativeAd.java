package com.google.android.gms.ads.formats;

/** Stand-in for the ad SDK: no network, no real ads. */
public class UnifiedNativeAd {

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }
}
