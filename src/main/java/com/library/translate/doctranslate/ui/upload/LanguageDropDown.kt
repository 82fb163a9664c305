/*
 * Shows a popup list of language codes under an anchor view, each row with its flag and the name
 * from languageName; tapping a row passes that code to the pick callback and closes the popup. The
 * window, its list and its adapter are all set up in the constructor, and show only opens the
 * window.
 */
package com.library.translate.doctranslate.ui.upload

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.document.translator.flagOf
import app.ui.binding3.ListItemLanguageBinding
import app.ui.binding3.WindowDropDownBinding
import java.util.Locale

/**
 * Drop-down window under a language field: lists the language codes by name with their flags and
 * hands the picked code to [onPick].
 */
class LanguageDropDown(
    private val anchor: View,
    private val languages: List<String>,
    private val onPick: (String) -> Unit
) {
    /**
     * Inflated without a parent, since the PopupWindow hosts this root view.
     */
    private val binding = WindowDropDownBinding.inflate(LayoutInflater.from(anchor.context), null, false)
    /**
     * The width follows the anchor's width at construction and the height is half the screen, for
     * example 1200 px on a 2400 px tall display; true makes the popup focusable.
     */
    private val window = PopupWindow(
        binding.root,
        anchor.width,
        (anchor.resources.displayMetrics.heightPixels / 2),
        true
    )

    init {
        binding.recyclerView.layoutManager = LinearLayoutManager(anchor.context)
        binding.recyclerView.adapter = Adapter()
    }

    fun show() {
        window.showAsDropDown(anchor)
    }

    private inner class Adapter : RecyclerView.Adapter<Holder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(ListItemLanguageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = languages.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val code = languages[position]
            holder.binding.flag.setImageResource(code.flagOf())
            holder.binding.lang.text = languageName(code)
            holder.binding.root.setOnClickListener {
                onPick(code)
                // Dismissal comes after onPick, so the picked code is delivered first.
                window.dismiss()
            }
        }
    }

    private class Holder(val binding: ListItemLanguageBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        /** The language's name in the device language, for example "French" for "fr". */
        fun languageName(code: String): String = Locale(code).displayLanguage
    }
}
