/*
 * Registers the app's repository, data source and related service bindings into a Kodein container
 * as lazily created singletons. The class is itself a (Kodein.Builder) -> Unit, so it can be
 * passed wherever Kodein takes a builder initializer, and each call to invoke only records
 * bindings without building anything. Each entry pairs a key token with a Singleton whose creator
 * is either a provider object used as is or a merged dispatch function adapted by the private
 * creator helper. The two constructor values reach only four entries: appContext feeds two
 * data-source creators and label feeds the my-route and traffic-map providers.
 */
package app.di2

import android.content.Context
import com.sysazo.local.bike.activity.root.NavigationSettingRepositoryKey
import com.sysazo.local.bike.infra.MemberRepository
import com.sysazo.local.bike.presentation.fenmetia.result.RoadLinkedAdModule
import com.sysazo.local.bike.presentation.fenmetia.result.StorageModule
import com.sysazo.local.bike.presentation.fenmetia.result.TravelInfoModule
import com.sysazo.local.bike.presentation.fenmetia.result.page.address.ViewModelDispatchFunction
import com.sysazo.local.bike.presentation.mypage.bikeedit.compose.AppealRepositoryFunction
import com.sysazo.local.bike.presentation.mypage.bikeedit.compose.BikeEditDispatchFunction
import com.sysazo.local.bike.presentation.mypage.bikeedit.compose.CommonLogRepositoryFactory
import com.sysazo.local.bike.presentation.mypage.bikeedit.compose.FeatureRoadMeshRepositoryFactory
import com.sysazo.local.bike.presentation.mypage.bikeedit.compose.FenmeTiaRepositoryFactory
import com.sysazo.local.bike.presentation.mypage.bikeedit.compose.LanraZoHistoryRepositoryFactory
import com.sysazo.local.bike.presentation.mypage.bikeedit.compose.StateRepositoryFactory
import com.sysazo.local.bike.presentation.mypage.bikeedit.compose.StationRepositoryFactory
import com.sysazo.local.bike.presentation.lanrazo.top.spot.LanraZoDiFunction
import com.sysazo.local.bike.presentation.openingpanel.OpeningPanelSwitchFunction
import com.sysazo.local.bike.usecase.LegacyGarageRepositoryProvider
import org.kodein.di.Kodein
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/// リポジトリ群のバインディングを登録する
class BikeDiModule(val appContext: Context, val label: String) : (Kodein.Builder) -> Unit {
    /**
     * Every block follows one shape: Bind opens a binder for the key token, and with attaches a
     * Singleton built from the builder's own scope and context type, so these bindings share
     * whatever scope the enclosing container uses. No instance is made here; Kodein runs a creator
     * on the first retrieval of its key and then returns that same object. Registration order does
     * not matter for dependencies between these repositories, because lookups happen only at
     * retrieval time. Binding a key that is already bound fails Kodein's overriding check unless
     * the container permits overrides, so each key token must appear once.
     */
    override fun invoke(builder: Kodein.Builder) {
        // The explicit TypeReference<MemberRepository> declaration pins this key to
        // MemberRepository, so a token whose type argument differed would fail to compile here
        // instead of surfacing at retrieval.
        val memberRepositoryType: org.kodein.di.TypeReference<MemberRepository> = MemberRepositoryType()
        // The Singleton arguments are scope, context type, created type, reference maker, sync
        // flag and creator. A null reference maker keeps Kodein's default of one retained
        // instance, and true makes creation synchronized so concurrent first lookups still see a
        // single instance.
        builder.Bind(TT(memberRepositoryType)).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(MemberRepositoryTypeToken()),
                null, true,
                MemberRepositoryProvider(),
            )
        )
        // The key and the created type come from two different token objects: callers retrieve by
        // the key's type, while the created-type token describes what the creator returns. Both
        // need to agree for retrieval to hand back the expected object.
        builder.Bind(TT(CategoryRepositoryKey())).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(CategoryRepositoryType()),
                null, true,
                CategoryRepositoryModule(),
            )
        )
        // First entry that goes through creator: the dispatch function is built with variant 1,
        // and the helper's T is inferred from the created-type token, so no explicit type argument
        // is written.
        builder.Bind(TT(AddressRepositoryTypeToken())).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(AddressRepositoryTypeRef()),
                null, true,
                creator(OpeningPanelSwitchFunction(1)),
            )
        )
        // Providers passed without creator already have the creator's function type, a receiver
        // lambda on NoArgSimpleBindingKodein, so they need no cast and their return type is
        // checked by the compiler.
        builder.Bind(TT(RouteSettingRepositoryKey())).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(RouteSettingRepositoryType()),
                null, true,
                RouteSettingRepositoryProvider(),
            )
        )
        // Here the key token is the one with the TypeToken name and the created type uses the Key
        // name, the reverse of the previous entry; which token plays which role is decided only by
        // its position in this block.
        builder.Bind(TT(ApplicationSettingRepositoryTypeToken())).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(ApplicationSettingRepositoryKey()),
                null, true,
                ApplicationSettingRepositoryProvider(),
            )
        )
        // Variant 0 of this provider is passed through creator, so the provider class itself is a
        // dispatch function rather than a typed creator, despite the Provider suffix.
        builder.Bind(TT(MapSettingRepositoryType())).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(MapSettingRepositoryTypeToken()),
                null, true,
                creator(MapSettingRepositoryProvider(0)),
            )
        )
        // Another directly passed provider; if it were changed to a dispatch function, it would
        // have to be wrapped in creator to fit the Singleton's creator parameter.
        builder.Bind(TT(MapIconSettingTypeToken())).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(MapIconSettingRepositoryTypeToken()),
                null, true,
                MapIconSettingRepositoryProvider(),
            )
        )
        // The key token type is imported from the activity root package, while its created-type
        // counterpart and the provider are resolved from this package or another imported scope.
        builder.Bind(TT(NavigationSettingRepositoryKey())).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(NavigationSettingRepositoryKey2()),
                null, true,
                NavigationSettingRepositoryProvider(),
            )
        )
        builder.Bind(TT(DataSettingRepositoryKey())).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(DataSettingRepositoryKey2()),
                null, true,
                DataSettingRepositoryProvider(),
            )
        )
        // Key and created type are again two separate token objects, with the numbered variant
        // serving as the key.
        builder.Bind(TT(OpinionRepositoryKey2())).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(OpinionRepositoryKey()),
                null, true,
                OpinionRepositoryProvider(),
            )
        )
        // Dispatch function with variant 0; it is the only route-filter provider bound here, and
        // its instance backs the user-setting key.
        builder.Bind(TT(UserSettingRepositoryTypeToken())).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(UserSettingRepositoryKey()),
                null, true,
                creator(UserSettingsRouteFilterProvider(0)),
            )
        )
        // Built from a bikeedit compose factory with variant 1; the created instance is cached for
        // the container's lifetime like every entry here.
        builder.Bind(TT(LanraZoHistoryRepositoryTypeToken())).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(LanraZoHistoryRepositoryKey()),
                null, true,
                creator(LanraZoHistoryRepositoryFactory(1)),
            )
        )
        // appContext is handed to the dispatch function, so the Context is captured in it and
        // reachable from the single instance this binding keeps alive as long as the container.
        builder.Bind(TT(LegacySpotHistoryDataSourceTypeToken())).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(LegacySpotHistoryDataSourceKey()),
                null, true,
                creator(ViewModelDispatchFunction(appContext, 1)),
            )
        )
        // The spot-history repository is bound right after its data source, but it could come
        // first: its dependencies are looked up only when it is first retrieved.
        builder.Bind(TT(LegacySpotHistoryRepositoryType())).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(LegacySpotHistoryRepositoryKey()),
                null, true,
                LegacySpotHistoryRepositoryProvider(),
            )
        )
        // Second and last use of appContext; variant 0 of this provider is adapted through creator
        // in the same way as the spot-history data source above.
        builder.Bind(TT(LegacyGarageDataSourceTypeToken())).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(LegacyGarageDataSourceTypeRef()),
                null, true,
                creator(LegacyGarageDataSourceProvider(appContext, 0)),
            )
        )
        // The garage repository's dispatch function is imported from the usecase package and uses
        // variant 1; like the spot-history pair, the data-source binding ahead of it is only found
        // at retrieval.
        builder.Bind(TT(LegacyGarageRepositoryTypeToken())).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(LegacyGarageRepositoryTypeRef()),
                null, true,
                creator(LegacyGarageRepositoryProvider(1)),
            )
        )
        // label is passed into this provider at construction, so every instance it builds sees the
        // same value given when the module was created.
        builder.Bind(TT(MyRouteRepositoryKey())).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(MyRouteRepositoryTypeRef()),
                null, true,
                MyRouteRepositoryProvider(label),
            )
        )
        // Directly passed provider with no constructor arguments; any inputs it needs have to come
        // from the binding context it receives.
        builder.Bind(TT(FavoriteRouteRepositoryKey())).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(FavoriteRouteRepositoryType()),
                null, true,
                FavoriteRouteRepositoryProvider(),
            )
        )
        builder.Bind(TT(PublishedRidersRouteRepositoryType())).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(PublishedRidersRouteRepositoryKey()),
                null, true,
                PublishedRidersRouteRepositoryProvider(),
            )
        )
        builder.Bind(TT(RidersRouteShareRepositoryType())).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(RidersRouteShareRepositoryTypeToken()),
                null, true,
                RidersRouteShareRepositoryProvider(),
            )
        )
        // The touring-road creator comes from the lanrazo spot package's dispatch function,
        // variant 1, showing that one merged function can serve bindings in unrelated areas.
        builder.Bind(TT(TouringRoadRepositoryType())).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(TouringRoadRepositoryTypeToken()),
                null, true,
                creator(LanraZoDiFunction(1)),
            )
        )
        // The numbered token is the key and the unnumbered one the created type, so code
        // retrieving this repository must ask for the type of FeatureRoadListRepositoryType2.
        builder.Bind(TT(FeatureRoadListRepositoryType2())).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(FeatureRoadListRepositoryType()),
                null, true,
                FeatureRoadListRepositoryFactory(),
            )
        )
        // Variant 2 of the bikeedit compose mesh factory; as with every creator use, a variant
        // that built something other than the created type would only be noticed when the instance
        // is used.
        builder.Bind(TT(FeatureRoadMeshTypeToken())).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(FeatureRoadMeshRepositoryTypeToken()),
                null, true,
                creator(FeatureRoadMeshRepositoryFactory(2)),
            )
        )
        builder.Bind(TT(RouteSpotRepositoryKey())).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(RouteSpotRepositoryTypeToken()),
                null, true,
                RouteSpotRepositoryFactory(),
            )
        )
        // Key and created type are both autocomplete tokens distinguished only by the numeric
        // suffix; swapping them would change which type callers must request.
        builder.Bind(TT(AutocompleteRepositoryKey())).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(AutocompleteRepositoryKey2()),
                null, true,
                AutocompleteRepositoryFactory(),
            )
        )
        builder.Bind(TT(SpotRepositoryKey())).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(SpotRepositoryKey2()),
                null, true,
                SpotRepositoryProvider(),
            )
        )
        // Station repository through creator with variant 1 of an imported bikeedit compose
        // factory.
        builder.Bind(TT(StationRepositoryKey())).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(StationRepositoryType()),
                null, true,
                creator(StationRepositoryFactory(1)),
            )
        )
        builder.Bind(TT(TrafficRepositoryKey())).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(TrafficRepositoryType()),
                null, true,
                TrafficRepositoryProvider(),
            )
        )
        // Second use of label; the traffic-map provider and the my-route provider receive the same
        // string.
        builder.Bind(TT(TrafficMapRepositoryKey())).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(TrafficMapRepositoryType()),
                null, true,
                TrafficMapRepositoryProvider(label),
            )
        )
        // Log and media-log repositories are separate singletons, so each key yields its own
        // instance even if the providers share code.
        builder.Bind(TT(LogRepositoryTypeRef())).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(LogRepositoryKey()),
                null, true,
                LogRepositoryProvider(),
            )
        )
        builder.Bind(TT(MediaLogRepositoryTypeRef())).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(MediaLogRepositoryTypeToken()),
                null, true,
                MediaLogRepositoryFactory(),
            )
        )
        // Mileage is produced by the bike-edit dispatch function with variant 2; its result type
        // must match the mileage created-type token for callers to use it.
        builder.Bind(TT(MileageRepositoryTypeRef())).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(MileageRepositoryKey()),
                null, true,
                creator(BikeEditDispatchFunction(2)),
            )
        )
        builder.Bind(TT(AnnounceRepositoryType())).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(AnnounceRepositoryKey()),
                null, true,
                AnnounceRepositoryFactory(),
            )
        )
        builder.Bind(TT(ContentsRepositoryKey2())).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(ContentsRepositoryKey()),
                null, true,
                ContentsRepositoryFactory(),
            )
        )
        builder.Bind(TT(WeatherRepositoryTypeToken())).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(WeatherRepositoryKey()),
                null, true,
                WeatherRepositoryProvider(),
            )
        )
        builder.Bind(TT(StargazingRepositoryTypeToken())).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(StargazingRepositoryKey()),
                null, true,
                StargazingRepositoryProvider(),
            )
        )
        // Road-linked ad creator is imported from the fenmetia result package and selected with
        // variant 2.
        builder.Bind(TT(RoadLinkedAdRepositoryTypeToken())).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(RoadLinkedAdRepositoryKey()),
                null, true,
                creator(RoadLinkedAdModule(2)),
            )
        )
        builder.Bind(TT(StartupRepositoryType())).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(StartupRepositoryKey()),
                null, true,
                StartupRepositoryProvider(),
            )
        )
        // Tunnel-avoidance and strong-wind-bridge settings are bound back to back with direct
        // providers, each behind its own key.
        builder.Bind(TT(AvoidTunnelRepositoryTypeToken())).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(AvoidTunnelRepositoryTypeRef()),
                null, true,
                AvoidTunnelRepositoryProvider(),
            )
        )
        builder.Bind(TT(StrongWindBridgeRepositoryKey())).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(StrongWindBridgeRepositoryType()),
                null, true,
                StrongWindBridgeProvider(),
            )
        )
        // Appeal repository goes through the appeal dispatch function with variant 1, imported
        // from the bikeedit compose package.
        builder.Bind(TT(AppealRepositoryKey2())).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(AppealRepositoryKey()),
                null, true,
                creator(AppealRepositoryFunction(1)),
            )
        )
        builder.Bind(TT(ApplicationInformationRepositoryType())).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(ApplicationInformationRepositoryTypeToken()),
                null, true,
                ApplicationInformationRepositoryProvider(),
            )
        )
        // Travel info, state and storage entries all adapt imported dispatch functions with
        // variant 1 through creator.
        builder.Bind(TT(TravelInfoRepositoryType())).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(TravelInfoRepositoryTypeToken()),
                null, true,
                creator(TravelInfoModule(1)),
            )
        )
        builder.Bind(TT(StateRepositoryType())).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(StateRepositoryTypeToken2()),
                null, true,
                creator(StateRepositoryFactory(1)),
            )
        )
        builder.Bind(TT(UserLocationRepositoryType2())).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(UserLocationRepositoryType()),
                null, true,
                UserLocationRepositoryProvider(),
            )
        )
        builder.Bind(TT(StorageRepositoryType())).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(StorageRepositoryTypeToken()),
                null, true,
                creator(StorageModule(1)),
            )
        )
        builder.Bind(TT(DriveInAppMessagingTypeToken())).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(DriveInAppMessagingRepositoryTypeToken()),
                null, true,
                DriveInAppMessagingRepositoryProvider(),
            )
        )
        // Variant 3 of the fenmetia factory, the largest variant number passed to any creator in
        // this module.
        builder.Bind(TT(FenmeTiaRepositoryKey())).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(FenmeTiaRepositoryKey2()),
                null, true,
                creator(FenmeTiaRepositoryFactory(3)),
            )
        )
        builder.Bind(TT(GasPriceRepositoryKey())).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(GasPriceRepositoryKey2()),
                null, true,
                GasPriceRepositoryProvider(),
            )
        )
        // Android Auto setting repository, a direct provider like most of the neighbouring setting
        // entries.
        builder.Bind(TT(AndroidAutoSettingRepositoryKey())).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(AndroidAutoSettingRepositoryType()),
                null, true,
                AndroidAutoSettingRepositoryProvider(),
            )
        )
        // Every entry wraps the token object itself in TT (not its superType), so the key and the
        // created type keep the token's type argument and Bind takes the typed binder.
        builder.Bind(TT(GoogleAdRepositoryKey())).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(GoogleAdRepositoryType()),
                null, true,
                GoogleAdRepositoryProvider(),
            )
        )
        // The same PurchaseStoreKey token serves as both key and created type here, and the
        // creator is the app-open ad loader provider, so the instance stored under this key is
        // whatever that provider returns.
        builder.Bind(TT(PurchaseStoreKey())).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(PurchaseStoreKey()),
                null, true,
                AppOpenAdLoaderProvider(),
            )
        )
        // Common log repository via creator with variant 1 of a bikeedit compose factory, separate
        // from the log and media-log bindings above.
        builder.Bind(TT(CommonLogRepositoryKey())).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(CommonLogRepositoryType()),
                null, true,
                creator(CommonLogRepositoryFactory(1)),
            )
        )
        builder.Bind(TT(ExperimentalRepositoryKey())).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(ExperimentalRepositoryType()),
                null, true,
                ExperimentalRepositoryModule(),
            )
        )
        // Intersection factory with variant 0; the helper casts its output to the intersection
        // created type without any runtime check inside the lambda.
        builder.Bind(TT(IntersectionRepositoryTypeRef())).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(IntersectionRepositoryTypeToken()),
                null, true,
                creator(IntersectionFactory(0)),
            )
        )
        builder.Bind(TT(FareTableRepositoryTypeRef())).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(FareTableRepositoryKey()),
                null, true,
                FareTableRepositoryFactory(),
            )
        )
        builder.Bind(TT(FeatureCourseRepositoryTypeRef())).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(FeatureCourseRepositoryKey()),
                null, true,
                FeatureCourseRepositoryFactory(),
            )
        )
        builder.Bind(TT(RouteRepositoryType())).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(RouteRepositoryKey()),
                null, true,
                RouteRepositoryProvider(),
            )
        )
        builder.Bind(TT(RoadTypeRepositoryKey2())).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(RoadTypeRepositoryKey()),
                null, true,
                RoadTypeRepositoryProvider(),
            )
        )
        // Event traffic dispatch function with variant 0, bound alongside but independent of the
        // traffic and traffic-map repositories.
        builder.Bind(TT(EventTrafficRepositoryTypeToken())).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(EventTrafficRepositoryKey()),
                null, true,
                creator(EventTrafficRepositoryProvider(0)),
            )
        )
        builder.Bind(TT(ExLanraZoRepositoryTypeToken2())).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(ExLanraZoRepositoryKey()),
                null, true,
                ExLanraZoRepositoryProvider(),
            )
        )
        // Map customization and debug repositories use directly passed factories, so no creator
        // cast is involved.
        builder.Bind(TT(MapCustomRepositoryType())).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(MapCustomRepositoryTypeRef()),
                null, true,
                MapCustomRepositoryFactory(),
            )
        )
        builder.Bind(TT(DebugRepositoryTypeToken())).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(DebugRepositoryTypeRef()),
                null, true,
                DebugRepositoryFactory(),
            )
        )
        builder.Bind(TT(AutoTrialRepositoryTypeToken())).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(AutoTrialRepositoryTypeRef()),
                null, true,
                AutoTrialRepositoryProvider(),
            )
        )
        // Garage repository is a separate key from the legacy garage repository bound earlier;
        // both can be retrieved side by side.
        builder.Bind(TT(GarageRepositoryKey2())).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(GarageRepositoryType()),
                null, true,
                GarageRepositoryProvider(),
            )
        )
        builder.Bind(TT(EmergencyCallInfoRepositoryKey2())).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(EmergencyCallInfoRepositoryKey()),
                null, true,
                EmergencyCallInfoProvider(),
            )
        )
        builder.Bind(TT(UsersProfileRepositoryType())).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(UsersProfileRepositoryTypeToken()),
                null, true,
                UsersProfileRepositoryProvider(),
            )
        )
        builder.Bind(TT(BikeModelRepositoryType())).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(BikeModelRepositoryTypeToken()),
                null, true,
                BikeModelRepositoryProvider(),
            )
        )
        builder.Bind(TT(BiographyRepositoryType())).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(BiographyRepositoryTypeToken()),
                null, true,
                BiographyRepositoryProvider(),
            )
        )
        // Last binding; a new repository is added by appending a block of the same shape, passing
        // a typed provider directly or wrapping a dispatch function in creator with its variant.
        builder.Bind(TT(BiographyDorveRenDetailRepositoryType2())).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(BiographyDorveRenDetailRepositoryType()),
                null, true,
                BiographyDorveRenDetailRepositoryProvider(),
            )
        )
    }

    /**
     * Several providers are merged dispatch functions ((Any?) -> Any?): the variant given to their
     * constructor builds the instance from the binding it is handed. This types such a function as
     * the creator a Singleton binding takes; the cast fails if the variant builds another type.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> creator(dispatch: Function1<*, Any?>): (NoArgSimpleBindingKodein<*>) -> T =
        { binding -> (dispatch as (Any?) -> Any?)(binding) as T }
}
