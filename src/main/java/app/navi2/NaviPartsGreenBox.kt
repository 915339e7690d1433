/*
 * Animated visibility content that draws a Dot across the full available width on a rectangle
 * filled with the green background color resource, passing the constructor flag as Dot's color
 * argument.
 */
package app.navi2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import app.R
import app.ui.Dot

class NaviPartsGreenBox(
    private val visible: Boolean,
) {
    @Composable
    operator fun invoke(scope: androidx.compose.animation.AnimatedVisibilityScope) {
        // The background follows fillMaxWidth, so the color fills the whole widened area rather
        // than only the content's own width.
        val modifier =
            androidx.compose.ui.Modifier.fillMaxWidth(1.0f).background(
                colorResource(R.color.navi_parts_green_bg_color),
                RectangleShape,
            )

        Dot(
            color = visible,
            modifier = modifier,
        )
    }
}
