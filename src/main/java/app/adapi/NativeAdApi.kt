/*
 * Native ad contract: show takes a container, an enable check and an optional request callback.
 */
package app.adapi

import android.app.Activity
import android.widget.LinearLayout

interface NativeAdApi {
    fun show(
        activity: Activity,
        isAdEnable: () -> Boolean,
        adContainer: LinearLayout?,
        onAdRequest: ((Boolean) -> Unit)?
    )
}
