package app.navi3

import app.ui.BoundsExtensions
import kotlin.jvm.functions.Function1
import u2.v_2

internal class NaviPartsCoordinatesCallback2(
    private val panel: GuidancePanel
) : Function1<v_2, Unit> {
    override fun invoke(coordinates: v_2) {
        // A new rect is pushed on every call, with no check against the previous value.
        panel.emergencyCall.update(BoundsExtensions.toAndroidRect(coordinates))
    }
}
