/*
 * Remembers the enabled flag of one NaviSpotPagerIndicatorDot call and, on a scope restart, calls
 * the dot again with it, the given composer and a fresh flag value.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart block that re-invokes {@link NaviSpotPagerIndicators#NaviSpotPagerIndicatorDot} on recomposition.
 */
public final class FlagContent implements Function2 {
    public final boolean enabled;

    public FlagContent(boolean enabled, int changed) {
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        NaviSpotPagerIndicators.NaviSpotPagerIndicatorDot(this.enabled, composer, flags);
        return Unit.INSTANCE;
    }
}
