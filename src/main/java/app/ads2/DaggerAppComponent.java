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
import app.repository.ChatRepository;
import app.repository.RoomDBRepository;
import app.rooms.ObserveRoomsUseCase;
import app.rooms.SyncRoomsUseCase;
import app.screens.HomeFragment;
import app.screens.LanguagesFragment;
import app.screens.OnboardingFragment;
import app.screens.SettingsFragment;

import com.eltania.cameratranslate.aitranslate.ChatTranslateApp;
import com.eltania.cameratranslate.aitranslate.LinguaChatMainActivity;
import com.example.translateall.TranslateAllMainActivity;
import com.example.translateall.TranslateNavigatorActivity;

import java.util.Map;
import java.util.Set;

import lib.module.chat.ChatMainActivity;
import lib.module.chat.service.NotificationListener;
import lib.module.chat.ui.ChatFragment;
import lib.module.chat.ui.ChatTranslateFragment;
import lib.module.chat.ui.MessageItemFragment;
import lib.module.conversation.ConversationFragment;
import lib.module.core.database.AppDatabase;
import lib.module.translate.ui.menu.FavoriteFragment;
import lib.module.translate.ui.menu.HistoryFragment;
import lib.module.translate.ui.translate.TranslateFragment;

/**
 * Root of a component tree in which each child holds references to its ancestors: the app
 * component, then view-model, activity and fragment components, plus service and
 * view-model-factory components. Every provider that reaches app-level state goes through the
 * single AppComponentImpl passed down this chain.
 */
public abstract class DaggerAppComponent {

    // ── Builder ──────────────────────────────────────────────────────────────

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {

        public jb.a_2 appModule;

        public Builder() {}

        /**
         * The setter and build() both hand the module to lb.c_2 helpers before storing or using
         * it. A new builder setter should follow the same pattern.
         */
        public Builder appModule(jb.a_2 module) {
            this.appModule = (jb.a_2) lb.c_2.b(module);
            return this;
        }

        /**
         * build() returns a new AppComponentImpl on every call. Two calls therefore give two
         * separate provider sets.
         */
        public ReceiverEntryPoint build() {
            lb.c_2.a(appModule, jb.a_2.class);
            return new AppComponentImpl(appModule);
        }
    }

    // ── App-level component ───────────────────────────────────────────────────

    public static final class AppComponentImpl extends ReceiverEntryPoint {

        /**
         * Self-reference kept so nested providers and builders can receive this component under a
         * uniform field name.
         */
        public final AppComponentImpl appComponentImpl = this;
        public final jb.a_2 appModule;
        /**
         * The provider field names do not describe what the providers return. For example,
         * daoProvider yields a ChatRepository and translationRepositoryProvider yields a ChatDao.
         * Go by the SwitchingProvider case each field is built with.
         */
        public lb.d_2 databaseProvider;
        public lb.d_2 translationRepositoryProvider;
        public lb.d_2 daoProvider;
        public lb.d_2 conversationProvider;
        public lb.d_2 notificationProvider;

        public AppComponentImpl(jb.a_2 module) {
            appModule = module;
            initialize(module);
        }

        /**
         * The ids passed here select the SwitchingProvider case and do not follow field order.
         * Providers read one another's fields only inside get(), so the assignment order only
         * matters if get() is called before initialize() finishes.
         */
        public final void initialize(jb.a_2 module) {
            databaseProvider =
                    lb.a_2.a(new SwitchingProvider<>(appComponentImpl, 2));
            translationRepositoryProvider =
                    lb.a_2.a(new SwitchingProvider<>(appComponentImpl, 1));
            daoProvider =
                    lb.a_2.a(new SwitchingProvider<>(appComponentImpl, 0));
            conversationProvider =
                    lb.a_2.a(new SwitchingProvider<>(appComponentImpl, 4));
            notificationProvider =
                    lb.a_2.a(new SwitchingProvider<>(appComponentImpl, 3));
        }

        @Override
        public void injectApp(ChatTranslateApp instance) {
            // no-op
        }

        @Override
        public Set featureNames() {
            return r7.v_2.z();
        }

        @Override
        public gb.b_2 viewModelBuilder() {
            return new ViewModelComponentBuilder(appComponentImpl);
        }

        @Override
        public gb.d_2 serviceBuilder() {
            return new ServiceComponentBuilder(appComponentImpl);
        }

        // ── SwitchingProvider ─────────────────────────────────────────────

        @SuppressWarnings("unchecked")
        public static final class SwitchingProvider<T> implements lb.d_2 {

            public final AppComponentImpl appComponentImpl;
            public final int id;

            public SwitchingProvider(AppComponentImpl appComponentImpl, int id) {
                this.appComponentImpl = appComponentImpl;
                this.id = id;
            }

            /**
             * Dependency chains resolved through the component fields: 0 (ChatRepository) needs 1
             * (ChatDao), which needs 2 (AppDatabase). 3 (RoomDBRepository) needs 4 (RoomDao),
             * which also needs 2. Renumbering a case means updating both initialize() and every
             * field read that points at it.
             */
            @Override
            public T get() {
                switch (id) {
                    case 0:
                        return (T) ChatRepositoryProvider.provide(
                                (ChatDao) appComponentImpl.translationRepositoryProvider.get());

                    case 1:
                        return (T) ChatDaoProvider.provide(
                                (AppDatabase) appComponentImpl.databaseProvider.get());

                    case 2:
                        return (T) DatabaseProvider.provide(
                                jb.c_2.a(appComponentImpl.appModule));

                    case 3:
                        return (T) RoomRepositoryProvider.provide(
                                (RoomDao) appComponentImpl.conversationProvider.get());

                    case 4:
                        return (T) RoomDaoProvider.provide(
                                (AppDatabase) appComponentImpl.databaseProvider.get());

                    // Only reached if a provider was created with an id that has no case. That is
                    // a wiring error, not a runtime condition.
                    default:
                        throw new AssertionError(id);
                }
            }
        }
    }

    // ── ViewModel-level component ─────────────────────────────────────────────

    public static final class ViewModelComponentImpl extends ServiceEntryPoint {

        public final ViewModelComponentImpl viewModelComponentImpl;
        public final AppComponentImpl appComponentImpl;
        public lb.d_2 viewModelProvider;

        public ViewModelComponentImpl(AppComponentImpl appComponent,
                                      ib.g_2 viewModelConfig) {
            this.viewModelComponentImpl = this;
            this.appComponentImpl = appComponent;
            initialize(viewModelConfig);
        }

        public final void initialize(ib.g_2 viewModelConfig) {
            viewModelProvider =
                    lb.a_2.a(new SwitchingProvider<>(appComponentImpl, viewModelComponentImpl, 0));
        }

        @Override
        public gb.a_2 viewModelComponentBuilder() {
            return new ActivityComponentBuilder(appComponentImpl, viewModelComponentImpl);
        }

        @Override
        public cb.a_2 getViewModelFactory() {
            return (cb.a_2) viewModelProvider.get();
        }

        // ── SwitchingProvider ─────────────────────────────────────────────

        @SuppressWarnings("unchecked")
        public static final class SwitchingProvider<T> implements lb.d_2 {

            public final AppComponentImpl appComponentImpl;
            public final ViewModelComponentImpl viewModelComponentImpl;
            public final int id;

            public SwitchingProvider(AppComponentImpl appComponentImpl,
                                     ViewModelComponentImpl viewModelComponentImpl, int id) {
                this.appComponentImpl = appComponentImpl;
                this.viewModelComponentImpl = viewModelComponentImpl;
                this.id = id;
            }

            @Override
            public T get() {
                // This component has only one provider, id 0. Any other id is a wiring error.
                if (id == 0) {
                    return (T) ib.c_2.a();
                }
                throw new AssertionError(id);
            }
        }
    }

    // ── Service-level component ───────────────────────────────────────────────

    public static final class ServiceComponentImpl extends ViewEntryPoint {

        public final ServiceComponentImpl serviceComponentImpl = this;
        public final AppComponentImpl appComponentImpl;

        public ServiceComponentImpl(AppComponentImpl appComponent, Service service) {
            this.appComponentImpl = appComponent;
        }

        @Override
        public void inject(NotificationListener instance) {
            injectNotificationListener(instance);
        }

        // Hands the shared repository to the listener and returns the same instance.
        public final NotificationListener injectNotificationListener(NotificationListener instance) {
            NotificationListenerInjector.injectRepository(instance, (ChatRepository) appComponentImpl.daoProvider.get());
            return instance;
        }
    }

    // ── Activity-level component ──────────────────────────────────────────────

    public static final class ActivityComponentImpl extends ActivityEntryPoint {

        public final ActivityComponentImpl activityComponentImpl = this;
        public final AppComponentImpl appComponentImpl;
        public final ViewModelComponentImpl viewModelComponentImpl;

        public ActivityComponentImpl(AppComponentImpl appComponent,
                                     ViewModelComponentImpl viewModelComponent,
                                     Activity activity) {
            this.appComponentImpl = appComponent;
            this.viewModelComponentImpl = viewModelComponent;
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

        @Override
        public void injectTranslateNavigatorActivity(TranslateNavigatorActivity instance) {
            // no-op
        }

        @Override
        public gb.c_2 getFragmentBuilder() {
            return new FragmentComponentBuilder(appComponentImpl, viewModelComponentImpl, activityComponentImpl);
        }

        @Override
        public hb.a_2.c_2 getViewModelMapBuilder() {
            return hb.b_2.a(
                    getViewModelMap(),
                    new ViewModelFactoryComponentBuilder(appComponentImpl, viewModelComponentImpl));
        }

        /** Returns a map keyed by the class names of the 4 ViewModels managed by this component. */
        @SuppressWarnings("unchecked")
        public Map getViewModelMap() {
            return lb.b_2.a(r7.u_2.n(
                    ClassNames.historyClassName, jc.HistoryViewModelKey.provide(),
                    ClassNames.favoriteClassName, FavoriteViewModelKey.provide(),
                    ClassNames.translateClassName, Ec.TranslateViewModelKey.provide(),
                    ClassNames.conversationClassName, Ec.ConversationViewModelKey.provide()));
        }

        // ── Class name constants ──────────────────────────────────────────

        public abstract static class ClassNames {
            public static String historyClassName     = "jc.a";
            public static String favoriteClassName    = "com.eltania.cameratranslate.aitranslate.favorited.a";
            public static String translateClassName   = "Ec.n";
            public static String conversationClassName = "Ec.p";
        }
    }

    // ── Fragment-level component ──────────────────────────────────────────────

    public static final class FragmentComponentImpl extends FragmentEntryPoint {

        public final FragmentComponentImpl fragmentComponentImpl = this;
        public final AppComponentImpl appComponentImpl;
        public final ViewModelComponentImpl viewModelComponentImpl;
        public final ActivityComponentImpl activityComponentImpl;

        public FragmentComponentImpl(AppComponentImpl appComponent,
                                     ViewModelComponentImpl viewModelComponent,
                                     ActivityComponentImpl activityComponent,
                                     Fragment fragment) {
            this.appComponentImpl = appComponent;
            this.viewModelComponentImpl = viewModelComponent;
            this.activityComponentImpl = activityComponent;
        }

        @Override
        public void injectFavoriteFragmentSaved(
                com.eltania.cameratranslate.aitranslate.favorited.FavoriteFragment instance) {
            // no-op
        }

        @Override
        public void injectChatFragment(ChatFragment instance) {
            // no-op
        }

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
        public hb.a_2.c_2 getViewModelMapBuilder() {
            return activityComponentImpl.getViewModelMapBuilder();
        }
    }

    // ── ViewModelFactory-level component ─────────────────────────────────────

    public static final class ViewModelFactoryComponentImpl extends SingletonEntryPoint {

        public final ViewModelFactoryComponentImpl viewModelFactoryComponentImpl = this;
        public final AppComponentImpl appComponentImpl;
        public final ViewModelComponentImpl viewModelComponentImpl;
        /**
         * Unlike the app-level providers, these are stored without the lb.a_2.a wrapper. Each
         * get() below constructs a new view model.
         */
        public lb.d_2 historyViewModelProvider;
        public lb.d_2 favoriteViewModelProvider;
        public lb.d_2 translateViewModelProvider;
        public lb.d_2 conversationViewModelProvider;

        public ViewModelFactoryComponentImpl(
                AppComponentImpl appComponent,
                ViewModelComponentImpl viewModelComponent,
                SavedStateHandle savedStateRegistryOwner,
                cb.c_2 savedStateConfig) {
            this.appComponentImpl = appComponent;
            this.viewModelComponentImpl = viewModelComponent;
            initialize(savedStateRegistryOwner, savedStateConfig);
        }

        public final void initialize(SavedStateHandle savedStateRegistryOwner,
                                     cb.c_2 savedStateConfig) {
            historyViewModelProvider =
                    new SwitchingProvider<>(appComponentImpl, viewModelComponentImpl,
                            viewModelFactoryComponentImpl, 0);
            favoriteViewModelProvider =
                    new SwitchingProvider<>(appComponentImpl, viewModelComponentImpl,
                            viewModelFactoryComponentImpl, 1);
            translateViewModelProvider =
                    new SwitchingProvider<>(appComponentImpl, viewModelComponentImpl,
                            viewModelFactoryComponentImpl, 2);
            conversationViewModelProvider =
                    new SwitchingProvider<>(appComponentImpl, viewModelComponentImpl,
                            viewModelFactoryComponentImpl, 3);
        }

        @Override
        @SuppressWarnings("unchecked")
        public Map getViewModelFactories() {
            // Keys are paired with the provider fields filled in initialize(). Adding a view model
            // needs a new id, case, field, ClassNames entry and an entry here, plus one in
            // ActivityComponentImpl.getViewModelMap().
            return lb.b_2.a(r7.u_2.n(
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
        public Map getDefaultFactories() {
            return r7.u_2.l();
        }

        // ── SwitchingProvider ─────────────────────────────────────────────

        @SuppressWarnings("unchecked")
        public static final class SwitchingProvider<T> implements lb.d_2 {

            public final AppComponentImpl appComponentImpl;
            public final ViewModelComponentImpl viewModelComponentImpl;
            public final ViewModelFactoryComponentImpl viewModelFactoryComponentImpl;
            public final int id;

            public SwitchingProvider(AppComponentImpl appComponentImpl,
                                     ViewModelComponentImpl viewModelComponentImpl,
                                     ViewModelFactoryComponentImpl viewModelFactoryComponentImpl,
                                     int id) {
                this.appComponentImpl = appComponentImpl;
                this.viewModelComponentImpl = viewModelComponentImpl;
                this.viewModelFactoryComponentImpl = viewModelFactoryComponentImpl;
                this.id = id;
            }

            @Override
            public T get() {
                // View models take app-level dependencies through appComponentImpl. The
                // saved-state arguments given to this component are not passed to any of them.
                switch (id) {
                    case 0:
                        // id=0: historyClassName: jc.a
                        return (T) new jc.a_2(
                                (ChatRepository) appComponentImpl.daoProvider.get());

                    case 1:
                        // id=1: favoriteClassName: favorited.a
                        return (T) new com.eltania.cameratranslate.aitranslate.favorited.a_2(
                                viewModelFactoryComponentImpl.createSecondaryFactory(),
                                viewModelFactoryComponentImpl.createPrimaryFactory());

                    case 2:
                        // id=2: translateClassName: Ec.n
                        return (T) new Ec.n_2(
                                jb.b_2.a(appComponentImpl.appModule));

                    case 3:
                        // id=3: conversationClassName: Ec.p
                        return (T) new Ec.p_2(
                                (RoomDBRepository) appComponentImpl.notificationProvider.get());

                    default:
                        throw new AssertionError(id);
                }
            }
        }

        /**
         * Must stay identical to ActivityComponentImpl.ClassNames. The activity map and this
         * factory map are looked up by the same strings.
         */
        public abstract static class ClassNames {
            public static String historyClassName    = "jc.a";
            public static String favoriteClassName   = "com.eltania.cameratranslate.aitranslate.favorited.a";
            public static String translateClassName  = "Ec.n";
            public static String conversationClassName = "Ec.p";
        }

        /**
         * A new use case is built on each call. Only the repository from notificationProvider may
         * be shared between calls.
         */
        public final SyncRoomsUseCase createPrimaryFactory() {
            return new SyncRoomsUseCase(
                    (RoomDBRepository) appComponentImpl.notificationProvider.get());
        }

        public final ObserveRoomsUseCase createSecondaryFactory() {
            return new ObserveRoomsUseCase(
                    (RoomDBRepository) appComponentImpl.notificationProvider.get());
        }
    }

    // ── Builders ──────────────────────────────────────────────────────────────

    // Builder tree — root → ViewModel → Activity → Fragment / ViewModelFactory; root → Service

    public static final class ActivityComponentBuilder implements gb.a_2 {

        public final AppComponentImpl appComponentImpl;
        public final ViewModelComponentImpl viewModelComponentImpl;
        public Activity activity;

        public ActivityComponentBuilder(AppComponentImpl appComponent,
                                        ViewModelComponentImpl viewModelComponent) {
            this.appComponentImpl = appComponent;
            this.viewModelComponentImpl = viewModelComponent;
        }

        @Override
        public ActivityComponentBuilder a(Activity a) {
            activity = (Activity) lb.c_2.b(a);
            return this;
        }

        /**
         * build() creates a new ActivityComponentImpl each time. The activity is handed to the
         * constructor, but the component stores no reference to it.
         */
        @Override
        public ActivityEntryPoint build() {
            lb.c_2.a(activity, Activity.class);
            return new ActivityComponentImpl(appComponentImpl, viewModelComponentImpl, activity);
        }
    }

    public static final class ViewModelComponentBuilder implements gb.b_2 {

        public final AppComponentImpl appComponentImpl;
        public ib.g_2 viewModelConfig;

        public ViewModelComponentBuilder(AppComponentImpl appComponent) {
            this.appComponentImpl = appComponent;
        }

        @Override
        public ViewModelComponentBuilder a(ib.g_2 config) {
            viewModelConfig = (ib.g_2) lb.c_2.b(config);
            return this;
        }

        @Override
        public ServiceEntryPoint build() {
            lb.c_2.a(viewModelConfig, ib.g_2.class);
            return new ViewModelComponentImpl(appComponentImpl, viewModelConfig);
        }
    }

    public static final class ServiceComponentBuilder implements gb.d_2 {

        public final AppComponentImpl appComponentImpl;
        public Service service;

        public ServiceComponentBuilder(AppComponentImpl appComponent) {
            this.appComponentImpl = appComponent;
        }

        @Override
        public ServiceComponentBuilder a(Service s) {
            service = (Service) lb.c_2.b(s);
            return this;
        }

        @Override
        public ViewEntryPoint build() {
            lb.c_2.a(service, Service.class);
            return new ServiceComponentImpl(appComponentImpl, service);
        }
    }

    public static final class FragmentComponentBuilder implements gb.c_2 {

        public final AppComponentImpl appComponentImpl;
        public final ViewModelComponentImpl viewModelComponentImpl;
        public final ActivityComponentImpl activityComponentImpl;
        public Fragment fragment;

        public FragmentComponentBuilder(AppComponentImpl appComponent,
                                        ViewModelComponentImpl viewModelComponent,
                                        ActivityComponentImpl activityComponent) {
            this.appComponentImpl = appComponent;
            this.viewModelComponentImpl = viewModelComponent;
            this.activityComponentImpl = activityComponent;
        }

        @Override
        public FragmentComponentBuilder a(Fragment f) {
            fragment = (Fragment) lb.c_2.b(f);
            return this;
        }

        /**
         * Fragments share the activity's view-model component rather than getting one of their
         * own.
         */
        @Override
        public FragmentEntryPoint build() {
            lb.c_2.a(fragment, Fragment.class);
            return new FragmentComponentImpl(
                    appComponentImpl, viewModelComponentImpl, activityComponentImpl, fragment);
        }
    }

    public static final class ViewModelFactoryComponentBuilder implements gb.e_2 {

        public final AppComponentImpl appComponentImpl;
        public final ViewModelComponentImpl viewModelComponentImpl;
        public SavedStateHandle viewModelFactoryProvider;
        public cb.c_2 savedStateRegistry;

        public ViewModelFactoryComponentBuilder(AppComponentImpl appComponent,
                                                ViewModelComponentImpl viewModelComponent) {
            this.appComponentImpl = appComponent;
            this.viewModelComponentImpl = viewModelComponent;
        }

        @Override
        public ViewModelFactoryComponentBuilder a(SavedStateHandle owner) {
            viewModelFactoryProvider = (SavedStateHandle) lb.c_2.b(owner);
            return this;
        }

        @Override
        public ViewModelFactoryComponentBuilder b(cb.c_2 config) {
            savedStateRegistry = (cb.c_2) lb.c_2.b(config);
            return this;
        }

        /**
         * Both setters, a() and b(), feed checks here. The saved-state handle and config are each
         * checked separately before the component is built.
         */
        @Override
        public SingletonEntryPoint build() {
            lb.c_2.a(viewModelFactoryProvider, SavedStateHandle.class);
            lb.c_2.a(savedStateRegistry, cb.c_2.class);
            return new ViewModelFactoryComponentImpl(
                    appComponentImpl, viewModelComponentImpl,
                    viewModelFactoryProvider, savedStateRegistry);
        }
    }
}
