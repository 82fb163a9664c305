package app.ads2;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Aggregates the singleton-scope injector interfaces.
 */
public abstract class SingletonEntryPoint implements ViewModelComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent { }
