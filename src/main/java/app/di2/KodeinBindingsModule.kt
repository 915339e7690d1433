/*
 * Fills a Kodein builder with the app's use cases and a few service types. Calling the module on a
 * Kodein.Builder adds one binding per type, keyed by a TypeReference subclass and fed by a factory
 * object that creator adapts into Kodein's creator lambda. Most entries are Providers, which run
 * their factory on every retrieval. The RestingSpotGuideHelper, CheckInRallySync and
 * OffPeekCampaignTracker entries are Singletons, which run it once for the builder's scope and
 * return the kept result afterwards. UseCaseBindings and the file-level classes at the end hold
 * the key classes. Filling the builder only constructs keys and factory objects; a factory is
 * first called, and creator's cast first applied, when its type is retrieved.
 */
package app.di2

import app.map.overlay.BikeFunctionDispatch
import app.map.overlay.DiProvider
import com.sysazo.local.bike.infra.BiographyDorveRenDetailUseCaseProvider
import com.sysazo.local.bike.infra.AutocompleteUseCaseProvider
import com.sysazo.local.bike.infra.CategoryUseCaseProvider
import com.sysazo.local.bike.infra.DataSettingUseCaseProvider
import com.sysazo.local.bike.infra.EventTrafficUseCaseProvider
import com.sysazo.local.bike.infra.GetBikeModelListUseCaseProvider
import com.sysazo.local.bike.infra.GoogleAdUseCaseProvider
import com.sysazo.local.bike.infra.LegacyGarageMigrationUseCaseProvider
import com.sysazo.local.bike.infra.MapCustomUseCaseProvider
import com.sysazo.local.bike.infra.StorageUseCaseProvider
import com.sysazo.local.bike.presentation.category.sub.SubCategoryFunction
import com.sysazo.local.bike.presentation.debugmenu.DebugMenuDispatchFunction
import com.sysazo.local.bike.presentation.phonenumbersearch.result.PhoneNumberResultDispatcher
import com.sysazo.local.bike.presentation.routesearch.top.compose.RouteSearchTopLambda
import com.sysazo.local.bike.presentation.routespotresult.RoadLinkAdUseCaseFactory
import com.sysazo.local.bike.presentation.savedroute.UserLocationUseCaseFactory
import com.sysazo.local.bike.usecase.GarageProviderFunction
import com.sysazo.local.bike.usecase.MileageProviderFunction
import com.sysazo.local.bike.usecase.TrafficMapProviderFunction
import com.sysazo.local.bike.usecase.UsersProfileProviderFunction
import org.kodein.di.Kodein
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.bindings.Provider
import org.kodein.di.bindings.Singleton
import app.bridge.RestingSpotGuideController
import app.bridge.RestingSpotGuideHelper
import app.campaign.OffPeekCampaignTracker
import app.checkin.rally.CheckInRallySync
import app.normero.NormeroNotifier
import com.sysazo.local.bike.presentation.ridemode.RideModeAutoTransitionManager
import com.sysazo.local.bike.usecase.AddressUseCase
import com.sysazo.local.bike.usecase.ApplicationInformationUseCase
import com.sysazo.local.bike.usecase.ApplicationSettingUseCase
import com.sysazo.local.bike.usecase.AutoTrialUseCase
import com.sysazo.local.bike.usecase.AutocompleteUseCase
import com.sysazo.local.bike.usecase.BiographyDorveRenDetailUseCase
import com.sysazo.local.bike.usecase.BiographyUseCase
import com.sysazo.local.bike.usecase.CategoryUseCase
import com.sysazo.local.bike.usecase.CheckTunnelPassageUseCase
import com.sysazo.local.bike.usecase.CommonLogUseCase
import com.sysazo.local.bike.usecase.DataSettingUseCase
import com.sysazo.local.bike.usecase.DetourRouteAdUseCase
import com.sysazo.local.bike.usecase.DriveInAppMessagingUseCase
import com.sysazo.local.bike.usecase.EmergencyCallInfoUseCase
import com.sysazo.local.bike.usecase.EventTrafficUseCase
import com.sysazo.local.bike.usecase.ExperimentalUseCase
import com.sysazo.local.bike.usecase.FareTableUseCase
import com.sysazo.local.bike.usecase.FavoriteRouteUseCase
import com.sysazo.local.bike.usecase.FeatureCourseUseCase
import com.sysazo.local.bike.usecase.FeatureRoadUseCase
import com.sysazo.local.bike.usecase.FenmeTiaUseCase
import com.sysazo.local.bike.usecase.GarageUseCase
import com.sysazo.local.bike.usecase.GasPriceUseCase
import com.sysazo.local.bike.usecase.GetBikeModelListUseCase
import com.sysazo.local.bike.usecase.GetWindDisasterSectionsUseCase
import com.sysazo.local.bike.usecase.GoogleAdUseCase
import com.sysazo.local.bike.usecase.GroupDriveUseCase
import com.sysazo.local.bike.usecase.InitializeUseCase
import com.sysazo.local.bike.usecase.IntersectionUseCase
import com.sysazo.local.bike.usecase.LegacyGarageMigrationUseCase
import com.sysazo.local.bike.usecase.LegacySpotHistoryMigrationUseCase
import com.sysazo.local.bike.usecase.LogUseCase
import com.sysazo.local.bike.usecase.MapCustomUseCase
import com.sysazo.local.bike.usecase.MapSettingUseCase
import com.sysazo.local.bike.usecase.MediaLogUseCase
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.MileageUseCase
import com.sysazo.local.bike.usecase.MyRouteUseCase
import com.sysazo.local.bike.usecase.NavigationSettingUseCase
import com.sysazo.local.bike.usecase.OpinionUseCase
import com.sysazo.local.bike.usecase.PublishedRidersRouteUseCase
import com.sysazo.local.bike.usecase.RidersRouteShareUseCase
import com.sysazo.local.bike.usecase.RoadLinkAdUseCase
import com.sysazo.local.bike.usecase.RoadTypeUseCase
import com.sysazo.local.bike.usecase.RouteSettingUseCase
import com.sysazo.local.bike.usecase.RouteSpotUseCase
import com.sysazo.local.bike.usecase.RouteUseCase
import com.sysazo.local.bike.usecase.SpotUseCase
import com.sysazo.local.bike.usecase.StargazingUseCase
import com.sysazo.local.bike.usecase.StationUseCase
import com.sysazo.local.bike.usecase.StorageUseCase
import com.sysazo.local.bike.usecase.TouringRoadUseCase
import com.sysazo.local.bike.usecase.TrafficMapUseCase
import com.sysazo.local.bike.usecase.TrafficUseCase
import com.sysazo.local.bike.usecase.TravelInfoUseCase
import com.sysazo.local.bike.usecase.UpdateBikeModelMasterUseCase
import com.sysazo.local.bike.usecase.UserLocationUseCase
import com.sysazo.local.bike.usecase.UsersProfileUseCase
import com.sysazo.local.bike.usecase.WeatherUseCase
import org.kodein.di.TypeReference

/**
 * As a (Kodein.Builder) -> Unit, an instance is used by calling it with the builder to fill, like
 * any function value. It holds no fields, so one instance can fill several builders, and each call
 * builds fresh factory objects for that builder. The annotation only mutes the IDE spelling
 * inspection.
 */
@Suppress("SpellCheckingInspection")
class KodeinBindingsModule :
  (Kodein.Builder) -> Unit {
  /**
   * Each Bind call passes no tag and leaves overrides null, so the key is the type alone and the
   * builder's default override rule applies. Unless the builder allows silent overriding, Kodein
   * rejects a type bound twice, whether by two entries or by a second invoke on the same builder.
   * In every entry both key classes carry the same type argument, so the created type matches the
   * bound one. Entry order has no effect on lookups, because no factory runs while the builder is
   * filled.
   */
  override fun invoke(
    builder: Kodein.Builder
  ): Unit {
    // Every entry follows one shape. A fresh UseCaseBindings key is built only so TT can read
    // its type argument, and the key is then dropped. That type becomes the key handed to Bind.
    // A second, paired key gives the created type inside Provider,
    // and the last argument is the factory that resolution runs. Here the factory is
    // SubCategoryFunction, so trace this key through that class.
    builder.Bind(TT(UseCaseBindings.ApplicationSettingUseCaseBinding()), null, null).with(Provider(builder.contextType, TT(UseCaseBindings.ApplicationSettingUseCaseBinding2()),creator(SubCategoryFunction(1)))
    )
    // MapSetting registers the superType of Binding3 and pairs it with Binding2, not the plain
    // class. Its factory is MapSettingUseCaseFactory.
    builder.Bind(TT(UseCaseBindings.MapSettingUseCaseBinding3()), null, null).with(Provider(builder.contextType, TT(UseCaseBindings.MapSettingUseCaseBinding2()),
        creator(MapSettingUseCaseFactory())
      )
    )
    // A Provider keeps nothing. Each retrieval of NavigationSettingUseCase runs creator and so
    // calls NavigationSettingUseCaseProvider again, and whether two callers share an object
    // depends only on what that factory returns.
    builder.Bind(TT(UseCaseBindings.NavigationSettingUseCaseBinding()), null, null).with(Provider(builder.contextType, TT(UseCaseBindings.NavigationSettingUseCaseBinding2()),creator(NavigationSettingUseCaseProvider()))
    )
    // The member use case is bound in the application's container (ApplicationModule), which the
    // activities' containers extend, since the launcher reads it there: a second binding here
    // would make Kodein refuse to build this container (OverridingException).
    builder.Bind(TT(UseCaseBindings.LegacySpotHistoryMigrationUseCaseBinding()), null, null).with(Provider(builder.contextType, TT(UseCaseBindings.LegacySpotHistoryMigrationUseCaseBinding2()),creator(LegacySpotHistoryMigrationUseCaseProvider()))
    )
    // The factory object, with the number given to its constructor, is built once while invoke
    // runs. That same object is then called for every retrieval of LegacyGarageMigrationUseCase.
    builder.Bind(TT(UseCaseBindings.LegacyGarageMigrationUseCaseBinding()), null, null).with(Provider(builder.contextType, TT(UseCaseBindings.LegacyGarageMigrationUseCaseBinding2()),creator(LegacyGarageMigrationUseCaseProvider(1)))
    )
    // AutoTrialUseCaseProvider has no import, so Kotlin resolves it in this file's package,
    // app.di2. The same holds for every factory named here without an import.
    builder.Bind(TT(UseCaseBindings.AutoTrialUseCaseBinding()), null, null).with(Provider(builder.contextType, TT(UseCaseBindings.AutoTrialUseCaseBinding2()),creator(AutoTrialUseCaseProvider()))
    )
    builder.Bind(TT(UseCaseBindings.AddressUseCaseBinding()), null, null).with(Provider(builder.contextType, TT(UseCaseBindings.AddressUseCaseBinding2()),creator(AddressUseCaseProvider()))
    )
    // creator casts the factory to a one-argument function only inside the lambda it returns. If
    // CategoryUseCaseProvider were not such a function, the ClassCastException would appear at the
    // first lookup of CategoryUseCase, not while the builder is filled.
    builder.Bind(TT(UseCaseBindings.CategoryUseCaseBinding()), null, null).with(Provider(builder.contextType, TT(UseCaseBindings.CategoryUseCaseBinding2()),
        creator(CategoryUseCaseProvider(1))
      )
    )
    builder.Bind(TT(UseCaseBindings.SpotUseCaseBinding()), null, null).with(Provider(builder.contextType, TT(UseCaseBindings.SpotUseCaseBinding2()),creator(SpotUseCaseProvider()))
    )
    // FenmeTia is produced by DebugMenuDispatchFunction, so follow that class when tracing this
    // key.
    builder.Bind(TT(UseCaseBindings.FenmeTiaUseCaseBinding()), null, null).with(Provider(builder.contextType, TT(UseCaseBindings.FenmeTiaUseCaseBinding2()),creator(DebugMenuDispatchFunction(1)))
    )
    // This factory comes from the usecase package rather than infra. For the binding, only its
    // behaviour as a function called with the binding receiver counts.
    builder.Bind(TT(UseCaseBindings.TrafficMapUseCaseBinding()), null, null).with(Provider(builder.contextType, TT(UseCaseBindings.TrafficMapUseCaseBinding2()),creator(TrafficMapProviderFunction(1)))
    )
    // Station is produced by StationUseCaseFactory.
    builder.Bind(TT(UseCaseBindings.StationUseCaseBinding()), null, null).with(Provider(builder.contextType, TT(UseCaseBindings.StationUseCaseBinding2()),creator(StationUseCaseFactory()))
    )
    // Here the created-type key is RouteSettingUseCaseBinding3. RouteSettingUseCaseBinding2, with
    // the same type argument, is declared at file level below rather than inside UseCaseBindings.
    builder.Bind(TT(UseCaseBindings.RouteSettingUseCaseBinding()), null, null).with(Provider(builder.contextType, TT(UseCaseBindings.RouteSettingUseCaseBinding3()),creator(RouteSettingUseCaseProvider()))
    )
    builder.Bind(TT(UseCaseBindings.DataSettingUseCaseBinding()), null, null).with(Provider(builder.contextType, TT(UseCaseBindings.DataSettingUseCaseBinding2()),creator(DataSettingUseCaseProvider(1)))
    )
    builder.Bind(TT(UseCaseBindings.RouteSpotUseCaseBinding()), null, null).with(Provider(builder.contextType, TT(UseCaseBindings.RouteSpotUseCaseBinding2()),creator(RouteSpotUseCaseProvider()))
    )
    builder.Bind(TT(UseCaseBindings.AutocompleteUseCaseBinding()), null, null).with(Provider(builder.contextType, TT(UseCaseBindings.AutocompleteUseCaseBinding2()),creator(AutocompleteUseCaseProvider(1)))
    )
    builder.Bind(TT(UseCaseBindings.WeatherUseCaseBinding()), null, null).with(Provider(builder.contextType, TT(UseCaseBindings.WeatherUseCaseBinding2()),creator(WeatherUseCaseProvider()))
    )
    // StargazingUseCase is built by a class from a presentation package. Like every imported
    // factory here, it is reached only through creator's cast and is called with the binding
    // receiver as its single argument.
    builder.Bind(TT(UseCaseBindings.StargazingUseCaseBinding()), null, null).with(Provider(builder.contextType, TT(UseCaseBindings.StargazingUseCaseBinding2()),creator(RouteSearchTopLambda(1)))
    )
    // CheckTunnelPassageUseCase is likewise produced by a presentation-package class, constructed
    // once here with its number.
    builder.Bind(TT(UseCaseBindings.CheckTunnelPassageUseCaseBinding()), null, null).with(Provider(builder.contextType, TT(UseCaseBindings.CheckTunnelPassageUseCaseBinding2()),creator(PhoneNumberResultDispatcher(1)))
    )
    builder.Bind(TT(UseCaseBindings.GetWindDisasterSectionsUseCaseBinding()), null, null).with(Provider(builder.contextType, TT(UseCaseBindings.GetWindDisasterSectionsUseCaseBinding2()),creator(GetWindDisasterSectionsUseCaseFactory()))
    )
    // From here on many entries reverse the pairing: the class with the "2" suffix supplies the
    // key registered with Bind, and the plain class supplies the key passed to
    // Provider. Keep each entry's orientation when editing, because swapping the two
    // changes which type gets registered.
    builder.Bind(TT(UseCaseBindings.InitializeUseCaseBinding2()), null, null).with(Provider(builder.contextType, TT(UseCaseBindings.InitializeUseCaseBinding()),creator(InitializeUseCaseProvider()))
    )
    builder.Bind(TT(UseCaseBindings.ApplicationInformationUseCaseBinding2()), null, null).with(Provider(builder.contextType, TT(UseCaseBindings.ApplicationInformationUseCaseBinding()),creator(ApplicationInformationUseCaseProvider()))
    )
    // TravelInfoUseCase also has TravelInfoUseCaseBinding3 at file level. A lookup through that
    // key reaches this Provider entry, since all three classes carry the same type argument.
    builder.Bind(TT(UseCaseBindings.TravelInfoUseCaseBinding2()), null, null).with(Provider(builder.contextType, TT(UseCaseBindings.TravelInfoUseCaseBinding()),creator(TravelInfoUseCaseProvider()))
    )
    // Unlike its neighbours, this entry is a Singleton rather than a Provider. Singleton also
    // takes builder.scope, and a null ref maker and the sync flag before the provider. Converting
    // an entry between the two kinds means adding or dropping those arguments.
    builder.Bind(TT(UseCaseBindings.ServiceBinding17()), null, null).with(Singleton(builder.scope, builder.contextType, TT(UseCaseBindings.ServiceBinding25()), null, true,
        creator(SpotRepositoryProvider2())
      )
    )
    // This controller entry is a Provider, while the RestingSpotGuideHelper entry just above is a
    // Singleton. Each controller retrieval makes a fresh call to PlanningUseCaseProvider, but the
    // helper is built once for the scope and then shared. In the Singleton entries, the null ref
    // maker selects Kodein's default strong reference, so the instance lives as long as its scope.
    // The sync flag set to true makes concurrent first retrievals build only one instance.
    builder.Bind(TT(UseCaseBindings.ServiceBinding18()), null, null).with(Provider(builder.contextType, TT(UseCaseBindings.ServiceBinding6()),creator(PlanningUseCaseProvider()))
    )
    // This entry has the same Singleton form as ServiceBinding17, with the scope and the null
    // ref maker.
    builder.Bind(TT(UseCaseBindings.ServiceBinding19()), null, null).with(Singleton(builder.scope, builder.contextType, TT(UseCaseBindings.ServiceBinding27()), null, true,
        creator(TravelInfoServiceFactory())
      )
    )
    // The CheckInRallySync Singleton above takes builder.scope like the helper entry, so both are
    // cached in the same scope. This entry returns to the Provider form.
    builder.Bind(TT(UseCaseBindings.OpinionUseCaseBinding2()), null, null).with(Provider(builder.contextType, TT(UseCaseBindings.OpinionUseCaseBinding()),creator(OpinionUseCaseFactory()))
    )
    builder.Bind(TT(UseCaseBindings.TrafficUseCaseBinding2()), null, null).with(Provider(builder.contextType, TT(UseCaseBindings.TrafficUseCaseBinding()),creator(TrafficUseCaseProvider()))
    )
    builder.Bind(TT(UseCaseBindings.MileageUseCaseBinding2()), null, null).with(Provider(builder.contextType, TT(UseCaseBindings.MileageUseCaseBinding()),creator(MileageProviderFunction(1)))
    )
    builder.Bind(TT(UseCaseBindings.MediaLogUseCaseBinding2()), null, null).with(Provider(builder.contextType, TT(UseCaseBindings.MediaLogUseCaseBinding()),creator(MediaLogUseCaseProvider()))
    )
    builder.Bind(TT(UseCaseBindings.RoadLinkAdUseCaseBinding2()), null, null).with(Provider(builder.contextType, TT(UseCaseBindings.RoadLinkAdUseCaseBinding()),creator(RoadLinkAdUseCaseFactory(1)))
    )
    // LogUseCase has no suffix-free key. Binding3 is bound and Binding2 is created, in the same
    // orientation as the MapSetting entry.
    builder.Bind(TT(UseCaseBindings.LogUseCaseBinding3()), null, null).with(Provider(builder.contextType, TT(UseCaseBindings.LogUseCaseBinding2()),creator(LogUseCaseProvider()))
    )
    // From this entry on, the suffix-free class is again the bound key, except for Experimental,
    // the service keys and the run from FeatureRoad to EventTraffic.
    builder.Bind(TT(UseCaseBindings.UserLocationUseCaseBinding()), null, null).with(Provider(builder.contextType, TT(UseCaseBindings.UserLocationUseCaseBinding2()),creator(UserLocationUseCaseFactory(1)))
    )
    builder.Bind(TT(UseCaseBindings.GroupDriveUseCaseBinding()), null, null).with(Provider(builder.contextType, TT(UseCaseBindings.GroupDriveUseCaseBinding2()),creator(GroupDriveUseCaseProvider()))
    )
    builder.Bind(TT(UseCaseBindings.StorageUseCaseBinding()), null, null).with(Provider(builder.contextType, TT(UseCaseBindings.StorageUseCaseBinding2()),creator(StorageUseCaseProvider(1)))
    )
    // DriveInAppMessagingProvider and GasPriceProvider take a number but have no import. Unlike
    // the other numbered factories, they are therefore found in app.di2.
    builder.Bind(TT(UseCaseBindings.DriveInAppMessagingUseCaseBinding()), null, null).with(Provider(builder.contextType, TT(UseCaseBindings.DriveInAppMessagingUseCaseBinding2()),creator(DriveInAppMessagingProvider(0)))
    )
    builder.Bind(TT(UseCaseBindings.GasPriceUseCaseBinding()), null, null).with(Provider(builder.contextType, TT(UseCaseBindings.GasPriceUseCaseBinding2()),creator(GasPriceProvider(0)))
    )
    builder.Bind(TT(UseCaseBindings.GoogleAdUseCaseBinding()), null, null).with(Provider(builder.contextType, TT(UseCaseBindings.GoogleAdUseCaseBinding2()),creator(GoogleAdUseCaseProvider(1)))
    )
    // The manager's keys end in ManagerBinding rather than UseCaseBinding but follow the same
    // pattern. As a Provider, the container does not keep the manager between lookups.
    builder.Bind(TT(UseCaseBindings.RideModeAutoTransitionManagerBinding()), null, null).with(Provider(builder.contextType, TT(UseCaseBindings.RideModeAutoTransitionManagerBinding2()),creator(RideModeAutoTransitionProvider()))
    )
    builder.Bind(TT(UseCaseBindings.CommonLogUseCaseBinding()), null, null).with(Provider(builder.contextType, TT(UseCaseBindings.CommonLogUseCaseBinding2()),creator(CommonLogUseCaseProvider()))
    )
    // ExperimentalUseCase is bound through its suffix-2 class and created through its suffix-3
    // class; neither is suffix-free.
    builder.Bind(TT(UseCaseBindings.ExperimentalUseCaseBinding2()), null, null).with(Provider(builder.contextType, TT(UseCaseBindings.ExperimentalUseCaseBinding3()),creator(ExperimentalUseCaseProvider()))
    )
    // NormeroNotifier is bound through ServiceBinding13 and created through ServiceBinding22.
    // Unlike the OffPeekCampaignTracker entry that follows, it is a Provider, so the container
    // does not keep the notifier.
    builder.Bind(TT(UseCaseBindings.ServiceBinding13()), null, null).with(Provider(builder.contextType, TT(UseCaseBindings.ServiceBinding22()),creator(UseCaseProvider()))
    )
    // This entry has the same Singleton form as ServiceBinding17, with the scope and the null
    // ref maker.
    builder.Bind(TT(UseCaseBindings.ServiceBinding14()), null, null).with(Singleton(builder.scope, builder.contextType, TT(UseCaseBindings.ServiceBinding31()), null, true,
        creator(AdapterProvider())
      )
    )
    // OffPeekCampaignTracker above is the last Singleton. Every entry from here to the end is a
    // Provider.
    builder.Bind(TT(UseCaseBindings.MyRouteUseCaseBinding()), null, null).with(Provider(builder.contextType, TT(UseCaseBindings.MyRouteUseCaseBinding2()),creator(MyRouteUseCaseProvider()))
    )
    builder.Bind(TT(UseCaseBindings.FavoriteRouteUseCaseBinding()), null, null).with(Provider(builder.contextType, TT(UseCaseBindings.FavoriteRouteUseCaseBinding2()),creator(FavoriteRouteUseCaseProvider()))
    )
    // Despite its name, PublishedRidersRouteUseCaseModule is handed to creator like the other
    // factories, so it has to be callable as a one-argument function.
    builder.Bind(TT(UseCaseBindings.PublishedRidersRouteUseCaseBinding()), null, null).with(Provider(builder.contextType, TT(UseCaseBindings.PublishedRidersRouteUseCaseBinding2()),creator(PublishedRidersRouteUseCaseModule()))
    )
    builder.Bind(TT(UseCaseBindings.RidersRouteShareUseCaseBinding()), null, null).with(Provider(builder.contextType, TT(UseCaseBindings.RidersRouteShareUseCaseBinding2()),creator(RidersRouteShareUseCaseFactory()))
    )
    builder.Bind(TT(UseCaseBindings.TouringRoadUseCaseBinding()), null, null).with(Provider(builder.contextType, TT(UseCaseBindings.TouringRoadUseCaseBinding2()),creator(TouringRoadUseCaseFactory()))
    )
    // FeatureRoad opens a run, ending at EventTraffic, that binds the suffix-2 class and creates
    // the suffix-free one. FeatureRoadUseCaseProvider takes 0 and, having no import, is in
    // app.di2.
    builder.Bind(TT(UseCaseBindings.FeatureRoadUseCaseBinding2()), null, null).with(Provider(builder.contextType, TT(UseCaseBindings.FeatureRoadUseCaseBinding()),creator(FeatureRoadUseCaseProvider(0)))
    )
    builder.Bind(TT(UseCaseBindings.IntersectionUseCaseBinding2()), null, null).with(Provider(builder.contextType, TT(UseCaseBindings.IntersectionUseCaseBinding()),creator(IntersectionUseCaseProvider()))
    )
    builder.Bind(TT(UseCaseBindings.DetourRouteAdUseCaseBinding2()), null, null).with(Provider(builder.contextType, TT(UseCaseBindings.DetourRouteAdUseCaseBinding()),creator(DetourRouteAdUseCaseProvider()))
    )
    builder.Bind(TT(UseCaseBindings.FareTableUseCaseBinding2()), null, null).with(Provider(builder.contextType, TT(UseCaseBindings.FareTableUseCaseBinding()),creator(FareTableUseCaseProvider()))
    )
    builder.Bind(TT(UseCaseBindings.FeatureCourseUseCaseBinding2()), null, null).with(Provider(builder.contextType, TT(UseCaseBindings.FeatureCourseUseCaseBinding()),creator(FeatureCourseUseCaseProvider()))
    )
    builder.Bind(TT(UseCaseBindings.RouteUseCaseBinding2()), null, null).with(Provider(builder.contextType, TT(UseCaseBindings.RouteUseCaseBinding()),creator(RouteUseCaseFactory()))
    )
    builder.Bind(TT(UseCaseBindings.RoadTypeUseCaseBinding2()), null, null).with(Provider(builder.contextType, TT(UseCaseBindings.RoadTypeUseCaseBinding()),creator(RoadTypeUseCaseProvider()))
    )
    // EventTrafficUseCaseProvider comes from infra with constructor number 2 and ends the reversed
    // run. MapCustom below binds the suffix-free class again.
    builder.Bind(TT(UseCaseBindings.EventTrafficUseCaseBinding2()), null, null).with(Provider(builder.contextType, TT(UseCaseBindings.EventTrafficUseCaseBinding()),
        creator(EventTrafficUseCaseProvider(2))
      )
    )
    builder.Bind(TT(UseCaseBindings.MapCustomUseCaseBinding()), null, null).with(Provider(builder.contextType, TT(UseCaseBindings.MapCustomUseCaseBinding2()),creator(MapCustomUseCaseProvider(1)))
    )
    // GarageUseCase has a third key, GarageUseCaseBinding3, at file level. Because it carries the
    // same type argument, it reaches this same Provider.
    builder.Bind(TT(UseCaseBindings.GarageUseCaseBinding()), null, null).with(Provider(builder.contextType, TT(UseCaseBindings.GarageUseCaseBinding2()),creator(GarageProviderFunction(1)))
    )
    builder.Bind(TT(UseCaseBindings.UsersProfileUseCaseBinding()), null, null).with(Provider(builder.contextType, TT(UseCaseBindings.UsersProfileUseCaseBinding2()),creator(UsersProfileProviderFunction(1)))
    )
    // Here creator receives a callable reference instead of a factory instance. It goes through
    // the same cast, so provideComponent must be usable as a one-argument function taking the
    // binding receiver.
    builder.Bind(TT(UseCaseBindings.EmergencyCallInfoUseCaseBinding()), null, null).with(Provider(builder.contextType, TT(UseCaseBindings.EmergencyCallInfoUseCaseBinding2()),creator(DiProvider::provideComponent))
    )
    // UpdateBikeModelMasterUseCase is built by BikeFunctionDispatch from app.map.overlay,
    // constructed once here with 2 and called on each retrieval.
    builder.Bind(TT(UseCaseBindings.UpdateBikeModelMasterUseCaseBinding()), null, null).with(Provider(builder.contextType, TT(UseCaseBindings.UpdateBikeModelMasterUseCaseBinding2()),
        creator(BikeFunctionDispatch(2))
      )
    )
    builder.Bind(TT(UseCaseBindings.GetBikeModelListUseCaseBinding()), null, null).with(Provider(builder.contextType, TT(UseCaseBindings.GetBikeModelListUseCaseBinding2()),creator(GetBikeModelListUseCaseProvider(1)))
    )
    builder.Bind(TT(UseCaseBindings.BiographyUseCaseBinding()), null, null).with(Provider(builder.contextType, TT(UseCaseBindings.BiographyUseCaseBinding2()),creator(BiographyUseCaseProvider()))
    )
    // This is the last entry. BiographyDorveRenDetailUseCaseProvider comes from infra and is built
    // once with 2; after it, invoke returns with the builder holding all these bindings.
    builder.Bind(TT(UseCaseBindings.BiographyDorveRenDetailUseCaseBinding()), null, null).with(Provider(builder.contextType, TT(UseCaseBindings.BiographyDorveRenDetailUseCaseBinding2()),
        creator(BiographyDorveRenDetailUseCaseProvider(2))
      )
    )
  }

  /**
   * Several providers are merged dispatch functions ((Any?) -> Any?) or take the binding under
   * another of Kodein's receiver types (SubCategoryFunction names the JVM's Function1): this types
   * each one as the creator a binding takes. The cast fails if the provider builds another type
   * than the key names.
   */
  @Suppress("UNCHECKED_CAST")
  private fun <T> creator(provider: Any): NoArgSimpleBindingKodein<Any>.() -> T =
    { (provider as (Any?) -> Any?)(this) as T }
}

/**
 * The type keys of the use-case module (KodeinBindingsModule): each key carries only its type
 * argument, the use case (or the service held for the activity) that the binding registers or creates.
 */
object UseCaseBindings {
    /**
     * TT reads the type argument fixed in a TypeReference subclass's declared superclass, which
     * survives erasure at runtime. The resulting token compares by that type alone. Two classes
     * such as AddressUseCaseBinding and AddressUseCaseBinding2 therefore name the same key, and
     * either one reaches the same binding.
     */
    class AddressUseCaseBinding : TypeReference<AddressUseCase>()
    class AddressUseCaseBinding2 : TypeReference<AddressUseCase>()
    class ApplicationInformationUseCaseBinding : TypeReference<ApplicationInformationUseCase>()
    class ApplicationInformationUseCaseBinding2 : TypeReference<ApplicationInformationUseCase>()
    class ApplicationSettingUseCaseBinding : TypeReference<ApplicationSettingUseCase>()
    class ApplicationSettingUseCaseBinding2 : TypeReference<ApplicationSettingUseCase>()
    class AutoTrialUseCaseBinding : TypeReference<AutoTrialUseCase>()
    class AutoTrialUseCaseBinding2 : TypeReference<AutoTrialUseCase>()
    class AutocompleteUseCaseBinding : TypeReference<AutocompleteUseCase>()
    class AutocompleteUseCaseBinding2 : TypeReference<AutocompleteUseCase>()
    class BiographyDorveRenDetailUseCaseBinding : TypeReference<BiographyDorveRenDetailUseCase>()
    class BiographyDorveRenDetailUseCaseBinding2 : TypeReference<BiographyDorveRenDetailUseCase>()
    class BiographyUseCaseBinding : TypeReference<BiographyUseCase>()
    class BiographyUseCaseBinding2 : TypeReference<BiographyUseCase>()
    class CategoryUseCaseBinding : TypeReference<CategoryUseCase>()
    class CategoryUseCaseBinding2 : TypeReference<CategoryUseCase>()
    class CheckTunnelPassageUseCaseBinding : TypeReference<CheckTunnelPassageUseCase>()
    class CheckTunnelPassageUseCaseBinding2 : TypeReference<CheckTunnelPassageUseCase>()
    class CommonLogUseCaseBinding : TypeReference<CommonLogUseCase>()
    class CommonLogUseCaseBinding2 : TypeReference<CommonLogUseCase>()
    class DataSettingUseCaseBinding : TypeReference<DataSettingUseCase>()
    class DataSettingUseCaseBinding2 : TypeReference<DataSettingUseCase>()
    class DetourRouteAdUseCaseBinding : TypeReference<DetourRouteAdUseCase>()
    class DetourRouteAdUseCaseBinding2 : TypeReference<DetourRouteAdUseCase>()
    class DriveInAppMessagingUseCaseBinding : TypeReference<DriveInAppMessagingUseCase>()
    class DriveInAppMessagingUseCaseBinding2 : TypeReference<DriveInAppMessagingUseCase>()
    class EmergencyCallInfoUseCaseBinding : TypeReference<EmergencyCallInfoUseCase>()
    class EmergencyCallInfoUseCaseBinding2 : TypeReference<EmergencyCallInfoUseCase>()
    class EventTrafficUseCaseBinding : TypeReference<EventTrafficUseCase>()
    class EventTrafficUseCaseBinding2 : TypeReference<EventTrafficUseCase>()
    /**
     * ExperimentalUseCase has only suffix-2 and suffix-3 classes. invoke binds Binding2 and
     * creates Binding3.
     */
    class ExperimentalUseCaseBinding2 : TypeReference<ExperimentalUseCase>()
    class ExperimentalUseCaseBinding3 : TypeReference<ExperimentalUseCase>()
    class FareTableUseCaseBinding : TypeReference<FareTableUseCase>()
    class FareTableUseCaseBinding2 : TypeReference<FareTableUseCase>()
    class FavoriteRouteUseCaseBinding : TypeReference<FavoriteRouteUseCase>()
    class FavoriteRouteUseCaseBinding2 : TypeReference<FavoriteRouteUseCase>()
    class FeatureCourseUseCaseBinding : TypeReference<FeatureCourseUseCase>()
    class FeatureCourseUseCaseBinding2 : TypeReference<FeatureCourseUseCase>()
    class FeatureRoadUseCaseBinding : TypeReference<FeatureRoadUseCase>()
    class FeatureRoadUseCaseBinding2 : TypeReference<FeatureRoadUseCase>()
    class FenmeTiaUseCaseBinding : TypeReference<FenmeTiaUseCase>()
    class FenmeTiaUseCaseBinding2 : TypeReference<FenmeTiaUseCase>()
    class GarageUseCaseBinding : TypeReference<GarageUseCase>()
    class GarageUseCaseBinding2 : TypeReference<GarageUseCase>()
    class GasPriceUseCaseBinding : TypeReference<GasPriceUseCase>()
    class GasPriceUseCaseBinding2 : TypeReference<GasPriceUseCase>()
    class GetBikeModelListUseCaseBinding : TypeReference<GetBikeModelListUseCase>()
    class GetBikeModelListUseCaseBinding2 : TypeReference<GetBikeModelListUseCase>()
    class GetWindDisasterSectionsUseCaseBinding : TypeReference<GetWindDisasterSectionsUseCase>()
    class GetWindDisasterSectionsUseCaseBinding2 : TypeReference<GetWindDisasterSectionsUseCase>()
    class GoogleAdUseCaseBinding : TypeReference<GoogleAdUseCase>()
    class GoogleAdUseCaseBinding2 : TypeReference<GoogleAdUseCase>()
    class GroupDriveUseCaseBinding : TypeReference<GroupDriveUseCase>()
    class GroupDriveUseCaseBinding2 : TypeReference<GroupDriveUseCase>()
    /**
     * invoke uses InitializeUseCaseBinding2 as the bound key and this suffix-free class as the
     * created type.
     */
    class InitializeUseCaseBinding : TypeReference<InitializeUseCase>()
    class InitializeUseCaseBinding2 : TypeReference<InitializeUseCase>()
    class IntersectionUseCaseBinding : TypeReference<IntersectionUseCase>()
    class IntersectionUseCaseBinding2 : TypeReference<IntersectionUseCase>()
    class LegacyGarageMigrationUseCaseBinding : TypeReference<LegacyGarageMigrationUseCase>()
    class LegacyGarageMigrationUseCaseBinding2 : TypeReference<LegacyGarageMigrationUseCase>()
    class LegacySpotHistoryMigrationUseCaseBinding : TypeReference<LegacySpotHistoryMigrationUseCase>()
    class LegacySpotHistoryMigrationUseCaseBinding2 : TypeReference<LegacySpotHistoryMigrationUseCase>()
    /**
     * LogUseCase has only Binding2 and Binding3. Its entry binds Binding3, the reverse of the
     * Experimental pair.
     */
    class LogUseCaseBinding2 : TypeReference<LogUseCase>()
    class LogUseCaseBinding3 : TypeReference<LogUseCase>()
    class MapCustomUseCaseBinding : TypeReference<MapCustomUseCase>()
    class MapCustomUseCaseBinding2 : TypeReference<MapCustomUseCase>()
    /**
     * MapSettingUseCase likewise has no suffix-free class. Its entry binds Binding3 and creates
     * Binding2, as the Log entry does.
     */
    class MapSettingUseCaseBinding2 : TypeReference<MapSettingUseCase>()
    class MapSettingUseCaseBinding3 : TypeReference<MapSettingUseCase>()
    class MediaLogUseCaseBinding : TypeReference<MediaLogUseCase>()
    class MediaLogUseCaseBinding2 : TypeReference<MediaLogUseCase>()
    class MemberUseCaseBinding : TypeReference<MemberUseCase>()
    class MemberUseCaseBinding3 : TypeReference<MemberUseCase>()
    class MileageUseCaseBinding : TypeReference<MileageUseCase>()
    class MileageUseCaseBinding2 : TypeReference<MileageUseCase>()
    class MyRouteUseCaseBinding : TypeReference<MyRouteUseCase>()
    class MyRouteUseCaseBinding2 : TypeReference<MyRouteUseCase>()
    class NavigationSettingUseCaseBinding : TypeReference<NavigationSettingUseCase>()
    class NavigationSettingUseCaseBinding2 : TypeReference<NavigationSettingUseCase>()
    class OpinionUseCaseBinding : TypeReference<OpinionUseCase>()
    class OpinionUseCaseBinding2 : TypeReference<OpinionUseCase>()
    class PublishedRidersRouteUseCaseBinding : TypeReference<PublishedRidersRouteUseCase>()
    class PublishedRidersRouteUseCaseBinding2 : TypeReference<PublishedRidersRouteUseCase>()
    /**
     * The manager pair is named after the class rather than after a use case, but is used exactly
     * like the use-case pairs.
     */
    class RideModeAutoTransitionManagerBinding : TypeReference<RideModeAutoTransitionManager>()
    class RideModeAutoTransitionManagerBinding2 : TypeReference<RideModeAutoTransitionManager>()
    class RidersRouteShareUseCaseBinding : TypeReference<RidersRouteShareUseCase>()
    class RidersRouteShareUseCaseBinding2 : TypeReference<RidersRouteShareUseCase>()
    class RoadLinkAdUseCaseBinding : TypeReference<RoadLinkAdUseCase>()
    class RoadLinkAdUseCaseBinding2 : TypeReference<RoadLinkAdUseCase>()
    class RoadTypeUseCaseBinding : TypeReference<RoadTypeUseCase>()
    class RoadTypeUseCaseBinding2 : TypeReference<RoadTypeUseCase>()
    /**
     * RouteSettingUseCase's Binding2 is declared at file level. invoke binds this class and
     * creates Binding3.
     */
    class RouteSettingUseCaseBinding : TypeReference<RouteSettingUseCase>()
    class RouteSettingUseCaseBinding3 : TypeReference<RouteSettingUseCase>()
    class RouteSpotUseCaseBinding : TypeReference<RouteSpotUseCase>()
    class RouteSpotUseCaseBinding2 : TypeReference<RouteSpotUseCase>()
    class RouteUseCaseBinding : TypeReference<RouteUseCase>()
    class RouteUseCaseBinding2 : TypeReference<RouteUseCase>()
    /**
     * The numbered service keys pair up by type: 13 with 22, 14 with 31, 17 with 25, 18 with 6 and
     * 19 with 27. In each pair the first is the bound key and the second the created type.
     */
    class ServiceBinding13 : TypeReference<NormeroNotifier>()
    class ServiceBinding14 : TypeReference<OffPeekCampaignTracker>()
    /**
     * RestingSpotGuideHelper is the Singleton bound through this key. ServiceBinding25 and the
     * file-level ServiceBinding29 carry the same type.
     */
    class ServiceBinding17 : TypeReference<RestingSpotGuideHelper>()
    class ServiceBinding18 : TypeReference<RestingSpotGuideController>()
    class ServiceBinding19 : TypeReference<CheckInRallySync>()
    class ServiceBinding22 : TypeReference<NormeroNotifier>()
    class ServiceBinding25 : TypeReference<RestingSpotGuideHelper>()
    class ServiceBinding27 : TypeReference<CheckInRallySync>()
    class ServiceBinding31 : TypeReference<OffPeekCampaignTracker>()
    /**
     * ServiceBinding6 is the created-type key for the controller entry bound with
     * ServiceBinding18. It sorts after ServiceBinding31 because the object lists classes in string
     * order of their names.
     */
    class ServiceBinding6 : TypeReference<RestingSpotGuideController>()
    class SpotUseCaseBinding : TypeReference<SpotUseCase>()
    class SpotUseCaseBinding2 : TypeReference<SpotUseCase>()
    class StargazingUseCaseBinding : TypeReference<StargazingUseCase>()
    class StargazingUseCaseBinding2 : TypeReference<StargazingUseCase>()
    class StationUseCaseBinding : TypeReference<StationUseCase>()
    class StationUseCaseBinding2 : TypeReference<StationUseCase>()
    class StorageUseCaseBinding : TypeReference<StorageUseCase>()
    class StorageUseCaseBinding2 : TypeReference<StorageUseCase>()
    class TouringRoadUseCaseBinding : TypeReference<TouringRoadUseCase>()
    class TouringRoadUseCaseBinding2 : TypeReference<TouringRoadUseCase>()
    class TrafficMapUseCaseBinding : TypeReference<TrafficMapUseCase>()
    class TrafficMapUseCaseBinding2 : TypeReference<TrafficMapUseCase>()
    class TrafficUseCaseBinding : TypeReference<TrafficUseCase>()
    class TrafficUseCaseBinding2 : TypeReference<TrafficUseCase>()
    /**
     * TravelInfoUseCase has a third key, TravelInfoUseCaseBinding3, declared at file level.
     */
    class TravelInfoUseCaseBinding : TypeReference<TravelInfoUseCase>()
    class TravelInfoUseCaseBinding2 : TypeReference<TravelInfoUseCase>()
    class UpdateBikeModelMasterUseCaseBinding : TypeReference<UpdateBikeModelMasterUseCase>()
    class UpdateBikeModelMasterUseCaseBinding2 : TypeReference<UpdateBikeModelMasterUseCase>()
    class UserLocationUseCaseBinding : TypeReference<UserLocationUseCase>()
    class UserLocationUseCaseBinding2 : TypeReference<UserLocationUseCase>()
    class UsersProfileUseCaseBinding : TypeReference<UsersProfileUseCase>()
    class UsersProfileUseCaseBinding2 : TypeReference<UsersProfileUseCase>()
    /**
     * WeatherUseCase's pair closes the object in the same name order. Its entry binds the
     * suffix-free class and creates Binding2.
     */
    class WeatherUseCaseBinding : TypeReference<WeatherUseCase>()
    class WeatherUseCaseBinding2 : TypeReference<WeatherUseCase>()
}

/** Keys the use-case providers look their dependencies up with; each carries only its type argument. */
class GarageUseCaseBinding3 : TypeReference<GarageUseCase>()
/**
 * invoke registers no MemberUseCase. A lookup with this key succeeds only if another binding in
 * the same container provides that type.
 */
class MemberUseCaseBinding2 : TypeReference<MemberUseCase>()
/**
 * This key carries the same type as the RouteSetting entry's keys, so a lookup through it resolves
 * that Provider and calls RouteSettingUseCaseProvider again.
 */
class RouteSettingUseCaseBinding2 : TypeReference<RouteSettingUseCase>()
/**
 * This key carries the same type as ServiceBinding17, so lookups through it reach the Singleton
 * and get the one helper kept for the scope.
 */
class ServiceBinding29 : TypeReference<RestingSpotGuideHelper>()
/**
 * This key carries the same type as the TravelInfo entry's keys, so each lookup through it runs
 * TravelInfoUseCaseProvider anew.
 */
class TravelInfoUseCaseBinding3 : TypeReference<TravelInfoUseCase>()
