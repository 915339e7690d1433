package app.bike.ui;

import androidx.compose.runtime.ComposerImpl;
import app.drive.theme.DriveTheme;

/**
 * Returns the drive spacings local untyped, so callers cast it. K takes the caller's key first.
 */
public final class DriveSpacingsProvider {
    public static Object getDriveSpacings(ComposerImpl composer, int key) {
        composer.startReplaceGroup(key);
        return composer.consume(DriveTheme.access$getLocalDriveSpacings$p());
    }
}
