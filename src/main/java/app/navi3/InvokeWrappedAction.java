/*
 * Function0 that runs the held onIdle function and then returns Unit.INSTANCE itself, discarding
 * whatever that function returned.
 */
package app.navi3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeWrappedAction implements Function0 {
    public final Function0 $onIdle;

    public InvokeWrappedAction(Function0 function0) {
        this.$onIdle = function0;
    }

    @Override
    public final Object invoke() {
        this.$onIdle.invoke();
        return Unit.INSTANCE;
    }
}
