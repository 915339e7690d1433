/*
 * Dispatches on caseIndex: 0 sends an avoidance event for the Int argument through
 * RouteResultViewModel, and any other value hands the Throwable to the stored callback and returns
 * Unit.
 */
package com.sysazo.local.bike.presentation.routesearch.result

class ErrorForwarder(@JvmField val receiver:Any?, @JvmField val caseIndex:Int) : Function1<Any?,Any?> {

    public override fun invoke(p1:Any?) : Any? {
      when (this.caseIndex) {
        0 -> return RouteResultViewModel.sendAvoidanceEventAndShowDetail(this.receiver as RouteResultViewModel, p1 as Int)
        else -> {
          (this.receiver as Function1<Throwable,Any?>).invoke(p1 as Throwable)
          return Unit
        }
      }
    }
}
