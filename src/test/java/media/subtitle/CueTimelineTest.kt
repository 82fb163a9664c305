package media.subtitle

import androidx.media3.common.text.Cue
import androidx.media3.extractor.text.webvtt.WebvttCueInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CueTimelineTest {

    private fun cue(text: String, line: Float? = null) =
        Cue.Builder().setText(text).apply { if (line != null) setLine(line, Cue.LINE_TYPE_NUMBER) }.build()

    private val timeline = CueTimeline(listOf(
        WebvttCueInfo(cue("late"), 3, 9),
        WebvttCueInfo(cue("placed", 5f), 2, 4),
        WebvttCueInfo(cue("early"), 0, 5),
    ))

    private fun CueTimeline.at(t: Long) = getCues(t).map { "${it.text}@${it.line}" }

    @Test
    fun getCuesAnswersActiveCuesStackingUnplacedOnesByStart() {
        assertEquals(listOf("early@-1.0"), timeline.at(0))
        assertEquals(listOf("placed@5.0", "early@-1.0", "late@-2.0"), timeline.at(3))
        // Ends are exclusive: at 4 the placed cue is gone, at 5 the early one, at 9 all.
        assertEquals(listOf("early@-1.0", "late@-2.0"), timeline.at(4))
        // With early gone, late moves down to -1.
        assertEquals(listOf("late@-1.0"), timeline.at(5))
        assertEquals(emptyList<String>(), timeline.at(9))
    }

    @Test
    fun eventTimesAreSortedAndBounded() {
        // Starts 0, 2, 3 and ends 4, 5, 9, merged and sorted.
        assertEquals(listOf(0L, 2, 3, 4, 5, 9), List(timeline.eventTimeCount) { timeline.getEventTime(it) })
        assertEquals(0, timeline.getNextEventTimeIndex(-1))
        // The next event after time 3 is 4, at index 3; nothing follows 9.
        assertEquals(3, timeline.getNextEventTimeIndex(3))
        assertEquals(-1, timeline.getNextEventTimeIndex(9))
        assertEquals(-1, CueTimeline(emptyList()).getNextEventTimeIndex(0))
        assertThrows(IllegalArgumentException::class.java) { timeline.getEventTime(6) }
        assertThrows(IllegalArgumentException::class.java) { timeline.getEventTime(-1) }
    }
}
