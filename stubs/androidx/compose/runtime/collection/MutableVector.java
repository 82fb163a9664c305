// Stand-in for Jetpack Compose runtime's MutableVector (androidx.compose.runtime is not on the
// classpath): only the members that the scroll-capture copy in ui/scroll calls.
package androidx.compose.runtime.collection;

import java.util.Arrays;
import java.util.List;

/**
 * The first size array slots are the items; addAll shifts the tail up, growing at least twofold,
 * and removeAt closes the gap.
 */
public final class MutableVector<T> {
  private T[] content;
  private int size;

  public MutableVector(T[] content, int size) {
    this.content = content;
    this.size = size;
  }

  public final int getSize() {
    return size;
  }

  public final boolean isNotEmpty() {
    return size != 0;
  }

  public final boolean addAll(int index, List<? extends T> elements) {
    if (elements.isEmpty()) {
      return false;
    }
    int count = elements.size();
    if (content.length < size + count) {
      content = Arrays.copyOf(content, Math.max(size + count, content.length * 2));
    }
    System.arraycopy(content, index, content, index + count, size - index);
    for (int i = 0; i < count; i++) {
      content[index + i] = elements.get(i);
    }
    size += count;
    return true;
  }

  public final T removeAt(int index) {
    T item = content[index];
    if (index != size - 1) {
      System.arraycopy(content, index + 1, content, index, size - index - 1);
    }
    size--;
    content[size] = null;
    return item;
  }
}
