package ui.scroll;

import coroutines.ExecutionContext;

import lambdas.Lambda2;

import motion.DurationScale;
import motion.DurationScales;

// A motion scale of zero, so animations under this context end at once.
public final class EmptyScrollContext implements DurationScale {
  /**
   * Shared single instance; the class holds no state, so one object serves every caller.
   */
  public static final EmptyScrollContext instance = new EmptyScrollContext();

  @Override
  public Object fold(Object initial, Lambda2 operation) {
    return DurationScale.Defaults.fold(this, initial, operation);
  }

  @Override
  public ExecutionContext.Element get(ExecutionContext.Key key) {
    return DurationScale.Defaults.get(this, key);
  }

  @Override
  public ExecutionContext.Key getKey() {
    // The key comes from DurationScales, so lookups by the duration-scale key find this element.
    return DurationScales.keyOf(this);
  }

  @Override
  public ExecutionContext minusKey(ExecutionContext.Key key) {
    return DurationScale.Defaults.minusKey(this, key);
  }

  @Override
  public ExecutionContext plus(ExecutionContext context) {
    return DurationScale.Defaults.plus(this, context);
  }

  @Override
  public float scale() {
    // Zero scale means any duration multiplied by it becomes zero.
    return 0.0f;
  }
}
