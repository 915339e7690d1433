/*
 * Holds the VICS time ui state, click callback, modifier and default mask of one
 * NaviVicsTimeAction call so the action can be rebuilt on restart with a fresh flag value and the
 * same defaults.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart block that re-invokes {@link NaviTrafficComponents#NaviVicsTimeAction} on recomposition.
 */
public final class FooterSlotWithModifier implements Function2 {
    public final VicsTimeUiState state;
    public final Function0 onClick;
    public final Modifier modifier;
    /**
     * Mask of parameters that used defaults on the first call; invoke passes it unchanged as the
     * last argument.
     */
    public final int defaults;

    public FooterSlotWithModifier(VicsTimeUiState state, Function0 onClick, Modifier modifier, int changed, int defaults) {
        this.state = state;
        this.onClick = onClick;
        this.modifier = modifier;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The flags precede the defaults mask, matching the target's parameter order.
        NaviTrafficComponents.NaviVicsTimeAction(this.state, onClick, modifier, composer, flags, defaults);
        return Unit.INSTANCE;
    }
}
