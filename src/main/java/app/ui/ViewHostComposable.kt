package app.ui

import guide.via.LaneViewModel

fun LaneGuideView(
    viewModel: LaneViewModel,
    modifier: androidx.compose.ui.d_2?,
    parentComposer: androidx.compose.runtime.a_2?,
    changed: Int
) {
    val composer = parentComposer!!.g(-1180058728)
    var dirty = (if (composer.y(viewModel)) 4 else 2) or changed
    // modifier is checked only when the caller left its 0x30 bits at zero.
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.J(modifier)) 32 else 16)
    }
    // This check masks only 0x13, so just the viewModel and modifier bits decide skipping.
    if ((dirty and 0x13) == 18 && composer.h()) {
        composer.D()
    } else {
        val context = rememberLayoutInflater(composer)
        composer.K(-2118630437)
        val inputsChanged = composer.y(context) or composer.y(viewModel)
        var viewFactory = composer.v()
        // Rebuild the view factory only when its inputs change.
        if (inputsChanged || viewFactory === androidx.compose.runtime.a_2.a_3.a) {
            viewFactory = TurnByTurnViewFactory(context, viewModel)
            composer.o(viewFactory)
        }
        val function = viewFactory as Function1<*, *>
        composer.T(false)
        androidx.compose.ui.viewinterop.a_2.a(
            function,
            modifier,
            null,
            composer,
            dirty and 0x70,
            4
        )
    }
    val scope = composer.V()
    if (scope != null) {
        scope.d = LaneGuideViewRestart(viewModel, modifier, changed)
    }
}
