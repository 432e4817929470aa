// Stand-in for UMP ConsentForm (not served by any registry here): a consent form that can be shown.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {
    void show(Activity activity, OnConsentFormDismissedListener listener);

    interface OnConsentFormDismissedListener { void onConsentFormDismissed(FormError error); }
}
