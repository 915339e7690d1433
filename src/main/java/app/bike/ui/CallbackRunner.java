/*
 * Holds one no-argument action and runs it on invoke, discarding its result and returning Unit.
 */
package app.bike.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackRunner implements Function0 {
    public final Function0 action;

    public CallbackRunner(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
