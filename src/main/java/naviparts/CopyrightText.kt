package naviparts

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import app.drive.theme.DriveTheme
import app.ui.CopyrightUiState

/**
 * The map data's copyright line. A hidden state or an empty text emits nothing, so the part takes
 * no space.
 */
@Composable
fun CopyrightText(
    uiState: CopyrightUiState,
    modifier: Modifier = Modifier,
) {
    if (!uiState.isVisible || uiState.text.isEmpty()) return
    Text(
        text = uiState.text,
        modifier = modifier,
        color = DriveTheme.colors.textPrimary,
        fontSize = 10.sp,
        maxLines = 1,
    )
}
