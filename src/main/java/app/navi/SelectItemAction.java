/*
 * Stores the captured view model into owner.mapCompass through set. Every invoke writes the same
 * item again.
 */
package app.navi;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectItemAction implements Function0 {
    public final RideModeComponents owner;
    public final RideModeViewModel item;

    public SelectItemAction(RideModeComponents owner, RideModeViewModel item) {
        this.owner = owner;
        this.item = item;
    }

    public final Object invoke() {
        owner.mapCompass.set(item);
        return Unit.INSTANCE;
    }
}
