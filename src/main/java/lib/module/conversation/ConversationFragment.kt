/*
 * Wires two input fields and their buttons to ConversationViewModel and shows its lines in one
 * TextView. Each button sends its field's text with the current source and target languages from
 * the activity-scoped TranslateViewModel. The observer redraws the whole transcript whenever the
 * line list changes.
 */
package lib.module.conversation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.eltania.cameratranslate.aitranslate.R
import fragments.BaseFragment
import viewmodel.TranslateViewModel

/**
 * Two speakers take turns; each line shows with its translation into the other's language.
 */
class ConversationFragment : BaseFragment() {

    private val languageViewModel: TranslateViewModel by activityViewModels()

    private val conversationViewModel: ConversationViewModel by viewModels {
        ConversationViewModel.factory(requireActivity().application)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_conversation, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireViewById throws if the layout lacks any of these IDs.
        val lines = view.requireViewById<TextView>(R.id.conversation_lines)
        val first = view.requireViewById<EditText>(R.id.input_speaker_one)
        val second = view.requireViewById<EditText>(R.id.input_speaker_two)
        view.requireViewById<View>(R.id.btn_speaker_one).setOnClickListener {
            send(1, first)
        }
        view.requireViewById<View>(R.id.btn_speaker_two).setOnClickListener {
            send(2, second)
        }
        // Each line renders as "1: Hello", then "→ " and the translation on the next line, with a
        // blank line between entries.
        conversationViewModel.lines.observe(viewLifecycleOwner) { list ->
            lines.text = list.joinToString("\n\n") { "${it.speaker}: ${it.text}\n→ ${it.translation}" }
        }
    }

    private fun send(speaker: Int, input: EditText) {
        // Nothing is sent while either language is unset, and the typed text is kept.
        val source = languageViewModel.sourceLanguage.value ?: return
        val target = languageViewModel.targetLanguage.value ?: return
        conversationViewModel.translate(speaker, input.text.toString(), source, target)
        // The field is cleared as soon as the request is queued; the translation arrives later
        // through lines.
        input.setText("")
    }
}
