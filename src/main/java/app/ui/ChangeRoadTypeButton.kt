/*
 * Shows a fixed 48 dp road-type image that runs the given callback on tap, and emits nothing at
 * all while the UI state marks it hidden.
 */
package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.resource2.DrawableIds
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.Image

private val roadTypeButtonSize = 48.dp

@Composable
fun ChangeRoadTypeButton(
    uiState: ChangeRoadTypeUiState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    if (uiState.isVisible) {
        // No content description is set, so the image gets no spoken label; size comes before
        // clickable, so the touch area matches the 48 dp image.
        Image(
            painter = painterResource(id = DrawableIds.navi_change_road_type_button_normal),
            contentDescription = null,
            modifier = modifier
                .size(roadTypeButtonSize)
                .clickable(onClick = onClick),
        )
    }
}
