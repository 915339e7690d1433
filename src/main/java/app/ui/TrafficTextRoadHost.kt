package app.ui

import app.navi.guidance.DistrictNameViewModel
import com.sysazo.local.bike.presentation.traffictext.road.TrafficTextRoadCallback

fun TrafficTextRoadView(
    viewModel: DistrictNameViewModel,
    modifier: androidx.compose.ui.d_2?,
    parentComposer: androidx.compose.runtime.a_2?,
    changed: Int
) {
    var restartModifier = modifier
    val composer = parentComposer!!.g(-1901114963)
    // The body is skipped only when the masked flags equal 146 and composer.h() is true. 0x180 is
    // always set, so the modifier never prevents skipping.
    if ((((if (composer.y(viewModel)) 4 else 2) or changed or 0x180) and 0x93) == 146 && composer.h()) {
        composer.D()
    } else {
        val inflater = rememberLayoutInflater(composer)
        composer.K(-1560698642)
        val inputsChanged = composer.y(inflater) or composer.y(viewModel)
        var factory = composer.v()
        // Rebuild the view factory only when its inputs change.
        if (inputsChanged || factory === androidx.compose.runtime.a_2.a_3.a) {
            factory = TrafficTextRoadCallback(1, inflater, viewModel)
            composer.o(factory)
        }
        val function = factory as Function1<*, *>
        composer.T(false)
        val defaultModifier = androidx.compose.ui.d_2.a_2.a
        // The caller's modifier is never passed on; the view always gets the empty base modifier.
        androidx.compose.ui.viewinterop.a_2.a(function, defaultModifier, null, composer, 48, 4)
        restartModifier = defaultModifier
    }
    val scope = composer.V()
    if (scope != null) {
        // After a full run, restartModifier is the base modifier, not the caller's.
        scope.d = TrafficTextRoadViewRestart(viewModel, restartModifier, changed)
    }
}
