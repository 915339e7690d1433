/*
 * Stores the ui state, click callback, modifier and changed and default masks of one
 * NaviDestinationItem call so the destination row can be rebuilt on restart. The stored changed
 * bits are kept with the lowest bit added, and the defaults mask goes through unchanged.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.navi.guidance.GuidePointListItemUiState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart block that re-invokes {@link GuidePointListItems#NaviDestinationItem} on recomposition.
 */
public final class RouteSummaryContent implements Function2 {
    public final GuidePointListItemUiState state;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int changed;
    /**
     * Bitmask of parameters that used defaults; forwarding it unchanged keeps a defaulted modifier
     * defaulted on restart.
     */
    public final int defaults;

    public RouteSummaryContent(GuidePointListItemUiState state, Function0 onClick, Modifier modifier, int changed, int defaults) {
        this.state = state;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // A stored value of 2 becomes 3 before the runtime's update.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        GuidePointListItems.NaviDestinationItem(state, onClick, modifier, composer, flags, defaults);
        return Unit.INSTANCE;
    }
}
