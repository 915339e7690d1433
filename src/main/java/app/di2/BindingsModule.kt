package app.di2

import com.sysazo.local.bike.infra.net.api.*
import org.kodein.di.Kodein

// Registers each API binding: the bound type, then the binding that creates it.
class BindingsModule() : (Kodein.b_2) -> Unit {
    /**
     * Every line has the same shape. The type token is built twice, once for the outer call and
     * once inside iz.e0_2, and both copies must name the same type with the same null second
     * argument. Each API type appears on exactly one line here, so a new API needs one new line in
     * this same shape, and a repeated type would be registered twice.
     */
    override fun invoke(builder: Kodein.b_2) {
        // `object : fz.f0_2<CategoryApi>() {}` is an anonymous subclass, so CategoryApi is
        // recorded in its generic superclass, where reflection can still read it at runtime.
        // Passing the type argument alone would leave nothing to read once erased.
        builder.c(fz.j0_2.b((object : fz.f0_2<CategoryApi>() {}).superType), null).a(iz.e0_2(builder.d(), builder.a(), fz.j0_2.b((object : fz.f0_2<CategoryApi>() {}).superType), null, app.di2.CategoryApiModule(0)))
        // Several providers live in presentation packages and are written here with their full
        // package names. Moving or renaming one of those classes means editing its fully qualified
        // name on its line.
        builder.c(fz.j0_2.b((object : fz.f0_2<Opinions>() {}).superType), null).a(iz.e0_2(builder.d(), builder.a(), fz.j0_2.b((object : fz.f0_2<Opinions>() {}).superType), null, com.sysazo.local.bike.presentation.map.showmap.ShowMapModuleFunction(1)))
        builder.c(fz.j0_2.b((object : fz.f0_2<LanraZoHistoryApi>() {}).superType), null).a(iz.e0_2(builder.d(), builder.a(), fz.j0_2.b((object : fz.f0_2<LanraZoHistoryApi>() {}).superType), null, app.di2.LanraZoHistoryApiProvider()))
        builder.c(fz.j0_2.b((object : fz.f0_2<MyRouteApi>() {}).superType), null).a(iz.e0_2(builder.d(), builder.a(), fz.j0_2.b((object : fz.f0_2<MyRouteApi>() {}).superType), null, com.sysazo.local.bike.presentation.routesearch.result.MyRouteApiProvider(2)))
        builder.c(fz.j0_2.b((object : fz.f0_2<MyRouteS3Api>() {}).superType), null).a(iz.e0_2(builder.d(), builder.a(), fz.j0_2.b((object : fz.f0_2<MyRouteS3Api>() {}).superType), null, app.di2.MyRouteS3ApiProvider(0)))
        builder.c(fz.j0_2.b((object : fz.f0_2<AutocompleteApi>() {}).superType), null).a(iz.e0_2(builder.d(), builder.a(), fz.j0_2.b((object : fz.f0_2<AutocompleteApi>() {}).superType), null, app.di2.AutocompleteApiProvider()))
        builder.c(fz.j0_2.b((object : fz.f0_2<AddressApi>() {}).superType), null).a(iz.e0_2(builder.d(), builder.a(), fz.j0_2.b((object : fz.f0_2<AddressApi>() {}).superType), null, app.di2.AddressApiProvider()))
        builder.c(fz.j0_2.b((object : fz.f0_2<SpotApi>() {}).superType), null).a(iz.e0_2(builder.d(), builder.a(), fz.j0_2.b((object : fz.f0_2<SpotApi>() {}).superType), null, app.di2.SpotApiProvider()))
        builder.c(fz.j0_2.b((object : fz.f0_2<StationApi>() {}).superType), null).a(iz.e0_2(builder.d(), builder.a(), fz.j0_2.b((object : fz.f0_2<StationApi>() {}).superType), null, app.di2.StationApiProvider()))
        builder.c(fz.j0_2.b((object : fz.f0_2<TrafficApi>() {}).superType), null).a(iz.e0_2(builder.d(), builder.a(), fz.j0_2.b((object : fz.f0_2<TrafficApi>() {}).superType), null, com.sysazo.local.bike.presentation.mapselectspot.MapSelectSpotModule(1)))
        builder.c(fz.j0_2.b((object : fz.f0_2<TrafficMapApi>() {}).superType), null).a(iz.e0_2(builder.d(), builder.a(), fz.j0_2.b((object : fz.f0_2<TrafficMapApi>() {}).superType), null, com.sysazo.local.bike.presentation.routesearch.result.TrafficMapApiProvider(1)))
        builder.c(fz.j0_2.b((object : fz.f0_2<TouringRoadApi>() {}).superType), null).a(iz.e0_2(builder.d(), builder.a(), fz.j0_2.b((object : fz.f0_2<TouringRoadApi>() {}).superType), null, com.sysazo.local.bike.presentation.lanrazo.myfolderlist.TouringRoadApiProvider(1)))
        // PurchaseVerifyApi is created by AccountApiFactory, and AccountApi on the next line by
        // AccountApiFactoryModule. These are two different classes, so keep them paired as written
        // when editing either line.
        builder.c(fz.j0_2.b((object : fz.f0_2<PurchaseVerifyApi>() {}).superType), null).a(iz.e0_2(builder.d(), builder.a(), fz.j0_2.b((object : fz.f0_2<PurchaseVerifyApi>() {}).superType), null, app.di2.AccountApiFactory()))
        builder.c(fz.j0_2.b((object : fz.f0_2<AccountApi>() {}).superType), null).a(iz.e0_2(builder.d(), builder.a(), fz.j0_2.b((object : fz.f0_2<AccountApi>() {}).superType), null, app.di2.AccountApiFactoryModule()))
        builder.c(fz.j0_2.b((object : fz.f0_2<DriveLogApi>() {}).superType), null).a(iz.e0_2(builder.d(), builder.a(), fz.j0_2.b((object : fz.f0_2<DriveLogApi>() {}).superType), null, app.di2.DriveLogApiProvider()))
        builder.c(fz.j0_2.b((object : fz.f0_2<LogApi>() {}).superType), null).a(iz.e0_2(builder.d(), builder.a(), fz.j0_2.b((object : fz.f0_2<LogApi>() {}).superType), null, com.sysazo.local.bike.presentation.routesearch.result.compose.LogApiFactory(1)))
        builder.c(fz.j0_2.b((object : fz.f0_2<MediaApi>() {}).superType), null).a(iz.e0_2(builder.d(), builder.a(), fz.j0_2.b((object : fz.f0_2<MediaApi>() {}).superType), null, com.sysazo.local.bike.presentation.routesearch.result.compose.MediaApiFactory(1)))
        builder.c(fz.j0_2.b((object : fz.f0_2<MileageApi>() {}).superType), null).a(iz.e0_2(builder.d(), builder.a(), fz.j0_2.b((object : fz.f0_2<MileageApi>() {}).superType), null, app.di2.MileageApiProvider()))
        builder.c(fz.j0_2.b((object : fz.f0_2<WeatherApi>() {}).superType), null).a(iz.e0_2(builder.d(), builder.a(), fz.j0_2.b((object : fz.f0_2<WeatherApi>() {}).superType), null, app.di2.WeatherApiProvider(0)))
        builder.c(fz.j0_2.b((object : fz.f0_2<StargazingApi>() {}).superType), null).a(iz.e0_2(builder.d(), builder.a(), fz.j0_2.b((object : fz.f0_2<StargazingApi>() {}).superType), null, app.di2.StargazingApiProvider()))
        builder.c(fz.j0_2.b((object : fz.f0_2<RoadLinkedAdApi>() {}).superType), null).a(iz.e0_2(builder.d(), builder.a(), fz.j0_2.b((object : fz.f0_2<RoadLinkedAdApi>() {}).superType), null, com.sysazo.local.bike.presentation.routesearch.result.RoadLinkedAdApiProvider(1)))
        builder.c(fz.j0_2.b((object : fz.f0_2<StartupApi>() {}).superType), null).a(iz.e0_2(builder.d(), builder.a(), fz.j0_2.b((object : fz.f0_2<StartupApi>() {}).superType), null, app.di2.StartupApiProvider()))
        builder.c(fz.j0_2.b((object : fz.f0_2<TravelInfoApi>() {}).superType), null).a(iz.e0_2(builder.d(), builder.a(), fz.j0_2.b((object : fz.f0_2<TravelInfoApi>() {}).superType), null, app.di2.TravelInfoApiProvider()))
        builder.c(fz.j0_2.b((object : fz.f0_2<UserLocationApi>() {}).superType), null).a(iz.e0_2(builder.d(), builder.a(), fz.j0_2.b((object : fz.f0_2<UserLocationApi>() {}).superType), null, app.di2.UserLocationApiFactory()))
        // GroupDriveApi is created by ShowMapServiceProvider(1), while Opinions above uses
        // ShowMapModuleFunction(1). Their shared package does not mean they are interchangeable.
        builder.c(fz.j0_2.b((object : fz.f0_2<GroupDriveApi>() {}).superType), null).a(iz.e0_2(builder.d(), builder.a(), fz.j0_2.b((object : fz.f0_2<GroupDriveApi>() {}).superType), null, com.sysazo.local.bike.presentation.map.showmap.ShowMapServiceProvider(1)))
        builder.c(fz.j0_2.b((object : fz.f0_2<StorageApi>() {}).superType), null).a(iz.e0_2(builder.d(), builder.a(), fz.j0_2.b((object : fz.f0_2<StorageApi>() {}).superType), null, app.di2.StorageApiFactory(0)))
        builder.c(fz.j0_2.b((object : fz.f0_2<GasPriceApi>() {}).superType), null).a(iz.e0_2(builder.d(), builder.a(), fz.j0_2.b((object : fz.f0_2<GasPriceApi>() {}).superType), null, app.di2.GasPriceApiModule(0)))
        builder.c(fz.j0_2.b((object : fz.f0_2<CommonLogApi>() {}).superType), null).a(iz.e0_2(builder.d(), builder.a(), fz.j0_2.b((object : fz.f0_2<CommonLogApi>() {}).superType), null, app.di2.CommonLogApiModule(0)))
        builder.c(fz.j0_2.b((object : fz.f0_2<IntersectionApi>() {}).superType), null).a(iz.e0_2(builder.d(), builder.a(), fz.j0_2.b((object : fz.f0_2<IntersectionApi>() {}).superType), null, app.di2.IntersectionApiProvider(0)))
        builder.c(fz.j0_2.b((object : fz.f0_2<FareTableApi>() {}).superType), null).a(iz.e0_2(builder.d(), builder.a(), fz.j0_2.b((object : fz.f0_2<FareTableApi>() {}).superType), null, com.sysazo.local.bike.presentation.routesearch.result.FareTableDiFunction(1)))
        // RouteRepositoryProvider resolves RouteApi through the type token from RouteApiType with
        // a null second argument. If this registration's type or that argument changes, that
        // lookup no longer matches.
        builder.c(fz.j0_2.b((object : fz.f0_2<RouteApi>() {}).superType), null).a(iz.e0_2(builder.d(), builder.a(), fz.j0_2.b((object : fz.f0_2<RouteApi>() {}).superType), null, com.sysazo.local.bike.presentation.routesearch.result.RouteApiProvider(2)))
        builder.c(fz.j0_2.b((object : fz.f0_2<RoadTypeApi>() {}).superType), null).a(iz.e0_2(builder.d(), builder.a(), fz.j0_2.b((object : fz.f0_2<RoadTypeApi>() {}).superType), null, app.di2.RoadTypeApiProvider()))
        builder.c(fz.j0_2.b((object : fz.f0_2<EventTrafficApi>() {}).superType), null).a(iz.e0_2(builder.d(), builder.a(), fz.j0_2.b((object : fz.f0_2<EventTrafficApi>() {}).superType), null, eventtraffic.EventTrafficApiProvider(1)))
        builder.c(fz.j0_2.b((object : fz.f0_2<ExLanraZoApi>() {}).superType), null).a(iz.e0_2(builder.d(), builder.a(), fz.j0_2.b((object : fz.f0_2<ExLanraZoApi>() {}).superType), null, app.di2.ExLanraZoApiProvider()))
        builder.c(fz.j0_2.b((object : fz.f0_2<ExLanraZoS3Api>() {}).superType), null).a(iz.e0_2(builder.d(), builder.a(), fz.j0_2.b((object : fz.f0_2<ExLanraZoS3Api>() {}).superType), null, app.di2.ExLanraZoS3ApiProvider()))
        builder.c(fz.j0_2.b((object : fz.f0_2<AutoTrialApi>() {}).superType), null).a(iz.e0_2(builder.d(), builder.a(), fz.j0_2.b((object : fz.f0_2<AutoTrialApi>() {}).superType), null, app.di2.AutoTrialApiProvider(0)))
        builder.c(fz.j0_2.b((object : fz.f0_2<GarageApi>() {}).superType), null).a(iz.e0_2(builder.d(), builder.a(), fz.j0_2.b((object : fz.f0_2<GarageApi>() {}).superType), null, com.sysazo.local.bike.presentation.routesearch.result.GarageApiProvider(1)))
        builder.c(fz.j0_2.b((object : fz.f0_2<UsersProfileApi>() {}).superType), null).a(iz.e0_2(builder.d(), builder.a(), fz.j0_2.b((object : fz.f0_2<UsersProfileApi>() {}).superType), null, app.di2.UsersProfileApiProvider()))
        builder.c(fz.j0_2.b((object : fz.f0_2<BikeModelApi>() {}).superType), null).a(iz.e0_2(builder.d(), builder.a(), fz.j0_2.b((object : fz.f0_2<BikeModelApi>() {}).superType), null, com.sysazo.local.bike.presentation.routesearch.result.BikeModelApiProvider(1)))
        builder.c(fz.j0_2.b((object : fz.f0_2<BiographyApi>() {}).superType), null).a(iz.e0_2(builder.d(), builder.a(), fz.j0_2.b((object : fz.f0_2<BiographyApi>() {}).superType), null, app.di2.BiographyApiProvider()))
        builder.c(fz.j0_2.b((object : fz.f0_2<BiographyDorveRenDetailApi>() {}).superType), null).a(iz.e0_2(builder.d(), builder.a(), fz.j0_2.b((object : fz.f0_2<BiographyDorveRenDetailApi>() {}).superType), null, app.di2.BiographyDorveRenDetailApiProvider()))
        builder.c(fz.j0_2.b((object : fz.f0_2<FeatureCourseApi>() {}).superType), null).a(iz.e0_2(builder.d(), builder.a(), fz.j0_2.b((object : fz.f0_2<FeatureCourseApi>() {}).superType), null, com.sysazo.local.bike.presentation.lanrazo.myfolderlist.FeatureCourseApiProvider(1)))
    }
}
