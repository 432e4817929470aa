/*
 * Responds to a successful consent-information update by reading the activity's
 * ConsentInformation. When that information reports an available form, it hands off to the
 * activity's loadConsentForm.
 */
package app.ui;

import com.dordato.kawaiicraft.view.MainActivity;

import com.google.android.ump.ConsentInformation;

public final class ConsentCallback implements ConsentInformation.OnConsentInfoUpdateSuccessListener {

    public final MainActivity activity;

    public ConsentCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        ConsentInformation consentInformation = activity.getConsentInformation();

        // The form is loaded only when one is available. Otherwise nothing happens.
        if (consentInformation.isConsentFormAvailable()) {
            activity.loadConsentForm();
        }
    }
}
