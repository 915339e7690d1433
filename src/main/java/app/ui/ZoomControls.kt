/*
 * Draws the map's zoom panel in Compose from a MapScaleUiState: a rounded, shadowed column holding
 * a zoom-in button, the scale text, a drawn scale bar and a zoom-out button. The panel renders
 * nothing when the state marks it hidden. While a button is enabled, holding it repeats its click.
 * The scale bar takes its pixel width straight from the state, so the caller supplies it already
 * computed for the current zoom.
 */
package app.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.style.TextAlign
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import navi.R
import app.drive.theme.DriveTheme

@Composable
fun ZoomControls(
    uiState: MapScaleUiState,
    onZoomInClick: () -> Unit,
    onZoomOutClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Returning early emits no layout at all, so a hidden panel takes no space instead of leaving
    // an empty shadowed box.
    if (!uiState.isVisible) return

    // IntrinsicSize.Min sizes the column to its children's minimum intrinsic width. The
    // fillMaxWidth label and scale bar therefore stretch only to the width the buttons and text
    // need, not to the parent's full width. The shadow and the background use the same rounded
    // shape so that their outlines match.
    Column(
        modifier = modifier
            .width(IntrinsicSize.Min)
            .shadow(dimensionResource(R.dimen.navi_parts_elevation), RoundedCornerShape(CONTROLS_PADDING.dp))
            .background(DriveTheme.colors.controlBackground, RoundedCornerShape(CONTROLS_PADDING.dp))
            .padding(SPACING.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ZoomButton(
            text = stringResource(R.string.description_zoom_in),
            onClick = onZoomInClick,
            enabled = uiState.isZoomInEnabled,
            iconResId = R.drawable.vector_plus,
        )
        // A null scale text becomes an empty string, so the label still takes up one line of
        // height and the buttons do not shift.
        ScaleLabel(text = uiState.scaleText ?: "", modifier = Modifier.fillMaxWidth())
        // The vertical padding leaves DIVIDER_HEIGHT dp above and below the bar.
        ScaleIndicator(
            widthPx = uiState.scaleIndicatorWidthPx,
            modifier = Modifier.fillMaxWidth().padding(vertical = DIVIDER_HEIGHT.dp)
        )
        ZoomButton(
            text = stringResource(R.string.description_zoom_out),
            onClick = onZoomOutClick,
            enabled = uiState.isZoomOutEnabled,
            iconResId = R.drawable.vector_minus,
        )
    }
}

@Composable
fun ScaleIndicator(widthPx: Float?, modifier: Modifier = Modifier) {
    // The theme colours are read here, during composition, and passed to the draw lambda as plain
    // values.
    val background = DriveTheme.colors.controlBackground
    val foreground = DriveTheme.colors.controlContent
    Canvas(
        modifier = modifier.height(dimensionResource(R.dimen.map_parts_scale_indicator_height)),
        onDraw = ScaleBarDrawer(widthPx, background, foreground),
    )
}

@Composable
fun ZoomButton(
    text: String,
    onClick: () -> Unit,
    enabled: Boolean,
    iconResId: Int,
    modifier: Modifier = Modifier
) {
    // The gesture modifier comes after size and background, so a press anywhere in the 40 dp
    // square counts.
    Box(
        modifier = modifier
            .size(BUTTON_SIZE.dp)
            .background(DriveTheme.colors.buttonBackground, RoundedCornerShape(LABEL_PADDING.dp))
            .repeatingClickable(enabled, onClick),
        contentAlignment = Alignment.Center,
    ) {
        Image(
            painter = painterResource(iconResId),
            contentDescription = text,
            modifier = Modifier.size(ICON_SIZE.dp),
            colorFilter = ColorFilter.tint(DriveTheme.colors.controlContent),
        )
    }
}

// Fires onClick on press, then again at a fixed interval until the pointer is released.
@Composable
private fun Modifier.repeatingClickable(enabled: Boolean, onClick: () -> Unit): Modifier {
    // rememberUpdatedState lets a running gesture loop call the newest onClick without restarting
    // pointerInput. The only key is enabled, so toggling enabled restarts the block and cancels
    // any repeat in progress.
    val currentOnClick by rememberUpdatedState(onClick)
    return pointerInput(enabled) {
        if (!enabled) return@pointerInput
        // awaitEachGesture runs in a pointer scope that cannot launch coroutines, so this outer
        // scope is what lets the repeat job run beside the wait for release.
        coroutineScope {
            awaitEachGesture {
                awaitFirstDown()
                // The first click fires at once on press, then one more after each 250 ms delay. A
                // press held for 600 ms therefore gives clicks at about 0, 250 and 500 ms, three
                // in all.
                val repeatJob = launch {
                    currentOnClick()
                    while (true) {
                        delay(CLICK_REPEAT_DELAY_MS)
                        currentOnClick()
                    }
                }
                // Returns when the pointer lifts, or when the gesture is cancelled, for instance
                // when it is consumed or leaves the bounds.
                waitForUpOrCancellation()
                // Without this cancel, the loop would keep clicking after release.
                repeatJob.cancel()
            }
        }
    }
}

/**
 * The scale's text between the zoom buttons, on one centred line.
 */
@Composable
fun ScaleLabel(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier.padding(horizontal = LABEL_PADDING.dp),
        color = DriveTheme.colors.controlContent,
        style = DriveTheme.typographies.caption,
        textAlign = TextAlign.Center,
        maxLines = 1,
    )
}

/**
 * Draws the scale bar widthPx long, centred, in the foreground colour over a background-coloured
 * edge; nothing while the width is unknown.
 */
private fun ScaleBarDrawer(widthPx: Float?, background: Color, foreground: Color): DrawScope.() -> Unit = {
    if (widthPx != null && widthPx > 0f) {
        val stroke = DIVIDER_WIDTH.dp.toPx()
        // Centres the bar: on a 100 px wide canvas, a 60 px bar gives start 20, so it spans 20 to
        // 80.
        val start = (size.width - widthPx) / 2f
        val y = size.height / 2f
        // The background line extends one stroke width past each end and uses the full canvas
        // height as its thickness, giving an edge around the thin foreground line. With a 2 px
        // stroke on that example, it spans 18 to 82.
        drawLine(background, Offset(start - stroke, y), Offset(start + widthPx + stroke, y), strokeWidth = size.height)
        drawLine(foreground, Offset(start, y), Offset(start + widthPx, y), strokeWidth = stroke)
    }
}

/**
 * The delay between repeated clicks while a button is held, which allows up to four clicks per
 * second.
 */
private const val CLICK_REPEAT_DELAY_MS = 250L

/**
 * These sizes are in dp and are converted with .dp where used. This one is also the panel's corner
 * radius.
 */
val CONTROLS_PADDING = 20f

val LABEL_PADDING = 16f

val SPACING = 4f

val BUTTON_SIZE = 40f

val ICON_SIZE = 24f

val DIVIDER_HEIGHT = 2f

val MARGIN_SMALL = 6f

/**
 * The scale bar's stroke thickness, equal to the padding above and below it.
 */
val DIVIDER_WIDTH = DIVIDER_HEIGHT
