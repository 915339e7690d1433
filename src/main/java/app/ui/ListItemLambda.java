/*
 * Replays IntersectionNameSection with a captured item, modifier, index and selection flag when
 * invoked with a Composer.
 */
package app.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import uimodel.ListItemState;

public final class ListItemLambda implements Function2 {
    public final ListItemState item;
    public final androidx.compose.ui.Modifier modifier;
    public final int index;
    public final boolean selected;
    /**
     * Invoke sets its lowest bit before updateChangedFlags, so 8 becomes 9.
     */
    public final int changedFlags;
    /**
     * Passed to IntersectionNameSection unchanged as the last argument, after the updated changed
     * flags.
     */
    public final int extraFlags;

    public ListItemLambda(ListItemState item, androidx.compose.ui.Modifier modifier, int index, boolean selected,
            int changedFlags, int extraFlags) {
        this.item = item;
        this.modifier = modifier;
        this.index = index;
        this.selected = selected;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Composer comes from the first argument; the second is unboxed as a Number and
        // discarded.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        NaviIntersectionNameKt.IntersectionNameSection(this.item, modifier, index, selected, composer, changed, extraFlags);
        return Unit.INSTANCE;
    }
}
