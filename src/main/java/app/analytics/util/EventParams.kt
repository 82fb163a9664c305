/*
 * Collects Double and Long event values in one Bundle, and toBundle hands back that same Bundle.
 */
package app.analytics.util

import android.os.Bundle

class EventParams {

    private val bundle: Bundle = Bundle()

    fun putDouble(key: String, value: Double) { bundle.putDouble(key, value) }

    fun putLong(key: String, value: Long) { bundle.putLong(key, value) }

    fun toBundle(): Bundle { return bundle }

}
