/*
 * Composes a fixed-width, tappable panel on a rounded background colour, with a box showing the
 * most recent intersection image at the top. Below the box, MostRecentIntersectionUi receives the
 * name, lane and distance states.
 */
package app.navi

import app.resource2.ColorIds

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import app.ui.IntersectionNameUiState
import app.ui.LaneInfoUiState
import app.ui.GuidePointDistanceIndentionUiState
import app.ui.MostRecentIntersectionUiState
import app.ui.MostRecentIntersectionImage

/**
 * These are plain Float values turned into dp where they are used: PANEL_SIZE sets both widths,
 * PANEL_PADDING sets the height of the image box and the image, and BORDER_WIDTH sets the corner
 * radius.
 */
val PANEL_SIZE = 242f
val PANEL_PADDING = 150f
val BORDER_WIDTH = 6f

@Composable
fun MostRecentInfo(
    nameUiState: IntersectionNameUiState,
    laneUiState: LaneInfoUiState,
    distanceUiState: GuidePointDistanceIndentionUiState,
    intersectionUiState: MostRecentIntersectionUiState,
    panelOffsetNormalized: Float,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // clickable is applied to the whole column, so a tap on the image or on the content below it
    // runs onClick.
    Column(
        modifier = modifier
            .width(PANEL_SIZE.dp)
            .background(
                colorResource(ColorIds.navi_parts_most_recent_info_background_color),
                RoundedCornerShape(BORDER_WIDTH.dp)
            )
            .clickable(
                onClick = onClick
            )
    ) {
        // The box has the same fixed height as the image and centres it, and ContentScale.Fit
        // keeps the picture within that height.
        Box(
            modifier = Modifier
                .width(PANEL_SIZE.dp)
                .height(PANEL_PADDING.dp),
            contentAlignment = Alignment.Center
        ) {
            MostRecentIntersectionImage(
                intersectionUiState,
                Modifier.height(PANEL_PADDING.dp),
                ContentScale.Fit
            )
        }

        // Gets the panel width as dp, and panelOffsetNormalized is passed on unchanged.
        MostRecentIntersectionUi(
            nameUiState,
            laneUiState,
            distanceUiState,
            PANEL_SIZE.dp,
            panelOffsetNormalized
        )
    }
}
