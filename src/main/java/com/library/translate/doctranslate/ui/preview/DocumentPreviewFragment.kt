/*
 * Shows a local document named by the navigation path argument and lets the user go back, share it
 * or save a copy to Downloads. onViewCreated builds a File from the path and picks one MIME type
 * from its extension, which the share and save handlers both reuse. Share wraps the file in a
 * FileProvider content URI and opens a system chooser. Save copies it through MediaStore on
 * Android Q and later and reports the outcome with a toast.
 */
package com.library.translate.doctranslate.ui.preview

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BaseBindingFragment
import com.library.translate.doctranslate.R
import app.ui.binding3.FragmentDocumentPreviewBinding
import preview.DocumentPreviewArgs
import preview.DocumentPreviewViewModel
import java.io.File

class DocumentPreviewFragment :
    BaseBindingFragment<FragmentDocumentPreviewBinding>(FragmentDocumentPreviewBinding::inflate) {

    /**
     * Supplies path, the file path of the document to show, which onViewCreated turns into a File.
     */
    val navArgs: DocumentPreviewArgs by navArgs()

    private val viewModel: DocumentPreviewViewModel by viewModels()

    private fun onBackClick(view: View) {
        findNavController().navigateUp()
    }

    private fun onShareClick(file: File, mimeType: String, view: View) {
        val context = view.context
        shareFile(context = context, file = file, mimeType = mimeType)
    }

    private fun onSaveClick(file: File, mimeType: String, view: View) {
        val context = view.context
        saveToDownloads(context = context, inputFile = file, mimeType = mimeType)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.apply {
            back.setOnClickListener { onBackClick(it) }
            val file = File(navArgs.path)
            // Only the extension "doc" maps to the Word type; any other, for example "notes.txt",
            // falls back to application/pdf.
            val mimeType = if (file.extension == "doc") {
                "application/msword"
            } else {
                "application/pdf"
            }

            // A file whose extension is neither doc nor pdf matches no branch, so neither view's
            // visibility is changed, though share and save still act on it.
            if (file.extension == "doc") {
                docContainer.isVisible = true
                pdfView.isVisible = false
                fileName.text = file.name
            } else if (file.extension == "pdf") {
                docContainer.isVisible = false
                pdfView.isVisible = true
                pdfView.fromFile(file)
                    .show()
            }

            share.setOnClickListener { onShareClick(file, mimeType, it) }
            save.setOnClickListener { onSaveClick(file, mimeType, it) }
        }
    }

    fun saveToDownloads(
        context: Context,
        inputFile: File,
        mimeType: String
    ) {
        val contentResolver = context.contentResolver
        val fileName = inputFile.name
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
            // IS_PENDING set to 1 keeps the new Downloads entry hidden from other apps while its
            // bytes are still being copied.
            put(MediaStore.MediaColumns.IS_PENDING, 1)
        }

        // MediaStore.Downloads exists only from API 29, so older devices get the failure toast and
        // no copy is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val collection =
                MediaStore.Downloads.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)

            val itemUri = contentResolver.insert(collection, values)
            if (itemUri != null) {
                contentResolver.openOutputStream(itemUri)?.use { output ->
                    inputFile.inputStream().use { input ->
                        input.copyTo(output)
                    }
                }

                // Clearing first makes the update write only the pending column, leaving the name
                // and type set by insert as they are.
                values.clear()
                values.put(MediaStore.MediaColumns.IS_PENDING, 0)
                // Complete: clear the pending flag so the file becomes visible
                contentResolver.update(itemUri, values, null, null)
                Toast.makeText(
                    context,
                    R.string.doctranslate_save_success,
                    Toast.LENGTH_LONG
                ).show()
            } else {
                Toast.makeText(
                    context,
                    R.string.doctranslate_save_fail,
                    Toast.LENGTH_LONG
                ).show()
            }
        } else {
            Toast.makeText(
                context,
                R.string.doctranslate_save_fail,
                Toast.LENGTH_LONG
            ).show()
        }
    }

    fun shareFile(context: Context, file: File, mimeType: String) {
        // The authority must match a FileProvider declared as this package name plus ".provider";
        // getUriForFile throws IllegalArgumentException if the file lies outside that provider's
        // configured paths.
        val uri: Uri = FileProvider.getUriForFile(
            context, "${context.packageName}.provider", file
        )

        val intent = Intent(Intent.ACTION_SEND).apply {
            type = mimeType
            putExtra(Intent.EXTRA_STREAM, uri)
            // Without this flag the app picked in the chooser could not open the content URI.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        context.startActivity(Intent.createChooser(intent, "Share"))
    }

}
