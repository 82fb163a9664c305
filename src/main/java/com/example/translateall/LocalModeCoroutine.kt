package com.example.translateall

import model.TranslateMode

/**
 * Marks the code as local, then refreshes the local list so the change shows.
 */
suspend fun localModeCoroutine(
  activity: TranslateNavigatorActivity,
  code: String
) {
  activity.languageManager.updateStatus(activity, code, TranslateMode.LOCAL.ordinal)
  activity.languageManager.refreshLocal(activity, activity.localLanguages)
}
