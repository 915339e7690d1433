/*
 * Wraps a target and a case number as a one-argument function, so one class can stand in for
 * several different callbacks. Invoke casts both the target and the argument to the types the
 * chosen case expects, so a mismatched pairing fails with a ClassCastException.
 */
package com.sysazo.local.bike.presentation.other.compose

import com.sysazo.local.bike.presentation.other.OtherTopItem
import com.sysazo.local.bike.presentation.other.OtherTopViewModel
import com.sysazo.local.bike.presentation.routesearch.top.RouteSearchTopViewModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import app.map.control.MapResult
import app.auto.spots.SpotListViewModel2

/** Runs one of several single-argument callbacks, chosen by [caseId]. */
class DispatchFunction1(
    val target: Any,
    val caseId: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (caseId) {
            0 -> {
                return (target as OtherTopViewModel).onClickMenu(p1 as OtherTopItem)
            }
            1 -> {
                return RouteSearchTopViewModel.onMapResult(target as RouteSearchTopViewModel, p1 as MapResult<*, *>)
            }
            // Posts the navigation trigger first, then finishes loading, and returns Unit whatever
            // those calls give back.
            2 -> {
                (target as SpotListViewModel2).navigateTrigger.postValue(Unit)
                (target).onFinishLoading()
                return Unit
            }
            else -> {
                // Truncates the supplier's number to Int before negating, so 3.7 becomes 3 and
                // then -3.
                return -((target as Function0<Number>).invoke().toInt())
            }
        }
    }
}
