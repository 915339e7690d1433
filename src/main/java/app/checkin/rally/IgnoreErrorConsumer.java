/*
 * Implements an RxJava consumer that takes an error and does nothing with it.
 */
package app.checkin.rally;

import kotlin.Unit;

public final class IgnoreErrorConsumer implements io.reactivex.functions.Consumer {
    @Override
    public final void accept(Object obj) {
        // The cast throws ClassCastException if the argument is not a Throwable.
        Throwable error = (Throwable) obj;
        Unit unit = Unit.INSTANCE;
    }
}
