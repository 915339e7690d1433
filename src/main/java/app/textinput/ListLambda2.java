/*
 * Replays a DropdownSelector.DropdownMenu call. The modifier, colour, expanded flag, items and the
 * selection and dismiss callbacks are captured at construction. They are handed back in that same
 * order, followed by the composer invoke receives and the changed mask.
 */
package app.textinput;

import java.util.List;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Invoke lambda for DropdownMenu call */
public final class ListLambda2 implements Function2 {
    final Modifier modifier;
    /**
     * The colour is kept as a primitive long and passed to DropdownMenu unchanged.
     */
    final long color;
    final boolean expanded;
    final List items;
    final Function1 onSelect;
    final Function0 onDismiss;
    final int flags;

    public ListLambda2(Modifier modifier, long color, boolean expanded, List items,
            Function1 onSelect, Function0 onDismiss, int flags) {
        this.modifier = modifier;
        this.color = color;
        this.expanded = expanded;
        this.items = items;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.flags = flags;
    }

    @Override
    public Unit invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        o2.getClass();
        // Setting the lowest bit of flags before updateChangedFlags gives the mask. A null second
        // invoke argument throws at getClass above.
        int i = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        DropdownSelector.DropdownMenu(modifier, color, expanded, items, onSelect, onDismiss, composer, i);
        return Unit.INSTANCE;
    }
}
