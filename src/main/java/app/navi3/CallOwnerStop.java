/*
 * Kotlin Function0 that wraps the held NaviPartsViewModel; invoke runs a single call on it and
 * returns Unit, so the wrapper can be passed wherever a no-argument lambda is expected.
 */
package app.navi3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallOwnerStop implements Function0 {
    public final NaviPartsViewModel owner;

    public CallOwnerStop(NaviPartsViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Calls owner.onStop(), the same call CallOwnerPause makes.
        owner.onStop();
        return Unit.INSTANCE;
    }
}
