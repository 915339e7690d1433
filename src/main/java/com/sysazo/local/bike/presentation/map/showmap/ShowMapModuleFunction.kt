package com.sysazo.local.bike.presentation.map.showmap

import com.sysazo.local.bike.infra.net.api.OpinionApi
import com.sysazo.local.bike.infra.net.url.AppUrls
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance
import retrofit2.Retrofit

// kind 0 handles a my-location error, any other kind provides the OpinionApi singleton
class ShowMapModuleFunction(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (this.kind) {
            0 -> {
                // p1 must be a Throwable or the cast throws.
                return ShowMapViewModel.ignoreMyLocationError(throwable = p1 as Throwable)
            }
            else -> {
                // p1 must be the binding's receiver. Both instances are resolved lazily, and Retrofit is
                // looked up with the base URL as argument.
                val binding = p1 as NoArgSimpleBindingKodein<*>
                val appUrls: AppUrls by binding.kodein.instance()
                val retrofit: Retrofit by binding.kodein.instance(arg = appUrls.baseUrl)
                return retrofit.create(OpinionApi::class.java)
            }
        }
    }
}
