package app.mlkit.common;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.util.HashMap;
import java.util.Map;

/**
 * Caches one object per key.
 *
 * If an object that has not been cached yet is requested, it will be created by the factory method.

 * Access to the cache is synchronized.
 */
public abstract class SingletonCache {
  private final Map cache = new HashMap();

  public abstract Object create(Object object);

  @KeepForSdk
  @NonNull
  public Object get(@NonNull Object object) {
    // The check and the insert run under one lock, so each key is created at most once.
    synchronized (cache) {
      if (!cache.containsKey(object)) {
        // A null result is cached too, so create is not called again for that key.
        Object created = create(object);
        cache.put(object, created);
        return created;
      } else {
        return cache.get(object);
      }
    }
  }
}
