/*
 * Kotlin single-argument function that takes an error and drops it, returning Unit whatever the
 * kind.
 */
package app.navi.guidance;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ErrorIgnorer implements Function1 {
    public final int kind;

    public ErrorIgnorer(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        // This cast runs before the switch, so any argument that is not a Throwable or null throws
        // ClassCastException for every kind.
        Throwable error = (Throwable) value;
        switch (kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
