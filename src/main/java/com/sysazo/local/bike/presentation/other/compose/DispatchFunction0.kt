/*
 * Wraps a target and a case number as a no-argument function whose invoke casts the target to the
 * type the chosen case expects and runs it.
 */
package com.sysazo.local.bike.presentation.other.compose

import com.sysazo.local.bike.presentation.other.OtherTopItem
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import sv.h_2

/** Runs one of several no-argument callbacks, chosen by [caseId]. */
class DispatchFunction0(
    val target: Any,
    val caseId: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (caseId) {
            0 -> {
                return invokeOtherTopItemCallback(target as Function1<OtherTopItem, Unit>)
            }
            else -> {
                val t = (target as h_2)
                // Any case other than 0 needs r to be non-null, or the !! throws.
                val info = t.r!!.a()
                xv.c_2.a(t.c, info)
                return info
            }
        }
    }
}
