/*
 * Runs the text translation page. onViewCreated wires the buttons to onClick, copies the shared
 * source and target languages from languageViewModel into textViewModel, and observes its result.
 * translate sets the record id to -1 and posts a TranslateRequest. A non-empty result is shown
 * and, when canSaveHistory allows, saved through historyViewModel, whose insertedId then becomes
 * the record id. Subclasses change recordType, initViews and onClick.
 */
package fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.eltania.cameratranslate.aitranslate.R
import history.TranslationRecord
import lib.module.translate.ui.translate.TranslateBaseFragment
import viewmodel.TextTranslateViewModel
import viewmodel.TranslateRequest

/**
 * Text page: type, translate with the shared language pair, copy, share, clear; each translation
 * is saved to history (type 1).
 */
open class TextTranslateFragment : TranslateBaseFragment(), View.OnClickListener {

    protected val textViewModel: TextTranslateViewModel by viewModels()

    /**
     * Stored in each saved record, and the voice page overrides it with 2. It is read only when a
     * result arrives, so the subclass value is already in place.
     */
    protected open val recordType: Int = 1

    /**
     * Assigned in onViewCreated; touching either before then throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var inputText: EditText
    protected lateinit var resultText: TextView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_text_translate, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        inputText = view.requireViewById(R.id.input_text)
        resultText = view.requireViewById(R.id.text_result)
        // The safe call skips any button the layout lacks. btn_speak is wired here too, but this
        // class's onClick has no branch for it, so a tap on this page does nothing.
        listOf(R.id.btn_translate_text, R.id.btn_copy_text, R.id.btn_share_text, R.id.btn_clear_text, R.id.btn_speak)
            .forEach { view.findViewById<View>(it)?.setOnClickListener(this) }
        initViews()
        languageViewModel.sourceLanguage.observe(viewLifecycleOwner) {
            textViewModel.sourceLanguage.value = TextTranslateViewModel.Language(it)
        }
        languageViewModel.targetLanguage.observe(viewLifecycleOwner) {
            textViewModel.targetLanguage.value = TextTranslateViewModel.Language(it)
        }
        // A null or empty text neither clears the shown result nor saves a record. A language not
        // yet set is saved as an empty code.
        textViewModel.result.observe(viewLifecycleOwner) { result ->
            if (result?.text.isNullOrEmpty()) return@observe
            resultText.text = result?.text
            if (canSaveHistory()) {
                historyViewModel.insert(
                    TranslationRecord(
                        null,
                        inputText.text.toString(),
                        resultText.text.toString(),
                        textViewModel.sourceLanguage.value?.code ?: "",
                        textViewModel.targetLanguage.value?.code ?: "",
                        recordType,
                        false,
                        null
                    )
                )
            }
        }
        historyViewModel.insertedId.observe(viewLifecycleOwner) { setRecordId(it) }
    }

    override fun initViews() {}

    protected fun translate(text: String) {
        setRecordId(-1L)
        textViewModel.request.value = TranslateRequest(text)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_translate_text -> translate(inputText.text.toString())
            R.id.btn_copy_text -> copyText(resultText.text.toString())
            R.id.btn_share_text -> shareText(resultText.text.toString())
            R.id.btn_clear_text -> resetTranslation(true)
        }
    }

    override fun resetTranslation(found: Boolean?) {
        inputText.setText("")
        resultText.text = ""
        setRecordId(-1L)
    }

    override fun updateFavoriteIcon(isFavorite: Boolean?) {}
}
