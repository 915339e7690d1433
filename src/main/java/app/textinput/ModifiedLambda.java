/*
 * Replays OutlinedTextButtonKt.outlinedTextButton with the stored modifier, label, content lambda,
 * enabled flag, shape and click callback. These are followed by the composer it is given, the
 * changed mask and extraFlags.
 */
package app.textinput;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.graphics.Shape;

/** Invoke lambda for OutlinedTextButton call */
public final class ModifiedLambda implements Function2 {
    final Modifier modifier;
    final String label;
    final Function2 content;
    final boolean enabled;
    /**
     * Holds a Shape value, which fills outlinedTextButton's fifth argument.
     */
    final Shape colors;
    final Function0 onClick;
    final int flags;
    final int extraFlags;

    public ModifiedLambda(Modifier modifier, String label, Function2 content, boolean enabled,
            Shape colors, Function0 onClick, int flags, int extraFlags) {
        this.modifier = modifier;
        this.label = label;
        this.content = content;
        this.enabled = enabled;
        this.colors = colors;
        this.onClick = onClick;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public Unit invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        o2.getClass();
        // Bit 0 of flags is set before updateChangedFlags, and extraFlags is forwarded untouched
        // as the last argument.
        int i = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        OutlinedTextButtonKt.outlinedTextButton(modifier, label, content, enabled,
                colors, onClick, composer, i, extraFlags);
        return Unit.INSTANCE;
    }
}
