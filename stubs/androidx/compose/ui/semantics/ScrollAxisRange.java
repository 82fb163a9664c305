// Stand-in for Jetpack Compose UI (androidx.compose.ui:ui-android is not on the classpath): only the
// members that the scroll-capture copy in ui/scroll calls, under their Java-visible names.
package androidx.compose.ui.semantics;

import kotlin.jvm.functions.Function0;

public final class ScrollAxisRange {
  private final Function0<Float> value;
  private final Function0<Float> maxValue;
  private final boolean reverseScrolling;

  public ScrollAxisRange(Function0<Float> value, Function0<Float> maxValue, boolean reverseScrolling) {
    this.value = value;
    this.maxValue = maxValue;
    this.reverseScrolling = reverseScrolling;
  }

  public Function0<Float> getValue() {
    return value;
  }

  public Function0<Float> getMaxValue() {
    return maxValue;
  }

  public boolean getReverseScrolling() {
    return reverseScrolling;
  }

  @Override
  public String toString() {
    return "ScrollAxisRange(value=" + value.invoke() + ", maxValue=" + maxValue.invoke()
        + ", reverseScrolling=" + reverseScrolling + ')';
  }
}
