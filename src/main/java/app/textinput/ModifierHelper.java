/*
 * Draws a horizontal divider of thickness 1 in the dividerColor of DriveColors, inside a restart
 * group so the composer can skip it. When endRestartGroup returns a scope, a ModifierOnlyLambda
 * holding the modifier is stored on it, so a later replay calls divider again.
 */
package app.textinput;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import app.bike.ui.DriveColorsProvider;
import app.drive.theme.DriveColors;

import material.HorizontalDividerBlock;

import org.jetbrains.annotations.Nullable;

public final class ModifierHelper {

    public static final void divider(@Nullable Modifier modifier, @Nullable Composer composer, int i) {
        Composer session = composer.startRestartGroup(-1995973443);
        Modifier m = modifier;
        int bits = i;
        // When this skip condition holds, nothing is drawn and m stays the caller's modifier,
        // which may be null.
        if (((bits | 6) & 3) == 2 && session.getSkipping()) {
            session.skipToGroupEnd();
        } else {
            float thickness = 1;
            DriveColors dc = (DriveColors) DriveColorsProvider.getDriveColors(session, 896068378);

            session.endReplaceGroup();
            long color = dc.dividerColor;
            // A null modifier falls back to Modifier.Companion, the empty modifier.
            Modifier nm = m != null ? m : Modifier.Companion;
            HorizontalDividerBlock.HorizontalDivider(nm, thickness, color, session, 0x36, 0);
            // After drawing, m holds the modifier that was drawn, and that value goes
            // into the ModifierOnlyLambda below.
            m = nm;
        }
        ScopeUpdateScope r = session.endRestartGroup();
        // endRestartGroup may return null, and then no replay lambda is stored.
        if (r != null) {
            r.d = new ModifierOnlyLambda(m, bits);
        }
    }
}
