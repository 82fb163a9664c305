// Stand-in for Jetpack Compose UI (androidx.compose.ui:ui-android is not on the classpath): only the
// members that the scroll-capture copy in ui/scroll calls, under their Java-visible names.
package androidx.compose.ui.unit;

public final class IntRect {
  private final int left;
  private final int top;
  private final int right;
  private final int bottom;

  public IntRect(int left, int top, int right, int bottom) {
    this.left = left;
    this.top = top;
    this.right = right;
    this.bottom = bottom;
  }

  public final int getLeft() {
    return left;
  }

  public final int getTop() {
    return top;
  }

  public final int getRight() {
    return right;
  }

  public final int getBottom() {
    return bottom;
  }

  public final boolean isEmpty() {
    return left >= right || top >= bottom;
  }

  @Override
  public String toString() {
    return "IntRect.fromLTRB(" + left + ", " + top + ", " + right + ", " + bottom + ')';
  }
}
