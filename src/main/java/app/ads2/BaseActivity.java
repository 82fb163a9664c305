package app.ads2;

import O9.b_2;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.n0_2;

import com.eltania.cameratranslate.aitranslate.LinguaChatMainActivity;

import kb.c_2;

import kotlin.jvm.functions.Function1;

/**
 * Activity base class that injects when its context becomes available and owns a lazily built
 * component manager.
 */
public abstract class BaseActivity extends b_2 implements c_2 {
  
  public volatile ib.a_2 componentManager;
  public final Object componentLock = new Object();
  public ib.g_2 viewModelComponentHolder;

  public BaseActivity(Function1 contentBlock) {
    super(contentBlock);
    // The listener is registered in the constructor so it is in place before the context is
    // attached.
    setupContextListener();
  }

  private void setupContextListener() {
    addOnContextAvailableListener(
        new c.b_2() {
          @Override
          public void a(Context context) {
            inject();
          }
        });
  }

  private void injectIfNeeded() {
    // Skips the view-model component setup unless the application implements kb.b_2.
    if (getApplication() instanceof kb.b_2) {
      viewModelComponentHolder = getActivityComponentManager().b();
      if (viewModelComponentHolder.b()) {
        viewModelComponentHolder.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * Double-checked lazy init. The volatile field plus the lock make sure only one manager is ever
   * created.
   */
  public final ib.a_2 getActivityComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ib.a_2 createComponentManager() {
    return new ib.a_2(this);
  }

  public boolean injected = false;
  /**
   * Runs at most once, even if the context listener fires more than once.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((MainActivityInjector) this.h())
          .injectMainActivity((LinguaChatMainActivity) kb.e_2.a(this));
    }
  }

  @Override
  public n0_2.c_2 getDefaultViewModelProviderFactory() {
    return hb.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object h() {
    return getActivityComponentManager().h();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must run after super.onCreate so the default creation extras are available.
    injectIfNeeded();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Stays null when injectIfNeeded skipped setup, so release only happens when setup ran.
    if (viewModelComponentHolder != null) {
      viewModelComponentHolder.a();
    }
  }
}
