/*
 * Keeps the speed-limit ui state, click callback and modifier of one NaviSpeedLimitBadge call and,
 * when the scope restarts, calls the badge again with them, the supplied composer and a fresh flag
 * value.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart block that re-invokes {@link NaviSpeedLimitBadges#NaviSpeedLimitBadge} on recomposition.
 */
public final class StateActionContent implements Function2 {
    public final SpeedLimitUiState state;
    public final Function0 onClick;
    public final Modifier modifier;

    public StateActionContent(SpeedLimitUiState state, Function0 onClick, Modifier modifier, int changed) {
        this.state = state;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Only the lowest bit is set, so no per-parameter bits from the first call are carried
        // over.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        NaviSpeedLimitBadges.NaviSpeedLimitBadge(this.state, onClick, modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
