/*
 * Reruns HorizontalSwipeToggle with the enabled flag, checked callback, modifier, icon and default
 * mask captured at construction. This lets the composition call the swipe toggle again with
 * identical arguments. The Integer argument is only unboxed, which throws NullPointerException on
 * null, and its value is ignored.
 */
package app.navi2;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwipeToggleRender implements Function2 {
    public final androidx.compose.ui.Modifier $modifier;
    public final boolean $enabled;
    public final int $$changed;
    public final Function2 $icon;
    public final Function1 $onChecked;
    public final int $$default;

    public SwipeToggleRender(boolean enabled, Function1 onChecked, androidx.compose.ui.Modifier modifier, Function2 icon, int changed, int defaults) {
        this.$enabled = enabled;
        this.$onChecked = onChecked;
        this.$modifier = modifier;
        this.$icon = icon;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        Integer num = (Integer) changedArg;
        num.intValue();

        // The low bit is set on the captured changed flags before they pass through
        // updateChangedFlags and on to the toggle, together with the default mask.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        HighwayNaviContent.HorizontalSwipeToggle(this.$enabled, this.$onChecked, this.$modifier, this.$icon, composer, updateChangedFlags, this.$$default);
        return Unit.INSTANCE;
    }
}
