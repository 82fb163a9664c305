package ui.scroll;

import checks.Errors;

import collection.GrowableArray;

import geometry.BoundsRounding;
import geometry.IntBounds;

import java.util.List;

import kotlin.jvm.functions.Function1;

import lambdas.Lambda2;

import lang.KotlinUnit;
import lang.NothingValueException;

import layout.Coordinates;
import layout.CoordinatesUtils;

import layoutnode.Coordinator;

import platform.NodeVisibility;

import semantics.ScrollRange;
import semantics.SemanticActions;
import semantics.SemanticConfigs;
import semantics.SemanticNode;
import semantics.SemanticProperties;

public abstract class ScrollCaptureSearch {
  /**
   * Needs both a scroll action and a scroll range whose current value is above zero; a missing
   * range always gives false.
   */
  public static final boolean canScroll(SemanticNode node) {
    Lambda2 scrollAxis = getScrollAxis(node);
    ScrollRange verticalRange = (ScrollRange) SemanticConfigs.getOrNull(node.config(), SemanticProperties.Keys.scrollRangeKey());
    boolean hasScrollAction = scrollAxis != null;
    if (verticalRange == null) {
      return false;
    }
    // The range value is read lazily through its lambda each time this is called.
    return hasScrollAction && ((Number) verticalRange.value().invoke()).floatValue() > 0.0f;
  }

  // Depth-first walk: visible, non-excluded nodes with non-empty window bounds are checked;
  // scrollable ones are reported and searched on their own, the others are searched through.
  public static final void collectCandidates(SemanticNode node, int depth, Function1<? super ScrollCaptureCandidate, KotlinUnit> function1) {
    // Explicit stack with room for 16 nodes to start; popping from the end makes the walk
    // depth-first, visiting later children first.
    GrowableArray pending = new GrowableArray(new SemanticNode[16], 0);
    pending.addAll(pending.size(), getChildren(node));
    while (pending.isNotEmpty()) {
      SemanticNode child = (SemanticNode) pending.removeAt(pending.size() - 1);
      if (NodeVisibility.isVisible(child) && !child.config().contains(SemanticProperties.Keys.excludeKey())) {
        Coordinator coordinator = child.coordinator();
        if (coordinator == null) {
            // A semantics node without a coordinator breaks this walk; fail reports it and the
            // throw ends the search.
            Errors.fail("Expected semantics node to have a coordinator.");
            throw new NothingValueException();
        }
        Coordinates coordinates = coordinator.coordinates();
        IntBounds bounds = BoundsRounding.round(CoordinatesUtils.boundsInWindow(coordinates));
        // Empty bounds, such as zero-size or fully clipped nodes, drop the node and its whole
        // subtree.
        if (!bounds.isEmpty()) {
          if (canScroll(child)) {
            // The callback fires before the nested search, so a parent is reported ahead of its
            // own scrollable descendants.
            function1.invoke(new ScrollCaptureCandidate(child, depth + 1, bounds, coordinates));
            // Recursion starts a fresh stack, so nested candidates get depth one higher than their
            // scrollable parent.
            collectCandidates(child, depth + 1, function1);
          } else {
            pending.addAll(pending.size(), getChildren(child));
          }
        }
      }
    }
  }

  /**
   * Bit 2 of mask marks depth as left out, which then defaults to 0.
   */
  public static void collectCandidates$default(SemanticNode node, int depth, Function1 function1, int mask, Object unused) {
    if ((mask & 2) != 0) {
      depth = 0;
    }
    collectCandidates(node, depth, function1);
  }

  public static final List<SemanticNode> getChildren(SemanticNode node) {
    // All three flags false; the same child query is used for every level of the search.
    return node.children(false, false, false);
  }

  public static final Lambda2 getScrollAxis(SemanticNode node) {
    return (Lambda2) SemanticConfigs.getOrNull(node.config(), SemanticActions.INSTANCE.scrollActionKey());
  }
}
