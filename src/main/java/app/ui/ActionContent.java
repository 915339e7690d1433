/*
 * Keeps the arguments of one NaviClearSoundButton call so Compose can repeat it when the scope
 * restarts; invoke casts the composer, builds fresh flags and calls the button again with the
 * stored values, returning Unit.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart block that re-invokes {@link NaviClearSoundButtons#NaviClearSoundButton} on recomposition.
 */
public final class ActionContent implements Function2 {
    public final Function0 onClick;
    public final Modifier modifier;
    public final int value;
    public final int defaults;

    public ActionContent(Function0 onClick, Modifier modifier, int value, int changed, int defaults) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.value = value;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Only the lowest bit is passed, which in Compose's changed-flag convention forces the
        // repeated call to run instead of skipping.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The target takes the modifier before onClick and the flags before the composer, unlike
        // the field order.
        NaviClearSoundButtons.NaviClearSoundButton(modifier, this.onClick, value, flags, composer, defaults);
        return Unit.INSTANCE;
    }
}
