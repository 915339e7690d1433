/*
 * Replays AndroidViewHost with a captured card state, modifier and enabled flag when invoked with
 * a Composer.
 */
package app.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import uimodel.CardState;

public final class ToggleLambda implements Function2 {
    public final CardState checkedState;
    public final boolean enabled;
    public final androidx.compose.ui.Modifier modifier;

    /**
     * changedFlags is accepted but not kept; invoke always passes the fixed value 49 through
     * updateChangedFlags.
     */
    public ToggleLambda(int changedFlags, androidx.compose.ui.Modifier modifier, CardState checkedState, boolean enabled) {
        this.checkedState = checkedState;
        this.enabled = enabled;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // Flags and composer lead the argument list, followed by modifier, the card state and
        // enabled.
        AndroidViewHostKt.AndroidViewHost(RecomposeScopeImplKt.updateChangedFlags(49), composer, modifier, this.checkedState, enabled);
        return Unit.INSTANCE;
    }
}
