/*
 * Checks how Keyframe turns frame numbers into progress against a Lottie composition, and that
 * ValueCallback passes its interpolation inputs to getValue as a LottieFrameInfo. The composition
 * is parsed from inline JSON with no layers and is used only for its frame rate and frame range.
 */
package app.animation

import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.value.LottieFrameInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KeyframeTest {

    // Lottie's parser takes 0.01 off "op", so this composition spans 60 frames.
    private val composition = LottieCompositionFactory.fromJsonStringSync(
        """{"v":"5.7.0","fr":30,"ip":0,"op":60.01,"w":10,"h":10,"layers":[]}""", null).value!!

    @Test
    fun progressBoundsFollowTheComposition() {
        // Frames 15 to 30 of a 60-frame composition give progress 15/60 = 0.25 and 30/60 = 0.5.
        // containsProgress includes the start and excludes the end, so 0.49 is inside and 0.5 is
        // not.
        val kf = Keyframe(composition, 2f, 4f, null, 15f, 30f)
        assertEquals(0.25f, kf.getStartProgress(), 1e-6f)
        assertEquals(0.5f, kf.getEndProgress(), 1e-6f)
        assertTrue(kf.containsProgress(0.25f) && kf.containsProgress(0.49f))
        assertFalse(kf.containsProgress(0.5f) || kf.containsProgress(0.2f))
        // A null end frame puts the end progress at 1.
        assertEquals(1f, Keyframe(composition, 2f, 4f, null, 15f, null).getEndProgress(), 0f)
        // No composition: the keyframe spans all progress.
        val static = Keyframe(7)
        // The end is still excluded here, so progress 1 falls outside a keyframe built from a
        // single value.
        assertTrue(static.containsProgress(0f) && !static.containsProgress(1f))
        assertEquals(2f, kf.getStartValueFloat(), 0f)
        assertEquals(4f, kf.getEndValueFloat(), 0f)
        assertEquals(7, static.getStartValueInt())
        assertTrue(kf.hasNoInterpolators())
    }

    @Test
    fun valueCallbackHandsTheFrameInfoToGetValue() {
        val callback = object : ValueCallback() {
            override fun getValue(info: LottieFrameInfo<*>): Any =
                (info.startValue as Float) + ((info.endValue as Float) - (info.startValue as Float)) * info.interpolatedKeyframeProgress
        }
        // The override computes 2 + (4 - 2) * 0.5 = 3, so the interpolated keyframe progress must
        // arrive from the sixth argument, 0.5.
        assertEquals(3f, callback.getValueInternal(0f, 10f, 2f, 4f, 0.25f, 0.5f, 0.1f))
        // A callback built with a value and no override returns that value whatever frame info it
        // gets.
        assertEquals("v", ValueCallback("v").getValueInternal(0f, 1f, 0f, 1f, 0f, 0f, 0f))
    }
}
