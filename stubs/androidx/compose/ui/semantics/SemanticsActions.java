// Stand-in for Jetpack Compose UI (androidx.compose.ui:ui-android is not on the classpath): only the
// members that the scroll-capture copy in ui/scroll calls, under their Java-visible names.
package androidx.compose.ui.semantics;

import kotlin.jvm.functions.Function2;

public final class SemanticsActions {
  public static final SemanticsActions INSTANCE = new SemanticsActions();

  private final SemanticsPropertyKey<Function2<?, ?, ?>> scrollByOffset = new SemanticsPropertyKey<>("ScrollByOffset");

  private SemanticsActions() {
  }

  public SemanticsPropertyKey<Function2<?, ?, ?>> getScrollByOffset() {
    return scrollByOffset;
  }
}
