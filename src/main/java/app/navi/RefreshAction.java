/*
 * Calls refresh on the owner's scrolledMenu each time it is invoked, then returns Unit.
 */
package app.navi;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RefreshAction implements Function0 {
    public final RideModeComponents owner;

    public RefreshAction(RideModeComponents owner) {
        this.owner = owner;
    }

    public final Object invoke() {
        this.owner.scrolledMenu.refresh();
        return Unit.INSTANCE;
    }
}
