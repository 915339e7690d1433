package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart block that re-invokes {@link CopyrightDisplays#NaviUiStateDisplay} on recomposition.
 */
public final class StateModifierPanel implements Function2 {
    public final CopyrightUiState state;
    public final Modifier modifier;

    public StateModifierPanel(CopyrightUiState state, Modifier modifier, int changed) {
        this.state = state;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        // Flags come after the composer.
        CopyrightDisplays.NaviUiStateDisplay(this.state, modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
