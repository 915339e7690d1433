/*
 * RxJava Consumer that casts its argument to Throwable and discards it; any other input throws
 * ClassCastException.
 */
package app.bike.ui2;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

public final class IgnoreErrorConsumer implements Consumer {
    @Override
    public final void accept(Object obj) {
        Throwable error = (Throwable) obj;
        Unit unit = Unit.INSTANCE;
    }
}
