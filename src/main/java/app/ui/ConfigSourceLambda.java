/*
 * Captures the arguments of a RouteListPanel call: the view model, dismiss listener, modifier and
 * enabled flag. Each invoke replays them with the Composer received as its first argument and
 * returns Unit.INSTANCE.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.map.ui2.DefaultMapPartsViewModel;
import app.map.ui2.MapDismissListener;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ConfigSourceLambda implements Function2 {
    public final DefaultMapPartsViewModel config;
    public final boolean enabled;
    public final Modifier modifier;
    public final MapDismissListener source;

    public ConfigSourceLambda(DefaultMapPartsViewModel config, MapDismissListener source, Modifier modifier, boolean enabled, int i) {
        this.config = config;
        this.source = source;
        this.modifier = modifier;
        this.enabled = enabled;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The changed mask is computed from the constant 1 on every call, so each invoke sends
        // RouteListPanel the same value.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        RouteListPanelKt.RouteListPanel(this.config, this.source, this.modifier, this.enabled, (Composer) composer, changedFlags);
        return Unit.INSTANCE;
    }
}
