/*
 * Replays a ScrollIndicator call for a LazyListState. The list state, an int flag, the modifier
 * and a changed mask are captured once, and invoke sends them with the given Composer to
 * GuideListKt.ScrollIndicator.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.lazy.LazyListState;

public final class IndexStateLambda implements Function2 {
    public final int $$changed;
    /**
     * This int is passed through as ScrollIndicator's second argument and is never combined with
     * the changed mask.
     */
    public final int $flags;
    public final Modifier modifier;
    public final LazyListState state;

    public IndexStateLambda(LazyListState state, int i, Modifier modifier, int i2) {
        this.state = state;
        this.$flags = i;
        this.modifier = modifier;
        this.$$changed = i2;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Sets bit 0 of the stored $$changed before updateChangedFlags; for example 2 becomes 3.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        GuideListKt.ScrollIndicator(this.state, this.$flags, this.modifier, (Composer) composer, changedFlags);
        return Unit.INSTANCE;
    }
}
