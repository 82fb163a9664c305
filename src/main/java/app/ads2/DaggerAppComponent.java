/*
 * Builds the object graph that supplies the app's database, DAOs, repositories and view models as
 * a tree of nested components under one root. Builder creates AppComponentImpl, whose id-switched
 * SwitchingProvider makes the database, DAOs and repositories on demand. A retained component
 * hangs off the root, activity components off that, and fragment and view-model components off an
 * activity, with the service component hanging off the root directly. Each child builder receives
 * its parents' component objects, and children that need shared objects read them through the
 * root's provider fields. View models are built by a second id-switched provider, exposed as a map
 * keyed by fully qualified class name.
 */
package app.ads2;

import android.app.Activity;
import android.app.Service;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import app.dao.ChatDao;
import app.dao.RoomDao;
import app.injection.NotificationListenerInjector;
import app.keys.FavoriteViewModelKey;
import app.pages.IntroFragment;
import app.providers.ChatDaoProvider;
import app.providers.ChatRepositoryProvider;
import app.providers.DatabaseProvider;
import app.providers.RoomDaoProvider;
import app.providers.RoomRepositoryProvider;
import app.rooms.ObserveFavoritesUseCase;
import app.rooms.SaveRecordUseCase;
import app.keys.ConversationViewModelKey;
import app.keys.HistoryViewModelKey;
import app.keys.TranslateViewModelKey;
import app.screens.LanguagesFragment;
import app.screens.OnboardingFragment;

import com.eltania.cameratranslate.aitranslate.ChatTranslateApp;
import com.eltania.cameratranslate.aitranslate.LinguaChatMainActivity;
import com.eltania.cameratranslate.aitranslate.favorited.FavoritedViewModel;
import com.eltania.cameratranslate.aitranslate.home.HomeFragment;
import com.eltania.cameratranslate.aitranslate.home.SettingsFragment;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.example.translateall.TranslateAllMainActivity;

import app.di.DoubleCheck;
import app.di.ScopedProvider;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import lib.module.chat.ChatMainActivity;
import lib.module.chat.service.NotificationListener;
import lib.module.chat.ui.ChatFragment;
import lib.module.chat.ui.ChatTranslateFragment;
import lib.module.chat.ui.MessageItemFragment;
import lib.module.conversation.ConversationFragment;
import lib.module.conversation.ConversationViewModel;
import lib.module.core.database.AppDatabase;
import lib.module.translate.ui.menu.FavoriteFragment;
import lib.module.translate.ui.menu.HistoryFragment;
import lib.module.translate.ui.menu.HistoryViewModel;
import lib.module.translate.ui.translate.TranslateFragment;

import repository.ChatRepository;
import repository.RoomDBRepository;

import viewmodel.TranslateViewModel;

/**
 * Holds no state of its own; it serves only as a namespace for the component, provider and builder
 * classes and the static builder() entry point.
 */
public abstract class DaggerAppComponent {

    // ── Builder ──────────────────────────────────────────────────────────────

    public static Builder builder() {
        // Each call returns a fresh builder, and appModule must be set on it before build() is
        // called.
        return new Builder();
    }

    public static final class Builder {

        /**
         * Stays null until appModule(...) is called, and build() refuses to proceed while it is
         * null.
         */
        public ApplicationContextModule appModule;

        public Builder() {}

        /**
         * The setter and build() both hand the module to Preconditions helpers before storing or using
         * it. A new builder setter should follow the same pattern.
         */
        public Builder appModule(ApplicationContextModule module) {
            // checkNotNull throws NullPointerException on a null module, so the error surfaces at
            // this call rather than later in build().
            this.appModule = Preconditions.checkNotNull(module);
            return this;
        }

        public SingletonEntryPoint build() {
            // Throws IllegalStateException with a message naming the class when appModule was
            // never set.
            Preconditions.checkBuilderRequirement(appModule, ApplicationContextModule.class);
            // Every call builds a separate root, so two build() calls give two independent sets of
            // database and repository providers.
            return new AppComponentImpl(appModule);
        }
    }

    // ── App-level component ───────────────────────────────────────────────────

    public static final class AppComponentImpl extends SingletonEntryPoint {

        /**
         * A field initializer runs before the constructor body, so initialize() already has a
         * non-null reference to pass into each SwitchingProvider.
         */
        public final AppComponentImpl appComponentImpl = this;
        /**
         * Supplies the application Context for the database (case 2) and the Application for
         * TranslateViewModel in the view-model component.
         */
        public final ApplicationContextModule appModule;
        /**
         * Each provider field is named after the type its SwitchingProvider case returns.
         */
        public ScopedProvider databaseProvider;
        public ScopedProvider chatDaoProvider;
        public ScopedProvider chatRepositoryProvider;
        public ScopedProvider roomDaoProvider;
        public ScopedProvider roomRepositoryProvider;

        public AppComponentImpl(ApplicationContextModule module) {
            appModule = module;
            // Must run here, before anything can call get(). The SwitchingProvider cases read
            // these provider fields at call time and would throw NullPointerException on a field
            // still unset.
            initialize(module);
        }

        /**
         * Assignment order does not matter because no get() runs here. The ids are the case
         * numbers in SwitchingProvider.get() and do not follow field order: roomDaoProvider uses 4
         * and roomRepositoryProvider uses 3. The DoubleCheck wrapper, not the bare
         * SwitchingProvider, is what each field stores.
         */
        public final void initialize(ApplicationContextModule module) {
            databaseProvider =
                    DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 2));
            chatDaoProvider =
                    DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 1));
            chatRepositoryProvider =
                    DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 0));
            roomDaoProvider =
                    DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 4));
            roomRepositoryProvider =
                    DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 3));
        }

        @Override
        public void injectApp(ChatTranslateApp instance) {
            // no-op
        }

        @Override
        public Set getDisableFragmentGetContextFix() {
            // An empty set, so no fragment class is listed.
            return ImmutableSet.of();
        }

        @Override
        public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
            // Each retained component receives the root itself, so all of them reach the same
            // database and repository provider fields.
            return new ActivityRetainedComponentBuilder(appComponentImpl);
        }

        @Override
        public dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {
            // The service component also receives the root, which is where NotificationListener
            // gets its repository.
            return new ServiceComponentBuilder(appComponentImpl);
        }

        // ── SwitchingProvider ─────────────────────────────────────────────

        @SuppressWarnings("unchecked")
        public static final class SwitchingProvider<T> implements ScopedProvider {

            public final AppComponentImpl appComponentImpl;
            /**
             * Chooses which object get() builds. It must be 0 to 4, or get() throws
             * AssertionError.
             */
            public final int id;

            public SwitchingProvider(AppComponentImpl appComponentImpl, int id) {
                this.appComponentImpl = appComponentImpl;
                this.id = id;
            }

            @Override
            public T get() {
                // Dependencies are pulled through the root's fields rather than by direct calls,
                // so a request chains. chatRepositoryProvider.get() runs case 0, which calls
                // chatDaoProvider.get() (case 1), which calls databaseProvider.get() (case 2),
                // which builds the AppDatabase from the application Context.
                switch (id) {
                    case 0:
                        return (T) ChatRepositoryProvider.provide(
                                (ChatDao) appComponentImpl.chatDaoProvider.get());

                    case 1:
                        return (T) ChatDaoProvider.provide(
                                (AppDatabase) appComponentImpl.databaseProvider.get());

                    case 2:
                        // The only case that reads appModule. Cases 1 and 4 both depend on it
                        // through databaseProvider, so the chat and room DAOs come from the same
                        // provider field.
                        return (T) DatabaseProvider.provide(
                                ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule));

                    case 3:
                        return (T) RoomRepositoryProvider.provide(
                                (RoomDao) appComponentImpl.roomDaoProvider.get());

                    case 4:
                        return (T) RoomDaoProvider.provide(
                                (AppDatabase) appComponentImpl.databaseProvider.get());

                    default:
                        // Reached only for an id with no case, such as a provider added in
                        // initialize() without a matching branch here; the id becomes the error's
                        // message.
                        throw new AssertionError(id);
                }
            }
        }
    }

    // ── ActivityRetained-level component ────────────────────────────────────

    public static final class ActivityRetainedComponentImpl extends ActivityRetainedEntryPoint {

        /**
         * Assigned before initialize() runs, so the SwitchingProvider created there gets a
         * non-null reference. Swapping the two lines would pass null.
         */
        public final ActivityRetainedComponentImpl activityRetainedComponentImpl;
        public final AppComponentImpl appComponentImpl;
        /**
         * Despite its name, it holds the provider for the ActivityRetainedLifecycle, the only
         * object that id 0 below makes.
         */
        public ScopedProvider viewModelProvider;

        public ActivityRetainedComponentImpl(AppComponentImpl appComponent,
                                      SavedStateHandleHolder savedStateHandleHolder) {
            this.activityRetainedComponentImpl = this;
            this.appComponentImpl = appComponent;
            initialize(savedStateHandleHolder);
        }

        public final void initialize(SavedStateHandleHolder savedStateHandleHolder) {
            // Wrapped in DoubleCheck.provider like the root's providers, and
            // getActivityRetainedLifecycle() reads through this wrapper.
            viewModelProvider =
                    DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, 0));
        }

        @Override
        public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
            // Children get both this component and the root, so activity, fragment and view-model
            // components reach the app-level providers directly.
            return new ActivityComponentBuilder(appComponentImpl, activityRetainedComponentImpl);
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            // The cast relies on id 0 of this component's SwitchingProvider returning the
            // lifecycle object.
            return (ActivityRetainedLifecycle) viewModelProvider.get();
        }

        // ── SwitchingProvider ─────────────────────────────────────────────

        @SuppressWarnings("unchecked")
        public static final class SwitchingProvider<T> implements ScopedProvider {

            public final AppComponentImpl appComponentImpl;
            public final ActivityRetainedComponentImpl activityRetainedComponentImpl;
            public final int id;

            public SwitchingProvider(AppComponentImpl appComponentImpl,
                                     ActivityRetainedComponentImpl activityRetainedComponentImpl, int id) {
                this.appComponentImpl = appComponentImpl;
                this.activityRetainedComponentImpl = activityRetainedComponentImpl;
                this.id = id;
            }

            @Override
            public T get() {
                // 0 is the only valid id; any other value ends in AssertionError.
                if (id == 0) {
                    return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
                }
                throw new AssertionError(id);
            }
        }
    }

    // ── Service-level component ───────────────────────────────────────────────

    public static final class ServiceComponentImpl extends ServiceEntryPoint {

        public final ServiceComponentImpl serviceComponentImpl = this;
        /**
         * The only dependency kept, because the listener's repository comes from the root's
         * chatRepositoryProvider.
         */
        public final AppComponentImpl appComponentImpl;

        public ServiceComponentImpl(AppComponentImpl appComponent, Service service) {
            this.appComponentImpl = appComponent;
        }

        @Override
        public void inject(NotificationListener instance) {
            // Delegates so that the injection logic lives in one method, which also returns the
            // instance.
            injectNotificationListener(instance);
        }

        // Hands the shared repository to the listener and returns the same instance.
        public final NotificationListener injectNotificationListener(NotificationListener instance) {
            // Calling get() here may build the whole chain first, ChatDao and then the
            // AppDatabase, through cases 1 and 2 of the root's SwitchingProvider.
            NotificationListenerInjector.injectRepository(instance, (ChatRepository) appComponentImpl.chatRepositoryProvider.get());
            return instance;
        }
    }

    // ── Activity-level component ──────────────────────────────────────────────

    public static final class ActivityComponentImpl extends ActivityEntryPoint {

        public final ActivityComponentImpl activityComponentImpl = this;
        public final AppComponentImpl appComponentImpl;
        /**
         * Kept so that fragment components and view-model builders made from this activity receive
         * the same retained component.
         */
        public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        public ActivityComponentImpl(AppComponentImpl appComponent,
                                     ActivityRetainedComponentImpl activityRetainedComponent,
                                     Activity activity) {
            this.appComponentImpl = appComponent;
            this.activityRetainedComponentImpl = activityRetainedComponent;
        }

        @Override
        public void injectMainActivity(LinguaChatMainActivity instance) {
            // no-op
        }

        @Override
        public void injectChatMainActivity(ChatMainActivity instance) {
            // no-op
        }

        @Override
        public void injectTranslateAllMainActivity(TranslateAllMainActivity instance) {
            // no-op
        }

        /**
         * Takes the same TranslateAllMainActivity type as injectTranslateAllMainActivity, and both
         * leave the instance untouched.
         */
        @Override
        public void injectTranslateNavigatorActivity(TranslateAllMainActivity instance) {
            // no-op
        }

        @Override
        public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
            // Passes this activity component along so fragment components can delegate view-model
            // factory requests back here.
            return new FragmentComponentBuilder(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl);
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Builds a new factory on each call, pairing the class-name-keyed map below with a
            // fresh ViewModelComponentBuilder tied to this activity's root and retained
            // components. Nothing is cached between calls.
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                    getViewModelMap(),
                    new ViewModelComponentBuilder(appComponentImpl, activityRetainedComponentImpl));
        }

        /** Returns a map keyed by the class names of the 4 ViewModels managed by this component. */
        @SuppressWarnings("unchecked")
        public Map getViewModelMap() {
            // ImmutableMap.of keeps insertion order and throws IllegalArgumentException on a
            // repeated key, so the four class names must stay distinct. Each value comes from the
            // matching *ViewModelKey provider.
            return LazyClassKeyMap.of(ImmutableMap.of(
                    ClassNames.historyClassName, HistoryViewModelKey.provide(),
                    ClassNames.favoriteClassName, FavoriteViewModelKey.provide(),
                    ClassNames.translateClassName, TranslateViewModelKey.provide(),
                    ClassNames.conversationClassName, ConversationViewModelKey.provide()));
        }

        // ── Class name constants ──────────────────────────────────────────

        public abstract static class ClassNames {
            /**
             * Each string is the fully qualified name of a view model imported above, for example
             * HistoryViewModel in lib.module.translate.ui.menu. Moving or renaming a view model
             * means updating this string and its twin in ViewModelComponentImpl.ClassNames so both
             * maps keep the same keys.
             */
            public static String historyClassName     = "lib.module.translate.ui.menu.HistoryViewModel";
            public static String favoriteClassName    = "com.eltania.cameratranslate.aitranslate.favorited.FavoritedViewModel";
            public static String translateClassName   = "viewmodel.TranslateViewModel";
            public static String conversationClassName = "lib.module.conversation.ConversationViewModel";
        }
    }

    // ── Fragment-level component ──────────────────────────────────────────────

    public static final class FragmentComponentImpl extends FragmentEntryPoint {

        public final FragmentComponentImpl fragmentComponentImpl = this;
        public final AppComponentImpl appComponentImpl;
        public final ActivityRetainedComponentImpl activityRetainedComponentImpl;
        /**
         * The only parent this component calls, because view-model factory requests are forwarded
         * to it.
         */
        public final ActivityComponentImpl activityComponentImpl;

        public FragmentComponentImpl(AppComponentImpl appComponent,
                                     ActivityRetainedComponentImpl activityRetainedComponent,
                                     ActivityComponentImpl activityComponent,
                                     Fragment fragment) {
            this.appComponentImpl = appComponent;
            this.activityRetainedComponentImpl = activityRetainedComponent;
            this.activityComponentImpl = activityComponent;
        }

        @Override
        public void injectFavoriteFragment(
                com.eltania.cameratranslate.aitranslate.favorited.FavoriteFragment instance) {
            // no-op
        }

        @Override
        public void injectChatFragment(ChatFragment instance) {
            // no-op
        }

        /**
         * Overload for the FavoriteFragment in lib.module.translate.ui.menu. The earlier
         * injectFavoriteFragment takes the class of the same simple name from the favorited
         * package, and Java picks between them by the argument's static type.
         */
        @Override
        public void injectFavoriteFragment(FavoriteFragment instance) {
            // no-op
        }

        @Override
        public void injectHistoryFragment(HistoryFragment instance) {
            // no-op
        }

        @Override
        public void injectTranslateFragment(TranslateFragment instance) {
            // no-op
        }

        @Override
        public void injectMessageItemFragment(MessageItemFragment instance) {
            // no-op
        }

        @Override
        public void injectConversationFragment(ConversationFragment instance) {
            // no-op
        }

        @Override
        public void injectChatTranslateFragment(ChatTranslateFragment instance) {
            // no-op
        }

        /**
         * The injectFragment overloads are chosen by parameter type, with one each for
         * HomeFragment, SettingsFragment, LanguagesFragment, OnboardingFragment and IntroFragment.
         */
        @Override
        public void injectFragment(HomeFragment fragment) {
            // no-op
        }

        @Override
        public void injectFragment(SettingsFragment fragment) {
            // no-op
        }

        @Override
        public void injectFragment(LanguagesFragment fragment) {
            // no-op
        }

        @Override
        public void injectFragment(OnboardingFragment fragment) {
            // no-op
        }

        @Override
        public void injectFragment(IntroFragment fragment) {
            // no-op
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Fragments get the same map and the same kind of builder as their activity because
            // the activity component does the work, and each call still builds a new factory
            // there.
            return activityComponentImpl.getHiltInternalFactoryFactory();
        }
    }

    // ── ViewModel-level component ─────────────────────────────────────────────

    public static final class ViewModelComponentImpl extends ViewModelEntryPoint {

        public final ViewModelComponentImpl viewModelComponentImpl = this;
        /**
         * Supplies the RoomDBRepository for every room-backed view model and use case here, and
         * the Application for TranslateViewModel.
         */
        public final AppComponentImpl appComponentImpl;
        public final ActivityRetainedComponentImpl activityRetainedComponentImpl;
        /**
         * Unlike the app-level providers, these are stored without the DoubleCheck.provider wrapper. Each
         * get() below constructs a new view model.
         */
        public ScopedProvider historyViewModelProvider;
        public ScopedProvider favoriteViewModelProvider;
        public ScopedProvider translateViewModelProvider;
        public ScopedProvider conversationViewModelProvider;

        public ViewModelComponentImpl(
                AppComponentImpl appComponent,
                ActivityRetainedComponentImpl activityRetainedComponent,
                SavedStateHandle savedStateHandle,
                ViewModelLifecycle viewModelLifecycle) {
            this.appComponentImpl = appComponent;
            this.activityRetainedComponentImpl = activityRetainedComponent;
            // Runs after the field initializer for viewModelComponentImpl, so the providers built
            // in initialize() get a non-null component on which to call the use-case factory
            // methods.
            initialize(savedStateHandle, viewModelLifecycle);
        }

        public final void initialize(SavedStateHandle savedStateHandle,
                                     ViewModelLifecycle viewModelLifecycle) {
            // Ids 0 to 3 line up with the case numbers in SwitchingProvider.get() and with the
            // entry order in getHiltViewModelMap().
            historyViewModelProvider =
                    new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl,
                            viewModelComponentImpl, 0);
            favoriteViewModelProvider =
                    new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl,
                            viewModelComponentImpl, 1);
            translateViewModelProvider =
                    new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl,
                            viewModelComponentImpl, 2);
            conversationViewModelProvider =
                    new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl,
                            viewModelComponentImpl, 3);
        }

        @Override
        @SuppressWarnings("unchecked")
        public Map getHiltViewModelMap() {
            // Keys match ActivityComponentImpl.getViewModelMap() string for string, and each value
            // is the bare SwitchingProvider. For example, the TranslateViewModel key leads to case
            // 2.
            return LazyClassKeyMap.of(ImmutableMap.of(
                    ClassNames.historyClassName,
                    historyViewModelProvider,
                    ClassNames.favoriteClassName,
                    favoriteViewModelProvider,
                    ClassNames.translateClassName,
                    translateViewModelProvider,
                    ClassNames.conversationClassName,
                    conversationViewModelProvider));
        }

        @Override
        public Map getHiltViewModelAssistedMap() {
            // Empty, because none of the four view models is listed for assisted creation.
            return ImmutableMap.of();
        }

        // ── SwitchingProvider ─────────────────────────────────────────────

        @SuppressWarnings("unchecked")
        public static final class SwitchingProvider<T> implements ScopedProvider {

            public final AppComponentImpl appComponentImpl;
            public final ActivityRetainedComponentImpl activityRetainedComponentImpl;
            public final ViewModelComponentImpl viewModelComponentImpl;
            /**
             * Values 0 to 3 are handled, and any other value throws AssertionError in get().
             */
            public final int id;

            public SwitchingProvider(AppComponentImpl appComponentImpl,
                                     ActivityRetainedComponentImpl activityRetainedComponentImpl,
                                     ViewModelComponentImpl viewModelComponentImpl,
                                     int id) {
                this.appComponentImpl = appComponentImpl;
                this.activityRetainedComponentImpl = activityRetainedComponentImpl;
                this.viewModelComponentImpl = viewModelComponentImpl;
                this.id = id;
            }

            @Override
            public T get() {
                // HistoryViewModel and ConversationViewModel take the repository straight from the
                // root. FavoritedViewModel gets it twice, once inside each use case, and each of
                // those get() calls goes through the root's DoubleCheck wrapper.
                switch (id) {
                    case 0:
                        // id=0: historyClassName: HistoryViewModel
                        return (T) new HistoryViewModel(
                                (RoomDBRepository) appComponentImpl.roomRepositoryProvider.get());

                    // Calls observeFavoritesUseCase() before saveRecordUseCase(), matching the
                    // constructor's parameter order.
                    case 1:
                        // id=1: favoriteClassName: FavoritedViewModel
                        return (T) new FavoritedViewModel(
                                viewModelComponentImpl.observeFavoritesUseCase(),
                                viewModelComponentImpl.saveRecordUseCase());

                    // The only view model here that takes the Application rather than a
                    // repository, and provideApplication reads it from the root's appModule.
                    case 2:
                        // id=2: translateClassName: TranslateViewModel
                        return (T) new TranslateViewModel(
                                ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponentImpl.appModule));

                    case 3:
                        // id=3: conversationClassName: ConversationViewModel
                        return (T) new ConversationViewModel(
                                (RoomDBRepository) appComponentImpl.roomRepositoryProvider.get());

                    default:
                        // Reached only for an id that initialize() never assigns, with the id as
                        // the error's message.
                        throw new AssertionError(id);
                }
            }
        }

        public abstract static class ClassNames {
            /**
             * Must stay equal to ActivityComponentImpl.ClassNames; otherwise the class-name keys
             * of the activity map and this map would not line up.
             */
            public static String historyClassName    = "lib.module.translate.ui.menu.HistoryViewModel";
            public static String favoriteClassName   = "com.eltania.cameratranslate.aitranslate.favorited.FavoritedViewModel";
            public static String translateClassName  = "viewmodel.TranslateViewModel";
            public static String conversationClassName = "lib.module.conversation.ConversationViewModel";
        }

        /**
         * A new use case is built on each call. Only the repository from roomRepositoryProvider may
         * be shared between calls.
         */
        public final SaveRecordUseCase saveRecordUseCase() {
            // Reads roomRepositoryProvider at call time, which works because the root's
            // constructor has already run initialize() and set that field.
            return new SaveRecordUseCase(
                    (RoomDBRepository) appComponentImpl.roomRepositoryProvider.get());
        }

        public final ObserveFavoritesUseCase observeFavoritesUseCase() {
            // Built the same way as saveRecordUseCase(), from a fresh get() on the root's
            // roomRepositoryProvider, and called only by case 1 above.
            return new ObserveFavoritesUseCase(
                    (RoomDBRepository) appComponentImpl.roomRepositoryProvider.get());
        }
    }

    // ── Builders ──────────────────────────────────────────────────────────────

    // Builder tree — root → ActivityRetained → Activity → Fragment / ViewModel; root → Service

    public static final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {

        public final AppComponentImpl appComponentImpl;
        public final ActivityRetainedComponentImpl activityRetainedComponentImpl;
        /**
         * Null until activity(...) is called, and build() rejects a null value here with
         * IllegalStateException.
         */
        public Activity activity;

        public ActivityComponentBuilder(AppComponentImpl appComponent,
                                        ActivityRetainedComponentImpl activityRetainedComponent) {
            this.appComponentImpl = appComponent;
            this.activityRetainedComponentImpl = activityRetainedComponent;
        }

        @Override
        public ActivityComponentBuilder activity(Activity a) {
            // checkNotNull throws NullPointerException at once on null, so a null never reaches
            // build().
            activity = Preconditions.checkNotNull(a);
            return this;
        }

        @Override
        public ActivityEntryPoint build() {
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            // Every build gives a new activity component that shares the root and retained
            // components handed to this builder.
            return new ActivityComponentImpl(appComponentImpl, activityRetainedComponentImpl, activity);
        }
    }

    public static final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {

        public final AppComponentImpl appComponentImpl;
        /**
         * Must be set through savedStateHandleHolder(...) before build(), which otherwise throws
         * IllegalStateException.
         */
        public SavedStateHandleHolder savedStateHandleHolder;

        public ActivityRetainedComponentBuilder(AppComponentImpl appComponent) {
            this.appComponentImpl = appComponent;
        }

        @Override
        public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder config) {
            savedStateHandleHolder = Preconditions.checkNotNull(config);
            return this;
        }

        @Override
        public ActivityRetainedEntryPoint build() {
            Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
            // Each build gives a new retained component with its own lifecycle provider, linked to
            // the root passed into this builder.
            return new ActivityRetainedComponentImpl(appComponentImpl, savedStateHandleHolder);
        }
    }

    public static final class ServiceComponentBuilder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {

        public final AppComponentImpl appComponentImpl;
        /**
         * Required by build(), where a missing service fails with IllegalStateException; the
         * setter already rejects null.
         */
        public Service service;

        public ServiceComponentBuilder(AppComponentImpl appComponent) {
            this.appComponentImpl = appComponent;
        }

        @Override
        public ServiceComponentBuilder service(Service s) {
            service = Preconditions.checkNotNull(s);
            return this;
        }

        @Override
        public ServiceEntryPoint build() {
            Preconditions.checkBuilderRequirement(service, Service.class);
            // A new component per build, whose only link to shared state is the root component.
            return new ServiceComponentImpl(appComponentImpl, service);
        }
    }

    public static final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {

        public final AppComponentImpl appComponentImpl;
        public final ActivityRetainedComponentImpl activityRetainedComponentImpl;
        public final ActivityComponentImpl activityComponentImpl;
        /**
         * Set through fragment(...), and build() fails with IllegalStateException while it is
         * null.
         */
        public Fragment fragment;

        public FragmentComponentBuilder(AppComponentImpl appComponent,
                                        ActivityRetainedComponentImpl activityRetainedComponent,
                                        ActivityComponentImpl activityComponent) {
            this.appComponentImpl = appComponent;
            this.activityRetainedComponentImpl = activityRetainedComponent;
            this.activityComponentImpl = activityComponent;
        }

        @Override
        public FragmentComponentBuilder fragment(Fragment f) {
            fragment = Preconditions.checkNotNull(f);
            return this;
        }

        @Override
        public FragmentEntryPoint build() {
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            // Carries the activity component forward so that the fragment can route view-model
            // factory requests to it.
            return new FragmentComponentImpl(
                    appComponentImpl, activityRetainedComponentImpl, activityComponentImpl, fragment);
        }
    }

    public static final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {

        public final AppComponentImpl appComponentImpl;
        public final ActivityRetainedComponentImpl activityRetainedComponentImpl;
        /**
         * Both this field and viewModelLifecycle must be set before build(). The setters reject
         * null with NullPointerException, and build() rejects an unset one with
         * IllegalStateException.
         */
        public SavedStateHandle savedStateHandle;
        public ViewModelLifecycle viewModelLifecycle;

        public ViewModelComponentBuilder(AppComponentImpl appComponent,
                                                ActivityRetainedComponentImpl activityRetainedComponent) {
            this.appComponentImpl = appComponent;
            this.activityRetainedComponentImpl = activityRetainedComponent;
        }

        @Override
        public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
            savedStateHandle = Preconditions.checkNotNull(handle);
            return this;
        }

        @Override
        public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
            viewModelLifecycle = Preconditions.checkNotNull(lifecycle);
            return this;
        }

        /**
         * Both setters, savedStateHandle() and viewModelLifecycle(), feed checks here. The saved-state handle and config are each
         * checked separately before the component is built.
         */
        @Override
        public ViewModelEntryPoint build() {
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
            // Each build makes a new view-model component and therefore a new set of four
            // view-model providers.
            return new ViewModelComponentImpl(
                    appComponentImpl, activityRetainedComponentImpl,
                    savedStateHandle, viewModelLifecycle);
        }
    }
}
