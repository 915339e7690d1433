package app.navi

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import app.bike.badge.DistanceFormatter
import app.ui.GuidePointDistanceIndentionUiState

/**
 * The distance to a guide point with its unit on one line, in the state's text colour. An
 * invisible state emits nothing.
 */
@Composable
fun GuidePointDistanceLabel(
    uiState: GuidePointDistanceIndentionUiState,
    modifier: Modifier = Modifier,
) {
    if (!uiState.isVisible) return
    val context = LocalContext.current
    val number = DistanceFormatter.formatDistanceCompact(
        context,
        uiState.distanceMeters,
        uiState.isRemainedOver10km,
        true,
    )
    val unit = DistanceFormatter.distanceUnit(context, uiState.distanceMeters)
    Text(
        text = number + unit,
        modifier = modifier,
        color = colorResource(uiState.textColorRes),
        maxLines = 1,
    )
}
