package com.sysazo.local.bike.presentation.mapselectspot

import com.sysazo.local.bike.infra.net.api.TrafficApi
import com.sysazo.local.bike.infra.net.url.AppUrls
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance
import retrofit2.Retrofit

/**
 * caseIndex 0 expects a Throwable receiver; any other value expects a binding receiver and
 * returns a TrafficApi.
 */
class MapSelectSpotModule(private val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(receiver: Any?): Any? = when (caseIndex) {
        0 -> MapSelectSpotViewModel.ignoreRouteSpotUpdateError(receiver as Throwable)
        else -> with(receiver as NoArgSimpleBindingKodein<*>) {
            val appUrls: AppUrls by kodein.instance()
            // Retrofit is requested with the base URL as its argument.
            val retrofit: Retrofit by kodein.instance(arg = appUrls.baseUrl)
            retrofit.create(TrafficApi::class.java)
        }
    }
}
