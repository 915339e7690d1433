/*
 * Captures text, a click callback, a Modifier, an enabled flag and two ints, and on invoke calls
 * ZoomButton with them and the Composer.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ButtonContentInvoker implements Function2 {
    public final int label;
    public final String text;
    public final boolean enabled;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int flags;

    /**
     * This parameter order differs from ZoomButton's, which starts text, onClick, modifier,
     * enabled; swapping the two leading ints, label and flags, would still compile.
     */
    public ButtonContentInvoker(int label, int flags, Modifier modifier, String text, Function0 onClick, boolean enabled) {
        this.label = label;
        this.text = text;
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object numArg) {
        // The casts need a Composer and a non-null Integer, whose value is dropped.
        Composer composer = (Composer) composerArg;
        ((Integer) numArg).intValue();
        // label is passed as given, last. Only flags gets the low bit, so 6
        // becomes 7.
        ZoomControlsKt.ZoomButton(text, onClick, modifier, enabled, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1), label);
        return Unit.INSTANCE;
    }
}
