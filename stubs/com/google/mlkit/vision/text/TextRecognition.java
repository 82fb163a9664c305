// Stand-in for ML Kit text recognition (com.google.mlkit:text-recognition), whose native
// recogniser cannot run on the JVM: hands out the stand-in recogniser.
package com.google.mlkit.vision.text;

public final class TextRecognition {
    private TextRecognition() {}

    /**
     * Options are ignored.
     */
    public static TextRecognizer getClient(Object options) {
        return new TextRecognizer();
    }
}
