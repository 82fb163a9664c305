package app.animation;

public class ValueCallback {
    public final ValueEvaluator evaluator = new ValueEvaluator();
    public o4.KeyframeAnimation animation;
    public Object value;

    public ValueCallback() {
        this.value = null;
    }

    public ValueCallback(Object value) {
        this.value = value;
    }

    public final void setAnimation(o4.KeyframeAnimation animation) {
        this.animation = animation;
    }

    public Object getValue(ValueEvaluator evaluator) {
        return this.value;
    }

    /**
     * Final, so evaluation always runs before getValue; the base getValue ignores the evaluator's
     * result and returns the stored value.
     */
    public final Object getValueInternal(float startFrame, float endFrame, Object startValue, Object endValue, float linearProgress, float interpolatedProgress, float overallProgress) {
        return getValue(this.evaluator.evaluate(startFrame, endFrame, startValue, endValue, linearProgress, interpolatedProgress, overallProgress));
    }
}
