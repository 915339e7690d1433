/*
 * Exposes DriveTheme.LocalDriveSpacings as a static call, so it can only be read from composable
 * code.
 */
package app.bike.ui

import androidx.compose.runtime.Composable
import app.drive.theme.DriveSpacings
import app.drive.theme.DriveTheme

/**
 * Returns the drive spacings local.
 */
object DriveSpacingsProvider {
    @JvmStatic
    @Composable
    fun getDriveSpacings(): DriveSpacings = DriveTheme.LocalDriveSpacings.current
}
