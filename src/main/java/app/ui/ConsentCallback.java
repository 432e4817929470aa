package app.ui;

import com.dordato.kawaiicraft.view.MainActivity;

import com.google.android.ump.ConsentInformation;
import kotlin.jvm.internal.Intrinsics;

public final class ConsentCallback implements ConsentInformation.OnConsentInfoUpdateSuccessListener {

    public final MainActivity activity;

    public ConsentCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {

        ConsentInformation consentInformation = activity.consentInformation;

        // Throws if the activity has not set consentInformation yet.
        if (consentInformation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
            throw null;
        }

        // The form is loaded only when one is available. Otherwise nothing happens.
        if (consentInformation.isConsentFormAvailable()) {
            activity.loadConsentForm();
        }
    }
}
