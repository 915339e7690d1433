/*
 * Function0 that calls end() on the held NaviPartsViewModel's presenter; when the presenter is
 * null nothing happens, and Unit is returned either way.
 */
package app.navi3;

import app.navi.map.TelriRoPresenter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NotifyOwnerClose implements Function0 {
    public final NaviPartsViewModel $owner;

    public NotifyOwnerClose(NaviPartsViewModel owner) {
        this.$owner = owner;
    }

    @Override
    public final Object invoke() {
        // The field is read at invoke time, so a presenter assigned after construction is the one
        // ended.
        TelriRoPresenter telriRoPresenter = this.$owner.presenter;
        if (telriRoPresenter != null) {
            telriRoPresenter.end();
        }
        return Unit.INSTANCE;
    }
}
