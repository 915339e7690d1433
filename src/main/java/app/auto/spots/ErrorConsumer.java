/*
 * Takes a Throwable from an RxJava stream and drops it with no further action.
 */
package app.auto.spots;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

public final class ErrorConsumer implements Consumer {
    @Override
    public final void accept(Object o) {
        Throwable error = (Throwable) o;
        Unit unit = Unit.INSTANCE;
    }
}
