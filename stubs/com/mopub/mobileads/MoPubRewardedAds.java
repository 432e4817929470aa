// Stand-in for the MoPub SDK (not served by any registry here): loads with "no fill" unless a test sets fill; a shown ad stays up until close(completed).
package com.mopub.mobileads;

import android.os.Handler;
import android.os.Looper;
import com.mopub.common.MoPubReward;
import java.util.HashSet;
import java.util.Set;

public class MoPubRewardedAds {
    public static boolean fill;
    private static MoPubRewardedAdListener listener;
    private static final Set<String> loaded = new HashSet<>();
    private static String showing;

    public static void setRewardedAdListener(MoPubRewardedAdListener l) { listener = l; }

    public static void loadRewardedAd(String adUnitId) {
        boolean ok = fill;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ok) loaded.add(adUnitId);
            if (listener == null) return;
            if (ok) listener.onRewardedAdLoadSuccess(adUnitId);
            else listener.onRewardedAdLoadFailure(adUnitId, MoPubErrorCode.NO_FILL);
        });
    }

    public static boolean hasRewardedAd(String adUnitId) { return loaded.contains(adUnitId); }

    public static void showRewardedAd(String adUnitId) {
        boolean ok = loaded.remove(adUnitId);
        if (ok) showing = adUnitId;
        if (listener == null) return;
        if (ok) listener.onRewardedAdStarted(adUnitId);
        else listener.onRewardedAdShowError(adUnitId, MoPubErrorCode.UNSPECIFIED);
    }

    public static void close(boolean completed) {
        String id = showing;
        if (id == null) return;
        showing = null;
        if (listener == null) return;
        // The reward here is always 1 labelled "reward", not the amount set up for the ad unit.
        if (completed) listener.onRewardedAdCompleted(Set.of(id), new MoPubReward("reward", 1));
        listener.onRewardedAdClosed(id);
    }
}
