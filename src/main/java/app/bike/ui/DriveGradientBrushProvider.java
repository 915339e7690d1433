/*
 * Chooses a primary color from one of two theme color sets and passes a two-entry Color list built
 * from it to u0_2.a_2.b, returning that result. The choice follows isLightTheme unless bit 0 of i
 * is set; in that case the current value of ThemeDefaults.visibleFlow, collected as state,
 * decides. All work sits inside one replace group keyed 829379817, so the composer calls must stay
 * balanced.
 */
package app.bike.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;

import app.drive.theme.DriveColors;
import app.drive.theme.DriveFixedColors;
import app.drive.theme.DriveTheme;
import app.drive.theme.ThemeDefaults;

import com.sysazo.components.map3.render.manager.stationpoint.StationPointLeaveListener;

import androidx.compose.ui.graphics.Color;
import e2.s1_2;
import e2.u0_2;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DriveGradientBrushProvider {
    @NotNull
    public static final s1_2 driveGradientBrush(boolean isLightTheme, @Nullable Composer composer, int i) {
        long j;
        long gray;

        composer.startReplaceGroup(829379817);
        // Example: i = 1 reads the flow and ignores isLightTheme, while i = 0 uses isLightTheme as
        // passed. A true choice reads DriveColors.primary and a false one reads
        // DriveFixedColors.primary.
        boolean engine = (i & 1) != 0 ? ((Boolean) SnapshotStateKt.collectAsState(ThemeDefaults.visibleFlow, null, composer, 0, 1).getValue()).booleanValue() : isLightTheme;
        if (engine) {
            DriveColors driveColors = (DriveColors) StationPointLeaveListener.provideLocalDriveColors(517153453, composer, 896068378);
            // Each branch ends two groups, so the group depth matches whichever branch runs. The
            // two ends in this branch have no start calls in this method.
            composer.endReplaceGroup();
            j = driveColors.primary;
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(517209997);
            composer.startReplaceGroup(-670771879);
            DriveFixedColors fixedColors = (DriveFixedColors) composer.consume(DriveTheme.access$getLocalDriveFixedColors$p());
            composer.endReplaceGroup();
            j = fixedColors.primary;
            composer.endReplaceGroup();
        }

        // Gradient from the color to its fully transparent version.
        Color[] colorArr = new Color[2];
        colorArr[0] = new Color(j);
        gray = Color.b(j, 0f);

        colorArr[1] = new Color(gray);
        s1_2 brush = u0_2.a_2.b(CollectionsKt.listOf((Object[]) colorArr));
        composer.endReplaceGroup();
        return brush;
    }

}
