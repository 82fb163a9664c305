package com.example.translatekeyboardmodule.latin

import android.inputmethodservice.InputMethodService
import android.inputmethodservice.Keyboard
import android.inputmethodservice.KeyboardView
import android.view.View
import app.keyboard.attrs.IdRes
import app.keyboard.attrs.KeyboardResourceIds
import app.translate.LanguageSelector
import binding.LanguageViews
import com.google.mlkit.nl.translate.Translation
import com.google.mlkit.nl.translate.TranslatorOptions
import storage.LanguageStore

/**
 * The translate keyboard. Its input view is the language bar (the stored "from" and "to" languages,
 * each opening the language dialog on a tap, see [LanguageSelector]), the translate button and the
 * keys (xml/kbd_qwerty), which type into the current input connection.
 */
class LatinIME : InputMethodService(), KeyboardView.OnKeyboardActionListener {
    private val selector = LanguageSelector()

    override fun onCreateInputView(): View {
        val views = LanguageViews.inflate(layoutInflater)
        selector.attach(this, views)
        // requireViewById throws IllegalArgumentException when the view is absent instead of
        // returning null.
        val keys = views.root.requireViewById<KeyboardView>(IdRes.keyboard_view)
        keys.keyboard = Keyboard(this, KeyboardResourceIds.kbd_qwerty)
        keys.setOnKeyboardActionListener(this)
        views.root.requireViewById<View>(IdRes.btn_translate).setOnClickListener { translate() }
        return views.root
    }

    /** Delete removes the character before the cursor; enter sends the editor's action or a new line. */
    override fun onKey(primaryCode: Int, keyCodes: IntArray?) {
        // With no input connection the delete does nothing. deleteSurroundingText(1, 0) removes
        // one character before the cursor.
        if (primaryCode == Keyboard.KEYCODE_DELETE) currentInputConnection?.deleteSurroundingText(1, 0)
        else sendKeyChar(primaryCode.toChar())
    }

    /** Replaces the text before the cursor with its translation from the bar's "from" to its "to" language. */
    private fun translate() {
        val input = currentInputConnection ?: return
        // Int.MAX_VALUE asks for all text before the cursor. The editor may return less, or null,
        // which becomes empty.
        val text = input.getTextBeforeCursor(Int.MAX_VALUE, 0)?.toString().orEmpty()
        if (text.isEmpty()) return
        // A missing stored language on either side falls back to "en".
        val translator = Translation.getClient(TranslatorOptions.Builder()
            .setSourceLanguage(LanguageStore.loadFromLanguage(this) ?: "en")
            .setTargetLanguage(LanguageStore.loadToLanguage(this) ?: "en")
            .build())
        // translate is chained to run after the model download task completes.
        translator.downloadModelIfNeeded()
            .continueWithTask { translator.translate(text) }
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // Only on success is the text read earlier replaced; on failure it stays as it
                    // was.
                    input.deleteSurroundingText(text.length, 0)
                    input.commitText(task.result, 1)
                }
                // The client is closed on both success and failure.
                translator.close()
            }
    }

    override fun onPress(primaryCode: Int) {}
    override fun onRelease(primaryCode: Int) {}
    override fun onText(text: CharSequence?) {}
    override fun swipeLeft() {}
    override fun swipeRight() {}
    override fun swipeDown() {}
    override fun swipeUp() {}

    override fun onDestroy() {
        // Releases the selector attached in onCreateInputView.
        selector.detach()
        super.onDestroy()
    }
}
