/*
 * Checks LineReader over in-memory UTF-8 streams. Lines ending in LF or CRLF come out without
 * their terminators, even when they straddle a small buffer, and a final line with no terminator
 * raises EOFException. close is idempotent and later reads fail, and the constructor rejects
 * US-ASCII and a negative capacity.
 */
package app.io

import java.io.ByteArrayInputStream
import java.io.EOFException
import java.io.IOException
import java.nio.charset.StandardCharsets
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class LineReaderTest {

    private fun reader(text: String, capacity: Int) =
        LineReader(ByteArrayInputStream(text.toByteArray(StandardCharsets.UTF_8)), capacity, StandardCharsets.UTF_8)

    @Test
    fun readsLinesAcrossItsBufferAndEndsAtEof() {
        // capacity 4: "ab\r\n" fits one fill, "cdefgh\r\n" spans three, "xyz\r" + "\n" splits the CRLF.
        val r = reader("ab\r\ncdefgh\r\nxyz\r\nü\n\nend", 4)
        // The fourth line "ü" is two bytes in UTF-8 and comes back whole. The fifth line is the
        // empty text between two LFs.
        assertEquals(listOf("ab", "cdefgh", "xyz", "ü", ""), List(5) { r.readLine() })
        // isEndOfStream stays false until a read actually reaches the end, even though only "end"
        // is left.
        assertFalse(r.isEndOfStream)
        // The last line has no '\n': it is dropped and the end of the stream is signalled.
        assertThrows(EOFException::class.java) { r.readLine() }
        assertTrue(r.isEndOfStream)
    }

    @Test
    fun closeAndCharsetRules() {
        var closes = 0
        val stream = object : ByteArrayInputStream("a\n".toByteArray()) {
            override fun close() { closes++ }
        }
        val r = LineReader(stream, StandardCharsets.UTF_8)
        r.close(); r.close()
        // The second close does not reach the stream again.
        assertEquals(1, closes)
        assertThrows(IOException::class.java) { r.readLine() }
        // US-ASCII is refused, while UTF-8 was accepted above.
        assertThrows(IllegalArgumentException::class.java) { LineReader(stream, StandardCharsets.US_ASCII) }
        assertThrows(IllegalArgumentException::class.java) { LineReader(stream, -1, StandardCharsets.UTF_8) }
    }
}
