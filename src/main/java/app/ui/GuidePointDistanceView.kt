/*
 * Renders a guide point's distance as two text pieces, the formatted number and its unit. The
 * pieces are stacked in a fixed-width column when isSingle is true and placed side by side in a
 * wider row otherwise. Both pieces share the state's colors, weight and alignment, and differ only
 * in text size. Nothing is emitted while the state is hidden.
 */
package app.ui

import android.view.Gravity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.bike.badge.DistanceFormatter
import com.sysazo.local.bike.R.dimen as DimenResources
import resource.textSizeResource

@Composable
fun GuidePointDistanceView(
    uiState: GuidePointDistanceIndentionUiState,
    isSingle: Boolean,
    modifier: Modifier = Modifier,
) {
    // Returning before any layout is emitted means a hidden label takes no space at all.
    if (!uiState.isVisible) return
    val context = LocalContext.current
    // The number is formatted from meters plus the over-10km flag, so the same meter value can
    // read differently depending on that flag.
    val distanceText = DistanceFormatter.formatDistanceCompact(
        context,
        uiState.distanceMeters,
        uiState.isRemainedOver10km,
        true,
    )
    // The unit comes from the same meter value as the number, so the two pieces stay in agreement.
    val unitText = DistanceFormatter.distanceUnit(context, uiState.distanceMeters)
    // The end padding goes on the outer container, so it applies to both the stacked and the
    // side-by-side layout.
    val containerModifier = modifier.padding(end = dimensionResource(DimenResources.navi_parts_margin_medium))

    if (isSingle) {
        Column(
            modifier = containerModifier
                .width(dimensionResource(DimenResources.guide_point_distance_indention_view_single_width)),
        ) {
            GuidePointDistanceText(distanceText, uiState.textSizeRes, uiState, Modifier.fillMaxWidth())
            GuidePointDistanceText(unitText, uiState.unitTextSizeRes, uiState, Modifier.fillMaxWidth())
        }
    } else {
        Row(
            modifier = containerModifier
                .width(dimensionResource(DimenResources.guide_point_distance_indention_view_double_width)),
        ) {
            // weight(1f) lets the number take whatever row width is left after the unit is
            // measured at its natural width.
            GuidePointDistanceText(distanceText, uiState.textSizeRes, uiState, Modifier.weight(1f))
            GuidePointDistanceText(unitText, uiState.unitTextSizeRes, uiState, Modifier)
        }
    }
}

private fun sampleUiState() = GuidePointDistanceIndentionUiState(
    12340,
    false,
    true,
    DimenResources.navi_parts_most_recent_distance_text_size,
    DimenResources.navi_parts_text_size_medium,
    android.R.color.black,
    android.R.color.transparent,
    17,
    false,
)

/**
 * Draws one text piece on a rectangular background. The size resource is passed in separately so
 * the number and the unit can use different sizes, while color, weight and alignment come from the
 * shared state.
 */
@Composable
fun GuidePointDistanceText(
    text: String,
    textSizeRes: Int,
    uiState: GuidePointDistanceIndentionUiState,
    modifier: Modifier,
) {
    Text(
        text = text,
        modifier = modifier.background(
            colorResource(uiState.backgroundColorRes),
            RectangleShape,
        ),
        style = TextStyle(
            color = colorResource(uiState.textColorRes),
            fontSize = textSizeResource(textSizeRes),
            fontWeight = if (uiState.isBold) FontWeight.Bold else FontWeight.Normal,
            textAlign = when ((uiState.gravity and Gravity.HORIZONTAL_GRAVITY_MASK)) {
                Gravity.CENTER_HORIZONTAL -> TextAlign.Center
                Gravity.RIGHT -> TextAlign.End
                else -> TextAlign.Start
            },
        ),
    )
}
