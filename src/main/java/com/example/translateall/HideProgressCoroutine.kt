/*
 * Waits two seconds, then hides the download-state card; the caller stays suspended for that time.
 */
package com.example.translateall

import android.view.View
import kotlinx.coroutines.delay

suspend fun hideProgressCoroutine(activity: TranslateAllMainActivity) {
  delay(2000L)
  activity.binding.appBarMain.cardDownloadState.visibility = View.GONE
}
