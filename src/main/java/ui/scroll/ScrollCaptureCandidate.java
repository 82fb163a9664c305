/*
 * Holds one scrollable semantics node found by ScrollCaptureSearch, with its nesting depth, its
 * viewport rounded to whole pixels in window coordinates, and the layout coordinates those bounds
 * came from. All four values are set once in the constructor.
 */
package ui.scroll;

import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.unit.IntRect;

public final class ScrollCaptureCandidate {
  public final LayoutCoordinates coordinates;
  /**
   * The start depth plus one for each scrollable node on the path down: starting at 0, the
   * outermost scroller gets 1 and one nested inside it gets 2.
   */
  public final int depth;
  public final SemanticsNode node;
  public final IntRect viewportBoundsInWindow;

  public ScrollCaptureCandidate(SemanticsNode node, int depth, IntRect viewportBoundsInWindow, LayoutCoordinates coordinates) {
    this.node = node;
    this.depth = depth;
    this.viewportBoundsInWindow = viewportBoundsInWindow;
    this.coordinates = coordinates;
  }

  public final LayoutCoordinates getCoordinates() {
    return this.coordinates;
  }

  public final int getDepth() {
    return this.depth;
  }

  public final SemanticsNode getNode() {
    return this.node;
  }

  public final IntRect getViewportBoundsInWindow() {
    return this.viewportBoundsInWindow;
  }

  @Override
  public String toString() {
    return "ScrollCaptureCandidate(node=" + this.node + ", depth=" + this.depth + ", viewportBoundsInWindow=" + this.viewportBoundsInWindow + ", coordinates=" + this.coordinates + ')';
  }
}
