// Stand-in for Jetpack Compose UI (androidx.compose.ui:ui-android is not on the classpath): only the
// members that the scroll-capture copy in ui/scroll calls, under their Java-visible names.
package androidx.compose.ui;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * A coroutine context element with a scale factor, stored under one shared Key; DefaultImpls hands
 * fold, get, minusKey and plus to Element's defaults.
 */
public interface MotionDurationScale extends CoroutineContext.Element {
  Key Key = new Key();

  float getScaleFactor();

  @Override
  default CoroutineContext.Key<?> getKey() {
    return Key;
  }

  final class Key implements CoroutineContext.Key<MotionDurationScale> {
    private Key() {
    }
  }

  final class DefaultImpls {
    private DefaultImpls() {
    }

    public static <R> R fold(MotionDurationScale scale, R initial,
        Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
      return CoroutineContext.Element.DefaultImpls.fold(scale, initial, operation);
    }

    public static <E extends CoroutineContext.Element> E get(MotionDurationScale scale, CoroutineContext.Key<E> key) {
      return CoroutineContext.Element.DefaultImpls.get(scale, key);
    }

    public static CoroutineContext minusKey(MotionDurationScale scale, CoroutineContext.Key<?> key) {
      return CoroutineContext.Element.DefaultImpls.minusKey(scale, key);
    }

    public static CoroutineContext plus(MotionDurationScale scale, CoroutineContext context) {
      return CoroutineContext.Element.DefaultImpls.plus(scale, context);
    }
  }
}
