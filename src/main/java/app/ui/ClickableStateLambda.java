/*
 * Holds the arguments of one CompassButton call so it can be rerun later with a Composer. Each
 * invoke casts its first argument to Composer, forwards the captured state, onClick callback and
 * modifier, and returns Unit.INSTANCE.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ClickableStateLambda implements Function2 {
    /**
     * Defaults mask, taken from the constructor's last int parameter.
     */
    public final int $$default;
    public final Modifier modifier;
    public final Function0 onClick;
    public final CompassButtonUiState state;

    /**
     * The order of the two int parameters matters, because the defaults mask is the second of
     * them.
     */
    public ClickableStateLambda(CompassButtonUiState state, Function0 onClick, Modifier modifier, int changed, int defaults) {
        this.state = state;
        this.onClick = onClick;
        this.modifier = modifier;
        this.$$default = defaults;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // $$default is passed through unchanged as the final argument, after the value from
        // RecomposeScopeImplKt.updateChangedFlags(1).
        CompassButtonKtKt.CompassButton(this.state, this.onClick, this.modifier, (Composer) composer, changedFlags, this.$$default);
        return Unit.INSTANCE;
    }
}
