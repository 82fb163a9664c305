/*
 * Describes one segment of an animated value: start and end values, the frames where the segment
 * begins and ends, and either one shared interpolator or separate x and y interpolators. The
 * progress bounds come from the composition's start frame and duration. They are computed on first
 * use and cached in fields, and the numeric start and end values are unboxed once and cached the
 * same way. Callers use containsProgress to pick the segment that covers a given overall progress.
 */
package app.animation;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import com.airbnb.lottie.LottieComposition;

public class Keyframe {
    /**
     * Null for keyframes built by the two value-only constructors and by create, in which case the
     * progress getters report the full range 0 to 1.
     */
    public final LottieComposition composition;
    public final Interpolator interpolator;
    public final Interpolator xInterpolator;
    public final Interpolator yInterpolator;
    public final float startFrame;
    /**
     * Not final, but getEndProgress caches its result on the first call, so set endFrame before
     * that call; a later change is ignored unless endProgress is reset to Float.MIN_VALUE.
     */
    public Float endFrame;
    /**
     * Float.MIN_VALUE marks a progress bound as not computed yet.
     */
    public float startProgress = Float.MIN_VALUE;
    public float endProgress = Float.MIN_VALUE;
    public PointF firstPoint = null;
    public PointF secondPoint = null;
    public final Object startValue;
    public Object endValue;
    // Sentinel values mark the cached numeric values as not read yet
    public float startValueFloat = -3987645.8f;
    public float endValueFloat = -3987645.8f;
    public int startValueInt = 784923401;
    public int endValueInt = 784923401;

    /**
     * Static keyframe: the same value at both ends, no interpolators, and frames spanning
     * Float.MIN_VALUE to Float.MAX_VALUE.
     */
    public Keyframe(Object value) {
        composition = null;
        endValue = value;
        startValue = value;
        interpolator = null;
        xInterpolator = null;
        yInterpolator = null;
        startFrame = Float.MIN_VALUE;
        endFrame = Float.MAX_VALUE;
    }

    public Keyframe(Object startValue, Object endValue) {
        composition = null;
        this.startValue = startValue;
        this.endValue = endValue;
        interpolator = null;
        xInterpolator = null;
        yInterpolator = null;
        startFrame = Float.MIN_VALUE;
        endFrame = Float.MAX_VALUE;
    }

    public Keyframe(LottieComposition composition, Object startValue, Object endValue, Interpolator interpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        yInterpolator = null;
        xInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public Keyframe(LottieComposition composition, Object startValue, Object endValue, Interpolator interpolator, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Interpolates the two axes separately and leaves the shared interpolator null.
     */
    public Keyframe(LottieComposition composition, Object startValue, Object endValue, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        interpolator = null;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Uses no field of this instance and returns a new keyframe without a composition, whose
     * progress range is therefore 0 to 1.
     */
    public Keyframe create(Object startValue, Object endValue) {
        return new Keyframe(startValue, endValue);
    }

    /**
     * Half-open range: with bounds 0.5 and 0.75, a progress of 0.5 returns true and 0.75 returns
     * false, so the end point belongs to the next keyframe.
     */
    public boolean containsProgress(float progress) {
        return (progress >= getStartProgress() && progress < getEndProgress());
    }

    public float getStartProgress() {
        if (composition == null) {
            return 0f;
        }
        if (startProgress == Float.MIN_VALUE) {
            // Example: composition start frame 0 with 60 duration frames and startFrame 30 gives
            // (30 - 0) / 60 = 0.5. A result equal to Float.MIN_VALUE would be recomputed on each
            // call, giving the same value.
            startProgress = (startFrame - composition.getStartFrame()) / composition.getDurationFrames();
        }
        return startProgress;
    }

    public float getEndProgress() {
        if (composition == null) {
            return 1f;
        }
        if (endProgress == Float.MIN_VALUE) {
            // A null end frame makes the keyframe run to the end of the composition.
            if (endFrame == null) {
                endProgress = 1f;
            } else {
                // The keyframe's length is added in double precision
                float start = getStartProgress();
                // Continuing the example, endFrame 45 gives 0.5 + (45 - 30) / 60 = 0.75; endFrame
                // is unboxed only after the null case above.
                double duration = (double) (endFrame - startFrame) / composition.getDurationFrames();
                endProgress = (float) (start + duration);
            }
        }
        return endProgress;
    }

    public float getStartValueFloat() {
        if (startValueFloat == -3987645.8f) {
            // Throws ClassCastException if startValue is not a Float and NullPointerException if
            // it is null; the other three numeric getters behave the same for their own value and
            // type.
            startValueFloat = (Float) startValue;
        }
        return startValueFloat;
    }

    public float getEndValueFloat() {
        if (endValueFloat == -3987645.8f) {
            endValueFloat = (Float) endValue;
        }
        return endValueFloat;
    }

    public int getStartValueInt() {
        if (startValueInt == 784923401) {
            startValueInt = (Integer) startValue;
        }
        return startValueInt;
    }

    public int getEndValueInt() {
        if (endValueInt == 784923401) {
            endValueInt = (Integer) endValue;
        }
        return endValueInt;
    }

    /**
     * True only when all three are null, as for keyframes from the value-only constructors and
     * create.
     */
    public boolean hasNoInterpolators() {
        return (interpolator == null && xInterpolator == null && yInterpolator == null);
    }

    @Override
    public String toString() {
        return "Keyframe{startValue=" + startValue + ", endValue=" + endValue + ", startFrame=" + startFrame + ", endFrame=" + endFrame + ", interpolator=" + interpolator + '}';
    }
}
