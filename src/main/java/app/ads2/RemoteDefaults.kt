/*
 * Supplies fallback values for remote configuration keys. The map is filled once when the object
 * initializes, and populateDefaults can also fill a map the caller passes in. The keys cover ad
 * unit ids, ad enable flags, rating-prompt frequency, app-open behaviour, notification text and
 * interval, module ad switches, splash theme and subscription settings.
 */
package app.ads2

object RemoteDefaults {

    /**
     * Built on first access of the object and holds exactly the entries populateDefaults writes,
     * mixing String, Boolean, Long and Int values.
     */
    val DEFAULTS = hashMapOf<String, Any>().apply { populateDefaults(this) }

    /**
     * Uses put, so any entry in the passed map with one of these keys is overwritten, and entries
     * with other keys are kept.
     */
    fun populateDefaults(builder: HashMap<String, Any>) {
        builder.apply {

            // AdMost & AppLovin
            put("admost_app_id", "YOUR_ADMOST_APP_ID")
            put("app_lovin_sdk_key", "YOUR_APPLOVIN_SDK_KEY")
            put("app_lovin_app_open_id", "YOUR_APPLOVIN_APP_OPEN_ID")
            put("app_lovin_interstitial_id", "YOUR_APPLOVIN_INTERSTITIAL_ID")
            put("app_lovin_native_id", "YOUR_APPLOVIN_NATIVE_ID")
            put("app_lovin_native_large_id", "YOUR_APPLOVIN_NATIVE_LARGE_ID")
            put("applovin_rewarded_id", "YOUR_APPLOVIN_REWARDED_ID")

            // Ads enable flags
            put("app_lovin_interstitial_enabled", true)
            put("app_lovin_native_enabled", true)
            put("app_lovin_native_large_enabled", true)
            put("rewarded_enabled", true)
            put("chat_translator_s3_start_inters", true)
            put("chat_translator_s3_start_home", true)
            // Rate & Frequency
            put("rate_frequency_start_point", 5L)
            put("rate_frequency", 11L)
            put("frequency_range", 3)

            put("aykonu_show_app_open_for_first_session_enabled", true)
            put("app_open_enabled", true)

            put("notification_title", "📜 New Message!🚀")
            put("notification_text", "🌍 See your message! 🌟")
            put("notification_time_interval", 24)

            put("module_inters_enable", true)
            put("module_banner_enable", true)
            put("module_native_enable", true)

            put("splash_theme", "blue")

            put("subscribe_enable", true)
            put("show_paywall_after_tutor_inters", true)
            put("subscribe_api_key", "YOUR_SUBSCRIBE_API_KEY")
            put("adapty_paywall_id", "placement")
        }
    }
}
