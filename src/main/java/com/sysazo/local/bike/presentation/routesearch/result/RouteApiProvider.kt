/*
 * Serves as a one-argument function chosen by caseIndex: 0 gives a road name sort key for a guide
 * point, 1 configures the traffic map legend dialog builder, 2 resolves a RouteApi client through
 * Kodein, and any other value joins category codes.
 */
package com.sysazo.local.bike.presentation.routesearch.result

import com.afollestad.materialdialogs.MaterialDialog
import com.sysazo.local.bike.data.category.Category
import com.sysazo.local.bike.infra.net.api.RouteApi
import com.sysazo.local.bike.infra.net.url.AppUrls
import com.sysazo.local.bike.presentation.trafficmap.TrafficMapFragment
import app.guidepoint.GuidePoint
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance
import retrofit2.Retrofit

class RouteApiProvider(@JvmField val caseIndex:Int) : Function1<Any?,Any?> {
    public override fun invoke(p1:Any?) : Any? {
      // Any caseIndex outside 0 to 2 takes the last branch: codes "12", "A", "7" give "12.7", a
      // code too large for Int fails toInt and is dropped, and an empty list gives an empty
      // string.
      when (this.caseIndex) {
        0 -> return RouteResultViewModel.roadNameSortKey(p1 as GuidePoint)
        1 -> return TrafficMapFragment.configureLegendDialog(p1 as MaterialDialog.Builder)
        2 -> {
          val binding = p1 as NoArgSimpleBindingKodein<*>
          val appUrls: AppUrls by binding.kodein.instance()
          val retrofit: Retrofit by binding.kodein.instance(arg = appUrls.baseUrl)
          return retrofit.create(RouteApi::class.java)
        }
        else -> {
          // keeps only the categories whose code is a number
          return (p1 as List<Category>).filter { try { it.code.toInt(); true } catch (e: NumberFormatException) { false } }.joinToString("."){ category:Category -> category.code}
        }
      }
    }
}
