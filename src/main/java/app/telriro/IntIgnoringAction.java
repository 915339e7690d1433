/*
 * Accepts an Integer, discards it and returns Unit; a null or non-Integer argument throws.
 */
package app.telriro;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntIgnoringAction implements Function1 {
    public IntIgnoringAction() {
        super();
    }

    @Override
    public Object invoke(Object value) {
        ((Integer) value).intValue();
        return Unit.INSTANCE;
    }
}
