package ui.scroll;

import androidx.compose.ui.MotionDurationScale;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

// A motion scale of zero, so animations under this context end at once.
public final class EmptyScrollContext implements MotionDurationScale {
  /**
   * Shared single instance; the class holds no state, so one object serves every caller.
   */
  public static final EmptyScrollContext instance = new EmptyScrollContext();

  @Override
  public Object fold(Object initial, Function2 operation) {
    return MotionDurationScale.DefaultImpls.fold(this, initial, operation);
  }

  @Override
  public CoroutineContext.Element get(CoroutineContext.Key key) {
    return MotionDurationScale.DefaultImpls.get(this, key);
  }

  @Override
  public CoroutineContext.Key getKey() {
    // The key is MotionDurationScale's, so lookups by the duration-scale key find this element.
    return MotionDurationScale.Key;
  }

  @Override
  public CoroutineContext minusKey(CoroutineContext.Key key) {
    return MotionDurationScale.DefaultImpls.minusKey(this, key);
  }

  @Override
  public CoroutineContext plus(CoroutineContext context) {
    return MotionDurationScale.DefaultImpls.plus(this, context);
  }

  @Override
  public float getScaleFactor() {
    // Zero scale means any duration multiplied by it becomes zero.
    return 0.0f;
  }
}
