/*
 * Runs a stored action and then reports a fixed index to a one-argument callback, in that order.
 */
package app.bike.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionThenIndex implements Function0 {
    public final Function0 action;
    public final Function1 callback;
    public final int index;

    public ActionThenIndex(int index, Function1 callback, Function0 action) {
        this.action = action;
        this.callback = callback;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        // Reached only after the action returns normally; if it throws, the index is not reported.
        this.callback.invoke(Integer.valueOf(this.index));
        return Unit.INSTANCE;
    }
}
