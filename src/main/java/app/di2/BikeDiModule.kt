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
        builder.c(fz.j0_2.b(memberRepositoryType.superType), null).a(
            org.kodein.di.bindings.Singleton(
                builder.d(),
                builder.a(),
                fz.j0_2.b(MemberRepositoryTypeToken().superType),
                null,
                MemberRepositoryProvider(),
            )
        )
        builder.c(fz.j0_2.b(CategoryRepositoryKey().superType), null).a(
            org.kodein.di.bindings.Singleton(
                builder.d(),
                builder.a(),
                fz.j0_2.b(CategoryRepositoryType().superType),
                null,
                CategoryRepositoryModule(),
            )
        )
        builder.c(fz.j0_2.b(AddressRepositoryTypeToken().superType), null).a(
            org.kodein.di.bindings.Singleton(
                builder.d(),
                builder.a(),
                fz.j0_2.b(AddressRepositoryTypeRef().superType),
                null,
                OpeningPanelSwitchFunction(1),
            )
        )
        builder.c(fz.j0_2.b(RouteSettingRepositoryKey().superType), null).a(
            org.kodein.di.bindings.Singleton(
                builder.d(),
                builder.a(),
                fz.j0_2.b(RouteSettingRepositoryType().superType),
                null,
                RouteSettingRepositoryProvider(),
            )
        )
        builder.c(fz.j0_2.b(ApplicationSettingRepositoryTypeToken().superType), null).a(
            org.kodein.di.bindings.Singleton(
                builder.d(),
                builder.a(),
                fz.j0_2.b(ApplicationSettingRepositoryKey().superType),
                null,
                ApplicationSettingRepositoryProvider(),
            )
        )
        builder.c(fz.j0_2.b(MapSettingRepositoryType().superType), null).a(
            org.kodein.di.bindings.Singleton(
                builder.d(),
                builder.a(),
                fz.j0_2.b(MapSettingRepositoryTypeToken().superType),
                null,
                MapSettingRepositoryProvider(0),
            )
        )
        builder.c(fz.j0_2.b(MapIconSettingTypeToken().superType), null).a(
            org.kodein.di.bindings.Singleton(
                builder.d(),
                builder.a(),
                fz.j0_2.b(MapIconSettingRepositoryTypeToken().superType),
                null,
                MapIconSettingRepositoryProvider(),
            )
        )
        builder.c(fz.j0_2.b(NavigationSettingRepositoryKey().superType), null).a(
            org.kodein.di.bindings.Singleton(
                builder.d(),
                builder.a(),
                fz.j0_2.b(NavigationSettingRepositoryKey2().superType),
                null,
                NavigationSettingRepositoryProvider(),
            )
        )
        builder.c(fz.j0_2.b(DataSettingRepositoryKey().superType), null).a(
            org.kodein.di.bindings.Singleton(
                builder.d(),
                builder.a(),
                fz.j0_2.b(DataSettingRepositoryKey2().superType),
                null,
                DataSettingRepositoryProvider(),
            )
        )
        builder.c(fz.j0_2.b(OpinionRepositoryKey2().superType), null).a(
            org.kodein.di.bindings.Singleton(
                builder.d(),
                builder.a(),
                fz.j0_2.b(OpinionRepositoryKey().superType),
                null,
                OpinionRepositoryProvider(),
            )
        )
        builder.c(fz.j0_2.b(UserSettingRepositoryTypeToken().superType), null).a(
            org.kodein.di.bindings.Singleton(
                builder.d(),
                builder.a(),
                fz.j0_2.b(UserSettingRepositoryKey().superType),
                null,
                UserSettingRepositoryProvider(0),
            )
        )
        builder.c(fz.j0_2.b(LanraZoHistoryRepositoryTypeToken().superType), null).a(
            org.kodein.di.bindings.Singleton(
                builder.d(),
                builder.a(),
                fz.j0_2.b(LanraZoHistoryRepositoryKey().superType),
                null,
                LanraZoHistoryRepositoryFactory(1),
            )
        )
        // appContext reaches only this provider and the one at 154. No other binding here receives
        // a Context from this module.
        builder.c(fz.j0_2.b(LegacySpotHistoryDataSourceTypeToken().superType), null).a(
            org.kodein.di.bindings.Singleton(
                builder.d(),
                builder.a(),
                fz.j0_2.b(LegacySpotHistoryDataSourceKey().superType),
                null,
                ViewModelDispatchFunction(appContext, 1),
            )
        )
        builder.c(fz.j0_2.b(LegacySpotHistoryRepositoryType().superType), null).a(
            org.kodein.di.bindings.Singleton(
                builder.d(),
                builder.a(),
                fz.j0_2.b(LegacySpotHistoryRepositoryKey().superType),
                null,
                LegacySpotHistoryRepositoryProvider(),
            )
        )
        // This is the second and last provider handed appContext.
        builder.c(fz.j0_2.b(LegacyGarageDataSourceTypeToken().superType), null).a(
            org.kodein.di.bindings.Singleton(
                builder.d(),
                builder.a(),
                fz.j0_2.b(LegacyGarageDataSourceTypeRef().superType),
                null,
                LegacyGarageDataSourceProvider(appContext, 0),
            )
        )
        builder.c(fz.j0_2.b(LegacyGarageRepositoryTypeToken().superType), null).a(
            org.kodein.di.bindings.Singleton(
                builder.d(),
                builder.a(),
                fz.j0_2.b(LegacyGarageRepositoryTypeRef().superType),
                null,
                LegacyGarageRepositoryProvider(1),
            )
        )
        // label is passed only here and to the traffic map provider at 280.
        builder.c(fz.j0_2.b(MyRouteRepositoryKey().superType), null).a(
            org.kodein.di.bindings.Singleton(
                builder.d(),
                builder.a(),
                fz.j0_2.b(MyRouteRepositoryTypeRef().superType),
                null,
                MyRouteRepositoryProvider(label),
            )
        )
        builder.c(fz.j0_2.b(FavoriteRouteRepositoryKey().superType), null).a(
            org.kodein.di.bindings.Singleton(
                builder.d(),
                builder.a(),
                fz.j0_2.b(FavoriteRouteRepositoryType().superType),
                null,
                FavoriteRouteRepositoryProvider(),
            )
        )
        builder.c(fz.j0_2.b(PublishedRidersRouteRepositoryType().superType), null).a(
            org.kodein.di.bindings.Singleton(
                builder.d(),
                builder.a(),
                fz.j0_2.b(PublishedRidersRouteRepositoryKey().superType),
                null,
                DispatchingFunction1(1),
            )
        )
        builder.c(fz.j0_2.b(RidersRouteShareRepositoryType().superType), null).a(
            org.kodein.di.bindings.Singleton(
                builder.d(),
                builder.a(),
                fz.j0_2.b(RidersRouteShareRepositoryTypeToken().superType),
                null,
                RidersRouteShareRepositoryProvider(),
            )
        )
        builder.c(fz.j0_2.b(TouringRoadRepositoryType().superType), null).a(
            org.kodein.di.bindings.Singleton(
                builder.d(),
                builder.a(),
                fz.j0_2.b(TouringRoadRepositoryTypeToken().superType),
                null,
                LanraZoDiFunction(1),
            )
        )
        builder.c(fz.j0_2.b(FeatureRoadListRepositoryType2().superType), null).a(
            org.kodein.di.bindings.Singleton(
                builder.d(),
                builder.a(),
                fz.j0_2.b(FeatureRoadListRepositoryType().superType),
                null,
                FeatureRoadListRepositoryFactory(),
            )
        )
        builder.c(fz.j0_2.b(FeatureRoadMeshTypeToken().superType), null).a(
            org.kodein.di.bindings.Singleton(
                builder.d(),
                builder.a(),
                fz.j0_2.b(FeatureRoadMeshRepositoryTypeToken().superType),
                null,
                FeatureRoadMeshRepositoryFactory(2),
            )
        )
        builder.c(fz.j0_2.b(RouteSpotRepositoryKey().superType), null).a(
            org.kodein.di.bindings.Singleton(
                builder.d(),
                builder.a(),
                fz.j0_2.b(RouteSpotRepositoryTypeToken().superType),
                null,
                RouteSpotRepositoryFactory(),
            )
        )
        builder.c(fz.j0_2.b(AutocompleteRepositoryKey().superType), null).a(
            org.kodein.di.bindings.Singleton(
                builder.d(),
                builder.a(),
                fz.j0_2.b(AutocompleteRepositoryKey2().superType),
                null,
                AutocompleteRepositoryFactory(),
            )
        )
        builder.c(fz.j0_2.b(SpotRepositoryKey().superType), null).a(
            org.kodein.di.bindings.Singleton(
                builder.d(),
                builder.a(),
                fz.j0_2.b(SpotRepositoryKey2().superType),
                null,
                SpotRepositoryProvider(),
            )
        )
        builder.c(fz.j0_2.b(StationRepositoryKey().superType), null).a(
            org.kodein.di.bindings.Singleton(
                builder.d(),
                builder.a(),
                fz.j0_2.b(StationRepositoryType().superType),
                null,
                StationRepositoryFactory(1),
            )
        )
        builder.c(fz.j0_2.b(TrafficRepositoryKey().superType), null).a(
            org.kodein.di.bindings.Singleton(
                builder.d(),
                builder.a(),
                fz.j0_2.b(TrafficRepositoryType().superType),
                null,
                TrafficRepositoryProvider(),
            )
        )
        builder.c(fz.j0_2.b(TrafficMapRepositoryKey().superType), null).a(
            org.kodein.di.bindings.Singleton(
                builder.d(),
                builder.a(),
                fz.j0_2.b(TrafficMapRepositoryType().superType),
                null,
                TrafficMapRepositoryProvider(label),
            )
        )
        builder.c(fz.j0_2.b(LogRepositoryTypeRef().superType), null).a(
            org.kodein.di.bindings.Singleton(
                builder.d(),
                builder.a(),
                fz.j0_2.b(LogRepositoryKey().superType),
                null,
                LogRepositoryProvider(),
            )
        )
        builder.c(fz.j0_2.b(MediaLogRepositoryTypeRef().superType), null).a(
            org.kodein.di.bindings.Singleton(
                builder.d(),
                builder.a(),
                fz.j0_2.b(MediaLogRepositoryTypeToken().superType),
                null,
                MediaLogRepositoryFactory(),
            )
        )
        builder.c(fz.j0_2.b(MileageRepositoryTypeRef().superType), null).a(
            org.kodein.di.bindings.Singleton(
                builder.d(),
                builder.a(),
                fz.j0_2.b(MileageRepositoryKey().superType),
                null,
                BikeEditDispatchFunction(2),
            )
        )
        builder.c(fz.j0_2.b(AnnounceRepositoryType().superType), null).a(
            org.kodein.di.bindings.Singleton(
                builder.d(),
                builder.a(),
                fz.j0_2.b(AnnounceRepositoryKey().superType),
                null,
                AnnounceRepositoryFactory(),
            )
        )
        builder.c(fz.j0_2.b(ContentsRepositoryKey2().superType), null).a(
            org.kodein.di.bindings.Singleton(
                builder.d(),
                builder.a(),
                fz.j0_2.b(ContentsRepositoryKey().superType),
                null,
                ContentsRepositoryFactory(),
            )
        )
        builder.c(fz.j0_2.b(WeatherRepositoryTypeToken().superType), null).a(
            org.kodein.di.bindings.Singleton(
                builder.d(),
                builder.a(),
                fz.j0_2.b(WeatherRepositoryKey().superType),
                null,
                WeatherRepositoryProvider(),
            )
        )
        builder.c(fz.j0_2.b(StargazingRepositoryTypeToken().superType), null).a(
            org.kodein.di.bindings.Singleton(
                builder.d(),
                builder.a(),
                fz.j0_2.b(StargazingRepositoryKey().superType),
                null,
                StargazingRepositoryProvider(),
            )
        )
        builder.c(fz.j0_2.b(RoadLinkedAdRepositoryTypeToken().superType), null).a(
            org.kodein.di.bindings.Singleton(
                builder.d(),
                builder.a(),
                fz.j0_2.b(RoadLinkedAdRepositoryKey().superType),
                null,
                RoadLinkedAdModule(2),
            )
        )
        builder.c(fz.j0_2.b(StartupRepositoryType().superType), null).a(
            org.kodein.di.bindings.Singleton(
                builder.d(),
                builder.a(),
                fz.j0_2.b(StartupRepositoryKey().superType),
                null,
                StartupRepositoryProvider(),
            )
        )
        builder.c(fz.j0_2.b(AvoidTunnelRepositoryTypeToken().superType), null).a(
            org.kodein.di.bindings.Singleton(
                builder.d(),
                builder.a(),
                fz.j0_2.b(AvoidTunnelRepositoryTypeRef().superType),
                null,
                AvoidTunnelRepositoryProvider(),
            )
        )
        builder.c(fz.j0_2.b(StrongWindBridgeRepositoryKey().superType), null).a(
            org.kodein.di.bindings.Singleton(
                builder.d(),
                builder.a(),
                fz.j0_2.b(StrongWindBridgeRepositoryType().superType),
                null,
                StrongWindBridgeProvider(),
            )
        )
        builder.c(fz.j0_2.b(AppealRepositoryKey2().superType), null).a(
            org.kodein.di.bindings.Singleton(
                builder.d(),
                builder.a(),
                fz.j0_2.b(AppealRepositoryKey().superType),
                null,
                AppealRepositoryFunction(1),
            )
        )
        builder.c(fz.j0_2.b(ApplicationInformationRepositoryType().superType), null).a(
            org.kodein.di.bindings.Singleton(
                builder.d(),
                builder.a(),
                fz.j0_2.b(ApplicationInformationRepositoryTypeToken().superType),
                null,
                ApplicationInformationRepositoryProvider(),
            )
        )
        builder.c(fz.j0_2.b(TravelInfoRepositoryType().superType), null).a(
            org.kodein.di.bindings.Singleton(
                builder.d(),
                builder.a(),
                fz.j0_2.b(TravelInfoRepositoryTypeToken().superType),
                null,
                TravelInfoModule(1),
            )
        )
        builder.c(fz.j0_2.b(StateRepositoryType().superType), null).a(
            org.kodein.di.bindings.Singleton(
                builder.d(),
                builder.a(),
                fz.j0_2.b(StateRepositoryTypeToken2().superType),
                null,
                StateRepositoryFactory(1),
            )
        )
        builder.c(fz.j0_2.b(UserLocationRepositoryType2().superType), null).a(
            org.kodein.di.bindings.Singleton(
                builder.d(),
                builder.a(),
                fz.j0_2.b(UserLocationRepositoryType().superType),
                null,
                UserLocationRepositoryProvider(),
            )
        )
        builder.c(fz.j0_2.b(StorageRepositoryType().superType), null).a(
            org.kodein.di.bindings.Singleton(
                builder.d(),
                builder.a(),
                fz.j0_2.b(StorageRepositoryTypeToken().superType),
                null,
                StorageModule(1),
            )
        )
        builder.c(fz.j0_2.b(DriveInAppMessagingTypeToken().superType), null).a(
            org.kodein.di.bindings.Singleton(
                builder.d(),
                builder.a(),
                fz.j0_2.b(DriveInAppMessagingRepositoryTypeToken().superType),
                null,
                DriveInAppMessagingRepositoryProvider(),
            )
        )
        builder.c(fz.j0_2.b(FenmeTiaRepositoryKey().superType), null).a(
            org.kodein.di.bindings.Singleton(
                builder.d(),
                builder.a(),
                fz.j0_2.b(FenmeTiaRepositoryKey2().superType),
                null,
                FenmeTiaRepositoryFactory(3),
            )
        )
        builder.c(fz.j0_2.b(GasPriceRepositoryKey().superType), null).a(
            org.kodein.di.bindings.Singleton(
                builder.d(),
                builder.a(),
                fz.j0_2.b(GasPriceRepositoryKey2().superType),
                null,
                GasPriceRepositoryProvider(),
            )
        )
        builder.c(fz.j0_2.b(AndroidAutoSettingRepositoryKey().superType), null).a(
            org.kodein.di.bindings.Singleton(
                builder.d(),
                builder.a(),
                fz.j0_2.b(AndroidAutoSettingRepositoryType().superType),
                null,
                AndroidAutoSettingRepositoryProvider(),
            )
        )
        // From this entry on, tokens are wrapped with fz.j0_2.a on the token object itself, not
        // with fz.j0_2.b on its superType. This entry mixes both forms, so a copied entry should
        // keep, for each token, the same call its source uses.
        builder.c(fz.j0_2.b(GoogleAdRepositoryKey().superType), null).a(
            org.kodein.di.bindings.Singleton(
                builder.d(),
                builder.a(),
                fz.j0_2.a(GoogleAdRepositoryType()),
                null,
                GoogleAdRepositoryProvider(),
            )
        )
        builder.c(fz.j0_2.a(CommonLogRepositoryKey()), null).a(
            org.kodein.di.bindings.Singleton(
                builder.d(),
                builder.a(),
                fz.j0_2.a(CommonLogRepositoryType()),
                null,
                CommonLogRepositoryFactory(1),
            )
        )
        builder.c(fz.j0_2.a(ExperimentalRepositoryKey()), null).a(
            org.kodein.di.bindings.Singleton(
                builder.d(),
                builder.a(),
                fz.j0_2.a(ExperimentalRepositoryType()),
                null,
                ExperimentalRepositoryModule(),
            )
        )
        builder.c(fz.j0_2.a(IntersectionRepositoryTypeRef()), null).a(
            org.kodein.di.bindings.Singleton(
                builder.d(),
                builder.a(),
                fz.j0_2.a(IntersectionRepositoryTypeToken()),
                null,
                IntersectionFactory(0),
            )
        )
        builder.c(fz.j0_2.a(FareTableRepositoryTypeRef()), null).a(
            org.kodein.di.bindings.Singleton(
                builder.d(),
                builder.a(),
                fz.j0_2.a(FareTableRepositoryKey()),
                null,
                FareTableRepositoryFactory(),
            )
        )
        builder.c(fz.j0_2.a(FeatureCourseRepositoryTypeRef()), null).a(
            org.kodein.di.bindings.Singleton(
                builder.d(),
                builder.a(),
                fz.j0_2.a(FeatureCourseRepositoryKey()),
                null,
                FeatureCourseRepositoryFactory(),
            )
        )
        builder.c(fz.j0_2.a(RouteRepositoryType()), null).a(
            org.kodein.di.bindings.Singleton(
                builder.d(),
                builder.a(),
                fz.j0_2.a(RouteRepositoryKey()),
                null,
                RouteRepositoryProvider(),
            )
        )
        builder.c(fz.j0_2.a(RoadTypeRepositoryKey2()), null).a(
            org.kodein.di.bindings.Singleton(
                builder.d(),
                builder.a(),
                fz.j0_2.a(RoadTypeRepositoryKey()),
                null,
                RoadTypeRepositoryProvider(),
            )
        )
        builder.c(fz.j0_2.a(EventTrafficRepositoryTypeToken()), null).a(
            org.kodein.di.bindings.Singleton(
                builder.d(),
                builder.a(),
                fz.j0_2.a(EventTrafficRepositoryKey()),
                null,
                EventTrafficRepositoryProvider(0),
            )
        )
        builder.c(fz.j0_2.a(ExLanraZoRepositoryTypeToken2()), null).a(
            org.kodein.di.bindings.Singleton(
                builder.d(),
                builder.a(),
                fz.j0_2.a(ExLanraZoRepositoryKey()),
                null,
                ExLanraZoRepositoryProvider(),
            )
        )
        builder.c(fz.j0_2.a(MapCustomRepositoryType()), null).a(
            org.kodein.di.bindings.Singleton(
                builder.d(),
                builder.a(),
                fz.j0_2.a(MapCustomRepositoryTypeRef()),
                null,
                MapCustomRepositoryFactory(),
            )
        )
        builder.c(fz.j0_2.a(DebugRepositoryTypeToken()), null).a(
            org.kodein.di.bindings.Singleton(
                builder.d(),
                builder.a(),
                fz.j0_2.a(DebugRepositoryTypeRef()),
                null,
                DebugRepositoryFactory(),
            )
        )
        builder.c(fz.j0_2.a(AutoTrialRepositoryTypeToken()), null).a(
            org.kodein.di.bindings.Singleton(
                builder.d(),
                builder.a(),
                fz.j0_2.a(AutoTrialRepositoryTypeRef()),
                null,
                AutoTrialRepositoryProvider(),
            )
        )
        builder.c(fz.j0_2.a(GarageRepositoryKey2()), null).a(
            org.kodein.di.bindings.Singleton(
                builder.d(),
                builder.a(),
                fz.j0_2.a(GarageRepositoryType()),
                null,
                GarageRepositoryProvider(),
            )
        )
        builder.c(fz.j0_2.a(EmergencyCallInfoRepositoryKey2()), null).a(
            org.kodein.di.bindings.Singleton(
                builder.d(),
                builder.a(),
                fz.j0_2.a(EmergencyCallInfoRepositoryKey()),
                null,
                EmergencyCallInfoProvider(),
            )
        )
        builder.c(fz.j0_2.a(UsersProfileRepositoryType()), null).a(
            org.kodein.di.bindings.Singleton(
                builder.d(),
                builder.a(),
                fz.j0_2.a(UsersProfileRepositoryTypeToken()),
                null,
                UsersProfileRepositoryProvider(),
            )
        )
        builder.c(fz.j0_2.a(BikeModelRepositoryType()), null).a(
            org.kodein.di.bindings.Singleton(
                builder.d(),
                builder.a(),
                fz.j0_2.a(BikeModelRepositoryTypeToken()),
                null,
                BikeModelRepositoryProvider(),
            )
        )
        builder.c(fz.j0_2.a(BiographyRepositoryType()), null).a(
            org.kodein.di.bindings.Singleton(
                builder.d(),
                builder.a(),
                fz.j0_2.a(BiographyRepositoryTypeToken()),
                null,
                BiographyRepositoryProvider(),
            )
        )
        builder.c(fz.j0_2.a(BiographyDorveRenDetailRepositoryType2()), null).a(
            org.kodein.di.bindings.Singleton(
                builder.d(),
                builder.a(),
                fz.j0_2.a(BiographyDorveRenDetailRepositoryType()),
                null,
                BiographyDorveRenDetailRepositoryProvider(),
            )
        )
    }
}
