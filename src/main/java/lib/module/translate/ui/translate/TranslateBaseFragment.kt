package lib.module.translate.ui.translate

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.eltania.cameratranslate.aitranslate.R
import com.example.translateall.TranslateAllMainActivity
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.helper.ads.library.core.utils.ConfigKeys
import fragments.BaseFragment
import history.TranslationRecord
import lib.module.translate.ui.menu.HistoryViewModel
import viewmodel.TranslateViewModel

/**
 * Base of the translate pages: the shared language pair, the history of the shown translation
 * (save, favourite, delete with a confirm dialog) and copy/share of a text.
 */
abstract class TranslateBaseFragment : BaseFragment() {

    val analytics: FirebaseAnalytics by lazy { Firebase.analytics }

    val languageViewModel: TranslateViewModel by activityViewModels()

    /**
     * Fragment-scoped, so lastInserted refers only to saves made by this page.
     */
    val historyViewModel: HistoryViewModel by viewModels {
        HistoryViewModel.factory(requireActivity().application)
    }

    /**
     * Null whenever the host is not a TranslateAllMainActivity.
     */
    val configKeys: ConfigKeys?
        get() = (activity as? TranslateAllMainActivity)?.configKeys

    /** The saved record of the shown translation, or null while it is not saved. */
    var currentRecord: TranslationRecord? = null
        private set

    /**
     * Set by showDeleteDialog; reading it before the first call throws.
     */
    lateinit var deleteDialog: Dialog

    abstract fun resetTranslation(found: Boolean?)

    abstract fun updateFavoriteIcon(isFavorite: Boolean?)

    abstract fun initViews()

    /** True until the shown translation has been saved. */
    fun canSaveHistory(): Boolean = currentRecord == null

    /** -1 forgets the shown record; another id is the row of the record just saved. */
    fun setRecordId(id: Long) {
        // setRecordId(-1) clears; setRecordId(12) takes the last inserted record with id 12; with
        // nothing inserted yet the record becomes null.
        currentRecord = if (id < 0) null else historyViewModel.lastInserted?.copy(id = id)
    }

    fun toggleFavorite(record: TranslationRecord?) {
        if (record == null) return
        // The flipped copy becomes the shown record, so a second toggle flips it back.
        val changed = record.copy(isFavorite = !record.isFavorite)
        currentRecord = changed
        historyViewModel.update(changed)
        updateFavoriteIcon(changed.isFavorite)
    }

    fun copyText(text: String) {
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("translation", text))
        Toast.makeText(requireContext(), getString(R.string.tr_copied), Toast.LENGTH_SHORT).show()
    }

    fun shareText(text: String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, text)
        // A null title leaves the system chooser's default title.
        startActivity(Intent.createChooser(intent, null))
    }

    /** Asks before deleting; the buttons btn_delete and btn_cancel go to the page's onClick. */
    fun showDeleteDialog() {
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.dialog_delete_translation)
        // A page that is not an OnClickListener gets buttons that do nothing.
        val listener = this as? View.OnClickListener
        dialog.requireViewById<View>(R.id.btn_delete).setOnClickListener(listener)
        dialog.requireViewById<View>(R.id.btn_cancel).setOnClickListener(listener)
        // Replaced on each call; only the latest dialog is kept.
        deleteDialog = dialog
        dialog.show()
    }

    /** Deletes the shown translation's row (so it leaves history and favourites) and clears the page. */
    fun deleteRecord(record: TranslationRecord?) {
        if (record != null) historyViewModel.delete(record)
        // Clears the page even when no record was saved.
        resetTranslation(true)
    }
}
