/*
 * Stores the ui state and original changed mask of one DistanceText call so the distance text can
 * be redrawn on restart, with the stored bits kept and the lowest bit added.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import app.navi.guidance.GuidePointListItemUiState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart block that re-invokes {@link GuidePointListItems#DistanceText} on recomposition.
 */
public final class StateContent implements Function2 {
    public final GuidePointListItemUiState state;
    public final int changed;

    public StateContent(GuidePointListItemUiState state, int changed) {
        this.state = state;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // A stored value of 4 becomes 5 before the runtime's update.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        GuidePointListItems.DistanceText(state, composer, flags);
        return Unit.INSTANCE;
    }
}
