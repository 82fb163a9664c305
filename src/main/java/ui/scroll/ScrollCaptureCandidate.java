package ui.scroll;

import geometry.IntBounds;

import layout.Coordinates;

import semantics.SemanticNode;

/**
 * Immutable record of one scrollable node found by ScrollCaptureSearch, with its nesting depth and
 * rounded window viewport.
 */
public final class ScrollCaptureCandidate {
  public final Coordinates coordinates;
  /**
   * Count of scrollable ancestors plus one; top-level candidates get depth 1 when the search
   * starts at 0.
   */
  public final int depth;
  public final SemanticNode node;
  /**
   * Already rounded to whole pixels and never empty, as collectCandidates only builds candidates
   * from non-empty bounds.
   */
  public final IntBounds viewportBoundsInWindow;

  public ScrollCaptureCandidate(SemanticNode node, int depth, IntBounds viewportBoundsInWindow, Coordinates coordinates) {
    this.node = node;
    this.depth = depth;
    this.viewportBoundsInWindow = viewportBoundsInWindow;
    this.coordinates = coordinates;
  }

  public final Coordinates getCoordinates() {
    return this.coordinates;
  }

  public final int getDepth() {
    return this.depth;
  }

  public final SemanticNode getNode() {
    return this.node;
  }

  public final IntBounds getViewportBoundsInWindow() {
    return this.viewportBoundsInWindow;
  }

  @Override
  public String toString() {
    return "ScrollCaptureCandidate(node=" + this.node + ", depth=" + this.depth + ", viewportBoundsInWindow=" + this.viewportBoundsInWindow + ", coordinates=" + this.coordinates + ')';
  }
}
