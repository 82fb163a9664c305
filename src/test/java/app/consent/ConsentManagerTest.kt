/*
 * Checks that ConsentManager answers through its callbacks under Robolectric. requestConsent
 * answers true exactly once after the main looper drains. The form and privacy-options calls
 * answer at once with the not-required status and the flag they were given.
 */
package app.consent

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.google.android.ump.ConsentInformation
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ConsentManagerTest {

    @Test
    fun consentAnswersOnceAndTheFormsAnswer() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val answers = mutableListOf<Any>()
        ConsentManager.requestConsent(activity, false) { answers += it }
        // Draining the main looper runs any posted answer, so a second delivery would already be
        // in the list when it is checked.
        shadowOf(Looper.getMainLooper()).idle()
        // The splash resumes a continuation with this answer: a second call would throw there.
        assertEquals(listOf<Any>(true), answers)

        answers.clear()
        ConsentManager.showConsentForm(activity) { answers += it }
        ConsentManager.showPrivacyOptions(activity, false) { answers += it }
        ConsentManager.showPrivacyOptions(activity, true) { answers += it }
        // All three calls answer without a looper idle. showPrivacyOptions hands back its boolean
        // argument, false and then true.
        assertEquals(listOf<Any>(ConsentInformation.CONSENT_STATUS_NOT_REQUIRED, false, true), answers)
    }
}
