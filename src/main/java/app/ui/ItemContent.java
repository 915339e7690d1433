/*
 * Holds the view model and modifier of one NaviGuidePointViewBinding call and redraws it on
 * restart with those values, the given composer and flags built from the constant 49.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.map.ui2.ScaleBarViewModel;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart block that re-invokes {@link NaviGuidePointViews#NaviGuidePointViewBinding} on recomposition.
 */
public final class ItemContent implements Function2 {
    public final ScaleBarViewModel state;
    public final Modifier modifier;

    public ItemContent(ScaleBarViewModel state, Modifier modifier, int changed) {
        this.state = state;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // 49 is 48 plus 1, so the lowest bit is set as in the one-bit siblings and further bits
        // are passed as well.
        int flags = RecomposeScopeImplKt.updateChangedFlags(49);
        NaviGuidePointViews.NaviGuidePointViewBinding(this.state, modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
