/*
 * Shows a UiState's text in a compact fixed style, or emits nothing when the state is hidden or
 * its text is empty.
 */
package app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import com.sysazo.local.bike.R.dimen as DimenResources
import app.drive.theme.DriveTheme

@Composable
fun UiStateText(uiState: UiState, modifier: Modifier = Modifier) {
    // Returning early adds no node, so no space is taken by a hidden or empty text.
    if (!uiState.isVisible || uiState.text.isEmpty()) return
    // Dp.toSp divides by the font scale, so the text keeps the dimension's dp size whatever the
    // user's font scale is.
    val fontSize = with(LocalDensity.current) {
        dimensionResource(DimenResources.navi_parts_text_size_xxsmall).toSp()
    }
    // Line height equal to the font size and no font padding keep the text box one font size tall.
    Text(
        text = uiState.text, modifier = modifier,
        style = TextStyle(
            color = DriveTheme.colors.fixedColors,
            fontSize = fontSize,
            lineHeight = fontSize,
            platformStyle = PlatformTextStyle(includeFontPadding = false)
        )
    )
}
