/*
 * Captures every argument of one NavigationInfoCard call, five click handlers and three flag words
 * among them, and repeats that call against the Composer passed to invoke, returning Unit. It
 * follows RouteSpotLambda's pattern but puts modifier and enabled first and adds a subtitle and a
 * fifth handler. Apart from the first two flag words, every value is forwarded as captured.
 */
package app.navi.guidance;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.bike.badge.BadgeContent;

import app.ui.DorveRenButtonUiState;

import navi.GoalViaArrivalTimeType;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleLambda implements Function2 {
    public final int flagsA;
    public final int flagsB;
    public final int flagsC;
    public final Modifier modifier;
    public final boolean enabled;
    public final String title;
    public final Integer count;
    public final Date date;
    public final GoalViaArrivalTimeType spot;
    public final BadgeContent state;
    public final String subtitle;
    public final String label;
    public final int value;
    public final DorveRenButtonUiState extra;
    public final Function0 onFirst;
    public final Function0 onSecond;
    public final Function0 onThird;
    public final Function0 onFourth;
    public final Function0 onFifth;

    /**
     * Parameters come in the order NavigationInfoCard takes them, so adding or moving one means
     * changing the constructor, the field assignments and the call together.
     */
    public ToggleLambda(Modifier modifier, boolean enabled, String title, Integer count, Date date,
                        GoalViaArrivalTimeType spot, BadgeContent state, String subtitle, String label,
                        int value, DorveRenButtonUiState extra, Function0 onFirst, Function0 onSecond,
                        Function0 onThird, Function0 onFourth, Function0 onFifth,
                        int flagsA, int flagsB, int flagsC) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.title = title;
        this.count = count;
        this.date = date;
        this.spot = spot;
        this.state = state;
        this.subtitle = subtitle;
        this.label = label;
        this.value = value;
        this.extra = extra;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
        this.onFourth = onFourth;
        this.onFifth = onFifth;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
        this.flagsC = flagsC;
    }

    /**
     * The second argument is never read; the flags come only from the three captured words.
     */
    @Override
    public final Object invoke(Object composerObject, Object changed) {
        // Only the first flag word gets its lowest bit set before going through updateChangedFlags.
        int updatedFlagsA = RecomposeScopeImplKt.updateChangedFlags(flagsA | 1);
        // The second word goes through updateChangedFlags without that bit. The third is passed on exactly
        // as captured.
        int updatedFlagsB = RecomposeScopeImplKt.updateChangedFlags(flagsB);
        // Modifier and enabled lead here, unlike ArrivalInfoCard where they follow the handlers; a
        // first argument that is not a Composer makes the cast throw.
        NavigationInfoCardKt.NavigationInfoCard(modifier, enabled, title, count, date, spot, state,
                subtitle, label, value, extra, onFirst, onSecond, onThird, onFourth, onFifth,
                (Composer) composerObject, updatedFlagsA, updatedFlagsB, flagsC);
        return Unit.INSTANCE;
    }
}
