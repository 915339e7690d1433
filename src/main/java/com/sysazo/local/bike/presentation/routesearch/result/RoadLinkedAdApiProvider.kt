/*
 * Acts as a one-argument function chosen by caseIndex: 0 hands a Throwable to
 * RouteResultViewModel.handleConstructionInfoError, and any other value resolves a RoadLinkedAdApi
 * client from a Kodein binding.
 */
package com.sysazo.local.bike.presentation.routesearch.result

import com.sysazo.local.bike.infra.net.api.RoadLinkedAdApi
import com.sysazo.local.bike.infra.net.url.AppUrls
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance
import retrofit2.Retrofit

class RoadLinkedAdApiProvider(@JvmField val caseIndex:Int) : Function1<Any?,Any?> {
    public override fun invoke(p1:Any?) : Any? {
      when (this.caseIndex) {
        0 -> return RouteResultViewModel.handleConstructionInfoError(p1 as Throwable)
        else -> {
          val binding = p1 as NoArgSimpleBindingKodein<*>
          val appUrls: AppUrls by binding.kodein.instance()
          // AppUrls is resolved before Retrofit because its baseUrl is the lookup argument; a p1
          // of another type fails the cast with ClassCastException.
          val retrofit: Retrofit by binding.kodein.instance(arg = appUrls.baseUrl)
          return retrofit.create(RoadLinkedAdApi::class.java)
        }
      }
    }
}
