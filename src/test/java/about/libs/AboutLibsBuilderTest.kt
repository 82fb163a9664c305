/*
 * Checks that AboutLibsBuilder keeps a Libs value given to withLibs and returns it from getLibs,
 * both directly and after a round trip through Java object serialization, and that setLibs(null)
 * clears it. throughJavaSerialization does the round trip, and assertSameLibs compares only the
 * library list and the license set. The test covers a hand-built Libs with many null and empty
 * fields, and also the Libs that Libs.Builder detects from the Robolectric application context.
 */
package about.libs

import androidx.test.core.app.ApplicationProvider
import com.mikepenz.aboutlibraries.Libs
import com.mikepenz.aboutlibraries.entity.Developer
import com.mikepenz.aboutlibraries.entity.Funding
import com.mikepenz.aboutlibraries.entity.Library
import com.mikepenz.aboutlibraries.entity.License
import com.mikepenz.aboutlibraries.entity.Organization
import com.mikepenz.aboutlibraries.entity.Scm
import com.mikepenz.aboutlibraries.util.withContext
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentSetOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

@RunWith(RobolectricTestRunner::class)
class AboutLibsBuilderTest {

    /**
     * Writes the builder into an in-memory byte array with ObjectOutputStream and reads a new
     * instance back. A field that cannot be serialized or is not restored then shows up as an
     * exception or as a mismatch in the checks.
     */
    private fun throughJavaSerialization(builder: AboutLibsBuilder): AboutLibsBuilder {
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).use { out -> out.writeObject(builder) } }
        return ObjectInputStream(ByteArrayInputStream(bytes.toByteArray())).use { it.readObject() as AboutLibsBuilder }
    }

    /**
     * Libs is compared by its two collections, not as a whole object. actual!! turns a null result
     * into a NullPointerException, which fails the test.
     */
    private fun assertSameLibs(expected: Libs, actual: Libs?) {
        assertEquals(expected.libraries, actual!!.libraries)
        assertEquals(expected.licenses, actual.licenses)
    }

    @Test
    fun withLibsKeepsTheLibsAlsoThroughJavaSerialization() {
        // The same license object goes into the library's license set and the Libs' license set,
        // so both collections must come back with equal content.
        val mit = License("MIT License", "https://opensource.org/licenses/MIT", "2020", "MIT", "Permission is hereby granted", "mit")
        // The second library passes null for every nullable field and empty collections. The first
        // has a developer whose name and URL are both null, so the round trip must handle nulls
        // inside nested entities.
        val libs = Libs(
            persistentListOf(
                Library(
                    "org.example:zeta", "2.1", "Zeta", "Zeta parser", "https://zeta.example",
                    persistentListOf(Developer("Ann", "https://ann.example"), Developer(null, null)),
                    Organization("Example Org", "https://org.example"),
                    Scm("scm:git:zeta", null, "https://git.example/zeta"),
                    persistentSetOf(mit),
                    persistentSetOf(Funding("github", "https://github.example/ann")),
                    "parser"
                ),
                Library("org.example:alpha", null, "Alpha", null, null, persistentListOf(), null, null, persistentSetOf(), persistentSetOf(), null)
            ),
            persistentSetOf(mit)
        )
        val builder = AboutLibsBuilder().withLibs(libs)
        assertSameLibs(libs, builder.getLibs())
        assertSameLibs(libs, throughJavaSerialization(builder).getLibs())

        // assertTrue below makes sure the detected list is not empty, so the round trip that
        // follows really compares data.
        val detected = Libs.Builder().withContext(ApplicationProvider.getApplicationContext()).build()
        assertTrue(detected.libraries.isNotEmpty())
        assertSameLibs(detected, throughJavaSerialization(AboutLibsBuilder().withLibs(detected)).getLibs())

        // setLibs accepts null, and getLibs then reports no libs.
        builder.setLibs(null)
        assertNull(builder.getLibs())
    }
}
