package app.rate

import android.app.Activity
import com.mikepenz.aboutlibraries.Libs
import com.mikepenz.aboutlibraries.LibsBuilder
import com.mikepenz.aboutlibraries.entity.Library
import com.mikepenz.aboutlibraries.entity.License
import com.mikepenz.aboutlibraries.util.withContext
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableSet

/**
 * Shows the open source licenses screen, with a generic Apache 2.0 entry and a generic
 * OFL font entry placed ahead of the detected libraries.
 *
 * @receiver The activity to show the screen from.
 * @param titleResId The resource ID for the title string, or null to keep the default title.
 */
fun Activity.showOpenSourceLicenses(titleResId: Int? = null) {
    // Only modules are populated; the font list stays empty and is passed through unchanged.
    val modules = arrayListOf<Library>()
    val fonts = arrayListOf<License>()

    val libs = Libs.Builder().withContext(this).build()

    // Reuse the detected licenses when present, otherwise fall back to generic ones
    val ofl = libs.licenses.firstOrNull { it.hash == "ofl" }
        ?: License("SIL Open Font License 1.1", "https://opensource.org/licenses/OFL-1.1", null, null, null, "ofl")
    val apache2 = libs.licenses.firstOrNull { it.hash == "Apache-2.0" }
        ?: License("Apache License 2.0", "https://www.apache.org/licenses/LICENSE-2.0", null, null, null, "apache")

    val oflFont = Library(
        "generic_ofl_font",
        "1.0.0",
        "Font Licenses OFL",
        "This is a generic font licensed under the SIL Open Font License (OFL).",
        null,
        persistentListOf(),
        null,
        null,
        persistentSetOf(ofl),
        persistentSetOf(),
    )

    // Insertion order decides display order: the Apache entry first, then the OFL entry, then the
    // detected libraries.
    modules.add(Library(
        "generic_apache_license",
        "1.0.0",
        "Font Licenses Apache 2.0",
        "This is a generic library licensed under the Apache License 2.0.",
        null,
        persistentListOf(),
        null,
        null,
        persistentSetOf(apache2),
        persistentSetOf(),
    ))

    modules.add(oflFont)
    modules.addAll(libs.libraries)

    val shownLibs = Libs(
        modules.toImmutableList(),
        fonts.toImmutableSet()
    )

    val aboutLibraries = LibsBuilder()
        .withLibs(shownLibs)
        .withSearchEnabled(true)
        .withSortEnabled(false)
        .withVersionShown(true)
        .withLicenseShown(true)
        .withEdgeToEdge(true)

    // The title is applied only when a resource ID is given; otherwise the default title is kept.
    titleResId?.let { aboutLibraries.withActivityTitle(getString(it)) }
    aboutLibraries.start(this)
}
