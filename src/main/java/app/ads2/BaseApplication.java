/*
 * Gives the application its Hilt component. The manager is built at field initialization and holds
 * a supplier that builds DaggerAppComponent with an ApplicationContextModule for this application.
 * onCreate injects into the application once through that component.
 */
package app.ads2;

import android.app.Application;

import com.eltania.cameratranslate.aitranslate.ChatTranslateApp;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseApplication extends Application implements GeneratedComponentManagerHolder {
  /**
   * The supplier runs only when the manager first needs the component, so nothing is built before
   * generatedComponent() is called.
   */
  public final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(
          new ComponentSupplier() {
            @Override
            public Object get() {
              return DaggerAppComponent.builder()
                  .appModule(new ApplicationContextModule(BaseApplication.this))
                  .build();
            }
          });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  public boolean injected = false;
  public void inject() {
    if (!injected) {
      // The flag is set before the call, so a later inject() is a no-op even if this one threw.
      injected = true;
      ((AppInjector) this.generatedComponent()).injectApp(UnsafeCasts.<ChatTranslateApp>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    // Injecting before super.onCreate means a subclass's onCreate already sees injected fields
    // once its own super call returns.
    inject();
    super.onCreate();
  }
}
