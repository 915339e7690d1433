package app.navrail;

import androidx.compose.runtime.Composer;

import app.drive.theme.DriveTheme;

public final class DriveColorsProvider {

    /**
     * Runs composer.startReplaceGroup(flags), then returns the composer's value for DriveTheme's local drive
     * colors.
     */
    public static Object provideDriveColors(Composer composer, int flags) {
        composer.startReplaceGroup(flags);
        return composer.consume(DriveTheme.access$getLocalDriveColors$p());
    }
}
