// Stand-in for ML Kit Translate (com.google.mlkit:translate), which no registry here serves:
// hands out stand-in translators.
package com.google.mlkit.nl.translate;

public final class Translation {
    private Translation() {}

    public static Translator getClient(TranslatorOptions options) {
        return new Translator(options);
    }
}
