// Stand-in for Jetpack Compose UI (androidx.compose.ui:ui-android is not on the classpath): only the
// members that the scroll-capture copy in ui/scroll calls, under their Java-visible names.
package androidx.compose.ui.semantics;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SemanticsConfiguration {
  final Map<SemanticsPropertyKey<?>, Object> props = new LinkedHashMap<>();

  public <T> void set(SemanticsPropertyKey<T> key, T value) {
    props.put(key, value);
  }

  public <T> boolean contains(SemanticsPropertyKey<T> key) {
    return props.containsKey(key);
  }
}
