// Stand-in for Google's User Messaging Platform (com.google.android.ump), not served here: the
// consent information answers at once that no consent is required, and no form is ever shown
// (each dismissal listener is called at once without an error).
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public final class UserMessagingPlatform {
    private static final ConsentInformation INFORMATION = new ConsentInformation() {
        private int status = CONSENT_STATUS_UNKNOWN;

        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess,
            OnConsentInfoUpdateFailureListener onFailure) {
            status = CONSENT_STATUS_NOT_REQUIRED;
            // Called at once, inside this call; UMP answers later, after a network request.
            onSuccess.onConsentInfoUpdateSuccess();
        }

        @Override
        public int getConsentStatus() {
            return status;
        }

        @Override
        public boolean canRequestAds() {
            return status == CONSENT_STATUS_NOT_REQUIRED || status == CONSENT_STATUS_OBTAINED;
        }

        @Override
        public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
            return PrivacyOptionsRequirementStatus.NOT_REQUIRED;
        }
    };

    private UserMessagingPlatform() {}

    public static ConsentInformation getConsentInformation(Context context) {
        return INFORMATION;
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity,
        ConsentForm.OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }

    public static void showPrivacyOptionsForm(Activity activity,
        ConsentForm.OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }
}
