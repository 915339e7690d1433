/*
 * Acts as a deferred SpeedDisplay call. The captured values are final, so every invoke renders the
 * same VelocityUiState and modifier and returns Unit.INSTANCE.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Calls SpeedDisplay with the captured VelocityUiState and modifier, using the Composer passed as
 * invoke's first argument.
 */
public final class ContentWrapperLambda implements Function2 {
    public final VelocityUiState content;
    public final Modifier modifier;

    public ContentWrapperLambda(VelocityUiState content, Modifier modifier, int i) {
        this.content = content;
        this.modifier = modifier;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The mask comes from the constant 1 rather than from stored state, so it is identical
        // across calls.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        SpeedDisplayKtKt.SpeedDisplay(this.content, this.modifier, (Composer) composer, changedFlags);
        return Unit.INSTANCE;
    }
}
