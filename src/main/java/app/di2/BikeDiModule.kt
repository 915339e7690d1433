package app.di2

import android.content.Context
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
import com.sysazo.local.bike.presentation.webview.dialog.DispatchingFunction1
import com.sysazo.local.bike.usecase.LegacyGarageRepositoryProvider
import org.kodein.di.Kodein
import org.kodein.di.TT

/// リポジトリ群のバインディングを登録する
class BikeDiModule(val appContext: Context, val label: String) : (Kodein.Builder) -> Unit {
    /**
     * Implementing the function type lets an instance be passed directly wherever a Kodein.Builder
     * block is expected. All registrations happen in this one call, so invoking the same instance
     * twice registers the whole set twice.
     */
    override fun invoke(builder: Kodein.Builder) {
        // The MemberRepository token is held in a typed local, so the compiler checks it against
        // MemberRepository. The entries after this one build their tokens inline, and no such type
        // argument is written out for them.
        val memberRepositoryType: org.kodein.di.TypeReference<MemberRepository> = MemberRepositoryType()
        // Every entry below has this shape: a key from one token, then a value from a second
        // token, a null and a provider object. When a block is copied for a new repository, both
        // tokens and the provider differ per entry, so all three have to be replaced.
        builder.Bind(TT(memberRepositoryType.superType), null).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(MemberRepositoryTypeToken().superType),
                null, true,
                MemberRepositoryProvider(),
            )
        )
        builder.Bind(TT(CategoryRepositoryKey().superType), null).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(CategoryRepositoryType().superType),
                null, true,
                CategoryRepositoryModule(),
            )
        )
        builder.Bind(TT(AddressRepositoryTypeToken().superType), null).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(AddressRepositoryTypeRef().superType),
                null, true,
                OpeningPanelSwitchFunction(1),
            )
        )
        builder.Bind(TT(RouteSettingRepositoryKey().superType), null).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(RouteSettingRepositoryType().superType),
                null, true,
                RouteSettingRepositoryProvider(),
            )
        )
        builder.Bind(TT(ApplicationSettingRepositoryTypeToken().superType), null).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(ApplicationSettingRepositoryKey().superType),
                null, true,
                ApplicationSettingRepositoryProvider(),
            )
        )
        builder.Bind(TT(MapSettingRepositoryType().superType), null).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(MapSettingRepositoryTypeToken().superType),
                null, true,
                MapSettingRepositoryProvider(0),
            )
        )
        builder.Bind(TT(MapIconSettingTypeToken().superType), null).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(MapIconSettingRepositoryTypeToken().superType),
                null, true,
                MapIconSettingRepositoryProvider(),
            )
        )
        builder.Bind(TT(NavigationSettingRepositoryKey().superType), null).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(NavigationSettingRepositoryKey2().superType),
                null, true,
                NavigationSettingRepositoryProvider(),
            )
        )
        builder.Bind(TT(DataSettingRepositoryKey().superType), null).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(DataSettingRepositoryKey2().superType),
                null, true,
                DataSettingRepositoryProvider(),
            )
        )
        builder.Bind(TT(OpinionRepositoryKey2().superType), null).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(OpinionRepositoryKey().superType),
                null, true,
                OpinionRepositoryProvider(),
            )
        )
        builder.Bind(TT(UserSettingRepositoryTypeToken().superType), null).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(UserSettingRepositoryKey().superType),
                null, true,
                UserSettingRepositoryProvider(0),
            )
        )
        builder.Bind(TT(LanraZoHistoryRepositoryTypeToken().superType), null).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(LanraZoHistoryRepositoryKey().superType),
                null, true,
                LanraZoHistoryRepositoryFactory(1),
            )
        )
        // appContext reaches only this provider and the one at 154. No other binding here receives
        // a Context from this module.
        builder.Bind(TT(LegacySpotHistoryDataSourceTypeToken().superType), null).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(LegacySpotHistoryDataSourceKey().superType),
                null, true,
                ViewModelDispatchFunction(appContext, 1),
            )
        )
        builder.Bind(TT(LegacySpotHistoryRepositoryType().superType), null).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(LegacySpotHistoryRepositoryKey().superType),
                null, true,
                LegacySpotHistoryRepositoryProvider(),
            )
        )
        // This is the second and last provider handed appContext.
        builder.Bind(TT(LegacyGarageDataSourceTypeToken().superType), null).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(LegacyGarageDataSourceTypeRef().superType),
                null, true,
                LegacyGarageDataSourceProvider(appContext, 0),
            )
        )
        builder.Bind(TT(LegacyGarageRepositoryTypeToken().superType), null).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(LegacyGarageRepositoryTypeRef().superType),
                null, true,
                LegacyGarageRepositoryProvider(1),
            )
        )
        // label is passed only here and to the traffic map provider at 280.
        builder.Bind(TT(MyRouteRepositoryKey().superType), null).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(MyRouteRepositoryTypeRef().superType),
                null, true,
                MyRouteRepositoryProvider(label),
            )
        )
        builder.Bind(TT(FavoriteRouteRepositoryKey().superType), null).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(FavoriteRouteRepositoryType().superType),
                null, true,
                FavoriteRouteRepositoryProvider(),
            )
        )
        builder.Bind(TT(PublishedRidersRouteRepositoryType().superType), null).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(PublishedRidersRouteRepositoryKey().superType),
                null, true,
                DispatchingFunction1(1),
            )
        )
        builder.Bind(TT(RidersRouteShareRepositoryType().superType), null).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(RidersRouteShareRepositoryTypeToken().superType),
                null, true,
                RidersRouteShareRepositoryProvider(),
            )
        )
        builder.Bind(TT(TouringRoadRepositoryType().superType), null).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(TouringRoadRepositoryTypeToken().superType),
                null, true,
                LanraZoDiFunction(1),
            )
        )
        builder.Bind(TT(FeatureRoadListRepositoryType2().superType), null).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(FeatureRoadListRepositoryType().superType),
                null, true,
                FeatureRoadListRepositoryFactory(),
            )
        )
        builder.Bind(TT(FeatureRoadMeshTypeToken().superType), null).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(FeatureRoadMeshRepositoryTypeToken().superType),
                null, true,
                FeatureRoadMeshRepositoryFactory(2),
            )
        )
        builder.Bind(TT(RouteSpotRepositoryKey().superType), null).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(RouteSpotRepositoryTypeToken().superType),
                null, true,
                RouteSpotRepositoryFactory(),
            )
        )
        builder.Bind(TT(AutocompleteRepositoryKey().superType), null).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(AutocompleteRepositoryKey2().superType),
                null, true,
                AutocompleteRepositoryFactory(),
            )
        )
        builder.Bind(TT(SpotRepositoryKey().superType), null).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(SpotRepositoryKey2().superType),
                null, true,
                SpotRepositoryProvider(),
            )
        )
        builder.Bind(TT(StationRepositoryKey().superType), null).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(StationRepositoryType().superType),
                null, true,
                StationRepositoryFactory(1),
            )
        )
        builder.Bind(TT(TrafficRepositoryKey().superType), null).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(TrafficRepositoryType().superType),
                null, true,
                TrafficRepositoryProvider(),
            )
        )
        builder.Bind(TT(TrafficMapRepositoryKey().superType), null).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(TrafficMapRepositoryType().superType),
                null, true,
                TrafficMapRepositoryProvider(label),
            )
        )
        builder.Bind(TT(LogRepositoryTypeRef().superType), null).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(LogRepositoryKey().superType),
                null, true,
                LogRepositoryProvider(),
            )
        )
        builder.Bind(TT(MediaLogRepositoryTypeRef().superType), null).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(MediaLogRepositoryTypeToken().superType),
                null, true,
                MediaLogRepositoryFactory(),
            )
        )
        builder.Bind(TT(MileageRepositoryTypeRef().superType), null).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(MileageRepositoryKey().superType),
                null, true,
                BikeEditDispatchFunction(2),
            )
        )
        builder.Bind(TT(AnnounceRepositoryType().superType), null).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(AnnounceRepositoryKey().superType),
                null, true,
                AnnounceRepositoryFactory(),
            )
        )
        builder.Bind(TT(ContentsRepositoryKey2().superType), null).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(ContentsRepositoryKey().superType),
                null, true,
                ContentsRepositoryFactory(),
            )
        )
        builder.Bind(TT(WeatherRepositoryTypeToken().superType), null).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(WeatherRepositoryKey().superType),
                null, true,
                WeatherRepositoryProvider(),
            )
        )
        builder.Bind(TT(StargazingRepositoryTypeToken().superType), null).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(StargazingRepositoryKey().superType),
                null, true,
                StargazingRepositoryProvider(),
            )
        )
        builder.Bind(TT(RoadLinkedAdRepositoryTypeToken().superType), null).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(RoadLinkedAdRepositoryKey().superType),
                null, true,
                RoadLinkedAdModule(2),
            )
        )
        builder.Bind(TT(StartupRepositoryType().superType), null).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(StartupRepositoryKey().superType),
                null, true,
                StartupRepositoryProvider(),
            )
        )
        builder.Bind(TT(AvoidTunnelRepositoryTypeToken().superType), null).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(AvoidTunnelRepositoryTypeRef().superType),
                null, true,
                AvoidTunnelRepositoryProvider(),
            )
        )
        builder.Bind(TT(StrongWindBridgeRepositoryKey().superType), null).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(StrongWindBridgeRepositoryType().superType),
                null, true,
                StrongWindBridgeProvider(),
            )
        )
        builder.Bind(TT(AppealRepositoryKey2().superType), null).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(AppealRepositoryKey().superType),
                null, true,
                AppealRepositoryFunction(1),
            )
        )
        builder.Bind(TT(ApplicationInformationRepositoryType().superType), null).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(ApplicationInformationRepositoryTypeToken().superType),
                null, true,
                ApplicationInformationRepositoryProvider(),
            )
        )
        builder.Bind(TT(TravelInfoRepositoryType().superType), null).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(TravelInfoRepositoryTypeToken().superType),
                null, true,
                TravelInfoModule(1),
            )
        )
        builder.Bind(TT(StateRepositoryType().superType), null).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(StateRepositoryTypeToken2().superType),
                null, true,
                StateRepositoryFactory(1),
            )
        )
        builder.Bind(TT(UserLocationRepositoryType2().superType), null).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(UserLocationRepositoryType().superType),
                null, true,
                UserLocationRepositoryProvider(),
            )
        )
        builder.Bind(TT(StorageRepositoryType().superType), null).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(StorageRepositoryTypeToken().superType),
                null, true,
                StorageModule(1),
            )
        )
        builder.Bind(TT(DriveInAppMessagingTypeToken().superType), null).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(DriveInAppMessagingRepositoryTypeToken().superType),
                null, true,
                DriveInAppMessagingRepositoryProvider(),
            )
        )
        builder.Bind(TT(FenmeTiaRepositoryKey().superType), null).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(FenmeTiaRepositoryKey2().superType),
                null, true,
                FenmeTiaRepositoryFactory(3),
            )
        )
        builder.Bind(TT(GasPriceRepositoryKey().superType), null).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(GasPriceRepositoryKey2().superType),
                null, true,
                GasPriceRepositoryProvider(),
            )
        )
        builder.Bind(TT(AndroidAutoSettingRepositoryKey().superType), null).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(AndroidAutoSettingRepositoryType().superType),
                null, true,
                AndroidAutoSettingRepositoryProvider(),
            )
        )
        // From this entry on, tokens are wrapped with TT on the token object itself, not
        // with TT on its superType. This entry mixes both forms, so a copied entry should
        // keep, for each token, the same call its source uses.
        builder.Bind(TT(GoogleAdRepositoryKey().superType), null).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(GoogleAdRepositoryType()),
                null, true,
                GoogleAdRepositoryProvider(),
            )
        )
        builder.Bind(TT(PurchaseStoreKey().superType), null).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(PurchaseStoreKey()),
                null, true,
                AppOpenAdLoaderProvider(),
            )
        )
        builder.Bind(TT(CommonLogRepositoryKey()), null).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(CommonLogRepositoryType()),
                null, true,
                CommonLogRepositoryFactory(1),
            )
        )
        builder.Bind(TT(ExperimentalRepositoryKey()), null).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(ExperimentalRepositoryType()),
                null, true,
                ExperimentalRepositoryModule(),
            )
        )
        builder.Bind(TT(IntersectionRepositoryTypeRef()), null).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(IntersectionRepositoryTypeToken()),
                null, true,
                IntersectionFactory(0),
            )
        )
        builder.Bind(TT(FareTableRepositoryTypeRef()), null).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(FareTableRepositoryKey()),
                null, true,
                FareTableRepositoryFactory(),
            )
        )
        builder.Bind(TT(FeatureCourseRepositoryTypeRef()), null).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(FeatureCourseRepositoryKey()),
                null, true,
                FeatureCourseRepositoryFactory(),
            )
        )
        builder.Bind(TT(RouteRepositoryType()), null).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(RouteRepositoryKey()),
                null, true,
                RouteRepositoryProvider(),
            )
        )
        builder.Bind(TT(RoadTypeRepositoryKey2()), null).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(RoadTypeRepositoryKey()),
                null, true,
                RoadTypeRepositoryProvider(),
            )
        )
        builder.Bind(TT(EventTrafficRepositoryTypeToken()), null).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(EventTrafficRepositoryKey()),
                null, true,
                EventTrafficRepositoryProvider(0),
            )
        )
        builder.Bind(TT(ExLanraZoRepositoryTypeToken2()), null).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(ExLanraZoRepositoryKey()),
                null, true,
                ExLanraZoRepositoryProvider(),
            )
        )
        builder.Bind(TT(MapCustomRepositoryType()), null).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(MapCustomRepositoryTypeRef()),
                null, true,
                MapCustomRepositoryFactory(),
            )
        )
        builder.Bind(TT(DebugRepositoryTypeToken()), null).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(DebugRepositoryTypeRef()),
                null, true,
                DebugRepositoryFactory(),
            )
        )
        builder.Bind(TT(AutoTrialRepositoryTypeToken()), null).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(AutoTrialRepositoryTypeRef()),
                null, true,
                AutoTrialRepositoryProvider(),
            )
        )
        builder.Bind(TT(GarageRepositoryKey2()), null).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(GarageRepositoryType()),
                null, true,
                GarageRepositoryProvider(),
            )
        )
        builder.Bind(TT(EmergencyCallInfoRepositoryKey2()), null).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(EmergencyCallInfoRepositoryKey()),
                null, true,
                EmergencyCallInfoProvider(),
            )
        )
        builder.Bind(TT(UsersProfileRepositoryType()), null).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(UsersProfileRepositoryTypeToken()),
                null, true,
                UsersProfileRepositoryProvider(),
            )
        )
        builder.Bind(TT(BikeModelRepositoryType()), null).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(BikeModelRepositoryTypeToken()),
                null, true,
                BikeModelRepositoryProvider(),
            )
        )
        builder.Bind(TT(BiographyRepositoryType()), null).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(BiographyRepositoryTypeToken()),
                null, true,
                BiographyRepositoryProvider(),
            )
        )
        builder.Bind(TT(BiographyDorveRenDetailRepositoryType2()), null).with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                TT(BiographyDorveRenDetailRepositoryType()),
                null, true,
                BiographyDorveRenDetailRepositoryProvider(),
            )
        )
    }
}
