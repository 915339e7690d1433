package com.sysazo.local.bike.presentation.mapselectspot

import com.sysazo.local.bike.infra.net.api.TrafficApi
import com.sysazo.local.bike.infra.net.url.AppUrls
import app.di.bindings.KodeinAware
import org.kodein.di.generic.instance
import resolver.DiInstanceResolver

/**
 * caseIndex 0 expects a Throwable receiver; any other value expects a KodeinAware receiver and
 * returns a TrafficApi.
 */
class MapSelectSpotModule(private val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(receiver: Any?): Any? = when (caseIndex) {
        0 -> MapSelectSpotViewModel.dependencies(receiver as Throwable)
        else -> with(receiver as KodeinAware) {
            val appUrls: AppUrls by kodein.instance()
            // The resolver is requested with the base URL as its argument.
            val instanceResolver: DiInstanceResolver by kodein.instance(arg = appUrls.baseUrl)
            instanceResolver.create(TrafficApi::class.java)
        }
    }
}
