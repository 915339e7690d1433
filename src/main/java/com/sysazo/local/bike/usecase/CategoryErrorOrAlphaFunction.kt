package com.sysazo.local.bike.usecase

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.ui.graphics.GraphicsLayerScope
import app.util8.errorIfActive
import io.reactivex.CompletableEmitter

// Shared function object; kind selects which body runs.
class CategoryErrorOrAlphaFunction(
    val captured: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            // CategoryUseCase.checkCategoryTree's error handler.
            0 -> (captured as CompletableEmitter).errorIfActive(arg as Throwable)
            // arg is cast only as an Int check. The provider's value is returned instead.
            1 -> {
                val provider = captured as Function0<*>
                arg as Int
                (provider.invoke() as Number).toInt()
            }
            else -> {
                val state = captured as AnchoredDraggableState<*>
                val layerScope = arg as GraphicsLayerScope
                // A NaN is replaced by 0.0f, so it never reaches layerScope.alpha.
                layerScope.alpha = if (state.offset.isNaN()) 0.0f else state.offset
                Unit
            }
        }
    }
}
