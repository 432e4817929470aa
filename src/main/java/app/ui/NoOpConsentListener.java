/*
 * Consent-update failure listener that ignores the error. It offers one shared INSTANCE so callers
 * need not create new objects.
 */
package app.ui;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

public final class NoOpConsentListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {

    public static final NoOpConsentListener INSTANCE = new NoOpConsentListener();

    @Override
    public final void onConsentInfoUpdateFailure(FormError error) {
    }

}
