/*
 * Kotlin one-argument function that ignores its input and always returns Unit.
 */
package app.mirifen;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ErrorIgnoringFunction implements Function1 {

    @Override
    public final Object invoke(final Object o) {
        return Unit.INSTANCE;
    }
}
