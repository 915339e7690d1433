package com.sysazo.local.bike.presentation.routesearch.top

import app.navi2.SheetValue
import com.sysazo.local.bike.infra.database.route.data.RouteSearchSpotType
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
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
                val state = `this` as AnchoredDraggableState<SheetValue>
                val size = o as IntSize
                // SHOWN is anchored at 0, HIDDEN at the width; the current target is kept.
                state.updateAnchors(
                    DraggableAnchors {
                        SheetValue.SHOWN at 0f
                        SheetValue.HIDDEN at size.width.toFloat()
                    },
                    state.targetValue
                )
                return Unit
            }
        }
    }
}
