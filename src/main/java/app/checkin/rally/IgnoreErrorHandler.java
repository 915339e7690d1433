/*
 * Implements a Kotlin one-argument function that takes an error, discards it and returns Unit.
 */
package app.checkin.rally;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IgnoreErrorHandler implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException if the argument is not a Throwable.
        Throwable error = (Throwable) obj;
        return Unit.INSTANCE;
    }
}
