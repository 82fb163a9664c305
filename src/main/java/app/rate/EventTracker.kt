package app.rate

import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

/**
 * Centralizes analytics event tracking with consistent naming conventions.
 * Event names end in "_clicked".
 */
object EventTracker {

    /**
     * Track home menu actions
     */
    object HomeMenuTracker {
        /**
         * @param menuName Name of the menu item clicked
         */
        fun logHomeMenuClick(menuName: String) {
            // For menuName "share" the event is "home_share_menu_clicked".
            sendEvent("home_${menuName}_menu_clicked")
        }
    }

    /**
     * Track drawer menu actions
     * @param itemName Name of the drawer item clicked
     */
    fun logDrawerItemClick(itemName: String) {
        // For itemName "settings" the event is "drawer_settings_clicked".
        sendEvent("drawer_${itemName}_clicked")
    }

    private fun sendEvent(eventName: String) {
        // Events are sent with no parameters.
        Firebase.analytics.logEvent(eventName, null)
    }
}
