// Stand-in for Jetpack Compose UI (androidx.compose.ui:ui-android is not on the classpath): only the
// members that the scroll-capture copy in ui/scroll calls, under their Java-visible names.
package androidx.compose.ui.semantics;

import kotlin.Unit;

public final class SemanticsProperties {
  public static final SemanticsProperties INSTANCE = new SemanticsProperties();

  private final SemanticsPropertyKey<Unit> disabled = new SemanticsPropertyKey<>("Disabled");
  private final SemanticsPropertyKey<Unit> invisibleToUser = new SemanticsPropertyKey<>("InvisibleToUser");
  private final SemanticsPropertyKey<ScrollAxisRange> verticalScrollAxisRange =
      new SemanticsPropertyKey<>("VerticalScrollAxisRange");

  private SemanticsProperties() {
  }

  public SemanticsPropertyKey<Unit> getDisabled() {
    return disabled;
  }

  public SemanticsPropertyKey<Unit> getInvisibleToUser() {
    return invisibleToUser;
  }

  public SemanticsPropertyKey<ScrollAxisRange> getVerticalScrollAxisRange() {
    return verticalScrollAxisRange;
  }
}
