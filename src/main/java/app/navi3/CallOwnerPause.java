package app.navi3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Invokes owner.onStop() and returns Unit, so it fits a Kotlin Function0.
 */
public final class CallOwnerPause implements Function0 {
    public final NaviPartsViewModel owner;

    public CallOwnerPause(NaviPartsViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        owner.onStop();
        return Unit.INSTANCE;
    }
}
