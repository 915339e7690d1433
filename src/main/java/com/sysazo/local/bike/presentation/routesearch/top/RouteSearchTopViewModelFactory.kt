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
 * Always builds RouteSearchTopViewModel, whatever class is requested, so modelClass must be
 * assignable from it.
 */
class RouteSearchTopViewModelFactory(private val kodeinAware: KodeinAware, private val owner: RouteSearchTopFragment) : ViewModelProvider.Factory {
    /**
     * Any exception in this block becomes the IllegalArgumentException below, whether from a
     * lookup, a detached fragment or the final cast. The original exception is kept as its cause.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = runCatching {
        val ref: DKodein = kodeinAware.kodein.direct
        val fragment = owner
        val clazz = object : TypeReference<MapController>() {}

        // Each lookup is cast with as, so a binding of the wrong type throws ClassCastException.
        val property = ref.Instance(TT(clazz), null) as MapController
        val clazz1 = object : TypeReference<RouteSpotUseCase>() {}

        val property1 = ref.Instance(TT(clazz1), null) as RouteSpotUseCase
        val clazz2 = object : TypeReference<RouteSettingUseCase>() {}

        val property2 = ref.Instance(TT(clazz2), null) as RouteSettingUseCase
        val clazz3 = object : TypeReference<InitializeUseCase>() {}

        val property3 = ref.Instance(TT(clazz3), null) as InitializeUseCase
        val clazz4 = object : TypeReference<MemberUseCase>() {}

        val property4 = ref.Instance(TT(clazz4), null) as MemberUseCase
        val clazz5 = object : TypeReference<MapSettingUseCase>() {}

        val property5 = ref.Instance(TT(clazz5), null) as MapSettingUseCase
        val property6 = owner.routeSpotHolder
        val clazz6 = object : TypeReference<AddressUseCase>() {}

        val property7 = ref.Instance(TT(clazz6), null) as AddressUseCase
        val clazz7 = object : TypeReference<ApplicationInformationUseCase>() {}

        val property8 = ref.Instance(TT(clazz7), null) as ApplicationInformationUseCase
        val property9 = owner.mapStateHolder
        val property10 = owner.savedRouteHolder
        // All three values parse the same fragment arguments again.
        val property11 = RouteSearchTopFragmentArgs.fromBundle(owner.getArgumentsOrEmpty()).designatedRouteSpotData
        val property12 = RouteSearchTopFragmentArgs.fromBundle(owner.getArgumentsOrEmpty()).isMapMode
        val property13 = RouteSearchTopFragmentArgs.fromBundle(owner.getArgumentsOrEmpty()).isFromFeatureRoadMap
        // requireContext throws if the fragment is detached.
        val ins = MapSettingsStore(owner.requireContext())
        val property15 = MapDirectionViewModel(ins)
                // Arguments are positional and must follow the constructor's order. fragment and
                // owner are the same object, passed twice.
                modelClass.cast(RouteSearchTopViewModel(fragment, property, owner, property1,property2,property3,property4,property5,property6,property7,property8,property9,property10,property11,property12,property13,property15))
    }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
}
