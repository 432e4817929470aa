// Stand-in for UMP UserMessagingPlatform (not served by any registry here): no consent needed unless a test sets consentRequired.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    /** Test switch: when true, the next consent update asks for consent and offers a form. */
    public static boolean consentRequired;
    private static Object lastApp;
    private static Info info;

    private UserMessagingPlatform() {}

    public static synchronized ConsentInformation getConsentInformation(Context context) {
        Object app = context.getApplicationContext();
        if (info == null || app != lastApp) { info = new Info(); lastApp = app; }
        return info;
    }

    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener onSuccess,
            OnConsentFormLoadFailureListener onFailure) {
        Info current = (Info) getConsentInformation(context);
        post(() -> {
            if (current.formAvailable) onSuccess.onConsentFormLoadSuccess(new Form(current));
            else onFailure.onConsentFormLoadFailure(new FormError(1, "No available form"));
        });
    }

    private static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }

    public interface OnConsentFormLoadSuccessListener { void onConsentFormLoadSuccess(ConsentForm form); }
    public interface OnConsentFormLoadFailureListener { void onConsentFormLoadFailure(FormError error); }

    private static final class Info implements ConsentInformation {
        int status = ConsentStatus.UNKNOWN;
        boolean formAvailable;

        @Override public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
            boolean required = consentRequired;
            // Unlike UMP, this update never reports failure and ignores the activity and
            // parameters.
            post(() -> {
                status = required ? ConsentStatus.REQUIRED : ConsentStatus.NOT_REQUIRED;
                formAvailable = required;
                onSuccess.onConsentInfoUpdateSuccess();
            });
        }
        @Override public boolean isConsentFormAvailable() { return formAvailable; }
        @Override public int getConsentStatus() { return status; }
    }

    private static final class Form implements ConsentForm {
        private final Info info;

        Form(Info info) { this.info = info; }

        @Override public void show(Activity activity, OnConsentFormDismissedListener listener) {
            // Consent becomes obtained at once, with no user choice, where UMP's form waits for
            // the user.
            info.status = ConsentInformation.ConsentStatus.OBTAINED;
            info.formAvailable = false;
            post(() -> listener.onConsentFormDismissed(null));
        }
    }
}
