/*
 * Starts a replace group keyed by the given int, then reads the current drive spacings value from
 * the composition through the composer.
 */
package com.sysazo.components.routesearch.search;

import androidx.compose.runtime.Composer;
import app.drive.theme.DriveTheme;

public final class LocalDriveSpacingsReader {
    public static Object read(Composer $composer, int $changed) {
        $composer.startReplaceGroup($changed);
        return $composer.consume(DriveTheme.access$getLocalDriveSpacings$p());
    }
}
