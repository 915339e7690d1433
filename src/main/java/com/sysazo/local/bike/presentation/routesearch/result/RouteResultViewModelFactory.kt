/*
 * Builds a RouteResultViewModel for a RouteResultFragment when a ViewModelProvider asks for one.
 * The navigation param comes from the fragment's arguments, and most collaborators are resolved
 * from the Kodein container through the token classes in this package. A few, namely the route
 * setting, app setting and billing objects, are taken straight from the fragment instead. A new
 * MapDirectionViewModel backed by a MapSettingsStore on the fragment's context is also made on
 * every create call. The fragment itself fills the second and third constructor slots.
 */
package com.sysazo.local.bike.presentation.routesearch.result

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sysazo.local.bike.infra.DebugRepository
import com.sysazo.local.bike.infra.net.url.AppUrls
import com.sysazo.local.bike.usecase.AddressUseCase
import com.sysazo.local.bike.usecase.ApplicationInformationUseCase
import com.sysazo.local.bike.usecase.CategoryUseCase
import com.sysazo.local.bike.usecase.CheckTunnelPassageUseCase
import com.sysazo.local.bike.usecase.CommonLogUseCase
import com.sysazo.local.bike.usecase.DetourRouteAdUseCase
import com.sysazo.local.bike.usecase.GasPriceUseCase
import com.sysazo.local.bike.usecase.GetWindDisasterSectionsUseCase
import com.sysazo.local.bike.usecase.GoogleAdUseCase
import com.sysazo.local.bike.usecase.GroupDriveUseCase
import com.sysazo.local.bike.usecase.LogUseCase
import com.sysazo.local.bike.usecase.MapSettingUseCase
import com.sysazo.local.bike.usecase.MediaLogUseCase
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.MyRouteUseCase
import com.sysazo.local.bike.usecase.NavigationSettingUseCase
import com.sysazo.local.bike.usecase.RoadLinkAdUseCase
import com.sysazo.local.bike.usecase.RouteSpotUseCase
import com.sysazo.local.bike.usecase.RouteUseCase
import com.sysazo.local.bike.usecase.SpotUseCase
import com.sysazo.local.bike.usecase.StargazingUseCase
import org.kodein.di.TT
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.Instance
import app.map.control.MapController
import app.map.ui2.MapDirectionViewModel
import app.settings.MapSettingsStore
import app.util8.getArgumentsOrEmpty

/**
 * kodeinAware supplies the container for every lookup, while fragment supplies the arguments, the
 * context and the objects it already holds.
 */
class RouteResultViewModelFactory(
    private val kodeinAware: KodeinAware,
    private val fragment: RouteResultFragment,
) :
    ViewModelProvider.Factory {
    /**
     * modelClass is used only for the final cast, so a request for any type that
     * RouteResultViewModel cannot be assigned to ends in the IllegalArgumentException thrown by
     * getOrElse.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any failure while building the view model is reported as a failed cast below.
        return kotlin.runCatching {
            // The direct view resolves each Instance call at once rather than lazily, so a missing
            // or failing binding throws inside this block and is rewrapped below.
            val directDI = kodeinAware.kodein.direct
            // The param is read again on each create call, so it reflects the arguments the
            // fragment holds at that moment.
            val param = RouteResultFragmentArgs.fromBundle(fragment.getArgumentsOrEmpty()).param
            // Argument order must match the RouteResultViewModel constructor slot by slot. Each
            // Instance call passes a null tag, so it resolves the untagged binding, and the as
            // casts throw ClassCastException if that binding has another type. requireContext
            // throws IllegalStateException when the fragment is not attached. All of these are
            // caught by runCatching.
            modelClass.cast(
                RouteResultViewModel(
                    param,
                    fragment,
                    fragment,
                    directDI.Instance(TT(MemberUseCaseToken()), null) as MemberUseCase,
                    fragment.routeSettingUseCase,
                    fragment.appSettingUseCase,
                    directDI.Instance(TT(ApplicationInformationUseCaseToken()), null) as ApplicationInformationUseCase,
                    directDI.Instance(TT(MapSettingUseCaseToken()), null) as MapSettingUseCase,
                    directDI.Instance(TT(SpotUseCaseToken()), null) as SpotUseCase,
                    directDI.Instance(TT(MediaLogUseCaseToken()), null) as MediaLogUseCase,
                    directDI.Instance(TT(RoadLinkAdUseCaseToken()), null) as RoadLinkAdUseCase,
                    directDI.Instance(TT(GroupDriveUseCaseToken()), null) as GroupDriveUseCase,
                    directDI.Instance(TT(LogUseCaseToken()), null) as LogUseCase,
                    directDI.Instance(TT(RouteSpotUseCaseToken()), null) as RouteSpotUseCase,
                    directDI.Instance(TT(GoogleAdUseCaseToken()), null) as GoogleAdUseCase,
                    directDI.Instance(TT(AddressUseCaseToken()), null) as AddressUseCase,
                    directDI.Instance(TT(GasPriceUseCaseToken()), null) as GasPriceUseCase,
                    directDI.Instance(TT(CommonLogUseCaseToken()), null) as CommonLogUseCase,
                    directDI.Instance(TT(MyRouteUseCaseToken()), null) as MyRouteUseCase,
                    directDI.Instance(TT(CategoryUseCaseToken()), null) as CategoryUseCase,
                    directDI.Instance(TT(DetourRouteAdUseCaseToken()), null) as DetourRouteAdUseCase,
                    directDI.Instance(TT(RouteUseCaseToken()), null) as RouteUseCase,
                    directDI.Instance(TT(NavigationSettingUseCaseToken()), null) as NavigationSettingUseCase,
                    directDI.Instance(TT(MapControllerToken()), null) as MapController,
                    directDI.Instance(TT(AppUrlsToken()), null) as AppUrls,
                    fragment.billingManager,
                    directDI.Instance(TT(StargazingUseCaseToken()), null) as StargazingUseCase,
                    directDI.Instance(TT(CheckTunnelPassageUseCaseToken()), null) as CheckTunnelPassageUseCase,
                    directDI.Instance(TT(GetWindDisasterSectionsUseCaseToken()), null) as GetWindDisasterSectionsUseCase,
                    directDI.Instance(TT(DebugRepositoryToken()), null) as DebugRepository,
                    MapDirectionViewModel(MapSettingsStore(fragment.requireContext())),
                )
            )
        }.getOrElse {
            // This message also covers failed lookups and argument errors, with the original
            // exception as the cause.
            throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it)
        }
    }

}
