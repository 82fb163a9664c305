package app.translate

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import binding.LanguageViews
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Drives the keyboard's language bar: shows the stored "from" and "to" languages (English when a
 * side was never chosen) and, on a tap on either side, opens the language dialog for that side.
 */
class LanguageSelector {
    /**
     * SupervisorJob keeps one failed task from cancelling the scope's other tasks. All work runs
     * on the IO dispatcher.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** The keyboard's context while the bar is attached; null after [detach]. */
    var currentContext: Context? = null
        private set

    fun attach(context: Context, views: LanguageViews) {
        currentContext = context
        // Loading runs on the IO dispatcher, not on the caller's thread.
        scope.launch { LoadLanguagesTask(context, this@LanguageSelector, views).run() }
        // Each side's text and flag share one handler, so a tap on either opens the same dialog.
        views.txtFromLanguage.setOnClickListener { chooseLanguage(true, views.txtFromLanguage, views.imgFromLanguage) }
        views.imgFromLanguage.setOnClickListener { chooseLanguage(true, views.txtFromLanguage, views.imgFromLanguage) }
        views.txtToLanguage.setOnClickListener { chooseLanguage(false, views.txtToLanguage, views.imgToLanguage) }
        views.imgToLanguage.setOnClickListener { chooseLanguage(false, views.txtToLanguage, views.imgToLanguage) }
    }

    fun detach() {
        currentContext = null
        // cancelChildren stops running tasks but leaves the scope usable, so a later attach can
        // launch again.
        scope.coroutineContext.cancelChildren()
    }

    private fun chooseLanguage(isFrom: Boolean, textView: TextView, imageView: ImageView) {
        // Taps after detach do nothing. The context is captured before launch, so a later detach
        // does not null it for the running task.
        val context = currentContext ?: return
        scope.launch { ShowLanguageDialog(isFrom, context, textView, this@LanguageSelector, imageView).run() }
    }

    /** Shows the language's name and flag; a null code shows English. */
    fun updateLabels(textView: TextView, imageView: ImageView, code: String?) {
        val language = code ?: "en"
        val context = textView.context
        // The name is in the device's default language: Locale("de") shows "German" on an English
        // device.
        textView.text = Locale(language).displayLanguage
        // The flag drawable must be named after the code. An unknown code gives ID 0, and
        // setImageResource(0) leaves the image empty.
        imageView.setImageResource(context.resources.getIdentifier(language, "drawable", context.packageName))
    }
}
