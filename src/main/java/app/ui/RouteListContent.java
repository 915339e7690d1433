/*
 * Keeps the list item ui state, modifier and changed and default masks of one NaviWpItem call, so
 * the item can be redrawn on restart with the stored changed bits plus the lowest bit and the same
 * defaults.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.navi.guidance.GuidePointListItemUiState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart block that re-invokes {@link GuidePointListItems#NaviWpItem} on recomposition.
 */
public final class RouteListContent implements Function2 {
    public final GuidePointListItemUiState state;
    public final Modifier modifier;
    /**
     * Original changed mask; invoke builds the new flags from it.
     */
    public final int changed;
    public final int defaults;

    public RouteListContent(GuidePointListItemUiState state, Modifier modifier, int changed, int defaults) {
        this.state = state;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // A stored mask of 0 becomes 1, and one of 6 becomes 7.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        GuidePointListItems.NaviWpItem(state, modifier, composer, flags, defaults);
        return Unit.INSTANCE;
    }
}
