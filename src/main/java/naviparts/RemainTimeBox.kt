package naviparts

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import app.drive.theme.DriveTheme

/**
 * The remaining time to the destination as the navigation parts show it.
 */
data class RemainTimeUiState(
    val remainTime: String,
    val isVisible: Boolean,
)

/**
 * The remaining time box. The box is always placed (other parts are constrained to it); a hidden
 * state or an empty text shows nothing in it. A tap goes to [onClick].
 */
@Composable
fun RemainTimeBox(
    uiState: RemainTimeUiState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier.clickable(enabled = uiState.isVisible, onClick = onClick)) {
        if (uiState.isVisible && uiState.remainTime.isNotEmpty()) {
            Text(
                text = uiState.remainTime,
                color = DriveTheme.colors.textPrimary,
                fontSize = 14.sp,
                maxLines = 1,
            )
        }
    }
}
