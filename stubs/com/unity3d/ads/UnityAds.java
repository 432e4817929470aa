// Stand-in for Unity Ads (not served by any registry here): show only logs; "no fill" unless a test sets fill.
package com.unity3d.ads;

import android.app.Activity;
import android.util.Log;

public class UnityAds {
    public static boolean fill;
    public static boolean isShowing;

    public static void show(Activity activity, String placementId) {
        if (fill) { isShowing = true; Log.d("UnityAds", "shown"); }
        else Log.d("UnityAds", "no fill");
    }
}
