/*
 * Forwards each invoke to the wrapped $action, discards what it returns and returns Unit instead.
 */
package app.bike.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeActionLambdaA implements Function0 {
    public final Function0 $action;

    public InvokeActionLambdaA(Function0 function0) {
        this.$action = function0;
    }

    @Override
    public final Object invoke() {
        this.$action.invoke();
        return Unit.INSTANCE;
    }
}
