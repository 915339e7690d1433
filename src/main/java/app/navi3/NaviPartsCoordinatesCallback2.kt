/*
 * Reports a laid-out element's bounds to panel.emergencyCall on each callback, converting the
 * LayoutCoordinates with BoundsExtensions.toAndroidRect.
 */
package app.navi3

import app.ui.BoundsExtensions
import kotlin.jvm.functions.Function1
import androidx.compose.ui.layout.LayoutCoordinates

internal class NaviPartsCoordinatesCallback2(
    private val panel: GuidancePanel
) : Function1<LayoutCoordinates, Unit> {
    override fun invoke(coordinates: LayoutCoordinates) {
        panel.emergencyCall.update(BoundsExtensions.toAndroidRect(coordinates))
    }
}
