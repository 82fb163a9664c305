package app.data.source

import androidx.datastore.core.CorruptionException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class FunctionDataSourceTest {

    @Test
    fun handleCorruptionReplacesDataFromTheLambda() = runBlocking {
        val source = FunctionDataSource { ex: CorruptionException -> "fresh after ${ex.message}" }
        assertEquals("fresh after bad file", source.handleCorruption(CorruptionException("bad file")))
        val failing = FunctionDataSource<String> { throw IllegalStateException("no default") }
        assertThrows(IllegalStateException::class.java) {
            runBlocking { failing.handleCorruption(CorruptionException("bad")) }
        }
        Unit
    }
}
