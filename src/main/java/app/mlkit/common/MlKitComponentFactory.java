package app.mlkit.common;

import android.content.Context;

import components.ComponentContainer;
import components.ComponentFactory;

public final class MlKitComponentFactory implements ComponentFactory {
  @Override
  public final Object create(ComponentContainer container) {
    // Builds the component from the Context held by the container.
    return new MlKitComponent((Context) container.a(Context.class));
  }
}
