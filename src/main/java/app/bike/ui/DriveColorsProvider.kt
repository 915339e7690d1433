/*
 * Exposes DriveTheme.LocalDriveColors as a static call, so it can only be read from composable
 * code.
 */
package app.bike.ui

import androidx.compose.runtime.Composable
import app.drive.theme.DriveColors
import app.drive.theme.DriveTheme

/**
 * Returns the drive colours local.
 */
object DriveColorsProvider {
    @JvmStatic
    @Composable
    fun getDriveColors(): DriveColors = DriveTheme.LocalDriveColors.current
}
