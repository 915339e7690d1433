/*
 * Repeats TopBarActionsKt.TopBarActions with the stored TopBarAction and flags, using the Composer
 * from the first invoke argument.
 */
package app.bike.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateHolderLambda implements Function2 {
    public final int $$changed;
    public final TopBarAction $state;

    public StateHolderLambda(TopBarAction state, int changed) {
        this.$state = state;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // Bit 0 is set on the stored flags before updateChangedFlags, so a stored 0 is sent as
        // updateChangedFlags(1).
        TopBarActionsKt.TopBarActions(this.$state, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
