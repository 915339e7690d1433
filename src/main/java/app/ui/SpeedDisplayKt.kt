/*
 * Draws a small square badge with the current speed and its unit, or nothing when the setting is
 * off. When the speed is over, the badge switches to the alert background with onPrimary text;
 * otherwise it uses the normal parts colours. Its size, corner radius and shadow come from the
 * shared dp values boxSize, innerPadding and outerPadding.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import app.bike.ui.DriveTypographyProvider
import app.drive.theme.DriveTheme
import com.sysazo.local.bike.R
@Composable
fun SpeedDisplay(
    uiState: VelocityUiState,
    modifier: Modifier?,
) {
    // Returning early means a disabled badge takes no layout space.
    if (!uiState.isSettingEnabled) return

    val drive = DriveTheme.colors
    // Background and text colours are chosen together so the text keeps contrast on the alert
    // colour.
    val bgColor = if (uiState.isOver) drive.alert else drive.partsBackground
    val textColor = if (uiState.isOver) drive.onPrimary else drive.contentColor
    val shape = RoundedCornerShape(innerPadding)

    // A null modifier falls back to the empty Modifier; the size is applied before shadow and
    // background, so both fill the full 48 dp square with 12 dp corners.
    Column(
        modifier = (modifier ?: Modifier).size(boxSize).shadow(outerPadding, shape).background(bgColor, shape),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The velocity is shown as already-formatted text; removing the font padding keeps the
        // number and unit tightly stacked inside the fixed square.
        Text(
            text = uiState.velocity,
            maxLines = 1,
            style = DriveTypographyProvider.getDriveTypographies().headline.copy(
                color = textColor,
                platformStyle = PlatformTextStyle(includeFontPadding = false),
            ),
        )
        // Uses the caption style with the same colour as the number, so both lines switch together
        // when over speed.
        Text(
            text = stringResource(R.string.navi_velocity_info_unit),
            maxLines = 1,
            style = DriveTypographyProvider.getDriveTypographies().caption.copy(
                color = textColor,
                platformStyle = PlatformTextStyle(includeFontPadding = false),
            ),
        )
    }
}
