package app.consent

import android.app.Activity
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

/**
 * Ad consent through the User Messaging Platform: asks for the consent information, shows the
 * consent form when it is required, and shows the privacy options form on request.
 */
object ConsentManager {

    /**
     * Updates the consent information and shows the form if required; [onResult] gets whether ads
     * may be requested, exactly once.
     */
    fun requestConsent(activity: Activity, tagForUnderAgeOfConsent: Boolean, onResult: (Boolean) -> Unit) {
        val info = UserMessagingPlatform.getConsentInformation(activity)
        // Keeps onResult to a single call, whichever callback reaches answer first.
        var answered = false
        val answer = {
            if (!answered) {
                answered = true
                // Read at answer time, so it reflects the form's outcome, or the current state
                // when the update failed.
                onResult(info.canRequestAds())
            }
        }
        val params = ConsentRequestParameters.Builder()
            .setTagForUnderAgeOfConsent(tagForUnderAgeOfConsent)
            .build()
        info.requestConsentInfoUpdate(
            activity,
            params,
            { UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { answer() } },
            { answer() }
        )
    }

    /** Shows the consent form if it is required; [onResult] gets the consent status afterwards. */
    fun showConsentForm(activity: Activity, onResult: (Int) -> Unit) {
        val info = UserMessagingPlatform.getConsentInformation(activity)
        info.requestConsentInfoUpdate(
            activity,
            ConsentRequestParameters.Builder().build(),
            {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) {
                    onResult(info.consentStatus)
                }
            },
            { onResult(info.consentStatus) }
        )
    }

    /**
     * Shows the privacy options form when the user must have it, or always when [force];
     * [onResult] gets whether the form was shown and closed without an error.
     */
    fun showPrivacyOptions(activity: Activity, force: Boolean, onResult: (Boolean) -> Unit) {
        val info = UserMessagingPlatform.getConsentInformation(activity)
        val required = info.privacyOptionsRequirementStatus ==
            ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
        if (force || required) {
            // A null error means the form closed normally; any error gives false.
            UserMessagingPlatform.showPrivacyOptionsForm(activity) { error -> onResult(error == null) }
        } else {
            // Neither forced nor required: nothing is shown and the result is false.
            onResult(false)
        }
    }
}
