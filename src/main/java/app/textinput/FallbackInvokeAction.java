/*
 * Runs primary when it is non-null and secondary otherwise. It never runs both.
 */
package app.textinput;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FallbackInvokeAction implements Function0<Unit> {
    final Function0 primary;
    final Function0 secondary;

    public FallbackInvokeAction(Function0 primary, Function0 secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public Unit invoke() {
        Function0 target = primary;
        // If both are null, target.invoke throws a NullPointerException.
        if (target == null) target = secondary;
        target.invoke();
        return Unit.INSTANCE;
    }
}
