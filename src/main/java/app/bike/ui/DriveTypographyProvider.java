package app.bike.ui;

import androidx.compose.runtime.ComposerImpl;
import app.drive.theme.DriveTheme;

/**
 * Returns the drive typographies local untyped, so callers cast it. K takes the caller's key
 * first.
 */
public final class DriveTypographyProvider {
    public static Object getDriveTypographies(ComposerImpl composer, int key) {
        composer.startReplaceGroup(key);
        return composer.consume(DriveTheme.access$getLocalDriveTypographies$p());
    }
}
