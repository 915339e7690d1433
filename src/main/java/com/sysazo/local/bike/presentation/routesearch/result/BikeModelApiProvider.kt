/*
 * Acts as a one-argument function picked by caseIndex: 0 describes a road structure section
 * through RouteResultViewModel, and any other value, negatives included, builds a BikeModelApi
 * client from a Kodein binding.
 */
package com.sysazo.local.bike.presentation.routesearch.result

import com.sysazo.local.bike.data.winddisaster.RoadStructSection
import com.sysazo.local.bike.infra.net.api.BikeModelApi
import com.sysazo.local.bike.infra.net.url.AppUrls
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance
import retrofit2.Retrofit

class BikeModelApiProvider(@JvmField val caseIndex:Int) : Function1<Any?,Any?> {
    public override fun invoke(p1:Any?) : Any? {
      when (this.caseIndex) {
        0 -> return RouteResultViewModel.describeRoadStructSection(p1 as RoadStructSection)
        else -> {
          val binding = p1 as NoArgSimpleBindingKodein<*>
          val appUrls: AppUrls by binding.kodein.instance()
          // Retrofit is looked up with appUrls.baseUrl as its argument, so appUrls is resolved
          // first.
          val retrofit: Retrofit by binding.kodein.instance(arg = appUrls.baseUrl)
          return retrofit.create(BikeModelApi::class.java)
        }
      }
    }
}
