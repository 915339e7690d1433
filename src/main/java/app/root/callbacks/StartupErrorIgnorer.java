/*
 * Error callback that accepts a Throwable, discards it and returns Unit, with no side effect.
 */
package app.root.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StartupErrorIgnorer implements Function1<Throwable, Unit> {

    public StartupErrorIgnorer() {}

    @Override
    public Unit invoke(Throwable e) {
        return Unit.INSTANCE;
    }
}
