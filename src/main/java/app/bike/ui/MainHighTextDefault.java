/*
 * No-op callback whose invoke does nothing except return Unit.
 */
package app.bike.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MainHighTextDefault implements Function0 {
    public MainHighTextDefault() {
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
