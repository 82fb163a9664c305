/*
 * Collects display options for a library-list screen, holds the chosen libraries in serializable
 * form and turns itself into an Intent that opens LibsActivity. The with* methods set a field and
 * return the same instance, so calls can be chained. Several options come in pairs: a nullable
 * property that stays null until the option is set, and a non-null property whose setter writes
 * both. Set the libraries and options before calling createIntent or start, because those calls
 * read the builder's current state.
 */
package about.libs

import about.libs.serialization.SerializedLibs
import about.libs.serialization.toLibs
import about.libs.serialization.toSerializedLibs
import android.content.Context
import com.mikepenz.aboutlibraries.Libs
import android.content.Intent
import com.mikepenz.aboutlibraries.ui.LibsActivity
import java.io.Serializable
import java.util.Comparator

/**
 * Serializable so the whole builder can travel as the "data" intent extra; every non-transient
 * field must therefore be serializable as well.
 */
class AboutLibsBuilder : Serializable {

    private var showHeader = true
    var comparator: Comparator<String>? = null
        private set

    // Each nullable flag records the value that was set explicitly
    var showVersion: Boolean? = null
        private set
    /**
     * The setter writes the nullable mirror and the backing field together, so
     * withShowVersion(false) leaves showVersion = false and isShowVersionEnabled = false, while an
     * untouched builder keeps showVersion null and isShowVersionEnabled true.
     */
    var isShowVersionEnabled: Boolean = true
        set(value) {
            showVersion = value
            field = value
        }
    var autoDetect = true
        private set
    var showLicenses: Boolean? = null
        private set
    var isShowLicensesEnabled: Boolean = true
        set(value) {
            showLicenses = value
            field = value
        }
    var showIcon = true
        private set
    var showDescription: Boolean? = null
        private set
    var isShowDescriptionEnabled: Boolean = true
        set(value) {
            showDescription = value
            field = value
        }
    var fallbackText: String = ""
        private set
    var appName: String? = null
    var showLicenseIcons: Boolean? = null
        private set
    var isShowLicenseIconsEnabled: Boolean = true
        set(value) {
            showLicenseIcons = value
            field = value
        }
    var version: String? = null
    var showAboutLinks: Boolean? = null
        private set
    /**
     * This setter mirrors its value into showAboutLinks, not into a field of matching name.
     */
    var isShowAboutLibsEnabled: Boolean = true
        set(value) {
            showAboutLinks = value
            field = value
        }
    var showSearch: Boolean? = null
        private set
    var isShowSearchEnabled: Boolean = true
        set(value) {
            showSearch = value
            field = value
        }
    /**
     * The persistent copy of the libraries, written only through setLibs.
     */
    private var serializedLibs: SerializedLibs? = null
    /**
     * Transient, so it is dropped when the builder is serialized and is null in a deserialized
     * copy; getLibs then rebuilds from serializedLibs.
     */
    @Transient
    private var cachedLibs: Libs? = null
    var showVersionPrefix = false
        private set
    var firstCustomText: String? = null
    var secondCustomText: String? = null
    var thirdCustomText: String? = null
    var fourthCustomText: String? = null
    var fifthCustomText: String? = null
    var sixthCustomText: String? = null
    private var activityTitle: String? = null
    private var edgeToEdge = false
    private var searchEnabled = false

    fun withActivityTitle(activityTitle: String): AboutLibsBuilder {
        this.activityTitle = activityTitle
        return this
    }

    fun withEdgeToEdge(edgeToEdge: Boolean): AboutLibsBuilder {
        this.edgeToEdge = edgeToEdge
        return this
    }

    fun withLibs(libs: Libs): AboutLibsBuilder {
        setLibs(libs)
        return this
    }

    fun withAutoDetect(autoDetect: Boolean): AboutLibsBuilder {
        this.autoDetect = autoDetect
        return this
    }

    fun withShowVersion(showVersion: Boolean): AboutLibsBuilder {
        isShowVersionEnabled = showVersion
        return this
    }

    /**
     * Writes searchEnabled, which goes out as its own intent extra; showSearch and
     * isShowSearchEnabled are left unchanged.
     */
    fun withSearchEnabled(showSearch: Boolean): AboutLibsBuilder {
        searchEnabled = showSearch
        return this
    }

    fun withShowLicenses(showLicense: Boolean): AboutLibsBuilder {
        isShowLicensesEnabled = showLicense
        return this
    }

    /**
     * Prefers the cached instance, otherwise converts the serialized form on each call; returns
     * null when no libraries were set.
     */
    fun getLibs(): Libs? {
        return cachedLibs ?: serializedLibs?.toLibs()
    }

    /**
     * Passing null clears the stored libraries.
     */
    fun setLibs(value: Libs?) {
        serializedLibs = value?.toSerializedLibs()
    }

    fun createIntent(ctx: Context): Intent {
        val intent = Intent(ctx, LibsActivity::class.java)
        // Puts the builder itself under "data"; the title is added only when one was set, while
        // the edge-to-edge and search flags are always added.
        intent.putExtra("data", this)
        activityTitle?.let {
            intent.putExtra("ABOUT_LIBRARIES_TITLE", it)
        }
        intent.putExtra("ABOUT_LIBRARIES_EDGE_TO_EDGE", edgeToEdge)
        intent.putExtra("ABOUT_LIBRARIES_SEARCH_ENABLED", searchEnabled)
        return intent
    }

    fun start(ctx: Context) {
        ctx.startActivity(createIntent(ctx).apply {
            // NEW_TASK lets the activity start from a Context that is not an Activity.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }

    companion object
}
