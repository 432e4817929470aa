// Stand-in for the MoPub SDK (not served by any registry here): loads with "no fill" unless a test sets fill; a shown ad stays up until close().
package com.mopub.mobileads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class MoPubInterstitial {
    public static boolean fill;
    private InterstitialAdListener listener;
    private boolean ready, showing;

    public interface InterstitialAdListener {
        void onInterstitialLoaded(MoPubInterstitial interstitial);
        void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);
        void onInterstitialShown(MoPubInterstitial interstitial);
        void onInterstitialClicked(MoPubInterstitial interstitial);
        void onInterstitialDismissed(MoPubInterstitial interstitial);
    }

    /**
     * The activity and ad unit id are ignored, so loading depends only on the fill switch,
     * whatever id is given.
     */
    public MoPubInterstitial(Activity activity, String adUnitId) {}

    public void setInterstitialAdListener(InterstitialAdListener l) { listener = l; }

    public void load() {
        boolean ok = fill;
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = ok;
            if (listener == null) return;
            if (ok) listener.onInterstitialLoaded(this);
            else listener.onInterstitialFailed(this, MoPubErrorCode.NO_FILL);
        });
    }

    public boolean isReady() { return ready; }

    public boolean show() {
        if (!ready) return false;
        ready = false;
        showing = true;
        if (listener != null) listener.onInterstitialShown(this);
        return true;
    }

    public void close() {
        if (!showing) return;
        showing = false;
        if (listener != null) listener.onInterstitialDismissed(this);
    }

    public void destroy() { listener = null; ready = false; }
}
