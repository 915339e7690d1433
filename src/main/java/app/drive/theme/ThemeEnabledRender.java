/*
 * Reruns ApplyDriveTheme with the dark theme flag, content and default mask captured at
 * construction, so the composition can call it again with the same arguments. The Integer argument
 * is only unboxed, which throws NullPointerException on null, and its value is dropped.
 */
package app.drive.theme;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThemeEnabledRender implements Function2 {
    public final boolean $darkTheme;
    public final Function2 $content;
    public final int $$changed;
    public final int $$default;

    public ThemeEnabledRender(boolean darkTheme, Function2 content, int changed, int defaults) {
        this.$darkTheme = darkTheme;
        this.$content = content;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        Integer num = (Integer) changedArg;
        num.intValue();

        // The low bit is set on the captured changed flags before they pass through
        // updateChangedFlags and on to the theme.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        DriveTheme.ApplyDriveTheme(this.$darkTheme, this.$content, composer, updateChangedFlags, this.$$default);
        return Unit.INSTANCE;
    }
}
