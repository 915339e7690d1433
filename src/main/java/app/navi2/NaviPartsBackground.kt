/*
 * A composable part that shows StatusLabel with the given active flag, at the spec's status width,
 * on a green background taken from the color resources.
 */
package app.navi2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import app.R
import app.ui.NaviLayoutSpec
import car.map.StatusLabel
import visibility.NaviPartsScope

class NaviPartsBackground(
    private val active: Boolean,
    private val spec: NaviLayoutSpec,
) {
    @Composable
    operator fun invoke(scope: NaviPartsScope) {
        val backgroundColor =
            colorResource(id = R.color.navi_parts_green_bg_color)
        // Width is applied before background, so the painted rectangle has the status width rather
        // than the width the label alone would take.
        val modifier = Modifier
            .width(spec.statusWidth)
            .background(backgroundColor, RectangleShape)

        // The active flag is fixed per instance, so showing a new value needs a new
        // NaviPartsBackground.
        StatusLabel(
            active,
            modifier,
        )

    }
}
