/*
 * Stores the arguments of a ListenerHost call: the direction view model, the direction listener,
 * an enabled flag and a modifier. Each invoke passes them in that order, with the supplied
 * Composer, to ListenerHostKt.ListenerHost and returns Unit.INSTANCE.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.map.ui2.MapDirectionListener;
import app.map.ui2.MapDirectionViewModel;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EnabledLambda implements Function2 {
    public final boolean $enabled;
    public final MapDirectionListener listener;
    public final Modifier modifier;
    public final MapDirectionViewModel source;

    /**
     * The enabled flag comes before the modifier here, matching the order in which ListenerHost
     * receives them.
     */
    public EnabledLambda(MapDirectionViewModel source, MapDirectionListener listener, boolean enabled, Modifier modifier, int i) {
        this.source = source;
        this.listener = listener;
        this.$enabled = enabled;
        this.modifier = modifier;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // A first argument that is not a Composer fails the cast with ClassCastException.
        ListenerHostKt.ListenerHost(this.source, this.listener, this.$enabled, this.modifier, (Composer) composer, changedFlags);
        return Unit.INSTANCE;
    }
}
