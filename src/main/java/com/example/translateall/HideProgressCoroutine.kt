package com.example.translateall

import android.view.View
import kotlinx.coroutines.delay

/**
 * Hides the progress view after a fixed two-second wait, not on task completion.
 */
suspend fun hideProgressCoroutine(activity: TranslateNavigatorActivity) {
  delay(2000L)
  activity.binding.progressView.visibility = View.GONE
}
