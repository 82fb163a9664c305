package com.example.translateall

import language.LanguageEvent
import model.TranslateMode

/**
 * Marks the selected code remote, then refreshes the remote list.
 */
suspend fun remoteModeCoroutine(
  activity: TranslateNavigatorActivity,
  sel: LanguageEvent.Selected
) {
  activity.languageManager.updateStatus(activity, sel.code, TranslateMode.REMOTE.ordinal)
  activity.languageManager.refreshRemote(activity, true)
}
