/*
 * Finds semantics nodes that can scroll vertically and reports each one as a
 * ScrollCaptureCandidate. collectCandidates walks the tree below a root, skips nodes that are
 * hidden, disabled or have empty bounds, and tests the rest with canScroll, which combines
 * getScrollByOffset with the vertical scroll range. Candidates reach the caller through the
 * callback as soon as they are found. Nesting shows in the depth, which rises only at scrollable
 * nodes.
 */
package ui.scroll;

import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.internal.InlineClassHelperKt;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.LayoutCoordinatesKt;
import androidx.compose.ui.node.NodeCoordinator;
import androidx.compose.ui.platform.SemanticsUtils_androidKt;
import androidx.compose.ui.semantics.ScrollAxisRange;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.unit.IntRect;
import androidx.compose.ui.unit.IntRectKt;

import java.util.List;

import kotlin.KotlinNothingValueException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class ScrollCaptureSearch {
  /**
   * Needs both a scroll action and a scroll range whose maximum value is above zero; a missing
   * range always gives false.
   */
  public static final boolean canScroll(SemanticsNode node) {
    Function2 scrollByOffset = getScrollByOffset(node);
    ScrollAxisRange verticalRange = (ScrollAxisRange) SemanticsConfigurationKt.getOrNull(node.getUnmergedConfig$ui_release(), SemanticsProperties.INSTANCE.getVerticalScrollAxisRange());
    boolean hasScrollAction = scrollByOffset != null;
    if (verticalRange == null) {
      return false;
    }
    // For example, a range whose maximum is 0 gives false even when a scroll action exists.
    return hasScrollAction && ((Number) verticalRange.getMaxValue().invoke()).floatValue() > 0.0f;
  }

  // Depth-first walk: visible, non-excluded nodes with non-empty window bounds are checked;
  // scrollable ones are reported and searched on their own, the others are searched through.
  public static final void collectCandidates(SemanticsNode node, int depth, Function1<? super ScrollCaptureCandidate, Unit> onCandidate) {
    // An explicit stack with room for 16 nodes at the start; taking from the end makes it last-in,
    // first-out, so siblings are visited from last to first.
    MutableVector pending = new MutableVector(new SemanticsNode[16], 0);
    pending.addAll(pending.getSize(), getChildren(node));
    while (pending.isNotEmpty()) {
      SemanticsNode child = (SemanticsNode) pending.removeAt(pending.getSize() - 1);
      if (SemanticsUtils_androidKt.isVisible(child) && !child.getUnmergedConfig$ui_release().contains(SemanticsProperties.INSTANCE.getDisabled())) {
        NodeCoordinator coordinator = child.findCoordinatorToGetBounds$ui_release();
        if (coordinator == null) {
            // A visible node with no coordinator makes the helper throw IllegalStateException; the
            // throw that follows is never reached.
            InlineClassHelperKt.throwIllegalStateExceptionForNullCheck("Expected semantics node to have a coordinator.");
            throw new KotlinNothingValueException();
        }
        LayoutCoordinates coordinates = coordinator.getCoordinates();
        // Window bounds are rounded to whole pixels; a node whose rounded rect is empty is dropped
        // together with its whole subtree.
        IntRect bounds = IntRectKt.roundToIntRect(LayoutCoordinatesKt.boundsInWindow(coordinates));
        if (!bounds.isEmpty()) {
          // A scrollable node is reported before its subtree is searched, so outer candidates
          // reach the callback ahead of the ones nested inside them.
          if (canScroll(child)) {
            onCandidate.invoke(new ScrollCaptureCandidate(child, depth + 1, bounds, coordinates));
            // Recursing here, instead of pushing onto the stack, gives nested scrollers one more
            // level of depth than their scrollable parent.
            collectCandidates(child, depth + 1, onCandidate);
          } else {
            // Children of a non-scrollable node join the same stack at the same depth, so a
            // scroller below it is still reported at depth + 1.
            pending.addAll(pending.getSize(), getChildren(child));
          }
        }
      }
    }
  }

  public static void collectCandidates$default(SemanticsNode node, int depth, Function1 onCandidate, int mask, Object unused) {
    // Kotlin default-argument bridge: bit 2 of the mask marks depth as left out, and it then
    // starts at 0; the last parameter is ignored.
    if ((mask & 2) != 0) {
      depth = 0;
    }
    collectCandidates(node, depth, onCandidate);
  }

  public static final List<SemanticsNode> getChildren(SemanticsNode node) {
    return node.getChildren$ui_release(false, false, false);
  }

  public static final Function2 getScrollByOffset(SemanticsNode node) {
    // Null when the node has no scroll-by-offset action, and canScroll is then false.
    return (Function2) SemanticsConfigurationKt.getOrNull(node.getUnmergedConfig$ui_release(), SemanticsActions.INSTANCE.getScrollByOffset());
  }
}
