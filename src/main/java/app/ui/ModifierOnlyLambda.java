/*
 * Defers a NaviViewHost.EmbedInflatedView call that needs only a modifier. Invoke adds the
 * supplied Composer, a mask from the constant 1 and a defaults argument of 0, then returns
 * Unit.INSTANCE.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierOnlyLambda implements Function2 {
    public final Modifier modifier;

    public ModifierOnlyLambda(Modifier modifier, int i) {
        this.modifier = modifier;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        NaviViewHost.EmbedInflatedView(this.modifier, (Composer) composer, changedFlags, 0);
        return Unit.INSTANCE;
    }
}
