// Stand-in for Jetpack Compose UI (androidx.compose.ui:ui-android is not on the classpath): only the
// members that the scroll-capture copy in ui/scroll calls, under their Java-visible names.
package androidx.compose.ui.layout;

import androidx.compose.ui.geometry.Rect;

public final class LayoutCoordinatesKt {
  private LayoutCoordinatesKt() {
  }

  public static final Rect boundsInWindow(LayoutCoordinates coordinates) {
    return coordinates.getBoundsInWindow();
  }
}
