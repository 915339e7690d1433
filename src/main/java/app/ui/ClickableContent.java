/*
 * Stores the modifier and click callback of one NaviPanelCloseButton call and, when Compose
 * restarts the scope, calls the button again with them, a fresh flag value and the supplied
 * composer.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart block that re-invokes {@link NaviPanelCloseButtons#NaviPanelCloseButton} on recomposition.
 */
public final class ClickableContent implements Function2 {
    public final Function0 onClick;
    public final Modifier modifier;

    public ClickableContent(int changed, Modifier modifier, Function0 onClick) {
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        // Here the composer comes before the flags, the reverse of several sibling calls.
        NaviPanelCloseButtons.NaviPanelCloseButton(modifier, this.onClick, composer, flags);
        return Unit.INSTANCE;
    }
}
