/*
 * RxJava Consumer that takes error values from a stream and drops them; it keeps only the kind
 * from the constructor.
 */
package app.navi.guidance;

import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ErrorConsumer implements Consumer {
    public final int kind;

    public ErrorConsumer(Function1 function, int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        // Each kind behaves the same: the value is cast to Throwable, so a non-Throwable throws
        // ClassCastException; a Throwable or null is accepted and nothing else happens.
        switch (this.kind) {
            case 0:
                Throwable error = (Throwable) value;
                Unit unit = Unit.INSTANCE;
                return;
            default:
                Throwable error2 = (Throwable) value;
                Unit unit2 = Unit.INSTANCE;
                return;
        }
    }
}
