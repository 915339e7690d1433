/*
 * A Kotlin Function1 that logs its argument to Timber as an error and returns Unit.
 */
package app.di;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ErrorLogger implements Function1 {

    @Override
    public final Object invoke(Object object) {
        // An argument that is not a Throwable throws ClassCastException here.
        Throwable error = (Throwable) object;
        timber.log.Timber.e(error);
        return Unit.INSTANCE;
    }
}
