/*
 * Checks that AmrExtractorsFactory returns exactly one AMR extractor per call, new each time, and
 * that the extractor recognises an AMR header but not a WAV one. The input helper feeds a byte
 * array to sniff.
 */
package D2

import android.net.Uri
import androidx.media3.common.DataReader
import androidx.media3.common.C
import androidx.media3.extractor.DefaultExtractorInput
import androidx.media3.extractor.amr.AmrExtractor
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExtractorFactoryTest {

    /**
     * Copies at most len bytes per read from the array and reports end of input once everything
     * has been read.
     */
    private fun input(bytes: ByteArray): DefaultExtractorInput {
        var pos = 0
        val reader = DataReader { buf, off, len ->
            if (pos == bytes.size) C.RESULT_END_OF_INPUT
            else minOf(len, bytes.size - pos).also { bytes.copyInto(buf, off, pos, pos + it); pos += it }
        }
        return DefaultExtractorInput(reader, 0, bytes.size.toLong())
    }

    @Test
    fun createExtractorsHandsAFreshAmrExtractorThatKnowsAmr() {
        val factory = AmrExtractorsFactory()
        val first = factory.createExtractors().single()
        assertTrue(first is AmrExtractor)
        val second = factory.createExtractors(Uri.parse("file:///a.amr"), emptyMap<String, List<String>>()).single()
        assertTrue(second is AmrExtractor)
        // The two calls must return different extractor instances.
        assertNotSame(first, second)
        // The setter must return the factory itself so that calls can be chained.
        assertSame(factory, factory.experimentalSetTextTrackTranscodingEnabled(true))
        // The AMR magic "#!AMR\n" followed by padding bytes must be accepted.
        assertTrue(first.sniff(input("#!AMR\n".toByteArray() + ByteArray(13))))
        assertFalse(second.sniff(input("RIFF....WAVE".toByteArray())))
    }
}
