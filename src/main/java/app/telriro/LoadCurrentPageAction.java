/*
 * Dismisses the presenter held in mapCallback on the owner's VicsTime component and returns Unit;
 * when that field is null, invoking the action does nothing.
 */
package app.telriro;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.navi.map.TelriRoPresenter;

public final class LoadCurrentPageAction implements Function0 {
    public final FollowHighwayNaviComponents owner;

    public LoadCurrentPageAction(FollowHighwayNaviComponents owner) {

        super();
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        FollowHighwayNaviComponents components = owner;
        // Read once into a local so the null check and the dismiss call use the same reference.
        TelriRoPresenter mapPresenter = components.getVicsTime().mapCallback;
        if(mapPresenter != null){
            mapPresenter.dismiss();
        }
        return Unit.INSTANCE;
    }
}
