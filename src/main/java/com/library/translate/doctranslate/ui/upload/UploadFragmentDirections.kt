/*
 * Builds the navigation actions that leave the upload screen. One goes to the document preview and
 * carries a path argument. The other goes to the translate history and carries no arguments.
 */
package com.library.translate.doctranslate.ui.upload

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import doctranslate.R

abstract class UploadFragmentDirections {
  companion object {
    fun toDocumentPreview(path: String): NavDirections =
        ToDocumentPreviewAction(path)

    public fun toTranslateHistory(): NavDirections =
        ActionOnlyNavDirections(R.id.doctranslate_action_doctranslate_uploaddocumentfragment_to_doctranslate_translatehistoryfragment)
  }

  data class ToDocumentPreviewAction(val path: String) : NavDirections {
    override val actionId: Int =
        R.id.doctranslate_action_doctranslate_uploaddocumentfragment_to_doctranslate_documentpreviewfragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // A new Bundle is built on each read, with the path under the key "path"; the preview
        // destination must read that same key.
        result.putString("path", this@ToDocumentPreviewAction.path)
        return result
      }

    override fun toString(): String =
        "DoctranslateActionDoctranslateUploaddocumentfragmentToDoctranslateDocumentpreviewfragment(path=$path)"
  }
}
