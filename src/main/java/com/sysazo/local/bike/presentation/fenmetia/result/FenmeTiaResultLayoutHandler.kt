/*
 * Dispatches on the constant mode. Mode 0 forwards a MapResult to
 * FenmeTiaResultViewModel.onAddViaResult, and mode 1 sets a view's width from a Boolean held in a
 * Compose State. Any other mode calls onRelease on a RouteSpotViewModel2 listener when one is set.
 */
package com.sysazo.local.bike.presentation.fenmetia.result

import android.view.View
import android.view.ViewGroup
import app.map.control.MapResult
import app.galnolor.RouteSpotViewModel2
import androidx.compose.runtime.State

internal class FenmeTiaResultLayoutHandler(
    private val target: Any,
    private val mode: Int
) : (Any?) -> Any {

    override fun invoke(value: Any?): Any = when (mode) {
        0 -> FenmeTiaResultViewModel.onAddViaResult(
            fenmeTiaResultViewModel = target as FenmeTiaResultViewModel,
            result = value as MapResult<*, *>
        )

        1 -> {
            val isBottom = (target as State<*>).value as Boolean
            val view = value as View
            // For example, isBottom true gives MATCH_PARENT, and a view that already has that
            // width keeps its current params.
            val width = if (isBottom) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
            // 幅が変わるときだけ LayoutParams を差し替える
            val layoutParams = view.layoutParams
            if (layoutParams == null || layoutParams.width != width) {
                // The new params always use WRAP_CONTENT height.
                view.layoutParams = ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            Unit
        }

        else -> {
            // The guidance ended: the guidance screen (its listener) is released.
            (target as RouteSpotViewModel2).listener?.onRelease()
            Unit
        }
    }
}
