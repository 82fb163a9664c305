/*
 * Checks that ReplaceDataCorruptionHandler returns whatever its lambda builds from the
 * CorruptionException, and that an exception thrown by the lambda reaches the caller.
 */
package app.data.source

import androidx.datastore.core.CorruptionException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class ReplaceDataCorruptionHandlerTest {

    @Test
    fun handleCorruptionReplacesDataFromTheLambda() = runBlocking {
        val source = ReplaceDataCorruptionHandler { ex: CorruptionException -> "fresh after ${ex.message}" }
        assertEquals("fresh after bad file", source.handleCorruption(CorruptionException("bad file")))
        // assertThrows takes a plain block, so the suspend call needs its own runBlocking.
        val failing = ReplaceDataCorruptionHandler<String> { throw IllegalStateException("no default") }
        assertThrows(IllegalStateException::class.java) {
            runBlocking { failing.handleCorruption(CorruptionException("bad")) }
        }
        // Ends the runBlocking body with Unit, so the test method returns Unit rather than the
        // Throwable from assertThrows, as JUnit requires of a test method.
        Unit
    }
}
