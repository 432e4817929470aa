// Stand-in for the MoPub SDK (not served by any registry here): initialization posts its finish to the main looper.
package com.mopub.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MoPub {
    private static boolean initialized;

    public static void initializeSdk(Context context, SdkConfiguration config, SdkInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            initialized = true;
            if (listener != null) listener.onInitializationFinished();
        });
    }

    public static boolean isSdkInitialized() { return initialized; }
}
