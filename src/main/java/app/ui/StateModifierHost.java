/*
 * Holds the lane view model and modifier of one NaviIntersectionNameDisplay call and, when the
 * scope restarts, draws the intersection name again with them, the supplied composer and a fresh
 * flag value.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.navi.guidance.LaneViewModelBase;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart block that re-invokes {@link NaviIntersectionNames#NaviIntersectionNameDisplay} on recomposition.
 */
public final class StateModifierHost implements Function2 {
    public final LaneViewModelBase state;
    public final Modifier modifier;

    public StateModifierHost(LaneViewModelBase state, Modifier modifier, int changed) {
        this.state = state;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        // Argument order is state, modifier, composer, flags.
        NaviIntersectionNames.NaviIntersectionNameDisplay(this.state, modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
