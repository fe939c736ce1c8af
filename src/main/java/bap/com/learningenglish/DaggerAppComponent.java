/*
 * Builds and wires the app's object graph: a root component keeps memoized providers for the web
 * services, database, DAOs, executors, repositories and one ViewModel factory, and hands out
 * injectors per activity and per fragment. Injecting MainApplication gives it a dispatcher keyed
 * by activity class. Each activity injected through that dispatcher gets a fresh builder, which is
 * seeded with the activity and built into a subcomponent. That subcomponent fills the activity's
 * fields and installs a dispatcher keyed by fragment class, and the fragments then go through the
 * same step. Nested components read the root's provider fields directly, so every screen shares
 * the same repositories and ViewModel factory.
 */
package bap.com.learningenglish;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.content.Context;

import bap.com.learningenglish.api.GoogleTranslateService;
import bap.com.learningenglish.api.LearningEnglishService;
import bap.com.learningenglish.data.repository.ConfigurationRepository;
import bap.com.learningenglish.data.repository.ConfigurationRepository_Factory;
import bap.com.learningenglish.data.repository.EpisodeRepository;
import bap.com.learningenglish.data.repository.EpisodeRepository_Factory;
import bap.com.learningenglish.data.repository.FeatureRepository;
import bap.com.learningenglish.data.repository.FeatureRepository_Factory;
import bap.com.learningenglish.data.repository.SharePreferencesRepository;
import bap.com.learningenglish.data.repository.SharePreferencesRepository_Factory;
import bap.com.learningenglish.data.repository.TranslationRepository;
import bap.com.learningenglish.data.repository.TranslationRepository_Factory;
import bap.com.learningenglish.db.AppDatabase;
import bap.com.learningenglish.db.dao.ConfigurationDao;
import bap.com.learningenglish.db.dao.EpisodeDao;
import bap.com.learningenglish.db.dao.FeatureDao;
import bap.com.learningenglish.db.dao.LanguageDao;
import bap.com.learningenglish.feature.episode.EpisodeFragment;
import bap.com.learningenglish.feature.episode.EpisodeFragment_MembersInjector;
import bap.com.learningenglish.feature.episode.EpisodeViewModel;
import bap.com.learningenglish.feature.episode.EpisodeViewModel_Factory;
import bap.com.learningenglish.feature.episodedetail.EpisodeActivity;
import bap.com.learningenglish.feature.episodedetail.EpisodeActivity_MembersInjector;
import bap.com.learningenglish.feature.episodedetail.EpisodeDetailFragment;
import bap.com.learningenglish.feature.episodedetail.EpisodeDetailFragment_MembersInjector;
import bap.com.learningenglish.feature.episodedetail.EpisodeDetailViewModel;
import bap.com.learningenglish.feature.episodedetail.EpisodeDetailViewModel_Factory;
import bap.com.learningenglish.feature.mainpage.MainActivity;
import bap.com.learningenglish.feature.mainpage.MainActivity_MembersInjector;
import bap.com.learningenglish.feature.mainpage.MainViewModel;
import bap.com.learningenglish.feature.mainpage.MainViewModel_Factory;
import bap.com.learningenglish.feature.translate.SetupTranslateDialogFragment;
import bap.com.learningenglish.feature.translate.SetupTranslateDialogFragment_MembersInjector;
import bap.com.learningenglish.feature.translate.TranslateDialogFragment;
import bap.com.learningenglish.feature.translate.TranslateDialogFragment_MembersInjector;
import bap.com.learningenglish.module.AppModule;
import bap.com.learningenglish.module.AppModule_ProvideAppDatabaseFactory;
import bap.com.learningenglish.module.AppModule_ProvideConfigurationDaoFactory;
import bap.com.learningenglish.module.AppModule_ProvideContextFactory;
import bap.com.learningenglish.module.AppModule_ProvideEpisodeDaoFactory;
import bap.com.learningenglish.module.AppModule_ProvideFeatureDaoFactory;
import bap.com.learningenglish.module.AppModule_ProvideGoogleTranslateServiceFactory;
import bap.com.learningenglish.module.AppModule_ProvideLanguageDaoFactory;
import bap.com.learningenglish.module.AppModule_ProvideLearningEnglishServiceFactory;
import bap.com.learningenglish.module.EpisodeDetailActivityModule_ContributeEpisodeDetailActivity;
import bap.com.learningenglish.module.FragmentEpisodeDetailBuildersModule_ContributeEpisodeDetailFragment;
import bap.com.learningenglish.module.FragmentEpisodeDetailBuildersModule_ContributeSetupTranslateDialogFragment;
import bap.com.learningenglish.module.FragmentEpisodeDetailBuildersModule_ContributeTranslateDialogFragment;
import bap.com.learningenglish.module.FragmentMainBuildersModule_ContributeEpisodeFragment;
import bap.com.learningenglish.module.FragmentMainBuildersModule_ContributeSetupTranslateDialogFragment;
import bap.com.learningenglish.module.FragmentMainBuildersModule_ContributeTranslateDialogFragment;
import bap.com.learningenglish.module.MainActivityModule_ContributeMainActivity;
import bap.com.learningenglish.viewmodel.ViewModelFactory;
import bap.com.learningenglish.viewmodel.ViewModelFactory_Factory;

import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Provider fields are set once in initialize and never reassigned, so the nested subcomponents can
 * read them at any later time and get the root's singletons.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Memoized service shared by the episode, feature and configuration repositories, so all three
   * use one instance.
   */
  private Provider<LearningEnglishService> provideLearningEnglishServiceProvider;

  /**
   * Returns exactly the MainApplication handed to Builder.application; the Context, and through it
   * the database and shared preferences, are derived from it.
   */
  private Provider<MainApplication> applicationProvider;

  /**
   * Context built from the application; both the database and the shared-preferences repository
   * depend on it.
   */
  private Provider<Context> provideContextProvider;

  /**
   * One database for the component; every DAO provider below is created from this same instance,
   * so all DAOs share it.
   */
  private Provider<AppDatabase> provideAppDatabaseProvider;

  private Provider<FeatureDao> provideFeatureDaoProvider;

  /**
   * Shared executors: the episode, feature, translation and configuration repositories each
   * receive this one instance.
   */
  private Provider<AppExecutors> appExecutorsProvider;

  private Provider<EpisodeDao> provideEpisodeDaoProvider;

  /**
   * Needed by the feature repository as well as by both episode view models, so it must exist
   * before any of them is wired.
   */
  private Provider<EpisodeRepository> episodeRepositoryProvider;

  private Provider<FeatureRepository> featureRepositoryProvider;

  private Provider<LanguageDao> provideLanguageDaoProvider;

  private Provider<GoogleTranslateService> provideGoogleTranslateServiceProvider;

  /**
   * Single translation repository, given to the main view model and to all four translate-dialog
   * fragment injectors.
   */
  private Provider<TranslationRepository> translationRepositoryProvider;

  private Provider<ConfigurationDao> provideConfigurationDaoProvider;

  /**
   * Single shared-preferences repository, read by the configuration repository, both activities
   * and all four translate-dialog fragment injectors.
   */
  private Provider<SharePreferencesRepository> sharePreferencesRepositoryProvider;

  private Provider<ConfigurationRepository> configurationRepositoryProvider;

  /**
   * Not memoized, unlike the repositories: every get builds a new MainViewModel, though each one
   * receives the same three singleton repositories.
   */
  private Provider<MainViewModel> mainViewModelProvider;

  private Provider<EpisodeDetailViewModel> episodeDetailViewModelProvider;

  private Provider<EpisodeViewModel> episodeViewModelProvider;

  /**
   * Map from a ViewModel class to the provider that builds it; it holds three entries and is what
   * the ViewModel factory is constructed with.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
      mapOfClassOfAndProviderOfViewModelProvider;

  /**
   * One ViewModelFactory for the whole component, handed to both activities and to the episode and
   * episode-detail fragments.
   */
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Each get returns a new builder, so every MainActivity instance that is injected gets its own
   * subcomponent.
   */
  private Provider<MainActivityModule_ContributeMainActivity.MainActivitySubcomponent.Builder>
      mainActivitySubcomponentBuilderProvider;

  /**
   * Same pattern for EpisodeActivity: a fresh builder on each get.
   */
  private Provider<EpisodeDetailActivityModule_ContributeEpisodeDetailActivity.EpisodeActivitySubcomponent.Builder>
      episodeActivitySubcomponentBuilderProvider;

  /**
   * Reached only from Builder.build, after the application has been checked and the module
   * defaulted.
   */
  private DaggerAppComponent(DaggerAppComponent.Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point: callers set the application on the returned builder, call build, then call inject
   * with the MainApplication.
   */
  public static AppComponent.Builder builder() {
    return new DaggerAppComponent.Builder();
  }

  /**
   * The order of assignments matters. Each factory call receives the current value of the provider
   * fields it depends on, so a field read before it is assigned would be passed as null. For
   * example, featureRepositoryProvider needs episodeRepositoryProvider, which in turn needs the
   * service, executor and episode-DAO providers above it. No object is created here; DoubleCheck
   * defers each construction to the first get.
   */
  private void initialize(final DaggerAppComponent.Builder builder) {
    // An anonymous provider rather than a cached value: the dispatcher asks for a builder each
    // time an activity is injected, and each builder carries its own seed instance.
    this.mainActivitySubcomponentBuilderProvider =
        new Provider<
            MainActivityModule_ContributeMainActivity.MainActivitySubcomponent.Builder>() {
          @Override
          public MainActivityModule_ContributeMainActivity.MainActivitySubcomponent.Builder get() {
            return new MainActivitySubcomponentBuilder();
          }
        };
    this.episodeActivitySubcomponentBuilderProvider =
        new Provider<
            EpisodeDetailActivityModule_ContributeEpisodeDetailActivity.EpisodeActivitySubcomponent
                .Builder>() {
          @Override
          public EpisodeDetailActivityModule_ContributeEpisodeDetailActivity.EpisodeActivitySubcomponent
                  .Builder
              get() {
            return new EpisodeActivitySubcomponentBuilder();
          }
        };
    // DoubleCheck memoizes: the first get runs the factory, and every later get returns that same
    // object; this wrapping is what makes these dependencies singletons for the component.
    this.provideLearningEnglishServiceProvider =
        DoubleCheck.provider(
            AppModule_ProvideLearningEnglishServiceFactory.create(builder.appModule));
    // Wraps the already-built application; nothing is constructed here.
    this.applicationProvider = InstanceFactory.create(builder.application);
    this.provideContextProvider =
        DoubleCheck.provider(
            AppModule_ProvideContextFactory.create(builder.appModule, applicationProvider));
    // The database is built lazily, on the first get of any provider that reaches it, such as a
    // DAO or a repository.
    this.provideAppDatabaseProvider =
        DoubleCheck.provider(
            AppModule_ProvideAppDatabaseFactory.create(builder.appModule, provideContextProvider));
    this.provideFeatureDaoProvider =
        DoubleCheck.provider(
            AppModule_ProvideFeatureDaoFactory.create(
                builder.appModule, provideAppDatabaseProvider));
    // AppExecutors comes from its own factory, with no module and no arguments.
    this.appExecutorsProvider = DoubleCheck.provider(AppExecutors_Factory.create());
    this.provideEpisodeDaoProvider =
        DoubleCheck.provider(
            AppModule_ProvideEpisodeDaoFactory.create(
                builder.appModule, provideAppDatabaseProvider));
    // Episode data combines the remote service, the executors and the local episode DAO; all three
    // fields are assigned above.
    this.episodeRepositoryProvider =
        DoubleCheck.provider(
            EpisodeRepository_Factory.create(
                provideLearningEnglishServiceProvider,
                appExecutorsProvider,
                provideEpisodeDaoProvider));
    // Depends on episodeRepositoryProvider, which is why that field is assigned first.
    this.featureRepositoryProvider =
        DoubleCheck.provider(
            FeatureRepository_Factory.create(
                provideLearningEnglishServiceProvider,
                provideFeatureDaoProvider,
                appExecutorsProvider,
                episodeRepositoryProvider));
    this.provideLanguageDaoProvider =
        DoubleCheck.provider(
            AppModule_ProvideLanguageDaoFactory.create(
                builder.appModule, provideAppDatabaseProvider));
    // Like the learning-English service, the translate service takes only the module and no other
    // provider.
    this.provideGoogleTranslateServiceProvider =
        DoubleCheck.provider(
            AppModule_ProvideGoogleTranslateServiceFactory.create(builder.appModule));
    this.translationRepositoryProvider =
        DoubleCheck.provider(
            TranslationRepository_Factory.create(
                appExecutorsProvider,
                provideLanguageDaoProvider,
                provideGoogleTranslateServiceProvider));
    this.provideConfigurationDaoProvider =
        DoubleCheck.provider(
            AppModule_ProvideConfigurationDaoFactory.create(
                builder.appModule, provideAppDatabaseProvider));
    // Preferences depend only on the context, not on the database.
    this.sharePreferencesRepositoryProvider =
        DoubleCheck.provider(SharePreferencesRepository_Factory.create(provideContextProvider));
    // Takes four providers; each must already be assigned, so this comes after the configuration
    // DAO and the preferences repository.
    this.configurationRepositoryProvider =
        DoubleCheck.provider(
            ConfigurationRepository_Factory.create(
                provideConfigurationDaoProvider,
                sharePreferencesRepositoryProvider,
                appExecutorsProvider,
                provideLearningEnglishServiceProvider));
    // Left unwrapped, so each request for a MainViewModel constructs a new one; only its
    // repository arguments are shared.
    this.mainViewModelProvider =
        MainViewModel_Factory.create(
            featureRepositoryProvider,
            translationRepositoryProvider,
            configurationRepositoryProvider);
    // Both episode view models share one episode repository, but neither view model is memoized
    // itself.
    this.episodeDetailViewModelProvider =
        EpisodeDetailViewModel_Factory.create(episodeRepositoryProvider);
    this.episodeViewModelProvider = EpisodeViewModel_Factory.create(episodeRepositoryProvider);
    // Java generics do not accept a Provider<MainViewModel> where a Provider<ViewModel> is
    // expected, hence the raw casts; each value still yields a ViewModel subclass. The initial
    // size of 3 matches the three entries put.
    this.mapOfClassOfAndProviderOfViewModelProvider =
        MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(3)
            .put(MainViewModel.class, (Provider) mainViewModelProvider)
            .put(EpisodeDetailViewModel.class, (Provider) episodeDetailViewModelProvider)
            .put(EpisodeViewModel.class, (Provider) episodeViewModelProvider)
            .build();
    // Memoized, so the map above is read through one factory shared by every screen.
    this.viewModelFactoryProvider =
        DoubleCheck.provider(
            ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
  }

  /**
   * Delegates to the private helper, whose return value exists only for chaining and is discarded
   * here.
   */
  @Override
  public void inject(MainApplication mainApplication) {
    injectMainApplication(mainApplication);
  }

  /**
   * Builds a new two-entry map, with MainActivity and EpisodeActivity each mapped to the provider
   * of its subcomponent builder. The dispatcher looks up an activity by its class, so an activity
   * of any other class finds no builder here. The raw Map cast bridges the builder providers'
   * specific types to the dispatcher's general parameter type.
   */
  private MainApplication injectMainApplication(MainApplication instance) {
    MainApplication_MembersInjector.injectDispatchingAndroidInjector(
        instance,
        DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
            (Map)
                MapBuilder.newMapBuilder(2)
                    .put(
                        MainActivity.class,
                        mainActivitySubcomponentBuilderProvider)
                    .put(
                        EpisodeActivity.class,
                        episodeActivitySubcomponentBuilderProvider)
                    .build()));
    return instance;
  }

  /**
   * Collects the activity to inject; the dispatcher seeds the builder with the activity and then
   * builds it, so seedInstance must run before build.
   */
  private final class EpisodeActivitySubcomponentBuilder extends
      EpisodeDetailActivityModule_ContributeEpisodeDetailActivity.EpisodeActivitySubcomponent.Builder {
    private EpisodeActivity seedInstance;

    @Override
    public EpisodeDetailActivityModule_ContributeEpisodeDetailActivity.EpisodeActivitySubcomponent build() {
      // Refuses to build without a seed: for example, a builder taken from the provider but never
      // seeded fails here with a message naming EpisodeActivity.
      if (seedInstance == null) {
        throw new IllegalStateException(EpisodeActivity.class.getCanonicalName() + " must be set");
      }
      return new EpisodeActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EpisodeActivity instance) {
      // Rejects null at seeding time, so the check in build only catches a missing call.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injector for one EpisodeActivity; as an inner class it reads the root's providers for the
   * ViewModel factory, translations and preferences, and it owns three fragment-builder providers.
   */
  private final class EpisodeActivitySubcomponentImpl
      implements
          EpisodeDetailActivityModule_ContributeEpisodeDetailActivity.EpisodeActivitySubcomponent {
    private Provider<FragmentEpisodeDetailBuildersModule_ContributeEpisodeDetailFragment.EpisodeDetailFragmentSubcomponent.Builder>
        episodeDetailFragmentSubcomponentBuilderProvider;

    private Provider<FragmentEpisodeDetailBuildersModule_ContributeSetupTranslateDialogFragment.SetupTranslateDialogFragmentSubcomponent.Builder>
        setupTranslateDialogFragmentSubcomponentBuilderProvider;

    private Provider<FragmentEpisodeDetailBuildersModule_ContributeTranslateDialogFragment.TranslateDialogFragmentSubcomponent.Builder>
        translateDialogFragmentSubcomponentBuilderProvider;

    private EpisodeActivitySubcomponentImpl(EpisodeActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final EpisodeActivitySubcomponentBuilder builder) {
      this.episodeDetailFragmentSubcomponentBuilderProvider =
          new Provider<
              FragmentEpisodeDetailBuildersModule_ContributeEpisodeDetailFragment.EpisodeDetailFragmentSubcomponent.Builder>() {
            @Override
            public FragmentEpisodeDetailBuildersModule_ContributeEpisodeDetailFragment.EpisodeDetailFragmentSubcomponent.Builder get() {
              return new EpisodeDetailFragmentSubcomponentBuilder();
            }
          };
      this.setupTranslateDialogFragmentSubcomponentBuilderProvider =
          new Provider<
              FragmentEpisodeDetailBuildersModule_ContributeSetupTranslateDialogFragment.SetupTranslateDialogFragmentSubcomponent.Builder>() {
            @Override
            public FragmentEpisodeDetailBuildersModule_ContributeSetupTranslateDialogFragment.SetupTranslateDialogFragmentSubcomponent.Builder get() {
              return new FEDBM_CSTDF_SetupTranslateDialogFragmentSubcomponentBuilder();
            }
          };
      this.translateDialogFragmentSubcomponentBuilderProvider =
          new Provider<
              FragmentEpisodeDetailBuildersModule_ContributeTranslateDialogFragment.TranslateDialogFragmentSubcomponent.Builder>() {
            @Override
            public FragmentEpisodeDetailBuildersModule_ContributeTranslateDialogFragment.TranslateDialogFragmentSubcomponent.Builder get() {
              return new FEDBM_CTDF_TranslateDialogFragmentSubcomponentBuilder();
            }
          };
    }

    @Override
    public void inject(EpisodeActivity activity) {
      injectEpisodeActivity(activity);
    }

    /**
     * Sets three fields: a fragment dispatcher with three entries keyed by fragment class, the
     * shared ViewModel factory, and the shared preferences repository. The map is rebuilt on each
     * call, but its providers are the fields created once in initialize.
     */
    private EpisodeActivity injectEpisodeActivity(EpisodeActivity instance) {
      EpisodeActivity_MembersInjector.injectDispatchFragmentInjector(
          instance,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
              (Map)
                  MapBuilder.newMapBuilder(3)
                      .put(
                          EpisodeDetailFragment.class,
                          episodeDetailFragmentSubcomponentBuilderProvider)
                      .put(
                          SetupTranslateDialogFragment.class,
                          setupTranslateDialogFragmentSubcomponentBuilderProvider)
                      .put(
                          TranslateDialogFragment.class,
                          translateDialogFragmentSubcomponentBuilderProvider)
                      .build()));
      // The cast shows the app's ViewModelFactory is used as the framework's
      // ViewModelProvider.Factory; the same instance reaches every screen.
      EpisodeActivity_MembersInjector.injectViewModelFactory(
          instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
      EpisodeActivity_MembersInjector.injectSharePreferencesRepository(
          instance, (SharePreferencesRepository) sharePreferencesRepositoryProvider.get());
      return instance;
    }

    /**
     * Same seed-then-build contract as the activity builders, here for EpisodeDetailFragment.
     */
    private final class EpisodeDetailFragmentSubcomponentBuilder extends
        FragmentEpisodeDetailBuildersModule_ContributeEpisodeDetailFragment.EpisodeDetailFragmentSubcomponent.Builder {
      private EpisodeDetailFragment seedInstance;

      @Override
      public FragmentEpisodeDetailBuildersModule_ContributeEpisodeDetailFragment.EpisodeDetailFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(EpisodeDetailFragment.class.getCanonicalName() + " must be set");
        }
        return new EpisodeDetailFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(EpisodeDetailFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * The builder is not read here; this fragment's only dependency comes from the root component.
     */
    private final class EpisodeDetailFragmentSubcomponentImpl
        implements
            FragmentEpisodeDetailBuildersModule_ContributeEpisodeDetailFragment.EpisodeDetailFragmentSubcomponent {
      private EpisodeDetailFragmentSubcomponentImpl(EpisodeDetailFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(EpisodeDetailFragment fragment) {
        injectEpisodeDetailFragment(fragment);
      }

      /**
       * Injects just the shared ViewModel factory; this fragment is given no dispatcher of its
       * own.
       */
      private EpisodeDetailFragment injectEpisodeDetailFragment(EpisodeDetailFragment instance) {
        EpisodeDetailFragment_MembersInjector.injectViewModelFactory(
            instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for SetupTranslateDialogFragment inside an EpisodeActivity, with the same seed check
     * as the others.
     */
    private final class FEDBM_CSTDF_SetupTranslateDialogFragmentSubcomponentBuilder extends
        FragmentEpisodeDetailBuildersModule_ContributeSetupTranslateDialogFragment.SetupTranslateDialogFragmentSubcomponent.Builder {
      private SetupTranslateDialogFragment seedInstance;

      @Override
      public FragmentEpisodeDetailBuildersModule_ContributeSetupTranslateDialogFragment.SetupTranslateDialogFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(SetupTranslateDialogFragment.class.getCanonicalName() + " must be set");
        }
        return new FEDBM_CSTDF_SetupTranslateDialogFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(SetupTranslateDialogFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class FEDBM_CSTDF_SetupTranslateDialogFragmentSubcomponentImpl
        implements
            FragmentEpisodeDetailBuildersModule_ContributeSetupTranslateDialogFragment.SetupTranslateDialogFragmentSubcomponent {
      private FEDBM_CSTDF_SetupTranslateDialogFragmentSubcomponentImpl(FEDBM_CSTDF_SetupTranslateDialogFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(SetupTranslateDialogFragment fragment) {
        injectSetupTranslateDialogFragment(fragment);
      }

      /**
       * Receives the translation and preferences singletons, exactly what the MainActivity scope
       * gives the same fragment class.
       */
      private SetupTranslateDialogFragment injectSetupTranslateDialogFragment(SetupTranslateDialogFragment instance) {
        SetupTranslateDialogFragment_MembersInjector.injectTranslateRepository(
            instance, (TranslationRepository) translationRepositoryProvider.get());
        SetupTranslateDialogFragment_MembersInjector.injectSharePreferencesRepository(
            instance, (SharePreferencesRepository) sharePreferencesRepositoryProvider.get());
        return instance;
      }
    }

    private final class FEDBM_CTDF_TranslateDialogFragmentSubcomponentBuilder extends
        FragmentEpisodeDetailBuildersModule_ContributeTranslateDialogFragment.TranslateDialogFragmentSubcomponent.Builder {
      private TranslateDialogFragment seedInstance;

      @Override
      public FragmentEpisodeDetailBuildersModule_ContributeTranslateDialogFragment.TranslateDialogFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(TranslateDialogFragment.class.getCanonicalName() + " must be set");
        }
        return new FEDBM_CTDF_TranslateDialogFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(TranslateDialogFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Empty constructor: the dialog's dependencies all come from root fields.
     */
    private final class FEDBM_CTDF_TranslateDialogFragmentSubcomponentImpl
        implements
            FragmentEpisodeDetailBuildersModule_ContributeTranslateDialogFragment.TranslateDialogFragmentSubcomponent {
      private FEDBM_CTDF_TranslateDialogFragmentSubcomponentImpl(FEDBM_CTDF_TranslateDialogFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(TranslateDialogFragment fragment) {
        injectTranslateDialogFragment(fragment);
      }

      /**
       * Both arguments are root singletons, so the translations and preferences this dialog sees
       * are shared with every other screen.
       */
      private TranslateDialogFragment injectTranslateDialogFragment(TranslateDialogFragment instance) {
        TranslateDialogFragment_MembersInjector.injectTranslateRepository(
            instance, (TranslationRepository) translationRepositoryProvider.get());
        TranslateDialogFragment_MembersInjector.injectSharePreferencesRepository(
            instance, (SharePreferencesRepository) sharePreferencesRepositoryProvider.get());
        return instance;
      }
    }
  }

  /**
   * Seed-then-build builder for MainActivity, mirroring EpisodeActivitySubcomponentBuilder.
   */
  private final class MainActivitySubcomponentBuilder
      extends MainActivityModule_ContributeMainActivity.MainActivitySubcomponent.Builder {
    private MainActivity seedInstance;

    @Override
    public MainActivityModule_ContributeMainActivity.MainActivitySubcomponent build() {
      // A missing seed fails with an IllegalStateException naming MainActivity.
      if (seedInstance == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MainActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injector for one MainActivity; unlike the EpisodeActivity one, its fragment set has
   * EpisodeFragment in place of EpisodeDetailFragment.
   */
  private final class MainActivitySubcomponentImpl
      implements
          MainActivityModule_ContributeMainActivity.MainActivitySubcomponent {
    private Provider<FragmentMainBuildersModule_ContributeEpisodeFragment.EpisodeFragmentSubcomponent.Builder>
        episodeFragmentSubcomponentBuilderProvider;

    private Provider<FragmentMainBuildersModule_ContributeSetupTranslateDialogFragment.SetupTranslateDialogFragmentSubcomponent.Builder>
        setupTranslateDialogFragmentSubcomponentBuilderProvider;

    private Provider<FragmentMainBuildersModule_ContributeTranslateDialogFragment.TranslateDialogFragmentSubcomponent.Builder>
        translateDialogFragmentSubcomponentBuilderProvider;

    private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MainActivitySubcomponentBuilder builder) {
      this.episodeFragmentSubcomponentBuilderProvider =
          new Provider<
              FragmentMainBuildersModule_ContributeEpisodeFragment.EpisodeFragmentSubcomponent.Builder>() {
            @Override
            public FragmentMainBuildersModule_ContributeEpisodeFragment.EpisodeFragmentSubcomponent.Builder get() {
              return new EpisodeFragmentSubcomponentBuilder();
            }
          };
      this.setupTranslateDialogFragmentSubcomponentBuilderProvider =
          new Provider<
              FragmentMainBuildersModule_ContributeSetupTranslateDialogFragment.SetupTranslateDialogFragmentSubcomponent.Builder>() {
            @Override
            public FragmentMainBuildersModule_ContributeSetupTranslateDialogFragment.SetupTranslateDialogFragmentSubcomponent.Builder get() {
              return new FMBM_CSTDF_SetupTranslateDialogFragmentSubcomponentBuilder();
            }
          };
      this.translateDialogFragmentSubcomponentBuilderProvider =
          new Provider<
              FragmentMainBuildersModule_ContributeTranslateDialogFragment.TranslateDialogFragmentSubcomponent.Builder>() {
            @Override
            public FragmentMainBuildersModule_ContributeTranslateDialogFragment.TranslateDialogFragmentSubcomponent.Builder get() {
              return new FMBM_CTDF_TranslateDialogFragmentSubcomponentBuilder();
            }
          };
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * Same three fields as for EpisodeActivity, set through MainActivity's own member injector;
     * the dispatcher map here has EpisodeFragment, SetupTranslateDialogFragment and
     * TranslateDialogFragment as its three keys.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectDispatchingAndroidInjector(
          instance,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
              (Map)
                  MapBuilder.newMapBuilder(3)
                      .put(
                          EpisodeFragment.class,
                          episodeFragmentSubcomponentBuilderProvider)
                      .put(
                          SetupTranslateDialogFragment.class,
                          setupTranslateDialogFragmentSubcomponentBuilderProvider)
                      .put(
                          TranslateDialogFragment.class,
                          translateDialogFragmentSubcomponentBuilderProvider)
                      .build()));
      MainActivity_MembersInjector.injectViewModelFactory(
          instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
      MainActivity_MembersInjector.injectSharePreferencesRepository(
          instance, (SharePreferencesRepository) sharePreferencesRepositoryProvider.get());
      return instance;
    }

    /**
     * Builder for TranslateDialogFragment shown inside MainActivity.
     */
    private final class FMBM_CTDF_TranslateDialogFragmentSubcomponentBuilder extends
        FragmentMainBuildersModule_ContributeTranslateDialogFragment.TranslateDialogFragmentSubcomponent.Builder {
      private TranslateDialogFragment seedInstance;

      @Override
      public FragmentMainBuildersModule_ContributeTranslateDialogFragment.TranslateDialogFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(TranslateDialogFragment.class.getCanonicalName() + " must be set");
        }
        return new FMBM_CTDF_TranslateDialogFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(TranslateDialogFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class FMBM_CTDF_TranslateDialogFragmentSubcomponentImpl
        implements
            FragmentMainBuildersModule_ContributeTranslateDialogFragment.TranslateDialogFragmentSubcomponent {
      private FMBM_CTDF_TranslateDialogFragmentSubcomponentImpl(FMBM_CTDF_TranslateDialogFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(TranslateDialogFragment fragment) {
        injectTranslateDialogFragment(fragment);
      }

      /**
       * Same two singletons that the EpisodeActivity scope gives this dialog.
       */
      private TranslateDialogFragment injectTranslateDialogFragment(TranslateDialogFragment instance) {
        TranslateDialogFragment_MembersInjector.injectTranslateRepository(
            instance, (TranslationRepository) translationRepositoryProvider.get());
        TranslateDialogFragment_MembersInjector.injectSharePreferencesRepository(
            instance, (SharePreferencesRepository) sharePreferencesRepositoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for SetupTranslateDialogFragment shown inside MainActivity; build fails until
     * seedInstance has been called.
     */
    private final class FMBM_CSTDF_SetupTranslateDialogFragmentSubcomponentBuilder extends
        FragmentMainBuildersModule_ContributeSetupTranslateDialogFragment.SetupTranslateDialogFragmentSubcomponent.Builder {
      private SetupTranslateDialogFragment seedInstance;

      @Override
      public FragmentMainBuildersModule_ContributeSetupTranslateDialogFragment.SetupTranslateDialogFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(SetupTranslateDialogFragment.class.getCanonicalName() + " must be set");
        }
        return new FMBM_CSTDF_SetupTranslateDialogFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(SetupTranslateDialogFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class FMBM_CSTDF_SetupTranslateDialogFragmentSubcomponentImpl
        implements
            FragmentMainBuildersModule_ContributeSetupTranslateDialogFragment.SetupTranslateDialogFragmentSubcomponent {
      private FMBM_CSTDF_SetupTranslateDialogFragmentSubcomponentImpl(FMBM_CSTDF_SetupTranslateDialogFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(SetupTranslateDialogFragment fragment) {
        injectSetupTranslateDialogFragment(fragment);
      }

      /**
       * Both values come from memoized root providers, so a setup dialog in either activity sees
       * the same repositories.
       */
      private SetupTranslateDialogFragment injectSetupTranslateDialogFragment(SetupTranslateDialogFragment instance) {
        SetupTranslateDialogFragment_MembersInjector.injectTranslateRepository(
            instance, (TranslationRepository) translationRepositoryProvider.get());
        SetupTranslateDialogFragment_MembersInjector.injectSharePreferencesRepository(
            instance, (SharePreferencesRepository) sharePreferencesRepositoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for EpisodeFragment; the seed check in build is its only validation.
     */
    private final class EpisodeFragmentSubcomponentBuilder extends
        FragmentMainBuildersModule_ContributeEpisodeFragment.EpisodeFragmentSubcomponent.Builder {
      private EpisodeFragment seedInstance;

      @Override
      public FragmentMainBuildersModule_ContributeEpisodeFragment.EpisodeFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(EpisodeFragment.class.getCanonicalName() + " must be set");
        }
        return new EpisodeFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(EpisodeFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class EpisodeFragmentSubcomponentImpl
        implements
            FragmentMainBuildersModule_ContributeEpisodeFragment.EpisodeFragmentSubcomponent {
      private EpisodeFragmentSubcomponentImpl(EpisodeFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(EpisodeFragment fragment) {
        injectEpisodeFragment(fragment);
      }

      /**
       * The one ViewModelFactory is injected; its map includes EpisodeViewModel, backed by the
       * shared episode repository.
       */
      private EpisodeFragment injectEpisodeFragment(EpisodeFragment instance) {
        EpisodeFragment_MembersInjector.injectViewModelFactory(
            instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
        return instance;
      }
    }
  }

  /**
   * Collects inputs for the root component; only the application can be set, and build validates
   * it.
   */
  private static final class Builder implements AppComponent.Builder {
    private AppModule appModule;

    private MainApplication application;

    @Override
    public AppComponent build() {
      // This builder has no setter for appModule, so this branch always runs and the module is a
      // fresh AppModule.
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      // The application is mandatory: build fails with an IllegalStateException naming
      // MainApplication if application was never called.
      if (application == null) {
        throw new IllegalStateException(MainApplication.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    @Override
    public DaggerAppComponent.Builder application(MainApplication application) {
      // Null is rejected here, at the call, rather than deferred to build; returning this allows
      // chaining into build.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }
}
