/*
 * Recomposition lambda that calls BikeScreenKt.ScreenContent with the captured components and
 * search binding, taking the Composer from its first argument. The changed argument of the
 * constructor is not stored. SearchBarContent makes the same call with the same inputs.
 */
package app.navi;

import app.ui.AbstractSearchResultBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SearchHeaderContent implements Function2 {
    public final RideModeComponents owner;
    public final AbstractSearchResultBinding state;

    public SearchHeaderContent(RideModeComponents owner, AbstractSearchResultBinding state, int changed) {
        this.owner = owner;
        this.state = state;
    }

    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // Flags passed on are always RecomposeScopeImplKt.updateChangedFlags(1), whatever the second argument
        // holds.
        BikeScreenKt.ScreenContent(owner, state, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
