package app.ui

import guide.via.LaneViewModel

fun LaneGuideView(
    viewModel: LaneViewModel,
    modifier: androidx.compose.ui.Modifier?,
    parentComposer: androidx.compose.runtime.Composer?,
    changed: Int
) {
    val composer = parentComposer!!.g(-1180058728)
    var dirty = (if (composer.changed(viewModel)) 4 else 2) or changed
    // modifier is checked only when the caller left its 0x30 bits at zero.
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(modifier)) 32 else 16)
    }
    // This check masks only 0x13, so just the viewModel and modifier bits decide skipping.
    if ((dirty and 0x13) == 18 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val context = rememberLayoutInflater(composer)
        composer.startReplaceGroup(-2118630437)
        val inputsChanged = composer.changed(context) or composer.changed(viewModel)
        var viewFactory = composer.rememberedValue()
        // Rebuild the view factory only when its inputs change.
        if (inputsChanged || viewFactory === androidx.compose.runtime.Composer.Empty) {
            viewFactory = TurnByTurnViewFactory(context, viewModel)
            composer.updateRememberedValue(viewFactory)
        }
        val function = viewFactory as Function1<*, *>
        composer.endReplaceGroup()
        androidx.compose.ui.viewinterop.a_2.a(
            function,
            modifier,
            null,
            composer,
            dirty and 0x70,
            4
        )
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.d = LaneGuideViewRestart(viewModel, modifier, changed)
    }
}
