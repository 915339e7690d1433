/*
 * Kotlin Function0 that calls close() on the held NaviPartsViewModel and returns Unit, so it can
 * be passed as a no-argument lambda.
 */
package app.navi3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallOwnerClose implements Function0 {
    public final NaviPartsViewModel owner;

    public CallOwnerClose(NaviPartsViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        owner.close();
        return Unit.INSTANCE;
    }
}
