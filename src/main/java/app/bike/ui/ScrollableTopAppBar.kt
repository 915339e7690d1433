/*
 * Renders a one-row app bar whose title shrinks from an expanded to a collapsed font size as the
 * given scroll state advances. The scroll offset becomes a collapse fraction over the height
 * parameter. That fraction sets the shadow, and an animated copy of it sets the font size. A
 * supplied brush paints the row and makes the surface transparent and shadowless. Without a brush,
 * the container colour and elevation apply.
 */
package app.bike.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp
import app.drive.theme.DriveTheme
import app.res.R

@Composable
fun ScrollableTopAppBar(
    title: String,
    scrollState: ScrollState,
    modifier: Modifier = Modifier,
    containerColor: Color = DriveTheme.colors.background,
    contentColor: Color = DriveTheme.colors.onBackground,
    brush: Brush? = null,
    height: Dp = 120.dp,
    expandedFontSize: TextUnit = DriveTheme.typography.appbarLargeTypography.fontSize,
    collapsedFontSize: TextUnit = DriveTheme.typography.appbarMediumTypography.fontSize,
    elevation: Dp = 4.dp,
    navigationIcon: @Composable RowScope.() -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {}
) {
    val density = LocalDensity.current
    // The height is in dp but ScrollState.value is in pixels, so the collapse distance is
    // converted with the current density before the two are compared.
    val maxHeightPx = with(density) { height.toPx() }
    // Clamping keeps scrolling past the collapse distance from pushing the fraction above 1; with
    // height 120dp at density 2, maxHeightPx is 240, and a scroll of 60px gives a fraction of
    // 0.25.
    val offsetPx = scrollState.value.toFloat().coerceIn(0f, maxHeightPx)
    // Collapse progress of the title: 0 is fully expanded, 1 fully collapsed
    val fraction = (offsetPx / maxHeightPx).coerceIn(0f, 1f)
    // The shadow check below uses the raw fraction, so the shadow appears at once while the font
    // size is still animating toward its target.
    val animatedFraction = animateFloatAsState(targetValue = fraction).value
    // At an animated fraction of 0.25 the font size lies a quarter of the way from
    // expandedFontSize to collapsedFontSize.
    val fontSize = lerp(expandedFontSize, collapsedFontSize, animatedFraction)

    // The surface stays 56dp tall, so height only sets how far the content must scroll before the
    // title is fully collapsed.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .height(56.dp),
        color = if (brush != null) Color.Transparent else containerColor,
        // The shadow is shown only once scrolled and when no brush is drawn
        shadowElevation = if (fraction != 0f && brush == null) elevation else 0.dp,
    ) {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .then(if (brush != null) Modifier.background(brush) else Modifier)
                .padding(
                    start = dimensionResource(R.dimen.padding_lg),
                    end = dimensionResource(R.dimen.padding_md),
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            navigationIcon()

            val textStyle = DriveTheme.typography.appbarLargeTypography
                .copy(color = contentColor, fontSize = fontSize)

            Text(
                text = title,
                modifier = Modifier.weight(1f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = textStyle,
            )

            SpacerComposables.spacerWidth(dimensionResource(R.dimen.gap_xl))

            actions()
        }
    }
}
