// Stand-in for Jetpack Compose UI (androidx.compose.ui:ui-android is not on the classpath): only the
// members that the scroll-capture copy in ui/scroll calls, under their Java-visible names.
package androidx.compose.ui.semantics;

public final class SemanticsConfigurationKt {
  private SemanticsConfigurationKt() {
  }

  @SuppressWarnings("unchecked")
  public static <T> T getOrNull(SemanticsConfiguration config, SemanticsPropertyKey<T> key) {
    return (T) config.props.get(key);
  }
}
