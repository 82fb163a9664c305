package app.adapi

import android.app.Activity
import androidx.lifecycle.LifecycleOwner

/** An ad the caller shows itself; [state] tells how the last show ended. */
interface AdItem {
    val state: AdState

    /**
     * onResult reports whether a reward was earned.
     */
    fun show(
        activity: Activity,
        lifecycleOwner: LifecycleOwner,
        placementName: String?,
        autoShowHandled: Boolean,
        onResult: (rewardEarned: Boolean) -> Unit
    )
}
