/*
 * Builds the app's object graph: each Provider field is paired in init with a number, and the
 * branch of SwitchingProvider.get with that number builds the field's type. Branches construct
 * Room databases and their DAOs, Retrofit APIs, preference holders and use cases, either directly
 * from holder.application or by resolving a binding from the BikeApplication's kodein container.
 * Branches reach one another only through the component's provider fields, so building one value
 * can pull a chain of others. The public getters and AppInjectorComponent overrides either read a
 * provider or put together a new use case or view model on every call.
 */
package app.di

import androidx.room.Room

import com.sysazo.local.bike.BikeApplication
import com.sysazo.local.bike.infra.BikeModelRepository
import com.sysazo.local.bike.infra.EmergencyCallInfoRepository
import com.sysazo.local.bike.infra.EmergencyCallRepository
import com.sysazo.local.bike.infra.EmergencyHistoryRepository
import com.sysazo.local.bike.infra.EmergencyLocationRepository
import com.sysazo.local.bike.infra.GarageRepository
import com.sysazo.local.bike.infra.MemberRepository
import com.sysazo.local.bike.infra.LanraZoHistoryRepository
import com.sysazo.local.bike.infra.PublishedRidersRouteRepository
import com.sysazo.local.bike.infra.RecentLogRepository
import com.sysazo.local.bike.infra.RouteSettingRepository
import com.sysazo.local.bike.infra.TouringRoadRepository
import com.sysazo.local.bike.infra.DorveRenRepository
import com.sysazo.local.bike.infra.database.emergencycall.EmergencyHistoryDao
import com.sysazo.local.bike.infra.database.emergencycall.EmergencyHistoryDatabase
import com.sysazo.local.bike.infra.database.garage.GarageDao
import com.sysazo.local.bike.infra.database.garage.GarageDatabase
import com.sysazo.local.bike.infra.database.recentlog.RecentLogDao
import com.sysazo.local.bike.infra.database.recentlog.RecentLogDatabase
import com.sysazo.local.bike.infra.database.dorveren.DorveRenDao
import com.sysazo.local.bike.infra.database.dorveren.DorveRenDatabase
import com.sysazo.local.bike.infra.net.api.EmergencyCallApi
import com.sysazo.local.bike.infra.net.api.EmergencyCallTransferApi
import com.sysazo.local.bike.infra.net.api.ShoeiUpdateApi
import com.sysazo.local.bike.infra.net.api.DorveRenPostApi
import com.sysazo.local.bike.infra.net.url.AppUrls
import com.sysazo.local.bike.presentation.setting.shoei.ShoeiConnectionManager
import com.sysazo.local.bike.presentation.setting.shoei.update.ShoeiUpdateRepository
import com.sysazo.local.bike.usecase.AnalyticsUserPropertyUseCase
import com.sysazo.local.bike.usecase.EmergencyCallButtonStateUseCase
import com.sysazo.local.bike.usecase.EmergencyCallInfoUseCase
import com.sysazo.local.bike.usecase.EmergencyCallUseCase
import com.sysazo.local.bike.usecase.GarageUseCase
import com.sysazo.local.bike.usecase.GetBikeModelListUseCase
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.PublishedRidersRouteUseCase
import com.sysazo.local.bike.usecase.RecentLogUseCase
import com.sysazo.local.bike.usecase.TouringRoadUseCase
import com.sysazo.local.bike.usecase.DorveRenUseCase
import com.sysazo.local.bike.usecase.UpdateBikeModelMasterUseCase
import com.sysazo.local.bike.usecase.VehicleDeviceStateHolder

import org.kodein.di.TypeReference
import org.kodein.di.TT
import org.kodein.di.Instance
import dagger.internal.Preconditions
import dagger.internal.Provider
import dagger.hilt.android.internal.Contexts
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import com.squareup.moshi.Moshi

import app.di2.AppDependencies

import app.module.HiltApplicationHolder

import app.action.EmergencyCallAutoViewModel
import app.fenvadex.FenvaDexController
import app.offlinedata.OfflineDataDownloadManager
import app.settings.ApplicationHolder
import app.settings.AppHolder
import app.settings.AppPrefs
import app.settings.AuthPrefs
import app.settings.ContextRef
import app.settings.JsonAdapterHolder
import app.settings.LastLocationPrefs
import app.settings.MapSettingsStore
import app.settings.NaviPrefs
import app.settings.RoutePrefs
import app.settings.DorveRenPrefs

import car.auto.EmergencyCallViewModel2


import okhttp3.OkHttpClient

/**
 * アプリのInjectionを行う
 */

internal class AppComponent public constructor(@JvmField public val holder: HiltApplicationHolder) : AppInjectorComponent() {
  /**
   * Kotlin runs property initializers and init blocks in declaration order, so self already holds
   * this component when the init block below passes it to every ProviderFactory.create call.
   */
  @JvmField public val self: AppComponent = this

  @JvmField public val recentLogDatabaseProvider: Provider<RecentLogDatabase>

  @JvmField public val recentLogDaoProvider: Provider<RecentLogDao>

  /**
   * Holds the ApplicationHolder built by branch 2; the field's type, not its name, tells what it
   * carries.
   */
  @JvmField public val recentLogSourceProvider: Provider<ApplicationHolder>

  /**
   * Holds the Moshi from branch 3, which is handed to the recent log, call info and emergency call
   * repositories.
   */
  @JvmField public val sessionProvider: Provider<Moshi>

  @JvmField public val emergencyLocationRepositoryProvider: Provider<EmergencyLocationRepository>

  @JvmField public val dorveRenDatabaseProvider: Provider<DorveRenDatabase>

  @JvmField public val dorveRenDaoProvider: Provider<DorveRenDao>

  @JvmField public val preferencesProvider: Provider<DorveRenPrefs>

  @JvmField public val appUrlsProvider: Provider<AppUrls>

  @JvmField public val dorveRenPostApiProvider: Provider<DorveRenPostApi>

  @JvmField public val dorveRenRepositoryProvider: Provider<DorveRenRepository>

  /**
   * The six fields from here to touringSettingProvider hold the prefs and stores from branches 13
   * to 18, in the order of their types: AuthPrefs, RoutePrefs, MapSettingsStore, NaviPrefs,
   * AppPrefs, LastLocationPrefs.
   */
  @JvmField public val rideDataSourceProvider: Provider<AuthPrefs>

  @JvmField public val tripLogSourceProvider: Provider<RoutePrefs>

  @JvmField public val analyticsSourceProvider: Provider<MapSettingsStore>

  @JvmField public val bikeApplicationProvider: Provider<NaviPrefs>

  @JvmField public val routeSourceProvider: Provider<AppPrefs>

  @JvmField public val touringSettingProvider: Provider<LastLocationPrefs>

  @JvmField public val garageDaoProvider: Provider<GarageDao>

  /**
   * Holds the OfflineDataDownloadManager from branch 20; initialize hands it to the application
   * and branch 12 passes it to the analytics use case.
   */
  @JvmField public val httpClientProvider: Provider<OfflineDataDownloadManager>

  @JvmField public val lanraZoHistoryRepositoryProvider: Provider<LanraZoHistoryRepository>

  @JvmField public val vehicleDeviceStateProvider: Provider<VehicleDeviceStateHolder>

  @JvmField public val analyticsUserPropertyProvider: Provider<AnalyticsUserPropertyUseCase>

  @JvmField public val dorveRenUseCaseProvider: Provider<DorveRenUseCase>

  /**
   * Holds the Retrofit from branch 24, aimed at the serverless URL; branches 23 and 34 create
   * their APIs from it.
   */
  @JvmField public val retrofitProvider: Provider<Retrofit>

  @JvmField public val emergencyCallApiProvider: Provider<EmergencyCallApi>

  /**
   * Holds the AppHolder from branch 25, which getEmergencyCallUseCase passes to
   * EmergencyCallRepository.
   */
  @JvmField public val serverlessUrlProvider: Provider<AppHolder>

  @JvmField public val emergencyCallSettingProvider: Provider<ContextRef>

  @JvmField public val emergencyHistoryDatabaseProvider: Provider<EmergencyHistoryDatabase>

  @JvmField public val emergencyHistoryDaoProvider: Provider<EmergencyHistoryDao>

  @JvmField public val emergencyCallButtonStateProvider: Provider<EmergencyCallButtonStateUseCase>

  /**
   * Holds the FenvaDexController from branch 30 and backs the store property.
   */
  @JvmField public val trackerProvider: Provider<FenvaDexController>

  @JvmField public val shoeiConnectionProvider: Provider<ShoeiConnectionManager>

  @JvmField public val bikeModelListProvider: Provider<GetBikeModelListUseCase>

  @JvmField public val bikeModelMasterProvider: Provider<UpdateBikeModelMasterUseCase>

  @JvmField public val emergencyCallTransferApiProvider: Provider<EmergencyCallTransferApi>

  @JvmField public val shoeiUpdateApiProvider: Provider<ShoeiUpdateApi>

  @JvmField public val shoeiUpdateRepositoryProvider: Provider<ShoeiUpdateRepository>

  @JvmField public val publishedRidersRouteProvider: Provider<PublishedRidersRouteUseCase>

  @JvmField public val touringRoadProvider: Provider<TouringRoadUseCase>

  /**
   * The number in each create call is the SwitchingProvider branch that builds the field's type,
   * e.g. recentLogDaoProvider gets 0 and branch 0 returns a RecentLogDao. The branches return
   * through an unchecked cast to T, so pairing a field with the wrong number still compiles and
   * only fails with a ClassCastException when the value is used as the field's type.
   */
  init {
    this.recentLogDatabaseProvider = ProviderFactory.create(self, 1)
    this.recentLogDaoProvider = ProviderFactory.create(self, 0)
    this.recentLogSourceProvider = ProviderFactory.create(self, 2)
    this.sessionProvider = ProviderFactory.create(self, 3)
    this.emergencyLocationRepositoryProvider = ProviderFactory.create(self, 4)
    this.dorveRenDatabaseProvider = ProviderFactory.create(self, 8)
    this.dorveRenDaoProvider = ProviderFactory.create(self, 7)
    this.preferencesProvider = ProviderFactory.create(self, 9)
    this.appUrlsProvider = ProviderFactory.create(self, 11)
    this.dorveRenPostApiProvider = ProviderFactory.create(self, 10)
    this.dorveRenRepositoryProvider = ProviderFactory.create(self, 6)
    this.rideDataSourceProvider = ProviderFactory.create(self, 13)
    this.tripLogSourceProvider = ProviderFactory.create(self, 14)
    this.analyticsSourceProvider = ProviderFactory.create(self, 15)
    this.bikeApplicationProvider = ProviderFactory.create(self, 16)
    this.routeSourceProvider = ProviderFactory.create(self, 17)
    this.touringSettingProvider = ProviderFactory.create(self, 18)
    this.garageDaoProvider = ProviderFactory.create(self, 19)
    this.httpClientProvider = ProviderFactory.create(self, 20)
    this.lanraZoHistoryRepositoryProvider = ProviderFactory.create(self, 21)
    this.vehicleDeviceStateProvider = ProviderFactory.create(self, 22)
    this.analyticsUserPropertyProvider = ProviderFactory.create(self, 12)
    this.dorveRenUseCaseProvider = ProviderFactory.create(self, 5)
    this.retrofitProvider = ProviderFactory.create(self, 24)
    this.emergencyCallApiProvider = ProviderFactory.create(self, 23)
    this.serverlessUrlProvider = ProviderFactory.create(self, 25)
    this.emergencyCallSettingProvider = ProviderFactory.create(self, 26)
    this.emergencyHistoryDatabaseProvider = ProviderFactory.create(self, 28)
    this.emergencyHistoryDaoProvider = ProviderFactory.create(self, 27)
    this.emergencyCallButtonStateProvider = ProviderFactory.create(self, 29)
    this.trackerProvider = ProviderFactory.create(self, 30)
    this.shoeiConnectionProvider = ProviderFactory.create(self, 31)
    this.bikeModelListProvider = ProviderFactory.create(self, 32)
    this.bikeModelMasterProvider = ProviderFactory.create(self, 33)
    this.emergencyCallTransferApiProvider = ProviderFactory.create(self, 34)
    this.shoeiUpdateApiProvider = ProviderFactory.create(self, 36)
    this.shoeiUpdateRepositoryProvider = ProviderFactory.create(self, 35)
    this.publishedRidersRouteProvider = ProviderFactory.create(self, 37)
    this.touringRoadProvider = ProviderFactory.create(self, 38)
  }

  /**
   * Reads provider 4, whose branch builds EmergencyLocationRepository with no arguments.
   */
  public fun getEmergencyLocationRepository(): EmergencyLocationRepository {
    return emergencyLocationRepositoryProvider.get()
  }

  /**
   * Returns a new SingleComponentHolder around this component on every call.
   */
  override fun retainedComponentBuilder(): SingleComponentHolder {
    return SingleComponentHolder(self)
  }

  /**
   * Reads provider 12 on each access; that branch gathers eleven other providers into
   * AnalyticsUserPropertyUseCase.
   */
  override val analyticsUserPropertyUseCase: AnalyticsUserPropertyUseCase
    get() = analyticsUserPropertyProvider.get()

  /**
   * Stores the OfflineDataDownloadManager from provider 20 into the application's
   * offlineDataUseCase.
   */
  public override fun initialize(bikeApplication: BikeApplication) {
    bikeApplication.offlineDataUseCase = httpClientProvider.get()
  }

  /**
   * Builds a new EmergencyCallViewModel2 on every call: a MemberUseCase around a MemberRepository
   * resolved from kodein, and a call info use case from getEmergencyCallInfoUseCase, which in turn
   * resolves two more kodein bindings in getGarageUseCase.
   */
  override fun getViewModel(): EmergencyCallViewModel2 {
    val context = holder.application
    // The result is cast to BikeApplication to reach its kodein container; a null or any other
    // type throws at this cast.
    val kodein = (ApplicationContextProvider.provideApplicationContext(AppDependencies.instance,
        context, "context",
        "null cannot be cast to non-null type com.sysazo.local.bike.BikeApplication") as BikeApplication).kodein
    // The anonymous TypeReference subclass keeps MemberRepository as its generic argument at
    // runtime, so TT can turn it into the type token kodein looks up.
    val type = object : TypeReference<MemberRepository>() {

    }
    val provider =
        kodein.Instance(TT(type))
    val property = AppDependencies.properties[24]
    // provideDelegate with a null receiver and the property from AppDependencies.properties gives
    // a Lazy; reading value resolves the binding from kodein here, and the cast throws if the
    // binding is not a MemberRepository.
    val memberRepository = provider.provideDelegate(null, property).value as MemberRepository
    val memberUseCase = MemberUseCase(memberRepository)
    val emergencyCallInfoUseCase = getEmergencyCallInfoUseCase()
    return EmergencyCallViewModel2(memberUseCase, emergencyCallInfoUseCase)
  }

  /**
   * The emergency call and call info use cases are built new for this view model, while the button
   * state use case comes from provider 29, whose branch builds its own call info and emergency
   * call use cases, so those are different objects from the ones passed here.
   */
  override fun viewModel(): EmergencyCallAutoViewModel {
    return EmergencyCallAutoViewModel(getEmergencyCallUseCase(), getEmergencyCallInfoUseCase(),
        emergencyCallButtonStateProvider.get())
  }

  /**
   * Each access reads provider 30.
   */
  override val store: FenvaDexController
    get() = trackerProvider.get()

  /**
   * Reads provider 5, whose branch combines the DorveRen repository, prefs and analytics use case.
   */
  override fun dorveRenUseCase(): DorveRenUseCase {
    return dorveRenUseCaseProvider.get()
  }

  /**
   * The RecentLogRepository and the MemberUseCase are built fresh on each call. The repository
   * gets its DAO, ApplicationHolder and Moshi from providers 0, 2 and 3.
   */
  public fun getRecentLogUseCase(): RecentLogUseCase {
    val recentLogRepository = getRecentLogRepository()
    val context = holder.application
    val kodein = (ApplicationContextProvider.provideApplicationContext(AppDependencies.instance,
        context, "context",
        "null cannot be cast to non-null type com.sysazo.local.bike.BikeApplication") as BikeApplication).kodein
    val type = object : TypeReference<MemberRepository>() {

    }
    val provider =
        kodein.Instance(TT(type))
    // Property 24 is the same one getViewModel and branch 29 use for the MemberRepository lookup.
    val property = AppDependencies.properties[24]
    val memberRepository = provider.provideDelegate(null, property).value as MemberRepository
    val memberUseCase = MemberUseCase(memberRepository)
    return RecentLogUseCase(recentLogRepository, memberUseCase)
  }

  /**
   * The car app's entry points (com.sysazo.auto): each call builds its object anew from this
   * component's use cases.
   */
  override fun recentLogUseCase(): RecentLogUseCase = getRecentLogUseCase()

  /**
   * Each call builds a new MassTouringUseCase from the application.
   */
  override fun useCase(): usecase.MassTouringUseCase = usecase.MassTouringUseCase(holder.application)

  /**
   * Returns a new factory object per call; each create call builds a new RideModeRepository from
   * the application and a new NavigationViewModel with the navigator passed in.
   */
  override fun viewModelFactory(): com.sysazo.auto.screen.navigation.NavigationViewModelFactory =
      object : com.sysazo.auto.screen.navigation.NavigationViewModelFactory {
        override fun create(navigator: com.sysazo.auto.screen.navigation.NavigationNavigator) =
            com.sysazo.auto.screen.navigation.NavigationViewModel(repository.RideModeRepository(holder.application), navigator)
      }

  /**
   * Each call builds a new SettingsViewModel with a new call info use case.
   */
  override fun settingsViewModel(): com.sysazo.auto.screen.settings.SettingsViewModel =
      com.sysazo.auto.screen.settings.SettingsViewModel(getEmergencyCallInfoUseCase())

  /**
   * Each call builds a new view model with a new emergency call use case and a new call info use
   * case.
   */
  override fun emergencyCallViewModel(): com.sysazo.auto.screen.emergency.AutoEmergencyCallViewModel =
      com.sysazo.auto.screen.emergency.AutoEmergencyCallViewModel(getEmergencyCallUseCase(), getEmergencyCallInfoUseCase())

  /**
   * Each access reads provider 29.
   */
  override val emergencyCallButtonStateUseCase: EmergencyCallButtonStateUseCase
    get() = emergencyCallButtonStateProvider.get()

  /**
   * The Hilt fragments' getContext fix (FragmentGetContextFix): no module binds
   * @DisableFragmentGetContextFix, so the set is empty.
   */
  override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

  /**
   * Returns a new ServiceComponentHolder around this component on every call.
   */
  override fun serviceComponentBuilder(): ServiceComponentHolder {
    return ServiceComponentHolder(self)
  }

  /**
   * A new repository is built on each call. Only its ContextRef, from provider 26, and its
   * Moshi, from provider 3, come from providers.
   */
  public fun getEmergencyCallInfoRepository(): EmergencyCallInfoRepository {
    return EmergencyCallInfoRepository(emergencyCallSettingProvider.get(), sessionProvider.get())
  }

  /**
   * Builds a new use case from a new EmergencyCallInfoRepository and the GarageUseCase from
   * getGarageUseCase, so each call also resolves the garage and route setting bindings from
   * kodein.
   */
  public fun getEmergencyCallInfoUseCase(): EmergencyCallInfoUseCase {
    return EmergencyCallInfoUseCase(getEmergencyCallInfoRepository(), getGarageUseCase())
  }

  /**
   * Builds a new EmergencyCallRepository from the API of provider 23 (which needs the Retrofit of
   * provider 24), the AppHolder of 25 and the Moshi of 3, plus new recent log and call info
   * repositories, a new GarageUseCase, the location repository of 4 and a new
   * EmergencyHistoryRepository over the DAO of 27, which needs the database of 28.
   */
  public fun getEmergencyCallUseCase(): EmergencyCallUseCase {
    return EmergencyCallUseCase(
        EmergencyCallRepository(emergencyCallApiProvider.get(), serverlessUrlProvider.get(),
            sessionProvider.get()),
        getRecentLogRepository(), getEmergencyCallInfoRepository(), getGarageUseCase(),
        emergencyLocationRepositoryProvider.get(),
        EmergencyHistoryRepository(emergencyHistoryDaoProvider.get()))
  }

  /**
   * Takes the garage DAO from provider 19 and the analytics use case from provider 12, and
   * resolves GarageRepository and RouteSettingRepository from kodein. Here the application comes
   * from a direct cast of applicationContext, which throws a ClassCastException for anything but
   * BikeApplication.
   */
  public fun getGarageUseCase(): GarageUseCase {
    val context = holder.application
    val garageDao = garageDaoProvider.get()
    val analyticsUserPropertyUseCase = analyticsUserPropertyProvider.get()
    val application = context.applicationContext as BikeApplication
    val kodein = application.kodein
    val garageType = object : TypeReference<GarageRepository>() {

    }
    val garageProvider =
        kodein.Instance(TT(garageType))
    val properties = AppDependencies.properties
    // Properties 22 and 23 back the two delegates; neither Lazy is read until the GarageUseCase
    // arguments are evaluated below, garage first and route setting second.
    val garageProperty = properties[22]
    val garageLazy = garageProvider.provideDelegate(null, garageProperty)
    val routeSettingType = object : TypeReference<RouteSettingRepository>() {

    }
    val routeSettingProvider =
        application.kodein.Instance(TT(routeSettingType))
    val routeSettingProperty = properties[23]
    val routeSettingLazy = routeSettingProvider.provideDelegate(null, routeSettingProperty)
    return GarageUseCase(garageLazy.value as GarageRepository, garageDao,
        analyticsUserPropertyUseCase, routeSettingLazy.value as RouteSettingRepository)
  }

  /**
   * Builds a new repository on each call from the DAO of provider 0, the ApplicationHolder of 2
   * and the Moshi of 3.
   */
  public fun getRecentLogRepository(): RecentLogRepository {
    return RecentLogRepository(recentLogDaoProvider.get(), recentLogSourceProvider.get(),
        sessionProvider.get())
  }

  /**
   * Turns an id into a built object. This class keeps nothing between calls: every get runs the
   * branch again, so any reuse of a built object has to come from how the provider fields hold it.
   */
  public class SwitchingProvider<T> public constructor(
    @JvmField public val component: AppComponent,
    @JvmField public val id: Int,
  ) : Provider<T> {
    /**
     * The when covers ids 0 to 38; any other id throws an AssertionError carrying that id. Each
     * branch casts to T without a runtime check.
     */
    public override fun `get`(): T {
      when (id) {
        // Gets the database from provider 1 and returns its DAO; checkNotNullFromProvides throws a
        // NullPointerException if the DAO is null.
        0 -> {
          val recentLogDatabase = component.recentLogDatabaseProvider.get()
          val recentLogDao = recentLogDatabase.recentLogDao()
          Preconditions.checkNotNullFromProvides(recentLogDao)
          return recentLogDao as T
        }
        // Room database stored under the file name "recent_log.db"; changing the name makes Room
        // use a different file, so earlier rows are no longer read.
        1 -> {
          val context = component.holder.application
          return Room.databaseBuilder(context,
              RecentLogDatabase::class.java, "recent_log.db").build() as T
        }
        // Wraps the application in a new ApplicationHolder.
        2 -> {
          val context = component.holder.application
          return ApplicationHolder(context) as T
        }
        // The Moshi comes from kodein and its value is read at once. The recent log, call
        // info and emergency call repositories receive it through provider 3.
        3 -> {
          val context = component.holder.application
          val kodein = (ApplicationContextProvider.provideApplicationContext(AppDependencies.instance,
              context, "context",
              "null cannot be cast to non-null type com.sysazo.local.bike.BikeApplication") as BikeApplication).kodein
          val type = object : TypeReference<Moshi>() {

          }
          val provider =
              kodein.Instance(TT(type))
          val property = AppDependencies.properties[25]
          val jsonMapper = provider.provideDelegate(null, property).value as Moshi
          Preconditions.checkNotNullFromProvides(jsonMapper)
          return jsonMapper as T
        }
        // The repository takes no arguments.
        4 -> {
          return EmergencyLocationRepository() as T
        }
        // DorveRenUseCase needs the repository from provider 6, the prefs from provider 9 and the
        // analytics use case from provider 12. All three are assigned before provider 5 in init.
        5 -> {
          val context = component.holder.application
          val dorveRenRepository = component.dorveRenRepositoryProvider.get()
          val dorveRenPrefs = component.preferencesProvider.get()
          val analyticsUserPropertyUseCase = component.analyticsUserPropertyProvider.get()
          return DorveRenUseCase(context, dorveRenRepository,
              dorveRenPrefs, analyticsUserPropertyUseCase) as T
        }
        // Combines the DAO of provider 7, the prefs of 9 and the post API of 10; the same prefs
        // provider also feeds branches 5 and 12.
        6 -> {
          val dorveRenDao = component.dorveRenDaoProvider.get()
          val dorveRenPrefs = component.preferencesProvider.get()
          val dorveRenPostApi = component.dorveRenPostApiProvider.get()
          return DorveRenRepository(dorveRenDao, dorveRenPrefs,
              dorveRenPostApi) as T
        }
        // Gets the database from provider 8 and returns its DAO, checked for null as in branch 0.
        7 -> {
          val dorveRenDatabase = component.dorveRenDatabaseProvider.get()
          val dorveRenDao = dorveRenDatabase.dorveRenDao()
          Preconditions.checkNotNullFromProvides(dorveRenDao)
          return dorveRenDao as T
        }
        // The Room file name is "DorveRenDatabase.db". As with branch 1, no migration or fallback
        // is added, so a schema version change needs one.
        8 -> {
          val context = component.holder.application
          return Room.databaseBuilder(context,
              DorveRenDatabase::class.java, "DorveRenDatabase.db").build() as T
        }
        // Builds new prefs from the application.
        9 -> {
          val context = component.holder.application
          return DorveRenPrefs(context) as T
        }
        // This branch builds its own instance against getBaseUrl() instead of reusing branch 24,
        // which targets getServerlessUrl(). As a result, DorveRenPostApi goes to the base URL.
        // The OkHttpClient and Moshi both come from kodein.
        10 -> {
          val context = component.holder.application
          val appUrls = component.appUrlsProvider.get()
          val application = context.applicationContext as BikeApplication
          val kodein = application.kodein
          val clientType = object : TypeReference<OkHttpClient>() {

          }
          val clientProvider =
              kodein.Instance(TT(clientType))
          val properties = AppDependencies.properties
          // This branch uses properties 12 and 13 for its client and Moshi delegates, while branch
          // 24 uses 26 and 27 and branch 36 uses 14 and 15.
          val clientProperty = properties[12]
          val clientLazy = clientProvider.provideDelegate(null, clientProperty)
          val jsonType = object : TypeReference<Moshi>() {

          }
          val jsonProvider =
              application.kodein.Instance(TT(jsonType))
          val jsonProperty = properties[13]
          val jsonLazy = jsonProvider.provideDelegate(null, jsonProperty)
          val builder = Retrofit.Builder()
          // Retrofit rejects a base URL whose path does not end in "/" with an
          // IllegalArgumentException; the client and Moshi Lazies are read from kodein on the next
          // lines.
          builder.baseUrl(appUrls.baseUrl)
          builder.client(clientLazy.value as OkHttpClient)
          val converterFactory =
              MoshiConverterFactory.create(jsonLazy.value as Moshi)
          builder.addConverterFactory(converterFactory)
          val dorveRenPostApi =
              builder.build().create(DorveRenPostApi::class.java)
          Preconditions.checkNotNullFromProvides(dorveRenPostApi)
          return dorveRenPostApi as T
        }
        // Resolves AppUrls from kodein through property 9; branches 10, 24 and 36 read both
        // baseUrl and serverlessUrl from it via provider 11.
        11 -> {
          val context = component.holder.application
          val kodein = (ApplicationContextProvider.provideApplicationContext(AppDependencies.instance,
              context, "context",
              "null cannot be cast to non-null type com.sysazo.local.bike.BikeApplication") as BikeApplication).kodein
          val type = object : TypeReference<AppUrls>() {

          }
          val provider =
              kodein.Instance(TT(type))
          val property = AppDependencies.properties[9]
          val appUrls = provider.provideDelegate(null, property).value as AppUrls
          Preconditions.checkNotNullFromProvides(appUrls)
          return appUrls as T
        }
        // Reads eleven providers in turn, among them branch 19 (which resolves GarageDatabase from
        // kodein) and branch 20. Branches 5, 30 and 31, getGarageUseCase and the
        // analyticsUserPropertyUseCase getter all ask provider 12, so building any of them builds
        // this chain too.
        12 -> {
          val context = component.holder.application
          val authPrefs = component.rideDataSourceProvider.get()
          val routePrefs = component.tripLogSourceProvider.get()
          val mapSettingsStore = component.analyticsSourceProvider.get()
          val naviPrefs = component.bikeApplicationProvider.get()
          val appPrefs = component.routeSourceProvider.get()
          val dorveRenPrefs = component.preferencesProvider.get()
          val lastLocationPrefs = component.touringSettingProvider.get()
          val garageDao = component.garageDaoProvider.get()
          val offlineDataDownloadManager = component.httpClientProvider.get()
          val lanraZoHistoryRepository = component.lanraZoHistoryRepositoryProvider.get()
          val vehicleDeviceStateHolder = component.vehicleDeviceStateProvider.get()
          return AnalyticsUserPropertyUseCase(context, authPrefs,
              routePrefs, mapSettingsStore, naviPrefs,
              appPrefs, dorveRenPrefs, lastLocationPrefs,
              garageDao, offlineDataDownloadManager,
              lanraZoHistoryRepository, vehicleDeviceStateHolder) as T
        }
        // Branches 13 to 18 share one shape: resolve a prefs or store type from kodein through its
        // own property (0, 2, 3, 4, 5 and 29), then reject null with checkNotNullFromProvides.
        13 -> {
          val context = component.holder.application
          val kodein = (ApplicationContextProvider.provideApplicationContext(AppDependencies.instance,
              context, "context",
              "null cannot be cast to non-null type com.sysazo.local.bike.BikeApplication") as BikeApplication).kodein
          val type = object : TypeReference<AuthPrefs>() {

          }
          val provider =
              kodein.Instance(TT(type))
          val property = AppDependencies.properties[0]
          val authPrefs = provider.provideDelegate(null, property).value as AuthPrefs
          Preconditions.checkNotNullFromProvides(authPrefs)
          return authPrefs as T
        }
        // RoutePrefs through property 2.
        14 -> {
          val context = component.holder.application
          val kodein = (ApplicationContextProvider.provideApplicationContext(AppDependencies.instance,
              context, "context",
              "null cannot be cast to non-null type com.sysazo.local.bike.BikeApplication") as BikeApplication).kodein
          val type = object : TypeReference<RoutePrefs>() {

          }
          val provider =
              kodein.Instance(TT(type))
          val property = AppDependencies.properties[2]
          val routePrefs = provider.provideDelegate(null, property).value as RoutePrefs
          Preconditions.checkNotNullFromProvides(routePrefs)
          return routePrefs as T
        }
        // MapSettingsStore through property 3.
        15 -> {
          val context = component.holder.application
          val kodein = (ApplicationContextProvider.provideApplicationContext(AppDependencies.instance,
              context, "context",
              "null cannot be cast to non-null type com.sysazo.local.bike.BikeApplication") as BikeApplication).kodein
          val type = object : TypeReference<MapSettingsStore>() {

          }
          val provider =
              kodein.Instance(TT(type))
          val property = AppDependencies.properties[3]
          val mapSettingsStore = provider.provideDelegate(null, property).value as MapSettingsStore
          Preconditions.checkNotNullFromProvides(mapSettingsStore)
          return mapSettingsStore as T
        }
        // NaviPrefs through property 4.
        16 -> {
          val context = component.holder.application
          val kodein = (ApplicationContextProvider.provideApplicationContext(AppDependencies.instance,
              context, "context",
              "null cannot be cast to non-null type com.sysazo.local.bike.BikeApplication") as BikeApplication).kodein
          val type = object : TypeReference<NaviPrefs>() {

          }
          val provider =
              kodein.Instance(TT(type))
          val property = AppDependencies.properties[4]
          val naviPrefs = provider.provideDelegate(null, property).value as NaviPrefs
          Preconditions.checkNotNullFromProvides(naviPrefs)
          return naviPrefs as T
        }
        // AppPrefs through property 5.
        17 -> {
          val context = component.holder.application
          val kodein = (ApplicationContextProvider.provideApplicationContext(AppDependencies.instance,
              context, "context",
              "null cannot be cast to non-null type com.sysazo.local.bike.BikeApplication") as BikeApplication).kodein
          val type = object : TypeReference<AppPrefs>() {

          }
          val provider =
              kodein.Instance(TT(type))
          val property = AppDependencies.properties[5]
          val appPrefs = provider.provideDelegate(null, property).value as AppPrefs
          Preconditions.checkNotNullFromProvides(appPrefs)
          return appPrefs as T
        }
        // LastLocationPrefs through property 29.
        18 -> {
          val context = component.holder.application
          val kodein = (ApplicationContextProvider.provideApplicationContext(AppDependencies.instance,
              context, "context",
              "null cannot be cast to non-null type com.sysazo.local.bike.BikeApplication") as BikeApplication).kodein
          val type = object : TypeReference<LastLocationPrefs>() {

          }
          val provider =
              kodein.Instance(TT(type))
          val property = AppDependencies.properties[29]
          val lastLocationPrefs = provider.provideDelegate(null, property).value as LastLocationPrefs
          Preconditions.checkNotNullFromProvides(lastLocationPrefs)
          return lastLocationPrefs as T
        }
        // The GarageDatabase is not built here with Room; it is resolved from kodein through
        // property 21 and only its DAO is returned.
        19 -> {
          val context = component.holder.application
          val kodein = (ApplicationContextProvider.provideApplicationContext(AppDependencies.instance,
              context, "context",
              "null cannot be cast to non-null type com.sysazo.local.bike.BikeApplication") as BikeApplication).kodein
          val type = object : TypeReference<GarageDatabase>() {

          }
          val provider =
              kodein.Instance(TT(type))
          val property = AppDependencies.properties[21]
          val garageDao = (provider.provideDelegate(null, property).value as GarageDatabase).garageDao()
          Preconditions.checkNotNullFromProvides(garageDao)
          return garageDao as T
        }
        // Builds a new download manager from the application.
        20 -> {
          val context = component.holder.application
          return OfflineDataDownloadManager(context) as T
        }
        // LanraZoHistoryRepository is resolved from kodein through property 6.
        21 -> {
          val context = component.holder.application
          val kodein = (ApplicationContextProvider.provideApplicationContext(AppDependencies.instance,
              context, "context",
              "null cannot be cast to non-null type com.sysazo.local.bike.BikeApplication") as BikeApplication).kodein
          val type = object : TypeReference<LanraZoHistoryRepository>() {

          }
          val provider =
              kodein.Instance(TT(type))
          val property = AppDependencies.properties[6]
          val lanraZoHistoryRepository = provider.provideDelegate(null, property).value as LanraZoHistoryRepository
          Preconditions.checkNotNullFromProvides(lanraZoHistoryRepository)
          return lanraZoHistoryRepository as T
        }
        // The holder takes no arguments.
        22 -> {
          return VehicleDeviceStateHolder() as T
        }
        // Creates the API from the Retrofit of provider 24, so its calls go to the serverless URL.
        23 -> {
          val retrofit = component.retrofitProvider.get()
          val emergencyCallApi =
              retrofit.create(
                    EmergencyCallApi::class.java)
          Preconditions.checkNotNullFromProvides(emergencyCallApi)
          return emergencyCallApi as T
        }
        // Builds the Retrofit that targets appUrls.serverlessUrl with the OkHttpClient and Moshi
        // resolved through properties 26 and 27, and returns it unchanged so branches 23 and 34
        // create their APIs from it.
        24 -> {
          val context = component.holder.application
          val appUrls = component.appUrlsProvider.get()
          val application = context.applicationContext as BikeApplication
          val kodein = application.kodein
          val clientType = object : TypeReference<OkHttpClient>() {

          }
          val clientProvider =
              kodein.Instance(TT(clientType))
          val properties = AppDependencies.properties
          val clientProperty = properties[26]
          val clientLazy = clientProvider.provideDelegate(null, clientProperty)
          val jsonType = object : TypeReference<Moshi>() {

          }
          val jsonProvider =
              application.kodein.Instance(TT(jsonType))
          val jsonProperty = properties[27]
          val jsonLazy = jsonProvider.provideDelegate(null, jsonProperty)
          val builder = Retrofit.Builder()
          builder.baseUrl(appUrls.serverlessUrl)
          builder.client(clientLazy.value as OkHttpClient)
          val converterFactory =
              MoshiConverterFactory.create(jsonLazy.value as Moshi)
          builder.addConverterFactory(converterFactory)
          return builder.build() as T
        }
        // Wraps the application in a new AppHolder.
        25 -> {
          val context = component.holder.application
          return AppHolder(context) as T
        }
        // ContextRef is resolved from kodein through property 28.
        26 -> {
          val context = component.holder.application
          val kodein = (ApplicationContextProvider.provideApplicationContext(AppDependencies.instance,
              context, "context",
              "null cannot be cast to non-null type com.sysazo.local.bike.BikeApplication") as BikeApplication).kodein
          val type = object : TypeReference<ContextRef>() {

          }
          val provider =
              kodein.Instance(TT(type))
          val property = AppDependencies.properties[28]
          val contextRef = provider.provideDelegate(null, property).value as ContextRef
          Preconditions.checkNotNullFromProvides(contextRef)
          return contextRef as T
        }
        // Gets the database from provider 28 and returns its emergency call history DAO, checked
        // for null.
        27 -> {
          val emergencyHistoryDatabase = component.emergencyHistoryDatabaseProvider.get()
          val emergencyCallHistoryDao =
              emergencyHistoryDatabase.emergencyCallHistoryDao()
          Preconditions.checkNotNullFromProvides(emergencyCallHistoryDao)
          return emergencyCallHistoryDao as T
        }
        // Room database stored under the file name "emergency_call_history.db".
        28 -> {
          val context = component.holder.application
          return Room.databaseBuilder(context,
              EmergencyHistoryDatabase::class.java, "emergency_call_history.db").build() as T
        }
        // Resolves the MemberRepository through property 24 and then builds the whole emergency
        // chain through the component's getters, so one call here creates new call info, garage,
        // recent log and emergency call repositories and reads providers 3, 4, 23, 25, 26 and 27.
        29 -> {
          val context = component.holder.application
          val kodein = (ApplicationContextProvider.provideApplicationContext(AppDependencies.instance,
              context, "context",
              "null cannot be cast to non-null type com.sysazo.local.bike.BikeApplication") as BikeApplication).kodein
          val type = object : TypeReference<MemberRepository>() {

          }
          val provider =
              kodein.Instance(TT(type))
          val property = AppDependencies.properties[24]
          val memberRepository =
              provider.provideDelegate(null, property).value as MemberRepository
          val memberUseCase = MemberUseCase(memberRepository)
          val emergencyCallInfoUseCase = component.getEmergencyCallInfoUseCase()
          val emergencyCallUseCase = component.getEmergencyCallUseCase()
          return EmergencyCallButtonStateUseCase(memberUseCase,
              emergencyCallInfoUseCase, emergencyCallUseCase) as T
        }
        // FenvaDexController gets the application through ApplicationAccess instead of taking the
        // holder value as it is. It also gets the analytics use case from provider 12.
        30 -> {
          val application =
              Contexts.getApplication(component.holder.application)
          val analyticsUserPropertyUseCase =
              component.analyticsUserPropertyProvider.get()
          return FenvaDexController(application, analyticsUserPropertyUseCase) as T
        }
        // Combines the application with the analytics use case of provider 12.
        31 -> {
          val context = component.holder.application
          val analyticsUserPropertyUseCase =
              component.analyticsUserPropertyProvider.get()
          return ShoeiConnectionManager(context, analyticsUserPropertyUseCase) as T
        }
        // BikeModelRepository is resolved through property 19 here, while branch 33 resolves the
        // same type through property 17.
        32 -> {
          val context = component.holder.application
          val kodein = (ApplicationContextProvider.provideApplicationContext(AppDependencies.instance,
              context, "context",
              "null cannot be cast to non-null type com.sysazo.local.bike.BikeApplication") as BikeApplication).kodein
          val type = object : TypeReference<BikeModelRepository>() {

          }
          val provider =
              kodein.Instance(TT(type))
          val property = AppDependencies.properties[19]
          val bikeModelRepository =
              provider.provideDelegate(null, property).value as BikeModelRepository
          return GetBikeModelListUseCase(bikeModelRepository) as T
        }
        // Two Lazies are set up first and read afterwards, bike model repository before the JSON
        // adapter holder; both come from the same BikeApplication's kodein.
        33 -> {
          val context = component.holder.application
          val application = ApplicationContextProvider.provideApplicationContext(AppDependencies.instance,
              context, "context",
              "null cannot be cast to non-null type com.sysazo.local.bike.BikeApplication") as BikeApplication
          val kodein = application.kodein
          val bikeModelType = object : TypeReference<BikeModelRepository>() {

          }
          val bikeModelProvider =
              kodein.Instance(TT(bikeModelType))
          val properties = AppDependencies.properties
          val bikeModelProperty = properties[17]
          val bikeModelLazy = bikeModelProvider.provideDelegate(null, bikeModelProperty)
          val adapterType = object : TypeReference<JsonAdapterHolder>() {

          }
          val adapterProvider =
              application.kodein.Instance(TT(adapterType))
          val adapterProperty = properties[18]
          val adapterLazy = adapterProvider.provideDelegate(null, adapterProperty)
          val bikeModelRepository =
              bikeModelLazy.value as BikeModelRepository
          val jsonAdapterHolder =
              adapterLazy.value as JsonAdapterHolder
          return UpdateBikeModelMasterUseCase(bikeModelRepository,
              jsonAdapterHolder) as T
        }
        // Creates the transfer API from the same serverless Retrofit as branch 23.
        34 -> {
          val retrofit = component.retrofitProvider.get()
          val emergencyCallTransferApi =
              retrofit.create(
                    EmergencyCallTransferApi::class.java)
          Preconditions.checkNotNullFromProvides(emergencyCallTransferApi)
          return emergencyCallTransferApi as T
        }
        // Combines the application with the API from provider 36.
        35 -> {
          val context = component.holder.application
          val shoeiUpdateApi = component.shoeiUpdateApiProvider.get()
          return ShoeiUpdateRepository(context, shoeiUpdateApi) as T
        }
        // Like branch 10, builds its own Retrofit against appUrls.baseUrl, here with the client
        // and Moshi resolved through properties 14 and 15.
        36 -> {
          val context = component.holder.application
          val appUrls = component.appUrlsProvider.get()
          val application = context.applicationContext as BikeApplication
          val kodein = application.kodein
          val clientType = object : TypeReference<OkHttpClient>() {

          }
          val clientProvider =
              kodein.Instance(TT(clientType))
          val properties = AppDependencies.properties
          val clientProperty = properties[14]
          val clientLazy = clientProvider.provideDelegate(null, clientProperty)
          val jsonType = object : TypeReference<Moshi>() {

          }
          val jsonProvider =
              application.kodein.Instance(TT(jsonType))
          val jsonProperty = properties[15]
          val jsonLazy = jsonProvider.provideDelegate(null, jsonProperty)
          val builder = Retrofit.Builder()
          builder.baseUrl(appUrls.baseUrl)
          builder.client(clientLazy.value as OkHttpClient)
          val converterFactory =
              MoshiConverterFactory.create(jsonLazy.value as Moshi)
          builder.addConverterFactory(converterFactory)
          val shoeiUpdateApi =
              builder.build().create(ShoeiUpdateApi::class.java)
          Preconditions.checkNotNullFromProvides(shoeiUpdateApi)
          return shoeiUpdateApi as T
        }
        // PublishedRidersRouteRepository is resolved through property 20 and wrapped in a new use
        // case.
        37 -> {
          val context = component.holder.application
          val kodein = (ApplicationContextProvider.provideApplicationContext(AppDependencies.instance,
              context, "context",
              "null cannot be cast to non-null type com.sysazo.local.bike.BikeApplication") as BikeApplication).kodein
          val type = object : TypeReference<PublishedRidersRouteRepository>() {

          }
          val provider =
              kodein.Instance(TT(type))
          val property = AppDependencies.properties[20]
          return PublishedRidersRouteUseCase(provider.provideDelegate(null, property).value as PublishedRidersRouteRepository) as T
        }
        // TouringRoadRepository is resolved through property 32 and wrapped in a new use case.
        38 -> {
          val context = component.holder.application
          val kodein = (ApplicationContextProvider.provideApplicationContext(AppDependencies.instance,
              context, "context",
              "null cannot be cast to non-null type com.sysazo.local.bike.BikeApplication") as BikeApplication).kodein
          val type = object : TypeReference<TouringRoadRepository>() {

          }
          val provider =
              kodein.Instance(TT(type))
          val property = AppDependencies.properties[32]
          return TouringRoadUseCase(provider.provideDelegate(null, property).value as TouringRoadRepository) as T
        }
        else -> throw AssertionError(id)
      }
    }
  }
}
