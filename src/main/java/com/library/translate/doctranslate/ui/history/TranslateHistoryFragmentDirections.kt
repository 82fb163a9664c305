/*
 * Builds the NavDirections that the history screen hands to NavController.navigate: one action id
 * plus a Bundle holding the chosen file's path.
 */
package com.library.translate.doctranslate.ui.history

import android.os.Bundle
import androidx.navigation.NavDirections
import doctranslate.R

/**
 * The history screen's one navigation action: open a translated file in the preview.
 */
abstract class TranslateHistoryFragmentDirections {
  companion object {
    fun toDocumentPreview(path: String): NavDirections =
        ToDocumentPreviewAction(path)
  }

  /**
   * As a data class, two actions with the same path are equal.
   */
  data class ToDocumentPreviewAction(val path: String) : NavDirections {
    override val actionId: Int =
        R.id.doctranslate_action_doctranslate_translatehistoryfragment_to_doctranslate_documentpreviewfragment

    /**
     * A new Bundle is built on each read, with the path stored under the key "path".
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("path", this@ToDocumentPreviewAction.path)
        return result
      }

    override fun toString(): String =
        "DoctranslateActionDoctranslateTranslatehistoryfragmentToDoctranslateDocumentpreviewfragment(path=$path)"
  }
}
