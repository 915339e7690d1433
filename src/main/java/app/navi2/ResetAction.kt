/*
 * Zero-argument action that calls resetScope on the view model each time it runs.
 */
package app.navi2

import kotlin.Unit
import kotlin.jvm.functions.Function0

class ResetAction(
    private val viewModel: NaviPartsViewModel,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.resetScope()
    }
}
