/*
 * Swallows a reported error: the value is cast to Throwable, then discarded without being
 * rethrown.
 */
package app.normero;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

public final class IgnoreErrorConsumer implements Consumer {
    @Override
    public final void accept(Object o) {
        Throwable it = (Throwable) o;
        Unit unit = Unit.INSTANCE;
    }
}
