/*
 * Replays a DropdownSelector.DropdownSelectorContent call with the stored item list, label and
 * selection callback, plus the composer it receives.
 */
package app.textinput;

import java.util.List;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Invoke lambda for DropdownSelectorContent call */
public final class ListLambda implements Function2 {
    /**
     * The list is held by reference and not copied here, so the list object given to the
     * constructor is the one passed on.
     */
    final List items;
    final String label;
    final Function1 onSelect;
    final int flags;

    public ListLambda(List items, String label, Function1 onSelect, int flags) {
        this.items = items;
        this.label = label;
        this.onSelect = onSelect;
        this.flags = flags;
    }

    @Override
    public Unit invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Integer) o2).intValue();
        // Bit 0 is set on the stored flags before updateChangedFlags, and the result becomes
        // DropdownSelectorContent's last argument.
        int i = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        DropdownSelector.DropdownSelectorContent(items, label, onSelect, composer, i);
        return Unit.INSTANCE;
    }
}
