/*
 * Kotlin Function0 that calls refresh() on the held NaviPartsViewModel and returns Unit, so it can
 * be passed as a no-argument lambda.
 */
package app.navi3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallOwnerRefresh implements Function0 {
    public final NaviPartsViewModel owner;

    public CallOwnerRefresh(NaviPartsViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        owner.refresh();
        return Unit.INSTANCE;
    }
}
