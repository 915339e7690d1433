/*
 * Captures a LaneViewModel, a Modifier and a change mask, and on invoke passes them to
 * ViewHostComposable.show with the Composer.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import guide.via.LaneViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ColumnContentInvoker implements Function2 {
    public final LaneViewModel column;
    public final Modifier modifier;
    public final int flags;

    public ColumnContentInvoker(LaneViewModel laneViewModel, Modifier modifier, int flags) {
        this.column = laneViewModel;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object numArg) {
        // A Composer and a non-null Integer are expected; the Integer's value is dropped.
        Composer composer = (Composer) composerArg;
        ((Integer) numArg).intValue();
        // The mask gets its low bit set first, so 8 becomes 9 before updateChangedFlags.
        ViewHostComposable.show(column, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
