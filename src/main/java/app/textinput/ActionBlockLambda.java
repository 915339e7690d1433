/*
 * Replays a ButtonKt.ActionButton call. The constructor stores every argument, and invoke passes
 * them back in the same order with the composer it receives. The second invoke argument is only
 * checked for null through getClass, which throws a NullPointerException if it is null.
 */
package app.textinput;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Invoke lambda for ActionButton call */
public final class ActionBlockLambda implements Function2 {
    final Modifier modifier;
    final String label;
    final Function2 content;
    final boolean enabled;
    final Function0 onClick;
    final int flags;
    final int extraFlags;

    public ActionBlockLambda(Modifier modifier, String label, Function2 content,
            boolean enabled, Function0 onClick, int flags, int extraFlags) {
        this.modifier = modifier;
        this.label = label;
        this.content = content;
        this.enabled = enabled;
        this.onClick = onClick;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public Unit invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        o2.getClass();
        // The stored flags get their lowest bit set before updateChangedFlags turns them into the
        // changed mask for the new call, while extraFlags is forwarded exactly as stored.
        int i = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        ButtonKt.ActionButton(modifier, label, content, enabled, onClick, composer, i, extraFlags);
        return Unit.INSTANCE;
    }
}
