/*
 * Resolves a theme color attribute to a packed color and remembers it in the composition. It
 * resolves the attribute again only when the boolean key changes or nothing has been remembered
 * yet.
 */
package app.drive.theme;

import android.content.Context;

import androidx.compose.runtime.Composer;

import e2.Color2;

import app.util8.ContextUtilsKt;

public final class ThemeColorRemember {

    public static final long rememberCachedColor(boolean key, Context context, int colorAttr, Composer composer) {
        composer.startReplaceGroup(-1272418680);

        composer.startReplaceGroup(949025449);
        boolean changed = composer.changed(key);
        Object cached = composer.rememberedValue();
        // Resolve the color again only when the key changed or nothing is remembered yet
        if (changed || cached == Composer.Companion.getEmpty()) {
            cached = new Color2(ContextUtilsKt.getThemeLong(context, colorAttr));
            composer.updateRememberedValue(cached);
        }
        // The remembered slot holds a Color2 written just above, and its raw long value is
        // returned.
        long color = ((Color2) cached).value;
        // Two replace groups were opened at entry, so both must be closed before returning or the
        // composer's group nesting breaks.
        composer.endReplaceGroup();
        composer.endReplaceGroup();
        return color;
    }
}
