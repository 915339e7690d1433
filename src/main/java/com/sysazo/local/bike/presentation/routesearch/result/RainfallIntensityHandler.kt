/*
 * Dispatches on caseIndex to RouteResultViewModel for wind disaster details, to
 * TrafficMapViewModel for an initial load error, or otherwise updates a WeatherViewModel from a
 * rainfall list.
 */
package com.sysazo.local.bike.presentation.routesearch.result

import androidx.lifecycle.ViewModel
import com.sysazo.local.bike.data.weather.Rainfall
import com.sysazo.local.bike.presentation.trafficmap.TrafficMapViewModel
import app.weather.WeatherViewModel

class RainfallIntensityHandler(@JvmField val receiver:ViewModel?, @JvmField val caseIndex:Int): Function1<Any?,Any?> {

    public override fun invoke(p1:Any?) : Any? {
      when (this.caseIndex) {
        0 -> return RouteResultViewModel.windDisasterDetailAction(this.receiver as RouteResultViewModel, p1 as Int)
        1 -> return TrafficMapViewModel.onInitialLoadError(this.receiver as TrafficMapViewModel, p1 as Throwable)
        else -> {
          val viewModel = this.receiver as WeatherViewModel
          val rainfall = (p1 as List<Rainfall>).firstOrNull()
          val precipitation = rainfall?.precipitations?.firstOrNull()
          // Intensity becomes -1 when the list is empty, the first rainfall has no precipitation,
          // or intensity() is null, which keeps rainfall hidden; for example 4 shows it and 3
          // hides it, and isLoading is set in both cases.
          val intensity = precipitation?.intensity() ?: -1
          when {
            intensity >= 4 -> viewModel.setRainfallVisible(true)
            else -> viewModel.setRainfallVisible(false)
          }
          viewModel.isLoading = true
          return Unit
        }
      }
    }
}
