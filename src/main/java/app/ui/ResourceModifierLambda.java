/*
 * Defers a SpeedLimitPanel call with a captured speed-limit view model and modifier. Each invoke
 * passes them, the supplied Composer, a mask from the constant 1 and a defaults argument of 0 to
 * SpeedLimitPanelKtKt.SpeedLimitPanel.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.navi.guidance.SpeedLimitViewModel;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResourceModifierLambda implements Function2 {
    public final Modifier modifier;
    public final SpeedLimitViewModel source;

    public ResourceModifierLambda(SpeedLimitViewModel source, Modifier modifier, int i) {
        this.source = source;
        this.modifier = modifier;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        SpeedLimitPanelKtKt.SpeedLimitPanel(this.source, this.modifier, (Composer) composer, changedFlags, 0);
        return Unit.INSTANCE;
    }
}
