/*
 * Stores the arguments of one DateTimeInfoSection call and replays it against whatever Composer
 * invoke receives, returning Unit. The count, date, spot, item list, click handler and modifier
 * are fixed at construction.
 */
package app.navi.guidance;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import navi.GoalViaArrivalTimeType;

import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ItemListLambda implements Function2 {

    public final Integer count;
    public final Date date;
    public final GoalViaArrivalTimeType spot;
    public final List items;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int changedFlags;
    public final int defaultFlags;

    public ItemListLambda(Integer count, Date date, GoalViaArrivalTimeType spot, List items, Function0 onClick, Modifier modifier, int changedFlags, int defaultFlags) {
        this.count = count;
        this.date = date;
        this.spot = spot;
        this.items = items;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override public final Object invoke(Object composerObject, Object changed) {
        final Composer composer = (Composer) composerObject;
        final Integer changedValue = (Integer) changed;
        // The value is discarded, but the cast and unboxing throw on a null or non-Integer second
        // argument before anything is drawn.
        changedValue.intValue();
        // Bit 0 is set on the captured change flags before updateChangedFlags; the default flags
        // reach the callee untouched.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);

        NavigationInfoCardKt.DateTimeInfoSection(count, date, spot, items, onClick, modifier, composer, updatedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}
