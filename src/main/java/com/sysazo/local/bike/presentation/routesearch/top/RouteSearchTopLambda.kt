package com.sysazo.local.bike.presentation.routesearch.top

import app.navi2.SheetValue
import com.sysazo.local.bike.infra.database.route.data.RouteSearchSpotType
import m0.o_2
import m0.v_2
import m0.x0_2
import androidx.compose.ui.unit.IntSize

// Holds the bodies of several one-argument lambdas; `arity` selects which one runs
// and `this` is the value that lambda captured.
class RouteSearchTopLambda(
    @JvmField val `this`: Any?,
    @JvmField val arity: Int,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        when (arity) {
            0 -> {
                return RouteSearchTopViewModel.onPeltaRiaCompleted(
                    `this` as RouteSearchTopViewModel,
                    o as List<RouteSearchSpotType>
                )
            }
            // Negates the captured function's result; 5 gives -5. A non-Number result throws.
            1 -> {
                val function = `this` as () -> Any?
                return -(function() as Number).toInt()
            }
            else -> {
                // Every arity other than 0 and 1 lands here.
                val state = `this` as o_2<SheetValue>
                val size = o as IntSize
                val config = x0_2<SheetValue>()
                // SHOWN is anchored at 0.
                config.a(SheetValue.SHOWN, 0f)
                // the hidden anchor lies at the width packed into the upper 32 bits
                config.a(SheetValue.HIDDEN, (size.a shr 32).toInt().toFloat())
                // Trimmed so the anchor array is as long as the key list.
                val anchors = config.b.copyOf(config.a.size)
                state.h(v_2(config.a, anchors), state.i.value)
                return Unit
            }
        }
    }
}
