/*
 * Checks that the wall clock provider reads System.currentTimeMillis and the elapsed clock reads
 * SystemClock.elapsedRealtime, using Robolectric's controllable clock to move elapsed time
 * forward, and that WallClockProvider gives one shared instance.
 */
package app.clock

import android.os.SystemClock
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ClocksTest {

    @Test
    fun clocksTellWallAndElapsedTime() {
        val wall = WallClockProvider.getInstance().get()
        val before = System.currentTimeMillis()
        val now = wall.time
        // The wall time can only be bracketed, because real time moves between the reads.
        assertTrue(now >= before && now <= System.currentTimeMillis())
        val elapsed = ElapsedClockProvider.getInstance().get()
        val start = elapsed.time
        assertEquals(SystemClock.elapsedRealtime(), start)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5))
        // A 5-second advance shows up as 5000 ms on the same clock object, so each read of time
        // queries the system clock anew.
        assertEquals(start + 5000, elapsed.time)
        assertSame(WallClockProvider.getInstance(), WallClockProvider.getInstance())
    }
}
