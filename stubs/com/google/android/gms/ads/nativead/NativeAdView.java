// Stand-in for Google Mobile Ads (not served by any registry here): the frame a native ad is shown in; keeps its headline view and ad.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    private View headlineView;
    private NativeAd nativeAd;

    public NativeAdView(Context context) { super(context); }
    public NativeAdView(Context context, AttributeSet attrs) { super(context, attrs); }
    public void setHeadlineView(View v) { headlineView = v; }
    /**
     * Asset views other than the headline are dropped in this stub; Google's view keeps each one.
     */
    public void setBodyView(View v) {}
    public void setCallToActionView(View v) {}
    public void setIconView(View v) {}
    public void setAdvertiserView(View v) {}
    public void setPriceView(View v) {}
    public void setStarRatingView(View v) {}
    public void setStoreView(View v) {}
    public void setMediaView(MediaView v) {}
    public void setNativeAd(NativeAd ad) { nativeAd = ad; }
    public View getHeadlineView() { return headlineView; }
    public NativeAd getNativeAd() { return nativeAd; }
}
