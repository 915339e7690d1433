/*
 * Composable callback that holds a modifier, a LayoutSpec.PanelState, a ComposableLambda and
 * flags, and draws NavigationInfoCardKt.AlignedRow with them each time Compose calls it with a
 * Composer and an Integer.
 */
package app.navi.guidance;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import composable.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import layout.LayoutSpec;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PanelComposableLambda implements Function2 {
    public final Modifier modifier;
    public final LayoutSpec.PanelState state;
    public final ComposableLambda theme;
    public final int flags;

    public PanelComposableLambda(Modifier modifier, LayoutSpec.PanelState state, ComposableLambda theme, int unused, int flags) {
        this.modifier = modifier;
        this.state = state;
        this.theme = theme;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Integer) second).getClass();
        // The changed value comes from the constant 385, not from saved state, so every call
        // passes the same value; the saved flags reach AlignedRow unchanged as its last argument.
        int changed = RecomposeScopeImplKt.updateChangedFlags(385);
        NavigationInfoCardKt.AlignedRow(modifier, state, theme, composer, changed, flags);
        return Unit.INSTANCE;
    }
}
