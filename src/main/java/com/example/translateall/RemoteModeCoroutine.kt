/*
 * Marks the selected language's model as remote, then flags the language setup as initialized, in
 * that order.
 */
package com.example.translateall

import model.ModelStatus
import viewmodel.LanguageViewModel

suspend fun remoteModeCoroutine(
  activity: TranslateAllMainActivity,
  sel: LanguageViewModel.LanguageModel
) {
  activity.translateViewModel.updateModelStatus(activity, sel.code, ModelStatus.REMOTE.ordinal)
  activity.translateViewModel.setLanguageInitialized(activity, true)
}
