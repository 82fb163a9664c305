package app.ads2;

import android.app.Application;

import com.eltania.cameratranslate.aitranslate.ChatTranslateApp;

import ib.d_2;

import kb.c_2;

/**
 * Application base class that builds the app component lazily through componentManager.
 */
public abstract class BaseApplication extends Application implements c_2 {
  public final d_2 componentManager =
      new d_2(
          new ib.e_2() {
            @Override
            public Object get() {
              return DaggerAppComponent.builder()
                  .applicationModule(new jb.a_2(BaseApplication.this))
                  .build();
            }
          });

  public final d_2 getComponentManager() {
    return componentManager;
  }

  public boolean injected = false;
  /**
   * Guarded by the flag so injection runs at most once per instance.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((AppInjector) this.h()).injectApp((ChatTranslateApp) kb.e_2.a(this));
    }
  }

  @Override
  public final Object h() {
    return getComponentManager().h();
  }

  @Override
  public void onCreate() {
    // Injection comes before super.onCreate so fields are set before the rest of startup runs.
    inject();
    super.onCreate();
  }
}
