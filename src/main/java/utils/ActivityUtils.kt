package utils

import android.app.Activity

/**
 * True while the activity exists and is not destroyed.
 */
fun Activity?.isActivityAlive(): Boolean = this != null && !this.isDestroyed
