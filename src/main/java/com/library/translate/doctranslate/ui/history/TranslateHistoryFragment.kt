package com.library.translate.doctranslate.ui.history

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding3.FragmentTranslateHistoryBinding
import base.BaseBindingFragment
import java.io.File

/**
 * Lists the translated documents (the files in filesDir/doctranslated, newest first); a tap opens
 * one in the preview.
 */
class TranslateHistoryFragment :
    BaseBindingFragment<FragmentTranslateHistoryBinding>(FragmentTranslateHistoryBinding::inflate) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.apply {
            back.setOnClickListener { findNavController().navigateUp() }
            // Empty files are left by translations that failed; they are not translated documents.
            val files = File(requireContext().filesDir, "doctranslated")
                .listFiles { file -> file.isFile && file.length() > 0 }
                .orEmpty()
                .sortedByDescending { it.lastModified() }
            // The empty message shows when the folder is missing, unreadable or holds only empty
            // files. listFiles returns null in the first two cases, which becomes an empty list.
            noContent.isVisible = files.isEmpty()
            docs.layoutManager = LinearLayoutManager(requireContext())
            // The path is passed rather than the File because the navigation argument is a string.
            docs.adapter = DocumentAdapter(files) { file ->
                findNavController().navigate(TranslateHistoryFragmentDirections.toDocumentPreview(file.path))
            }
        }
    }
}
