/*
 * Captures one NaviTopActionDock call, with two callbacks, a modifier, two enabled switches and
 * the original changed and default masks, so the dock can be rebuilt on restart. Unlike the
 * one-bit siblings, invoke keeps the caller's changed bits and adds only the lowest bit before
 * passing them through the runtime's update.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart block that re-invokes {@link NaviTopActionDocks#NaviTopActionDock} on recomposition.
 */
public final class DualActionContent implements Function2 {
    public final Function0 onSearchClick;
    public final Function0 onMenuClick;
    public final Modifier modifier;
    public final boolean enabledSearch;
    public final boolean enabledMenu;
    /**
     * Changed mask of the first call; reused by invoke so its per-parameter bits carry into the
     * restarted call.
     */
    public final int changed;
    /**
     * Bitmask of parameters that took their default values; forwarded unchanged so the same
     * parameters stay defaulted.
     */
    public final int defaults;

    public DualActionContent(Function0 onSearchClick, Function0 onMenuClick, Modifier modifier, boolean enabledSearch, boolean enabledMenu, int changed, int defaults) {
        this.onSearchClick = onSearchClick;
        this.onMenuClick = onMenuClick;
        this.modifier = modifier;
        this.enabledSearch = enabledSearch;
        this.enabledMenu = enabledMenu;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // OR-ing 1 keeps the stored bits and sets the lowest one: a stored value of 6 becomes 7
        // before updateChangedFlags sees it.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        NaviTopActionDocks.NaviTopActionDock(this.onSearchClick, onMenuClick, modifier, enabledSearch, enabledMenu, composer, flags, defaults);
        return Unit.INSTANCE;
    }
}
