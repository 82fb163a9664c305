// Stand-in for ML Kit text recognition's Latin options (com.google.mlkit:text-recognition).
package com.google.mlkit.vision.text.latin;

public final class TextRecognizerOptions {
    public static final TextRecognizerOptions DEFAULT_OPTIONS = new TextRecognizerOptions();

    private TextRecognizerOptions() {}
}
