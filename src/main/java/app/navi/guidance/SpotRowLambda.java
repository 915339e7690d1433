/*
 * Replays an ArrivalTimeSelector call with the captured spot, elapsed minutes, start time, title,
 * subtitle, click handler and modifier against the Composer given to invoke, and returns Unit.
 */
package app.navi.guidance;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import navi.GoalViaArrivalTimeType;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SpotRowLambda implements Function2 {
    public final int changedFlags;
    public final GoalViaArrivalTimeType spot;
    public final Long elapsedMinutes;
    public final String title;
    public final Date startTime;
    public final String subtitle;
    public final Function0 onClick;
    public final Modifier modifier;
    /**
     * The constructor takes startTime before title, matching the callee's order rather than the
     * order the fields are declared in.
     */
    public SpotRowLambda(GoalViaArrivalTimeType spot, Long elapsedMinutes, Date startTime, String title, String subtitle, Function0 onClick, Modifier modifier, int changedFlags) {
        this.spot = spot;
        this.elapsedMinutes = elapsedMinutes;
        this.startTime = startTime;
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        // Bit 0 is set on the captured flags before updateChangedFlags; the second argument is
        // ignored and the default flags are always 0.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ArrivalTimeListKt.ArrivalTimeSelector(spot, elapsedMinutes, startTime, title, subtitle, onClick, modifier, (Composer) composerObject, updatedFlags, 0);
        return Unit.INSTANCE;
    }
}
