/*
 * Process-wide ML Kit context backed by a Firebase ComponentRuntime. initialize() or
 * initializeWith() must run once before getInstance(), and a second initialization fails its state
 * check. Initialization discovers component registrars for the application context, registers that
 * context and the MlKitContext itself as components, and starts eager components on the given
 * executor. Components are then fetched through getComponent(), which works only on the instance
 * that is currently the singleton; all static access goes through one lock.
 */
package app.mlkit.common;

import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.mlkit.common.internal.MlKitComponentDiscoveryService;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentDiscovery;
import com.google.firebase.components.ComponentRuntime;

import java.util.List;
import java.util.concurrent.Executor;

public class MlKitContext {
  public static MlKitContext instance;
  public static final Object lock = new Object();
  public ComponentRuntime componentRegistry;

  public static MlKitContext getInstance() {
    synchronized (lock) {
      // Throws IllegalStateException with this message until initialization has run.
      Preconditions.checkState(instance != null, "MlKitContext has not been initialized");
      return Preconditions.checkNotNull(instance);
    }
  }

  public static MlKitContext initialize(Context context) {
    synchronized (lock) {
      // Uses the main-thread executor for the component runtime; the nested synchronized block
      // re-enters the same lock.
      return initializeWith(context, TaskExecutors.MAIN_THREAD);
    }
  }

  public static MlKitContext initializeWith(Context context, Executor executor) {
    synchronized (lock) {
      Preconditions.checkState(instance == null, "MlKitContext is already initialized");
      instance = new MlKitContext();

      Context applicationContext = applicationContextOf(context);
      // Registrar classes are found through ComponentDiscovery for MlKitComponentDiscoveryService
      // and are created only when first needed.
      List components = ComponentDiscovery.forContext(applicationContext, MlKitComponentDiscoveryService.class).discoverLazy();
      instance.componentRegistry = ComponentRuntime.builder(executor)
          .addLazyComponentRegistrars(components)
          .addComponent(Component.of(applicationContext, Context.class))
          .addComponent(Component.of(instance, MlKitContext.class))
          .build();
      // Eager components are created now, during initialization, and not on first lookup.
      instance.componentRegistry.initializeEagerComponents(true);
      return instance;
    }
  }

  public static Context applicationContextOf(Context context) {
    Context applicationContext = context.getApplicationContext();
    // Falls back to the given context when getApplicationContext() returns null.
    return applicationContext == null ? context : applicationContext;
  }

  public Object getComponent(Class component) {
    // Rejects calls on any MlKitContext that is not the current singleton.
    Preconditions.checkState(instance == this, "MlKitContext has been deleted");
    Preconditions.checkNotNull(this.componentRegistry);
    return componentRegistry.get(component);
  }

  public Context getContext() {
    // Returns the application context registered during initialization, which may differ from the
    // context passed in.
    return (Context) this.getComponent(Context.class);
  }
}
