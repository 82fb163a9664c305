// Stand-in for ML Kit Translate (com.google.mlkit:translate), which no registry here serves:
// the language codes the translator knows.
package com.google.mlkit.nl.translate;

import java.util.Arrays;
import java.util.List;

/**
 * No named constants such as ENGLISH, unlike the real class.
 */
public final class TranslateLanguage {
    private static final List<String> ALL = Arrays.asList(
            "af", "ar", "be", "bg", "bn", "ca", "cs", "cy", "da", "de", "el", "en", "eo", "es", "et",
            "fa", "fi", "fr", "ga", "gl", "gu", "he", "hi", "hr", "ht", "hu", "id", "is", "it", "ja",
            "ka", "kn", "ko", "lt", "lv", "mk", "mr", "ms", "mt", "nl", "no", "pl", "pt", "ro", "ru",
            "sk", "sl", "sq", "sv", "sw", "ta", "te", "th", "tl", "tr", "uk", "ur", "vi", "zh");

    private TranslateLanguage() {}

    public static List<String> getAllLanguages() {
        return ALL;
    }

    /** The translator's code for a BCP-47 tag (its language part), or null when unknown. */
    public static String fromLanguageTag(String tag) {
        if (tag == null) return null;
        String code = tag.split("[-_]")[0].toLowerCase();
        if (code.equals("iw")) code = "he";
        if (code.equals("in")) code = "id";
        return ALL.contains(code) ? code : null;
    }
}
