/*
 * Replays GuideDirectionImage with a captured direction state, modifier and enabled flag when
 * invoked with a Composer.
 */
package app.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import uimodel.GuideDirectionState;

public final class SwitchRowLambda implements Function2 {
    public final GuideDirectionState state;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;

    /**
     * changedFlags is accepted but not stored; invoke always passes the fixed value 385 through
     * updateChangedFlags.
     */
    public SwitchRowLambda(GuideDirectionState state, androidx.compose.ui.Modifier modifier, boolean enabled, int changedFlags) {
        this.state = state;
        this.modifier = modifier;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a Composer throws ClassCastException here.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(385);
        // enabled goes after modifier and before composer, in the order the constructor takes it.
        GuideDirectionImageKt.GuideDirectionImage(this.state, modifier, enabled, composer, changed);
        return Unit.INSTANCE;
    }
}
