/*
 * Firebase component factory that builds a new SharedPrefManager from the Context the container
 * resolves, each time the container calls create.
 */
package app.mlkit.common;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.mlkit.common.sdkinternal.SharedPrefManager;

public final class MlKitComponentFactory implements ComponentFactory {
  @Override
  public final Object create(ComponentContainer container) {
    return new SharedPrefManager(container.get(Context.class));
  }
}
