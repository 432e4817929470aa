package app.ui;

import com.dordato.kawaiicraft.view.MainActivity;

import g.d.b.b.e.d.w1;
import kotlin.jvm.internal.Intrinsics;

public final class ConsentCallback implements g.d.b.e.b.b_2 {

    public final MainActivity activity;

    public ConsentCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {

        g.d.b.e.b consentInformation = activity.consentInformation;

        // Throws if the activity has not set consentInformation yet.
        if (consentInformation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
            throw null;
        }

        // The form is loaded only when this value is non-null. Otherwise nothing happens.
        if (((w1) consentInformation).c.b.get() != null) {
            activity.loadConsentForm();
        }
    }
}
