/*
 * Marks a language's model as local, then reloads the language list for the activity's current
 * language type.
 */
package com.example.translateall

import model.ModelStatus

suspend fun localModeCoroutine(
  activity: TranslateAllMainActivity,
  code: String
) {
  activity.translateViewModel.updateModelStatus(activity, code, ModelStatus.LOCAL.ordinal)
  activity.translateViewModel.refreshLanguageList(activity, activity.languageType)
}
