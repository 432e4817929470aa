// Stand-in for the MoPub SDK (not served by any registry here): a banner frame that never shows an ad.
package com.mopub.mobileads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MoPubView extends FrameLayout {
    public MoPubView(Context context) { super(context); }
    public MoPubView(Context context, AttributeSet attrs) { super(context, attrs); }
}
