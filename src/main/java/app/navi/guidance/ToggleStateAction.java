/*
 * Kotlin no-argument function that sends the opposite of a saved sheet state to the state-change
 * callback.
 */
package app.navi.guidance;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToggleStateAction implements Function0 {
    public final Function1 onStateChanged;
    public final SheetState current;

    public ToggleStateAction(SheetState current, Function1 onStateChanged) {
        this.onStateChanged = onStateChanged;
        this.current = current;
    }

    @Override
    public final Object invoke() {
        SheetState collapsed = SheetState.COLLAPSED;
        SheetState next;
        // The state is saved when the action is built, so repeated calls send the same value.
        // COLLAPSED gives EXPANDED, and EXPANDED or any other state gives COLLAPSED.
        next = current == collapsed ? SheetState.EXPANDED : collapsed;
        onStateChanged.invoke(next);
        return Unit.INSTANCE;
    }
}
