/*
 * Replays CurrentPositionFab with a captured spot list model, selection callback and modifier when
 * invoked with a Composer.
 */
package app.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SpotListLambda implements Function2 {
    public final SpotListModel spots;
    public final Function0 onSelect;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * Invoke ORs in 1 before updateChangedFlags, so 6 becomes 7.
     */
    public final int changedFlags;
    /**
     * Forwarded untouched as the final argument of CurrentPositionFab.
     */
    public final int extraFlags;

    public SpotListLambda(SpotListModel spots, Function0 onSelect, androidx.compose.ui.Modifier modifier, int changedFlags,
            int extraFlags) {
        this.spots = spots;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second invoke argument is unboxed as a Number and otherwise ignored.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        CurrentPositionFabKt.CurrentPositionFab(this.spots, onSelect, modifier, composer, changed, extraFlags);
        return Unit.INSTANCE;
    }
}
