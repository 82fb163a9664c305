package app.rate

import E9.d_2
import android.app.Activity

/**
 * Shows the open source licenses screen, with a generic Apache 2.0 entry and a generic
 * OFL font entry placed ahead of the detected libraries.
 *
 * @receiver The activity to show the screen from.
 * @param titleResId The resource ID for the title string, or null to keep the default title.
 */
fun Activity.showOpenSourceLicenses(titleResId: Int? = null) {
    // Only modules are populated; the font list stays empty and is passed through unchanged.
    val modules = arrayListOf<E9.c_2>()
    val fonts = arrayListOf<d_2>()

    val libs = G9.a_2.e(D9.a_2.a_3(), this).a()

    // Reuse the detected licenses when present, otherwise fall back to generic ones
    val ofl = libs.b().firstOrNull { it.a() == "ofl" }
        ?: d_2("SIL Open Font License 1.1", "https://opensource.org/licenses/OFL-1.1", null, null, null, "ofl")
    val apache2 = libs.b().firstOrNull { it.a() == "Apache-2.0" }
        ?: d_2("Apache License 2.0", "https://www.apache.org/licenses/LICENSE-2.0", null, null, null, "apache")

    val oflFont = E9.c_2(
        "generic_ofl_font",
        "1.0.0",
        "Font Licenses OFL",
        "This is a generic font licensed under the SIL Open Font License (OFL).",
        null,
        emptyList(),
        null,
        null,
        setOf(ofl),
        emptySet(),
    )

    // Insertion order decides display order: the Apache entry first, then the OFL entry, then the
    // detected libraries.
    modules.add(E9.c_2(
        "generic_apache_license",
        "1.0.0",
        "Font Licenses Apache 2.0",
        "This is a generic library licensed under the Apache License 2.0.",
        null,
        emptyList(),
        null,
        null,
        setOf(apache2),
        emptySet(),
    ))

    modules.add(oflFont)
    modules.addAll(libs.a())

    val module = D9.a_2(
        modules.toList(),
        fonts.toSet()
    )

    val aboutLibraries = D9.b_2()
        .T(module)
        .W(true)
        .U(true)
        .V(true)
        .X(true)
        .S(true)

    // The title is applied only when a resource ID is given; otherwise the default title is kept.
    titleResId?.let { aboutLibraries.R(getString(it)) }
    aboutLibraries.Q(this)
}
