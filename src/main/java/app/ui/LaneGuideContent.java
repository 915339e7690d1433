/*
 * Holds the layout view model and modifier of one NaviCompassModule call and redraws the module on
 * restart with them, the given composer and flags built from the constant 49.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import layout.navi.AbstractLayoutViewModel;

/**
 * Restart block that re-invokes {@link NaviCompassModules#NaviCompassModule} on recomposition.
 */
public final class LaneGuideContent implements Function2 {
    public final AbstractLayoutViewModel state;
    public final Modifier modifier;

    public LaneGuideContent(AbstractLayoutViewModel state, Modifier modifier, int changed) {
        this.state = state;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // 49 sets the same lowest bit as the siblings that pass 1, plus higher bits.
        int flags = RecomposeScopeImplKt.updateChangedFlags(49);
        NaviCompassModules.NaviCompassModule(this.state, modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
