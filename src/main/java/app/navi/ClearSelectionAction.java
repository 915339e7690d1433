/*
 * Clears the items of the presenter reached through owner.getSpeedLimit().getCallback(). When that
 * presenter is null it does nothing, but it still returns Unit.
 */
package app.navi;

import app.navi.map.TelriRoPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearSelectionAction implements Function0 {
    public final RideModeComponents owner;

    public ClearSelectionAction(RideModeComponents owner) {
        this.owner = owner;
    }

    public final Object invoke() {
        TelriRoPresenter presenter = this.owner.getSpeedLimit().getCallback();
        if (presenter != null) {
            presenter.clearItems();
        }

        return Unit.INSTANCE;
    }
}
