/*
 * Acts as one function object whose kind picks the behaviour. Kind 0 passes a Throwable to
 * RouteResultViewModel.handleError. Kind 1 builds a FareTableApi from a Kodein binding context,
 * and any other kind returns Unit.
 */
package com.sysazo.local.bike.presentation.routesearch.result

import com.sysazo.local.bike.infra.net.api.FareTableApi
import com.sysazo.local.bike.infra.net.url.AppUrls
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance
import retrofit2.Retrofit

class FareTableDiFunction(
    @JvmField val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> RouteResultViewModel.handleError(value as Throwable)
            1 -> {
                val binding = value as NoArgSimpleBindingKodein<*>
                val appUrls: AppUrls by binding.kodein.instance()
                // The Retrofit instance is resolved with the base URL as its argument.
                val retrofit: Retrofit by binding.kodein.instance(arg = appUrls.baseUrl)
                // Both delegates resolve lazily, so reading retrofit here triggers the Retrofit
                // lookup.
                retrofit.create(FareTableApi::class.java)
            }
            else -> Unit
        }
    }
}
