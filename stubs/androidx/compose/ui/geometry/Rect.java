// Stand-in for Jetpack Compose UI (androidx.compose.ui:ui-android is not on the classpath): only the
// members that the scroll-capture copy in ui/scroll calls, under their Java-visible names.
package androidx.compose.ui.geometry;

/**
 * Identity equality, unlike Compose's value-equal Rect.
 */
public final class Rect {
  private final float left;
  private final float top;
  private final float right;
  private final float bottom;

  public Rect(float left, float top, float right, float bottom) {
    this.left = left;
    this.top = top;
    this.right = right;
    this.bottom = bottom;
  }

  public final float getLeft() {
    return left;
  }

  public final float getTop() {
    return top;
  }

  public final float getRight() {
    return right;
  }

  public final float getBottom() {
    return bottom;
  }
}
