/*
 * Kotlin Function0 that wraps the held NaviPartsViewModel; invoke runs one lifecycle call on it
 * and returns Unit, so the wrapper can stand in for a no-argument lambda.
 */
package app.navi3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallOwnerRestart implements Function0 {
    public final NaviPartsViewModel owner;

    public CallOwnerRestart(NaviPartsViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Calls owner.onStart(), the same call CallOwnerStart makes.
        owner.onStart();
        return Unit.INSTANCE;
    }
}
