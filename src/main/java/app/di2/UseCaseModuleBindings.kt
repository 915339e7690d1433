/*
 * Fills a Kodein.Builder with the use-case layer: invoke adds one binding per type, for the use
 * cases plus RideModeAutoTransitionManager and CheckInRallySync. Every binding except
 * CheckInRallySync's is a provider; that one is a singleton, built by its factory on the first
 * lookup and then kept by that container. No lambda runs while the container is built. Each lambda
 * runs at a lookup, and each instance() inside it is resolved then, by the type of the constructor
 * parameter it fills. So every dependency has to be bound somewhere in the finished container, or
 * that lookup throws.
 */
package app.di2

import app.checkin.rally.CheckInRallySync
import com.sysazo.local.bike.infra.database.garage.GarageDatabase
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
import com.sysazo.local.bike.usecase.FenmeTiaUseCase
import com.sysazo.local.bike.usecase.DetourRouteAdUseCase
import com.sysazo.local.bike.usecase.DriveInAppMessagingUseCase
import com.sysazo.local.bike.usecase.EmergencyCallInfoUseCase
import com.sysazo.local.bike.usecase.EventTrafficUseCase
import com.sysazo.local.bike.usecase.ExperimentalUseCase
import com.sysazo.local.bike.usecase.FavoriteRouteUseCase
import com.sysazo.local.bike.usecase.FareTableUseCase
import com.sysazo.local.bike.usecase.FeatureRoadUseCase
import com.sysazo.local.bike.usecase.IntersectionUseCase
import com.sysazo.local.bike.usecase.StationUseCase
import com.sysazo.local.bike.usecase.GarageUseCase
import com.sysazo.local.bike.usecase.GasPriceUseCase
import com.sysazo.local.bike.usecase.GetBikeModelListUseCase
import com.sysazo.local.bike.usecase.GetWindDisasterSectionsUseCase
import com.sysazo.local.bike.usecase.GoogleAdUseCase
import com.sysazo.local.bike.usecase.GroupDriveUseCase
import com.sysazo.local.bike.usecase.InitializeUseCase
import com.sysazo.local.bike.usecase.LegacyGarageMigrationUseCase
import com.sysazo.local.bike.usecase.LegacySpotHistoryMigrationUseCase
import com.sysazo.local.bike.usecase.LogUseCase
import com.sysazo.local.bike.usecase.MapCustomUseCase
import com.sysazo.local.bike.usecase.MapSettingUseCase
import com.sysazo.local.bike.usecase.MediaLogUseCase
import com.sysazo.local.bike.usecase.MileageUseCase
import com.sysazo.local.bike.usecase.MyDataUseCase
import com.sysazo.local.bike.usecase.MyRouteUseCase
import com.sysazo.local.bike.usecase.NavigationSettingUseCase
import com.sysazo.local.bike.usecase.OpinionUseCase
import com.sysazo.local.bike.usecase.PublishedRidersRouteUseCase
import com.sysazo.local.bike.usecase.RidersRouteShareUseCase
import com.sysazo.local.bike.usecase.RoadLinkAdUseCase
import com.sysazo.local.bike.usecase.RoadTypeUseCase
import com.sysazo.local.bike.usecase.RouteSpotUseCase
import com.sysazo.local.bike.usecase.RouteUseCase
import com.sysazo.local.bike.usecase.SpotUseCase
import com.sysazo.local.bike.usecase.StargazingUseCase
import com.sysazo.local.bike.usecase.TouringRoadUseCase
import com.sysazo.local.bike.usecase.TrafficMapUseCase
import com.sysazo.local.bike.usecase.TrafficUseCase
import com.sysazo.local.bike.usecase.TravelInfoUseCase
import com.sysazo.local.bike.usecase.UserLocationUseCase
import com.sysazo.local.bike.usecase.UsersProfileUseCase
import com.sysazo.local.bike.usecase.WeatherUseCase
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

/**
 * The use-case bindings of [UseCaseModule]: each use case is made anew on each lookup (a provider),
 * from the repositories and controllers its constructor takes, resolved from the container it is
 * imported into (the application's and the activity's bindings). The use cases of screens the app's
 * start does not reach (autocomplete, feature course, mileage, storage, ...) are not
 * bound here. The member use case is not bound here: the application's container (ApplicationModule),
 * which the activities' containers extend, binds it, and a second binding would make Kodein refuse
 * to build the activity's container (OverridingException); so is the route setting use case, which
 * the car's settings read from the application's container.
 */
class UseCaseModuleBindings : (Kodein.Builder) -> Unit {
    /**
     * Holds no state, so one instance can serve several builders. Invoking it twice on the same
     * builder would bind every type twice, which Kodein refuses unless overriding is allowed
     * there.
     */
    override fun invoke(builder: Kodein.Builder) {
        // with(builder) makes the builder the receiver, so the bind calls below act on it as they
        // would inside a Kodein { } block.
        with(builder) {
            // List order does not matter: a lambda sees the whole finished container. A use case
            // may depend on one bound further down, as RideModeAutoTransitionManager does on two
            // of these, or on a binding from another module.
            bind<AddressUseCase>() with provider { AddressUseCase(instance(), instance()) }
            bind<ApplicationInformationUseCase>() with provider { ApplicationInformationUseCase(instance()) }
            // Each instance() takes its type from the parameter at its position. None is tagged,
            // so two parameters of one type would both get the single binding of that type. A
            // missing type fails only when this use case is looked up.
            bind<ApplicationSettingUseCase>() with provider { ApplicationSettingUseCase(instance(), instance(), instance(), instance()) }
            bind<AutoTrialUseCase>() with provider { AutoTrialUseCase(instance(), instance()) }
            bind<AutocompleteUseCase>() with provider { AutocompleteUseCase(instance()) }
            bind<BiographyUseCase>() with provider { BiographyUseCase(instance()) }
            bind<BiographyDorveRenDetailUseCase>() with provider { BiographyDorveRenDetailUseCase(instance()) }
            bind<CategoryUseCase>() with provider { CategoryUseCase(instance(), instance()) }
            bind<CheckTunnelPassageUseCase>() with provider { CheckTunnelPassageUseCase(instance()) }
            bind<CommonLogUseCase>() with provider { CommonLogUseCase(instance()) }
            bind<DataSettingUseCase>() with provider { DataSettingUseCase(instance(), instance(), instance()) }
            bind<DetourRouteAdUseCase>() with provider { DetourRouteAdUseCase(instance(), instance()) }
            bind<DriveInAppMessagingUseCase>() with provider { DriveInAppMessagingUseCase(instance(), instance()) }
            bind<EmergencyCallInfoUseCase>() with provider { EmergencyCallInfoUseCase(instance(), instance()) }
            bind<EventTrafficUseCase>() with provider { EventTrafficUseCase(instance()) }
            bind<ExperimentalUseCase>() with provider { ExperimentalUseCase(instance()) }
            bind<FareTableUseCase>() with provider { FareTableUseCase(instance()) }
            bind<FavoriteRouteUseCase>() with provider { FavoriteRouteUseCase(instance()) }
            bind<FenmeTiaUseCase>() with provider { FenmeTiaUseCase(instance(), instance(), instance()) }
            bind<FeatureRoadUseCase>() with provider { FeatureRoadUseCase(instance(), instance(), instance(), instance()) }
            // On each lookup of this use case, GarageDatabase is looked up and garageDao() is
            // called on the result. The DAO has no binding of its own, so it comes from whatever
            // GarageDatabase the container binds.
            bind<GarageUseCase>() with provider { GarageUseCase(instance(), instance<GarageDatabase>().garageDao(), instance(), instance()) }
            // Built the same way as in GasPriceProvider, from one GasPriceRepository found by its
            // type.
            bind<GasPriceUseCase>() with provider { GasPriceUseCase(instance()) }
            bind<GetBikeModelListUseCase>() with provider { GetBikeModelListUseCase(instance()) }
            bind<GetWindDisasterSectionsUseCase>() with provider { GetWindDisasterSectionsUseCase(instance()) }
            bind<GoogleAdUseCase>() with provider { GoogleAdUseCase(instance()) }
            bind<GroupDriveUseCase>() with provider { GroupDriveUseCase(instance()) }
            bind<IntersectionUseCase>() with provider { IntersectionUseCase(instance()) }
            // All eight lookups run each time this use case is provided. Any dependency bound as a
            // provider is built again for it, so each InitializeUseCase holds its own copies of
            // those.
            bind<InitializeUseCase>() with provider { InitializeUseCase(instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance()) }
            bind<LegacyGarageMigrationUseCase>() with provider { LegacyGarageMigrationUseCase(instance(), instance(), instance(), instance()) }
            bind<LegacySpotHistoryMigrationUseCase>() with provider { LegacySpotHistoryMigrationUseCase(instance(), instance(), instance(), instance(), instance()) }
            bind<LogUseCase>() with provider { LogUseCase(instance()) }
            bind<MapCustomUseCase>() with provider { MapCustomUseCase(instance()) }
            // RideModeAutoTransitionManager below looks this up too, so every new manager also
            // builds a new MapSettingUseCase together with its six dependencies.
            bind<MapSettingUseCase>() with provider { MapSettingUseCase(instance(), instance(), instance(), instance(), instance(), instance()) }
            bind<MediaLogUseCase>() with provider { MediaLogUseCase(instance()) }
            bind<MileageUseCase>() with provider { MileageUseCase(instance(), instance()) }
            // The widest constructor here, with ten instance() calls, one per parameter in order.
            // Adding a parameter to MyDataUseCase means adding a call here, or the lambda stops
            // compiling.
            bind<MyDataUseCase>() with provider { MyDataUseCase(instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance()) }
            bind<MyRouteUseCase>() with provider { MyRouteUseCase(instance(), instance()) }
            // This is the other use case that RideModeAutoTransitionManager takes, and each
            // manager gets its own instance.
            bind<NavigationSettingUseCase>() with provider { NavigationSettingUseCase(instance(), instance(), instance(), instance()) }
            bind<OpinionUseCase>() with provider { OpinionUseCase(instance(), instance(), instance(), instance(), instance()) }
            bind<PublishedRidersRouteUseCase>() with provider { PublishedRidersRouteUseCase(instance()) }
            // Not a use case, but bound with them. Its two instance() calls resolve
            // NavigationSettingUseCase and MapSettingUseCase from the providers above, the same
            // pair RideModeAutoTransitionProvider resolves through explicit keys. Each lookup
            // makes a new manager, so a caller that needs one shared manager must keep the one it
            // gets.
            bind<RideModeAutoTransitionManager>() with provider { RideModeAutoTransitionManager(instance(), instance()) }
            // The check-in rally sync is one per container, made by the project's TravelInfoServiceFactory.
            bind<CheckInRallySync>() with singleton { TravelInfoServiceFactory()(this) }
            bind<RidersRouteShareUseCase>() with provider { RidersRouteShareUseCase(instance()) }
            bind<RoadLinkAdUseCase>() with provider { RoadLinkAdUseCase(instance()) }
            bind<RoadTypeUseCase>() with provider { RoadTypeUseCase(instance()) }
            // The second argument is a MapController, as RouteSpotUseCaseProvider shows. Only a
            // container that binds a MapController can provide this use case.
            bind<RouteSpotUseCase>() with provider { RouteSpotUseCase(instance(), instance()) }
            bind<RouteUseCase>() with provider { RouteUseCase(instance()) }
            // The second argument is a ContextHolder, looked up by that exact type as in
            // SpotUseCaseProvider. A binding under a subtype or with a tag would not match it.
            bind<SpotUseCase>() with provider { SpotUseCase(instance(), instance()) }
            bind<StationUseCase>() with provider { StationUseCase(instance()) }
            bind<StargazingUseCase>() with provider { StargazingUseCase(instance()) }
            bind<TouringRoadUseCase>() with provider { TouringRoadUseCase(instance()) }
            bind<TrafficMapUseCase>() with provider { TrafficMapUseCase(instance()) }
            bind<TrafficUseCase>() with provider { TrafficUseCase(instance()) }
            // An object that keeps the TravelInfoUseCase it receives, a singleton for example,
            // keeps that one instance for its whole life, while each new lookup builds another.
            bind<TravelInfoUseCase>() with provider { TravelInfoUseCase(instance()) }
            bind<UserLocationUseCase>() with provider { UserLocationUseCase(instance()) }
            bind<UsersProfileUseCase>() with provider { UsersProfileUseCase(instance()) }
            // WeatherUseCaseProvider builds the same object through WeatherRepositoryKey.
            bind<WeatherUseCase>() with provider { WeatherUseCase(instance()) }
        }
    }
}
