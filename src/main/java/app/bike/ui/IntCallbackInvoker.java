/*
 * Binds a fixed int to a one-argument callback so it can be run later as a no-argument action.
 * invoke passes the value, boxed as an Integer.
 */
package app.bike.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IntCallbackInvoker implements Function0 {
    public final Function1 callback;
    public final int value;

    public IntCallbackInvoker(Function1 callback, int value) {
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(Integer.valueOf(this.value));
        return Unit.INSTANCE;
    }
}
