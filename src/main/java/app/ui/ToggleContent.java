/*
 * Keeps the enabled flag and modifier of one NaviSpotPagerIndicator call and, when the scope
 * restarts, draws the indicator again with them, the supplied composer and a fresh flag value.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart block that re-invokes {@link NaviSpotPagerIndicators#NaviSpotPagerIndicator} on recomposition.
 */
public final class ToggleContent implements Function2 {
    public final boolean enabled;
    public final Modifier modifier;

    public ToggleContent(boolean enabled, Modifier modifier, int changed) {
        this.enabled = enabled;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        // Flags come after the composer.
        NaviSpotPagerIndicators.NaviSpotPagerIndicator(this.enabled, modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
