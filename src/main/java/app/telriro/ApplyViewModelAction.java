/*
 * No-argument action that asks the owner's map compass to cycle the map direction using the
 * captured view model. Both references are fixed at construction, so each invocation acts on the
 * same pair.
 */
package app.telriro;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ApplyViewModelAction implements Function0<Unit> {
    public final FollowHighwayNaviComponents owner;
    public final FollowHighwayNaviViewModel viewModel;

    public ApplyViewModelAction(FollowHighwayNaviComponents owner, FollowHighwayNaviViewModel viewModel) {

        super();
        this.owner = owner;
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke() {
        FollowHighwayNaviComponents components = owner;
        FollowHighwayNaviViewModel model = viewModel;
        components.getMapCompass().cycleMapDirection(model);
        return Unit.INSTANCE;
    }
}
