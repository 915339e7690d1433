package com.sysazo.local.bike.presentation.map.showmap

import com.sysazo.local.bike.data.my.MyRoute
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultFragment
import kotlin.math.roundToInt
import app.compose3.AnchoredDraggableSheetState
import unit.OffsetScope
import unit.OffsetValue

/** Shared callback body; [kind] selects which of the merged lambdas runs. */
class ShowMapRouteHandler(
    val owner: Any,
    val kind: Int,
) : kotlin.jvm.functions.Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            // Kind 0 needs a non-null Boolean; any other value fails the cast.
            0 -> ShowMapViewModel.onTotalPromoteStateChanged(owner as ShowMapViewModel, value as Boolean)
            1 -> {
                val owner = owner as RouteResultFragment
                val value = value as MyRoute
                RouteResultFragment.onMyRouteDeleted2(owner, value)
            }

            else -> {
                // Example: a currentOffset of 412.6 rounds to 413 (0x19D), giving
                // 0x000000000000019D; an offset of -5 keeps 0 above and 0xFFFFFFFB in the low
                // half.
                val owner = owner as AnchoredDraggableSheetState
                value as OffsetScope
                // x = 0 in the high 32 bits, rounded sheet offset as y in the low 32 bits
                OffsetValue((0L shl 32) or (owner.currentOffset().roundToInt().toLong() and 0xffffffffL))
            }
        }
    }
}
