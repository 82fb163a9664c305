/*
 * Declares one abstract type with no body. It joins the activity-scope injector interfaces with
 * Hilt's activity component contracts, including the MainActivityInjector that BaseActivity uses.
 * One component object can therefore be cast to whichever injector an activity needs.
 */
package app.ads2;

import com.example.translateall.TranslateAllMainActivity_GeneratedInjector;
import com.example.translateall.TranslateNavigatorActivity_GeneratedInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import lib.module.chat.ChatMainActivity_GeneratedInjector;

public abstract class ActivityEntryPoint
    implements MainActivityInjector, TranslateAllMainActivity_GeneratedInjector,
        TranslateNavigatorActivity_GeneratedInjector, ActivityComponent,
        DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent,
        ChatMainActivity_GeneratedInjector { }
