/*
 * Does nothing and returns Unit; it is usable wherever a Function0 is required.
 */
package app.navi;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpAction4 implements Function0 {
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
