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
import fragmentargs.getArgumentsOrEmpty
import app.di.bindings.f0_2
import app.di.bindings.j0_2
import app.di.bindings.k_2
import app.di.bindings.n_2
import app.di3.b_2
import app.map.control.MapController
import app.map.ui2.MapDirectionViewModel
import mapsetting.MapSettingStore

/**
 * Always builds RouteSearchTopViewModel, whatever class is requested, so modelClass must be
 * assignable from it.
 */
class RouteSearchTopViewModelFactory(private val kodeinAware: k_2, private val owner: RouteSearchTopFragment) : ViewModelProvider.Factory {
    /**
     * Any exception in this block becomes the IllegalArgumentException below, whether from a
     * lookup, a detached fragment or the final cast. The original exception is not kept.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = runCatching {
        val ref: b_2 = n_2.c(kodeinAware.kodein)
        val fragment = owner
        val clazz = object : f0_2<MapController>() {}

        // Each lookup is cast with as, so a binding of the wrong type throws ClassCastException.
        val property = ref.a(j0_2.b(clazz.superType), null) as MapController
        val clazz1 = object : f0_2<RouteSpotUseCase>() {}

        val property1 = ref.a(j0_2.b(clazz1.superType), null) as RouteSpotUseCase
        val clazz2 = object : f0_2<RouteSettingUseCase>() {}

        val property2 = ref.a(j0_2.b(clazz2.superType), null) as RouteSettingUseCase
        val clazz3 = object : f0_2<InitializeUseCase>() {}

        val property3 = ref.a(j0_2.b(clazz3.superType), null) as InitializeUseCase
        val clazz4 = object : f0_2<MemberUseCase>() {}

        val property4 = ref.a(j0_2.b(clazz4.superType), null) as MemberUseCase
        val clazz5 = object : f0_2<MapSettingUseCase>() {}

        val property5 = ref.a(j0_2.b(clazz5.superType), null) as MapSettingUseCase
        val property6 = owner.routeSpotHolder
        val clazz6 = object : f0_2<AddressUseCase>() {}

        val property7 = ref.a(j0_2.b(clazz6.superType), null) as AddressUseCase
        val clazz7 = object : f0_2<ApplicationInformationUseCase>() {}

        val property8 = ref.a(j0_2.b(clazz7.superType), null) as ApplicationInformationUseCase
        val property9 = owner.mapStateHolder
        val property10 = owner.savedRouteHolder
        // All three values parse the same fragment arguments again.
        val property11 = RouteSearchTopFragmentArgs.fromBundle(getArgumentsOrEmpty(owner)).designatedRouteSpotData
        val property12 = RouteSearchTopFragmentArgs.fromBundle(getArgumentsOrEmpty(owner)).isMapMode
        val property13 = RouteSearchTopFragmentArgs.fromBundle(getArgumentsOrEmpty(owner)).isFromFeatureRoadMap
        // requireContext throws if the fragment is detached.
        val ins = MapSettingStore(owner.requireContext())
        val property15 = MapDirectionViewModel(ins)
                // Arguments are positional and must follow the constructor's order. fragment and
                // owner are the same object, passed twice.
                modelClass.cast(RouteSearchTopViewModel(fragment, property, owner, property1,property2,property3,property4,property5,property6,property7,property8,property9,property10,property11,property12,property13,property15))
    }.getOrNull() ?: throw IllegalArgumentException("casted object was null, check the Target type.")
}
