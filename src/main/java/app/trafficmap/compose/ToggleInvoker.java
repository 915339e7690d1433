/*
 * Turns a one-argument toggle callback into a no-argument action that requests the opposite of the
 * state captured at construction.
 */
package app.trafficmap.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/* Passes the inverted checked state to the toggle callback. */
public final class ToggleInvoker implements Function0 {
    public final Function1 $onToggle;
    public final boolean $checked;

    public ToggleInvoker(Function1 onToggle, boolean checked) {
        this.$onToggle = onToggle;
        this.$checked = checked;
    }

    @Override
    public final Object invoke() {
        // With $checked true, onToggle receives false, and with false it receives true. The state
        // is captured once, so repeated calls send the same value.
        this.$onToggle.invoke(Boolean.valueOf(!this.$checked));
        return Unit.INSTANCE;
    }
}
