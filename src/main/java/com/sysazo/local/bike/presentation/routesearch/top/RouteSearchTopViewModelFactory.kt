/*
 * Builds the route search top screen's view model by hand: the map controller and each use case
 * are looked up in Kodein through a type token, while the spot, map state and saved route holders
 * come from the owning fragment. Navigation arguments supply the designated spot, the map mode
 * flag and the feature road map flag. A MapDirectionViewModel is built over a new MapSettingsStore
 * for the fragment's context. Each call to create repeats every lookup and returns a new instance,
 * and the requested class is checked only by the final cast.
 */
package com.sysazo.local.bike.presentation.routesearch.top

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sysazo.local.bike.usecase.AddressUseCase
import com.sysazo.local.bike.usecase.ApplicationInformationUseCase
import com.sysazo.local.bike.usecase.InitializeUseCase
import com.sysazo.local.bike.usecase.MapSettingUseCase
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.RouteSettingUseCase
import com.sysazo.local.bike.usecase.RouteSpotUseCase
import app.util8.getArgumentsOrEmpty
import org.kodein.di.TypeReference
import org.kodein.di.TT
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.Instance
import org.kodein.di.DKodein
import app.map.control.MapController
import app.map.ui2.MapDirectionViewModel
import app.settings.MapSettingsStore

/**
 * The fragment must be attached when create runs, since its arguments, holders and context are all
 * read there.
 */
class RouteSearchTopViewModelFactory(private val kodeinAware: KodeinAware, private val owner: RouteSearchTopFragment) : ViewModelProvider.Factory {
    /**
     * Any exception in this block becomes the IllegalArgumentException below, whether from a
     * lookup, a detached fragment or the final cast. The original exception is kept as its cause.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = runCatching {
        // A direct Kodein view, so each Instance call below returns its object at once.
        val ref: DKodein = kodeinAware.kodein.direct
        // fragment is just owner, so the same fragment fills both the first and third constructor
        // arguments.
        val fragment = owner
        // An anonymous TypeReference subclass keeps the generic type for TT, and the same pattern
        // repeats for each use case; the null second argument asks for the untagged binding.
        val mapControllerType = object : TypeReference<MapController>() {}

        val mapStateController = ref.Instance(TT(mapControllerType), null) as MapController
        val routeSpotUseCaseType = object : TypeReference<RouteSpotUseCase>() {}

        val routeSpotUseCase = ref.Instance(TT(routeSpotUseCaseType), null) as RouteSpotUseCase
        val routeSettingUseCaseType = object : TypeReference<RouteSettingUseCase>() {}

        val routeSettingUseCase = ref.Instance(TT(routeSettingUseCaseType), null) as RouteSettingUseCase
        val initializeUseCaseType = object : TypeReference<InitializeUseCase>() {}

        val initializeUseCase = ref.Instance(TT(initializeUseCaseType), null) as InitializeUseCase
        val memberUseCaseType = object : TypeReference<MemberUseCase>() {}

        val memberUseCase = ref.Instance(TT(memberUseCaseType), null) as MemberUseCase
        val mapSettingUseCaseType = object : TypeReference<MapSettingUseCase>() {}

        val mapSettingUseCase = ref.Instance(TT(mapSettingUseCaseType), null) as MapSettingUseCase
        // The holders are the fragment's own objects, handed to the view model rather than
        // resolved from Kodein.
        val routeSpotHolder = owner.routeSpotHolder
        val addressUseCaseType = object : TypeReference<AddressUseCase>() {}

        val addressUseCase = ref.Instance(TT(addressUseCaseType), null) as AddressUseCase
        val applicationInformationUseCaseType = object : TypeReference<ApplicationInformationUseCase>() {}

        val applicationInformationUseCase = ref.Instance(TT(applicationInformationUseCaseType), null) as ApplicationInformationUseCase
        val mapStateHolder = owner.mapStateHolder
        val savedRouteHolder = owner.savedRouteHolder
        // The fragment's navigation arguments are parsed afresh for each of these three values.
        val designatedRouteSpotData = RouteSearchTopFragmentArgs.fromBundle(owner.getArgumentsOrEmpty()).designatedRouteSpotData
        val isMapMode = RouteSearchTopFragmentArgs.fromBundle(owner.getArgumentsOrEmpty()).isMapMode
        val isFromFeatureRoadMap = RouteSearchTopFragmentArgs.fromBundle(owner.getArgumentsOrEmpty()).isFromFeatureRoadMap
        // requireContext throws on a detached fragment, and the catch turns that into the
        // IllegalArgumentException.
        val mapSettingsStore = MapSettingsStore(owner.requireContext())
        // A new settings store and direction view model are made on every create call, not taken
        // from Kodein.
        val mapCompassViewModel = MapDirectionViewModel(mapSettingsStore)
                // cast throws ClassCastException when modelClass is not RouteSearchTopViewModel or
                // a supertype of it; the argument order must match the view model's constructor.
                modelClass.cast(RouteSearchTopViewModel(fragment, mapStateController, owner, routeSpotUseCase,routeSettingUseCase,initializeUseCase,memberUseCase,mapSettingUseCase,routeSpotHolder,addressUseCase,applicationInformationUseCase,mapStateHolder,savedRouteHolder,designatedRouteSpotData,isMapMode,isFromFeatureRoadMap,mapCompassViewModel))
    }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
}
