// Stand-in for Google Mobile Ads (not served by any registry here): loads with "no fill" unless a test sets fill (showFails makes the shown ad fail); a shown ad stays up until close(earned).
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
    public static boolean fill, showFails;
    /** The ad on screen, for the test that plays the user closing it. */
    public static RewardedAd showing;
    private FullScreenContentCallback callback;
    private OnUserEarnedRewardListener rewardListener;

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback cb) {
        boolean bad = adUnitId == null || adUnitId.isEmpty(), ok = fill;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (bad) cb.onAdFailedToLoad(new LoadAdError(1, "Invalid request", "com.google.android.gms.ads"));
            else if (!ok) cb.onAdFailedToLoad(new LoadAdError(3, "No fill.", "com.google.android.gms.ads"));
            else cb.onAdLoaded(new RewardedAd());
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback cb) { callback = cb; }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        rewardListener = listener;
        showing = this;
        if (showFails && callback != null) callback.onAdFailedToShowFullScreenContent(new AdError(0, "Failed to show.", "com.google.android.gms.ads"));
        else if (callback != null) callback.onAdShowedFullScreenContent();
    }

    public void close(boolean earned) {
        if (earned && rewardListener != null) rewardListener.onUserEarnedReward(new RewardItem() {
            // Always 1 of "reward" in this stub; Google's SDK gives the reward set for the ad
            // unit.
            public int getAmount() { return 1; }
            public String getType() { return "reward"; }
        });
        if (callback != null) callback.onAdDismissedFullScreenContent();
    }
}
