// Stand-in for Jetpack Compose UI (androidx.compose.ui:ui-android is not on the classpath): only the
// members that the scroll-capture copy in ui/scroll calls, under their Java-visible names.
package androidx.compose.ui.node;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.LayoutCoordinates;

public class NodeCoordinator implements LayoutCoordinates {
  private final Rect boundsInWindow;

  public NodeCoordinator(Rect boundsInWindow) {
    this.boundsInWindow = boundsInWindow;
  }

  public LayoutCoordinates getCoordinates() {
    return this;
  }

  @Override
  public Rect getBoundsInWindow() {
    return boundsInWindow;
  }
}
