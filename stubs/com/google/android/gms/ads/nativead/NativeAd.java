// Stand-in for Google Mobile Ads (not served by any registry here): a native ad built from plain texts (tests create it).
package com.google.android.gms.ads.nativead;

public class NativeAd {
    private final String headline, body, callToAction, advertiser;

    public interface OnNativeAdLoadedListener { void onNativeAdLoaded(NativeAd ad); }

    public NativeAd(String headline, String body, String callToAction, String advertiser) {
        this.headline = headline; this.body = body; this.callToAction = callToAction; this.advertiser = advertiser;
    }
    public String getHeadline() { return headline; }
    public String getBody() { return body; }
    public String getCallToAction() { return callToAction; }
    public String getAdvertiser() { return advertiser; }
    public String getPrice() { return null; }
    public String getStore() { return null; }
    public Double getStarRating() { return null; }
    public void destroy() {}
}
