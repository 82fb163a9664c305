// Stand-in for ML Kit Translate (com.google.mlkit:translate), which no registry here serves.
// There is no model on this machine: translate() answers with a text that plainly says it is a
// stand-in, made from the input text and the language pair; model download completes at once.
package com.google.mlkit.nl.translate;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.Closeable;

public final class Translator implements Closeable {
    private final TranslatorOptions options;

    Translator(TranslatorOptions options) {
        this.options = options;
    }

    public Task<Void> downloadModelIfNeeded() {
        return Tasks.forResult(null);
    }

    public Task<String> translate(String text) {
        return Tasks.forResult("[stand-in " + options.getSourceLanguage() + "→"
                + options.getTargetLanguage() + "] " + text);
    }

    @Override
    public void close() {}
}
