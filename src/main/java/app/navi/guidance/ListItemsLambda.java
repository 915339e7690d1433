/*
 * Replays a SpotList call with the captured items, spot and modifier against the Composer given to
 * invoke, and returns Unit.
 */
package app.navi.guidance;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import navi.GoalViaArrivalTimeType;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListItemsLambda implements Function2 {
    public final List items;
    public final Modifier modifier;
    public final GoalViaArrivalTimeType spot;
    public final int changedFlags;
    public ListItemsLambda(List items, GoalViaArrivalTimeType spot, Modifier modifier, int changedFlags) {
        this.items = items;
        this.spot = spot;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        // Bit 0 is set on the captured flags before updateChangedFlags; the second invoke argument
        // is ignored.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // The trailing 0 is passed as the default flags on every call, since none are captured.
        ArrivalTimeListKt.SpotList(items, spot, modifier, (Composer) composerObject, updatedFlags, 0);
        return Unit.INSTANCE;
    }
}
