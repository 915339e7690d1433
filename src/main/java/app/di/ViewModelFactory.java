/*
 * Builds the Hilt view-model map for one SavedStateHandle. The constructor creates twenty
 * ViewModelSupplier providers, each tagged with an index from 0 to 19, and getHiltViewModelMap
 * keys them by each view model's lazy class-key name. When a provider's get runs, a switch on its
 * index constructs that one view model, taking dependencies from the AppComponent and, for two of
 * them, the factory's SavedStateHandle. Every get call builds a new instance, and nothing is
 * cached here. The assisted map is always empty.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import com.sysazo.local.bike.infra.EmergencyBackupRepository;
import com.sysazo.local.bike.infra.EmergencyHistoryRepository;
import com.sysazo.local.bike.infra.RidersRouteShareRepository;
import com.sysazo.local.bike.presentation.aboutapp.AboutThisAppViewModel;
import com.sysazo.local.bike.presentation.aboutapp.AboutThisAppViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.sysazo.local.bike.presentation.emergencycall.call.EmergencyCallViewModel;
import com.sysazo.local.bike.presentation.emergencycall.call.EmergencyCallViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.sysazo.local.bike.presentation.emergencycall.debug.EmergencyCallDebugViewModel;
import com.sysazo.local.bike.presentation.emergencycall.debug.EmergencyCallDebugViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.sysazo.local.bike.presentation.emergencycall.history.EmergencyHistoryViewModel;
import com.sysazo.local.bike.presentation.emergencycall.history.EmergencyHistoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.sysazo.local.bike.presentation.emergencycall.setting.basicinfo.EmergencyCallBasicInfoSettingViewModel;
import com.sysazo.local.bike.presentation.emergencycall.setting.basicinfo.EmergencyCallBasicInfoSettingViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.sysazo.local.bike.presentation.emergencycall.setting.mail.EmergencyCallMailSettingViewModel;
import com.sysazo.local.bike.presentation.emergencycall.setting.mail.EmergencyCallMailSettingViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.sysazo.local.bike.presentation.emergencycall.setting.transfer.input.EmergencyCallTransferInputViewModel;
import com.sysazo.local.bike.presentation.emergencycall.setting.transfer.input.EmergencyCallTransferInputViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.sysazo.local.bike.presentation.emergencycall.setting.transfer.issue.EmergencyCallTransferIssueViewModel;
import com.sysazo.local.bike.presentation.emergencycall.setting.transfer.issue.EmergencyCallTransferIssueViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.sysazo.local.bike.presentation.mypage.bikeedit.bodytype.BikeBodyTypeSettingViewModel;
import com.sysazo.local.bike.presentation.mypage.bikeedit.bodytype.BikeBodyTypeSettingViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.sysazo.local.bike.presentation.mypage.bikeedit.fuel.BikeFuelSettingViewModel;
import com.sysazo.local.bike.presentation.mypage.bikeedit.fuel.BikeFuelSettingViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.sysazo.local.bike.presentation.mypage.bikeedit.model.BikeModelSearchViewModel;
import com.sysazo.local.bike.presentation.mypage.bikeedit.model.BikeModelSearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.sysazo.local.bike.presentation.mypage.bikeedit.vin.BikeVinSettingViewModel;
import com.sysazo.local.bike.presentation.mypage.bikeedit.vin.BikeVinSettingViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.sysazo.local.bike.presentation.mypage.bikelistedit.BikeListEditViewModel;
import com.sysazo.local.bike.presentation.mypage.bikelistedit.BikeListEditViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.sysazo.local.bike.presentation.mypage.mainbike.MainBikeRegisterViewModel;
import com.sysazo.local.bike.presentation.mypage.mainbike.MainBikeRegisterViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.sysazo.local.bike.presentation.ridersroute.filter.PublishedRidersRouteFilterViewModel;
import com.sysazo.local.bike.presentation.ridersroute.filter.PublishedRidersRouteFilterViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.sysazo.local.bike.presentation.ridersroute.list.PublishedRidersRouteListViewModel;
import com.sysazo.local.bike.presentation.ridersroute.list.PublishedRidersRouteListViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.sysazo.local.bike.presentation.setting.shoei.model.HlHudUpdateCheckViewModel;
import com.sysazo.local.bike.presentation.setting.shoei.model.HlHudUpdateCheckViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.sysazo.local.bike.presentation.touringroad.list.TouringRoadListViewModel;
import com.sysazo.local.bike.presentation.touringroad.list.TouringRoadListViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.sysazo.local.bike.presentation.touringroad.prefecture.TouringRoadPrefectureViewModel;
import com.sysazo.local.bike.presentation.touringroad.prefecture.TouringRoadPrefectureViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.sysazo.local.bike.presentation.touringroad.top.TouringRoadTopViewModel;
import com.sysazo.local.bike.presentation.touringroad.top.TouringRoadTopViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.sysazo.local.bike.usecase.EmergencyBackupUseCase;
import com.sysazo.local.bike.usecase.EmergencyHistoryUseCase;
import com.sysazo.local.bike.usecase.RidersRouteShareUseCase;

/**
 * Extends ComponentBase2, whose type hierarchy declares the two map getters overridden below.
 */
public final class ViewModelFactory extends ComponentBase2 {

    /**
     * The source of shared providers and use-case getters. Each supplier also holds it, and the
     * cases that read factory.component reach this same object.
     */
    public final AppComponent component;
    /**
     * Handed to the view models that take one (cases 3 and 17), so every such view model from this
     * factory shares it.
     */
    public final SavedStateHandle savedStateHandle;
    /**
     * Each provider field is set once at construction, and its index must match the switch case
     * that builds the view model it is named for; otherwise get returns the wrong type under the
     * wrong key.
     */
    public final ViewModelSupplier aboutThisAppProvider;
    public final ViewModelSupplier bikeBodyTypeProvider;
    public final ViewModelSupplier bikeFuelProvider;
    public final ViewModelSupplier bikeListEditProvider;
    public final ViewModelSupplier bikeModelSearchProvider;
    public final ViewModelSupplier bikeVinProvider;
    public final ViewModelSupplier emergencyCallBasicInfoProvider;
    public final ViewModelSupplier emergencyCallDebugProvider;
    public final ViewModelSupplier emergencyCallMailProvider;
    public final ViewModelSupplier emergencyCallTransferInputProvider;
    public final ViewModelSupplier emergencyCallTransferIssueProvider;
    public final ViewModelSupplier emergencyCallProvider;
    public final ViewModelSupplier emergencyHistoryProvider;
    public final ViewModelSupplier hlHudUpdateCheckProvider;
    public final ViewModelSupplier mainBikeRegisterProvider;
    public final ViewModelSupplier publishedRidersRouteFilterProvider;
    public final ViewModelSupplier publishedRidersRouteListProvider;
    public final ViewModelSupplier touringRoadListProvider;
    public final ViewModelSupplier touringRoadPrefectureProvider;
    public final ViewModelSupplier touringRoadTopProvider;

    /**
     * Creates the twenty suppliers with indexes in the same order as the switch in
     * ViewModelSupplier.get. No view model is built here, because building happens only when a
     * provider's get is called.
     */
    public ViewModelFactory(
            AppComponent appComponent,
            SingletonComponent singletonComponent,
            SavedStateHandle savedStateHandle) {
        this.component = appComponent;
        this.savedStateHandle = savedStateHandle;
        // aboutThisAppProvider carries index 0, so its get reaches case 0 and returns a new
        // AboutThisAppViewModel. Passing this before the constructor ends is possible because the
        // supplier only stores the reference and reads factory fields inside get, after component
        // and savedStateHandle have been assigned above.
        this.aboutThisAppProvider = new ViewModelSupplier<>(appComponent, this, 0);
        this.bikeBodyTypeProvider = new ViewModelSupplier<>(appComponent, this, 1);
        this.bikeFuelProvider = new ViewModelSupplier<>(appComponent, this, 2);
        this.bikeListEditProvider = new ViewModelSupplier<>(appComponent, this, 3);
        this.bikeModelSearchProvider = new ViewModelSupplier<>(appComponent, this, 4);
        this.bikeVinProvider = new ViewModelSupplier<>(appComponent, this, 5);
        this.emergencyCallBasicInfoProvider = new ViewModelSupplier<>(appComponent, this, 6);
        this.emergencyCallDebugProvider = new ViewModelSupplier<>(appComponent, this, 7);
        this.emergencyCallMailProvider = new ViewModelSupplier<>(appComponent, this, 8);
        this.emergencyCallTransferInputProvider = new ViewModelSupplier<>(appComponent, this, 9);
        this.emergencyCallTransferIssueProvider = new ViewModelSupplier<>(appComponent, this, 10);
        this.emergencyCallProvider = new ViewModelSupplier<>(appComponent, this, 11);
        this.emergencyHistoryProvider = new ViewModelSupplier<>(appComponent, this, 12);
        this.hlHudUpdateCheckProvider = new ViewModelSupplier<>(appComponent, this, 13);
        this.mainBikeRegisterProvider = new ViewModelSupplier<>(appComponent, this, 14);
        this.publishedRidersRouteFilterProvider = new ViewModelSupplier<>(appComponent, this, 15);
        this.publishedRidersRouteListProvider = new ViewModelSupplier<>(appComponent, this, 16);
        this.touringRoadListProvider = new ViewModelSupplier<>(appComponent, this, 17);
        this.touringRoadPrefectureProvider = new ViewModelSupplier<>(appComponent, this, 18);
        this.touringRoadTopProvider = new ViewModelSupplier<>(appComponent, this, 19);
    }

    /**
     * Maps each view model's lazy class-key name to its supplier, so a caller can look a view
     * model up by class and the provider builds it only when asked.
     */
    @Override
    public final java.util.Map<Class<?>, javax.inject.Provider<androidx.lifecycle.ViewModel>> getHiltViewModelMap() {
        // Guava's expected-size guard; with the constant 20 the check always passes.
        com.google.common.base.Preconditions.checkArgument(20 >= 0, "expectedSize cannot be negative but was: %s", 20);
        // Sized for exactly the twenty entries put below.
        com.google.common.collect.ImmutableMap.Builder builder = com.google.common.collect.ImmutableMap.builderWithExpectedSize(20);
        // The keys are the lazyClassKeyName strings from the generated LazyMapKey classes, not
        // Class objects; LazyClassKeyMap later matches a requested class to them by name.
        builder.put(AboutThisAppViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, this.aboutThisAppProvider);
        builder.put(BikeBodyTypeSettingViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, this.bikeBodyTypeProvider);
        builder.put(BikeFuelSettingViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, this.bikeFuelProvider);
        builder.put(BikeListEditViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, this.bikeListEditProvider);
        builder.put(BikeModelSearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, this.bikeModelSearchProvider);
        builder.put(BikeVinSettingViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, this.bikeVinProvider);
        builder.put(EmergencyCallBasicInfoSettingViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, this.emergencyCallBasicInfoProvider);
        builder.put(EmergencyCallDebugViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, this.emergencyCallDebugProvider);
        builder.put(EmergencyCallMailSettingViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, this.emergencyCallMailProvider);
        builder.put(EmergencyCallTransferInputViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, this.emergencyCallTransferInputProvider);
        builder.put(EmergencyCallTransferIssueViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, this.emergencyCallTransferIssueProvider);
        builder.put(EmergencyCallViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, this.emergencyCallProvider);
        builder.put(EmergencyHistoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, this.emergencyHistoryProvider);
        builder.put(HlHudUpdateCheckViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, this.hlHudUpdateCheckProvider);
        builder.put(MainBikeRegisterViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, this.mainBikeRegisterProvider);
        builder.put(PublishedRidersRouteFilterViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, this.publishedRidersRouteFilterProvider);
        builder.put(PublishedRidersRouteListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, this.publishedRidersRouteListProvider);
        builder.put(TouringRoadListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, this.touringRoadListProvider);
        builder.put(TouringRoadPrefectureViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, this.touringRoadPrefectureProvider);
        builder.put(TouringRoadTopViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, this.touringRoadTopProvider);
        // buildOrThrow throws IllegalArgumentException if two puts used the same key, so each key
        // name must appear only once.
        com.google.common.collect.ImmutableMap map = builder.buildOrThrow();
        // Wraps the string-keyed map so that lookups by Class<?> work, which matches the declared
        // return type.
        return dagger.internal.LazyClassKeyMap.of(map);
    }

    @Override
    public final java.util.Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // Returns the empty ImmutableMap on every call. This factory adds nothing of its own.
        return com.google.common.collect.ImmutableMap.of();
    }

    /**
     * One Dagger provider for each kind of view model. All twenty share this class and differ only
     * in their index.
     */
    public static final class ViewModelSupplier<T> implements dagger.internal.Provider<T> {

        /**
         * The same AppComponent as factory.component; most cases take their dependencies straight
         * from it.
         */
        public final AppComponent component;
        /**
         * Gives cases 3 and 17 the shared SavedStateHandle. Cases 7, 9, 10, 12 and 16 reach the
         * component through it.
         */
        public final ViewModelFactory factory;
        /**
         * Ranges from 0 to 19. Any other value reaches the default branch and throws an
         * AssertionError that carries the index.
         */
        public final int index;

        public ViewModelSupplier(AppComponent component, ViewModelFactory viewModelFactory, int index) {
            this.component = component;
            this.factory = viewModelFactory;
            this.index = index;
        }

        // The index picks which view model this provider builds.
        @Override
        public final T get() {
            ViewModelFactory factory = this.factory;
            AppComponent component = this.component;
            // The unchecked cast to T holds only if the index matches the view model the caller
            // expects from this provider.
            switch (this.index) {
                case 0:
                    // Cases 0, 1, 2, 5, 15 and 18 take no dependencies, so they use neither
                    // component nor factory.
                    return (T) new AboutThisAppViewModel();
                case 1:
                    return (T) new BikeBodyTypeSettingViewModel();
                case 2:
                    return (T) new BikeFuelSettingViewModel();
                case 3:
                    // Takes the garage use case and the factory's SavedStateHandle.
                    return (T) new BikeListEditViewModel(component.getGarageUseCase(), factory.savedStateHandle);
                case 4:
                    // Makes two provider get calls: one for the model list and one for the model
                    // master data.
                    return (T) new BikeModelSearchViewModel(component.bikeModelListProvider.get(),
                            component.bikeModelMasterProvider.get());
                case 5:
                    return (T) new BikeVinSettingViewModel();
                case 6:
                    // Cases 6 to 9, 11 and 14 each take a value from
                    // emergencyCallButtonStateProvider alongside their use cases.
                    return (T) new EmergencyCallBasicInfoSettingViewModel(
                            component.getEmergencyCallInfoUseCase(), component.emergencyCallButtonStateProvider.get());
                case 7:
                    // Needs seven arguments. The EmergencyHistoryUseCase is built inline around a
                    // new EmergencyHistoryRepository over the DAO from the provider, and case 12
                    // builds its own in the same way, so the two never share one.
                    return (T) new EmergencyCallDebugViewModel(component.getRecentLogRepository(),
                            component.getEmergencyCallInfoUseCase(), component.getEmergencyCallUseCase(),
                            new EmergencyHistoryUseCase(new EmergencyHistoryRepository(factory.component.emergencyHistoryDaoProvider.get())),
                            component.getGarageUseCase(), component.emergencyCallButtonStateProvider.get(), component.sessionProvider.get());
                case 8:
                    return (T) new EmergencyCallMailSettingViewModel(component.getEmergencyCallInfoUseCase(), component.emergencyCallButtonStateProvider.get());
                case 9:
                    // The EmergencyBackupUseCase is assembled inline from a new
                    // EmergencyBackupRepository on the transfer API, plus the garage use case and
                    // the emergency-call info repository. Case 10 repeats the same assembly, so
                    // each view model gets its own use case.
                    return (T) new EmergencyCallTransferInputViewModel(
                            new EmergencyBackupUseCase(new EmergencyBackupRepository(factory.component.emergencyCallTransferApiProvider.get()),
                                    factory.component.getGarageUseCase(), factory.component.getEmergencyCallInfoRepository()),
                            component.getEmergencyCallInfoUseCase(), component.getGarageUseCase(), component.emergencyCallButtonStateProvider.get());
                case 10:
                    return (T) new EmergencyCallTransferIssueViewModel(
                            new EmergencyBackupUseCase(new EmergencyBackupRepository(factory.component.emergencyCallTransferApiProvider.get()),
                                    factory.component.getGarageUseCase(), factory.component.getEmergencyCallInfoRepository()));
                case 11:
                    // Like case 7, takes both the emergency-call use case and the emergency-call
                    // info use case.
                    return (T) new EmergencyCallViewModel(component.getEmergencyCallUseCase(),
                            component.getEmergencyCallInfoUseCase(), component.emergencyCallButtonStateProvider.get());
                case 12:
                    return (T) new EmergencyHistoryViewModel(new EmergencyHistoryUseCase(new EmergencyHistoryRepository(factory.component.emergencyHistoryDaoProvider.get())));
                case 13:
                    // Only this case uses shoeiUpdateRepositoryProvider.
                    return (T) new HlHudUpdateCheckViewModel(component.shoeiUpdateRepositoryProvider.get());
                case 14:
                    return (T) new MainBikeRegisterViewModel(component.getGarageUseCase(), component.emergencyCallButtonStateProvider.get());
                case 15:
                    return (T) new PublishedRidersRouteFilterViewModel();
                case 16:
                    // Combines the published-routes provider with a new RidersRouteShareUseCase
                    // whose repository is built from the app URLs provider.
                    return (T) new PublishedRidersRouteListViewModel(
                            component.publishedRidersRouteProvider.get(),
                            new RidersRouteShareUseCase(new RidersRouteShareRepository(factory.component.appUrlsProvider.get())));
                case 17:
                    // Also gets the factory's SavedStateHandle, the same one that case 3 receives.
                    return (T) new TouringRoadListViewModel(component.touringRoadProvider.get(), factory.savedStateHandle);
                case 18:
                    return (T) new TouringRoadPrefectureViewModel();
                case 19:
                    // Shares touringRoadProvider with case 17 and adds touringSettingProvider.
                    return (T) new TouringRoadTopViewModel(component.touringRoadProvider.get(),
                            component.touringSettingProvider.get());
                default:
                    // Reached only by a supplier built with an index outside 0 to 19, and the
                    // constructor never creates one.
                    throw new AssertionError(index);
            }
        }
    }
}
