/*
 * Tells the presenter from the owner's SpeedLimit callback that its state changed; with a null
 * callback nothing happens. The getter is called once, so the check and the call share one value.
 */
package app.telriro;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.navi.map.TelriRoPresenter;

public final class NotifyPageChangedAction implements Function0<Unit> {
    public final FollowHighwayNaviComponents owner;

    public NotifyPageChangedAction(FollowHighwayNaviComponents owner) {
        this.owner = owner;
    }

    @Override
    public Unit invoke() {
        TelriRoPresenter mapPresenter = owner.getSpeedLimit().getCallback();
        if(mapPresenter != null){
            mapPresenter.onStateChanged();
        }
        return Unit.INSTANCE;
    }
}
