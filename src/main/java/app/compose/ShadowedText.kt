/*
 * Draws a line of text with a blurred shadow in the background colour, centred in a Canvas. The
 * text is measured once with the shadowed style to set the Canvas height. It is then drawn twice
 * at the same top-left: first with the shadow, then in the plain style on top, so the unshadowed
 * glyphs sit over the shadowed pass.
 */
package app.compose

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.dp
import app.bike.ui.DriveColorsProvider
import app.bike.ui.DriveTypographyProvider

@Composable
fun ShadowedText(
    modifier: Modifier,
    text: String
) {

    val textColor = DriveColorsProvider.getDriveColors().textPrimary
    val textStyle = DriveTypographyProvider.getDriveTypographies().noteLargeTypography

    val shadowTextMeasurer = rememberTextMeasurer()
    val textMeasurer = rememberTextMeasurer()

    val density = LocalDensity.current
    // The shadow is shifted 4dp to the right only, since dy is zero. The blur radius is a raw
    // pixel value, not dp.
    val shadowDx = with(density) { 4.dp.toPx() }
    val shadowDy = 0f
    val shadowRadius = 22f
    val textShadowColor = DriveColorsProvider.getDriveColors().background

    val shadowTextStyle = textStyle.copy(
        color = textColor,
        shadow = Shadow(
            color = textShadowColor,
            offset = Offset(x = shadowDx, y = shadowDy),
            blurRadius = shadowRadius
        )
    )

    val textLayoutResult = shadowTextMeasurer.measure(text = text, style = shadowTextStyle)
    val textHeightDp = with(density) {
        textLayoutResult.size.height.toDp()
    }

    Canvas(
        modifier = modifier.height(textHeightDp)
    ) {

        // Centres the measured layout. For example, a 300px-wide canvas and 200px-wide text give x
        // = 50. The y value is 0 whenever the height modifier takes effect.
        val topLeft = Offset(
            x = (size.width - textLayoutResult.size.width) / 2,
            y = (size.height - textLayoutResult.size.height) / 2
        )

        drawText(
            textMeasurer = shadowTextMeasurer,
            text = text,
            topLeft = topLeft,
            style = shadowTextStyle
        )

        drawText(
            textMeasurer = textMeasurer,
            text = text,
            topLeft = topLeft,
            style = textStyle.copy(
                color = textColor
            )
        )
    }
}
