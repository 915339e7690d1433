package app.navrail;

import androidx.compose.runtime.Composer;

import app.drive.theme.DriveTheme;

public final class DriveColorsProvider {

    /**
     * Runs composer.K(flags), then returns the composer's value for DriveTheme's local drive
     * colors.
     */
    public static Object provideDriveColors(Composer composer, int flags) {
        composer.K(flags);
        return composer.L(DriveTheme.access$getLocalDriveColors$p());
    }
}
