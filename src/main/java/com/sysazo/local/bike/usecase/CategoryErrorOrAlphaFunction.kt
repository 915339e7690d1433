package com.sysazo.local.bike.usecase

import androidx.compose.ui.graphics.GraphicsLayerScope
import k1.t2_2
import m0.o_2
import io.reactivex.CompletableEmitter

// Shared function object; kind selects which body runs.
class CategoryErrorOrAlphaFunction(
    val captured: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> CategoryUseCase.onLoadError(captured as CompletableEmitter, arg as Throwable)
            // arg is cast only as an Int check. The provider's value is returned instead.
            1 -> {
                val provider = captured as Function0<*>
                arg as Int
                (provider.invoke() as Number).toInt()
            }
            else -> {
                val state = captured as o_2
                val layerScope = arg as GraphicsLayerScope
                // A NaN is replaced by 0.0f, so it never reaches layerScope.alpha.
                layerScope.alpha = if ((state.j as t2_2).d().isNaN()) 0.0f else (state.j as t2_2).d()
                Unit
            }
        }
    }
}
