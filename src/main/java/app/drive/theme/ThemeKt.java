/*
 * Reads the drive colors, spacings and typography tokens from the current composition through
 * their providers, each read under its own key. Each getter then closes a replace group on the
 * composer.
 */
package app.drive.theme;

import com.sysazo.components.routesearch.search.LocalDriveSpacingsReader;

import app.navrail.DriveColorsProvider;
import app.navrail.DriveTypographyProvider;

import androidx.compose.runtime.Composer;

import kotlin.jvm.JvmName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ThemeKt {
    @JvmName(name = "getColors")
    @NotNull
    public static DriveColors getColors(@Nullable Composer composer) {
        // The provider result is cast to DriveColors, so a provider value of another type throws
        // ClassCastException.
        DriveColors provideDriveColors = (DriveColors) DriveColorsProvider.provideDriveColors(composer, 896068378);
        // This ends a replace group, so one must already be open on the composer when the getter
        // runs. The same holds for the other two getters.
        composer.endReplaceGroup();
        return provideDriveColors;
    }

    @JvmName(name = "getSpacings")
    @NotNull
    public static DriveSpacings getSpacings(@Nullable Composer composer) {
        DriveSpacings readSpacings = (DriveSpacings) LocalDriveSpacingsReader.readSpacings(composer, -597137541);
        composer.endReplaceGroup();
        return readSpacings;
    }

    @JvmName(name = "getTypographies")
    @NotNull
    public static TextComponentTokens getTypographies(@Nullable Composer composer) {
        TextComponentTokens provideDriveTypography = (TextComponentTokens) DriveTypographyProvider.provideDriveTypography(composer, -30789612);
        composer.endReplaceGroup();
        return provideDriveTypography;
    }
}
