/*
 * RxJava consumer that casts each received value to Throwable and then returns normally without
 * acting on it.
 */
package app.fenmetia;

import kotlin.Unit;

public final class ErrorConsumer implements io.reactivex.functions.Consumer {
    @Override
    public final void accept(Object obj) {
        Throwable error = (Throwable) obj;
        Unit unit = Unit.INSTANCE;
    }
}
