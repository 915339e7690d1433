/*
 * Function0 that asks the captured view model to show its map on each invocation, returning Unit.
 */
package app.telriro;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReloadAction implements Function0<Unit> {
    public final FollowHighwayNaviViewModel viewModel;

    public ReloadAction(FollowHighwayNaviViewModel viewModel) {

        super();
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke() {
        viewModel.showMap();
        return Unit.INSTANCE;
    }
}
