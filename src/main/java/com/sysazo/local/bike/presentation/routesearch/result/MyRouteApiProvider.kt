/*
 * Serves as a one-argument function chosen by caseIndex: 0 derives a road name sort key from a
 * guide point, 1 reads the code of a TrafficMapSapaInfo, and any other value, negatives included,
 * resolves a MyRouteApi client from a Kodein binding.
 */
package com.sysazo.local.bike.presentation.routesearch.result

import com.sysazo.local.bike.data.trafficmap.icsapa.TrafficMapSapaInfo
import com.sysazo.local.bike.infra.net.api.MyRouteApi
import com.sysazo.local.bike.infra.net.url.AppUrls
import app.guidepoint.GuidePoint
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance
import retrofit2.Retrofit

class MyRouteApiProvider(@JvmField val caseIndex:Int) : Function1<Any?,Any?> {
    public override fun invoke(p1:Any?) : Any? {
      when (this.caseIndex) {
        0 -> return RouteResultViewModel.roadNameSortKey2(p1 as GuidePoint)
        1 -> return (p1 as TrafficMapSapaInfo).code
        else -> {
          val binding = p1 as NoArgSimpleBindingKodein<*>
          val appUrls: AppUrls by binding.kodein.instance()
          // Retrofit.create returns a proxy object that implements MyRouteApi.
          val retrofit: Retrofit by binding.kodein.instance(arg = appUrls.baseUrl)
          return retrofit.create(MyRouteApi::class.java)
        }
      }
    }
}
