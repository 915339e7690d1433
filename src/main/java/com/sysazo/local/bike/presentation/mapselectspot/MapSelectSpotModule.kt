package com.sysazo.local.bike.presentation.mapselectspot

import com.sysazo.local.bike.infra.net.api.TrafficApi
import app.di2.ApiModule
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * caseIndex 0 expects a Throwable receiver; any other value expects a binding receiver and
 * returns a TrafficApi.
 */
class MapSelectSpotModule(private val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(receiver: Any?): Any? = when (caseIndex) {
        0 -> MapSelectSpotViewModel.ignoreRouteSpotUpdateError(receiver as Throwable)
        else -> ApiModule.api((receiver as NoArgSimpleBindingKodein<*>).dkodein, TrafficApi::class.java)
    }
}
