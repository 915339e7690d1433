/*
 * Keeps the ui state, click callback and original changed mask of one NaviActionFlat call so the
 * button can be redrawn when its scope restarts; invoke merges the lowest bit into the stored mask
 * before calling it.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart block that re-invokes {@link ScrolledMenuIconButtons#NaviActionFlat} on recomposition.
 */
public final class FooterSlotContent implements Function2 {
    public final ScrolledMenuIconButtonUiState state;
    public final Function0 onClick;
    public final int changed;

    public FooterSlotContent(ScrolledMenuIconButtonUiState state, Function0 onClick, int changed) {
        this.state = state;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Stored bits survive and bit 0 is added, so a stored 4 becomes 5.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        ScrolledMenuIconButtons.NaviActionFlat(state, onClick, composer, flags);
        return Unit.INSTANCE;
    }
}
