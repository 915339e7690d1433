/*
 * Exposes DriveTheme.LocalDriveTypographies as a static call, for composable code that needs the
 * Drive text tokens.
 */
package app.bike.ui

import androidx.compose.runtime.Composable
import app.drive.theme.DriveTheme
import app.drive.theme.TextComponentTokens

/**
 * Returns the drive typographies local.
 */
object DriveTypographyProvider {
    @JvmStatic
    @Composable
    fun getDriveTypographies(): TextComponentTokens = DriveTheme.LocalDriveTypographies.current
}
