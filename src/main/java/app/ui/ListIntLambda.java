/*
 * Defers a LaneIconRow call for a list of lane icons. It captures the list, the modifier, a
 * changed mask and a defaults mask, and forwards them with the supplied Composer on each invoke.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.util.List;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListIntLambda implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final Modifier modifier;
    public final List paint;

    /**
     * The two masks come first in the constructor, but LaneIconRow receives the list and the
     * modifier first and the masks last.
     */
    public ListIntLambda(int i, int i2, Modifier modifier, List paint) {
        this.paint = paint;
        this.modifier = modifier;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        GuideListKt.LaneIconRow(this.paint, this.modifier, (Composer) composer, changedFlags, this.$$default);
        return Unit.INSTANCE;
    }
}
