/*
 * Maps language codes to flag drawable ids. Each property has exactly the name of its drawable, so
 * LanguageIds.de holds R.drawable.de. The values are read from R when the object is first used.
 * Adding a language takes a drawable named by its code and a matching property here.
 */
package languages

import doctranslate.R

/**
 * The flag drawable of each language code the document translator offers.
 */
object LanguageIds {
    /**
     * The properties run in alphabetical order of code, which makes a missing or duplicate entry
     * easy to spot.
     */
    val af: Int = R.drawable.af
    val ar: Int = R.drawable.ar
    val be: Int = R.drawable.be
    val bg: Int = R.drawable.bg
    val bn: Int = R.drawable.bn
    val ca: Int = R.drawable.ca
    val cs: Int = R.drawable.cs
    val cy: Int = R.drawable.cy
    val da: Int = R.drawable.da
    val de: Int = R.drawable.de
    val el: Int = R.drawable.el
    val en: Int = R.drawable.en
    val eo: Int = R.drawable.eo
    val es: Int = R.drawable.es
    val et: Int = R.drawable.et
    val fa: Int = R.drawable.fa
    val fi: Int = R.drawable.fi
    val fr: Int = R.drawable.fr
    val ga: Int = R.drawable.ga
    val gl: Int = R.drawable.gl
    val gu: Int = R.drawable.gu
    val he: Int = R.drawable.he
    val hi: Int = R.drawable.hi
    val hr: Int = R.drawable.hr
    val ht: Int = R.drawable.ht
    val hu: Int = R.drawable.hu
    val id: Int = R.drawable.id
    /**
     * is is a Kotlin keyword, so both the property and the R field need backticks.
     */
    val `is`: Int = R.drawable.`is`
    val it: Int = R.drawable.it
    val ja: Int = R.drawable.ja
    val ka: Int = R.drawable.ka
    val kn: Int = R.drawable.kn
    val ko: Int = R.drawable.ko
    val lt: Int = R.drawable.lt
    val lv: Int = R.drawable.lv
    val mk: Int = R.drawable.mk
    val mr: Int = R.drawable.mr
    val ms: Int = R.drawable.ms
    val mt: Int = R.drawable.mt
    val nl: Int = R.drawable.nl
    val no: Int = R.drawable.no
    val pl: Int = R.drawable.pl
    val pt: Int = R.drawable.pt
    val ro: Int = R.drawable.ro
    val ru: Int = R.drawable.ru
    val sk: Int = R.drawable.sk
    val sl: Int = R.drawable.sl
    val sq: Int = R.drawable.sq
    val sv: Int = R.drawable.sv
    val sw: Int = R.drawable.sw
    val ta: Int = R.drawable.ta
    val te: Int = R.drawable.te
    val th: Int = R.drawable.th
    val tl: Int = R.drawable.tl
    val tr: Int = R.drawable.tr
    val uk: Int = R.drawable.uk
    val ur: Int = R.drawable.ur
    val vi: Int = R.drawable.vi
    val zh: Int = R.drawable.zh
}
