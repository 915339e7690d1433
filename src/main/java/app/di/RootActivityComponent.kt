/*
 * Acts as the dependency component for RootActivity. It builds the key map and component builder
 * behind Hilt's default view-model factory, fills RootActivity's fields when onRootReady is
 * called, and hands a ComponentHolder to fragments. Dependencies are read from the two components
 * given at construction, except MemberRepository, which comes from the BikeApplication's Kodein
 * container. The same two components, plus this instance, are passed down into the
 * ViewModelComponentBuilder and the fragment holder, so view models and fragments draw on the same
 * upstream components. onRootReady needs the application and its Kodein container to exist
 * already, because it reads both.
 */
package app.di

import app.di2.AppDependencies
import app.di2.MemberRepositoryTypeRef
import com.sysazo.local.bike.BikeApplication
import com.sysazo.local.bike.activity.root.RootActivity
import com.sysazo.local.bike.infra.EmergencyHistoryRepository
import com.sysazo.local.bike.infra.MemberRepository
import com.sysazo.local.bike.infra.RecentLogRepository
import com.sysazo.local.bike.infra.database.emergencycall.EmergencyHistoryDao
import com.sysazo.local.bike.presentation.aboutapp.AboutThisAppViewModel_HiltModules
import com.sysazo.local.bike.presentation.aboutapp.AboutThisAppViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import com.sysazo.local.bike.presentation.emergencycall.call.EmergencyCallViewModel_HiltModules
import com.sysazo.local.bike.presentation.emergencycall.call.EmergencyCallViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import com.sysazo.local.bike.presentation.emergencycall.debug.EmergencyCallDebugViewModel_HiltModules
import com.sysazo.local.bike.presentation.emergencycall.debug.EmergencyCallDebugViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import com.sysazo.local.bike.presentation.emergencycall.history.EmergencyHistoryViewModel_HiltModules
import com.sysazo.local.bike.presentation.emergencycall.history.EmergencyHistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import com.sysazo.local.bike.presentation.emergencycall.setting.basicinfo.EmergencyCallBasicInfoSettingViewModel_HiltModules
import com.sysazo.local.bike.presentation.emergencycall.setting.basicinfo.EmergencyCallBasicInfoSettingViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import com.sysazo.local.bike.presentation.emergencycall.setting.mail.EmergencyCallMailSettingViewModel_HiltModules
import com.sysazo.local.bike.presentation.emergencycall.setting.mail.EmergencyCallMailSettingViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import com.sysazo.local.bike.presentation.emergencycall.setting.transfer.input.EmergencyCallTransferInputViewModel_HiltModules
import com.sysazo.local.bike.presentation.emergencycall.setting.transfer.input.EmergencyCallTransferInputViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import com.sysazo.local.bike.presentation.emergencycall.setting.transfer.issue.EmergencyCallTransferIssueViewModel_HiltModules
import com.sysazo.local.bike.presentation.emergencycall.setting.transfer.issue.EmergencyCallTransferIssueViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import com.sysazo.local.bike.presentation.mypage.bikeedit.bodytype.BikeBodyTypeSettingViewModel_HiltModules
import com.sysazo.local.bike.presentation.mypage.bikeedit.bodytype.BikeBodyTypeSettingViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import com.sysazo.local.bike.presentation.mypage.bikeedit.fuel.BikeFuelSettingViewModel_HiltModules
import com.sysazo.local.bike.presentation.mypage.bikeedit.fuel.BikeFuelSettingViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import com.sysazo.local.bike.presentation.mypage.bikeedit.model.BikeModelSearchViewModel_HiltModules
import com.sysazo.local.bike.presentation.mypage.bikeedit.model.BikeModelSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import com.sysazo.local.bike.presentation.mypage.bikeedit.vin.BikeVinSettingViewModel_HiltModules
import com.sysazo.local.bike.presentation.mypage.bikeedit.vin.BikeVinSettingViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import com.sysazo.local.bike.presentation.mypage.bikelistedit.BikeListEditViewModel_HiltModules
import com.sysazo.local.bike.presentation.mypage.bikelistedit.BikeListEditViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import com.sysazo.local.bike.presentation.mypage.mainbike.MainBikeRegisterViewModel_HiltModules
import com.sysazo.local.bike.presentation.mypage.mainbike.MainBikeRegisterViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import com.sysazo.local.bike.presentation.ridersroute.filter.PublishedRidersRouteFilterViewModel_HiltModules
import com.sysazo.local.bike.presentation.ridersroute.filter.PublishedRidersRouteFilterViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import com.sysazo.local.bike.presentation.ridersroute.list.PublishedRidersRouteListViewModel_HiltModules
import com.sysazo.local.bike.presentation.ridersroute.list.PublishedRidersRouteListViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import com.sysazo.local.bike.presentation.setting.shoei.model.HlHudUpdateCheckViewModel_HiltModules
import com.sysazo.local.bike.presentation.setting.shoei.model.HlHudUpdateCheckViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import com.sysazo.local.bike.presentation.touringroad.list.TouringRoadListViewModel_HiltModules
import com.sysazo.local.bike.presentation.touringroad.list.TouringRoadListViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import com.sysazo.local.bike.presentation.touringroad.prefecture.TouringRoadPrefectureViewModel_HiltModules
import com.sysazo.local.bike.presentation.touringroad.prefecture.TouringRoadPrefectureViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import com.sysazo.local.bike.presentation.touringroad.top.TouringRoadTopViewModel_HiltModules
import com.sysazo.local.bike.presentation.touringroad.top.TouringRoadTopViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import com.sysazo.local.bike.usecase.EmergencyCallButtonStateUseCase
import com.sysazo.local.bike.usecase.EmergencyCallCleanupUseCase
import com.sysazo.local.bike.usecase.EmergencyCallInfoUseCase
import com.sysazo.local.bike.usecase.EmergencyCallUseCase
import com.sysazo.local.bike.usecase.EmergencyHistoryUseCase
import com.sysazo.local.bike.usecase.GarageUseCase
import com.sysazo.local.bike.usecase.MemberUseCase
import org.kodein.di.TypeReference
import org.kodein.di.TT
import org.kodein.di.Instance
import org.kodein.di.Kodein
import org.kodein.di.KodeinProperty

/**
 * The parameter names and types are used as they stand. singletonComponent is the source of every
 * getter and provider read in onRootReady, while both components are stored and passed on to child
 * builders.
 */
internal class RootActivityComponent(
    val singletonComponent: AppComponent,
    val activityRetainedComponent: SingletonComponent
) : ComponentBase() {
    /**
     * This self-reference lets fragmentComponentBuilder pass this same instance as the parent
     * activity component.
     */
    val activityComponent: RootActivityComponent = this

    // Factory for the Hilt view models, keyed by each view model class
    override fun getHiltInternalFactoryFactory(): dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory {
        // The expected size of 20 equals the number of put calls below. It only presizes the
        // builder, so a new entry without raising it still works, just with a resize.
        com.google.common.base.Preconditions.checkArgument(20 >= 0, "expectedSize cannot be negative but was: %s", 20)
        val builder = com.google.common.collect.ImmutableMap.builderWithExpectedSize<String, Boolean>(20)
        // Each entry maps a view model's class key name to the Boolean from its
        // KeyModule.provide(). The entries are written in alphabetical order of view model name,
        // and ImmutableMap keeps that insertion order.
        builder.put(AboutThisAppViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                AboutThisAppViewModel_HiltModules.KeyModule.provide())
        builder.put(BikeBodyTypeSettingViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                BikeBodyTypeSettingViewModel_HiltModules.KeyModule.provide())
        builder.put(BikeFuelSettingViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                BikeFuelSettingViewModel_HiltModules.KeyModule.provide())
        builder.put(BikeListEditViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                BikeListEditViewModel_HiltModules.KeyModule.provide())
        builder.put(BikeModelSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                BikeModelSearchViewModel_HiltModules.KeyModule.provide())
        builder.put(BikeVinSettingViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                BikeVinSettingViewModel_HiltModules.KeyModule.provide())
        builder.put(EmergencyCallBasicInfoSettingViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                EmergencyCallBasicInfoSettingViewModel_HiltModules.KeyModule.provide())
        builder.put(EmergencyCallDebugViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                EmergencyCallDebugViewModel_HiltModules.KeyModule.provide())
        builder.put(EmergencyCallMailSettingViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                EmergencyCallMailSettingViewModel_HiltModules.KeyModule.provide())
        builder.put(EmergencyCallTransferInputViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                EmergencyCallTransferInputViewModel_HiltModules.KeyModule.provide())
        builder.put(EmergencyCallTransferIssueViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                EmergencyCallTransferIssueViewModel_HiltModules.KeyModule.provide())
        builder.put(EmergencyCallViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                EmergencyCallViewModel_HiltModules.KeyModule.provide())
        builder.put(EmergencyHistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                EmergencyHistoryViewModel_HiltModules.KeyModule.provide())
        builder.put(HlHudUpdateCheckViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                HlHudUpdateCheckViewModel_HiltModules.KeyModule.provide())
        builder.put(MainBikeRegisterViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                MainBikeRegisterViewModel_HiltModules.KeyModule.provide())
        builder.put(PublishedRidersRouteFilterViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                PublishedRidersRouteFilterViewModel_HiltModules.KeyModule.provide())
        builder.put(PublishedRidersRouteListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                PublishedRidersRouteListViewModel_HiltModules.KeyModule.provide())
        builder.put(TouringRoadListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                TouringRoadListViewModel_HiltModules.KeyModule.provide())
        builder.put(TouringRoadPrefectureViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                TouringRoadPrefectureViewModel_HiltModules.KeyModule.provide())
        builder.put(TouringRoadTopViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                TouringRoadTopViewModel_HiltModules.KeyModule.provide())
        // buildOrThrow throws IllegalArgumentException if two puts used the same key name. A
        // repeated view model therefore fails here, when the factory is requested, instead of
        // silently replacing an entry.
        val keyMap = builder.buildOrThrow()
        // LazyClassKeyMap lets lookups be made by view model class while the underlying map stays
        // keyed by the class name strings above.
        val viewModelKeys = dagger.internal.LazyClassKeyMap.of(keyMap)
        // A new builder is made on each call, carrying both upstream components so every view
        // model component is created beneath them.
        val viewModelComponentBuilder = ViewModelComponentBuilder(singletonComponent, activityRetainedComponent)
        // The factory pairs the key set, which marks the view models that Hilt injects, with the
        // builder that creates their components.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys, viewModelComponentBuilder)
    }

    /**
     * Assigns RootActivity's injected fields. Each assignment overwrites the field, so a second
     * call replaces every object with whatever the getters and providers return at that time.
     */
    override fun onRootReady(activity: RootActivity) {
        val singleton = singletonComponent
        // The activity field and the cleanup use case below each get the result of a separate
        // getEmergencyCallInfoUseCase call. Whether these are one instance depends on how the app
        // component scopes it.
        activity.emergencyCallInfoUseCase = singleton.getEmergencyCallInfoUseCase()
        val recentLogRepository: RecentLogRepository = singleton.getRecentLogRepository()
        val emergencyCallInfoUseCase: EmergencyCallInfoUseCase = singleton.getEmergencyCallInfoUseCase()
        val emergencyCallUseCase: EmergencyCallUseCase = singleton.getEmergencyCallUseCase()
        val emergencyHistoryDao: EmergencyHistoryDao = singleton.emergencyHistoryDaoProvider.get()
        // The history repository and use case are built here from the DAO on each call rather than
        // fetched from a component, so no other holder of these types shares them.
        val emergencyHistoryRepository = EmergencyHistoryRepository(emergencyHistoryDao)
        val emergencyHistoryUseCase = EmergencyHistoryUseCase(emergencyHistoryRepository)
        val garageUseCase: GarageUseCase = singleton.getGarageUseCase()
        val application = singleton.holder.application
        // If the holder's application is null, provideApplicationContext throws a
        // NullPointerException naming the parameter context. The cast throws ClassCastException if
        // the returned context is not a BikeApplication, and the quoted message is what gets
        // thrown when applicationContext itself is null.
        val kodein: Kodein = (ApplicationContextProvider.provideApplicationContext(
            AppDependencies.instance, application, "context",
            "null cannot be cast to non-null type com.sysazo.local.bike.BikeApplication"
        ) as BikeApplication).kodein
        // Resolves the MemberRepository bound in the application's Kodein container
        val memberRepositoryType: TypeReference<MemberRepository> = MemberRepositoryTypeRef()
        // Instance only creates a property tied to the MemberRepository type token; no container
        // lookup happens yet.
        val memberRepositoryInstance: KodeinProperty<MemberRepository> = kodein.Instance(TT(memberRepositoryType))
        val memberRepositoryInstanceValue by memberRepositoryInstance
        // Reading the delegate triggers the Kodein lookup, so a missing MemberRepository binding
        // fails at this line.
        val memberRepository = memberRepositoryInstanceValue as MemberRepository
        val memberUseCase = MemberUseCase(memberRepository)
        // This provider is called once here for the cleanup use case and again further down for
        // the activity's own field.
        val emergencyCallButtonStateUseCase: EmergencyCallButtonStateUseCase =
            singleton.emergencyCallButtonStateProvider.get()
        // The use case is built here from the dependencies gathered above, with arguments in the
        // constructor's parameter order, so no other injection site shares it.
        activity.emergencyCallCleanupUseCase = EmergencyCallCleanupUseCase(
            recentLogRepository,
            emergencyCallInfoUseCase,
            emergencyCallUseCase,
            emergencyHistoryUseCase,
            garageUseCase,
            memberUseCase,
            emergencyCallButtonStateUseCase
        )
        activity.emergencyCallButtonStateUseCase = singleton.emergencyCallButtonStateProvider.get()
        // The remaining fields come straight from the app component's getters and providers.
        activity.emergencyLocationRepository = singleton.getEmergencyLocationRepository()
        activity.recentLogUseCase = singleton.getRecentLogUseCase()
        activity.shoeiConnectionManager = singleton.shoeiConnectionProvider.get()
        // These seven come from another version of the components: RootActivity has no such
        // fields and the app component no such providers, so they stay out until both exist.
        // activity.rootActivityHelper = singleton.rootActivityHelper()
        // activity.appStore = singleton.appStoreProvider.get()
        // activity.sessionManager = singleton.sessionManagerProvider.get()
        // activity.eventDispatcher = singleton.eventDispatcherProvider.get()
        // activity.syncManager = singleton.syncManagerProvider.get()
        // activity.stateTracker = singleton.stateTrackerProvider.get()
        // activity.settingsStore = singleton.settingsStoreProvider.get()
    }

    /**
     * Each call returns a new holder with all three components, so fragment components can reach
     * the app-wide components as well as this activity component.
     */
    override fun fragmentComponentBuilder(): ComponentHolder {
        return ComponentHolder(singletonComponent, activityRetainedComponent, activityComponent)
    }
}
