/*
 * Keeps the current-time view model and modifier of one NaviArrivalForecastDisplay call so the
 * forecast can be drawn again when its scope restarts, with a fresh flag value and the supplied
 * composer.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.navi.guidance.CurrentTimeViewModel;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart block that re-invokes {@link NaviArrivalForecast#NaviArrivalForecastDisplay} on recomposition.
 */
public final class ModifierContent implements Function2 {
    public final CurrentTimeViewModel state;
    public final Modifier modifier;

    public ModifierContent(CurrentTimeViewModel state, Modifier modifier, int changed) {
        this.state = state;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        // Argument order is state, modifier, composer, flags.
        NaviArrivalForecast.NaviArrivalForecastDisplay(this.state, modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
