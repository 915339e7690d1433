/*
 * Reruns NaviGuideToggleButton with the enable flag, click callback, modifier and default mask
 * captured at construction. This lets the composition call the toggle button again with the same
 * arguments. The Integer argument is only unboxed, which throws NullPointerException on null, and
 * its value is ignored.
 */
package app.navi2;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class GuideToggleButtonRender implements Function2 {
    public final androidx.compose.ui.Modifier $modifier;
    public final boolean $enable;
    public final Function0 $onClickState;
    public final int $$changed;
    public final int $$default;

    public GuideToggleButtonRender(boolean enable, Function0 onClickState, androidx.compose.ui.Modifier modifier, int changed, int defaults) {
        this.$enable = enable;
        this.$onClickState = onClickState;
        this.$modifier = modifier;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        Integer num = (Integer) changedArg;
        num.intValue();

        // The low bit is set on the captured changed flags before they pass through
        // updateChangedFlags and on to the button, together with the default mask.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        HighwayNaviContent.NaviGuideToggleButton(this.$enable, this.$onClickState, this.$modifier, composer, updateChangedFlags, this.$$default);
        return Unit.INSTANCE;
    }
}
