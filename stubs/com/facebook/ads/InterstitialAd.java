// Stand-in for Meta Audience Network (not served by any registry here): loads with "no fill" unless a test sets fill; a shown ad stays up until close().
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    public static boolean fill;
    private InterstitialAdListener listener;
    private boolean loaded, showing;

    public InterstitialAd(Context context, String placementId) {}

    public void setAdListener(InterstitialAdListener l) { listener = l; }

    public void loadAd() {
        boolean ok = fill;
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = ok;
            if (listener == null) return;
            if (ok) listener.onAdLoaded(this); else listener.onError(this, AdError.NO_FILL);
        });
    }

    public boolean isAdLoaded() { return loaded; }

    public boolean show() {
        if (!loaded) return false;
        loaded = false;
        showing = true;
        // onLoggingImpression is never called here; Audience Network reports impressions after
        // display.
        if (listener != null) listener.onInterstitialDisplayed(this);
        return true;
    }

    public void close() {
        if (!showing) return;
        showing = false;
        if (listener != null) listener.onInterstitialDismissed(this);
    }

    public void destroy() { listener = null; loaded = false; }
}
