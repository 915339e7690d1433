/*
 * Exposes three callbacks as one single-argument function chosen by kind: kind 0 passes a
 * Throwable to the traffic-info error handler, kind 1 passes a list to the wrapped function, and
 * any other kind hides rainfall.
 */
package com.sysazo.local.bike.presentation.trafficmap

import app.weather.WeatherViewModel

class TrafficMapCallbackWrapper(val target: Any, val kind: Int) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> TrafficMapViewModel.onRealTrafficInfoError(target as TrafficMapViewModel, p1 as Throwable)
        1 -> (target as Function1<List<*>, Unit>).invoke(p1 as List<*>)
        else -> (target as WeatherViewModel).setRainfallVisible(false)
    }
}
