/*
 * Forwards each invoke to the stored action, ignores whatever that action returns and always
 * returns Unit.INSTANCE.
 */
package app.textinput;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeOnlyAction implements Function0<Unit> {
    final Function0 action;

    public InvokeOnlyAction(Function0 action) {
        this.action = action;
    }

    @Override
    public Unit invoke() {
        action.invoke();
        return Unit.INSTANCE;
    }
}
