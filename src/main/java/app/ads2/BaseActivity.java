/*
 * Gives an activity its Hilt wiring. The constructor registers a listener, so inject() runs when a
 * context becomes available. inject() builds the activity component through a lazily created,
 * shared ActivityComponentManager and injects into this activity once. onCreate takes that
 * manager's SavedStateHandleHolder and fills in default extras when the holder is invalid, and
 * onDestroy clears it. View models are created through Hilt's activity factory.
 */
package app.ads2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.eltania.cameratranslate.aitranslate.LinguaChatMainActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import kotlin.jvm.functions.Function1;

public abstract class BaseActivity extends base.BaseActivity<ViewBinding>
    implements GeneratedComponentManagerHolder {
  
  /**
   * Volatile, so a thread that reads it as non-null also sees the fully built manager; the
   * double-checked lock in componentManager() depends on this.
   */
  public volatile ActivityComponentManager componentManager;
  public final Object componentLock = new Object();
  public SavedStateHandleHolder savedStateHandleHolder;

  public BaseActivity(Function1<? super LayoutInflater, ? extends ViewBinding> contentBlock) {
    super(contentBlock);
    setupContextListener();
  }

  private void setupContextListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  private void initSavedStateHandleHolder() {
    // Skips the view-model component setup unless the application implements
    // GeneratedComponentManager.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * The unlocked null test keeps later calls cheap. The second test, inside the lock, stops two
   * threads that both saw null from each building a manager.
   */
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Set before the injection call, so a repeated inject() does nothing, even if the first
   * injection threw.
   */
  public boolean injected = false;
  public void inject() {
    if (!injected) {
      // The component must implement MainActivityInjector and this object must be a
      // LinguaChatMainActivity, or these casts throw ClassCastException.
      injected = true;
      ((MainActivityInjector) this.generatedComponent())
          .injectMainActivity(UnsafeCasts.<LinguaChatMainActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory builds Hilt view models itself and passes every other view-model class to the
    // wrapped superclass factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Stays null when initSavedStateHandleHolder skipped setup, so release only happens when setup ran.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
