// Stand-in for Google Mobile Ads (not served by any registry here): listener of an AdLoader.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError adError) {}
    public void onAdLoaded() {}
}
