/*
 * Opens a language picker for either the source or the target side, preselected with that side's
 * stored language. Picking a language saves it on the IO dispatcher and then refreshes the given
 * text and image views on the main thread. The dialog is attached to the text view's window and
 * centered.
 */
package app.translate

import storage.LanguageStore
import unnamed.LanguageDialog
import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class ShowLanguageDialog(private val isFrom: Boolean, 
    private val context: Context, private val textView: TextView, 
    private val selector: LanguageSelector, private val imageView: ImageView
) {
    suspend fun run() {
        // isFrom selects the source slot; otherwise the target slot is read.
        var storedLang = if (isFrom) LanguageStore.loadFromLanguage(context) else LanguageStore.loadToLanguage(context)
        withContext(Dispatchers.Main) {
            // A null stored value preselects "en" instead.
            LanguageDialog(context, storedLang ?: "en") { lang ->
                CoroutineScope(Dispatchers.IO).launch {
                    if (isFrom) LanguageStore.saveFromLanguage(context, lang)
                    else LanguageStore.saveToLanguage(context, lang)

                    withContext(Dispatchers.Main) { 
                        selector.updateLabels(textView, imageView, lang) 
                    }
                }
            }.apply {
                window?.attributes = window?.attributes?.apply {
                    // The text view's window token gives the attached dialog type the parent
                    // window it relies on.
                    token = textView.windowToken
                    // attached dialog window type
                    type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG
                    gravity = Gravity.CENTER
                }
                // keep the dialog from taking over the input method focus
                window?.addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
                // Window attributes and flags are set before show so the dialog appears with them.
                show()
            }
        }
    }
}
