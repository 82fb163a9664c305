// Stand-in for Jetpack Compose UI (androidx.compose.ui:ui-android is not on the classpath): only the
// members that the scroll-capture copy in ui/scroll calls, under their Java-visible names.
package androidx.compose.ui.internal;

public final class InlineClassHelperKt {
  private InlineClassHelperKt() {
  }

  public static final Void throwIllegalStateExceptionForNullCheck(String message) {
    throw new IllegalStateException(message);
  }
}
