/*
 * Converts a two-letter language code string into the matching Int constant from LanguageIds using
 * one when expression with a fallback branch. Callers use the code as the receiver and get an Int
 * back, and no state is kept between calls.
 */
package app.document.translator

import languages.LanguageIds

/**
 * Matching is exact and case-sensitive, so "EN", "en-US", "zh-TW", an empty string and any
 * unlisted code match no branch and yield LanguageIds.en.
 */
fun String.flagOf(): Int {
    // The else branch makes English the default, so the function always returns an Int and never
    // fails on unknown input.
    return when(this){
        "af" -> LanguageIds.af
        "ar" -> LanguageIds.ar
        "be" -> LanguageIds.be
        "bg" -> LanguageIds.bg
        "bn" -> LanguageIds.bn
        "ca" -> LanguageIds.ca
        "cs" -> LanguageIds.cs
        "cy" -> LanguageIds.cy
        "da" -> LanguageIds.da
        "de" -> LanguageIds.de
        "el" -> LanguageIds.el
        "en" -> LanguageIds.en
        "eo" -> LanguageIds.eo
        "es" -> LanguageIds.es
        "et" -> LanguageIds.et
        "fa" -> LanguageIds.fa
        "fi" -> LanguageIds.fi
        "fr" -> LanguageIds.fr
        "ga" -> LanguageIds.ga
        "gl" -> LanguageIds.gl
        "gu" -> LanguageIds.gu
        "he" -> LanguageIds.he
        "hi" -> LanguageIds.hi
        "hr" -> LanguageIds.hr
        "ht" -> LanguageIds.ht
        "hu" -> LanguageIds.hu
        "id" -> LanguageIds.id
        "is" -> LanguageIds.`is`
        "it" -> LanguageIds.it
        "ja" -> LanguageIds.ja
        "ka" -> LanguageIds.ka
        "kn" -> LanguageIds.kn
        "ko" -> LanguageIds.ko
        "lt" -> LanguageIds.lt
        "lv" -> LanguageIds.lv
        "mk" -> LanguageIds.mk
        "mr" -> LanguageIds.mr
        "ms" -> LanguageIds.ms
        "mt" -> LanguageIds.mt
        "nl" -> LanguageIds.nl
        "no" -> LanguageIds.no
        "pl" -> LanguageIds.pl
        "pt" -> LanguageIds.pt
        "ro" -> LanguageIds.ro
        "ru" -> LanguageIds.ru
        "sk" -> LanguageIds.sk
        "sl" -> LanguageIds.sl
        "sq" -> LanguageIds.sq
        "sv" -> LanguageIds.sv
        "sw" -> LanguageIds.sw
        "ta" -> LanguageIds.ta
        "te" -> LanguageIds.te
        "th" -> LanguageIds.th
        "tl" -> LanguageIds.tl
        "tr" -> LanguageIds.tr
        "uk" -> LanguageIds.uk
        "ur" -> LanguageIds.ur
        "vi" -> LanguageIds.vi
        "zh" -> LanguageIds.zh
        else -> LanguageIds.en
    }
}
