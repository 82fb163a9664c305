// Stand-in for Jetpack Compose UI (androidx.compose.ui:ui-android is not on the classpath): only the
// members that the scroll-capture copy in ui/scroll calls, under their Java-visible names.
// The bounds in the window are given directly here instead of being worked out from the layout tree.
package androidx.compose.ui.layout;

import androidx.compose.ui.geometry.Rect;

public interface LayoutCoordinates {
  Rect getBoundsInWindow();
}
