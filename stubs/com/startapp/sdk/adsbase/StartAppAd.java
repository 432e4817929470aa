// Stand-in for the StartApp SDK (not served by any registry here): shows nothing ("no fill") unless a test sets fill; a shown ad stays up until close().
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

public class StartAppAd extends Ad {
    public static boolean fill;
    private AdDisplayListener listener;
    private boolean showing;

    public StartAppAd(Context context) {}

    public boolean showAd(AdDisplayListener l) {
        boolean ok = fill;
        listener = l;
        showing = ok;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (l == null) return;
            if (ok) l.adDisplayed(this); else l.adNotDisplayed(this);
        });
        return ok;
    }

    public void close() {
        if (!showing) return;
        showing = false;
        AdDisplayListener l = listener;
        if (l != null) new Handler(Looper.getMainLooper()).post(() -> l.adHidden(this));
    }
}
