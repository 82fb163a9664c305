/*
 * Shows the files passed in as rows with each file's name and last-modified time, and hands the
 * tapped row's File to the open callback.
 */
package com.library.translate.doctranslate.ui.history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding3.ListItemDocumentBinding
import java.io.File
import java.text.DateFormat
import java.util.Date

/** Rows of translated documents: name and date; a tap hands the file to [onOpen]. */
class DocumentAdapter(
    private val files: List<File>,
    private val onOpen: (File) -> Unit
) : RecyclerView.Adapter<DocumentAdapter.Holder>() {

    class Holder(val binding: ListItemDocumentBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ListItemDocumentBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = files.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val file = files[position]
        holder.binding.name.text = file.name
        // lastModified() is milliseconds since the epoch, or 0 when the file no longer exists, and
        // the default locale's date-time style formats it.
        holder.binding.date.text = DateFormat.getDateTimeInstance().format(Date(file.lastModified()))
        // The listener is set again on each bind, so a recycled row opens the file it now shows.
        holder.binding.root.setOnClickListener { onOpen(file) }
    }
}
