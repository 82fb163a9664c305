package app.rate

import android.content.pm.ApplicationInfo
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.ads2.RemoteDefaults
import com.eltania.cameratranslate.aitranslate.ChatTranslateApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RemoteConfigHelperTest {

    /** The getters as the app reads them: defaults by type, unknown keys empty, and a fetch that completes once. */
    private fun assertDefaultsServed() {
        // No init call is made here, so these values come from the setup the application runs at
        // start.
        assertEquals(true, RemoteConfigHelper.getBoolean("app_open_enabled"))
        assertEquals(11L, RemoteConfigHelper.getLong("rate_frequency"))
        // Stored as an Int default; read as a number all the same.
        assertEquals(3L, RemoteConfigHelper.getLong("frequency_range"))
        assertEquals("blue", RemoteConfigHelper.getString("splash_theme"))
        // Keys the onboarding reads that have no default.
        assertEquals(false, RemoteConfigHelper.getBoolean("on_boarding_user_input_enable"))
        assertEquals("", RemoteConfigHelper.getString("on_boarding_launch_mode"))
        assertEquals(0L, RemoteConfigHelper.getLong("interstitial_timeout"))
        val results = mutableListOf<Boolean>()
        // The callback must run exactly once, after the main looper idles, and report true.
        RemoteConfigHelper.fetchConfig { results += it }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(true), results)
    }

    @Test
    fun theApplicationServesTheAppDefaultsInReleaseAndDebugBuilds() {
        val app = ApplicationProvider.getApplicationContext<ChatTranslateApp>()
        assertDefaultsServed()
        // A debuggable build reads the local defaults first and logs them and the comparison table.
        app.applicationInfo.flags = app.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        // Init runs again after the flag is set, so the debuggable path is taken and must serve
        // the same values.
        RemoteConfigHelper.init(app, RemoteDefaults.DEFAULTS)
        assertDefaultsServed()
    }
}
