// Stand-in for Jetpack Compose UI (androidx.compose.ui:ui-android is not on the classpath): only the
// members that the scroll-capture copy in ui/scroll calls, under their Java-visible names.
// Here a node is built from its configuration, its coordinator (null when it has none) and its
// children.
package androidx.compose.ui.semantics;

import androidx.compose.ui.node.NodeCoordinator;

import java.util.List;

public final class SemanticsNode {
  private final SemanticsConfiguration unmergedConfig;
  private final NodeCoordinator coordinator;
  private final List<SemanticsNode> children;

  public SemanticsNode(SemanticsConfiguration unmergedConfig, NodeCoordinator coordinator, List<SemanticsNode> children) {
    this.unmergedConfig = unmergedConfig;
    this.coordinator = coordinator;
    this.children = children;
  }

  public final SemanticsConfiguration getUnmergedConfig$ui_release() {
    return unmergedConfig;
  }

  /**
   * Flags ignored here; Compose filters the children by them.
   */
  public final List<SemanticsNode> getChildren$ui_release(boolean includeDeactivatedNodes,
      boolean includeReplacedSemantics, boolean includeFakeNodes) {
    return children;
  }

  public final NodeCoordinator findCoordinatorToGetBounds$ui_release() {
    return coordinator;
  }
}
