/*
 * Function0 whose invoke does nothing but return Unit, an empty callback.
 */
package app.telriro;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpAction14 implements Function0 {
    public NoOpAction14()
    {
        super();
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
