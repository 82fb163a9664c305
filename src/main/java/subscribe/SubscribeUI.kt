package subscribe

import android.view.View
import androidx.activity.ComponentActivity

/** A paywall screen of one placement. */
interface SubscribeUI {
    /** Loads what the paywall needs before it is shown. */
    suspend fun preload(placementId: String)

    /**
     * Builds the paywall, hands its view to [onShown] and returns when the paywall closes.
     */
    suspend fun show(activity: ComponentActivity, placementId: String, tag: String, onShown: (View?) -> Unit)
}
