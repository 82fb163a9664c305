// Stand-in for Jetpack Compose UI (androidx.compose.ui:ui-android is not on the classpath): only the
// members that the scroll-capture copy in ui/scroll calls, under their Java-visible names.
package androidx.compose.ui.unit;

import androidx.compose.ui.geometry.Rect;

public final class IntRectKt {
  private IntRectKt() {
  }

  public static final IntRect roundToIntRect(Rect rect) {
    return new IntRect(Math.round(rect.getLeft()), Math.round(rect.getTop()),
        Math.round(rect.getRight()), Math.round(rect.getBottom()));
  }
}
