package app.ui

import app.navi.guidance.RoadCategoryListener
import app.navi.guidance.RoadCategoryViewModel

fun RoadCategoryView(
    viewModel: RoadCategoryViewModel,
    listener: RoadCategoryListener,
    modifier: androidx.compose.ui.d_2?,
    parentComposer: androidx.compose.runtime.a_2?,
    changed: Int
) {
    var restartModifier = modifier
    val composer = parentComposer!!.g(1806430257)
    // listener adds 32 when composer.J reports it as changed, otherwise 16. 0x180 is always set,
    // so the modifier never prevents skipping.
    val dirty = (if (composer.y(viewModel)) 4 else 2) or changed or (if (composer.J(listener)) 32 else 16) or 0x180
    if ((dirty and 0x93) == 146 && composer.h()) {
        composer.D()
    } else {
        val inflater = rememberLayoutInflater(composer)
        composer.K(-1570025362)
        // The factory is also rebuilt when the listener's flag bits equal 32, not only when
        // inflater or viewModel change.
        val inputsChanged = ((dirty and 0x70) == 32) or (composer.y(inflater) or composer.y(viewModel))
        var factory = composer.v()
        // Rebuild the view factory only when its inputs change.
        if (inputsChanged || factory === androidx.compose.runtime.a_2.a_3.a) {
            factory = RoadTypeViewFactory(inflater, viewModel, listener)
            composer.o(factory)
        }
        val function = factory as Function1<*, *>
        composer.T(false)
        val defaultModifier = androidx.compose.ui.d_2.a_2.a
        // The caller's modifier is ignored here as well. Restart receives the base modifier after
        // a full run.
        androidx.compose.ui.viewinterop.a_2.a(function, defaultModifier, null, composer, 48, 4)
        restartModifier = defaultModifier
    }
    val scope = composer.V()
    if (scope != null) {
        scope.d = RoadCategoryViewRestart(viewModel, listener, restartModifier, changed)
    }
}
