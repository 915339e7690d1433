/*
 * Defers a stored action to a callback: invoke hands the callback the action itself rather than
 * its result, so the callback decides whether and when it runs.
 */
package app.bike.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ArgActionInvoker implements Function0 {
    public final Function1 callback;
    public final Function0 action;

    public ArgActionInvoker(Function1<Function0<Unit>, Unit> callback, Function0<Unit> action) {
        this.callback = callback;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(this.action);
        return Unit.INSTANCE;
    }
}
