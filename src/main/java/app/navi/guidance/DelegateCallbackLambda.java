/*
 * Wraps another no-argument function: invoking it calls the wrapped one, drops that function's
 * result and returns Unit.
 */
package app.navi.guidance;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelegateCallbackLambda implements Function0 {
    public final Function0 callback;
    public DelegateCallbackLambda(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        callback.invoke();
        return Unit.INSTANCE;
    }
}
