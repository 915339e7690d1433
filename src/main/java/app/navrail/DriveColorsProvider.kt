package app.navrail

import androidx.compose.runtime.Composable
import app.drive.theme.DriveColors
import app.drive.theme.DriveTheme

object DriveColorsProvider {

    /**
     * Returns the composition's value for DriveTheme's local drive colors.
     */
    @JvmStatic
    @Composable
    fun provideDriveColors(): DriveColors = DriveTheme.LocalDriveColors.current
}
