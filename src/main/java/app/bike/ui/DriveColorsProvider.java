package app.bike.ui;

import androidx.compose.runtime.ComposerImpl;
import app.drive.theme.DriveTheme;

/**
 * Returns the drive colours local untyped, so callers cast it. K takes the caller's key first.
 */
public final class DriveColorsProvider {
    public static Object getDriveColors(ComposerImpl composer, int key) {
        composer.startReplaceGroup(key);
        return composer.consume(DriveTheme.access$getLocalDriveColors$p());
    }
}
