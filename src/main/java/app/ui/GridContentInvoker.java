/*
 * Captures a LaneInfoViewModel2, a Modifier and an int, and on invoke passes them to
 * InflatedViewHostKt.InflatedView with the Composer.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.navi.guidance.LaneInfoViewModel2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class GridContentInvoker implements Function2 {
    public final LaneInfoViewModel2 grid;
    public final Modifier modifier;
    public final int flags;

    public GridContentInvoker(LaneInfoViewModel2 laneInfoViewModel2, Modifier modifier, int changed, int flags) {
        this.grid = laneInfoViewModel2;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object numArg) {
        // Requires a Composer and a non-null Integer, whose value is ignored.
        Composer composer = (Composer) composerArg;
        ((Integer) numArg).intValue();
        // The change mask is fixed at updateChangedFlags(433); the stored flags goes last,
        // unchanged.
        InflatedViewHostKt.InflatedView(grid, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(433), flags);
        return Unit.INSTANCE;
    }
}
