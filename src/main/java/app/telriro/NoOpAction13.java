/*
 * Function0 whose invoke does nothing but return Unit, an empty callback.
 */
package app.telriro;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpAction13 implements Function0 {
    public NoOpAction13()
    {
        super();
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
