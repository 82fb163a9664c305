/*
 * Lists every language ML Kit can translate in a dialog, with the current one marked and scrolled
 * into view. onCreate builds the list, and the inner Adapter binds each row's name, flag and tap
 * handler. A tap reports the code and then dismisses the dialog.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.keyboard.attrs.IdRes
import app.keyboard.attrs.LayoutRes
import com.google.mlkit.nl.translate.TranslateLanguage
import java.util.Locale
import model.LanguageItem
import model.ModelStatus

/**
 * The keyboard bar's language list. The row of [currentCode] is marked selected; a tap on a row
 * hands its code to [onSelected] and closes the dialog, the close button just closes it.
 */
class LanguageDialog(
    context: Context,
    private val currentCode: String,
    private val onSelected: (String) -> Unit
) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must come before setContentView, because Android refuses window features once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(LayoutRes.layout_translate_keyboard_select_language)
        requireViewById<View>(IdRes.img_close).setOnClickListener { dismiss() }
        val languages = TranslateLanguage.getAllLanguages().map {
            // Every row gets the LOCAL status whatever its real model state is. Only the row whose
            // code equals currentCode is selected.
            LanguageItem(it, ModelStatus.LOCAL.ordinal, it == currentCode)
        }
        val recycler = requireViewById<RecyclerView>(IdRes.recycler)
        recycler.layoutManager = LinearLayoutManager(context)
        recycler.adapter = Adapter(languages)
        // indexOfFirst gives -1 when currentCode is not in the list, and coerceAtLeast turns that
        // into 0, the top row.
        recycler.scrollToPosition(languages.indexOfFirst { it.selected }.coerceAtLeast(0))
    }

    private class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val flag: ImageView = view.requireViewById(IdRes.img_language)
        val name: TextView = view.requireViewById(IdRes.txt_language)
    }

    /**
     * It is inner so that the row click can call the dialog's dismiss.
     */
    private inner class Adapter(private val items: List<LanguageItem>) : RecyclerView.Adapter<Holder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder = Holder(
            LayoutInflater.from(parent.context)
                .inflate(LayoutRes.item_translate_keyboard_select_language, parent, false)
        )

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            val context = holder.itemView.context
            // The name is shown in the device's default locale; for example, "de" shows as
            // "German" on an English device.
            holder.name.text = Locale(item.code).displayLanguage
            // The flag is the drawable named exactly like the code. getIdentifier returns 0 when
            // no drawable has that name.
            holder.flag.setImageResource(
                context.resources.getIdentifier(item.code, "drawable", context.packageName)
            )
            // The selected state lets the row's state-list background mark the current language.
            holder.itemView.isSelected = item.selected
            holder.itemView.setOnClickListener {
                onSelected(item.code)
                dismiss()
            }
        }
    }
}
