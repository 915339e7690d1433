package app.ui

import app.navi.guidance.DistrictNameViewModel
import com.sysazo.local.bike.presentation.traffictext.road.TrafficTextRoadCallback

fun TrafficTextRoadView(
    viewModel: DistrictNameViewModel,
    modifier: androidx.compose.ui.Modifier?,
    parentComposer: androidx.compose.runtime.Composer?,
    changed: Int
) {
    var restartModifier = modifier
    val composer = parentComposer!!.g(-1901114963)
    // The body is skipped only when the masked flags equal 146 and composer.skipping is true. 0x180 is
    // always set, so the modifier never prevents skipping.
    if ((((if (composer.changed(viewModel)) 4 else 2) or changed or 0x180) and 0x93) == 146 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val inflater = rememberLayoutInflater(composer)
        composer.startReplaceGroup(-1560698642)
        val inputsChanged = composer.changed(inflater) or composer.changed(viewModel)
        var factory = composer.rememberedValue()
        // Rebuild the view factory only when its inputs change.
        if (inputsChanged || factory === androidx.compose.runtime.Composer.Empty) {
            factory = TrafficTextRoadCallback(1, inflater, viewModel)
            composer.updateRememberedValue(factory)
        }
        val function = factory as Function1<*, *>
        composer.endReplaceGroup()
        val defaultModifier = androidx.compose.ui.Modifier
        // The caller's modifier is never passed on; the view always gets the empty base modifier.
        androidx.compose.ui.viewinterop.a_2.a(function, defaultModifier, null, composer, 48, 4)
        restartModifier = defaultModifier
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // After a full run, restartModifier is the base modifier, not the caller's.
        scope.d = TrafficTextRoadViewRestart(viewModel, restartModifier, changed)
    }
}
