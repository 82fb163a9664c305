package app.ads2;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Aggregates the view-model-level injector interfaces.
 */
public abstract class ViewModelEntryPoint implements ViewModelComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent { }
