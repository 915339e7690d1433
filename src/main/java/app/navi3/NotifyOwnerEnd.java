/*
 * Function0 that calls end() on the held NaviPartsViewModel's presenter; when the presenter is
 * null nothing happens, and Unit is returned either way.
 */
package app.navi3;

import app.navi.map.TelriRoPresenter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NotifyOwnerEnd implements Function0 {
    public final NaviPartsViewModel owner;

    public NotifyOwnerEnd(NaviPartsViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Read at invoke time, so the presenter current at that moment is the one ended.
        TelriRoPresenter telriRoPresenter = owner.presenter;
        if (telriRoPresenter != null) {
            telriRoPresenter.end();
        }
        return Unit.INSTANCE;
    }
}
