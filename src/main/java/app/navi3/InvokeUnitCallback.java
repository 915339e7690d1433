/*
 * Function0 that runs the held callback and then returns Unit.INSTANCE itself, discarding whatever
 * the callback returned.
 */
package app.navi3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeUnitCallback implements Function0 {
    public final Function0<Unit> $callback;

    public InvokeUnitCallback(Function0<Unit> function0) {
        this.$callback = function0;
    }

    @Override
    public final Object invoke() {
        this.$callback.invoke();
        return Unit.INSTANCE;
    }
}
