/*
 * Runs the start screen of document translation: the system picker and two language drop-downs
 * feed choices into UploadViewModel, and the button asks it to translate once a document is
 * chosen. While the view is started, three view-model flows are collected: the UI state redraws
 * the file and language fields, loading toggles the overlay, and the result either opens the
 * preview of the produced file or shows a toast. Each handled result is reset to Pending.
 */
package com.library.translate.doctranslate.ui.upload

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.document.translator.getDisplayName
import app.document.translator.flagOf
import app.ui.binding3.FragmentUploadDocumentBinding
import base.BaseBindingFragment
import doctranslate.R
import kotlinx.coroutines.launch

/**
 * Start screen of the document module: pick a PDF or Word 97 document through the system picker,
 * choose the languages, translate, and go to the preview of the translated file.
 */
class UploadFragment :
    BaseBindingFragment<FragmentUploadDocumentBinding>(FragmentUploadDocumentBinding::inflate) {

    private val viewModel: UploadViewModel by viewModels()

    /**
     * Registered as a property initializer, while the fragment is constructed, which meets the
     * rule that result launchers be registered before the fragment is created. A null uri, as on
     * cancel, keeps the earlier choice.
     */
    private val pickDocument =
        registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri: Uri? ->
            if (uri != null) {
                viewModel.setDocument(uri)
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.apply {
            // Finishes the whole activity rather than popping the back stack.
            back.setOnClickListener { requireActivity().finish() }
            history.setOnClickListener {
                findNavController().navigate(UploadFragmentDirections.toTranslateHistory())
            }
            fileContainer.setOnClickListener { pickDocument.launch(DOCUMENT_TYPES) }
            docLangContainer.setOnClickListener {
                // A new drop-down is built on each tap and anchored to the tapped container; the
                // picked code goes straight to the view model.
                LanguageDropDown(it, viewModel.getLanguages(), viewModel::setDocLanguage).show()
            }
            targetLangContainer.setOnClickListener {
                LanguageDropDown(it, viewModel.getLanguages(), viewModel::setTargetLanguage).show()
            }
            button.setOnClickListener {
                if (viewModel.uiStateFlow.value.selectedDoc == null) {
                    Toast.makeText(it.context, R.string.doctranslate_pick_document_first, Toast.LENGTH_SHORT).show()
                } else {
                    viewModel.translate(it.context)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while STARTED and restarts on return; each flow gets its own
            // launch because collect suspends until it is cancelled.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.uiStateFlow.collect { showState(it) } }
                launch { viewModel.loading.collect { binding?.loadingContainer?.isVisible = it } }
                launch { viewModel.translationResult.collect { onResult(it) } }
            }
        }
    }

    private fun showState(state: UploadViewModel.UiState) {
        val binding = binding ?: return
        binding.docLanguage.text = LanguageDropDown.languageName(state.docLanguage)
        binding.docFlag.setImageResource(state.docLanguage.flagOf())
        binding.targetLanguage.text = LanguageDropDown.languageName(state.targetLanguage)
        binding.targetFlag.setImageResource(state.targetLanguage.flagOf())
        val doc = state.selectedDoc
        binding.fileChoose.isVisible = doc == null
        binding.fileIcon.isVisible = doc != null
        binding.fileDone.isVisible = doc != null
        binding.fileName.text = if (doc == null) {
            getString(R.string.doctranslate_choose_file)
        } else {
            // Falls back to the uri's last path segment when no display name is found.
            doc.getDisplayName(requireContext()) ?: doc.lastPathSegment
        }
    }

    private fun onResult(result: UploadViewModel.TranslateResult) {
        when (result) {
            is UploadViewModel.TranslateResult.Pending -> Unit
            is UploadViewModel.TranslateResult.Success -> {
                // Resetting to Pending before navigating means that collectors restarted on return
                // do not handle the same Success again.
                viewModel.translationResult.value = UploadViewModel.TranslateResult.Pending
                findNavController().navigate(UploadFragmentDirections.toDocumentPreview(result.file.path))
            }
            is UploadViewModel.TranslateResult.Fail -> {
                viewModel.translationResult.value = UploadViewModel.TranslateResult.Pending
                Toast.makeText(requireContext(), result.errorMessage, Toast.LENGTH_LONG).show()
            }
        }
    }

    companion object {
        /** The document types the translators read: PDF and Word 97 (.doc). */
        val DOCUMENT_TYPES = arrayOf("application/pdf", "application/msword")
    }
}
