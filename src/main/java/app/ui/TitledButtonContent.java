/*
 * Holds one NaviTrafficRow call, with a title, click callback, modifier, enabled flag and changed
 * and default masks, so the row can be rebuilt on restart. invoke keeps the stored changed bits,
 * adds the lowest bit, and passes the defaults mask unchanged.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart block that re-invokes {@link NaviTrafficComponents#NaviTrafficRow} on recomposition.
 */
public final class TitledButtonContent implements Function2 {
    public final String title;
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final int changed;
    public final int defaults;

    /**
     * Parameters arrive as changed, defaults, modifier, title, onClick, enabled, while the target
     * takes title, onClick, modifier, enabled.
     */
    public TitledButtonContent(int changed, int defaults, Modifier modifier, String title, Function0 onClick, boolean enabled) {
        this.title = title;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // A stored changed of 6 becomes 7.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        NaviTrafficComponents.NaviTrafficRow(title, onClick, modifier, enabled, composer, flags, defaults);
        return Unit.INSTANCE;
    }
}
