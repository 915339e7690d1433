package app.navi2

import kotlin.Unit
import kotlin.jvm.functions.Function0

class ClearCallbackAction(
    private val viewModel: NaviPartsViewModel,
) : Function0<Unit> {
    override fun invoke() {
        // When listener is null, nothing happens and no error is raised.
        viewModel.listener?.onDestroy()
    }
}
