/*
 * Takes a startup Throwable, reads its message into a local and returns Unit; a null argument
 * throws NullPointerException.
 */
package app.root.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StartupErrorLogger implements Function1<Throwable, Unit> {

    public StartupErrorLogger() {}

    @Override
    public Unit invoke(Throwable e) {
        String msg = e.getMessage();
        return Unit.INSTANCE;
    }
}
