// Stand-in for Google's User Messaging Platform (com.google.android.ump), not served here: no
// consent form exists, consent is "not required" and ads may be requested. Called members only.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentInformation {
    int CONSENT_STATUS_UNKNOWN = 0;
    int CONSENT_STATUS_NOT_REQUIRED = 1;
    int CONSENT_STATUS_REQUIRED = 2;
    int CONSENT_STATUS_OBTAINED = 3;

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }

    enum PrivacyOptionsRequirementStatus { UNKNOWN, NOT_REQUIRED, REQUIRED }

    void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
        OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure);

    int getConsentStatus();

    boolean canRequestAds();

    PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus();
}
