/*
 * Takes a Throwable, discards it and returns Unit; any other input throws ClassCastException.
 */
package app.bike.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IgnoreErrorAction implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        Throwable error = (Throwable) obj;
        return Unit.INSTANCE;
    }
}
