/*
 * Replays ViewModelInflater.inflateView with a captured row state, enabled flag and modifier,
 * taking the Composer from the first invoke argument.
 */
package app.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import uimodel.CheckRowState;

public final class CheckRowLambda implements Function2 {
    public final CheckRowState state;
    public final boolean enabled;
    public final androidx.compose.ui.Modifier modifier;

    /**
     * changedFlags is not stored; inflateView always receives the fixed value 1 through updateChangedFlags.
     */
    public CheckRowLambda(CheckRowState state, boolean enabled, androidx.compose.ui.Modifier modifier, int changedFlags) {
        this.state = state;
        this.enabled = enabled;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a Composer makes this cast throw ClassCastException.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // The captured values pass unchanged on each invoke, so repeated calls render the same
        // inputs.
        ViewModelInflater.inflateView(this.state, enabled, modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
