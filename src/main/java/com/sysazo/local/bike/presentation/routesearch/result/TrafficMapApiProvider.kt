/*
 * Serves as a one-argument function chosen by caseIndex: 0 tests a guide point with
 * RouteResultViewModel.isSapaCandidate, 1 resolves a TrafficMapApi client from a Kodein binding, 2
 * converts category tree entities, and any other value reads a vehicle device's analytics value.
 */
package com.sysazo.local.bike.presentation.routesearch.result

import com.sysazo.local.bike.data.category.CategoryLevel
import com.sysazo.local.bike.data.device.VehicleDevice
import com.sysazo.local.bike.infra.database.categorytree.data.CategoryTreeEntity
import com.sysazo.local.bike.infra.net.api.TrafficMapApi
import com.sysazo.local.bike.infra.net.url.AppUrls
import app.guidepoint.GuidePoint
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance
import retrofit2.Retrofit

class TrafficMapApiProvider(@JvmField val caseIndex:Int) : Function1<Any?,Any?> {
    public override fun invoke(p1:Any?) : Any? {
      // In branch 2, a list whose levels include CategoryLevel.LARGE's string returns an empty
      // list whatever its other entries, and an empty input also gives an empty list; any index
      // outside 0 to 2 reaches the VehicleDevice branch.
      when (this.caseIndex) {
        0 -> return RouteResultViewModel.isSapaCandidate(p1 as GuidePoint)
        1 -> {
          val binding = p1 as NoArgSimpleBindingKodein<*>
          val appUrls: AppUrls by binding.kodein.instance()
          val retrofit: Retrofit by binding.kodein.instance(arg = appUrls.baseUrl)
          return retrofit.create(TrafficMapApi::class.java)
        }
        // converts the sub categories unless one of them is a large category
        2 -> return (p1 as List<CategoryTreeEntity>).map { it.level }.let{ levels:List<String> -> if (levels.contains(CategoryLevel.LARGE.toString())) emptyList() else (p1).map{ categoryTreeEntity:CategoryTreeEntity -> categoryTreeEntity.convert()}}
        else -> return (p1 as VehicleDevice).analyticsValue
      }
    }
}
