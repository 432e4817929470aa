// Stand-in for Google Mobile Ads (not served by any registry here): loads with "no fill" unless a test sets fill; a shown ad stays up until close().
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd {
    public static boolean fill;
    /** The ad on screen, for the test that plays the user closing it. */
    public static InterstitialAd showing;
    private FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback cb) {
        boolean bad = adUnitId == null || adUnitId.isEmpty(), ok = fill;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (bad) cb.onAdFailedToLoad(new LoadAdError(1, "Invalid request", "com.google.android.gms.ads"));
            else if (!ok) cb.onAdFailedToLoad(new LoadAdError(3, "No fill.", "com.google.android.gms.ads"));
            else cb.onAdLoaded(new InterstitialAd());
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback cb) { callback = cb; }
    /**
     * Re-shows freely; Google Mobile Ads fails a second show of the same ad.
     */
    public void show(Activity activity) { showing = this; if (callback != null) callback.onAdShowedFullScreenContent(); }
    public void close() { if (callback != null) callback.onAdDismissedFullScreenContent(); }
}
