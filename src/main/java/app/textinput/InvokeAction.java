/*
 * Calling this action runs the wrapped Function0 once, discards its result and returns
 * Unit.INSTANCE.
 */
package app.textinput;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeAction implements Function0<Unit> {
    final Function0 action;

    public InvokeAction(Function0 action) {
        this.action = action;
    }

    @Override
    public Unit invoke() {
        action.invoke();
        return Unit.INSTANCE;
    }
}
