/*
 * Re-inflates the given scale view for each emitted value that differs from its recorded state.
 */
package com.sysazo.fenvadex.widget

import kotlinx.coroutines.flow.FlowCollector

class ScaleVisibilityCollector(
    val view: FenvaDexMapScaleView
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value != view.isVisibleState) {
            view.inflate(value)
        }
    }
}
