// Stand-in for Jetpack Compose UI (androidx.compose.ui:ui-android is not on the classpath): only the
// members that the scroll-capture copy in ui/scroll calls, under their Java-visible names.
package androidx.compose.ui.platform;

import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;

public final class SemanticsUtils_androidKt {
  private SemanticsUtils_androidKt() {
  }

  public static final boolean isVisible(SemanticsNode node) {
    return !node.getUnmergedConfig$ui_release().contains(SemanticsProperties.INSTANCE.getInvisibleToUser());
  }
}
