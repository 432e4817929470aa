// Stand-in for Google Mobile Ads (not served by any registry here): native ad loader; delivers nextAd when a test sets it, else "no fill".
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    public static NativeAd nextAd;
    private NativeAd.OnNativeAdLoadedListener nativeListener;
    private AdListener adListener;

    public static class Builder {
        private final AdLoader loader = new AdLoader();
        public Builder(Context context, String adUnitId) {}
        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener l) { loader.nativeListener = l; return this; }
        public Builder withAdListener(AdListener l) { loader.adListener = l; return this; }
        public AdLoader build() { return loader; }
    }

    /**
     * Ignores the request; the result comes from the static nextAd.
     */
    public void loadAd(AdRequest request) {
        NativeAd ad = nextAd;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ad != null) { if (nativeListener != null) nativeListener.onNativeAdLoaded(ad); }
            else if (adListener != null) adListener.onAdFailedToLoad(new LoadAdError(3, "No fill.", "com.google.android.gms.ads"));
        });
    }
}
