package app.ui

import app.navi.guidance.RoadCategoryListener
import app.navi.guidance.RoadCategoryViewModel

fun RoadCategoryView(
    viewModel: RoadCategoryViewModel,
    listener: RoadCategoryListener,
    modifier: androidx.compose.ui.Modifier?,
    parentComposer: androidx.compose.runtime.Composer?,
    changed: Int
) {
    var restartModifier = modifier
    val composer = parentComposer!!.g(1806430257)
    // listener adds 32 when composer.J reports it as changed, otherwise 16. 0x180 is always set,
    // so the modifier never prevents skipping.
    val dirty = (if (composer.changed(viewModel)) 4 else 2) or changed or (if (composer.changedInstance(listener)) 32 else 16) or 0x180
    if ((dirty and 0x93) == 146 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val inflater = rememberLayoutInflater(composer)
        composer.startReplaceGroup(-1570025362)
        // The factory is also rebuilt when the listener's flag bits equal 32, not only when
        // inflater or viewModel change.
        val inputsChanged = ((dirty and 0x70) == 32) or (composer.changed(inflater) or composer.changed(viewModel))
        var factory = composer.rememberedValue()
        // Rebuild the view factory only when its inputs change.
        if (inputsChanged || factory === androidx.compose.runtime.Composer.Empty) {
            factory = RoadTypeViewFactory(inflater, viewModel, listener)
            composer.updateRememberedValue(factory)
        }
        val function = factory as Function1<*, *>
        composer.endReplaceGroup()
        val defaultModifier = androidx.compose.ui.Modifier
        // The caller's modifier is ignored here as well. Restart receives the base modifier after
        // a full run.
        androidx.compose.ui.viewinterop.a_2.a(function, defaultModifier, null, composer, 48, 4)
        restartModifier = defaultModifier
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.d = RoadCategoryViewRestart(viewModel, listener, restartModifier, changed)
    }
}
