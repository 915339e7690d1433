/*
 * Holds the arguments of one navigation rail call so Compose can run that call again: invoke takes
 * the Composer and repeats NavigationRailHost.NavigationRail with the stored values.
 */
package app.navrail;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DriveNavRailComposeLambda implements Function2 {

    public final androidx.compose.ui.Modifier modifier;

    public final NavigationTab state;

    public final Function1 onClick;

    public final boolean enabled;
    public final boolean visible;
    public final boolean expanded;
    public final boolean selected;

    /**
     * Only copies the arguments into final fields, so the stored values never change after
     * construction.
     */
    public DriveNavRailComposeLambda(
            androidx.compose.ui.Modifier modifier,
            boolean enabled,
            NavigationTab state,
            boolean visible,
            boolean expanded,
            boolean selected,
            Function1 onClick,
            int flags) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.state = state;
        this.visible = visible;
        this.expanded = expanded;
        this.selected = selected;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        // Arguments go out in the same order the constructor took them, so swapping two of the
        // booleans here would swap their meaning in the rail.
        NavigationRailHost.NavigationRail(modifier, enabled, state, visible, expanded, selected, onClick, composer, flags);
        // Function2 must return an object, and Unit shows that the call yields no value.
        return Unit.INSTANCE;
    }
}
