/*
 * Supplies a value for each animation frame. getValueInternal writes the frame data into the
 * single LottieFrameInfo held by the callback, overwriting it on every call, and passes it to
 * getValue. By default getValue ignores that data and returns the stored value, so a subclass
 * overrides getValue to compute the value from the frame data.
 */
package app.animation;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.value.LottieFrameInfo;

public class ValueCallback {
    public final LottieFrameInfo evaluator = new LottieFrameInfo();
    public BaseKeyframeAnimation animation;
    public Object value;

    public ValueCallback() {
        this.value = null;
    }

    public ValueCallback(Object value) {
        this.value = value;
    }

    public final void setAnimation(BaseKeyframeAnimation animation) {
        this.animation = animation;
    }

    public Object getValue(LottieFrameInfo evaluator) {
        return this.value;
    }

    public final Object getValueInternal(float startFrame, float endFrame, Object startValue, Object endValue, float linearProgress, float interpolatedProgress, float overallProgress) {
        return getValue(this.evaluator.set(startFrame, endFrame, startValue, endValue, linearProgress, interpolatedProgress, overallProgress));
    }
}
