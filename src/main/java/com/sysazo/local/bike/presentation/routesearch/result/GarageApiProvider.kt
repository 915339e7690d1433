/*
 * Works as a one-argument function chosen by caseIndex: 0 passes a guide point to
 * RouteResultViewModel.isSapaCandidate2, and any other value resolves a GarageApi client from a
 * Kodein binding.
 */
package com.sysazo.local.bike.presentation.routesearch.result

import com.sysazo.local.bike.infra.net.api.GarageApi
import com.sysazo.local.bike.infra.net.url.AppUrls
import app.guidepoint.GuidePoint
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance
import retrofit2.Retrofit

class GarageApiProvider(@JvmField val caseIndex:Int) : Function1<Any?,Any?> {
    public override fun invoke(p1:Any?) : Any? {
      when (this.caseIndex) {
        0 -> return RouteResultViewModel.isSapaCandidate2(p1 as GuidePoint)
        else -> {
          val binding = p1 as NoArgSimpleBindingKodein<*>
          val appUrls: AppUrls by binding.kodein.instance()
          // The base URL from AppUrls is the argument for the Retrofit lookup, so AppUrls is
          // resolved first.
          val retrofit: Retrofit by binding.kodein.instance(arg = appUrls.baseUrl)
          return retrofit.create(GarageApi::class.java)
        }
      }
    }
}
